package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Stand-in for AndEngine's BitmapTextureAtlas (stubs/: plain engine stand-in, no rendering): a sized texture; sources placed in it must fit. */
public class BitmapTextureAtlas extends Texture {
    private final int mWidth;
    private final int mHeight;

    public BitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
            final TextureOptions pTextureOptions) {
        super(pTextureManager, pTextureOptions);
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public int getWidth() {
        return this.mWidth;
    }

    @Override
    public int getHeight() {
        return this.mHeight;
    }

    /** Places a source at (x, y); it must lie inside the atlas. */
    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource, final int pTextureX,
            final int pTextureY) {
        if (pTextureX < 0 || pTextureY < 0 || pTextureX + pSource.getTextureWidth() > this.mWidth
                || pTextureY + pSource.getTextureHeight() > this.mHeight) {
            throw new IllegalArgumentException("Supplied source '" + pSource + "' at (" + pTextureX + ", " + pTextureY
                    + ") exceeds the atlas (" + this.mWidth + "x" + this.mHeight + ").");
        }
    }
}
