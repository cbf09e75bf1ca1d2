// Stand-in for AndEngine's AnimatedSprite: one tile in size; animating draws nothing.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	public AnimatedSprite(float x, float y, TiledTextureRegion region) {
		super(x, y, region);
	}

	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) mTextureRegion;
	}

	public void animate(long frameDuration) {
	}

	public void animate(long frameDuration, boolean loop) {
	}
}
