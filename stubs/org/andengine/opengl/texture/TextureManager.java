package org.andengine.opengl.texture;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for AndEngine's TextureManager (stubs/: plain engine stand-in, no rendering): it keeps the loaded textures. */
public class TextureManager {
    private final Set<ITexture> mTexturesLoaded = new HashSet<ITexture>();

    public TextureManager() {
    }

    /** Returns true when the texture was not loaded before. */
    public synchronized boolean loadTexture(final ITexture pTexture) {
        return this.mTexturesLoaded.add(pTexture);
    }

    /** Returns true when the texture was loaded. */
    public synchronized boolean unloadTexture(final ITexture pTexture) {
        return this.mTexturesLoaded.remove(pTexture);
    }
}
