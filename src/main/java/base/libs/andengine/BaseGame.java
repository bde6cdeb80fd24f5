/*
 * Base AndEngine activity that builds the camera, engine options, main scene and HUD from the
 * static values in ConfigScreen, and loads images into texture atlases. onCreateEngineOptions runs
 * first and calls the overridable iniConfigScreen hook before it reads ConfigScreen, so a subclass
 * can set size and orientation in time. onCreateResources and onCreateScene then fill the vertex
 * buffer manager, scene and HUD that other code reaches through the fields and getters. The
 * loaders use the texture manager, and the two removal helpers use mainScene, so they belong after
 * onCreateScene.
 */
package base.libs.andengine;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class BaseGame extends SimpleBaseGameActivity {
	public Scene mainScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	Camera mCamera;
	HUD mHud;

	/**
	 * Empty hook; subclasses override it to write ConfigScreen before the camera is sized from it.
	 */
	public void iniConfigScreen() {
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		iniConfigScreen();
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		// A null policy falls back to one with the camera's own ratio, for example 720 by 1280.
		RatioResolutionPolicy mPolicy = ConfigScreen.mRatioResolutionPolicy;
		if (mPolicy == null) {
			mPolicy = new RatioResolutionPolicy(ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		}
		// The first argument asks for full screen; sound and music are enabled below so the engine
		// provides the sound and music managers that loaders need.
		EngineOptions mEngineOptions = new EngineOptions(true, ConfigScreen.mScreenOrientation, mPolicy, mCamera);
		mEngineOptions.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
		return mEngineOptions;
	}

	@Override
	protected void onCreateResources() {
		mVertexBufferObjectManager = getVertexBufferObjectManager();
	}

	@Override
	protected Scene onCreateScene() {
		mainScene = new Scene();
		// The HUD is fixed to the camera, so anything attached to it stays put on screen above
		// mainScene.
		mHud = new HUD();
		mCamera.setHUD(mHud);
		return mainScene;
	}

	public ITextureRegion loadTextureRegion(String folder, String file, int width, int height,
			ArrayList<BitmapTextureAtlas> mListAtlas) {
		// The asset base path is static state of the factory, so this call also changes it for any
		// later factory call that does not set it again.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(folder);
		BitmapTextureAtlas mAtlas = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR);
		// The image is placed at 0,0, so width and height must be at least the image's own size.
		ITextureRegion mRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mAtlas, this, file, 0, 0);
		mAtlas.load();
		// Each atlas created is added to the caller's list, which is the only reference kept to it
		// here.
		mListAtlas.add(mAtlas);
		return mRegion;
	}

	public TiledTextureRegion loadTiledTextureRegion(String folder, String file, int width, int height,
			int columns, int rows, ArrayList<BuildableBitmapTextureAtlas> mListAtlas) {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(folder);
		BuildableBitmapTextureAtlas mAtlas = new BuildableBitmapTextureAtlas(getTextureManager(), width, height,
				TextureOptions.BILINEAR);
		TiledTextureRegion mRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(mAtlas, this, file,
				columns, rows);
		try {
			// Zero spacing and padding pack the frames edge to edge; a failed build only prints
			// its stack trace, and the atlas is still loaded and returned.
			mAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 0, 0));
		} catch (TextureAtlasBuilderException e) {
			e.printStackTrace();
		}
		mAtlas.load();
		mListAtlas.add(mAtlas);
		return mRegion;
	}

	// detach, and stop catching touches on the main scene
	public void removeEntity(IEntity mEntity) {
		if (mEntity instanceof ITouchArea) {
			mainScene.unregisterTouchArea((ITouchArea) mEntity);
		}
		mEntity.detachSelf();
	}

	/**
	 * Only direct children are unregistered as touch areas, and then all of them are detached from
	 * the entity.
	 */
	public void deleteAllChild(IEntity mEntity) {
		for (int i = 0; i < mEntity.getChildCount(); i++) {
			IEntity mChild = mEntity.getChildByIndex(i);
			if (mChild instanceof ITouchArea) {
				mainScene.unregisterTouchArea((ITouchArea) mChild);
			}
		}
		mEntity.detachChildren();
	}

	public Scene getMainScene() {
		return mainScene;
	}

	public Camera getmCamera() {
		return mCamera;
	}

	public HUD getmHud() {
		return mHud;
	}
}
