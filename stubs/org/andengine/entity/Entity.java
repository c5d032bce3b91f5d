package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's Entity (stubs/: plain engine stand-in, no rendering). The position is the
 * anchor point (default the centre) in the parent's local space, whose lower-left corner is 0,0.
 * Scale and the bounds are taken around the anchor; rotation is stored only.
 */
public class Entity implements IEntity {
    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    protected float mAnchorCenterX = 0.5f;
    protected float mAnchorCenterY = 0.5f;
    protected float mScaleX = 1;
    protected float mScaleY = 1;
    protected float mScaleCenterY = 0.5f;
    protected float mRotation;
    protected float mRed = 1;
    protected float mGreen = 1;
    protected float mBlue = 1;
    protected float mAlpha = 1;
    protected boolean mVisible = true;
    protected boolean mIgnoreUpdate;
    protected boolean mCullingEnabled;
    protected Object mUserData;
    protected IEntity mParent;

    private final List<IEntity> mChildren = new ArrayList<IEntity>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
    private final List<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

    public Entity() {
        this(0, 0, 0, 0);
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    // position, size, scale, rotation

    @Override
    public float getX() {
        return this.mX;
    }

    @Override
    public float getY() {
        return this.mY;
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    @Override
    public float getScaleX() {
        return this.mScaleX;
    }

    @Override
    public float getScaleY() {
        return this.mScaleY;
    }

    @Override
    public void setScale(final float pScale) {
        this.mScaleX = pScale;
        this.mScaleY = pScale;
    }

    @Override
    public void setScaleY(final float pScaleY) {
        this.mScaleY = pScaleY;
    }

    /** Stored only: scaling is taken around the anchor. */
    public void setScaleCenterY(final float pScaleCenterY) {
        this.mScaleCenterY = pScaleCenterY;
    }

    @Override
    public float getRotation() {
        return this.mRotation;
    }

    @Override
    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    @Override
    public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
        this.mAnchorCenterX = pAnchorCenterX;
        this.mAnchorCenterY = pAnchorCenterY;
    }

    /** Sets the anchor, as setAnchorCenter does. */
    public void setOffsetCenter(final float pOffsetCenterX, final float pOffsetCenterY) {
        this.setAnchorCenter(pOffsetCenterX, pOffsetCenterY);
    }

    // colour, visibility, flags

    @Override
    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    @Override
    public void setColor(final Color pColor) {
        this.mRed = pColor.getRed();
        this.mGreen = pColor.getGreen();
        this.mBlue = pColor.getBlue();
        this.mAlpha = pColor.getAlpha();
    }

    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
    }

    @Override
    public boolean isVisible() {
        return this.mVisible;
    }

    @Override
    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    @Override
    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        this.mIgnoreUpdate = pIgnoreUpdate;
    }

    /** Stored only: nothing is drawn. */
    public void setCullingEnabled(final boolean pCullingEnabled) {
        this.mCullingEnabled = pCullingEnabled;
    }

    @Override
    public void setUserData(final Object pUserData) {
        this.mUserData = pUserData;
    }

    @Override
    public void reset() {
        // AndEngine's reset also returns the colour to white and resets the entity modifiers and
        // children; this stub keeps red, green and blue, the modifiers and the children as they
        // were.
        this.mVisible = true;
        this.mIgnoreUpdate = false;
        this.mScaleX = 1;
        this.mScaleY = 1;
        this.mRotation = 0;
        this.mAlpha = 1;
    }

    // tree

    @Override
    public IEntity getParent() {
        return this.mParent;
    }

    @Override
    public void setParent(final IEntity pEntity) {
        this.mParent = pEntity;
    }

    @Override
    public int getChildCount() {
        return this.mChildren.size();
    }

    @Override
    public IEntity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    @Override
    public void attachChild(final IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("pEntity already has a parent: " + pEntity);
        }
        this.mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    @Override
    public boolean detachChild(final IEntity pEntity) {
        for (int i = 0; i < this.mChildren.size(); i++) {
            if (this.mChildren.get(i) == pEntity) {
                this.mChildren.remove(i);
                pEntity.setParent(null);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean detachSelf() {
        final IEntity parent = this.mParent;
        return parent != null && parent.detachChild(this);
    }

    @Override
    public void detachChildren() {
        for (final IEntity child : this.mChildren) {
            child.setParent(null);
        }
        this.mChildren.clear();
    }

    // updates

    @Override
    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    @Override
    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mEntityModifiers.add(pEntityModifier);
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mIgnoreUpdate) {
            return;
        }
        this.onManagedUpdate(pSecondsElapsed);
    }

    /** Runs the update handlers, then the entity modifiers (dropping finished ones), then the children. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        // AndEngine's Entity runs the entity modifiers before the update handlers; here the
        // handlers go first, so a handler that reads a value a modifier sets sees the previous
        // update's value.
        for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
            handler.onUpdate(pSecondsElapsed);
        }
        for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
            modifier.onUpdate(pSecondsElapsed, this);
            if (modifier.isFinished()) {
                this.mEntityModifiers.remove(modifier);
            }
        }
        for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
            child.onUpdate(pSecondsElapsed);
        }
    }

    // coordinates

    @Override
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        // AndEngine's two-argument conversions write into one shared array that the next call
        // overwrites; in this stub every call returns a new array, so code that keeps the result
        // works here but not there.
        final float parentX = this.mX + (pX - this.mAnchorCenterX * this.mWidth) * this.mScaleX;
        final float parentY = this.mY + (pY - this.mAnchorCenterY * this.mHeight) * this.mScaleY;
        if (this.mParent == null) {
            return new float[] {parentX, parentY};
        }
        return this.mParent.convertLocalToSceneCoordinates(parentX, parentY);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] parent = (this.mParent == null) ? new float[] {pX, pY} : this.mParent.convertSceneToLocalCoordinates(pX, pY);
        final float localX = this.mAnchorCenterX * this.mWidth + ((this.mScaleX == 0) ? 0 : (parent[0] - this.mX) / this.mScaleX);
        final float localY = this.mAnchorCenterY * this.mHeight + ((this.mScaleY == 0) ? 0 : (parent[1] - this.mY) / this.mScaleY);
        return new float[] {localX, localY};
    }

    /** The entity's axis-aligned bounds in scene coordinates: {left, bottom, right, top}. */
    protected static float[] getSceneBounds(final IEntity pEntity) {
        final float[] a = pEntity.convertLocalToSceneCoordinates(0, 0);
        final float[] b = pEntity.convertLocalToSceneCoordinates(pEntity.getWidth(), pEntity.getHeight());
        return new float[] {Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1])};
    }
}
