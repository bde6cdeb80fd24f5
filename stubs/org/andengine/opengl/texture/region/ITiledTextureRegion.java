// Stand-in for AndEngine (org.andengine): a texture region cut into equal tiles; width/height are one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	public int getTileCount();

	public ITextureRegion getTextureRegion(int pTileIndex);

	@Override
	public ITiledTextureRegion deepCopy();
}
