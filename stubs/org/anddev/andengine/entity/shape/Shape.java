// Stand-in for AndEngine's Shape: a box with update handlers; draws nothing.
package org.anddev.andengine.entity.shape;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.scene.Scene.ITouchArea;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape implements ITouchArea {
	private float mX, mY, mRotation;
	private final float mWidth, mHeight;
	private boolean mVisible = true;
	private final List<IUpdateHandler> mHandlers = new ArrayList<>();

	protected Shape(float x, float y, float width, float height) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(float x, float y) {
		mX = x;
		mY = y;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	/**
	 * Only stored: contains, collidesWith and the touch offsets ignore it, while AndEngine applies
	 * rotation to all three.
	 */
	public void setRotation(float rotation) {
		mRotation = rotation;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		mHandlers.add(handler);
	}

	public void onUpdate(float seconds) {
		for (IUpdateHandler h : mHandlers) {
			h.onUpdate(seconds);
		}
	}

	// Unrotated boxes, edges included.
	public boolean collidesWith(Shape o) {
		return mX <= o.mX + o.mWidth && o.mX <= mX + mWidth && mY <= o.mY + o.mHeight && o.mY <= mY + mHeight;
	}

	public boolean contains(float x, float y) {
		return x >= mX && x <= mX + mWidth && y >= mY && y <= mY + mHeight;
	}

	public boolean onAreaTouched(TouchEvent e, float localX, float localY) {
		return false;
	}
}
