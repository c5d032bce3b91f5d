package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.List;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

/** Stand-in for AndEngine's BlackPawnTextureAtlasBuilder (stubs/: plain engine stand-in, no rendering): it only checks that no source is larger than the atlas. */
public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, T extends ITexture>
        implements ITextureAtlasBuilder<S, T> {
    private final int mTextureAtlasBorderSpacing;
    private final int mTextureAtlasSourceSpacing;
    private final int mTextureAtlasSourcePadding;

    public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing,
            final int pTextureAtlasSourcePadding) {
        this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
        this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
        this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
    }

    @Override
    public void build(final T pTextureAtlas, final List<S> pTextureAtlasSources) throws TextureAtlasBuilderException {
        // Each source is checked on its own, and the spacing and padding are ignored, so several
        // sources that together overflow the atlas pass here, while AndEngine's packer would
        // throw.
        for (final S source : pTextureAtlasSources) {
            if (source.getTextureWidth() > pTextureAtlas.getWidth()
                    || source.getTextureHeight() > pTextureAtlas.getHeight()) {
                throw new TextureAtlasBuilderException("Could not build: '" + source + "' ("
                        + source.getTextureWidth() + "x" + source.getTextureHeight() + ") is larger than the atlas ("
                        + pTextureAtlas.getWidth() + "x" + pTextureAtlas.getHeight() + ").");
            }
        }
    }
}
