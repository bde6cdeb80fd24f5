/*
 * Declares a paired load step and unload step, both without arguments.
 */
package com.selravik.jewels.jewel2015.myinterface;

public interface ILoadUnLoadResource {
	public void loadResource();
	public void unLoadResource();
}
