/*
 * Declares the callbacks an Item uses to report touch down, touch up and a swipe.
 */
package com.selravik.jewels.jewel2015.myinterface;

import com.selravik.jewels.jewel2015.play.Item;

public interface IMoveItem {
	void onEndMove(int i, int j, int action); 
	void onDownItem(Item itemDown);
	void onUpItem(Item itemUp);
}
