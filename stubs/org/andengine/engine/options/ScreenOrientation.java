package org.andengine.engine.options;

/** Stand-in for AndEngine's ScreenOrientation (stubs/: plain engine stand-in, no rendering). */
public enum ScreenOrientation {
    LANDSCAPE_FIXED
}
