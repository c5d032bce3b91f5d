package org.andengine.opengl.texture.atlas.bitmap.source;

/** Stand-in for AndEngine's IBitmapTextureAtlasSource (stubs/: plain engine stand-in, no rendering): an image placed in an atlas. */
public interface IBitmapTextureAtlasSource {
    int getTextureWidth();

    int getTextureHeight();
}
