package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.CameraScene;

/** Stand-in for AndEngine's HUD (stubs/: plain engine stand-in, no rendering). */
public class HUD extends CameraScene {
    public HUD() {
    }
}
