// Stand-in for AndEngine's SoundManager: nothing to manage.
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
