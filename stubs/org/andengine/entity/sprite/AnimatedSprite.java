package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's AnimatedSprite (stubs/: plain engine stand-in, no rendering). Its size is
 * one tile; animate steps the current tile on updates.
 */
public class AnimatedSprite extends Sprite {
    private static final int LOOP_CONTINUOUS = -1;

    private final int mTileCount;
    private int mCurrentTileIndex;
    private boolean mAnimationRunning;
    private float mFrameDuration;
    private float mFrameElapsed;
    private int mLoopsLeft;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.mTileCount = pTiledTextureRegion.getTileCount();
    }

    /** Loops through the tiles for as long as the sprite updates. */
    public void animate(final long pFrameDurationMillis) {
        this.animate(pFrameDurationMillis, LOOP_CONTINUOUS);
    }

    /** Plays the tiles once and then pLoopCount more times, stopping on the last tile. */
    public void animate(final long pFrameDurationMillis, final int pLoopCount) {
        this.mFrameDuration = pFrameDurationMillis / 1000f;
        this.mLoopsLeft = pLoopCount;
        this.mFrameElapsed = 0;
        this.mCurrentTileIndex = 0;
        this.mAnimationRunning = this.mFrameDuration > 0;
    }

    @Override
    protected void onManagedUpdate(final float pSecondsElapsed) {
        super.onManagedUpdate(pSecondsElapsed);
        if (this.mAnimationRunning) {
            this.mFrameElapsed += pSecondsElapsed;
            while (this.mAnimationRunning && this.mFrameElapsed >= this.mFrameDuration) {
                this.mFrameElapsed -= this.mFrameDuration;
                this.nextFrame();
            }
        }
    }

    private void nextFrame() {
        if (this.mCurrentTileIndex + 1 < this.mTileCount) {
            this.mCurrentTileIndex++;
        } else if (this.mLoopsLeft == LOOP_CONTINUOUS) {
            this.mCurrentTileIndex = 0;
        } else if (this.mLoopsLeft > 0) {
            this.mLoopsLeft--;
            this.mCurrentTileIndex = 0;
        } else {
            this.mAnimationRunning = false;
        }
    }
}
