package org.andengine.audio.music;

/** Stand-in for AndEngine's MusicManager (stubs/: plain engine stand-in, no audio): it keeps the master volume. */
public class MusicManager {
    private float mMasterVolume = 1;

    public MusicManager() {
    }

    public float getMasterVolume() {
        return this.mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        this.mMasterVolume = pMasterVolume;
    }
}
