package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.IOException;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/** Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (stubs/: plain engine stand-in, no rendering): regions sized from their asset PNGs. */
public final class BitmapTextureAtlasTextureRegionFactory {
    /** Global factory state: every later createFromAsset resolves its name against the last path set. */
    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
            final Context pContext, final String pAssetPath) {
        final AssetBitmapTextureAtlasSource source = createSource(pContext, pAssetPath);
        pBuildableBitmapTextureAtlas.addTextureAtlasSource(source);
        // The region stays at (0, 0) for good, since the build here never places sources, while in
        // AndEngine building the atlas moves the region to its packed position.
        return new TextureRegion(pBuildableBitmapTextureAtlas, 0, 0, source.getTextureWidth(),
                source.getTextureHeight(), source.getAssetPath());
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
            final String pAssetPath, final int pTextureX, final int pTextureY) {
        final AssetBitmapTextureAtlasSource source = createSource(pContext, pAssetPath);
        pBitmapTextureAtlas.addTextureAtlasSource(source, pTextureX, pTextureY);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, source.getTextureWidth(),
                source.getTextureHeight(), source.getAssetPath());
    }

    /** Splits the image into pTileColumns x pTileRows tiles; the region's size is one tile's. */
    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
            final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final AssetBitmapTextureAtlasSource source = createSource(pContext, pAssetPath);
        pBuildableBitmapTextureAtlas.addTextureAtlasSource(source);
        return new TiledTextureRegion(pBuildableBitmapTextureAtlas, source.getTextureWidth(),
                source.getTextureHeight(), pTileColumns, pTileRows, source.getAssetPath());
    }

    /** A missing or unreadable asset throws IllegalArgumentException wrapping the IOException. */
    private static AssetBitmapTextureAtlasSource createSource(final Context pContext, final String pAssetPath) {
        // A missing or unreadable asset throws here, while AndEngine's asset source logs the
        // failure and goes on with a source of zero size.
        final String path = sAssetBasePath + pAssetPath;
        try {
            return AssetBitmapTextureAtlasSource.create(pContext.getAssets(), path);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading asset: '" + path + "'.", e);
        }
    }
}
