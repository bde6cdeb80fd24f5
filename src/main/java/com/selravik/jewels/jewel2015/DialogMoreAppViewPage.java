/*
 * Full-screen dialog promoting other apps in a paging carousel, with yes, no and rate buttons. The
 * constructor sizes the root to the screen and the pager to 80% of the width at 1.5 times that
 * height, attaches an adapter over a built-in JSON list, and starts a self-repeating 3-second page
 * timer. Buttons act on release inside their bounds, and an optional IButtonMoreDialogClick
 * callback receives each choice.
 */
package com.selravik.jewels.jewel2015;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.IOException;
import java.io.InputStream;

import mylibsutil.myinterface.IButtonMoreDialogClick;
import mylibsutil.util.UtilActivity;
import mylibsutil.util.UtilDialog;
import mylibsutil.util.UtilLib;

import org.json.JSONArray;
import org.json.JSONException;

public class DialogMoreAppViewPage extends Dialog {
	IButtonMoreDialogClick moreDialogClick;
	int hview = 0;
	ViewPager mViewPager;
	int SCREENWIDTH = 0;
	int LAYOUT_WIDTH = 0;
	int LAYOUT_HIEGHT = 0;
	int WIDTH_VIEWPAGER = 0;
	int HIEGHT_VIEWPAGER = 0;
	Context context;

	/**
	 * Casts the context to Activity for screen size, finish and isFinishing, so an Activity must
	 * be passed.
	 */
	public DialogMoreAppViewPage(Context act) {
		super(act);
		context = act;
		UtilDialog.setBackGroundTras(this);
		setCancelable(true);
		setContentView(R.layout.dialog_moreapp);

		Button btn_yes = (Button) findViewById(R.id.btn_yes);
		Button btn_no = (Button) findViewById(R.id.btn_no);
		Button btn_rate = (Button) findViewById(R.id.btn_rate);

		handlerButton(btn_yes);
		handlerButton(btn_no);
		handlerButton(btn_rate);
		// SCREENWIDTH and LAYOUT_HIEGHT are still 0 here, so both always take the full screen
		// size.
		SCREENWIDTH = SCREENWIDTH == 0 ? UtilActivity
				.getWidthScreen((Activity) context) : SCREENWIDTH;
		LAYOUT_WIDTH = SCREENWIDTH;
		LAYOUT_HIEGHT = LAYOUT_HIEGHT == 0 ? UtilActivity
				.getHeightScreen((Activity) context) : LAYOUT_HIEGHT;
		LinearLayout layoutRoot = (LinearLayout) findViewById(R.id.layoutRoot);
		layoutRoot.getLayoutParams().width = LAYOUT_WIDTH;
		layoutRoot.getLayoutParams().height = LAYOUT_HIEGHT;

		// Divides before multiplying: a 1080 px screen gives 108*8 = 864 wide and 864*750/500 =
		// 1296 high, and a 1085 px screen also gives 864.
		WIDTH_VIEWPAGER = LAYOUT_WIDTH / 10 * 8;
		HIEGHT_VIEWPAGER = WIDTH_VIEWPAGER * 750 / 500;

		LinearLayout layoutBottom = (LinearLayout) findViewById(R.id.layoutBottom);
		layoutBottom.getLayoutParams().width = WIDTH_VIEWPAGER;

		mViewPager = (ViewPager) findViewById(R.id.view_pager);
		mViewPager.getLayoutParams().width = WIDTH_VIEWPAGER;
		mViewPager.getLayoutParams().height = HIEGHT_VIEWPAGER;

		ItemAdapter mItemAdapter = new ItemAdapter();
		mViewPager.setAdapter(mItemAdapter);
		// Ticks start at construction; if the dialog is not showing when a tick fires, the loop
		// stops and show does not restart it.
		autoNext(3000);

	}

	/**
	 * Each call gets its own listener and rect. DOWN dims the button and records its bounds in
	 * parent coordinates, and later events test the touch point, shifted into those coordinates,
	 * against them. Leaving the bounds restores alpha and returns false, while an UP inside runs
	 * the button's action.
	 */
	public void handlerButton(final View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			private Rect rect;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				boolean result = true;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					view.setAlpha(0.7f);
					rect = new Rect(v.getLeft(), v.getTop(), v.getRight(),
							v.getBottom());
				} else {
					// move finger, it check inside or not
					if (!rect.contains(v.getLeft() + (int) event.getX(),
							v.getTop() + (int) event.getY())) {
						view.setAlpha(1.0f);
						result = false;
					}
					// finger up
					else if (event.getAction() == MotionEvent.ACTION_UP) {
						view.setAlpha(1.0f);

						switch (v.getId()) {
						// No dismisses before calling back; yes with a callback only calls it and
						// leaves the dialog open, and without one it finishes the activity; rate
						// opens this app's own detail page and keeps the dialog open.
						case R.id.btn_no:
							dismiss();
							if (moreDialogClick != null)
								moreDialogClick.onclickNo(v);
							break;
						case R.id.btn_yes:
							if (moreDialogClick != null)
								moreDialogClick.onclickYes(v);
							else {
								Activity act = (Activity) context;
								act.finish();
								dismiss();
							}

							break;
						case R.id.btn_rate:
							UtilLib.getInstance().showDetailApp(context,
									context.getPackageName());
							if (moreDialogClick != null)
								moreDialogClick.onclickRate(v);
							break;
						}
					}
				}
				return result;
			}
		});

	}

	class ItemAdapter extends PagerAdapter {
		JSONArray mArray;

		/**
		 * Builds a four-entry JSON array of names and package names from literals; only
		 * packagename is read.
		 */
		public ItemAdapter() {
			String jsonString = "[";
			jsonString += "{\"name\":\"Candy Block Puzzle\",\"packagename\":\"com.puzzlegame.blockpuzzle.puzzle1010\"},";
			jsonString += "{\"name\":\"Jewel Pop Puzzle\",\"packagename\":\"com.puzzlegame.jewelpop.jewel2017\"},";
			jsonString += "{\"name\":\"Gold Miner 2016\",\"packagename\":\"com.puzzlegame.goldminer.goldrush\"},";
			jsonString += "{\"name\":\"Candy Star Classic\",\"packagename\":\"com.puzzlegame.BlockPuzzleFree.BlockMania\"}";
			jsonString += "]";
			try {
				mArray = new JSONArray(jsonString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public int getCount() {
			return mArray.length();
		}

		@Override
		public Object instantiateItem(View collection, int position) {
			View view = View.inflate(context, R.layout.dialog_viewpagemoreapp,
					null);

			ImageView icon = (ImageView) view.findViewById(R.id.icon);
			icon.getLayoutParams().width = WIDTH_VIEWPAGER;
			icon.getLayoutParams().height = HIEGHT_VIEWPAGER;

			try {

				final String packagename = mArray.getJSONObject(position)
						.getString("packagename");
				// Position 0 maps to app1.jpg, so asset numbering is one-based.
				String path = "DialogMoreAppViewPage/app" + (position + 1)
						+ ".jpg";
				InputStream ims;
				try {
					ims = context.getAssets().open(path);
					Bitmap mBitmap = BitmapFactory.decodeStream(ims);
					ims.close();
					mBitmap = UtilLib.getInstance().getResizedBitmap(mBitmap,
							HIEGHT_VIEWPAGER, WIDTH_VIEWPAGER);
					icon.setImageBitmap(mBitmap);
				} catch (IOException e) {
					e.printStackTrace();
				}

				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						UtilLib.getInstance().showDetailApp(context,
								packagename);
					}
				});

			} catch (JSONException e) {
				// Without a packagename the page is still added, but with no click listener.
				e.printStackTrace();
			}

			((ViewPager) collection).addView(view);
			// Returning the view itself lets isViewFromObject compare by identity and destroyItem
			// remove it.
			return view;
		}

		@Override
		public void destroyItem(View collection, int position, Object view) {
			((ViewPager) collection).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void finishUpdate(ViewGroup container) {
			super.finishUpdate(container);
		}
	}

	public IButtonMoreDialogClick getMoreDialogClick() {
		return moreDialogClick;
	}

	public void setMoreDialogClick(IButtonMoreDialogClick moreDialogClick) {
		this.moreDialogClick = moreDialogClick;
	}

	/**
	 * Carousel direction kept across ticks: false steps forward, true steps back.
	 */
	boolean swap = false;

	/**
	 * With four pages the ticks go 0, 1, 2, 3, hold at 3 while flipping to back, then 3, 2, 1, 0,
	 * hold at 0 and repeat; each tick reschedules itself with the same delay.
	 */
	public void autoNext(final int delay) {
		final Handler mHandlerAuto = new Handler();
		mHandlerAuto.postDelayed(new Runnable() {

			@Override
			public void run() {
				// only while the dialog shows and its activity lives
				if (!isShowing() || ((Activity) context).isFinishing()) {
					return;
				}
				// slide forward to the last page, then back to the first
				if (mViewPager != null) {
					if (!swap) {
						if (mViewPager.getCurrentItem() + 1 < mViewPager
								.getAdapter().getCount()) {
							mViewPager.setCurrentItem(mViewPager
									.getCurrentItem() + 1);
						} else {
							swap = true;
						}
					} else {
						if (mViewPager.getCurrentItem() - 1 >= 0) {
							mViewPager.setCurrentItem(mViewPager
									.getCurrentItem() - 1);
						} else {
							swap = false;
						}

					}
				}

				autoNext(delay);
			}
		}, delay);
	}

	@Override
	public void show() {
		super.show();
	}

}
