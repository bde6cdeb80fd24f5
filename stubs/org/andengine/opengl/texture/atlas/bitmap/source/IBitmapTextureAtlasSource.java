// Stand-in for AndEngine (org.andengine): an image waiting on a buildable atlas for its place.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
	public int getTextureWidth();

	public int getTextureHeight();
}
