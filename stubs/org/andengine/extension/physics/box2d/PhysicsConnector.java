package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's PhysicsConnector (stubs/: plain engine stand-in, no rendering): copies a body's position (and rotation) to its entity. */
public class PhysicsConnector implements IUpdateHandler {
    private final IEntity mEntity;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition,
            final boolean pUpdateRotation) {
        this.mEntity = pEntity;
        this.mBody = pBody;
        this.mUpdatePosition = pUpdatePosition;
        this.mUpdateRotation = pUpdateRotation;
    }

    /** The body's position times 32 becomes the entity's centre; its angle becomes -degrees. */
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mUpdatePosition) {
            final Vector2 position = this.mBody.getPosition();
            final float ratio = PhysicsFactory.PIXEL_TO_METER_RATIO_DEFAULT;
            this.mEntity.setPosition(position.x * ratio, position.y * ratio);
        }
        if (this.mUpdateRotation) {
            this.mEntity.setRotation((float) -Math.toDegrees(this.mBody.getAngle()));
        }
    }
}
