// Stand-in for AndEngine's Sprite: a box the size of its texture region.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {
	final TextureRegion mTextureRegion;

	public Sprite(float x, float y, TextureRegion region) {
		super(x, y, region.getWidth(), region.getHeight());
		mTextureRegion = region;
	}
}
