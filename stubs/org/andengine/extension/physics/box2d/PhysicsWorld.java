package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;

/** Stand-in for AndEngine's PhysicsWorld (stubs/: plain engine stand-in, no rendering): an update handler stepping a libGDX Box2D World, then its connectors. */
public class PhysicsWorld implements IUpdateHandler {
    private static final int VELOCITY_ITERATIONS = 8;
    private static final int POSITION_ITERATIONS = 8;

    private final World mWorld;
    private final List<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();
    private boolean mDisposed;

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
        this.mWorld = new World(pGravity, pAllowSleep);
    }

    /** Steps the world, then updates every connector; does nothing once disposed. */
    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mDisposed) {
            return;
        }
        this.mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
        final PhysicsConnector[] connectors = this.mPhysicsConnectors.toArray(new PhysicsConnector[0]);
        for (final PhysicsConnector connector : connectors) {
            connector.onUpdate(pSecondsElapsed);
        }
    }

    public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        this.mPhysicsConnectors.add(pPhysicsConnector);
    }

    public Body createBody(final BodyDef pBodyDef) {
        checkNotDisposed();
        return this.mWorld.createBody(pBodyDef);
    }

    public Joint createJoint(final JointDef pJointDef) {
        checkNotDisposed();
        return this.mWorld.createJoint(pJointDef);
    }

    /** Disposes the Box2D world; later updates do nothing. */
    public void dispose() {
        if (this.mDisposed) {
            return;
        }
        this.mDisposed = true;
        this.mWorld.dispose();
    }

    /** A call on a disposed native world would crash the process, so it throws instead. */
    private void checkNotDisposed() {
        if (this.mDisposed) {
            throw new IllegalStateException("PhysicsWorld is disposed.");
        }
    }
}
