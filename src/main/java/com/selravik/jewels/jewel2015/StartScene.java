/*
 * Builds and runs the game's start menu: a main menu, a mode-selection panel and a timed-mode
 * level grid. Each of these is a full-screen transparent rectangle under one root rectangle, and
 * each slides in from the left and out to the right. loadResource (run from onDoBackGround)
 * creates the panels and loads textures and fonts. attach (run from onCompleted) creates the
 * sprites from those regions and registers them for touch, so it must come after loading. Taps
 * reach onClick, where a navigation button slides the current panel out, and an IClose callback
 * then shows the next panel or starts a game. The shared isClickButton flag ignores further
 * navigation taps until a slide-in finishes.
 */
package com.selravik.jewels.jewel2015;

import android.graphics.Typeface;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.selravik.jewels.jewel2015.base.BaseAnimatedSprite;
import com.selravik.jewels.jewel2015.base.BaseItemLevel;
import com.selravik.jewels.jewel2015.base.BaseSprite;
import com.selravik.jewels.jewel2015.database.DataItemLevel;
import com.selravik.jewels.jewel2015.database.Database;
import com.selravik.jewels.jewel2015.myinterface.IButtonAnimatedSprite;
import com.selravik.jewels.jewel2015.myinterface.IButtonSprite;
import com.selravik.jewels.jewel2015.myinterface.ILoadUnLoadResource;
import com.selravik.jewels.jewel2015.object.ObjectJewelDeluxeMenu;

import java.util.ArrayList;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.UtilLib;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseBackOut;

/**
 * One object receives the background-load callbacks, the resource lifecycle calls, and touch
 * events for both plain and animated buttons.
 */
public class StartScene extends ObjectJewelDeluxeMenu implements
		IDoBackGround, ILoadUnLoadResource, IButtonSprite,
		IButtonAnimatedSprite {

	/**
	 * Every atlas made by mMainGame's loaders is added to one of these lists, so unLoadResource
	 * can release them all together; the tiled sound and music regions go into the buildable list.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	ArrayList<BuildableBitmapTextureAtlas> mListBuildableBitmapTextureAtlas;
	VertexBufferObjectManager mVertexBufferObjectManager;

	/**
	 * Vertical gap in pixels between stacked menu buttons, added after each button's height.
	 */
	float DISTANCE_BUTTON = 40;

	ITextureRegion bg;

	// TOP MENU

	BaseAnimatedSprite btn_sound, btn_music;

	ITextureRegion download, share;

	BaseSprite btn_Share, btn_Download;

	BaseSprite btnMore_SP, btnPlay_SP, btnRate_SP, btnNewMode_SP,
			btnClassic_SP, btnTime_SP;

	ITextureRegion btnMore, btnPlay, btnRate, btnNewMode, btnClassic, btnTime;

	ITextureRegion txt_Jewel;

	TiledTextureRegion sound, music;

	TiledTextureRegion button;

	Sprite txt_Jewel_SP;

	// MENU

	Rectangle mRectangle_Menu, mRectangle_Main, mRectangle_Selection,
			mRectangle_PhaBang, mRectangle_CoDien, mRectangle_ThoiGian;

	// MENU COMMUNITY

	ITextureRegion btn_Menu, btn_Pause, btn_ChoiMoi, btn_Back;

	ITextureRegion txt_Choi, txt_CoDien, txt_ThemXu, txt_ThoiGian,
			txt_ThoiGian2, txt_QuaTang, txt_NhiemVu;

	BaseSprite btn_BackSelection_SP, btn_BackTime_SP;

	int FONT_SIZE = 50;
	Font mFont, mFontDefault;
	ITextureRegion item, item_lock;
	ITextureRegion star;

	/**
	 * Level cells of the timed mode, indexed [row][column] and filled by attach_ThoiGian.
	 */
	BaseItemLevel mListItemLevel[][];

	public StartScene(MainGame mMainGame) {
		super(mMainGame);

		// Starts unlocked so the first navigation tap is accepted.
		isClickButton = false;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();
		mListBuildableBitmapTextureAtlas = new ArrayList<BuildableBitmapTextureAtlas>();
	}

	@Override
	public void onDoBackGround(boolean isCancelled) {
		// Only loads data; sprites are built later in onCompleted, so no sprite reads a region
		// before it exists.
		loadResource();
	}

	@Override
	public void onCompleted() {
		attach();

	}

	@Override
	public void loadResource() {

		// Root of the whole menu, attached straight to the scene; every panel and the title are
		// its children.
		mRectangle_Main = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT, mVertexBufferObjectManager);
		mMainGame.mainScene.attachChild(mRectangle_Main);
		mRectangle_Main.setColor(Color.TRANSPARENT);

		// The main menu panel is the only one that starts on screen at x 0.
		mRectangle_Menu = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT, mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangle_Menu);
		mRectangle_Menu.setColor(Color.TRANSPARENT);

		// The other panels start at x = -SCREENWIDTH, fully off the left edge, until a show_* call
		// slides them in.
		mRectangle_Selection = new Rectangle(-ConfigScreen.SCREENWIDTH, 0,
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT,
				mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangle_Selection);
		mRectangle_Selection.setColor(Color.TRANSPARENT);

		mRectangle_CoDien = new Rectangle(-ConfigScreen.SCREENWIDTH, 0,
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT,
				mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangle_CoDien);
		mRectangle_CoDien.setColor(Color.TRANSPARENT);

		mRectangle_PhaBang = new Rectangle(-ConfigScreen.SCREENWIDTH, 0,
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT,
				mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangle_PhaBang);
		mRectangle_PhaBang.setColor(Color.TRANSPARENT);

		mRectangle_ThoiGian = new Rectangle(-ConfigScreen.SCREENWIDTH, 0,
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT,
				mVertexBufferObjectManager);
		mRectangle_Main.attachChild(mRectangle_ThoiGian);
		mRectangle_ThoiGian.setColor(Color.TRANSPARENT);

		// LOAD NOI DUNG

		txt_Jewel = mMainGame.loadTextureRegion("text/", "txt_Jewel.png", 720,
				301, mListBitmapTextureAtlas);

		btn_Back = mMainGame.loadTextureRegion("button/", "btn_Back.png", 187,
				109, mListBitmapTextureAtlas);

		txt_ThoiGian2 = mMainGame.loadTextureRegion("text/",
				"txt_ThoiGian2.png", 408, 101, mListBitmapTextureAtlas);

		sound = mMainGame.loadTiledTextureRegion("button/", "sound.png", 212,
				106, 2, 1, mListBuildableBitmapTextureAtlas);
		music = mMainGame.loadTiledTextureRegion("button/", "music.png", 212,
				106, 2, 1, mListBuildableBitmapTextureAtlas);

		item = mMainGame.loadTextureRegion("icon/", "item.png", 139, 127,
				mListBitmapTextureAtlas);
		item_lock = mMainGame.loadTextureRegion("icon/", "item_lock.png", 139,
				127, mListBitmapTextureAtlas);
		star = mMainGame.loadTextureRegion("icon/", "icon_star.png", 35, 35,
				mListBitmapTextureAtlas);

		// FONT

		FontFactory.setAssetBasePath("font/");
		ITexture droidFontTexture = new BitmapTextureAtlas(
				mMainGame.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR);
		// Asset font at size 50 drawn into its own 256x256 atlas; it is handed to each level cell
		// in the grid.
		mFont = FontFactory.createFromAsset(mMainGame.getFontManager(),
				droidFontTexture, mMainGame.getAssets(), "VREVUE.TTF",
				FONT_SIZE, true, Color.WHITE_ARGB_PACKED_INT);
		mFont.load();

		// Bold system font in a 512x512 atlas; it is loaded here and released in unLoadResource
		// alongside mFont.
		mFontDefault = FontFactory.create(mMainGame.getFontManager(),
				mMainGame.getTextureManager(), 512, 512,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE,
				true, Color.WHITE_ARGB_PACKED_INT);
		mFontDefault.load();

		txt_ThoiGian2 = mMainGame.loadTextureRegion("text/",
				"txt_ThoiGian2.png", 400, 96, mListBitmapTextureAtlas);

		// LOAD MENU SELECTION

		download = mMainGame.loadTextureRegion("button/", "download.png", 106,
				106, mListBitmapTextureAtlas);
		share = mMainGame.loadTextureRegion("button/", "share.png", 106, 106,
				mListBitmapTextureAtlas);

		btnPlay = mMainGame.loadTextureRegion("button/", "btnPlay.png", 455,
				140, mListBitmapTextureAtlas);
		btnMore = mMainGame.loadTextureRegion("button/", "btnMore.png", 455,
				140, mListBitmapTextureAtlas);
		btnRate = mMainGame.loadTextureRegion("button/", "btnRate.png", 455,
				140, mListBitmapTextureAtlas);
		btnClassic = mMainGame.loadTextureRegion("button/", "btnClassic.png",
				455, 140, mListBitmapTextureAtlas);
		btnTime = mMainGame.loadTextureRegion("button/", "btnTime.png", 455,
				140, mListBitmapTextureAtlas);
		btnNewMode = mMainGame.loadTextureRegion("button/", "btnNewMode.png",
				455, 140, mListBitmapTextureAtlas);



	}

	public void attach() {
		// The title is centred horizontally, and its y of music height plus 50 leaves room above
		// it for the top button row.
		float pX = ConfigScreen.SCREENWIDTH / 2 - txt_Jewel.getWidth() / 2;
		float pY = music.getHeight() + 50;
		txt_Jewel_SP = new Sprite(pX, pY, txt_Jewel, mVertexBufferObjectManager);
		mRectangle_Main.attachChild(txt_Jewel_SP);

		pX = ConfigScreen.SCREENWIDTH / 2 - btnPlay.getWidth() / 2;
		// Play's bottom edge sits on the screen's middle line. With button height h: play y = H/2
		// - h, more y = H/2 + 40, rate y = H/2 + h + 80.
		pY = ConfigScreen.SCREENHEIGHT / 2 - btnPlay.getHeight();
		btnPlay_SP = new BaseSprite(pX, pY, btnPlay, mVertexBufferObjectManager);
		mRectangle_Menu.attachChild(btnPlay_SP);
		btnPlay_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnPlay_SP);

		pY = btnPlay_SP.getY() + btnPlay_SP.getHeight() + DISTANCE_BUTTON;
		btnMore_SP = new BaseSprite(pX, pY, btnMore, mVertexBufferObjectManager);
		mRectangle_Menu.attachChild(btnMore_SP);
		btnMore_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnMore_SP);

		// Steps by btnPlay_SP's height; the three buttons use regions of one size, so the spacing
		// stays even.
		pY = btnMore_SP.getY() + btnPlay_SP.getHeight() + DISTANCE_BUTTON;
		btnRate_SP = new BaseSprite(pX, pY, btnRate, mVertexBufferObjectManager);
		mRectangle_Menu.attachChild(btnRate_SP);
		btnRate_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnRate_SP);

		pX = ConfigScreen.SCREENWIDTH / 2 - btnClassic.getWidth() / 2;
		// The mode buttons start at the middle line. classic y = H/2, time y = H/2 + h + 40, new
		// mode y = H/2 + 2h + 80.
		pY = ConfigScreen.SCREENHEIGHT / 2;
		btnClassic_SP = new BaseSprite(pX, pY, btnClassic,
				mVertexBufferObjectManager);
		mRectangle_Selection.attachChild(btnClassic_SP);
		btnClassic_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnClassic_SP);

		pY = btnClassic_SP.getY() + btnClassic_SP.getHeight() + DISTANCE_BUTTON;
		btnTime_SP = new BaseSprite(pX, pY, btnTime,
				mVertexBufferObjectManager);
		mRectangle_Selection.attachChild(btnTime_SP);
		btnTime_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnTime_SP);

		pY = btnTime_SP.getY() + btnClassic_SP.getHeight() + DISTANCE_BUTTON;
		btnNewMode_SP = new BaseSprite(pX, pY, btnNewMode,
				mVertexBufferObjectManager);
		mRectangle_Selection.attachChild(btnNewMode_SP);
		btnNewMode_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btnNewMode_SP);

		pX = ConfigScreen.SCREENWIDTH / 2 - btn_Back.getWidth() / 2;
		pY = ConfigScreen.SCREENHEIGHT - btn_Back.getHeight() - 10;
		// Each back sprite gets its own copy of the back region rather than sharing btn_Back with
		// the timed panel's back button.
		btn_BackSelection_SP = new BaseSprite(pX, pY,
				btn_Back.deepCopy(), mVertexBufferObjectManager);
		mRectangle_Selection.attachChild(btn_BackSelection_SP);
		btn_BackSelection_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btn_BackSelection_SP);

		// Order left to right: music, sound, a 20-pixel gap centred on SCREENWIDTH/2, share,
		// download, all in the title sprite's local coordinates.
		float DISTANCE_BUTTON_TOP = 20;
		// ATTACH BUTTON SOUND MUSIC
		pX = ConfigScreen.SCREENWIDTH / 2 - sound.getWidth()
				- DISTANCE_BUTTON_TOP / 2;
		// Local y is -(sound height) - 50, the negative of the title's own y (music height + 50,
		// same size). So these buttons land at screen y 0 and fade and move with the title.
		pY = -sound.getHeight() - 50;
		btn_sound = new BaseAnimatedSprite(pX, pY, sound,
				mVertexBufferObjectManager);
		txt_Jewel_SP.attachChild(btn_sound);
		btn_sound.setmIButtonAnimatedSprite(this);
		mMainGame.mainScene.registerTouchArea(btn_sound);
		// With isClick false the tile only mirrors the stored sound setting and toggles nothing.
		changeStatusSound(btn_sound, false);

		pX = btn_sound.getX() - DISTANCE_BUTTON_TOP - sound.getWidth();
		btn_music = new BaseAnimatedSprite(pX, pY, music,
				mVertexBufferObjectManager);
		txt_Jewel_SP.attachChild(btn_music);
		btn_music.setmIButtonAnimatedSprite(this);
		mMainGame.mainScene.registerTouchArea(btn_music);
		changeStatusMusic(btn_music, false);

		pX = ConfigScreen.SCREENWIDTH / 2 + DISTANCE_BUTTON_TOP / 2;
		btn_Share = new BaseSprite(pX, pY, share, mVertexBufferObjectManager);
		btn_Share.setmIButtonSprite(this);
		txt_Jewel_SP.attachChild(btn_Share);
		mMainGame.mainScene.registerTouchArea(btn_Share);

		// sound's width is used as the step, so download sits one button width plus 20 past share.
		pX = btn_Share.getX() + DISTANCE_BUTTON_TOP + sound.getWidth();
		btn_Download = new BaseSprite(pX, pY, download,
				mVertexBufferObjectManager);
		btn_Download.setmIButtonSprite(this);
		txt_Jewel_SP.attachChild(btn_Download);
		mMainGame.mainScene.registerTouchArea(btn_Download);

		// ATTACH THOI GIAN

		attach_ThoiGian();

	}

	/**
	 * 7 x 4 = 28 cells, so the database list must hold at least 28 entries or get(level) throws
	 * IndexOutOfBoundsException.
	 */
	int TOTAL_ROW = 7, TOTAL_COLLUM = 4;

	public void attach_ThoiGian() {

		float pX = ConfigScreen.SCREENWIDTH / 2 - btn_Back.getWidth() / 2;
		float pY = ConfigScreen.SCREENHEIGHT - btn_Back.getHeight() - 20;
		btn_BackTime_SP = new BaseSprite(pX, pY,
				btn_Back.deepCopy(), mVertexBufferObjectManager);
		mRectangle_ThoiGian.attachChild(btn_BackTime_SP);
		btn_BackTime_SP.setmIButtonSprite(this);
		mMainGame.mainScene.registerTouchArea(btn_BackTime_SP);

		pX = ConfigScreen.SCREENWIDTH / 2 - txt_ThoiGian2.getWidth() / 2;
		pY = 20;
		Sprite mSprite_txt_ThoiGian = new Sprite(pX, pY, txt_ThoiGian2,
				mVertexBufferObjectManager);
		mRectangle_ThoiGian.attachChild(mSprite_txt_ThoiGian);

		// GET DATABASE

		Database mDatabase = new Database(mMainGame);
		// The database is opened, read once and closed before any cell is built; the cells get
		// DataItemLevel objects, not the open database.
		mDatabase.openDatabase();
		ArrayList<DataItemLevel> mListDataItemLevels = mDatabase
				.getListItemLevel();
		mDatabase.closeDatabase();

		float WITH_ITEM = item.getWidth() + 20;
		float HEIGH_ITEM = item.getHeight() + 20;

		// Top-left corner of the grid inside the timed panel.
		float pX_Start = 50, pY_Start = 135;

		ITextureRegion tmpITextureRegion;

		mListItemLevel = new BaseItemLevel[TOTAL_ROW][TOTAL_COLLUM];

		int level = 0;

		// level counts row-major, i * 4 + j. For example i = 1, j = 2 gives level 6 at x = 50 +
		// 2*(itemWidth + 20), y = 135 + (itemHeight + 20).
		for (int i = 0; i < TOTAL_ROW; i++) {
			pX = pX_Start;
			for (int j = 0; j < TOTAL_COLLUM; j++) {
				// Reset for every cell so all cells of a row share the row's y; only pY_Start
				// moves down, once per row.
				pY = pY_Start;
				DataItemLevel mDataItemLevel = mListDataItemLevels.get(level);
				// A lock value of 0 shows the locked image; any other value shows the normal one.
				if (mDataItemLevel.getLock() == 0) {
					tmpITextureRegion = item_lock;
				} else {
					tmpITextureRegion = item;
				}
				mListItemLevel[i][j] = new BaseItemLevel(mMainGame, pX, pY,
						tmpITextureRegion, star, mFont, mDataItemLevel,
						mVertexBufferObjectManager);
				mRectangle_ThoiGian.attachChild(mListItemLevel[i][j]);
				// Only cells with lock == 1 get a touch area, so locked cells are drawn but ignore
				// taps.
				if (mDataItemLevel.getLock() == 1) {
					mMainGame.mainScene.registerTouchArea(mListItemLevel[i][j]);
				}
				pX += WITH_ITEM;
				level++;
			}
			pY_Start += HEIGH_ITEM;
		}

	}

	/**
	 * Set by navigation taps and cleared only when a show_* slide-in finishes, so a second tap
	 * mid-animation cannot start another transition.
	 */
	boolean isClickButton = false;

	public void show_thoigian() {
		// Resetting the start position first makes the slide begin off the left edge wherever the
		// panel was last left.
		mRectangle_ThoiGian.setPosition(-ConfigScreen.SCREENWIDTH, 0);
		float pDuration = 0.5f;

		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration,
				-ConfigScreen.SCREENWIDTH, 0, EaseBackOut.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// The panel is now fully in view, so taps are accepted again.
				isClickButton = false;
			}
		};

		mRectangle_ThoiGian.registerEntityModifier(mMoveXModifier);
	}

	// INTERFACE

	IClose mIClose_ThoiGian = new IClose() {

		@Override
		public void onClose() {
			// Runs after the selection panel finishes sliding out, so the grid enters only once
			// the screen is clear.
			show_thoigian();
		}
	};

	public void hide_thoigian() {
		// Slides from 0 to +SCREENWIDTH with EaseBackIn; show_* slides come from -SCREENWIDTH with
		// EaseBackOut.
		mRectangle_ThoiGian.setPosition(0, 0);
		float pDuration = 0.5f;

		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration, 0,
				ConfigScreen.SCREENWIDTH, EaseBackIn.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// The title fades back in together with the selection panel's slide-in, which
				// later clears isClickButton.
				show_hide_txtJewel(0f, 1f);
				show_selection();
			}
		};
		mRectangle_ThoiGian.registerEntityModifier(mMoveXModifier);
	}

	// CO DIEN

	IClose mIClose_CoDien = new IClose() {

		@Override
		public void onClose() {
			// Starts the classic mode with 0 as the second argument; it runs only after the
			// selection panel has left.
			mMainGame.nextPlayGame(Config.CLASSIC, 0);
		}
	};

	// PHA BANG

	IClose mIClose_PhaBang = new IClose() {

		@Override
		public void onClose() {
			mMainGame.nextPlayGame(Config.NEWMODE, 0);
		}

	};

	public void show_menu() {
		// show_menu sets mMainGame.isBack to true and hide_menu sets it to false.
		mMainGame.isBack = true;

		mRectangle_Menu.setPosition(-ConfigScreen.SCREENWIDTH, 0);
		float pDuration = 0.5f;

		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration,
				-ConfigScreen.SCREENWIDTH, 0, EaseBackOut.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				isClickButton = false;
			}
		};

		mRectangle_Menu.registerEntityModifier(mMoveXModifier);
	}

	public void hide_menu(final IClose mIClose) {
		mMainGame.isBack = false;
		mRectangle_Menu.setPosition(0, 0);
		float pDuration = 0.5f;

		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration, 0,
				ConfigScreen.SCREENWIDTH, EaseBackIn.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// A null callback is allowed and just leaves the panel off screen.
				if (mIClose != null) {
					mIClose.onClose();
				}
			}

		};

		mRectangle_Menu.registerEntityModifier(mMoveXModifier);
	}

	// SELECTION

	IClose mIClose_ChonChoiLuon = new IClose() {

		@Override
		public void onClose() {
			show_selection();
		}
	};

	IClose mIClose_ButtonBack = new IClose() {

		@Override
		public void onClose() {
			show_menu();
		}
	};

	public void show_selection() {
		mRectangle_Selection.setPosition(-ConfigScreen.SCREENWIDTH, 0);
		float pDuration = 0.5f;

		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration,
				-ConfigScreen.SCREENWIDTH, 0, EaseBackOut.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				isClickButton = false;
			}
		};

		mRectangle_Selection.registerEntityModifier(mMoveXModifier);
	}

	/**
	 * isHideText fades the title out too, used when leaving for a game or the level grid; back to
	 * the menu keeps it.
	 */
	public void hide_selection(final IClose mIClose, boolean isHideText) {
		mRectangle_Selection.setPosition(0, 0);
		float pDuration = 0.5f;

		MoveXModifier mMoveXModifier = new MoveXModifier(pDuration, 0,
				ConfigScreen.SCREENWIDTH, EaseBackIn.getInstance()) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				if (mIClose != null) {
					mIClose.onClose();
				}
			}

		};

		mRectangle_Selection.registerEntityModifier(mMoveXModifier);

		if (isHideText) {
			// The fade is registered right after the slide, so both run during the same half
			// second.
			show_hide_txtJewel(1f, 0f);
		}
	}

	public void show_hide_txtJewel(float start, float end) {
		float pDuration = 0.5f;
		float pX = ConfigScreen.SCREENWIDTH / 2 - txt_Jewel.getWidth() / 2;
		float pY = music.getHeight() + 50;
		// Puts the title back at its layout position, because a finished fade-out parks it at x
		// 5000.
		txt_Jewel_SP.setPosition(pX, pY);
		AlphaModifier mAlphaModifier = new AlphaModifier(pDuration, start, end) {

			@Override
			protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
				super.onManagedUpdate(pSecondsElapsed, pItem);
				// Copies the title's current alpha onto each child every frame, so the attached
				// top buttons fade with it.
				for (int i = 0; i < txt_Jewel_SP.getChildCount(); i++) {
					txt_Jewel_SP.getChildByIndex(i).setAlpha(
							txt_Jewel_SP.getAlpha());
				}

			}

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// once fully faded out, move the title off screen
				if (end == 0) {
					txt_Jewel_SP.setX(5000);
				}
			}
		};
		txt_Jewel_SP.registerEntityModifier(mAlphaModifier);
	}

	@Override
	public void unLoadResource() {
		for (BitmapTextureAtlas mBAtlas : mListBitmapTextureAtlas) {
			// Releases every atlas collected during loading; clearing the lists afterwards keeps a
			// later load from mixing old atlases with new ones.
			mBAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
		for (BuildableBitmapTextureAtlas mBBAtlas : mListBuildableBitmapTextureAtlas) {
			mBBAtlas.unload();
		}
		mListBuildableBitmapTextureAtlas.clear();
		mFont.unload();
		mFontDefault.unload();
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		// Every plain button plays the click sound on press, whatever onClick later decides.
		mMainGame.getmManagerSound().click_button();
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {
		// While a transition runs every plain button is ignored, including share, rate and more.
		if (isClickButton == false) {
			if (mSprite == btn_BackSelection_SP) {
				hide_selection(mIClose_ButtonBack, false);
				isClickButton = true;
			} else if (mSprite == btn_BackTime_SP) {
				hide_thoigian();
				isClickButton = true;
			} else if (mSprite == btn_Share) {
				// Share, download, rate and more leave isClickButton unset because they start no
				// slide.
				mMainGame.showShare();
			} else if (mSprite == btn_Download) {

				mMainGame.showDownload();
			} else if (mSprite == btnPlay_SP) {
				hide_menu(mIClose_ChonChoiLuon);
				isClickButton = true;
			} else if (mSprite == btnTime_SP) {
				hide_selection(mIClose_ThoiGian, true);
				// A full-screen ad is shown only when the random index comes out as 0; the
				// slide-out runs either way.
				int isShowAds = UtilLib.getInstance().getRandomIndex(0, 2);
				if (isShowAds == 0)
					ManagerAds.getInstance(mMainGame).showFullBanner(null);
				isClickButton = true;
			} else if (mSprite == btnClassic_SP) {
				hide_selection(mIClose_CoDien, true);
				isClickButton = true;
			} else if (mSprite == btnNewMode_SP) {
				hide_selection(mIClose_PhaBang, true);
				isClickButton = true;
			} else if (mSprite == btnRate_SP) {
				mMainGame.showRate();
			} else if (mSprite == btnMore_SP) {
				mMainGame.showDownload();
			}
		}

		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

	@Override
	public AnimatedSprite onDown(AnimatedSprite mAnimatedSprite) {
		mMainGame.getmManagerSound().click_button();
		return null;
	}

	@Override
	public AnimatedSprite onUp(AnimatedSprite mAnimatedSprite) {
		return null;
	}

	@Override
	public AnimatedSprite onMove(AnimatedSprite mAnimatedSprite) {
		return null;
	}

	@Override
	public AnimatedSprite onClick(AnimatedSprite mAnimatedSprite) {
		// Only the sound and music buttons react; other animated sprites are ignored and need no
		// isClickButton check.
		if (mAnimatedSprite == btn_sound) {
			changeStatusSound(btn_sound, true);
		} else {
			if (mAnimatedSprite == btn_music) {
				changeStatusMusic(btn_music, true);
			}
		}
		return null;
	}

	@Override
	public AnimatedSprite onMoveOut(AnimatedSprite mAnimatedSprite) {
		return null;
	}

	public void changeStatusSound(AnimatedSprite mAnimatedSprite,
			boolean isClick) {
		// Tile 0 means on and tile 1 off. A click flips the stored setting and shows the tile for
		// the new state.
		if (isClick) {
			if (mMainGame.getmManagerSound().getSound()) {
				mAnimatedSprite.setCurrentTileIndex(1);
				mMainGame.getmManagerSound().setSound(false);
			} else {
				mAnimatedSprite.setCurrentTileIndex(0);
				mMainGame.getmManagerSound().setSound(true);
			}
		} else {
			if (mMainGame.getmManagerSound().getSound()) {
				mAnimatedSprite.setCurrentTileIndex(0);
			} else {
				mAnimatedSprite.setCurrentTileIndex(1);
			}
		}

	}

	public void changeStatusMusic(AnimatedSprite mAnimatedSprite,
			boolean isClick) {
		if (isClick) {
			if (mMainGame.getmManagerSound().getMusic()) {
				mAnimatedSprite.setCurrentTileIndex(1);
				mMainGame.getmManagerSound().setMusic(false);
				// Unlike sound, the music toggle also stops or starts the menu music right away to
				// match the new setting.
				mMainGame.getmManagerSound().music_menu_Stop();
			} else {
				mAnimatedSprite.setCurrentTileIndex(0);
				mMainGame.getmManagerSound().setMusic(true);
				mMainGame.getmManagerSound().music_menu_Play();
			}
		} else {
			// Sync path used at attach time, mirroring the stored music setting without changing
			// it.
			if (mMainGame.getmManagerSound().getMusic()) {
				mAnimatedSprite.setCurrentTileIndex(0);
			} else {
				mAnimatedSprite.setCurrentTileIndex(1);
			}
		}

	}

}
