// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: a region's size is its PNG's.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	public static TextureRegion createFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y) {
		int[] s = size(atlas, context, path, x, y);
		return new TextureRegion(s[0], s[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas atlas, Context context, String path, int x, int y, int cols, int rows) {
		int[] s = size(atlas, context, path, x, y);
		return new TiledTextureRegion(s[0] / cols, s[1] / rows);
	}

	// Width, height: big-endian ints at bytes 16..23 (IHDR).
	private static int[] size(BitmapTextureAtlas a, Context c, String path, int x, int y) {
		// Only PNG headers are read, and nothing is added to the atlas, whereas AndEngine decodes
		// any bitmap format and adds the source.
		try (DataInputStream in = new DataInputStream(c.getAssets().open(path))) {
			in.readFully(new byte[16]);
			int w = in.readInt(), h = in.readInt();
			if (x < 0 || y < 0 || x + w > a.mWidth || y + h > a.mHeight) {
				throw new IllegalArgumentException(path + " does not fit its atlas");
			}
			return new int[] { w, h };
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
