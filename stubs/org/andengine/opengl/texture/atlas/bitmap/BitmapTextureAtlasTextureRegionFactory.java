// Stand-in for AndEngine (org.andengine): makes texture regions from PNG assets, sized from the PNG header.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
	private static String sAssetBasePath = "";

	private BitmapTextureAtlasTextureRegionFactory() {
	}

	/** pAssetBasePath must end with '/' or be empty. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be lenght zero.");
		}
	}

	public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
			final String pAssetPath, final int pTextureX, final int pTextureY) {
		// Only the size is read here and nothing is drawn on the atlas, while AndEngine copies the
		// image onto it when the atlas loads.
		final int[] size = readPngSize(pContext, sAssetBasePath + pAssetPath);
		checkFits(pBitmapTextureAtlas, pTextureX, pTextureY, size, pAssetPath);
		return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	/** Tiles are the image size / columns, rows; the image waits on the atlas until its build() places it. */
	public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas,
			final Context pContext, final String pAssetPath, final int pTileColumns, final int pTileRows) {
		final int[] size = readPngSize(pContext, sAssetBasePath + pAssetPath);
		pBuildableBitmapTextureAtlas.addTextureAtlasSource(new IBitmapTextureAtlasSource() {
			@Override
			public int getTextureWidth() {
				return size[0];
			}

			@Override
			public int getTextureHeight() {
				return size[1];
			}

			@Override
			public String toString() {
				return pAssetPath;
			}
		});
		// The region stays at 0,0 in this stub, while in AndEngine the atlas builder later moves
		// it to the place it finds.
		return TiledTextureRegion.create(pBuildableBitmapTextureAtlas, 0, 0, size[0], size[1], pTileColumns, pTileRows);
	}

	private static void checkFits(final ITexture pTexture, final int pX, final int pY, final int[] pSize,
			final String pAssetPath) {
		if (pX < 0 || pY < 0 || pX + pSize[0] > pTexture.getWidth() || pY + pSize[1] > pTexture.getHeight()) {
			throw new IllegalArgumentException("Asset '" + pAssetPath + "' (" + pSize[0] + "x" + pSize[1] + " at " + pX
					+ "," + pY + ") exceeds the bounds of its " + pTexture.getWidth() + "x" + pTexture.getHeight()
					+ " texture.");
		}
	}

	/** Width and height from the PNG's IHDR chunk; a missing or non-PNG asset throws IllegalArgumentException. */
	private static int[] readPngSize(final Context pContext, final String pPath) {
		try (InputStream in = pContext.getAssets().open(pPath)) {
			final DataInputStream data = new DataInputStream(in);
			final byte[] header = new byte[16];
			data.readFully(header);
			// Only PNG is accepted here, while AndEngine decodes any format that BitmapFactory
			// reads, such as JPEG.
			final boolean png = (header[0] & 0xFF) == 0x89 && header[1] == 'P' && header[2] == 'N' && header[3] == 'G'
					&& header[12] == 'I' && header[13] == 'H' && header[14] == 'D' && header[15] == 'R';
			if (!png) {
				throw new IllegalArgumentException("Asset '" + pPath + "' is not a PNG.");
			}
			return new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading asset '" + pPath + "'.", e);
		}
	}
}
