package org.andengine.opengl.texture.bitmap;

import java.io.IOException;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Stand-in for AndEngine's BitmapTexture (stubs/: plain engine stand-in, no rendering): it opens its stream when built and takes its size from the PNG header. */
public class BitmapTexture extends Texture {
    private final int mWidth;
    private final int mHeight;

    public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener) throws IOException {
        this(pTextureManager, pInputStreamOpener, TextureOptions.BILINEAR);
    }

    public BitmapTexture(final TextureManager pTextureManager, final IInputStreamOpener pInputStreamOpener,
            final TextureOptions pTextureOptions) throws IOException {
        super(pTextureManager, pTextureOptions);
        final int[] size = PngHeader.readSizeAndClose(pInputStreamOpener.open());
        this.mWidth = size[0];
        this.mHeight = size[1];
    }

    @Override
    public int getWidth() {
        return this.mWidth;
    }

    @Override
    public int getHeight() {
        return this.mHeight;
    }
}
