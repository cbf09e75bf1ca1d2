// Stand-in for AndEngine's Sound: the stand-in plays no sound (openFd for SoundPool fails under Robolectric without --add-opens).
package org.anddev.andengine.audio.sound;

public class Sound {
	public void play() {
	}
}
