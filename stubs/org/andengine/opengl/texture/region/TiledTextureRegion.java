// Stand-in for AndEngine (org.andengine): equal tiles of a texture, row by row; width/height are one tile's.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final ITexture mTexture;
	private final ITextureRegion[] mTextureRegions;

	public TiledTextureRegion(final ITexture pTexture, final ITextureRegion... pTextureRegions) {
		if (pTextureRegions.length == 0) {
			throw new IllegalArgumentException("pTextureRegions must not be empty!");
		}
		this.mTexture = pTexture;
		this.mTextureRegions = pTextureRegions.clone();
	}

	/** pWidth x pHeight at (pTextureX, pTextureY) cut into pTileColumns x pTileRows tiles. */
	public static TiledTextureRegion create(final ITexture pTexture, final float pTextureX, final float pTextureY,
			final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
		final float tileWidth = pWidth / pTileColumns;
		final float tileHeight = pHeight / pTileRows;
		final ITextureRegion[] tiles = new ITextureRegion[pTileColumns * pTileRows];
		for (int row = 0; row < pTileRows; row++) {
			for (int column = 0; column < pTileColumns; column++) {
				tiles[row * pTileColumns + column] = new TextureRegion(pTexture, pTextureX + column * tileWidth,
						pTextureY + row * tileHeight, tileWidth, tileHeight);
			}
		}
		return new TiledTextureRegion(pTexture, tiles);
	}

	@Override
	public int getTileCount() {
		return this.mTextureRegions.length;
	}

	@Override
	public ITextureRegion getTextureRegion(final int pTileIndex) {
		return this.mTextureRegions[pTileIndex];
	}

	@Override
	public ITexture getTexture() {
		return this.mTexture;
	}

	@Override
	public float getWidth() {
		// This is always tile 0 here, while AndEngine answers for the current tile chosen with
		// setCurrentTileIndex().
		return this.mTextureRegions[0].getWidth();
	}

	@Override
	public float getHeight() {
		return this.mTextureRegions[0].getHeight();
	}

	/** Applies to every tile. */
	@Override
	public void setTextureWidth(final float pTextureWidth) {
		// Every tile changes here, while AndEngine changes only the current tile.
		for (final ITextureRegion tile : this.mTextureRegions) {
			tile.setTextureWidth(pTextureWidth);
		}
	}

	/** Applies to every tile. */
	@Override
	public void setTextureHeight(final float pTextureHeight) {
		for (final ITextureRegion tile : this.mTextureRegions) {
			tile.setTextureHeight(pTextureHeight);
		}
	}

	@Override
	public TiledTextureRegion deepCopy() {
		final ITextureRegion[] copies = new ITextureRegion[this.mTextureRegions.length];
		for (int i = 0; i < copies.length; i++) {
			copies[i] = this.mTextureRegions[i].deepCopy();
		}
		return new TiledTextureRegion(this.mTexture, copies);
	}
}
