package org.andengine.entity.scene.background;

/** Stand-in for AndEngine's AutoParallaxBackground (stubs/: plain engine stand-in, no rendering; it does not scroll). */
public class AutoParallaxBackground extends ParallaxBackground {
    private final float mParallaxChangePerSecond;

    public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
        super(pRed, pGreen, pBlue);
        this.mParallaxChangePerSecond = pParallaxChangePerSecond;
    }
}
