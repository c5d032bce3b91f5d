package org.andengine.engine.options.resolution;

/** Stand-in for AndEngine's RatioResolutionPolicy (stubs/: plain engine stand-in, no rendering; stored only). */
public class RatioResolutionPolicy {
    private final float mWidthRatio;
    private final float mHeightRatio;

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
        this.mWidthRatio = pWidthRatio;
        this.mHeightRatio = pHeightRatio;
    }
}
