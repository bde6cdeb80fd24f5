// Stand-in for AndEngine (org.andengine): a font of a size and colour; text is measured plainly from the size.
package org.andengine.opengl.font;

import org.andengine.opengl.texture.ITexture;

public class Font {
	private static final float CHARACTER_WIDTH_RATIO = 0.6f;

	private final FontManager mFontManager;
	private final ITexture mTexture;
	private final float mSize;
	private final int mColor;

	public Font(final FontManager pFontManager, final ITexture pTexture, final float pSize, final int pColor) {
		this.mFontManager = pFontManager;
		this.mTexture = pTexture;
		this.mSize = pSize;
		this.mColor = pColor;
	}

	public ITexture getTexture() {
		return this.mTexture;
	}

	public float getLineHeight() {
		// Line height is the size here; AndEngine takes it from the typeface's metrics.
		return this.mSize;
	}

	/** Width of the widest line: 0.6 x size per character. */
	public float measureText(final CharSequence pText) {
		int widest = 0;
		for (final String line : pText.toString().split("\n", -1)) {
			widest = Math.max(widest, line.length());
		}
		return CHARACTER_WIDTH_RATIO * this.mSize * widest;
	}

	public void load() {
		this.mTexture.load();
		this.mFontManager.loadFont(this);
	}

	public void unload() {
		this.mTexture.unload();
		this.mFontManager.unloadFont(this);
	}
}
