// Stand-in for AndEngine's SoundFactory: a missing asset throws as on a device.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String assetBasePath) {
		sAssetBasePath = assetBasePath;
	}

	public static Sound createSoundFromAsset(SoundManager manager, Context context, String path) throws IOException {
		// Nothing is loaded into a SoundPool, unlike AndEngine.
		context.getAssets().open(sAssetBasePath + path).close();
		return new Sound();
	}
}
