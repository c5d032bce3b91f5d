package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;
import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

/** Stand-in for AndEngine's BuildableBitmapTextureAtlas (stubs/: plain engine stand-in, no rendering): sources are added, then build() checks them against the atlas it wraps. */
public class BuildableBitmapTextureAtlas implements ITexture {
    private final BitmapTextureAtlas mBitmapTextureAtlas;
    private final List<IBitmapTextureAtlasSource> mTextureAtlasSourcesToPlace = new ArrayList<IBitmapTextureAtlasSource>();

    public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
            final TextureOptions pTextureOptions) {
        this.mBitmapTextureAtlas = new BitmapTextureAtlas(pTextureManager, pWidth, pHeight, pTextureOptions);
    }

    /** Adds a source to be placed by the next build(). */
    public void addTextureAtlasSource(final IBitmapTextureAtlasSource pSource) {
        this.mTextureAtlasSourcesToPlace.add(pSource);
    }

    /**
     * Only the builder's size check runs, and nothing is packed or placed, unlike AndEngine, where
     * build gives each added source its position in the atlas.
     */
    public BuildableBitmapTextureAtlas build(
            final ITextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas> pTextureAtlasBuilder)
            throws TextureAtlasBuilderException {
        pTextureAtlasBuilder.build(this.mBitmapTextureAtlas, this.mTextureAtlasSourcesToPlace);
        this.mTextureAtlasSourcesToPlace.clear();
        return this;
    }

    @Override
    public int getWidth() {
        return this.mBitmapTextureAtlas.getWidth();
    }

    @Override
    public int getHeight() {
        return this.mBitmapTextureAtlas.getHeight();
    }

    @Override
    public void load() {
        this.mBitmapTextureAtlas.load();
    }

    @Override
    public void unload() {
        this.mBitmapTextureAtlas.unload();
    }

    @Override
    public boolean isLoadedToHardware() {
        return this.mBitmapTextureAtlas.isLoadedToHardware();
    }
}
