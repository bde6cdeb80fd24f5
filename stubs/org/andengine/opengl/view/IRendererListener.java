// Stand-in for AndEngine (org.andengine): told when the surface is ready (here: the view is attached to a window).
package org.andengine.opengl.view;

public interface IRendererListener {
	public void onSurfaceCreated();
}
