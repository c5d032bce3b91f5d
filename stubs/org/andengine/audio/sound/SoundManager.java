package org.andengine.audio.sound;

/** Stand-in for AndEngine's SoundManager (stubs/: plain engine stand-in, no audio): it keeps the master volume. */
public class SoundManager {
    private float mMasterVolume = 1;

    public SoundManager() {
    }

    public float getMasterVolume() {
        return this.mMasterVolume;
    }

    public void setMasterVolume(final float pMasterVolume) {
        this.mMasterVolume = pMasterVolume;
    }
}
