package org.andengine.entity.shape;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;

/** Stand-in for AndEngine's Shape (stubs/: plain engine stand-in, no rendering). A touch area with bounds. */
public abstract class Shape extends Entity implements ITouchArea {
    public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    /** Never called: nothing is drawn. Exists so that subclasses can override it. */
    protected void preDraw(final GLState pGLState, final Camera pCamera) {
    }

    /** The two entities' bounds overlap in scene coordinates (with scale, without rotation). */
    public boolean collidesWith(final IEntity pOtherEntity) {
        final float[] a = getSceneBounds(this);
        final float[] b = getSceneBounds(pOtherEntity);
        return a[0] < b[2] && b[0] < a[2] && a[1] < b[3] && b[1] < a[3];
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] bounds = getSceneBounds(this);
        return pX >= bounds[0] && pX <= bounds[2] && pY >= bounds[1] && pY <= bounds[3];
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }
}
