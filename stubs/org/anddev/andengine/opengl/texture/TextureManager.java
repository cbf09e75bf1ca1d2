// Stand-in for AndEngine's TextureManager: there is no GL, so loading a texture does nothing.
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	public void loadTexture(BitmapTextureAtlas atlas) {
	}
}
