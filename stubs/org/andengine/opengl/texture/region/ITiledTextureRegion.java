package org.andengine.opengl.texture.region;

/** Stand-in for the engine's tiled texture region (stubs/: a plain AndEngine stand-in, no rendering). */
public interface ITiledTextureRegion extends ITextureRegion {
    int getTileCount();
}
