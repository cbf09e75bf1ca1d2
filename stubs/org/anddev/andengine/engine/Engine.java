// Stand-in for AndEngine's Engine: holds the options, managers and scene; draws nothing.
package org.anddev.andengine.engine;

import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final EngineOptions mOptions;
	/**
	 * This is always made, whereas AndEngine's getSoundManager throws unless the options ask for
	 * sound.
	 */
	private final SoundManager mSoundManager = new SoundManager();
	private final TextureManager mTextureManager = new TextureManager();
	private Scene mScene;

	public Engine(EngineOptions options) {
		mOptions = options;
	}

	public EngineOptions getEngineOptions() {
		return mOptions;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene scene) {
		mScene = scene;
	}
}
