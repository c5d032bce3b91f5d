package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's Font (stubs/: plain engine stand-in, no rendering): a size on a texture; nothing is drawn. */
public class Font {
    private final FontManager mFontManager;
    private final ITexture mTexture;
    private final float mSize;
    private final boolean mAntiAlias;
    private final int mColor;

    public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize, final boolean pAntiAlias,
            final int pColor) {
        this.mFontManager = pFontManager;
        this.mTexture = pTexture;
        this.mSize = pSize;
        this.mAntiAlias = pAntiAlias;
        this.mColor = pColor;
    }

    /** The font size in pixels. */
    public float getLineHeight() {
        return this.mSize;
    }

    public void load() {
        this.mTexture.load();
        if (this.mFontManager != null) {
            this.mFontManager.loadFont(this);
        }
    }
}
