// Stand-in for AndEngine (org.andengine): fits the sources on the atlas one by one, each in a free rectangle
// that is then split in two (the "black pawn" packing), and fails when one has no room. Nothing is drawn here,
// so the places found are not kept. The type parameters are the real builder's.
package org.andengine.opengl.texture.atlas.buildable.builder;

import java.util.ArrayList;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;

public class BlackPawnTextureAtlasBuilder<S extends IBitmapTextureAtlasSource, A extends ITexture>
		implements ITextureAtlasBuilder {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(final int pTextureAtlasBorderSpacing, final int pTextureAtlasSourceSpacing,
			final int pTextureAtlasSourcePadding) {
		this.mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		this.mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		this.mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	@Override
	public void build(final ITexture pTexture, final ArrayList<IBitmapTextureAtlasSource> pTextureAtlasSources)
			throws TextureAtlasBuilderException {
		// the spacing after the last source in a row or column may lie outside the texture
		final Node root = new Node(pTexture.getWidth() - 2 * this.mTextureAtlasBorderSpacing + this.mTextureAtlasSourceSpacing,
				pTexture.getHeight() - 2 * this.mTextureAtlasBorderSpacing + this.mTextureAtlasSourceSpacing);
		final int around = 2 * this.mTextureAtlasSourcePadding + this.mTextureAtlasSourceSpacing;
		// Sources go in the given order; AndEngine sorts them largest first, so packing can fail
		// here where it succeeds there.
		for (final IBitmapTextureAtlasSource source : pTextureAtlasSources) {
			if (!root.insert(source.getTextureWidth() + around, source.getTextureHeight() + around)) {
				throw new TextureAtlasBuilderException("Could not build: '" + source + "' has no room on the "
						+ pTexture.getWidth() + "x" + pTexture.getHeight() + " texture.");
			}
		}
	}

	/** A free rectangle; once used, it is split into the part beside the source and the part below it. */
	private static class Node {
		private final int mWidth;
		private final int mHeight;
		private Node mChildA;
		private Node mChildB;

		Node(final int pWidth, final int pHeight) {
			this.mWidth = pWidth;
			this.mHeight = pHeight;
		}

		boolean insert(final int pWidth, final int pHeight) {
			if (this.mChildA != null) {
				return this.mChildA.insert(pWidth, pHeight) || this.mChildB.insert(pWidth, pHeight);
			}
			if (pWidth > this.mWidth || pHeight > this.mHeight) {
				return false;
			}
			if (this.mWidth - pWidth > this.mHeight - pHeight) {
				this.mChildA = new Node(this.mWidth - pWidth, this.mHeight);
				this.mChildB = new Node(pWidth, this.mHeight - pHeight);
			} else {
				this.mChildA = new Node(this.mWidth, this.mHeight - pHeight);
				this.mChildB = new Node(this.mWidth - pWidth, pHeight);
			}
			return true;
		}
	}
}
