package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's TiledTextureRegion (stubs/: plain engine stand-in, no rendering): an image split into columns x rows equal tiles. */
public class TiledTextureRegion implements ITiledTextureRegion {
    private final ITexture mTexture;
    private final int mTileColumns;
    private final int mTileRows;
    private final float mTileWidth;
    private final float mTileHeight;
    private final String mAssetPath;

    /** pWidth and pHeight are the whole image's size; each tile is pWidth / pTileColumns by pHeight / pTileRows. */
    public TiledTextureRegion(final ITexture pTexture, final float pWidth, final float pHeight, final int pTileColumns,
            final int pTileRows, final String pAssetPath) {
        this.mTexture = pTexture;
        this.mTileColumns = pTileColumns;
        this.mTileRows = pTileRows;
        this.mTileWidth = pWidth / pTileColumns;
        this.mTileHeight = pHeight / pTileRows;
        this.mAssetPath = pAssetPath;
    }

    /** One tile's width. */
    @Override
    public float getWidth() {
        return this.mTileWidth;
    }

    /** One tile's height. */
    @Override
    public float getHeight() {
        return this.mTileHeight;
    }

    @Override
    public int getTileCount() {
        return this.mTileColumns * this.mTileRows;
    }

    /** The asset path the region came from, e.g. "gfx/menu/explodePlay.png". */
    @Override
    public String toString() {
        return this.mAssetPath;
    }
}
