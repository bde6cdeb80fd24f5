/*
 * Declares one callback, endTimeAttach, which takes no arguments and returns nothing.
 */
package com.selravik.jewels.jewel2015.myinterface;

public interface ITimeProgessbar {
	public void endTimeAttach();
}
