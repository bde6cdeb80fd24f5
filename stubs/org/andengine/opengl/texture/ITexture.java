// Stand-in for AndEngine (org.andengine): a texture with a size and a loaded / unloaded state.
package org.andengine.opengl.texture;

public interface ITexture {
	public int getWidth();

	public int getHeight();

	public TextureOptions getTextureOptions();

	public void load();

	public void unload();

	public boolean isLoadedToHardware();
}
