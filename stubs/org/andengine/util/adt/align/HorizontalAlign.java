package org.andengine.util.adt.align;

/** Stand-in for AndEngine's HorizontalAlign (stubs/: plain engine stand-in, no rendering). */
public enum HorizontalAlign {
    LEFT,
    CENTER
}
