package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's ParallelEntityModifier (stubs/: plain engine stand-in, no rendering): runs its parts together, ends with the longest. */
public class ParallelEntityModifier extends EntityModifier {
    private final IEntityModifier[] mEntityModifiers;

    /**
     * An empty array is accepted here, giving duration 0 and finishing on the first update;
     * AndEngine throws IllegalArgumentException for it.
     */
    public ParallelEntityModifier(final IEntityModifier... pEntityModifiers) {
        super(maxDuration(pEntityModifiers), null);
        this.mEntityModifiers = pEntityModifiers;
    }

    private static float maxDuration(final IEntityModifier[] pEntityModifiers) {
        float max = 0;
        for (final IEntityModifier modifier : pEntityModifiers) {
            max = Math.max(max, modifier.getDuration());
        }
        return max;
    }

    @Override
    protected float onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) {
        float used = 0;
        boolean allFinished = true;
        for (final IEntityModifier modifier : this.mEntityModifiers) {
            used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
            allFinished &= modifier.isFinished();
        }
        if (allFinished) {
            this.mFinished = true;
        }
        return used;
    }
}
