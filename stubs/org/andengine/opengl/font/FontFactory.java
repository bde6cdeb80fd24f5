// Stand-in for AndEngine (org.andengine): makes fonts; an asset font file is opened (must exist) but not parsed.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.io.IOException;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public final class FontFactory {
	private static String sAssetBasePath = "";

	private FontFactory() {
	}

	/** pAssetBasePath must end with '/' or be empty. */
	public static void setAssetBasePath(final String pAssetBasePath) {
		if (pAssetBasePath.endsWith("/") || pAssetBasePath.length() == 0) {
			sAssetBasePath = pAssetBasePath;
		} else {
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be lenght zero.");
		}
	}

	public static Font create(final FontManager pFontManager, final TextureManager pTextureManager,
			final int pTextureWidth, final int pTextureHeight, final Typeface pTypeface, final float pSize,
			final boolean pAntiAlias, final int pColor) {
		// pTypeface and pAntiAlias are ignored in this stub, while AndEngine renders the glyphs
		// with them.
		final ITexture texture = new BitmapTextureAtlas(pTextureManager, pTextureWidth, pTextureHeight,
				TextureOptions.BILINEAR);
		return new Font(pFontManager, texture, pSize, pColor);
	}

	/** A missing asset throws IllegalArgumentException. */
	public static Font createFromAsset(final FontManager pFontManager, final ITexture pTexture,
			final AssetManager pAssetManager, final String pAssetPath, final float pSize, final boolean pAntiAlias,
			final int pColor) {
		final String path = sAssetBasePath + pAssetPath;
		try {
			// The asset is only opened and closed here, while AndEngine loads it as a Typeface and
			// draws its glyphs.
			pAssetManager.open(path).close();
		} catch (final IOException e) {
			throw new IllegalArgumentException("Failed loading font asset '" + path + "'.", e);
		}
		return new Font(pFontManager, pTexture, pSize, pColor);
	}
}
