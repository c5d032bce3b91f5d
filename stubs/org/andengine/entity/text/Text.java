package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Stand-in for AndEngine's Text (stubs/: plain engine stand-in, no rendering). Its character
 * capacity is the length of its first string; a longer setText throws. Width is the longest line's
 * length times half the font's line height, height the line count times the line height.
 */
public class Text extends Shape {
    private final Font mFont;
    private final TextOptions mTextOptions;
    private final int mCharactersMaximum;
    private CharSequence mText;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, new TextOptions(), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.mTextOptions = pTextOptions;
        this.mCharactersMaximum = pText.length();
        this.setText(pText);
    }

    public CharSequence getText() {
        return this.mText;
    }

    public void setText(final CharSequence pText) {
        if (pText.length() > this.mCharactersMaximum) {
            throw new IllegalArgumentException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + pText.length() + "'.");
        }
        this.mText = pText;
        final String[] lines = pText.toString().split("\n", -1);
        int longest = 0;
        for (final String line : lines) {
            longest = Math.max(longest, line.length());
        }
        final float lineHeight = this.mFont.getLineHeight();
        this.mWidth = longest * lineHeight * 0.5f;
        this.mHeight = lines.length * lineHeight;
    }
}
