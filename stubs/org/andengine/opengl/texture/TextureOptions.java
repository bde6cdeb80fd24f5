// Stand-in for AndEngine (org.andengine): texture filtering options (kept only as a name).
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions();

	private TextureOptions() {
	}
}
