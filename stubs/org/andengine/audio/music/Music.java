package org.andengine.audio.music;

/** Stand-in for AndEngine's Music (stubs/: plain engine stand-in, no audio): play, stop, looping and volume kept as state. */
public class Music {
    private final MusicManager mMusicManager;
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1;

    Music(final MusicManager pMusicManager, final String pAssetPath) {
        this.mMusicManager = pMusicManager;
        this.mAssetPath = pAssetPath;
    }

    /** True after play() until stop(). */
    public boolean isPlaying() {
        return this.mPlaying;
    }

    public void play() {
        this.mPlaying = true;
    }

    public void stop() {
        this.mPlaying = false;
    }

    public void setLooping(final boolean pLooping) {
        this.mLooping = pLooping;
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
    }
}
