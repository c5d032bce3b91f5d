/*
 * Pools ball sprites for a ChallengeScene with AndEngine's GenericPool. Allocation builds a sprite
 * at (805, 240) with one of three textures picked at random and attaches it to the scene.
 * Obtaining resets the sprite, and recycling hides it, freezes its updates and removes it from the
 * scene.
 */
package com.renvatia.game.object;

import com.renvatia.game.manager.ResourcesManager;
import com.renvatia.game.scene.ChallengeScene;

import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class BallPool2 extends GenericPool<Sprite>
{
    public final ITextureRegion mTextureRegion;
    public final ITextureRegion mTextureRegion2;
    public final ITextureRegion mTextureRegion3;
    public final Scene mAttachedScene;
    VertexBufferObjectManager Vbom;

    public BallPool2(final ITextureRegion pTextureRegion, final ITextureRegion pTextureRegion2, final ITextureRegion pTextureRegion3, final ChallengeScene pScene)
    {
        this.mTextureRegion = pTextureRegion;
        this.mTextureRegion2 = pTextureRegion2;
        this.mTextureRegion3 = pTextureRegion3;
        this.mAttachedScene = pScene;
        this.Vbom = ResourcesManager.getInstance().vbom;
    }

    @Override
    protected Sprite onAllocatePoolItem()
    {
        // Example of the draw: a roll of 1 gives the second region, while rolls of 2, 3 or 4 all
        // fall through to the third, so the first and second textures each appear one time in
        // five.
        int num=new Random().nextInt(5);
        Sprite newSprite = null;
        switch(num) {
            case 0 :
                newSprite = new Sprite(805, 240, this.mTextureRegion, this.Vbom);
                break;
            case 1 :
                newSprite = new Sprite(805, 240, this.mTextureRegion2, this.Vbom);
                break;
            case 2 :
                newSprite = new Sprite(805, 240, this.mTextureRegion3, this.Vbom);
                break;
            default :
                newSprite = new Sprite(805, 240, this.mTextureRegion3, this.Vbom);
        }

        // The scene is attached to only at allocation time, and each sprite keeps the texture it
        // was created with for as long as it is pooled.
        mAttachedScene.attachChild(newSprite);
        return newSprite;
    }

    @Override
    protected void onHandleObtainItem(final Sprite pItem) {
        pItem.reset();
    }

    @Override
    protected void onHandleRecycleItem(final Sprite pItem)
    {
        pItem.setVisible(false);
        pItem.setIgnoreUpdate(true);
        // A sprite handed out again later is reset but not reattached by this pool, so it stays
        // out of the scene until other code attaches it.
        pItem.detachSelf();
    }
}
