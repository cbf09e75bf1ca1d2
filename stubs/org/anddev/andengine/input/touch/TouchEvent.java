// Stand-in for AndEngine's TouchEvent: a touch in camera units; actions are MotionEvent's.
package org.anddev.andengine.input.touch;

public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2;
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int action, float x, float y) {
		mAction = action;
		mX = x;
		mY = y;
	}

	public int getAction() {
		return mAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}
}
