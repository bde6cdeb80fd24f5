/*
 * Holds the jewel board as a grid of Item objects, loads their textures, builds three stacked
 * rectangles (ice, items, effects) and runs the whole move cycle. A drag reported through
 * onEndMove goes to swapItem, which animates the swap; when the second move ends, checkEat runs,
 * and a match goes to deleteListItem. That method grows the match through bomb and thunder items
 * and removes it; after the last delete animation, moveDownItem compacts each column and addItem
 * refills the empty cells. When the last new item lands, checkEatAllMatrix places pending special
 * icons and either feeds the next match back into deleteListItem or ends the cascade by resetting
 * the counters and setting Item.isTouchItem to true. matrixItem is the shared state every step
 * rewrites, keeping each Item's i and j equal to its cell, while point1/point2, indexCombo and
 * countTxtEffect carry state across the cascade.
 */
package com.selravik.jewels.jewel2015.play;

import android.graphics.Point;
import android.util.Log;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.selravik.jewels.jewel2015.Config;
import com.selravik.jewels.jewel2015.DefineLevel;
import com.selravik.jewels.jewel2015.PlayGame;
import com.selravik.jewels.jewel2015.myinterface.IMoveItem;
import com.selravik.jewels.jewel2015.object.ObjectJewelsDeluxe;

import java.util.ArrayList;

import mylibsutil.util.UtilLib;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.JumpModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * Quản lý bàn cờ, quét điểm, move item...
 * 
 */
public class ManagerItem extends ObjectJewelsDeluxe implements IMoveItem {

	/**
	 * Direction codes passed as action to onEndMove and swapItem; up means the row above (i - 1)
	 * and down means the row below (i + 1).
	 */
	public static final int MOVE_DOWN = 2;
	public static final int MOVE_LEFT = 0;
	public static final int MOVE_RIGHT = 1;
	public static final int MOVE_UP = 3;

	/**
	 * Must run before loadResource: it creates the empty lists, allocates both grids at TOTAL_ROW
	 * by TOTAL_COLUM and attaches three transparent rectangles of the same size at the board
	 * origin, so children of all three share one local frame.
	 */
	public ManagerItem(PlayGame pBase) {
		super(pBase);
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();

		mListITextureRegions = new ArrayList<ITextureRegion>();
		matrixItem = new Item[Config.TOTAL_ROW][Config.TOTAL_COLUM];
		matrixItemBang = new Item[Config.TOTAL_ROW][Config.TOTAL_COLUM];

		// Width and height are both the screen width less padding, so the board is square and each
		// cell is that side divided by TOTAL_COLUM.
		mRectangleItem = new Rectangle(Config.XStart, Config.YStart,
				ConfigScreen.SCREENWIDTH - Config.PADDING, ConfigScreen.SCREENWIDTH - Config.PADDING,
				mVertexBufferObjectManager);
		mRectangleItem.setColor(Color.TRANSPARENT);
		// The z-index values 1, 2 and 3 rank the ice layer below the items and the items below the
		// effects.
		mRectangleItem.setZIndex(2);
		mRectangleIce = new Rectangle(mRectangleItem.getX(),
				mRectangleItem.getY(), mRectangleItem.getWidth(),
				mRectangleItem.getHeight(), mVertexBufferObjectManager);
		mRectangleIce.setColor(Color.TRANSPARENT);
		mRectangleIce.setZIndex(1);
		mRectangleEffect = new Rectangle(mRectangleItem.getX(),
				mRectangleItem.getY(), mRectangleItem.getWidth(),
				mRectangleItem.getHeight(), mVertexBufferObjectManager);
		mRectangleEffect.setColor(Color.TRANSPARENT);
		mRectangleEffect.setZIndex(3);
		mMainGame.getMainScene().attachChild(mRectangleIce);
		mMainGame.getMainScene().attachChild(mRectangleItem);
		mMainGame.getMainScene().attachChild(mRectangleEffect);

	}

	// animation select Item
	public void animationSelect(final Sprite mSprite) {
		// Pulses the selection frame with no end: 0.4 s down to 80 % scale, then 0.4 s back,
		// repeated by the loop with no count.
		ScaleModifier mScaleModifier1 = new ScaleModifier(0.4f, 1.0f, 0.8f);
		ScaleModifier mScaleModifier2 = new ScaleModifier(0.4f, 0.8f, 1.0f);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mScaleModifier1, mScaleModifier2);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mSequenceEntityModifier);
		mSprite.registerEntityModifier(mLoopEntityModifier);
	}

	// load resource, texture....
	public void loadResource() {

		// Loads one 110x110 region per jewel kind, starting from item1.png; the list index becomes
		// the item id, so the id picked in addMatrixStart and addItem maps straight to its
		// texture.
		for (int i = 0; i < Config.TOTAL_ITEM; i++) {
			ITextureRegion mItemTTR = mMainGame.loadTextureRegion("item/",
					"item" + (i + 1) + ".png", 110, 110, mListBitmapTextureAtlas);
			mListITextureRegions.add(mItemTTR);
		}

		// khởi tạo figure select
		float pWH_Item = (ConfigScreen.SCREENWIDTH - Config.PADDING) / Config.TOTAL_COLUM;
		// Cell size, e.g. a 640-unit board with 8 columns gives 80-unit squares; the selection
		// sprite is one cell, so it covers any item it is attached to at 0,0.
		mSpriteSelect = new Sprite(0, 0, pWH_Item, pWH_Item,
				mManagerResourcePlay.getmSelectTTR(), mVertexBufferObjectManager);
		animationSelect(mSpriteSelect);

		// khởi tạo figure hiệu ứng sáng chung ở đầu màn chơi
		float pW = mRectangleItem.getWidth();
		// Height keeps the texture's aspect ratio at board width, e.g. a 200x100 texture on a
		// 600-wide board gives 300.
		float pH = pW * mManagerResourcePlay.getmEffectLight().getHeight()
				/ mManagerResourcePlay.getmEffectLight().getWidth();
		effects_light = new Sprite(0, 0, pW, pH,
				mManagerResourcePlay.getmEffectLight(),
				mVertexBufferObjectManager);
		// Starts invisible and at zero scale; only the looping animation from
		// animationEffectsLight makes it appear.
		effects_light.setAlpha(0.0f);
		effects_light.setScale(0);
		mRectangleItem.attachChild(effects_light);
		animationEffectsLight();

	}

	// animation Effects sáng chung
	public void animationEffectsLight() {
		// Builds a fade-in stage (1 s spin while alpha goes to 0.2 and scale to 1.2) followed by
		// two more spins, then a matching fade-out stage.
		RotationModifier mRotationModifier = new RotationModifier(1.0f, 0,
				360.0f);
		AlphaModifier mAlphaModifier = new AlphaModifier(1.0f, 0.0f, 0.2f);
		ScaleModifier mScaleModifier = new ScaleModifier(1.0f, 0f, 1.2f);
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mRotationModifier, mAlphaModifier, mScaleModifier);

		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mRotationModifier, 2);

		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mParallelEntityModifier, mLoopEntityModifier);

		// ============================================

		DelayModifier mDelayModifier = new DelayModifier(15.0f);

		RotationModifier mRotationModifier2 = new RotationModifier(1.0f, 0,
				360.0f);
		AlphaModifier mAlphaModifier2 = new AlphaModifier(1.0f, 0.2f, 0.0f);
		ScaleModifier mScaleModifier2 = new ScaleModifier(1.0f, 1.2f, 0.0f);
		ParallelEntityModifier mParallelEntityModifier2 = new ParallelEntityModifier(
				mRotationModifier2, mAlphaModifier2, mScaleModifier2);

		LoopEntityModifier mLoopEntityModifier2 = new LoopEntityModifier(
				mRotationModifier2, 2);
		SequenceEntityModifier mSequenceEntityModifier2 = new SequenceEntityModifier(
				mParallelEntityModifier2, mLoopEntityModifier2);

		// ============================================
		SequenceEntityModifier mSequenceEntityModifierA = new SequenceEntityModifier(
				mDelayModifier.deepCopy(), mSequenceEntityModifier
						.deepCopy(), mSequenceEntityModifier2.deepCopy());
		// The endless cycle is a 15 s wait, the fade-in spins, then the fade-out spins; the
		// sequence is built from deep copies of each stage.
		LoopEntityModifier mLoopEntityModifierA = new LoopEntityModifier(
				mSequenceEntityModifierA);

		effects_light.registerEntityModifier(mLoopEntityModifierA);
	}

	// thêm ngẫu nhiên item vào bàn cờ lúc bắt đầu
	public void addMatrixStart() {
		// matrixBang stays null outside NEWMODE, which skips every ice cell below; in NEWMODE,
		// DefineLevel.getMT gives a grid where 1 marks an ice cell.
		int[][] matrixBang = null;
		if (mMainGame.getTYPE_GAME() == Config.NEWMODE) {
			matrixBang = DefineLevel.getMT(mMainGame.level);
		}

		// tinh toán kích thước item
		float pWH_Item = (ConfigScreen.SCREENWIDTH - Config.PADDING) / Config.TOTAL_COLUM;
		float pY = 0;
		// pX and pY advance by one cell per column and per row, so cell (i, j) sits at (j * size,
		// i * size) in the board rectangle's frame.
		for (int i = 0; i < Config.TOTAL_ROW; i++) {
			float pX = 0;
			for (int j = 0; j < Config.TOTAL_COLUM; j++) {

				// at ice
				if (matrixBang != null && matrixBang[i][j] == 1) {
					// Ice cells get id -1 and live in mRectangleIce; addEffectCoin clears the
					// entry when the item over that cell is removed.
					matrixItemBang[i][j] = new Item(mMainGame, -1, false,
							false, i, j, pX, pY, pWH_Item, pWH_Item,
							mManagerResourcePlay.getmIconBangTTR(),
							mVertexBufferObjectManager);
					mRectangleIce.attachChild(matrixItemBang[i][j]);
				}

				// random id item
				int id = UtilLib.getInstance().getRandomIndex(0,
						mListITextureRegions.size() - 1);
				// check icon bom
				boolean isBom = false;
				// check icon thunder
				boolean isThunder = false;
				// Both special flags are false here, so the starting board holds only plain jewels
				// with random ids.
				matrixItem[i][j] = new Item(mMainGame, id, isBom, isThunder, i,
						j, pX, pY, pWH_Item, pWH_Item,
						mListITextureRegions.get(id), mVertexBufferObjectManager);
				// Gives the item this manager as its IMoveItem, the interface whose onDownItem and
				// onEndMove below handle selection and swaps.
				matrixItem[i][j].setmIMoveItem(this);
				// đăng kí vùng touch này
				mMainGame.getMainScene().registerTouchArea(matrixItem[i][j]);
				// Starts row i at -(TOTAL_ROW - i) cells, fully above the board with rows kept in
				// order, e.g. with 8 rows, row 0 starts at -8 cells and row 7 at -1; animatioStart
				// later drops each item to i * size.
				matrixItem[i][j].setY(-1 * (Config.TOTAL_ROW - i) * pWH_Item); // cho nó bay
																	// từ trên
																	// xuống bàn
																	// cờ
				addIcon(matrixItem[i][j], isBom, isThunder); // add icon
																// bom && thunder
				mRectangleItem.attachChild(matrixItem[i][j]);

				pX += pWH_Item;
			}
			pY += pWH_Item;
		}
		Log.e("", "addMatrixStart ok");

	}

	// thêm icon vào item
	public void addIcon(Item mItem, boolean isBom, boolean isThunder) {
		// The icon is three quarters of the item width, e.g. 80 gives 60, with its height from the
		// texture ratio; when both flags are false nothing is attached and no sound plays.
		float pWICon = mItem.getWidth() / 4 * 3;
		Sprite mSprite;
		if (isBom) {
			float pHICon = pWICon
					* mManagerResourcePlay.getmIconBomTTR().getHeight()
					/ mManagerResourcePlay.getmIconBomTTR().getWidth();
			mSprite = new Sprite(0, 0, pWICon, pHICon,
					mManagerResourcePlay.getmIconBomTTR(),
					mVertexBufferObjectManager);
			// Scale 0 hides the icon until animationIcon pops it in.
			mSprite.setScale(0);

			mItem.attachChild(mSprite);
			animationIcon(mSprite);

			// effects_circle
			float pWHCircle = mItem.getWidth();
			final Sprite mSpriteCircle = new Sprite(0, 0, pWHCircle,
					pWHCircle, mManagerResourcePlay.getmGlowCircle(),
					mVertexBufferObjectManager);
			// The glow starts five times larger; animationCircle shrinks it to 1 and later removes
			// it.
			mSpriteCircle.setScale(5.0f);
			mItem.attachChild(mSpriteCircle);
			animationCircle(mSpriteCircle);

			// play sound
			mMainGame.mManagerSound.starReward_play();

		} else if (isThunder) {
			// Same steps as the bomb branch with the thunder texture; when both flags are set,
			// only the bomb branch runs.
			float pHICon = pWICon
					* mManagerResourcePlay.getmIconThunderTTR().getHeight()
					/ mManagerResourcePlay.getmIconThunderTTR().getWidth();
			mSprite = new Sprite(0, 0, pWICon, pHICon,
					mManagerResourcePlay.getmIconThunderTTR(),
					mVertexBufferObjectManager);
			mSprite.setScale(0);

			mItem.attachChild(mSprite);
			animationIcon(mSprite);

			// effects_circle
			float pWHCircle = mItem.getWidth();
			final Sprite mSpriteCircle = new Sprite(0, 0, pWHCircle,
					pWHCircle, mManagerResourcePlay.getmGlowCircle(),
					mVertexBufferObjectManager);
			mSpriteCircle.setScale(5.0f);
			mItem.attachChild(mSpriteCircle);
			animationCircle(mSpriteCircle);

			// play sound
			mMainGame.mManagerSound.starReward_play();
		}
	}

	// animation cho vòng tròn
	public void animationCircle(final Sprite mSprite) {
		// This fade is the tail of the sequence built below, and its finish removes the sprite
		// from the scene.
		final AlphaModifier mAlphaModifier = new AlphaModifier(0.5f, 1.0f, 0.0f) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mMainGame.removeEntity(mSprite);
			}
		};
		RotationModifier mRotationModifierOut = new RotationModifier(0.5f, 0,
				360);
		ParallelEntityModifier mSequenceEntityModifierOut = new ParallelEntityModifier(
				mAlphaModifier, mRotationModifierOut);

		// Over the first second the glow shrinks from 5x to 1x while the loop spins it; then come
		// 0.5 s of fading with one more turn.
		ScaleModifier mScaleModifier = new ScaleModifier(1.0f, 5.0f, 1.0f);
		RotationModifier mRotationModifier = new RotationModifier(1.0f, 0,
				720.0f);
		LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mRotationModifier, 2) {
			int dem = 0;

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				super.onModifierFinished(pModifier, pItem);
				// Counts finished inner rotations; the fade is registered again only after the
				// count passes 2.
				++dem;
				if (dem > 2) {
					mSprite.registerEntityModifier(mAlphaModifier);
				}

			}
		};
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mScaleModifier, mLoopEntityModifier);
		SequenceEntityModifier mSequenceEntityModifier2 = new SequenceEntityModifier(
				mParallelEntityModifier, mSequenceEntityModifierOut);

		mSprite.registerEntityModifier(mSequenceEntityModifier2);

	}

	// animation icon
	public void animationIcon(Sprite sprite) {
		// Pop-in is 0.2 s from 0 to 1.4 scale and 0.2 s back to 1.0, with a 0.4 s fade-in
		// alongside; the endless 0.5 s breathing loop is registered only when the pop finishes, so
		// the two scale changes never overlap.
		ScaleModifier mScaleModifier1 = new ScaleModifier(0.5f, 1.0f, 0.8f);
		ScaleModifier mScaleModifier2 = new ScaleModifier(0.5f, 0.8f, 1.0f);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mScaleModifier1, mScaleModifier2);
		final LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
				mSequenceEntityModifier);
		ScaleModifier mScaleModifierIn = new ScaleModifier(0.2f, 0.0f, 1.4f);
		ScaleModifier mScaleModifierOut = new ScaleModifier(0.2f, 1.4f, 1.0f) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				sprite.registerEntityModifier(mLoopEntityModifier);
			}
		};
		SequenceEntityModifier mSequenceEntityModifierInOut = new SequenceEntityModifier(
				mScaleModifierIn, mScaleModifierOut);

		AlphaModifier mAlphaModifier = new AlphaModifier(0.4f, 0f, 1.0f);
		ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
				mSequenceEntityModifierInOut, mAlphaModifier);

		sprite.registerEntityModifier(mParallelEntityModifier);

	}

	// Animation đc sử dụng lúc bắt đầu add item vào màn chơi
	public void animatioStart() {
		// Fires every 0.03 s and drops one item per tick, starting at the bottom row's first
		// column and moving left to right, then up a row; e.g. 64 cells take about 1.9 s to start.
		TimerHandler mTimerHandler = new TimerHandler(0.03f, true,
				new ITimerCallback() {
					int j = 0;
					int i = Config.TOTAL_ROW - 1;
					boolean isEnd = false;

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						Item mItem = matrixItem[i][j];
						// Target y is the row times the cell width, the item's resting place, read
						// before the cursor moves on.
						final float pToY = mItem.i * mItem.getWidth();
						// The cursor advances before the modifier is built, so taking the last
						// cell (row 0, last column) unregisters the handler and sets isEnd; the
						// first fall to finish after that calls animationTextStart, and clearing
						// the flag keeps it to one call.
						++j;
						if (j > Config.TOTAL_COLUM - 1) {
							j = 0;
							--i;
							if (i < 0) {
								mMainGame.getMainScene()
										.unregisterUpdateHandler(pTimerHandler);
								isEnd = true;
							}
						}

						MoveYModifier mYModifier = new MoveYModifier(0.1f,
								mItem.getY(), pToY) {
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								if (isEnd) {
									isEnd = false;
									mMainGame.animationTextStart();
								}
							}
						};
						mItem.registerEntityModifier(mYModifier);
					}
				});
		mMainGame.getMainScene().registerUpdateHandler(mTimerHandler);

	}

	// ===============================================
	// ===============IMoveItem========================
	// ===============================================

	@Override
	public void onEndMove(int i, int j, int action) {
		// Removes the selection frame from whatever item holds it and tries the swap; any
		// exception from either call is caught and dropped with no report.
		try {
			mSpriteSelect.detachSelf();
			swapItem(i, j, action);
		} catch (Exception e) {
		}
	}

	/**
	 * Moves the single shared selection sprite onto the touched item; detaching first keeps it on
	 * at most one parent.
	 */
	@Override
	public void onDownItem(Item mItem) {
		try {
			mSpriteSelect.detachSelf();
			mItem.attachChild(mSpriteSelect);
		} catch (Exception e) {
		}
	}

	/**
	 * Releasing an item needs no work here; swaps start from onEndMove.
	 */
	@Override
	public void onUpItem(Item mItem) {
	}

	// ===============================================

	// action swap 2 item
	public synchronized void swapItem(int i, int j, int action) {
		// Picks the neighbour in the given direction; an off-board move or an unknown action
		// leaves mItem2 null and nothing happens, e.g. MOVE_LEFT from column 0.
		Item mItem1 = matrixItem[i][j];
		Item mItem2 = null;
		if (action == MOVE_UP) {
			if (i - 1 > -1) {
				mItem2 = matrixItem[i - 1][j];
			}
		} else if (action == MOVE_DOWN) {
			if (i + 1 < Config.TOTAL_ROW) {
				mItem2 = matrixItem[i + 1][j];
			}
		} else if (action == MOVE_LEFT) {
			if (j - 1 > -1) {
				mItem2 = matrixItem[i][j - 1];
			}

		} else if (action == MOVE_RIGHT) {
			if (j + 1 < Config.TOTAL_COLUM) {
				mItem2 = matrixItem[i][j + 1];
			}
		}

		if (mItem2 != null) {
			animationSwapItem(mItem1, mItem2);

		}
	}

	// animation action swap 2 item
	public synchronized void animationSwapItem(Item mItem1, Item mItem2) {
		// Cleared for the length of the swap; swapItemNotEat or checkEatAllMatrix sets it back to
		// true.
		Item.isTouchItem = false;
		// lưu lại thông tin 2 item, tọa độ // vị trí của nó trong ma trận để so sánh nếu nối đc thì ko // để k thực hiện đc mà đảo ngược lại
		float pX1 = mItem1.j * mItem1.getWidth(); // sử dụng cho animation swap
													// 2 item
		float pY1 = mItem1.i * mItem1.getWidth();
		// Old grid positions are captured before setI/setJ below overwrite them.
		final int row1 = mItem1.i; // i,j trong matrix
		final int col1 = mItem1.j;

		float pX2 = mItem2.j * mItem2.getWidth();// sử dụng cho animation swap 2
													// item
		float pY2 = mItem2.i * mItem2.getWidth();
		final int row2 = mItem2.i;// i,j trong matrix
		final int col2 = mItem2.j;

		// Point x holds the row and y the column, as checkEat and swapItemNotEat read them back.
		mPoint2 = new Point(row2, col2);
		mPoint1 = new Point(row1, col1);

		// The grid is updated at once while the moves still run, so matrixItem already holds the
		// swapped state when checkEat reads it.
		mItem1.setI(row2);
		mItem1.setJ(col2);
		moveSwapItem(mItem1, pX2, pY2, null);
		matrixItem[row2][col2] = mItem1;

		// Only the second item's move gets this callback; both moves take 0.2 s and start
		// together, so checkEat runs once, after both arrive.
		IClose mClose = new IClose() {

			@Override
			public void onClose() {
				checkEat(mPoint1, mPoint2);
			}
		};
		mItem2.setI(row1);
		mItem2.setJ(col1);
		moveSwapItem(mItem2, pX1, pY1, mClose);
		matrixItem[row1][col1] = mItem2;

	}

	/**
	 * Cells that earned a bomb or thunder from a run longer than three; checkEatAllMatrix uses
	 * them after the refill and then clears them.
	 */
	Point point1, point2; // vị trí sẽ thêm icon bom/thunder khi ăn được hơn 3
							// item
	Point mPoint2 = null; // vị trí 2 item vừa swap
	Point mPoint1 = null;

	/**
	 * A 0.2 s straight move to (xEnd, yEnd); the optional callback fires on finish, and null means
	 * there is no follow-up.
	 */
	public synchronized void moveSwapItem(Item mItem, float xEnd, float yEnd,
			final IClose mIClose) {

		MoveModifier moveModifier = new MoveModifier(0.2f, mItem.getX(), xEnd,
				mItem.getY(), yEnd) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				if (mIClose != null) {
					mIClose.onClose();
				}
			}
		};
		mItem.registerEntityModifier(moveModifier);

	}

	// check thằng nào có thể ăn dc
	public synchronized void checkEat(Point mPoint1, Point mPoint2) {
		// Runs both line scans on each swapped cell and merges every run of three or more into one
		// list without duplicates.
		Item.isTouchItem = false;
		ArrayList<Item> mArrayListEated = new ArrayList<Item>();

		Item mItem = matrixItem[mPoint1.x][mPoint1.y];
		ArrayList<Item> mArrayListEatedVertical1 = checkEatVertical(mItem);
		ArrayList<Item> mArrayListEatedHorizontal1 = checkEatHorizontal(mItem);

		mItem = matrixItem[mPoint2.x][mPoint2.y];
		ArrayList<Item> mArrayListEatedVertical2 = checkEatVertical(mItem);
		ArrayList<Item> mArrayListEatedHorizontal2 = checkEatHorizontal(mItem);

		// A run of four or more marks that swap cell in point1 or point2 for a special icon; e.g.
		// a run of 4 sets point1, while a run of exactly 3 is only merged.
		if (mArrayListEatedVertical1.size() > 2) {
			if (mArrayListEatedVertical1.size() > 3) {
				point1 = mPoint1;
			}
			mArrayListEated = mergerListEat(mArrayListEated,
					mArrayListEatedVertical1);
		}
		if (mArrayListEatedHorizontal1.size() > 2) {
			if (mArrayListEatedHorizontal1.size() > 3) {
				point1 = mPoint1;
			}
			mArrayListEated = mergerListEat(mArrayListEated,
					mArrayListEatedHorizontal1);
		}

		if (mArrayListEatedVertical2.size() > 2) {
			if (mArrayListEatedVertical2.size() > 3) {
				point2 = mPoint2;
			}
			mArrayListEated = mergerListEat(mArrayListEated,
					mArrayListEatedVertical2);
		}
		if (mArrayListEatedHorizontal2.size() > 2) {
			if (mArrayListEatedHorizontal2.size() > 3) {
				point2 = mPoint2;
			}
			mArrayListEated = mergerListEat(mArrayListEated,
					mArrayListEatedHorizontal2);
		}
		// The merged list has three or more items whenever any run qualified; otherwise the swap
		// is undone.
		if (mArrayListEated.size() > 2) {
			deleteListItem(mArrayListEated);
		} else {
			swapItemNotEat();
		}

	}

	// Nếu ăn ko dc thì đổi lại, về lại vị trí cũ
	public synchronized void swapItemNotEat() {
		// Reverses the swap with the same steps as animationSwapItem: mPoint1 and mPoint2 already
		// hold the swapped cells, so their items go back, and the touch flag is set again once the
		// second move ends, without another checkEat.
		Item.isTouchItem = false;
		Item mItem1 = matrixItem[mPoint1.x][mPoint1.y];
		Item mItem2 = matrixItem[mPoint2.x][mPoint2.y];
		float pX1 = mItem1.j * mItem1.getWidth();
		float pY1 = mItem1.i * mItem1.getWidth();
		final int row1 = mItem1.i;
		final int col1 = mItem1.j;

		float pX2 = mItem2.j * mItem2.getWidth();
		float pY2 = mItem2.i * mItem2.getWidth();
		final int row2 = mItem2.i;
		final int col2 = mItem2.j;

		mPoint2 = new Point(row2, col2);
		mPoint1 = new Point(row1, col1);

		mItem1.setI(row2);
		mItem1.setJ(col2);
		moveSwapItem(mItem1, pX2, pY2, null);
		matrixItem[row2][col2] = mItem1;

		mItem2.setI(row1);
		mItem2.setJ(col1);
		moveSwapItem(mItem2, pX1, pY1, new IClose() {

			@Override
			public void onClose() {
				Item.isTouchItem = true;
			}
		});
		matrixItem[row1][col1] = mItem2;

	}

	// Kiểm tra list item có ăn dc ko, nếu ăn dc thì xóa chúng
	public synchronized void deleteListItem(ArrayList<Item> mArrayListEated) {
		// Repeats the bomb and thunder expansion until every item in the list, including items
		// those steps added, has both checked flags set; each pass can grow the list, and the
		// flags keep any item from being expanded twice.
		boolean run = true;
		while (run) {
			checkBom(mArrayListEated); // kiểm tra trong list có item bom
										// thì có chơi hết các item xung
										// quanh nó ko
			checkThunder(mArrayListEated);
			run = false;
			for (Item mItem : mArrayListEated) {
				if (!mItem.isCheckBom || !mItem.isCheckThunder) {
					run = true;
					break;
				}
			}
		}

		// Each grid cell is cleared at once, while the item stays on screen for its shrink; only
		// the last item's animation triggers moveDownItem, and if the level is already complete
		// the method returns with no refill, sounds or text.
		for (int i = 0; i < mArrayListEated.size(); i++) {
			if (mMainGame.isCompleteLevel) {
				return;
			} else {
				final Item mItem = mArrayListEated.get(i);
				// delete reference auto gc
				matrixItem[mItem.i][mItem.j] = null;

				if (i == mArrayListEated.size() - 1) {
					animationDelete(mItem, new IClose() {
						@Override
						public void onClose() {
							moveDownItem(); // move list item down và add item
											// mới
						}
					});

				} else {
					animationDelete(mItem, null);
				}
			}
		}

		// sound Combo
		if (indexCombo > 11) {
			// The combo sound index is capped at 11, so clears after the twelfth in one cascade
			// all replay sound 11.
			mMainGame.mManagerSound.combo_Play(11);
		} else {
			mMainGame.mManagerSound.combo_Play(indexCombo);
		}
		indexCombo++;

		// hiệu ứng Good && Prefect
		countTxtEffect++;
		// countTxtEffect counts the clears in the current cascade: the second shows Good and the
		// fourth Perfect, adding 100 and 500 coins outside NEWMODE; checkEatAllMatrix shows
		// Excellent when a cascade ends above 6.
		if (countTxtEffect == 2) {
			addTextGood();
			mMainGame.mManagerSound.txt_play();
			if (mMainGame.getTYPE_GAME() != Config.NEWMODE) {
				mMainGame.setTextCoin(100);
			}
		} else if (countTxtEffect == 4) {
			addTextPerfect();
			mMainGame.mManagerSound.txt_play();
			if (mMainGame.getTYPE_GAME() != Config.NEWMODE) {
				mMainGame.setTextCoin(500);
			}
		}
	}

	// hiệu ứng bom nổ / thunder khi xóa item
	public void addEffectDelete(final Item mItem) {
		// The blast is three cells wide and centred on the item, e.g. an 80 cell at x 160 gives a
		// 240-wide sprite at x 80; it plays once at 20 ms per frame and removes itself.
		if (mItem.isBom) {
			float pW = mItem.getWidth() * 3;
			float pH = mItem.getHeight() * 3;
			float pX = mItem.getX() + mItem.getWidth() / 2 - pW / 2;
			float pY = mItem.getY() + mItem.getHeight() / 2 - pH / 2;
			AnimatedSprite mAnimatedSprite = new AnimatedSprite(pX, pY, pW, pH,
					mManagerResourcePlay.getmEffectBomTTR(),
					mVertexBufferObjectManager);

			mAnimatedSprite.animate(20l, false,
					new AnimatedSprite.IAnimationListener() {
						@Override
						public void onAnimationStarted(
								AnimatedSprite pAnimatedSprite,
								int pInitialLoopCount) {

						}

						@Override
						public void onAnimationLoopFinished(
								AnimatedSprite pAnimatedSprite,
								int pRemainingLoopCount, int pInitialLoopCount) {

						}

						@Override
						public void onAnimationFrameChanged(
								AnimatedSprite pAnimatedSprite,
								int pOldFrameIndex, int pNewFrameIndex) {
						}

						@Override
						public void onAnimationFinished(
								AnimatedSprite pAnimatedSprite) {
							mMainGame.removeEntity(pAnimatedSprite);
						}
					});
			mRectangleEffect.attachChild(mAnimatedSprite);

		} else if (mItem.isThunder) {
			// addItemExistThunder sets these flags: vertical draws a full-width band across the
			// item's row and horizontal a full-height band down its column, matching the line that
			// method sweeps; with neither flag set, no effect is drawn.
			if (mItem.isVertical) {

				float pW = mRectangleEffect.getWidth();
				float pH = mItem.getHeight();
				float pX = 0;
				float pY = mItem.getY();
				AnimatedSprite mAnimatedSprite = new AnimatedSprite(pX, pY, pW,
						pH, mManagerResourcePlay.getmEffectThunderVTTR(),
						mVertexBufferObjectManager);

				mAnimatedSprite.animate(25l, 2,
						new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {

							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {

							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
								mMainGame.removeEntity(pAnimatedSprite);
							}
						});

				mRectangleEffect.attachChild(mAnimatedSprite);

			} else if (mItem.isHorizontal) {
				float pW = mItem.getWidth();
				float pH = mRectangleEffect.getHeight();
				float pX = mItem.getX();
				float pY = 0;
				AnimatedSprite mAnimatedSprite = new AnimatedSprite(pX, pY, pW,
						pH, mManagerResourcePlay.getmEffectThunderHTTR(),
						mVertexBufferObjectManager);

				mAnimatedSprite.animate(25l, 2,
						new AnimatedSprite.IAnimationListener() {
							@Override
							public void onAnimationStarted(
									AnimatedSprite pAnimatedSprite,
									int pInitialLoopCount) {

							}

							@Override
							public void onAnimationLoopFinished(
									AnimatedSprite pAnimatedSprite,
									int pRemainingLoopCount,
									int pInitialLoopCount) {

							}

							@Override
							public void onAnimationFrameChanged(
									AnimatedSprite pAnimatedSprite,
									int pOldFrameIndex, int pNewFrameIndex) {
							}

							@Override
							public void onAnimationFinished(
									AnimatedSprite pAnimatedSprite) {
								mMainGame.removeEntity(pAnimatedSprite);
							}
						});

				mRectangleEffect.attachChild(mAnimatedSprite);

			}
		}

	}

	// kiểm tra có item nào là thuder ko
	public boolean checkThunder(ArrayList<Item> mArrayListEated) {
		// Marks each unchecked item; when a thunder item's sweep adds new items, the scan restarts
		// by recursion and this loop stops, since a for-each loop cannot go on over a list changed
		// while it runs. It returns true only when no thunder added anything in this call.
		boolean run = true;
		for (Item mItem : mArrayListEated) {
			if (mItem.isCheckThunder) {
				continue;
			}
			mItem.setCheckThunder(true);
			if (mItem.isThunder && addItemExistThunder(mItem, mArrayListEated)) {
				// list đã thay đổi, kiểm tra lại từ đầu
				checkThunder(mArrayListEated);
				run = false;
				break;
			}
		}
		return run;
	}

	/**
	 * Picks the sweep from the item's own matches: a run of three in its row adds the whole row, a
	 * run of three in its column adds the whole column, and both may apply; it returns true if any
	 * item not already listed was added.
	 */
	public boolean addItemExistThunder(Item mItem,
			ArrayList<Item> mArrayListEated) {
		boolean isAdd, isAddTmp;
		isAdd = false;
		ArrayList<Item> mArrayListEatedVertical = checkEatVertical(mItem);
		ArrayList<Item> mArrayListEatedHorizontal = checkEatHorizontal(mItem);
		if (mArrayListEatedVertical.size() > 2) {
			mItem.setVertical(true);
			for (int j = 0; j < Config.TOTAL_COLUM; j++) {
				isAddTmp = addItemIntoList(matrixItem[mItem.i][j],
						mArrayListEated);
				if (!isAdd) {
					isAdd = isAddTmp;
				}
			}
		}
		if (mArrayListEatedHorizontal.size() > 2) {
			mItem.setHorizontal(true);
			for (int i = 0; i < Config.TOTAL_ROW; i++) {
				isAddTmp = addItemIntoList(matrixItem[i][mItem.j],
						mArrayListEated);
				if (!isAdd) {
					isAdd = isAddTmp;
				}
			}
		}
		return isAdd;
	}

	// kiểm tra có item nào là bom ko
	public boolean checkBom(ArrayList<Item> mArrayListEated) {
		// Index loop with the same marking as checkThunder; once a bomb adds neighbours, it
		// recurses over the grown list and returns false at once.
		boolean run = true;
		Item mItem;
		for (int i = 0; i < mArrayListEated.size(); i++) {
			mItem = mArrayListEated.get(i);
			if (mItem.isCheckBom) {
				continue;
			} else {
				mItem.setCheckBom(true);
				if (mItem.isBom && addItemExistBom(mItem, mArrayListEated)) {
					checkBom(mArrayListEated);
					return false;
				}
			}
		}
		return run;
	}

	// thêm tất cả item 9 ô cận kề nếu item này tồn tại trong list
	public boolean addItemExistBom(Item mItem, ArrayList<Item> mArrayListEated) {
		boolean isAdd, isAddTmp;
		isAdd = false;
		int i = mItem.i;
		int j = mItem.j;
		if (i - 1 > -1) {
			if (j - 1 > -1) {
				isAddTmp = addItemIntoList(matrixItem[i - 1][j - 1],
						mArrayListEated);
				if (!isAdd) {
					isAdd = isAddTmp;
				}
			}
		}

		if (i - 1 > -1) {
			isAddTmp = addItemIntoList(matrixItem[i - 1][j], mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}

		if (i - 1 > -1) {
			if (j + 1 < Config.TOTAL_COLUM) {
				isAddTmp = addItemIntoList(matrixItem[i - 1][j + 1],
						mArrayListEated);
				if (!isAdd) {
					isAdd = isAddTmp;
				}
			}
		}

		if (j - 1 > -1) {
			isAddTmp = addItemIntoList(matrixItem[i][j - 1], mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}

		}
		if (j + 1 < Config.TOTAL_COLUM) {
			isAddTmp = addItemIntoList(matrixItem[i][j + 1], mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}

		if (i + 1 < Config.TOTAL_ROW) {
			if (j - 1 > -1) {
				isAddTmp = addItemIntoList(matrixItem[i + 1][j - 1],
						mArrayListEated);
				if (!isAdd) {
					isAdd = isAddTmp;
				}
			}
		}

		if (i + 1 < Config.TOTAL_ROW) {
			isAddTmp = addItemIntoList(matrixItem[i + 1][j], mArrayListEated);
			if (!isAdd) {
				isAdd = isAddTmp;
			}
		}

		if (i + 1 < Config.TOTAL_ROW) {
			if (j + 1 < Config.TOTAL_COLUM) {
				isAddTmp = addItemIntoList(matrixItem[i + 1][j + 1],
						mArrayListEated);
				if (!isAdd) {
					isAdd = isAddTmp;
				}
			}
		}
		return isAdd;
	}

	// thêm item vào list nếu nó chưa tòn tại trong list
	public boolean addItemIntoList(Item mItem, ArrayList<Item> mArrayListEated) {
		// contains compares with equals, so an item already listed is skipped and the list stays
		// free of duplicates; the result says whether the item was added.
		boolean add = false;
		if (!mArrayListEated.contains(mItem)) {
			mArrayListEated.add(mItem);
			add = true;
		}
		return add;
	}

	/**
	 * Clears so far in the current cascade, used to pick the combo sound; reset in
	 * checkEatAllMatrix and resetMatrix.
	 */
	int indexCombo = 0;// khởi tạo combo
	int countTxtEffect = 0;// Khởi tạo text Perfect && good
	Sprite mSpriteSelect = null; // Figure select item
	/**
	 * The board-wide light sprite, rebuilt by resetMatrix after the board's children are deleted.
	 */
	Sprite effects_light = null;

	// hiêu ứng xóa item // chỉ hiệu ứng, ko xóa item
	public synchronized void animationDelete(final Item mItem,
			final IClose mIClose) {
		// Coin, score, ice and blast effects start at once; the item shrinks to 0 in 0.2 s and is
		// removed from the scene, then the optional callback runs, which for the last deleted item
		// starts the column drop.
		addEffectCoin(mItem); // thêm cục Coin bay
		addEffectDelete(mItem); // thêm effects khi bom nổ

		ScaleModifier mScaleModifier = new ScaleModifier(0.2f, 1.0f, 0.0f) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mMainGame.removeEntity(mItem);
				if (mIClose != null) {
					mIClose.onClose();
				}
			}
		};
		mItem.registerEntityModifier(mScaleModifier);
	}

	// thêm cục Coin bay
	public void addEffectCoin(Item mItem) {
		// Outside NEWMODE, each removed item adds 10 coins and sends a coin flying; in NEWMODE,
		// only an ice cell under the item scores, adding 1 and breaking the ice.
		if (mItem.isBom) {
			mMainGame.mManagerSound.bom_Play(); // bom sound
		}
		if (mItem.isThunder) {
			mMainGame.mManagerSound.thunder_Play(); // thuder sound
		}
		if (mMainGame.getTYPE_GAME() != Config.NEWMODE) {
			mMainGame.setTextCoin(10);
		} else {
			// phá bloc BANg
			if (matrixItemBang[mItem.i][mItem.j] != null) {
				mMainGame.removeEntity(matrixItemBang[mItem.i][mItem.j]);
				matrixItemBang[mItem.i][mItem.j] = null;
				mMainGame.setTextCoin(1);
				animationDeleteBang(mItem.getX(), mItem.getY(), mItem.getWidth());
				mMainGame.mManagerSound.stone_Play(); // brick sound
			}
		}

		// The start point is the item centre, shifted by the board rectangle's position and by
		// half the coin texture, so the coin sprite is centred over the cell.
		if (PlayGame.TYPE_GAME != Config.NEWMODE) {
			// tính toán tọa độ khởi tạo FigureCoin
			float pX = mRectangleItem.getX() + mItem.getX() + mItem.getWidth()
					/ 2 - mManagerResourcePlay.getmEffectCoinTTR().getWidth() / 2;
			float pY = mRectangleItem.getY() + mItem.getY() + mItem.getHeight()
					/ 2
					- mManagerResourcePlay.getmEffectCoinTTR().getHeight() / 2;
			final AnimatedSprite mAnimatedSpriteCoin = new AnimatedSprite(pX,
					pY, mManagerResourcePlay.getmEffectCoinTTR(),
					mVertexBufferObjectManager);
			mAnimatedSpriteCoin.animate(5l);
			mAnimatedSpriteCoin.setScale(2);

			// lấy tọa độ kết thúc FigureCoin
			float pToX = mMainGame.getPxCenterIconCoin()
					- mAnimatedSpriteCoin.getWidth() / 2;
			float pToY = mMainGame.getPyCenterIconCoin()
					- mAnimatedSpriteCoin.getHeight() / 2;

			// effect Coin bay tùy index item xóa
			float i = mItem.i * 0.1f;
			float j = mItem.j * 0.1f;

			// Flight time grows with position, 0.1 s per row plus 0.1 s per column, e.g. cell (2,
			// 3) takes 0.5 s and cell (0, 0) has zero duration.
			MoveModifier moveModifier = new MoveModifier(i + j,
					mAnimatedSpriteCoin.getX(), pToX,
					mAnimatedSpriteCoin.getY(), pToY) {

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mMainGame.removeEntity(mAnimatedSpriteCoin);
				}
			};
			mMainGame.getmRectangleTop().attachChild(mAnimatedSpriteCoin);
			mAnimatedSpriteCoin.registerEntityModifier(moveModifier);
		}
	}

	// xóa item băng
	public void animationDeleteBang(float pX, float pY, float pWH) {
		// Eight shards jump from the cell to a random x within 200 units either side and 300 units
		// lower, with a random jump height of 50 to 100; they fade over 1 s while spinning, and
		// each removes itself when its jump ends.
		for (int i = 0; i < 8; i++) {
			final Sprite mSprite = new Sprite(pX, pY,
					mManagerResourcePlay.getmEffect_brick(),
					mVertexBufferObjectManager);
			mRectangleEffect.attachChild(mSprite);
			float pToX = UtilLib.getInstance().getRandomIndex(((int) pX) - 200,
					((int) pX) + 200);
			float pToY = pY + 300;
			JumpModifier modifier = new JumpModifier(1, pX, pToX, pY, pToY,
					UtilLib.getInstance().getRandomIndex(50, 100)) {

				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					mMainGame.removeEntity(mSprite);
				}
			};
			AlphaModifier mAlphaModifier = new AlphaModifier(1.0f, 1.0f, 0.0f);
			RotationModifier mRotationModifier = new RotationModifier(0.4f, 0f,
					UtilLib.getInstance().getRandomIndex(-360, 360));
			LoopEntityModifier mLoopEntityModifier = new LoopEntityModifier(
					mRotationModifier);
			ParallelEntityModifier mParallelEntityModifier = new ParallelEntityModifier(
					modifier, mAlphaModifier, mLoopEntityModifier);

			mSprite.registerEntityModifier(mParallelEntityModifier);
		}
	}

	// move các item từ trên xuống đúng vị trí mà matrix[i][j] đã tính toán
	public synchronized void moveDownItem() {
		// Per column, scans bottom-up counting empty cells; every item above a gap falls by the
		// number of gaps below it, and its grid entry and row index move with it, e.g. with rows 6
		// and 7 empty, the item at row 5 goes to row 7. Afterwards, all empty cells sit at the top
		// of each column, where addItem fills them.
		for (int j = 0; j < Config.TOTAL_COLUM; j++) {
			int dem = 0;
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				if (matrixItem[i][j] == null) {
					dem++;
				} else {
					if (dem == 0) {
						continue;
					}
					moveDown(matrixItem[i][j], dem);
					matrixItem[i + dem][j] = matrixItem[i][j];
					// Only i changes; the column stays the same.
					matrixItem[i + dem][j].i = i + dem;
					matrixItem[i][j] = null;
				}
			}
		}
		addItem();
	}

	// di chuyển item xuống dem ô
	public synchronized void moveDown(Item mItem, int dem) {
		// A 0.4 s fall of dem cells from the current y, e.g. dem 2 with 80-unit cells moves it
		// down 160.
		float pToY = mItem.getY() + dem * mItem.getWidth();
		MoveYModifier mYModifier = new MoveYModifier(0.4f, mItem.getY(), pToY) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
			}
		};
		mItem.registerEntityModifier(mYModifier);
	}

	// thêm item vào bàn cờ, to fill all item null
	public synchronized void addItem() {
		// Empty cells are counted first so the last new item can be recognised; only that item's
		// landing calls checkEatAllMatrix, and if nothing was empty, checkEatAllMatrix is called
		// at once.
		float pWH_Item = (ConfigScreen.SCREENWIDTH - Config.PADDING) / Config.TOTAL_COLUM;
		boolean isAdd = false;
		int countItemEnd = 0;
		int countItemAdd = 0;
		for (int j = 0; j < Config.TOTAL_COLUM; j++) {
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				if (matrixItem[i][j] == null) {
					countItemAdd++;
				}
			}
		}
		for (int j = 0; j < Config.TOTAL_COLUM; j++) {
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				if (matrixItem[i][j] == null) {
					// random id item
					int id = UtilLib.getInstance().getRandomIndex(0,
							mListITextureRegions.size() - 1);
					// check icon bom
					boolean isBom = false;
					// check icon thunder
					boolean isThunder = false;

					// The new item's grid position is set here; setY then lifts it above the board
					// as in addMatrixStart, so moveAdd can drop it to i * size.
					float pX = j * pWH_Item;
					float pY = i * pWH_Item;
					matrixItem[i][j] = new Item(mMainGame, id, isBom, isThunder,
							i, j, pX, pY, pWH_Item, pWH_Item,
							mListITextureRegions.get(id),
							mVertexBufferObjectManager);
					matrixItem[i][j].setmIMoveItem(this);
					// đăng ký vùng touch này
					mMainGame.getMainScene().registerTouchArea(matrixItem[i][j]);
					matrixItem[i][j].setY(-1 * (Config.TOTAL_ROW - i) * pWH_Item); // cho nó
																		// bay từ
																		// trên
																		// xuống
																		// bàn
																		// cờ
					mRectangleItem.attachChild(matrixItem[i][j]);
					// Both flags are false, so addIcon adds nothing here; special icons come only
					// from checkEatAllMatrix.
					addIcon(matrixItem[i][j], isBom, isThunder); // thêm icon
																	// (bom &&
																	// thunder)
					if (countItemAdd == countItemEnd + 1) {
						// countItemEnd counts the items already added, so this holds for the final
						// one; e.g. with 3 empty cells, the third item (countItemEnd 2) gets the
						// callback.
						moveAdd(matrixItem[i][j], new IClose() {
							@Override
							public void onClose() {
								checkEatAllMatrix();
							}
						});
					} else {
						moveAdd(matrixItem[i][j], null);
					}
					isAdd = true;
					countItemEnd++;
				}
			}
		}
		if (!isAdd) { // nếu ko add dc item mới thì ktra
						// xem còn điểm ko
			checkEatAllMatrix();
		}
	}

	public synchronized void checkEatAllMatrix() {
		if (!mMainGame.isCompleteLevel) {
			// The whole method is skipped once the level is complete, leaving the touch flag as it
			// was.
			Item.isTouchItem = false;
			boolean isBom = false;
			boolean isThunder = false;
			int index;
			// The first pass puts a random bomb or thunder on the cells stored in point1 and
			// point2, on whatever item now fills each cell after the refill, then clears the
			// point; the labelled break leaves early once both are null, and an item that is
			// already special keeps its kind.
			outer: for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				for (int j = 0; j < Config.TOTAL_COLUM; j++) {
					if (point1 == null && point2 == null) {
						break outer;
					} else {
						if (point1 != null) {
							if (point1.x == i && point1.y == j) {
								index = UtilLib.getInstance().getRandomIndex(0,
										1);
								isBom = false;
								isThunder = false;
								if (index == 0) {
									isBom = true;
								} else {
									isThunder = true;
								}

								point1 = null;
								if (!matrixItem[i][j].isBom()
										& !matrixItem[i][j].isThunder()) {
									matrixItem[i][j].isBom = isBom;
									matrixItem[i][j].isThunder = isThunder;
									addIcon(matrixItem[i][j], isBom, isThunder);
								}
							}
						}
						if (point2 != null) {
							if (point2.x == i && point2.y == j) {
								index = UtilLib.getInstance().getRandomIndex(0,
										1);
								isBom = false;
								isThunder = false;
								if (index == 0) {
									isBom = true;
								} else {
									isThunder = true;
								}

								point2 = null;
								if (!matrixItem[i][j].isBom()
										& !matrixItem[i][j].isThunder()) {
									matrixItem[i][j].isBom = isBom;
									matrixItem[i][j].isThunder = isThunder;
									addIcon(matrixItem[i][j], isBom, isThunder);
								}
							}
						}
					}
				}
			}

			ArrayList<Item> mArrayListEated;
			Item mItem;
			ArrayList<Item> mArrayListEatedVertical1;
			ArrayList<Item> mArrayListEatedHorizontal1;
			// Scans from the bottom row up, left to right, and hands the first run of three or
			// more to deleteListItem, which restarts the delete, fall and refill cycle; the return
			// clears only one group per pass.
			for (int i = Config.TOTAL_ROW - 1; i > -1; i--) {
				for (int j = 0; j < Config.TOTAL_COLUM; j++) {
					mArrayListEated = new ArrayList<Item>();
					mItem = matrixItem[i][j];
					if (mItem != null) {
						mArrayListEatedVertical1 = checkEatVertical(mItem);
						mArrayListEatedHorizontal1 = checkEatHorizontal(mItem);

						if (mArrayListEatedVertical1.size() > 2) {
							mArrayListEated = mergerListEat(mArrayListEated,
									mArrayListEatedVertical1);
						}
						if (mArrayListEatedHorizontal1.size() > 2) {
							mArrayListEated = mergerListEat(mArrayListEated,
									mArrayListEatedHorizontal1);
						}
						if (mArrayListEated.size() > 2) {
							deleteListItem(mArrayListEated);
							return;
						}
					}
				}
			}
			// Reached only when no match is left, so the cascade is over: Excellent shows after
			// more than 6 clears, the counters reset and the touch flag is set again.
			if (countTxtEffect > 6) {
				addTextEcellent();
				mMainGame.mManagerSound.txt_play();
			}
			// reset
			indexCombo = 0;
			countTxtEffect = 0;
			// reset
			Item.isTouchItem = true;
		}

	}

	// di chuyển item mới add vào bàn cờ
	public synchronized void moveAdd(Item mItem, final IClose mIClose) {
		// A 0.4 s drop to the row's resting y; the callback fires when the item lands.
		float pToY = mItem.i * mItem.getWidth();
		float duration = 0.4f;
		MoveYModifier mYModifier = new MoveYModifier(duration, mItem.getY(),
				pToY) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				if (mIClose != null) {
					mIClose.onClose();
				}
			}
		};
		mItem.registerEntityModifier(mYModifier);
	}

	// merger 2 list
	public synchronized ArrayList<Item> mergerListEat(
			ArrayList<Item> mArrayListEatRoot,
			ArrayList<Item> mArrayListEatSub) {
		// Appends the sub-list items missing from the root and returns that same root list, which
		// callers assign back to their own variable.
		for (Item mItem : mArrayListEatSub) {
			if (!mArrayListEatRoot.contains(mItem)) {
				mArrayListEatRoot.add(mItem);
			}
		}
		return mArrayListEatRoot;
	}

	// check ăn theo chiều dọc
	public synchronized ArrayList<Item> checkEatVertical(Item mItemStart) {
		// Collects the start item plus the unbroken run of same-id items to its right and left in
		// the same row, stopping at a null or a different id; e.g. a row 5 3 3 3 4 started at its
		// middle 3 gives three items.
		ArrayList<Item> mArrayListEated = new ArrayList<Item>();
		mArrayListEated.add(mItemStart);
		// check bên phải theo chiều dọc
		for (int j = mItemStart.j + 1; j < Config.TOTAL_COLUM; j++) {
			if (matrixItem[mItemStart.i][j] == null
					|| matrixItem[mItemStart.i][j].id != mItemStart.id) {
				break;
			}
			mArrayListEated.add(matrixItem[mItemStart.i][j]);
		}
		// check bên trái theo chiều dọc
		for (int j = mItemStart.j - 1; j > -1; j--) {
			if (matrixItem[mItemStart.i][j] == null
					|| matrixItem[mItemStart.i][j].id != mItemStart.id) {
				break;
			}
			mArrayListEated.add(matrixItem[mItemStart.i][j]);
		}
		return mArrayListEated;

	}

	// check ăn theo chiều ngang
	public synchronized ArrayList<Item> checkEatHorizontal(Item mItemStart) {
		// Like checkEatVertical, but walks up and down the start item's column, so together the
		// two scans cover both lines through a cell.
		ArrayList<Item> mArrayListEated = new ArrayList<Item>();
		mArrayListEated.add(mItemStart);
		// check bên trên theo chiều ngang
		for (int i = mItemStart.i - 1; i > -1; i--) {
			if (matrixItem[i][mItemStart.j] == null
					|| matrixItem[i][mItemStart.j].id != mItemStart.id) {
				break;
			}
			mArrayListEated.add(matrixItem[i][mItemStart.j]);
		}
		// check bên dưới theo chiều ngang
		for (int i = mItemStart.i + 1; i < Config.TOTAL_ROW; i++) {
			if (matrixItem[i][mItemStart.j] == null
					|| matrixItem[i][mItemStart.j].id != mItemStart.id) {
				break;
			}
			mArrayListEated.add(matrixItem[i][mItemStart.j]);
		}
		return mArrayListEated;

	}

	/**
	 * Atlases filled by loadTextureRegion while the jewel regions load.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas; // list
															// BitmapTextureAtlas

	VertexBufferObjectManager mVertexBufferObjectManager;

	ArrayList<ITextureRegion> mListITextureRegions; // chứa các
													// ITextureRegion
													// (use for loadTextureRegion)

	Item matrixItem[][]; // ma trận khởi tạo bàn cờ // 2 chieu
	/**
	 * Ice overlay per cell in NEWMODE, null where there is no ice or where it has been broken.
	 */
	Item matrixItemBang[][]; // ma trận khởi tạo bloc bằng ( use for IceGame)
	Rectangle mRectangleItem; // figure chứa các item
	Rectangle mRectangleIce; // figure chứa icon item băng
	Rectangle mRectangleEffect; // figure chứa effects Thunder || Bom

	final int MAXRANDOMICON = 20;

	/**
	 * Clears the ice and item layers and the ice grid, then rebuilds the light sprite, because
	 * deleting the board's children removed it; matrixItem is left as it is, and addMatrixStart
	 * overwrites every cell.
	 */
	public void resetMatrix() {
		mMainGame.deleteAllChild(mRectangleIce);
		// reset matrixItemBang
		if (matrixItemBang != null) {
			for (int i = 0; i < Config.TOTAL_ROW; i++) {
				for (int j = 0; j < Config.TOTAL_COLUM; j++) {
					matrixItemBang[i][j] = null;
				}
			}
		}

		mMainGame.deleteAllChild(mRectangleItem);

		// khởi tạo figure hiệu ứng sáng chung ở đầu màn chơi
		float pW = mRectangleItem.getWidth();
		float pH = pW * mManagerResourcePlay.getmEffectLight().getHeight()
				/ mManagerResourcePlay.getmEffectLight().getWidth();
		effects_light = new Sprite(0, 0, pW, pH,
				mManagerResourcePlay.getmEffectLight(),
				mVertexBufferObjectManager);
		effects_light.setAlpha(0.0f);
		effects_light.setScale(0);
		mRectangleItem.attachChild(effects_light);
		animationEffectsLight();

		indexCombo = 0;
		countTxtEffect = 0;

	}

	// Log matrix item for test
	public synchronized void logmatrix() {
		// Prints one line per row, with each cell's id or N for an empty cell.
		System.out
				.println("===================================");
		for (int i = 0; i < Config.TOTAL_ROW; i++) {
			for (int j = 0; j < Config.TOTAL_COLUM; j++) {
				if (matrixItem[i][j] == null) {
					System.out.print("N ");
				} else {
					System.out.print((matrixItem[i][j].id) + " ");
				}
			}
			System.out.println("");
		}
		System.out
				.println("===================================");
	}

	public ManagerResourcePlay getmManagerResourcePlay() {
		return mManagerResourcePlay;
	}

	public void setmManagerResourcePlay(
			ManagerResourcePlay mManagerResourcePlay) {
		this.mManagerResourcePlay = mManagerResourcePlay;
	}

	/**
	 * Supplies every texture used here and must be set before loadResource and addMatrixStart read
	 * it.
	 */
	ManagerResourcePlay mManagerResourcePlay;

	// ==========TEXT EFFECTS===============

	// text Ecellent
	public void addTextEcellent() {
		// Centres the texture in the effects layer, e.g. a 600-wide layer and a 200-wide text give
		// x 200.
		float pX = mRectangleEffect.getWidth() / 2
				- mManagerResourcePlay.getmTextExcellent().getWidth() / 2;
		float pY = mRectangleEffect.getHeight() / 2
				- mManagerResourcePlay.getmTextExcellent().getHeight() / 2;
		final Sprite mSprite = new Sprite(pX, pY, mManagerResourcePlay
				.getmTextExcellent(), mVertexBufferObjectManager);
		mSprite.setScale(0.0f);
		mSprite.setAlpha(0.0f);
		mRectangleEffect.attachChild(mSprite);
		animationShowText(pX, pY, mSprite);
	}

	// text Good
	public void addTextGood() {
		// Same centring as addTextEcellent, with the Good texture.
		float pX = mRectangleEffect.getWidth() / 2
				- mManagerResourcePlay.getmTextGood().getWidth() / 2;
		float pY = mRectangleEffect.getHeight() / 2
				- mManagerResourcePlay.getmTextGood().getHeight() / 2;
		final Sprite mSprite = new Sprite(pX, pY, mManagerResourcePlay
				.getmTextGood(), mVertexBufferObjectManager);
		mSprite.setScale(0.0f);
		mSprite.setAlpha(0.0f);
		mRectangleEffect.attachChild(mSprite);
		animationShowText(pX, pY, mSprite);
	}

	// text Perfect
	public void addTextPerfect() {
		// Same centring as addTextEcellent, with the Perfect texture.
		float pX = mRectangleEffect.getWidth() / 2
				- mManagerResourcePlay.getmTextPerfect().getWidth() / 2;
		float pY = mRectangleEffect.getHeight() / 2
				- mManagerResourcePlay.getmTextPerfect().getHeight() / 2;
		final Sprite mSprite = new Sprite(pX, pY, mManagerResourcePlay
				.getmTextPerfect(), mVertexBufferObjectManager);
		mSprite.setScale(0.0f);
		mSprite.setAlpha(0.0f);
		mRectangleEffect.attachChild(mSprite);
		animationShowText(pX, pY, mSprite);
	}

	// animation show text
	public void animationShowText(float pX, final float pY, final Sprite mSprite) {
		// A 0.3 s grow and fade-in to full size, then over 1.2 s the text rises 250 units, fades
		// out and grows to 1.4x; the rise's finish removes the sprite.
		AlphaModifier mAlphaModifierShow = new AlphaModifier(0.3f, 0.0f, 1.0f);
		ScaleModifier mScaleModifierShow = new ScaleModifier(0.3f, 0.0f, 1.0f);
		ParallelEntityModifier mParallelEntityModifierShow = new ParallelEntityModifier(
				mAlphaModifierShow, mScaleModifierShow);
		MoveYModifier moveYModifierHide = new MoveYModifier(1.2f, pY, pY - 250) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				mMainGame.removeEntity(mSprite);
			}
		};
		AlphaModifier mAlphaModifierHide = new AlphaModifier(1.2f, 1.0f, 0.0f);
		ScaleModifier mScaleModifierHide = new ScaleModifier(1.2f, 1.0f, 1.4f);
		ParallelEntityModifier mParallelEntityModifierHide = new ParallelEntityModifier(
				mAlphaModifierHide, moveYModifierHide, mScaleModifierHide);
		SequenceEntityModifier mSequenceEntityModifier = new SequenceEntityModifier(
				mParallelEntityModifierShow, mParallelEntityModifierHide);

		mSprite.registerEntityModifier(mSequenceEntityModifier);

	}

}
