// Stand-in for AndEngine's BitmapTextureAtlas: only its size, which regions must fit in.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	final int mWidth, mHeight;

	/**
	 * There is no power-of-two check here, unlike AndEngine, which throws.
	 */
	public BitmapTextureAtlas(int width, int height, TextureOptions options) {
		mWidth = width;
		mHeight = height;
	}
}
