package org.andengine.engine.handler;

/** Stand-in for the engine's update handler (stubs/: a plain AndEngine stand-in, no rendering). */
public interface IUpdateHandler {
    void onUpdate(float pSecondsElapsed);
}
