package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

/** Stand-in for AndEngine's AssetBitmapTexture (stubs/: plain engine stand-in, no rendering): a BitmapTexture read from a full asset path. */
public class AssetBitmapTexture extends BitmapTexture {
    private final String mAssetPath;

    public AssetBitmapTexture(final TextureManager pTextureManager, final AssetManager pAssetManager,
            final String pAssetPath) throws IOException {
        super(pTextureManager, new IInputStreamOpener() {
            @Override
            public InputStream open() throws IOException {
                return pAssetManager.open(pAssetPath);
            }
        });
        this.mAssetPath = pAssetPath;
    }

    /** The asset path, e.g. "gfx/game/Sky3.png". */
    @Override
    public String toString() {
        return this.mAssetPath;
    }
}
