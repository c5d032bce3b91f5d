/*
 * Unlike AndEngine, whose Engine runs updates on its own update thread beside a GL render loop and
 * draws the scene, this stub runs every update, and so every handler, scene and HUD callback, on
 * the main thread and draws nothing; a fixed 16 ms repost takes the place of the render loop, so
 * one step never starts sooner than that.
 */
package org.andengine.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;

/**
 * Stand-in for AndEngine's Engine (stubs/: plain engine stand-in, no rendering). Once started it
 * updates on the main looper every 16 ms of looper time: its update handlers, then the scene, then
 * the camera's HUD. Touches from its view go to the HUD and then the scene.
 */
public class Engine {
    private static final long FRAME_MILLIS = 16;

    private final EngineOptions mEngineOptions;
    private final Camera mCamera;
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            Engine.this.onFrame();
        }
    };
    private Scene mScene;
    private RenderSurfaceView mRenderSurfaceView;
    private boolean mRunning;
    private long mLastFrameMillis;

    public Engine(final EngineOptions pEngineOptions) {
        this.mEngineOptions = pEngineOptions;
        this.mCamera = pEngineOptions.getCamera();
    }

    public Camera getCamera() {
        return this.mCamera;
    }

    public Scene getScene() {
        return this.mScene;
    }

    public void setScene(final Scene pScene) {
        this.mScene = pScene;
    }

    public SoundManager getSoundManager() {
        return this.mSoundManager;
    }

    public MusicManager getMusicManager() {
        return this.mMusicManager;
    }

    public TextureManager getTextureManager() {
        return this.mTextureManager;
    }

    public FontManager getFontManager() {
        return this.mFontManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mVertexBufferObjectManager;
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.remove(pUpdateHandler);
    }

    /** Creates the view that shows the engine and turns Android touches into scene touches. */
    public RenderSurfaceView createRenderSurfaceView(final Context pContext) {
        this.mRenderSurfaceView = new RenderSurfaceView(pContext, this);
        return this.mRenderSurfaceView;
    }

    public void start() {
        if (!this.mRunning) {
            this.mRunning = true;
            this.mLastFrameMillis = SystemClock.uptimeMillis();
            this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
        }
    }

    public void stop() {
        this.mRunning = false;
        this.mHandler.removeCallbacks(this.mFrame);
    }

    private void onFrame() {
        if (!this.mRunning) {
            return;
        }
        final long now = SystemClock.uptimeMillis();
        final float secondsElapsed = (now - this.mLastFrameMillis) / 1000f;
        this.mLastFrameMillis = now;
        this.onUpdate(secondsElapsed);
        if (this.mRunning) {
            this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
        }
    }

    /** One update: the engine's handlers, then the scene, then the camera's HUD. */
    public void onUpdate(final float pSecondsElapsed) {
        for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            updateHandler.onUpdate(pSecondsElapsed);
        }
        if (this.mScene != null) {
            this.mScene.onUpdate(pSecondsElapsed);
        }
        final HUD hud = this.mCamera.getHUD();
        if (hud != null) {
            hud.onUpdate(pSecondsElapsed);
        }
    }

    /** A touch in scene coordinates: the HUD first, then, unless the HUD handled it, the scene. */
    public boolean onTouchEvent(final TouchEvent pTouchEvent) {
        final HUD hud = this.mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(pTouchEvent)) {
            return true;
        }
        return this.mScene != null && this.mScene.onSceneTouchEvent(pTouchEvent);
    }
}
