// Stand-in for AndEngine (org.andengine): something run on every engine or entity update.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
