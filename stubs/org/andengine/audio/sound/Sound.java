// Stand-in for AndEngine (org.andengine): a short sound from an asset; play() makes no noise.
package org.andengine.audio.sound;

public class Sound {
	private final SoundManager mSoundManager;

	Sound(final SoundManager pSoundManager) {
		this.mSoundManager = pSoundManager;
	}

	public void play() {
	}
}
