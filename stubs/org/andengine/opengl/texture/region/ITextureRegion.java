package org.andengine.opengl.texture.region;

/** Stand-in for the engine's texture region (stubs/: a plain AndEngine stand-in, no rendering). */
public interface ITextureRegion {
    float getWidth();

    float getHeight();
}
