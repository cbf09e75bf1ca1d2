// Stand-in for AndEngine's TextureOptions: a marker, nothing is filtered here.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
