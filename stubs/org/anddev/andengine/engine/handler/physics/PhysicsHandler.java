// Stand-in for AndEngine's PhysicsHandler: moves its entity by velocity * seconds on each tick.
package org.anddev.andengine.engine.handler.physics;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.shape.Shape;

public class PhysicsHandler implements IUpdateHandler {
	private final Shape mEntity;
	private float mVelocityX;

	public PhysicsHandler(Shape entity) {
		mEntity = entity;
	}

	public void setVelocityX(float velocityX) {
		mVelocityX = velocityX;
	}

	@Override
	public void onUpdate(float seconds) {
		mEntity.setPosition(mEntity.getX() + mVelocityX * seconds, mEntity.getY());
	}

	/**
	 * This reset keeps the velocity, unlike AndEngine's PhysicsHandler, whose reset zeroes it.
	 */
	@Override
	public void reset() {
	}
}
