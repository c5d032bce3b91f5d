package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's PhysicsFactory (stubs/: plain engine stand-in, no rendering): box and circle bodies from an entity at 32 pixels a metre. */
public final class PhysicsFactory {
    /**
     * The ratio is fixed at 32 pixels a metre here, while AndEngine's PhysicsFactory also has
     * body-creating overloads that take a pixel-to-metre ratio.
     */
    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

    private PhysicsFactory() {
    }

    public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.density = pDensity;
        fixtureDef.restitution = pElasticity;
        fixtureDef.friction = pFriction;
        return fixtureDef;
    }

    /** A box of the entity's scaled size, at its centre and rotation. */
    public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType,
            final FixtureDef pFixtureDef) {
        final float ratio = PIXEL_TO_METER_RATIO_DEFAULT;
        final PolygonShape shape = new PolygonShape();
        shape.setAsBox(pEntity.getWidth() * pEntity.getScaleX() / 2 / ratio,
                pEntity.getHeight() * pEntity.getScaleY() / 2 / ratio);
        return createBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef, shape);
    }

    /** A circle whose radius is half the entity's scaled width, at its centre and rotation. */
    public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity,
            final BodyType pBodyType, final FixtureDef pFixtureDef) {
        final float ratio = PIXEL_TO_METER_RATIO_DEFAULT;
        final CircleShape shape = new CircleShape();
        shape.setRadius(pEntity.getWidth() * pEntity.getScaleX() / 2 / ratio);
        return createBody(pPhysicsWorld, pEntity, pBodyType, pFixtureDef, shape);
    }

    private static Body createBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType,
            final FixtureDef pFixtureDef, final Shape pShape) {
        final float ratio = PIXEL_TO_METER_RATIO_DEFAULT;
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = pBodyType;
        bodyDef.position.set(pEntity.getX() / ratio, pEntity.getY() / ratio);
        bodyDef.angle = (float) -Math.toRadians(pEntity.getRotation());
        try {
            final Body body = pPhysicsWorld.createBody(bodyDef);
            pFixtureDef.shape = pShape;
            body.createFixture(pFixtureDef);
            return body;
        } finally {
            pFixtureDef.shape = null;
            pShape.dispose();
        }
    }
}
