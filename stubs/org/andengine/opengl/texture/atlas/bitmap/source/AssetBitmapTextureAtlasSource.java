package org.andengine.opengl.texture.atlas.bitmap.source;

import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.PngHeader;

/** Stand-in for AndEngine's AssetBitmapTextureAtlasSource (stubs/: plain engine stand-in, no rendering): an asset PNG, sized from its header. */
public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final String mAssetPath;
    private final int mWidth;
    private final int mHeight;

    private AssetBitmapTextureAtlasSource(final String pAssetPath, final int pWidth, final int pHeight) {
        this.mAssetPath = pAssetPath;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    /** Opens the asset and reads its size; a missing or unreadable file throws IOException. */
    public static AssetBitmapTextureAtlasSource create(final AssetManager pAssetManager, final String pAssetPath)
            throws IOException {
        final int[] size = PngHeader.readSizeAndClose(pAssetManager.open(pAssetPath));
        return new AssetBitmapTextureAtlasSource(pAssetPath, size[0], size[1]);
    }

    public String getAssetPath() {
        return this.mAssetPath;
    }

    @Override
    public int getTextureWidth() {
        return this.mWidth;
    }

    @Override
    public int getTextureHeight() {
        return this.mHeight;
    }
}
