package org.andengine.opengl.texture;

/** Stand-in for AndEngine's ITexture (stubs/: plain engine stand-in, no rendering). */
public interface ITexture {
    int getWidth();

    int getHeight();

    void load();

    void unload();

    boolean isLoadedToHardware();
}
