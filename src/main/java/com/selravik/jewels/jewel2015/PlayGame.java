/*
 * Runs one play session of a jewel-matching game as an AndEngine activity. It reads the game mode
 * and starting level, sets up a fixed 720x1280 portrait scene, and loads the board, time bar and
 * score header behind a loading overlay. Coins earned go through setTextCoin, which updates the
 * header and, in classic and new mode, the time bar; it also opens the level-complete dialog once
 * the target is reached. The pause, complete, win and game-over dialogs all follow one pattern:
 * show the overlay, load and build the dialog on a background task, hide the overlay, then make
 * the dialog the camera HUD. closeDialogPause, nextLevel and resetLevel restore the game HUD and
 * reset the per-level flags. Progress is kept in shared preferences, or for time attack in the
 * level database.
 */
package com.selravik.jewels.jewel2015;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import base.libs.andengine.ConfigScreen;

import com.selravik.jewels.jewel2015.base.BaseSprite;
import com.selravik.jewels.jewel2015.database.DataItemLevel;
import com.selravik.jewels.jewel2015.database.Database;
import com.selravik.jewels.jewel2015.dialog.DialogComplete;
import com.selravik.jewels.jewel2015.dialog.DialogGameOver;
import com.selravik.jewels.jewel2015.dialog.DialogPause;
import com.selravik.jewels.jewel2015.dialog.DialogWin;
import com.selravik.jewels.jewel2015.myinterface.IButtonSprite;
import com.selravik.jewels.jewel2015.myinterface.ILoading;
import com.selravik.jewels.jewel2015.myinterface.ITimeProgessbar;
import com.selravik.jewels.jewel2015.play.Background;
import com.selravik.jewels.jewel2015.play.Item;
import com.selravik.jewels.jewel2015.play.ManagerItem;
import com.selravik.jewels.jewel2015.play.ManagerResourcePlay;
import com.selravik.jewels.jewel2015.play.TimeProgessbar;
import com.selravik.jewels.jewel2015.sound.ManagerSound;
import com.selravik.jewels.jewel2015.sound.SharePref;

import dg.admob.AdmobAds;
import dg.facebook.FacebookAds;

import java.util.Timer;
import java.util.TimerTask;

import mylibsutil.myinterface.IDoBackGround;
import mylibsutil.util.UtilLib;

import org.andengine.engine.Engine;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.color.Color;

/**
 * Implements ITimeProgessbar so the time bar can call endTimeAttach when a time-attack countdown
 * runs out; most fields below are per-level state that nextLevel and resetLevel reset.
 */
public class PlayGame extends BaseMainGame implements ITimeProgessbar {

    /**
     * Point size of the one font created in onCreateScene, which every header text shares.
     */
    int FONT_SIZE = 30;

    ManagerResourcePlay mManagerResourcePlay;

    StartScene mStartScene;
    LoadingPlay mLoading;

    public ManagerSound mManagerSound;

    /**
     * Static, so the mode set by the last launch stays in place for the whole process; ini,
     * addItemInfo, setTextTarget and the dialog code all branch on it.
     */
    public static int TYPE_GAME = -1;
    public Font mFont;

    ManagerItem mManagerItem;
    Background mBackground;
    BaseSprite mPause;
    Sprite mSpriteIconCoinCurrent;
    Rectangle mRectangleTop;
    TimeProgessbar mTimeProgessbar;
    /**
     * One-based level number; it stays -1 until ini reads it, and it is used as index level - 1
     * into the DefineLevel tables.
     */
    public int level = -1;
    int totalLevel = 0;
    int coinCurrent = 0;
    /**
     * Coin target of the current level, set by setTextTarget; setTextCoin compares the running
     * total against it.
     */
    int coinTarger = 0;
    /**
     * Set once the target is reached; finish checks it so that a completed classic level does not
     * bank its coin total.
     */
    public boolean isCompleteLevel = false;
    /**
     * Gate shared by the pause button and the back key: false until the level intro animation
     * ends, cleared when a pause dialog opens, and set again by closeDialogPause.
     */
    boolean isClickButtonPause = false;
    float padding = 5;
    Text mTextCoin;
    Text mTextLevel;
    Text mTextTarget;
    AnimatedSprite jewelTarget;
    Sprite mSpriteTextNextLevel = null;
    AnimatedSprite mNumber1 = null;
    AnimatedSprite mNumber2 = null;

    //Dialog
    DialogPause mDialogPause = null;
    boolean isShowDialogPause = true;

    DialogComplete mDialogComplete = null;
    /**
     * The complete and game-over flags start true and are cleared when their dialog opens, so
     * repeated triggers open it only once; nextLevel and resetLevel set them true again.
     */
    boolean isShowDialogComplete = true;

    DialogWin mDialogWin = null;
    boolean isShowDialogWin = true;

    DialogGameOver mDialogGameOver = null;
    boolean isShowDialogGameOver = true;

    // --------------------
    // CLASS BASE
    // --------------------
    @Override
    protected void onCreate(Bundle pSavedInstanceState) {

        super.onCreate(pSavedInstanceState);

        Bundle mBundle = getIntent().getExtras();

        if (mBundle != null) {
            // The mode comes from the launching intent; with no extras the activity finishes
            // instead.
            TYPE_GAME = mBundle.getInt("typegame");
        } else {
            finish();
        }


        // --------------------
        // ADDS
        // --------------------
        FacebookAds.getInstance().setMyAdViewAdListener(new FacebookAds.MyAdViewAdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onError() {
                // If the first banner network reports an error, an AdMob banner is placed into the
                // same layout instead.
                AdmobAds.getInstance().addAdView_For_LayoutView(PlayGame.this, layoutAds, AppConst.KEY_ADMOB_BANNER, true);
            }

            @Override
            public void onAdClicked() {

            }
        });
        FacebookAds.getInstance().addAdView_For_LayoutView(this, layoutAds, "YOUR_FACEBOOK_PLACEMENT_ID");


        // ini receives the same bundle, because time attack reads its level from it.
        ini(mBundle);

        // Resets the static touch flag on Item, which would otherwise keep its value from an
        // earlier session because statics outlive the activity.
        Item.isTouchItem = false;

    }

    /**
     * Sets the level count and starting level for the mode. Classic resumes its level and banked
     * coins from preferences (defaults 1 and 0), time attack takes the level from the intent's
     * "level" extra, and new mode resumes its level from preferences. Any other mode leaves level
     * at -1 and totalLevel at 0.
     */
    public void ini(Bundle mBundle) {
        SharePref mSharePref = new SharePref(this);
        if (TYPE_GAME == Config.CLASSIC) {
            totalLevel = 50;
            level = mSharePref.getInt(Config.KeyLevelClassic, 1);
            coinCurrent = mSharePref.getInt(Config.KeyCoinClassic, 0);
        } else if (TYPE_GAME == Config.TIMEATTACH) {
            totalLevel = 28;
            level = mBundle.getInt("level");
        } else if (TYPE_GAME == Config.NEWMODE) {
            totalLevel = 20;
            level = mSharePref.getInt(Config.KeyLevelNewMode, 1);

            // -------------------
            // tao mang truoc
            // -------------------
            DefineLevel.iniArrayListMode();
        }

    }

    @Override
    public void iniConfigScreen() {
        super.iniConfigScreen();

        ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
        // Every coordinate in this class, for example the pause button at 294, 1020, is in this
        // fixed 720 by 1280 portrait space.
        ConfigScreen.SCREENWIDTH = 720;
        ConfigScreen.SCREENHEIGHT = 1280;
        ConfigScreen.mRatioResolutionPolicy = null;

        Log.e("", "iniConfigScreen");
    }

    @Override
    protected Scene onCreateScene() {
        super.onCreateScene();

        // Touches bind to the entity that got ACTION_DOWN and are tested front to back, so the
        // topmost sprite gets a touch first.
        mainScene.setTouchAreaBindingOnActionDownEnabled(true);
        mainScene.setOnAreaTouchTraversalFrontToBack();

        // Sound is created here rather than in onCreate, which is why onPause and onResume check
        // it for null.
        mManagerSound = new ManagerSound();
        mManagerSound.load(this.getEngine(), this);
        mManagerSound.music_Play();


        // RES
        mManagerResourcePlay = new ManagerResourcePlay(this);

        mLoading = new LoadingPlay(this);


        // ----------------
        // TAO TEXT
        // ----------------
        FontFactory.setAssetBasePath("font/");
        // The 256x256 bilinear atlas holds the glyphs of the 30-point font; load must run before
        // any Text in addItemInfo uses the font.
        final ITexture droidFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        mFont = FontFactory.createFromAsset(this.getFontManager(), droidFontTexture, this.getAssets(), "VREVUE.TTF", FONT_SIZE, true, -1);
        mFont.load();


        // -----------------
        // SHOW START
        // -----------------
        showStart();

        return mainScene;
    }

    // ---------------
    // GETTER SETTER
    // ---------------
    public Engine getEngie() {
        return mEngine;
    }

    // ---------------
    // SHOW START
    // ---------------
    public void showStart() {
        // The background is created first. The heavy setup (resources, time bar, board, header,
        // pause button) runs on a background task only after the loading overlay has fully
        // appeared. The board's opening animation starts only after the overlay has closed.
        mBackground = new Background(this);

        ILoading mILoading_StartScene = new ILoading() {

            @Override
            public void showLoadingCompleted() {

                IDoBackGround mIDoBackGround = new IDoBackGround() {

                    @Override
                    public void onDoBackGround(boolean isCancelled) {
                        // Cleared because this task builds a fresh level.
                        isCompleteLevel = false;

                        mManagerResourcePlay.loadResource(TYPE_GAME);

                        mTimeProgessbar = new TimeProgessbar(PlayGame.this);
                        mTimeProgessbar.setmITimeProgessbar(PlayGame.this);

                        mManagerItem = new ManagerItem(PlayGame.this);
                        mManagerItem.setmManagerResourcePlay(mManagerResourcePlay);
                        mManagerItem.loadResource();
                        mManagerItem.addMatrixStart();

                        // A transparent full-screen rectangle at z-index 4 is the parent of every
                        // header element; addItemInfo lays out against its width, so it must exist
                        // before that call.
                        mRectangleTop = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, PlayGame.this.mVertexBufferObjectManager);
                        mRectangleTop.setColor(Color.TRANSPARENT);
                        mRectangleTop.setZIndex(4);
                        mainScene.attachChild(mRectangleTop);

                        // ---------------
                        // ADD ITEM INFO
                        // ---------------
                        addItemInfo();

                        addButtonPause();
                        // attachChild does not reorder by z-index, so the scene is sorted after
                        // the header (4) and the pause button (10) are attached.
                        mainScene.sortChildren();
                    }

                    @Override
                    public void onCompleted() {
                        mLoading.hideLoading(true);
                    }
                };

                UtilLib.getInstance().doBackGround(mIDoBackGround);

            }

            @Override
            public void closeLoadingCompleted() {
                // Runs after the overlay has closed, so the board's start animation is visible.
                mManagerItem.animatioStart();
            }
        };

        // The listener is set before showLoading, so its callbacks are in place when the overlay
        // finishes showing and closing.
        mLoading.setmILoading(mILoading_StartScene);
        mLoading.showLoading(false);
    }

    // ----------------
    // ADD BUTTON
    // ----------------
    public void addButtonPause() {
        // On the pause button, only onDown and onClick act: the press sound plays on touch down
        // and the dialog opens on click.
        mPause = new BaseSprite(294, 1020, mManagerResourcePlay.getmButtonPauseTTR(), mVertexBufferObjectManager);
        mPause.setmIButtonSprite(new IButtonSprite() {

            @Override
            public Sprite onUp(Sprite mSprite) {
                return null;
            }

            @Override
            public Sprite onMoveOut(Sprite mSprite) {
                return null;
            }

            @Override
            public Sprite onMove(Sprite mSprite) {
                return null;
            }

            @Override
            public Sprite onDown(Sprite mSprite) {
                mManagerSound.click_button();
                return null;
            }

            @Override
            public Sprite onClick(Sprite mSprite) {
                // Opens at most one pause dialog: the flag is cleared here and set again only by
                // closeDialogPause or at the end of the level intro.
                if (isClickButtonPause) {
                    createDialogPause();
                    isClickButtonPause = false;
                }
                return null;
            }
        });
        mPause.setZIndex(10);
        mainScene.attachChild(mPause);
        mainScene.registerTouchArea(mPause);
    }

    // -------------------
    // ADD TITLE
    // -------------------
    public void addItemInfo() {
        // ----------------
        // ADD TITLE TYPE GAME
        // ----------------
        ITextureRegion mITextureRegionTMP = null;
        // Only these three modes have a title image.
        if (TYPE_GAME == Config.CLASSIC) {
            mITextureRegionTMP = mManagerResourcePlay.getmTextClassic();
        } else if (TYPE_GAME == Config.TIMEATTACH) {
            mITextureRegionTMP = mManagerResourcePlay.getmTextTimeAttach();
        } else if (TYPE_GAME == Config.NEWMODE) {
            mITextureRegionTMP = mManagerResourcePlay.getmTextNewMode();
        }

        // Centres the title in the rectangle: with the 720-wide rectangle and a 200-wide image, pX
        // = 360 - 100 = 260.
        float pX = mRectangleTop.getWidth() / 2 - mITextureRegionTMP.getWidth() / 2;
        float pY = 13;
        Sprite mSpriteTitleTypeGame = new Sprite(pX, pY, mITextureRegionTMP, mVertexBufferObjectManager);
        mRectangleTop.attachChild(mSpriteTitleTypeGame);


        // -------------------
        // ADD ICON COIN
        // -------------------
        mSpriteIconCoinCurrent = new Sprite(0, 125, mManagerResourcePlay.getmIconCoinTTR(), mVertexBufferObjectManager);
        // Scaling does not change getWidth or getHeight, so the layout below uses the icon's
        // unscaled size.
        mSpriteIconCoinCurrent.setScale(0.7f);
        mRectangleTop.attachChild(mSpriteIconCoinCurrent);


        // -------------------
        // ADD COIN
        // -------------------
        pX = mSpriteIconCoinCurrent.getX() + mSpriteIconCoinCurrent.getWidth() + padding;
        pY = 0;
        mTextCoin = new Text(pX, pY, mFont, "0", 10, mVertexBufferObjectManager);
        // The text is created first so that its height is known, then centred vertically on the
        // icon.
        pY = mSpriteIconCoinCurrent.getY() + mSpriteIconCoinCurrent.getHeight() / 2 - mTextCoin.getHeight() / 2;
        mTextCoin.setY(pY);
        mRectangleTop.attachChild(mTextCoin);

        // -------------------
        // ADD LEVEL
        // -------------------
        pY = mSpriteIconCoinCurrent.getY();
        mTextLevel = new Text(pX, pY, mFont, "Level " + level + "/" + totalLevel, 10, mVertexBufferObjectManager);
        setTextLevel(level);
        mRectangleTop.attachChild(mTextLevel);


        // ------------------
        // ADD JEWEL NEXT
        // ------------------
        pY = mTextLevel.getY() + mTextLevel.getHeight() * 1.2f;
        pX = mRectangleTop.getWidth() - mManagerResourcePlay.getmJewelTargetTTR().getWidth() - padding;
        jewelTarget = new AnimatedSprite(pX, pY, mManagerResourcePlay.getmJewelTargetTTR(), mVertexBufferObjectManager);
        // Frames advance every 100 ms.
        jewelTarget.animate(100);
        mRectangleTop.attachChild(jewelTarget);

        //---------- set text next
        mTextTarget = new Text(pX, pY, mFont, "100000", 10, mVertexBufferObjectManager);
        pY = jewelTarget.getY() + jewelTarget.getHeight() / 2 - mTextTarget.getHeight() / 2;
        mTextTarget.setPosition(pX, pY);
        setTextTarget(level);
        mRectangleTop.attachChild(mTextTarget);

    }

    // -------------------
    // GETTER SETTER
    // -------------------
    public void setTextCoin(int coin) {
        coinCurrent = coinCurrent + coin;
        mTextCoin.setText("" + coinCurrent);

        // A new pulse starts only when none is running, so quick successive gains do not stack
        // modifiers. The pulse grows to 1.3 over 0.3 s and shrinks back over 0.3 s.
        if (mTextCoin.getEntityModifierCount() == 0) {
            ScaleModifier mScaleModifierOut = new ScaleModifier(0.3f, 1, 1.3f);
            ScaleModifier mScaleModifierIn = new ScaleModifier(0.3f, 1.3f, 1.0f);
            SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mScaleModifierOut, mScaleModifierIn);
            mTextCoin.registerEntityModifier(mSequenceEntityModifier);
        }

        // isCompleteLevel is set on every call at or above the target, but the dialog opens only
        // once because createDialogCompleted clears isShowDialogComplete.
        if (coinCurrent >= coinTarger) {
            Log.e("", "Hoàn thành level");
            isCompleteLevel = true;
            if (isShowDialogComplete) {
                createDialogCompleted();
            }
        }


        // ----------------
        // RUN TIME PROGESSBAR
        // ----------------
        if (TYPE_GAME == Config.CLASSIC || TYPE_GAME == Config.NEWMODE) {
            // In classic and new mode the bar follows coin progress toward the target; time attack
            // uses the countdown started in animationTextStart instead.
            mTimeProgessbar.updateTimeProgessbarClassic(coinCurrent, coinTarger);
        }

    }

    /**
     * Right-aligns the level text: x = 720 - text width - 5.
     */
    public void setTextLevel(int level) {
        mTextLevel.setText("Level " + level + "/" + totalLevel);
        float pX = mRectangleTop.getWidth() - mTextLevel.getWidth() - padding;
        mTextLevel.setX(pX);
    }

    /**
     * Reads the target for the one-based level at index level - 1 of the mode's table. It then
     * right-aligns the number just left of the jewel: x = jewel x - text width - 5.
     */
    public void setTextTarget(int level) {
        if (TYPE_GAME == Config.CLASSIC) {
            coinTarger = DefineLevel.numberCoinLevelClassic[level - 1];
        } else if (TYPE_GAME == Config.TIMEATTACH) {
            coinTarger = DefineLevel.coinAttach[level - 1];
        } else if (TYPE_GAME == Config.NEWMODE) {
            coinTarger = DefineLevel.getTotalSquare(level - 1);
        }
        mTextTarget.setText("" + coinTarger);
        float pX = jewelTarget.getX() - mTextTarget.getWidth() - padding;
        mTextTarget.setX(pX);
    }

    // ---------------
    // ANIMATION TEXT
    // ---------------
    public void animationTextStart() {

        if (mSpriteTextNextLevel == null) {
            mSpriteTextNextLevel = new Sprite(0, 0, mManagerResourcePlay.getmTextNextLevel(), mVertexBufferObjectManager);
            // The digits start at x 410 inside the banner and are centred vertically on it; the
            // second digit sits one tile width to the right.
            float pX = 410;
            float pY = mSpriteTextNextLevel.getHeight() / 2 - mManagerResourcePlay.getmNumber().getHeight() / 2;
            mNumber1 = new AnimatedSprite(pX, pY, mManagerResourcePlay.getmNumber(), mVertexBufferObjectManager);
            mNumber2 = new AnimatedSprite(pX + mManagerResourcePlay.getmNumber().getWidth(), pY, mManagerResourcePlay.getmNumber(), mVertexBufferObjectManager);
            mNumber1.setCurrentTileIndex(0);
            mNumber2.setCurrentTileIndex(0);

            mNumber1.setScale(1.5f);
            mNumber2.setScale(1.5f);

            mSpriteTextNextLevel.attachChild(mNumber1);
            mSpriteTextNextLevel.attachChild(mNumber2);
            mRectangleTop.attachChild(mSpriteTextNextLevel);
        }

        // show the level number as one or two digit tiles
        if (level < 10) {
            mNumber1.setCurrentTileIndex(level);
            mNumber2.setAlpha(0);
        } else {
            // Example: level 12 shows tiles 1 and 2, while level 7 above shows tile 7 and hides
            // the second digit.
            mNumber1.setCurrentTileIndex(level / 10);
            mNumber2.setAlpha(1);
            mNumber2.setCurrentTileIndex(level % 10);
        }


        // Starts fully below the screen; with a 200-high banner, y = 1280 + 200 = 1480.
        mSpriteTextNextLevel.setPosition(0, ConfigScreen.SCREENHEIGHT + mSpriteTextNextLevel.getHeight());

        // Centre stop: for that banner, 640 - 100 = 540, reached in 0.3 s while fading in.
        float pToY = ConfigScreen.SCREENHEIGHT / 2 - mSpriteTextNextLevel.getHeight() / 2;
        MoveYModifier mYModifierIn = new MoveYModifier(0.3f, mSpriteTextNextLevel.getY(), pToY);
        AlphaModifier mAlphaModifierIn = new AlphaModifier(0.3f, 0.0f, 1.0f);
        ParallelEntityModifier mParallelEntityModifierIn = new ParallelEntityModifier(mYModifierIn, mAlphaModifierIn);
        DelayModifier mDelayModifier = new DelayModifier(1);

        AlphaModifier mAlphaModifierOut = new AlphaModifier(0.3f, 1.0f, 0.0f);
        // The exit moves the banner to -height, just past the top edge, while it fades out over
        // 0.3 s.
        MoveYModifier mYModifierOut = new MoveYModifier(0.3f, pToY, -mSpriteTextNextLevel.getHeight()) {
            @Override
            protected void onModifierFinished(IEntity pItem) {
                super.onModifierFinished(pItem);

                // Once the banner has left, the board runs checkEatAllMatrix, and then the mode's
                // progress tracking starts.
                mManagerItem.checkEatAllMatrix();

                if (TYPE_GAME == Config.CLASSIC || TYPE_GAME == Config.NEWMODE) {
                    mTimeProgessbar.updateTimeProgessbarClassic(coinCurrent, coinTarger);
                    // setTextCoin(0) re-checks the target, so a classic level entered with banked
                    // coins at or above it completes right away.
                    setTextCoin(0);
                } else if (TYPE_GAME == Config.TIMEATTACH) {
                    // Time attack starts its countdown from the per-level table at index level -
                    // 1.
                    int time = DefineLevel.timeAttach[level - 1];
                    mTimeProgessbar.startTimeAttach(time);
                }

                // Pause is allowed only from here on, so it cannot open during the intro.
                isClickButtonPause = true;
            }
        };
        ParallelEntityModifier mParallelEntityModifierOut = new ParallelEntityModifier(mYModifierOut, mAlphaModifierOut);

        SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(mParallelEntityModifierIn, mDelayModifier, mParallelEntityModifierOut);


        mSpriteTextNextLevel.registerEntityModifier(mSequenceEntityModifier);
    }

    /**
     * Freezes updates of the main scene, then builds the pause dialog behind the loading overlay
     * and shows it as the camera HUD; closeDialogPause undoes both the HUD swap and the freeze.
     */
    public void createDialogPause() {
        isShowDialogPause = false;
        mainScene.setIgnoreUpdate(true);
        mDialogPause = new DialogPause(this);

        mDialogPause.setTouchAreaBindingOnActionDownEnabled(true);
        mDialogPause.setOnAreaTouchTraversalFrontToBack();


        ILoading mILoadingPlayScene = new ILoading() {

            @Override
            public void showLoadingCompleted() {

                IDoBackGround mIDoBackGround = new IDoBackGround() {

                    @Override
                    public void onDoBackGround(boolean isCancelled) {
                        // Dialog resources are loaded and its items added on the background task
                        // while the overlay is up.
                        mDialogPause.loadResource();
                        mDialogPause.addItem();
                    }

                    @Override
                    public void onCompleted() {
                        mLoading.hideLoading(false);
                    }
                };
                UtilLib.getInstance().doBackGround(mIDoBackGround);

            }

            @Override
            public void closeLoadingCompleted() {
                // The dialog replaces the game HUD on the camera, so touches go to the dialog
                // until the game HUD is restored.
                getmCamera().setHUD(mDialogPause);
                mDialogPause.show();
            }
        };
        mLoading.setmILoading(mILoadingPlayScene);
        mLoading.showLoading(false);
    }

    /**
     * Restores the game HUD and resumes main-scene updates; setting isClickButtonPause again lets
     * the pause button and the back key open a new dialog.
     */
    public void closeDialogPause() {
        getmCamera().setHUD(getmHud());
        mDialogPause = null;
        isShowDialogPause = true;
        isClickButtonPause = true;
        mainScene.setIgnoreUpdate(false);
    }

    /**
     * Plays the win sound and stores progress for the mode. After the last level it shows the win
     * dialog; otherwise it shows the complete dialog.
     */
    public void createDialogCompleted() {

        isShowDialogComplete = false;
        mManagerSound.win_Play();

        // Progress is stored only once the time bar exists; when it does not, the complete dialog
        // is shown without saving.
        if (mTimeProgessbar != null) {
            SharePref mSharePref = new SharePref(this);
            if (TYPE_GAME == Config.CLASSIC) {
                // level + 1 >= totalLevel + 1 holds only on the last level. At classic level 50 of
                // 50, 50 is kept in preferences and the win dialog opens; at level 49, 50 is saved
                // and the code continues below.
                if (level + 1 >= totalLevel + 1) {
                    mSharePref.set(Config.KeyLevelClassic, level);
                    // The banked coin total is set to 0 in both branches, so the next level starts
                    // from none.
                    mSharePref.set(Config.KeyCoinClassic, 0);
                    createDialogWin();
                    return;
                } else {
                    mSharePref.set(Config.KeyLevelClassic, level + 1);
                    mSharePref.set(Config.KeyCoinClassic, 0);
                }
            } else if (TYPE_GAME == Config.TIMEATTACH) {
                // Time attack first stops the countdown, then saves with the time read from the
                // bar, which the database turns into a star count.
                mTimeProgessbar.pauseTimeAttach();
                saveData(mTimeProgessbar.getTimeAttach());

                // Level 28 of 28 goes to the win dialog; earlier levels fall through to the
                // complete dialog.
                if (level + 1 > totalLevel) {
                    createDialogWin();
                    return;
                }

            } else if (TYPE_GAME == Config.NEWMODE) {
                // New mode uses the same last-level test, with 20 levels.
                if (level + 1 >= totalLevel + 1) {
                    mSharePref.set(Config.KeyLevelNewMode, level);
                    createDialogWin();
                    return;
                } else {
                    mSharePref.set(Config.KeyLevelNewMode, level + 1);
                }
            }
        }

        mDialogComplete = new DialogComplete(this);

        mDialogComplete.setTouchAreaBindingOnActionDownEnabled(true);
        mDialogComplete.setOnAreaTouchTraversalFrontToBack();


        ILoading mILoadingPlayScene = new ILoading() {

            @Override
            public void showLoadingCompleted() {
                IDoBackGround mIDoBackGround = new IDoBackGround() {

                    @Override
                    public void onDoBackGround(boolean isCancelled) {
                        mDialogComplete.loadResource();
                        mDialogComplete.addItem();
                    }

                    @Override
                    public void onCompleted() {
                        mLoading.hideLoading(false);
                    }
                };
                UtilLib.getInstance().doBackGround(mIDoBackGround);

            }

            @Override
            public void closeLoadingCompleted() {
                getmCamera().setHUD(mDialogComplete);

                // The complete dialog is shown 800 ms after it becomes the HUD, and a full-screen
                // ad 1000 ms after that. Timer tasks run on a background thread, so the ad call is
                // posted with runOnUiThread.
                final int timeDelayBanner = 800;
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mDialogComplete.show();

                        new Timer().schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ManagerAds.getInstance(PlayGame.this).showFullBanner(null);
                                    }
                                });

                            }
                        }, 1000);
                    }
                }, timeDelayBanner);
            }
        };
        mLoading.setmILoading(mILoadingPlayScene);
        mLoading.showLoading(false);

    }

    /**
     * Uses the same loading-overlay pattern as the other dialogs; isShowDialogWin is cleared here
     * and is not set again anywhere in this class.
     */
    public void createDialogWin() {
        isShowDialogWin = false;
        mDialogWin = new DialogWin(this);

        mDialogWin.setTouchAreaBindingOnActionDownEnabled(true);
        mDialogWin.setOnAreaTouchTraversalFrontToBack();


        ILoading mILoadingPlayScene = new ILoading() {

            @Override
            public void showLoadingCompleted() {

                IDoBackGround mIDoBackGround = new IDoBackGround() {

                    @Override
                    public void onDoBackGround(boolean isCancelled) {
                        mDialogWin.loadResource();
                        mDialogWin.addItem();
                    }

                    @Override
                    public void onCompleted() {
                        mLoading.hideLoading(false);
                    }
                };
                UtilLib.getInstance().doBackGround(mIDoBackGround);

            }

            @Override
            public void closeLoadingCompleted() {
                getmCamera().setHUD(mDialogWin);
                mDialogWin.show();

                // The full-screen ad is posted to the UI thread one second after the win dialog
                // appears.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ManagerAds.getInstance(PlayGame.this).showFullBanner(null);
                            }
                        });

                    }
                }, 1000);

            }
        };
        mLoading.setmILoading(mILoadingPlayScene);
        mLoading.showLoading(false);

    }

    /**
     * Opens the level database and raises the level's stored star count when the given time earns
     * more. It then writes a row for level + 1 with 0 stars. Example: with 1 star stored and 2
     * earned, the row becomes (level, 2, 1); earning 1 again leaves it unchanged.
     */
    public void saveData(int time) {
        Database mDatabase = new Database(this);
        mDatabase.openDatabase();

        DataItemLevel mDataItemLevel = mDatabase.getDataItemLevelByLevel(level);

        // Star count for this level and the given time, as worked out by the database.
        int newStar = mDatabase.getStarByLevel(level, time);

        Log.e("", "newStar = " + newStar);

        DataItemLevel mDataItemLevel1 = null;
        if (newStar > mDataItemLevel.getStar()) {

            mDataItemLevel1 = new DataItemLevel(level, newStar, 1);

            mDatabase.updateItemLevel(mDataItemLevel1);
        }

        mDataItemLevel1 = new DataItemLevel(level + 1, 0, 1);
        mDatabase.updateItemLevel(mDataItemLevel1);

        // The database is opened and closed within this one call.
        mDatabase.closeDatabase();

    }

    /**
     * Plays the game-over sound and shows the game-over dialog behind the loading overlay.
     * isShowDialogGameOver stays false until nextLevel or resetLevel, so endTimeAttach opens the
     * dialog only once per level.
     */
    public void createDialogGameOver() {
        mManagerSound.gameover_play();
        isShowDialogGameOver = false;
        mDialogGameOver = new DialogGameOver(this);

        mDialogGameOver.setTouchAreaBindingOnActionDownEnabled(true);
        mDialogGameOver.setOnAreaTouchTraversalFrontToBack();


        ILoading mILoadingPlayScene = new ILoading() {

            @Override
            public void showLoadingCompleted() {

                IDoBackGround mIDoBackGround = new IDoBackGround() {

                    @Override
                    public void onDoBackGround(boolean isCancelled) {
                        mDialogGameOver.loadResource();
                        mDialogGameOver.addItem();
                    }

                    @Override
                    public void onCompleted() {
                        mLoading.hideLoading(false);
                    }
                };
                UtilLib.getInstance().doBackGround(mIDoBackGround);

            }

            @Override
            public void closeLoadingCompleted() {
                getmCamera().setHUD(mDialogGameOver);
                mDialogGameOver.show();
            }
        };
        mLoading.setmILoading(mILoadingPlayScene);
        mLoading.showLoading(false);

    }

    /**
     * Moves to the following level. It restores the game HUD and scene updates, clears the
     * per-level flags and the coin total, and refreshes the header texts and target. It then
     * resets the countdown and rebuilds the board with its start animation.
     */
    public void nextLevel() {
        level++;
        getmCamera().setHUD(getmHud());
        mainScene.setIgnoreUpdate(false);
        isShowDialogPause = true;
        isShowDialogComplete = true;
        isShowDialogGameOver = true;
        isCompleteLevel = false;
        coinCurrent = 0;
        setTextCoin(0);
        setTextLevel(level);
        setTextTarget(level);
        mTimeProgessbar.resetTimeAttach();
        mManagerItem.resetMatrix();
        mManagerItem.addMatrixStart();
        mManagerItem.animatioStart();
    }

    /**
     * Replays the current level with the same flag resets as nextLevel; classic restarts from the
     * coins banked in preferences, and the other modes start from 0. Example: in classic with 340
     * banked coins, coinCurrent is set to 0 and then 340 is added, so the header shows 340.
     */
    public void resetLevel() {
        getmCamera().setHUD(getmHud());
        mainScene.setIgnoreUpdate(false);
        isShowDialogPause = true;
        isShowDialogComplete = true;
        isShowDialogGameOver = true;
        isCompleteLevel = false;
        coinCurrent = 0;

        if (TYPE_GAME == Config.CLASSIC || TYPE_GAME == Config.NEWMODE) {
            // Classic and new mode restart the coin-driven bar; time attack resets its countdown
            // instead.
            mTimeProgessbar.startClassicNewMode();
            if (TYPE_GAME == Config.CLASSIC) {
                SharePref mSharePref = new SharePref(this);
                int coinTmp = mSharePref.getInt(Config.KeyCoinClassic, 0);
                setTextCoin(coinTmp);
            }
        } else if (TYPE_GAME == Config.TIMEATTACH) {
            mTimeProgessbar.resetTimeAttach();
            setTextCoin(0);
        }
        mManagerItem.resetMatrix();
        mManagerItem.addMatrixStart();
        mManagerItem.animatioStart();
    }

    @Override
    public void endTimeAttach() {
        if (isShowDialogGameOver) {
            createDialogGameOver();
        }
    }

    @Override
    public void onBackPressed() {
        if (isClickButtonPause) {
            createDialogPause();
            isClickButtonPause = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // mManagerSound stays null until onCreateScene runs, so music is stopped or resumed only
        // once it exists.
        if (mManagerSound != null) {
            mManagerSound.music_Stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mManagerSound != null) {
            mManagerSound.music_Play();
        }
    }

    /**
     * Guards finish against re-entry from its own nested call below.
     */
    boolean isFinish = false;

    /**
     * In classic, the coin total of an unfinished level is banked so that ini and resetLevel can
     * resume it; the menu activity is then started.
     */
    @Override
    public void finish() {

        if (!isFinish) {
            isFinish = true;

            if (TYPE_GAME == Config.CLASSIC && !isCompleteLevel) {
                SharePref mSharePref = new SharePref(this);
                mSharePref.set(Config.KeyCoinClassic, coinCurrent);
            }


            Intent mIntent = new Intent(this, MainGame.class);
            startActivity(mIntent);
            // This nested call finds isFinish already true and goes straight to super.finish.
            finish();
        }
        super.finish();
    }
    // -------------------
    // END EVENT
    // -------------------

    // ------------------------
    // GETTER SETTER
    // ------------------------

    public void setmStartScene(StartScene mStartScene) {
        this.mStartScene = mStartScene;
    }

    public Font getmFont() {
        return mFont;
    }

    public void setmFont(Font mFont) {
        this.mFont = mFont;
    }

    public int getTYPE_GAME() {
        return TYPE_GAME;
    }

    public void setTYPE_GAME(int tYPE_GAME) {
        TYPE_GAME = tYPE_GAME;
    }

    public Sprite getmSpriteIconCoinCurrent() {
        return mSpriteIconCoinCurrent;
    }

    public void setmSpriteIconCoinCurrent(Sprite mSpriteIconCoinCurrent) {
        this.mSpriteIconCoinCurrent = mSpriteIconCoinCurrent;
    }

    /**
     * Centre of the coin icon in the header rectangle's coordinates, which match scene coordinates
     * because the rectangle sits at 0,0. The 0.7 scale is applied about the icon's centre, so this
     * point does not move.
     */
    public float getPxCenterIconCoin() {
        return mSpriteIconCoinCurrent.getX() + mSpriteIconCoinCurrent.getWidth() / 2;
    }

    public float getPyCenterIconCoin() {
        return mSpriteIconCoinCurrent.getY() + mSpriteIconCoinCurrent.getHeight() / 2;
    }

    public Rectangle getmRectangleTop() {
        return mRectangleTop;
    }

    public void setmRectangleTop(Rectangle mRectangleTop) {
        this.mRectangleTop = mRectangleTop;
    }

    public ManagerSound getmManagerSound() {
        return mManagerSound;
    }

    public void setmManagerSound(ManagerSound mManagerSound) {
        this.mManagerSound = mManagerSound;
    }

}
