package com.selravik.jewels.jewel2015;

import java.util.ArrayList;

/** Level data: Classic coin targets, Time-attack targets and times, New-mode ice maps. */
public class DefineLevel {

	// Classic: coins to reach, levels 1..50
	public static int numberCoinLevelClassic[] = {
			2000, 2200, 2400, 2600, 2800, 3000, 3200, 3400, 3600, 3800,
			4000, 4200, 4400, 4600, 4800, 5000, 5200, 5400, 5600, 5800,
			6000, 6200, 6400, 6600, 6800, 7000, 7200, 7400, 7600, 7800,
			8000, 8200, 8400, 8600, 8800, 9000, 9200, 9400, 9600, 9800,
			10000, 10200, 10400, 10600, 10800, 11000, 11200, 11400, 11600, 11800 };

	// Time attack: coins to reach, levels 1..28
	public static int coinAttach[] = {
			2000, 2100, 2200, 2300, 2400, 2500, 2600,
			2700, 2800, 2900, 3000, 3100, 3200, 3300,
			3400, 3500, 3600, 3700, 3800, 3900, 4000,
			4100, 4200, 4300, 4400, 4500, 4600, 4700 };

	// Time attack: seconds to reach the coins, levels 1..28
	public static int timeAttach[] = {
			180, 180, 180, 210, 210, 210, 240,
			240, 240, 270, 270, 270, 300, 300,
			300, 330, 330, 330, 360, 360, 360,
			390, 390, 390, 420, 420, 420, 450 };

	// New mode: 20 maps of 10 x 10, 1 = ice
	public static ArrayList<int[][]> mArrayListMode = new ArrayList<int[][]>();

	// level n covers the bottom (n + 1) / 2 rows: a checkerboard on odd levels, full rows on even ones
	public static void iniArrayListMode() {
		// Clearing first lets a repeat call rebuild the 20 maps instead of appending 20 more.
		mArrayListMode.clear();
		for (int level = 1; level <= 20; level++) {
			int mt[][] = new int[Config.TOTAL_ROW][Config.TOTAL_COLUM];
			// Levels 1 and 2 give one row. Levels 19 and 20 give ten.
			int rows = (level + 1) / 2;
			for (int i = Config.TOTAL_ROW - rows; i < Config.TOTAL_ROW; i++) {
				for (int j = 0; j < Config.TOTAL_COLUM; j++) {
					// Even levels fill every square. Odd levels keep only squares where row plus
					// column is even. E.g. level 8 covers 4 full rows: 4 * 10 = 40 ice.
					if (level % 2 == 0 || (i + j) % 2 == 0) {
						mt[i][j] = 1;
					}
				}
			}
			mArrayListMode.add(mt);
		}
	}

	// level counted from 1
	public static int[][] getMT(int level) {
		// Throws IndexOutOfBoundsException for level 0, for a level above the list size, or before
		// iniArrayListMode has run.
		return mArrayListMode.get(level - 1);
	}

	// index counted from 0
	public static int getTotalSquare(int index) {
		// Sums the 1s, i.e. counts ice. E.g. index 7 (level 8) gives 40.
		int total = 0;
		for (int[] row : mArrayListMode.get(index)) {
			for (int square : row) {
				total += square;
			}
		}
		return total;
	}
}
