package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's AlphaModifier (stubs/: plain engine stand-in, no rendering): changes the alpha from a value to a value over its duration. */
public class AlphaModifier extends DurationEntityModifier {
    private final float mFrom;
    private final float mTo;

    public AlphaModifier(final float pDuration, final float pFrom, final float pTo) {
        this(pDuration, pFrom, pTo, null);
    }

    public AlphaModifier(final float pDuration, final float pFrom, final float pTo, final IEntityModifierListener pEntityModifierListener) {
        super(pDuration, pEntityModifierListener);
        this.mFrom = pFrom;
        this.mTo = pTo;
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentage) {
        pItem.setAlpha(interpolate(this.mFrom, this.mTo, pPercentage));
    }
}
