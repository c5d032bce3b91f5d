package org.andengine.entity.modifier;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.IModifier;

/**
 * Stand-in for AndEngine's EntityModifier base (stubs/: plain engine stand-in, no rendering).
 * Listeners hear onModifierStarted on the first update and onModifierFinished when it is done.
 */
public abstract class EntityModifier implements IEntityModifier {
    protected final float mDuration;
    protected float mSecondsElapsed;
    protected boolean mStarted;
    protected boolean mFinished;
    private final List<IModifier.IModifierListener<IEntity>> mModifierListeners = new ArrayList<IModifier.IModifierListener<IEntity>>();

    protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
        this.mDuration = pDuration;
        if (pEntityModifierListener != null) {
            this.mModifierListeners.add(pEntityModifierListener);
        }
    }

    @Override
    public float getDuration() {
        return this.mDuration;
    }

    @Override
    public boolean isFinished() {
        return this.mFinished;
    }

    @Override
    public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
        if (this.mFinished) {
            return 0;
        }
        if (!this.mStarted) {
            this.mStarted = true;
            for (final IModifier.IModifierListener<IEntity> listener : new ArrayList<IModifier.IModifierListener<IEntity>>(this.mModifierListeners)) {
                listener.onModifierStarted(this, pItem);
            }
        }
        final float used = this.onManagedUpdate(pSecondsElapsed, pItem);
        this.mSecondsElapsed += used;
        if (this.mFinished) {
            for (final IModifier.IModifierListener<IEntity> listener : new ArrayList<IModifier.IModifierListener<IEntity>>(this.mModifierListeners)) {
                listener.onModifierFinished(this, pItem);
            }
        }
        return used;
    }

    /** Advances by up to pSecondsElapsed (mSecondsElapsed is the time before it), sets mFinished when done, returns the seconds used. */
    protected abstract float onManagedUpdate(float pSecondsElapsed, IEntity pItem);
}
