package org.andengine.opengl.texture;

/** Stand-in for AndEngine's TextureOptions (stubs/: plain engine stand-in, no rendering). */
public class TextureOptions {
    public static final TextureOptions BILINEAR = new TextureOptions("BILINEAR");
    public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA");

    private final String mName;

    private TextureOptions(final String pName) {
        this.mName = pName;
    }
}
