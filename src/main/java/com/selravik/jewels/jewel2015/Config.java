/*
 * Game constants: a 10 by 10 grid, board start offsets, padding and item count, string keys, three
 * integer codes and game-mode ids 0 to 2.
 */
package com.selravik.jewels.jewel2015;

public class Config {

	public static final float PADDING = 40f;
	public static final int XStart = 20;
	public static final int YStart = 268;
	public static final float TOTAL_ITEM = 6;
	public static final String KeyCoinClassic = "KeyCoinClassic";
	public static final String KeyLevelClassic = "KeyLevelClassic";
	public static final String KeyLevelNewMode = "KeyLevelNewMode";
	/**
	 * This field, key_color, the three codes below and DEVERLOPER are not final and can be
	 * reassigned at run time.
	 */
	public static String AMB = "sampledev";
	public static String key_color = "COLOR_BACKGROUND";
	public static final int TOTAL_COLUM = 10;
	public static final int TOTAL_ROW = 10;

	public static int XANH_CHAY = 0;
	public static int VANG_CHAY = 1;
	public static int TIM_CHAY = 2;
	public static String DEVERLOPER = "ExampleStudio";

	public final static int CLASSIC = 0;
	public final static int TIMEATTACH = 1;
	public final static int NEWMODE = 2;

}
