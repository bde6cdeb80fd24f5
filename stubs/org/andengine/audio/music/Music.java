// Stand-in for AndEngine (org.andengine): a music track from an asset, silent, with a real playing state.
package org.andengine.audio.music;

public class Music {
	private final MusicManager mMusicManager;
	private volatile boolean mPlaying;
	private volatile boolean mLooping;

	Music(final MusicManager pMusicManager) {
		this.mMusicManager = pMusicManager;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void play() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void resume() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}
}
