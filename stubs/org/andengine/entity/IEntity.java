package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.adt.color.Color;

/** Stand-in for the engine's entity (stubs/: a plain AndEngine stand-in, no rendering). */
public interface IEntity {
    float getX();

    float getY();

    float getWidth();

    float getHeight();

    float getScaleX();

    float getScaleY();

    float getRotation();

    void setPosition(float pX, float pY);

    void setRotation(float pRotation);

    void setScale(float pScale);

    void setScaleY(float pScaleY);

    void setAlpha(float pAlpha);

    void setColor(Color pColor);

    void setColor(float pRed, float pGreen, float pBlue);

    boolean isVisible();

    void setVisible(boolean pVisible);

    void setIgnoreUpdate(boolean pIgnoreUpdate);

    void setAnchorCenter(float pAnchorCenterX, float pAnchorCenterY);

    void setUserData(Object pUserData);

    IEntity getParent();

    void setParent(IEntity pEntity);

    int getChildCount();

    IEntity getChildByIndex(int pIndex);

    void attachChild(IEntity pEntity);

    boolean detachChild(IEntity pEntity);

    boolean detachSelf();

    void detachChildren();

    void registerUpdateHandler(IUpdateHandler pUpdateHandler);

    void registerEntityModifier(IEntityModifier pEntityModifier);

    /** If not ignoring updates, runs the entity's handlers, modifiers and children. */
    void onUpdate(float pSecondsElapsed);

    /** Visible again, updating again, scale 1, rotation 0, alpha 1. */
    void reset();

    /** A point in this entity's local space (lower-left = 0,0) in scene coordinates. */
    float[] convertLocalToSceneCoordinates(float pX, float pY);

    /** A point in scene coordinates in this entity's local space (lower-left = 0,0). */
    float[] convertSceneToLocalCoordinates(float pX, float pY);
}
