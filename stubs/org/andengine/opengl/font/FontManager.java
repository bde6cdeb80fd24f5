// Stand-in for AndEngine (org.andengine): keeps the set of loaded fonts.
package org.andengine.opengl.font;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class FontManager {
	private final Set<Font> mFontsLoaded = Collections.newSetFromMap(new ConcurrentHashMap<Font, Boolean>());

	public void loadFont(final Font pFont) {
		this.mFontsLoaded.add(pFont);
	}

	public void unloadFont(final Font pFont) {
		this.mFontsLoaded.remove(pFont);
	}
}
