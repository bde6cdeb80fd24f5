// Stand-in for AndEngine (org.andengine): keeps the set of loaded textures.
package org.andengine.opengl.texture;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TextureManager {
	private final Set<ITexture> mTexturesLoaded = Collections.newSetFromMap(new ConcurrentHashMap<ITexture, Boolean>());

	/** Returns false when it was loaded already. */
	public boolean loadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.add(pTexture);
	}

	/** Returns false when it was not loaded. */
	public boolean unloadTexture(final ITexture pTexture) {
		return this.mTexturesLoaded.remove(pTexture);
	}

	public boolean isTextureLoaded(final ITexture pTexture) {
		return this.mTexturesLoaded.contains(pTexture);
	}
}
