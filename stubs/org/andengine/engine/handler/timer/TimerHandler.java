package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's TimerHandler (stubs/: plain engine stand-in, no rendering). Fires after every N seconds of updates, or once. */
public class TimerHandler implements IUpdateHandler {
    private final float mTimerSeconds;
    private final boolean mAutoReset;
    private final ITimerCallback mTimerCallback;
    private float mTimerSecondsElapsed;
    private boolean mTimerCallbackTriggered;

    public TimerHandler(final float pTimerSeconds, final ITimerCallback pTimerCallback) {
        this(pTimerSeconds, false, pTimerCallback);
    }

    public TimerHandler(final float pTimerSeconds, final boolean pAutoReset, final ITimerCallback pTimerCallback) {
        this.mTimerSeconds = pTimerSeconds;
        this.mAutoReset = pAutoReset;
        this.mTimerCallback = pTimerCallback;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mTimerCallbackTriggered) {
            return;
        }
        this.mTimerSecondsElapsed += pSecondsElapsed;
        if (this.mTimerSecondsElapsed >= this.mTimerSeconds) {
            if (this.mAutoReset) {
                this.mTimerSecondsElapsed -= this.mTimerSeconds;
            } else {
                // AndEngine's TimerHandler has reset() to rearm a timer like this; this stub has
                // none, so once it has fired without auto reset it never fires again.
                this.mTimerCallbackTriggered = true;
            }
            this.mTimerCallback.onTimePassed(this);
        }
    }
}
