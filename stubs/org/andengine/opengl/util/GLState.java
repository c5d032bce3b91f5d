package org.andengine.opengl.util;

/** Stand-in for AndEngine's GLState (stubs/: plain engine stand-in, no rendering; GL state does nothing). */
public class GLState {
    public void enableDither() {
    }
}
