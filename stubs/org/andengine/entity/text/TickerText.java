package org.andengine.entity.text;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.align.HorizontalAlign;

/** Stand-in for AndEngine's TickerText (stubs/: plain engine stand-in, no rendering). A Text; the reveal speed is stored only. */
public class TickerText extends Text {
    public TickerText(final float pX, final float pY, final Font pFont, final CharSequence pText, final TickerTextOptions pTickerTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pFont, pText, pTickerTextOptions, pVertexBufferObjectManager);
    }

    public static class TickerTextOptions extends TextOptions {
        private final float mCharactersPerSecond;

        public TickerTextOptions(final HorizontalAlign pHorizontalAlign, final float pCharactersPerSecond) {
            super(pHorizontalAlign);
            this.mCharactersPerSecond = pCharactersPerSecond;
        }
    }
}
