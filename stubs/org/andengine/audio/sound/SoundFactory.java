package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/** Stand-in for AndEngine's SoundFactory (stubs/: plain engine stand-in, no audio): it opens the asset file. */
public final class SoundFactory {
    /** Global factory state: names resolve against the last path set. */
    private static String sAssetBasePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        sAssetBasePath = pAssetBasePath;
    }

    /** A missing asset throws the IOException of opening it. */
    public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
            final String pAssetPath) throws IOException {
        final String path = sAssetBasePath + pAssetPath;
        final InputStream in = pContext.getAssets().open(path);
        in.close();
        return new Sound(pSoundManager, path);
    }
}
