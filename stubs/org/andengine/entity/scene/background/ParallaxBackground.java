/*
 * Only collects layers; AndEngine draws each shifted by its factor times the parallax value.
 */
package org.andengine.entity.scene.background;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;

/** Stand-in for AndEngine's ParallaxBackground (stubs/: plain engine stand-in, no rendering; the layers are stored only). */
public class ParallaxBackground extends Background {
    private final List<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

    public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
        super(pRed, pGreen, pBlue);
    }

    public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
        this.mParallaxEntities.add(pParallaxEntity);
    }

    public static class ParallaxEntity {
        private final float mParallaxFactor;
        private final IEntity mEntity;

        public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
            this.mParallaxFactor = pParallaxFactor;
            this.mEntity = pEntity;
        }
    }
}
