package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's SequenceEntityModifier (stubs/: plain engine stand-in, no rendering): runs its parts one after another. */
public class SequenceEntityModifier extends EntityModifier {
    private final IEntityModifier[] mEntityModifiers;
    private int mCurrentIndex;

    /**
     * An empty array is accepted here and finishes on the first update, using 0 seconds; AndEngine
     * throws IllegalArgumentException for an empty array.
     */
    public SequenceEntityModifier(final IEntityModifier... pEntityModifiers) {
        super(sumDurations(pEntityModifiers), null);
        this.mEntityModifiers = pEntityModifiers;
    }

    private static float sumDurations(final IEntityModifier[] pEntityModifiers) {
        float sum = 0;
        for (final IEntityModifier modifier : pEntityModifiers) {
            sum += modifier.getDuration();
        }
        return sum;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float remaining = pSecondsElapsed;
        while (!this.mFinished) {
            if (this.mCurrentIndex >= this.mEntityModifiers.length) {
                this.mFinished = true;
                break;
            }
            final IEntityModifier current = this.mEntityModifiers[this.mCurrentIndex];
            remaining -= current.onUpdate(remaining, pItem);
            if (!current.isFinished()) {
                break;
            }
            this.mCurrentIndex++;
            if (this.mCurrentIndex >= this.mEntityModifiers.length) {
                this.mFinished = true;
            } else if (remaining <= 0) {
                break;
            }
        }
        return pSecondsElapsed - remaining;
    }
}
