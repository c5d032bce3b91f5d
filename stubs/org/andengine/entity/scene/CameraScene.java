package org.andengine.entity.scene;

import org.andengine.engine.camera.Camera;

/** Stand-in for AndEngine's CameraScene (stubs/: plain engine stand-in, no rendering). The camera does not move, so its coordinates are the scene's. */
public class CameraScene extends Scene {
    protected Camera mCamera;

    public CameraScene() {
        this(null);
    }

    public CameraScene(final Camera pCamera) {
        this.mCamera = pCamera;
    }
}
