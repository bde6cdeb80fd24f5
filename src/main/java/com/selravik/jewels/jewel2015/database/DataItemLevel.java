/*
 * Holds one level's number, earned star count and lock flag for the level grid; values are set
 * only by the constructor.
 */
package com.selravik.jewels.jewel2015.database;

public class DataItemLevel {
	int level;
	int star;
	int lock;

	public DataItemLevel(int level, int star, int lock) {
		this.level = level;
		this.star = star;
		this.lock = lock;
	}

	public int getLevel() {
		return level;
	}

	public int getStar() {
		return star;
	}

	public int getLock() {
		return lock;
	}
}
