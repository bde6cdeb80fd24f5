// Stand-in for AndEngine (org.andengine): a texture atlas whose sources wait until build() places them.
// A real one loaded before that shows blank; here load() fails loudly.
package org.andengine.opengl.texture.atlas.bitmap;

import java.util.ArrayList;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;

public class BuildableBitmapTextureAtlas extends Texture {
	private final ArrayList<IBitmapTextureAtlasSource> mTextureAtlasSourcesToPlace = new ArrayList<IBitmapTextureAtlasSource>();

	public BuildableBitmapTextureAtlas(final TextureManager pTextureManager, final int pWidth, final int pHeight,
			final TextureOptions pTextureOptions) {
		super(pTextureManager, pWidth, pHeight, pTextureOptions);
	}

	public void addTextureAtlasSource(final IBitmapTextureAtlasSource pTextureAtlasSource) {
		this.mTextureAtlasSourcesToPlace.add(pTextureAtlasSource);
	}

	public void build(final ITextureAtlasBuilder pTextureAtlasBuilder) throws TextureAtlasBuilderException {
		// No image is copied onto the atlas here, since the builder only checks that every waiting
		// source fits; a failed build throws before the clear, so the sources keep waiting and
		// load() still throws.
		pTextureAtlasBuilder.build(this, this.mTextureAtlasSourcesToPlace);
		this.mTextureAtlasSourcesToPlace.clear();
	}

	@Override
	public void load() {
		if (!this.mTextureAtlasSourcesToPlace.isEmpty()) {
			throw new IllegalStateException("Atlas loaded with " + this.mTextureAtlasSourcesToPlace
					+ " not placed: build() it first.");
		}
		super.load();
	}
}
