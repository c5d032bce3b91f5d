package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound (stubs/: plain engine stand-in, no audio): play and pause kept as state. */
public class Sound {
    private final SoundManager mSoundManager;
    private final String mAssetPath;
    private boolean mPlaying;

    Sound(final SoundManager pSoundManager, final String pAssetPath) {
        this.mSoundManager = pSoundManager;
        this.mAssetPath = pAssetPath;
    }

    public void play() {
        this.mPlaying = true;
    }

    public void pause() {
        this.mPlaying = false;
    }
}
