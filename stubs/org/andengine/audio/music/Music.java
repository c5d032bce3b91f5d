package org.andengine.audio.music;

/** Stand-in for AndEngine's Music (stubs/: plain engine stand-in, no audio): play, pause, resume, stop, looping and volume kept as state. */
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
