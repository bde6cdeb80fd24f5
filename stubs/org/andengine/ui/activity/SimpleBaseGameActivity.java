// Stand-in for AndEngine (org.andengine): a game activity built from onCreateResources() and onCreateScene().
package org.andengine.ui.activity;

import org.andengine.entity.scene.Scene;

public abstract class SimpleBaseGameActivity extends BaseGameActivity {
	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	/** onCreateResources(), then onCreateScene(), whose scene the engine shows. */
	@Override
	protected final void onCreateGame() {
		this.onCreateResources();
		this.mEngine.setScene(this.onCreateScene());
	}
}
