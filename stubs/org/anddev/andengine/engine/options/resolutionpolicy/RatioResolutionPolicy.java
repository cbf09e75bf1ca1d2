// Stand-in for AndEngine's RatioResolutionPolicy: the size of the render surface in pixels.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public final float width, height;

	/**
	 * AndEngine uses these two values only as an aspect ratio.
	 */
	public RatioResolutionPolicy(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
