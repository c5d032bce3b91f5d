package org.andengine.opengl.font;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's FontFactory (stubs/: plain engine stand-in, no rendering): fonts open their asset files. */
public final class FontFactory {
    /** Global factory state: names resolve against the last path set. */
    private static String sAssetBasePath = "";

    private FontFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** A missing asset throws IllegalArgumentException (unchecked) wrapping the IOException. */
    public static StrokeFont createStrokeFromAsset(final FontManager pFontManager, final ITexture pTexture,
            final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
            final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        openAsset(pAssetManager, sAssetBasePath + pAssetPath);
        return new StrokeFont(pFontManager, pTexture, pSize, pAntiAlias, pColor, pStrokeWidth, pStrokeColor);
    }

    private static void openAsset(final AssetManager pAssetManager, final String pPath) {
        try {
            final InputStream in = pAssetManager.open(pPath);
            in.close();
        } catch (final IOException e) {
            throw new IllegalArgumentException("Font asset not found: '" + pPath + "'.", e);
        }
    }
}
