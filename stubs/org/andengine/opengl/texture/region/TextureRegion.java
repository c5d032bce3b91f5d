package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TextureRegion (stubs/: plain engine stand-in, no rendering): a rectangle of a texture. */
public class TextureRegion implements ITextureRegion {
    protected final ITexture mTexture;
    protected final float mTextureX;
    protected final float mTextureY;
    protected final float mWidth;
    protected final float mHeight;
    private final String mAssetPath;

    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth,
            final float pHeight) {
        this(pTexture, pTextureX, pTextureY, pWidth, pHeight, null);
    }

    /** pAssetPath is the file the region was read from, e.g. "gfx/menu/play.png" (null if none). */
    public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pWidth,
            final float pHeight, final String pAssetPath) {
        this.mTexture = pTexture;
        this.mTextureX = pTextureX;
        this.mTextureY = pTextureY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
        this.mAssetPath = pAssetPath;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    /** The asset path the region came from; else the texture's own description. */
    @Override
    public String toString() {
        return (this.mAssetPath != null) ? this.mAssetPath : String.valueOf(this.mTexture);
    }
}
