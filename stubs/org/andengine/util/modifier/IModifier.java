package org.andengine.util.modifier;

/** Stand-in for AndEngine's IModifier (stubs/: plain engine stand-in, no rendering). */
public interface IModifier<T> {
    float getDuration();

    boolean isFinished();

    /** Advances the modifier by up to pSecondsElapsed on pItem and returns the seconds it used. */
    float onUpdate(float pSecondsElapsed, T pItem);

    interface IModifierListener<T> {
        void onModifierStarted(IModifier<T> pModifier, T pItem);

        void onModifierFinished(IModifier<T> pModifier, T pItem);
    }
}
