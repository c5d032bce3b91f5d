package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's Background (stubs/: plain engine stand-in, no rendering; the colour is stored only). */
public class Background {
    private final float mRed;
    private final float mGreen;
    private final float mBlue;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }
}
