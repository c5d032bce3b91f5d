package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's RotationModifier (stubs/: plain engine stand-in, no rendering): changes the rotation from a value to a value over its duration. */
public class RotationModifier extends DurationEntityModifier {
    private final float mFrom;
    private final float mTo;

    public RotationModifier(final float pDuration, final float pFrom, final float pTo) {
        super(pDuration, null);
        this.mFrom = pFrom;
        this.mTo = pTo;
    }

    @Override
    protected void onSetValues(final IEntity pItem, final float pPercentage) {
        pItem.setRotation(interpolate(this.mFrom, this.mTo, pPercentage));
    }
}
