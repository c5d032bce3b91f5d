package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.input.touch.TouchEvent;

/**
 * Stand-in for AndEngine's RenderSurfaceView (stubs/: plain engine stand-in, no rendering). A plain
 * view that draws nothing and hands its touches, in scene coordinates (y up), to the engine.
 */
public class RenderSurfaceView extends View {
    private final Engine mEngine;

    public RenderSurfaceView(final Context pContext, final Engine pEngine) {
        super(pContext);
        this.mEngine = pEngine;
    }

    /**
     * x = camera xMin + x * camera width / view width, y = camera yMax - y * camera height / view
     * height. A view not laid out yet (size 0) counts as the camera's size.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent pMotionEvent) {
        final int action = pMotionEvent.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_CANCEL) {
            return true;
        }
        final Camera camera = this.mEngine.getCamera();
        final float viewWidth = (this.getWidth() > 0) ? this.getWidth() : camera.getWidth();
        final float viewHeight = (this.getHeight() > 0) ? this.getHeight() : camera.getHeight();
        final float x = camera.getXMin() + pMotionEvent.getX() * camera.getWidth() / viewWidth;
        final float y = camera.getYMax() - pMotionEvent.getY() * camera.getHeight() / viewHeight;
        this.mEngine.onTouchEvent(new TouchEvent(x, y, action));
        return true;
    }
}
