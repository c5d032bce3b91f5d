package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's duration modifiers (stubs/: plain engine stand-in, no rendering): sets values from 0 to 1 of its duration. */
public abstract class DurationEntityModifier extends EntityModifier {
    protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
        super(pDuration, pEntityModifierListener);
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        final float used = Math.max(0, Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed));
        final float elapsed = this.mSecondsElapsed + used;
        final float percentage = (this.mDuration <= 0) ? 1 : Math.min(1, elapsed / this.mDuration);
        this.onSetValues(pItem, percentage);
        if (elapsed >= this.mDuration) {
            this.mFinished = true;
        }
        return used;
    }

    protected abstract void onSetValues(IEntity pItem, float pPercentage);

    /**
     * Always linear: AndEngine's span modifiers take an ease function, which this stub has no
     * place for.
     */
    protected static float interpolate(final float pFrom, final float pTo, final float pPercentage) {
        return pFrom + (pTo - pFrom) * pPercentage;
    }
}
