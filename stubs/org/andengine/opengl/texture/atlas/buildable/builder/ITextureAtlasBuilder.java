// Stand-in for AndEngine (org.andengine): places the sources waiting on a buildable atlas.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public interface ITextureAtlasBuilder {
	/**
	 * Takes the bare sources here, while AndEngine's builder gets each one with a callback that
	 * receives its place.
	 */
	public void build(ITexture pTexture, ArrayList<IBitmapTextureAtlasSource> pTextureAtlasSources)
			throws TextureAtlasBuilderException;

	public static class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;

		public TextureAtlasBuilderException(final String pMessage) {
			super(pMessage);
		}
	}
}
