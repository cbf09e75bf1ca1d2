// Stand-in for AndEngine's TiledTextureRegion: its size is that of one tile.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(int tileWidth, int tileHeight) {
		super(tileWidth, tileHeight);
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(getWidth(), getHeight());
	}
}
