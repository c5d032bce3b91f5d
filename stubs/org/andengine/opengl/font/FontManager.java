package org.andengine.opengl.font;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for AndEngine's FontManager (stubs/: plain engine stand-in, no rendering): it keeps the loaded fonts. */
public class FontManager {
    private final Set<Font> mFontsLoaded = new HashSet<Font>();

    public FontManager() {
    }

    /** Returns true when the font was not loaded before. */
    public synchronized boolean loadFont(final Font pFont) {
        return this.mFontsLoaded.add(pFont);
    }
}
