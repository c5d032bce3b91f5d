package org.andengine.opengl.texture;

/** Stand-in for AndEngine's Texture base class (stubs/: plain engine stand-in, no rendering): a loaded flag, kept with the texture manager. */
public abstract class Texture implements ITexture {
    protected final TextureManager mTextureManager;
    protected final TextureOptions mTextureOptions;
    private boolean mLoadedToHardware;

    public Texture(final TextureManager pTextureManager, final TextureOptions pTextureOptions) {
        this.mTextureManager = pTextureManager;
        this.mTextureOptions = pTextureOptions;
    }

    @Override
    public void load() {
        if (this.mTextureManager != null) {
            this.mTextureManager.loadTexture(this);
        }
        this.mLoadedToHardware = true;
    }

    @Override
    public void unload() {
        if (this.mTextureManager != null) {
            this.mTextureManager.unloadTexture(this);
        }
        this.mLoadedToHardware = false;
    }

    @Override
    public boolean isLoadedToHardware() {
        return this.mLoadedToHardware;
    }
}
