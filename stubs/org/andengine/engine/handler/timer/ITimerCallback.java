package org.andengine.engine.handler.timer;

/** Stand-in for AndEngine's ITimerCallback (stubs/: plain engine stand-in, no rendering). */
public interface ITimerCallback {
    void onTimePassed(TimerHandler pTimerHandler);
}
