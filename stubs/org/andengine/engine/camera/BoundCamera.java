package org.andengine.engine.camera;

/** Stand-in for AndEngine's BoundCamera (stubs/: plain engine stand-in, no rendering). */
public class BoundCamera extends Camera {
    public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }
}
