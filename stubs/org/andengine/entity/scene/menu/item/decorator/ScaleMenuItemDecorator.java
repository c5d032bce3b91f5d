/*
 * Wraps a menu item so that selection changes its scale, and forwards all other touch-area and
 * entity calls to the wrapped item, except detachSelf. The constructor sets the unselected scale
 * at once, so the item starts at that size before any selection. onSelected and onUnselected set
 * the stored scale first and then pass the callback on. detachSelf asks the parent, which
 * getParent takes from the wrapped item, to detach this decorator rather than the wrapped item.
 */
package org.andengine.entity.scene.menu.item.decorator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.adt.color.Color;

/**
 * Stand-in for AndEngine's ScaleMenuItemDecorator (stubs/: plain engine stand-in, no rendering). It
 * passes everything to the item it wraps and sets the item's scale when selected and unselected.
 */
public class ScaleMenuItemDecorator implements IMenuItem {
    private final IMenuItem mMenuItem;
    private final float mSelectedScale;
    private final float mUnselectedScale;

    public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale, final float pUnselectedScale) {
        this.mMenuItem = pMenuItem;
        this.mSelectedScale = pSelectedScale;
        this.mUnselectedScale = pUnselectedScale;
        pMenuItem.setScale(pUnselectedScale);
    }

    /** The wrapped item. */
    public IMenuItem getMenuItem() {
        return this.mMenuItem;
    }

    @Override
    public void onSelected() {
        this.mMenuItem.setScale(this.mSelectedScale);
        this.mMenuItem.onSelected();
    }

    @Override
    public void onUnselected() {
        this.mMenuItem.setScale(this.mUnselectedScale);
        this.mMenuItem.onUnselected();
    }

    @Override
    public int getID() {
        return this.mMenuItem.getID();
    }

    // ITouchArea

    @Override
    public boolean contains(final float pX, final float pY) {
        return this.mMenuItem.contains(pX, pY);
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return this.mMenuItem.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
    }

    // IEntity

    @Override
    public float getX() {
        return this.mMenuItem.getX();
    }

    @Override
    public float getY() {
        return this.mMenuItem.getY();
    }

    @Override
    public float getWidth() {
        return this.mMenuItem.getWidth();
    }

    @Override
    public float getHeight() {
        return this.mMenuItem.getHeight();
    }

    @Override
    public float getScaleX() {
        return this.mMenuItem.getScaleX();
    }

    @Override
    public float getScaleY() {
        return this.mMenuItem.getScaleY();
    }

    @Override
    public float getRotation() {
        return this.mMenuItem.getRotation();
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.mMenuItem.setPosition(pX, pY);
    }

    @Override
    public void setRotation(final float pRotation) {
        this.mMenuItem.setRotation(pRotation);
    }

    @Override
    public void setScale(final float pScale) {
        this.mMenuItem.setScale(pScale);
    }

    @Override
    public void setScaleY(final float pScaleY) {
        this.mMenuItem.setScaleY(pScaleY);
    }

    @Override
    public void setAlpha(final float pAlpha) {
        this.mMenuItem.setAlpha(pAlpha);
    }

    @Override
    public void setColor(final Color pColor) {
        this.mMenuItem.setColor(pColor);
    }

    @Override
    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.mMenuItem.setColor(pRed, pGreen, pBlue);
    }

    @Override
    public boolean isVisible() {
        return this.mMenuItem.isVisible();
    }

    @Override
    public void setVisible(final boolean pVisible) {
        this.mMenuItem.setVisible(pVisible);
    }

    @Override
    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        this.mMenuItem.setIgnoreUpdate(pIgnoreUpdate);
    }

    @Override
    public void setAnchorCenter(final float pAnchorCenterX, final float pAnchorCenterY) {
        this.mMenuItem.setAnchorCenter(pAnchorCenterX, pAnchorCenterY);
    }

    @Override
    public void setUserData(final Object pUserData) {
        this.mMenuItem.setUserData(pUserData);
    }

    @Override
    public IEntity getParent() {
        return this.mMenuItem.getParent();
    }

    @Override
    public void setParent(final IEntity pEntity) {
        this.mMenuItem.setParent(pEntity);
    }

    @Override
    public int getChildCount() {
        return this.mMenuItem.getChildCount();
    }

    @Override
    public IEntity getChildByIndex(final int pIndex) {
        return this.mMenuItem.getChildByIndex(pIndex);
    }

    @Override
    public void attachChild(final IEntity pEntity) {
        this.mMenuItem.attachChild(pEntity);
    }

    @Override
    public boolean detachChild(final IEntity pEntity) {
        return this.mMenuItem.detachChild(pEntity);
    }

    /** Detaches this decorator (the entity its parent holds). */
    @Override
    public boolean detachSelf() {
        final IEntity parent = this.getParent();
        return parent != null && parent.detachChild(this);
    }

    @Override
    public void detachChildren() {
        this.mMenuItem.detachChildren();
    }

    @Override
    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mMenuItem.registerUpdateHandler(pUpdateHandler);
    }

    @Override
    public void registerEntityModifier(final IEntityModifier pEntityModifier) {
        this.mMenuItem.registerEntityModifier(pEntityModifier);
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mMenuItem.onUpdate(pSecondsElapsed);
    }

    @Override
    public void reset() {
        this.mMenuItem.reset();
    }

    @Override
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        return this.mMenuItem.convertLocalToSceneCoordinates(pX, pY);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        return this.mMenuItem.convertSceneToLocalCoordinates(pX, pY);
    }
}
