// Stand-in for AndEngine's Scene: holds the entities, ticks them and routes touches.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene {
	public interface ITouchArea {
	}

	public interface IOnAreaTouchListener {
		boolean onAreaTouched(TouchEvent e, ITouchArea area, float localX, float localY);
	}

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene scene, TouchEvent e);
	}

	private final List<Shape> mChildren = new ArrayList<>(), mTouchAreas = new ArrayList<>();
	private final List<IUpdateHandler> mHandlers = new ArrayList<>();
	private IOnAreaTouchListener mAreaListener;
	private IOnSceneTouchListener mSceneListener;
	private boolean mBinding;
	private Shape mBound;

	public void attachChild(Shape child) {
		mChildren.add(child);
	}

	public void attachChild(Shape child, int index) {
		mChildren.add(index, child);
	}

	public void registerTouchArea(Shape area) {
		mTouchAreas.add(area);
	}

	public void setOnAreaTouchListener(IOnAreaTouchListener listener) {
		mAreaListener = listener;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener listener) {
		mSceneListener = listener;
	}

	public void setTouchAreaBindingEnabled(boolean enabled) {
		mBinding = enabled;
	}

	public void registerUpdateHandler(IUpdateHandler handler) {
		mHandlers.add(handler);
	}

	// Copies: handlers may attach children.
	public void onUpdate(float seconds) {
		for (IUpdateHandler h : new ArrayList<>(mHandlers)) {
			h.onUpdate(seconds);
		}
		for (Shape c : new ArrayList<>(mChildren)) {
			c.onUpdate(seconds);
		}
	}

	// e in camera units. The area bound by a handled DOWN gets the rest of the gesture; then areas holding the point,
	// last registered first, till one handles it; then the scene listener.
	public boolean onSceneTouchEvent(TouchEvent e) {
		Shape bound = mBound;
		if (bound != null && !e.isActionDown()) {
			if (e.getAction() != TouchEvent.ACTION_MOVE) {
				mBound = null;
			}
			if (offer(bound, e)) {
				return true;
			}
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			Shape a = mTouchAreas.get(i);
			if (a.contains(e.getX(), e.getY()) && offer(a, e)) {
				if (mBinding && e.isActionDown()) {
					mBound = a;
				}
				return true;
			}
		}
		return mSceneListener != null && mSceneListener.onSceneTouchEvent(this, e);
	}

	private boolean offer(Shape a, TouchEvent e) {
		// Local coordinates here ignore rotation and scale, while AndEngine converts through the
		// shape's full transform.
		float x = e.getX() - a.getX(), y = e.getY() - a.getY();
		return a.onAreaTouched(e, x, y) || mAreaListener != null && mAreaListener.onAreaTouched(e, a, x, y);
	}
}
