package org.andengine.audio.sound;

/** Stand-in for AndEngine's Sound (stubs/: plain engine stand-in, no audio): play, pause, resume, stop, looping and volume kept as state. */
public class Sound {
    private final SoundManager mSoundManager;
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1;

    Sound(final SoundManager pSoundManager, final String pAssetPath) {
        this.mSoundManager = pSoundManager;
        this.mAssetPath = pAssetPath;
    }

    /** True after play() or resume() until pause() or stop(). */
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

    public boolean isLooping() {
        return this.mLooping;
    }

    public void setLooping(final boolean pLooping) {
        this.mLooping = pLooping;
    }

    public float getVolume() {
        return this.mVolume;
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
    }

    /** The asset path, e.g. "sfx/Score.ogg". */
    @Override
    public String toString() {
        return this.mAssetPath;
    }
}
