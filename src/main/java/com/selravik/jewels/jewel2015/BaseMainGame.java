/*
 * Game activity on BaseGame that installs its own layout, attaches the engine renderer to that
 * layout's render surface, and keeps the ad container so its visibility can be switched through
 * UtilLib's handlerDoWork; the remaining overrides only delegate to the superclass.
 */
package com.selravik.jewels.jewel2015;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import base.libs.andengine.BaseGame;

import mylibsutil.myinterface.IHandler;
import mylibsutil.util.UtilLib;

import org.andengine.opengl.view.RenderSurfaceView;

public class BaseMainGame extends BaseGame {
	public LinearLayout layoutAds;

	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		// The layout must be set before findViewById can return the surface view.
		this.setContentView(R.layout.activity);
		mRenderSurfaceView = (RenderSurfaceView) findViewById(R.id.rendersurfaceAndengine);
		mRenderSurfaceView.setRenderer(mEngine, this);
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		layoutAds=(LinearLayout) findViewById(R.id.layoutAds);
	};

	public void setVisiableAds(final int visiableAdmob){
		UtilLib.getInstance().handlerDoWork(new IHandler() {
			
			@Override
			public void doWork() {
				// Hides first, so any value other than View.VISIBLE, INVISIBLE included, leaves
				// the container GONE.
				layoutAds.setVisibility(View.GONE);
				if(visiableAdmob==View.VISIBLE){
					layoutAds.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	@Override
	public void iniConfigScreen() {
		super.iniConfigScreen();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

}
