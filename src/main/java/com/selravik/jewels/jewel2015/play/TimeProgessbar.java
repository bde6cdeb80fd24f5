/*
 * A 600 by 16 black bar on the main scene whose inner rectangle's width shows progress: the coin
 * share of the target in Classic and New mode, or the time left in Time attack. A one-second
 * repeating timer registered on the main scene counts seconds only while isRunning is true, and
 * calls endTimeAttach once when the time runs out. setmITimeProgessbar must be called before
 * startTimeAttach.
 */
package com.selravik.jewels.jewel2015.play;

import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.myinterface.ITimeProgessbar;
import com.selravik.jewels.jewel2015.object.ObjectJewelsDeluxe;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;

/**
 * The bar above the board: coins towards the target (Classic, New mode), or the
 * time left (Time attack), counted by an update handler of the main scene.
 */
public class TimeProgessbar extends ObjectJewelsDeluxe {
	static final float WIDTH = 600;
	static final float HEIGHT = 16;

	Rectangle mRectangleBg;
	Rectangle mRectangleBar;
	ITimeProgessbar mITimeProgessbar;
	TimerHandler mTimerHandler;
	int timeAttach = 0;
	int timeUsed = 0;
	boolean isRunning = false;

	public TimeProgessbar(PlayGame mainGame) {
		super(mainGame);
		mRectangleBg = new Rectangle(60, 235, WIDTH, HEIGHT, mainGame.getVertexBufferObjectManager());
		mRectangleBg.setColor(Color.BLACK);
		mRectangleBg.setZIndex(4);
		mRectangleBar = new Rectangle(0, 0, 0, HEIGHT, mainGame.getVertexBufferObjectManager());
		mRectangleBg.attachChild(mRectangleBar);
		mMainGame.getMainScene().attachChild(mRectangleBg);

		// The timer lives on the main scene, so it stops counting whenever that scene's updates
		// are ignored.
		mTimerHandler = new TimerHandler(1f, true, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				if (!isRunning) {
					return;
				}
				timeUsed++;
				// Example: with 180 seconds and 45 used, the width is 600 × 135 / 180 = 450.
				mRectangleBar.setWidth(WIDTH * (timeAttach - timeUsed) / timeAttach);
				if (timeUsed >= timeAttach) {
					// Clearing isRunning first makes endTimeAttach fire only once.
					isRunning = false;
					mITimeProgessbar.endTimeAttach();
				}
			}
		});
		mMainGame.getMainScene().registerUpdateHandler(mTimerHandler);
	}

	public void updateTimeProgessbarClassic(int coin, int coinTarget) {
		// Capped at full width: 1000 of 2000 coins gives 300, and 2500 of 2000 still gives 600.
		mRectangleBar.setWidth(WIDTH * Math.min(1f, (float) coin / coinTarget));
	}

	public void startClassicNewMode() {
		isRunning = false;
		mRectangleBar.setWidth(0);
	}

	public void startTimeAttach(int time) {
		timeAttach = time;
		timeUsed = 0;
		mRectangleBar.setWidth(WIDTH);
		// Resetting the timer makes the first tick come a full second after the start.
		mTimerHandler.reset();
		isRunning = true;
	}

	public void pauseTimeAttach() {
		isRunning = false;
	}

	public void resetTimeAttach() {
		// The bar keeps its width; only the counter and the running flag are cleared.
		isRunning = false;
		timeUsed = 0;
	}

	// seconds used
	public int getTimeAttach() {
		return timeUsed;
	}

	public void setmITimeProgessbar(ITimeProgessbar mITimeProgessbar) {
		this.mITimeProgessbar = mITimeProgessbar;
	}
}
