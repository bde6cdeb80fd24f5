/*
 * Declares two callbacks, one to show and one to close a loading-completed state.
 */
package com.selravik.jewels.jewel2015.myinterface;

public interface ILoading {
	public void showLoadingCompleted();
	public void closeLoadingCompleted();
}
