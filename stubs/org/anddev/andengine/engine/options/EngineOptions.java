// Stand-in for AndEngine's EngineOptions: keeps the camera and the resolution policy.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE }

	public final RatioResolutionPolicy policy;
	public final Camera camera;

	/**
	 * Fullscreen, orientation and the music and sound flags are dropped; AndEngine keeps them.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) {
		this.policy = policy;
		this.camera = camera;
	}

	public EngineOptions setNeedsMusic(boolean needsMusic) {
		return this;
	}

	public EngineOptions setNeedsSound(boolean needsSound) {
		return this;
	}
}
