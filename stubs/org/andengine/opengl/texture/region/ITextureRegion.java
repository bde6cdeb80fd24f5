// Stand-in for AndEngine (org.andengine): a rectangle of a texture; its width/height size the sprites made from it.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public interface ITextureRegion {
	public ITexture getTexture();

	public float getWidth();

	public float getHeight();

	public void setTextureWidth(float pTextureWidth);

	public void setTextureHeight(float pTextureHeight);

	public ITextureRegion deepCopy();
}
