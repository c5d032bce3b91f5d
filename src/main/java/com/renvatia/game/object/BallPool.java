/*
 * Recycles ball sprites for a GameScene through AndEngine's GenericPool. A newly allocated sprite
 * gets one of three textures at random, is placed at (805, 240) and is attached to the scene.
 * Obtaining a sprite resets it, and recycling one hides it, stops its updates and detaches it.
 */
package com.renvatia.game.object;

import com.renvatia.game.manager.ResourcesManager;
import com.renvatia.game.scene.GameScene;

import java.util.Random;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.pool.GenericPool;

public class BallPool extends GenericPool<Sprite>
{
    public final ITextureRegion mTextureRegion;
    public final ITextureRegion mTextureRegion2;
    public final ITextureRegion mTextureRegion3;
    public final Scene mAttachedScene;
    VertexBufferObjectManager Vbom;

    public BallPool(final ITextureRegion pTextureRegion, final ITextureRegion pTextureRegion2, final ITextureRegion pTextureRegion3, final GameScene pScene)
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
        // nextInt(5) gives 0 to 4. Values 0 and 1 pick the first two regions, and 2, 3 and 4 all
        // pick the third, so the third texture comes up three times in five.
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

        // Only freshly allocated sprites are attached here. The texture is fixed at allocation, so
        // a reused sprite keeps the one it first drew.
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
        // After detachSelf the sprite is out of the scene, and obtaining it again from this pool
        // only resets it and does not reattach it.
        pItem.detachSelf();
    }
}
