package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

/** Stand-in for AndEngine's StrokeFont (stubs/: plain engine stand-in, no rendering): a Font with an outline width and colour. */
public class StrokeFont extends Font {
    private final float mStrokeWidth;
    private final int mStrokeColor;

    public StrokeFont(final FontManager pFontManager, final ITexture pTexture, final float pSize,
            final boolean pAntiAlias, final int pColor, final float pStrokeWidth, final int pStrokeColor) {
        super(pFontManager, pTexture, pSize, pAntiAlias, pColor);
        this.mStrokeWidth = pStrokeWidth;
        this.mStrokeColor = pStrokeColor;
    }
}
