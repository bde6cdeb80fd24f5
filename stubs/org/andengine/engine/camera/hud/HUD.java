// Stand-in for AndEngine (org.andengine): a scene laid over the camera; updated and touched before the main scene.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
	public HUD() {
		super();
	}
}
