/*
 * Loads and holds every texture region, font, sound and music track the splash, menu and game
 * screens use, and exposes them as public fields on one shared instance. prepareManager must run
 * first to hand over the engine, activity, camera, vertex buffer manager and sign-in helper,
 * because every loader reads activity. Graphics loaders add PNG assets to buildable atlases, pack
 * them with a BlackPawn builder and then load them. Large single images and each font get their
 * own texture. The factories' asset base paths are static, so each loader sets its path before
 * creating regions, and later calls resolve against the last path set. Game loading also fetches
 * the signed-in player's icon and the opponent's icon over HTTP.
 */
package com.renvatia.game.manager;

import android.graphics.Color;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;
import com.renvatia.game.GameActivity;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;
import org.andengine.util.debug.Debug;

/**
 * Eager singleton whose one instance is INSTANCE, reached through getInstance. Any caller holding
 * the instance can read or assign its public fields directly.
 */
public class ResourcesManager {
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	public int Selected_team = 0;
	public int Multiplayer_Target = 0;
	public int Ball_Limits = 0;
	public int Nolimits_outcounter = 0;
	/**
	 * Created when the class is initialised, which is before prepareManager runs. Until then
	 * engine, activity, camera, vbom and gameHelper stay null.
	 */
	private static final ResourcesManager INSTANCE = new ResourcesManager();
	public boolean startinfo = false;
	public Engine engine;
	public GameActivity activity;
	public BoundCamera camera;
	public VertexBufferObjectManager vbom;
	public GameHelper gameHelper;

	// ---------------------------------------------
	// TEXTURES & TEXTURE REGIONS
	// ---------------------------------------------

	// ---------------------------------------------
	// SPLASH RESOURCES
	// ---------------------------------------------

	public ITextureRegion splash_region;
	/**
	 * A plain atlas, not a buildable one. The splash region is placed at a fixed position instead
	 * of being packed, and unloadSplashScreen releases the whole atlas.
	 */
	private BitmapTextureAtlas splashTextureAtlas;

	// ---------------------------------------------
	// MENU RESOURCES
	// ---------------------------------------------
	public ITextureRegion menu_background_region;
	public ITextureRegion menu_background_region2;
	
	public ITextureRegion mCancelTextureRegion;
	public ITextureRegion mOKTextureRegion;
	public ITextureRegion play_region;
	public ITextureRegion options_region;
	public ITiledTextureRegion play_region2;
	public ITiledTextureRegion play_Shareregion;
	public ITiledTextureRegion play_Leaderregion;
	
	
	public ITextureRegion mInstruction;
	

	public ITextureRegion gsigninpressedregion;
	public ITextureRegion gsigninregion;
	public ITextureRegion gsignoutregion;
	
	//-----------------------
	public ITextureRegion mNotesTextureRegion3;
	public ITextureRegion mNotesTextureRegion4;
	public ITextureRegion mSoundTextureRegion3;
	public ITextureRegion mSoundTextureRegion4;
	//-----------------------
	
	public ITextureRegion Leaderboard_region;
	public ITextureRegion Achievement_region;
	public ITextureRegion Nolimits_region;

	public ITextureRegion Findfriends_region;
	public ITextureRegion Invites_region;
	public ITextureRegion LimitedOvers_region;
	public ITextureRegion Fiveovers_region;
	public ITextureRegion Tenovers_region;
	public ITextureRegion Twentyovers_region;
	public ITextureRegion Quickgame_region;
	public ITextureRegion Challenges_region;
	public ITextureRegion anchor_region, game_background_region;
	public Font mDroidFont3;
	public Sound mDisappointed, mapplause;
	public Font font, font2, font3, font4,font5, font6;
	public Sound mSplash, mBatswing, mScore, mNoscore, mYeah,
			mPlayhit;

	public Music mMusic;


	
	

	public ITexture mSoundTexture;
	public ITexture mSoundTexture2;

	public ITextureRegion mSoundTextureRegion;
	public ITextureRegion mSoundTextureRegion2;
	public ITextureRegion minforegion;
	public ITexture minfo;
	public ITexture mrateus;
	public ITextureRegion mrateusregion;
	public ITexture mfbTexture;
	public ITextureRegion mfbTextureRegion;

	// ---------------------------------------------
	// GAME RESOURCES
	// ---------------------------------------------

	public ITexture mSaveMeTexture;
	public ITextureRegion hudPowerBarPush;
	public ITextureRegion mSaveMeTextureRegion;
	public ITextureRegion mPausedTextureRegion;
	public ITiledTextureRegion Cracker_region;
	public ITextureRegion six_region, six2_region,
			six3_region, four_region,
			three_region, two_region, one_region2, two2_region2, two_region2,
			mclose;
	/**
	 * Assigned inside the opponent icon stream opener in loadGameGraphics. It keeps the last URL
	 * read, so a later load with no next participant reuses it.
	 */
	public String opponentIconUrl;


	public ITexture mOK;
	public ITexture mCancel;
	public ITexture mHighTexture;
	public ITextureRegion scorebg;
	public ITexture scorebgTexture;
	public ITexture mNotesTexture2;
	public ITexture mNotesTexture3;
	public ITexture mNotesTexture4;
	public ITexture mNotesTexture5;
	public ITexture mNotesTexture6;
	public ITextureRegion mNotesTextureRegion;
	public ITextureRegion mNotesTextureRegion2;
	public ITextureRegion mNewballTextureRegion;

	public ITextureRegion mShare;
	public ITexture mShareTexture;
	public ITextureRegion mstartTextureRegion;
	public ITexture mNotesTexture;

	public ITextureRegion four_region2;
	public ITextureRegion google;

	public ITextureRegion mMenuQuitTextureRegion;
	public ITextureRegion complete_window_region;
	public ITextureRegion mButtonTextureRegion,
			mButtonPressedTextureRegion;
	public ITiledTextureRegion four_Score, six_Score;

	public ITextureRegion mHighTextureRegion;

	public ITextureRegion ball_region;

	public ITextureRegion ball2_region;
	public ITexture ball2_Texture;
	public ITextureRegion ball3_region;
	public ITexture ball3_Texture;


	public ITiledTextureRegion player_region2;
	public ITextureRegion mBangalore, mChennai, mDelhi, mHyderabad, mKolkata,
			mMumbai, mPunjab, mRajasthan, mPlayer, mj_region;
	public ITiledTextureRegion Bangalore_region;
	public ITiledTextureRegion Chennai_region;
	public ITiledTextureRegion Delhi_region;
	public ITiledTextureRegion Hyderabad_region;
	public ITiledTextureRegion Mumbai_region;
	public ITiledTextureRegion Kolkata_region;
	public ITiledTextureRegion Punjab_region;
	public ITiledTextureRegion Rajasthan_region;
	public ITextureRegion Wonsmileyregion;

	public ITextureRegion lostsmileyregion;
	public ITextureRegion MultiplayerBGregion;
	public ITextureRegion bat_region;
	public ITextureRegion bat_region2;
	public ITextureRegion Fielder_region;
	public ITextureRegion Fielder_region2;
	public ITiledTextureRegion stump_region;
	public ITiledTextureRegion out_region2;
	public ITexture noscore_Texture;


	public ITextureRegion noscore_region;
	public ITexture noscore_Texture3;
	public ITextureRegion noscore3_region;
	public ITextureRegion aboutusregion, backtoMenuRegion;
	public ITexture aboutus;
	public ITexture backtoMenu;

	public ITexture gsignout;

	public ITexture gsignin;
	public ITexture gsigninpressed;

	public ITiledTextureRegion complete_stars_region;

	public ITextureRegion mRestartedTextureRegion;
	public ITextureRegion mtweetTextureRegion;
	public ITexture mstartTexture;

	public ITexture mRestartedTexture;

	public ITexture mtweetTexture;


	public ITextureRegion mMenumainTextureRegion;
	public ITexture mMenumainRegion;

	public ITexture mMenubuttonTexture;
	public ITextureRegion mMenubuttonTextureRegion;

	public ITexture ball_Texture;
	public ITextureRegion mParallaxLayerFrontTextureRegion;
	public ITexture mParallaxLayerBackTexture2;
	public ITextureRegion mParallaxLayerBackTextureRegion2;
	public ITexture mParallaxLayerBackTexture3;
	public ITextureRegion mParallaxLayerBackTextureRegion3;

	public ITextureRegion mMenuResetTextureRegion;

	/**
	 * Region over the signed-in player's icon. loadGameGraphics sets it only when the Games client
	 * is connected and the download and load succeed. Otherwise it keeps its earlier value, which
	 * is null at first.
	 */
	public TextureRegion MyImageFromWeb;

	public ITexture mParallaxLayerMiddleTexture;
	public ITextureRegion mParallaxLayerMiddleTextureRegion;
	public ITexture mParallaxLayerFrontTexture;

	public ITexture mNewballTexture;
	public Font mDroidFont2;
	public ITiledTextureRegion player_region;

	/**
	 * Built from opponentIconUrl each time the game graphics load successfully.
	 */
	public TextureRegion opponentImageFromWeb;

	/**
	 * The menu atlases are rebuilt on each loadMenuGraphics call. unloadMenuTextures and
	 * loadMenuTextures then drop and reload those same built atlases without packing them again.
	 */
	private BuildableBitmapTextureAtlas menuTextureAtlas;

	/**
	 * Public, unlike the other atlases. unloadGameTextures unloads it together with
	 * mBitmapTextureAtlas1.
	 */
	public BuildableBitmapTextureAtlas gameTextureAtlas;
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas;
	private BuildableBitmapTextureAtlas mBitmapTextureAtlas1;

	/**
	 * Runs graphics, then audio, then fonts. Each step sets the base path of its own factory, so
	 * the order does not change which files are found, but activity must already be set through
	 * prepareManager.
	 */
	public void loadMenuResources() {
		loadMenuGraphics();
		loadMenuAudio();
		loadMenuFonts();
	}

	/**
	 * Runs the game loaders in graphics, fonts, audio order. The graphics step also requests the
	 * two player icons over HTTP through stream openers.
	 */
	public void loadGameResources() {
		loadGameGraphics();

		loadGameFonts();
		loadGameAudio();
	}

	/**
	 * Fills two atlases. The first is 1024x1024 under gfx/menu/ with a 1-pixel gap between images.
	 * The second is 2048x2048 under gfx/ with 1 pixel of padding around each image. Regions
	 * created here get their place in an atlas only when build packs it, and their pixels reach
	 * the GPU only after load.
	 */
	private void loadMenuGraphics() {
		// A static setting shared by every later createFromAsset call, including calls from other
		// loaders, until it is set again.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/menu/");
		// Everything added to this atlas before the build below has to fit in 1024x1024.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		menu_background_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "menu_background.png");

		play_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				menuTextureAtlas, activity, "play.png");
		Leaderboard_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "Leaderboard.png");
		Achievement_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "Achievements.png");
		// 4 columns by 4 rows, so the image is cut into 16 equal tiles.
		play_region2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuTextureAtlas, activity,
						"explodePlay.png", 4, 4);
		Nolimits_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "Nolimits2.png");

		mInstruction = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuTextureAtlas, activity, "team.png");
		// Created only while still null. On a second call of loadMenuGraphics the region is not
		// added to the new menu atlas and keeps pointing into the atlas built by the first call.
		if (hudPowerBarPush == null) {
			hudPowerBarPush = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(menuTextureAtlas, activity, "hud_power.png");
		}

		try {
			// The BlackPawn arguments are border spacing, spacing between sources and source
			// padding; 0, 1, 0 leaves images 1 pixel apart. If the images do not fit, build
			// throws, the exception is logged, and load is skipped because it sits in the same
			// try.
			this.menuTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));
			this.menuTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// Switches the base path so the following names resolve under gfx/. A name that includes a
		// folder, such as menu/explodeeder.png, becomes gfx/menu/explodeeder.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// A second, larger atlas for the remaining menu images, filled until the build further
		// down.
		this.mBitmapTextureAtlas = new BuildableBitmapTextureAtlas(
				this.activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);

		this.menu_background_region2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu_background2.png");

		this.play_Leaderregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas, activity,
						"menu/explodeeder.png", 4, 4);
		this.play_Shareregion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(mBitmapTextureAtlas, activity,
						"menu/explodere.png", 4, 4);

		LimitedOvers_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu/Limitedovers.png");
		Challenges_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu/Multiplayer.png");

		Fiveovers_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu/5Overs.png");
		Tenovers_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu/10Overs.png");
		Twentyovers_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu/20Overs.png");

		Quickgame_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu/Quickgame.png");
		Findfriends_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu/findfriends.png");

		Invites_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(mBitmapTextureAtlas, activity, "menu/Invites.png");
		
		
		
		
		mNotesTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this.activity, "MusicOn.png");
		mNotesTextureRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this.activity, "MusicOff.png");
		
		mShare = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Share.png");
		mPlayer = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Player.png");
		mBangalore = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Bangalore.png");
		mChennai = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Chennai.png");
		mDelhi = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Delhi.png");
		mHyderabad = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Hyderabad.png");
		mKolkata = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Kolkata.png");
		mMumbai = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Mumbai.png");
		mPunjab = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Punjab.png");
		mRajasthan = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Rajasthan.png");

		this.gsigninregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this.activity,
						"btn_google+_signin_dark.png");

		this.gsigninpressedregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(
						this.mBitmapTextureAtlas,
						this.activity,
						"btn_google+_signin_dark_pressedl-hdpi.9.png");

		this.gsignoutregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this.activity,
						"btn_google+_signout_dark.png");
		

		mrateusregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "Rateus.png");
		minforegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas, this.activity, "info.png");
		

		mSoundTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this.activity, "SoundOn.png");
		mSoundTextureRegion2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas, this.activity, "SoundOff.png");		
		
		
		// The arguments 0, 0, 1 mean no border and no gap, but 1 pixel of padding around each
		// source. A build failure is logged and leaves this atlas unloaded.
		try {
			this.mBitmapTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.mBitmapTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}

	}

	/**
	 * Public, so callers can run it without the graphics and font loaders. Each call creates new
	 * Sound and Music objects and replaces the fields.
	 */
	public void loadMenuAudio() {
		SoundFactory.setAssetBasePath("sfx/");
		try {
			// On IOException the error is logged and mPlayhit keeps its earlier value, which is
			// null on the first call.
			mPlayhit = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(), activity, "playhit.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}

		MusicFactory.setAssetBasePath("mfx/");
		try {
			mMusic = MusicFactory.createMusicFromAsset(
					activity.getMusicManager(), activity, "Racing-Menu.mp3");
			// Reached only when creation succeeds. A failure leaves mMusic at its earlier value,
			// and looping is not set.
			mMusic.setLooping(true);
		} catch (final IOException e) {
			Debug.e(e);
		}

	}

	/**
	 * Each font gets its own 256x256 texture with premultiplied-alpha bilinear filtering and is
	 * loaded at once. All four read Droid.ttf and differ only in size, fill and stroke colour.
	 */
	private void loadMenuFonts() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The arguments after the file name are size 30, antialiasing on, black fill, stroke width
		// 2 and white stroke. The later fonts use the same order; for example, font4 is size 40,
		// black, with a gray stroke of width 2.
		font = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "Droid.ttf", 30, true,
				Color.BLACK, 2, Color.WHITE);
		font.load();

		// Setting the same base path again changes nothing after the first call, and it keeps each
		// font block self-contained.
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture2 = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font2 = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture2, activity.getAssets(), "Droid.ttf", 25, true,
				Color.WHITE, 2, Color.WHITE);
		font2.load();

		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture3 = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font4 = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture3, activity.getAssets(), "Droid.ttf", 40, true,
				Color.BLACK, 2, Color.GRAY);
		font4.load();

		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture6 = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		font6 = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture6, activity.getAssets(), "Droid.ttf", 20, true,
				Color.BLACK, 2, Color.DKGRAY);
		font6.load();
	}

	/**
	 * Packs game images into a 1024x1024 atlas and a 2048x2048 atlas, and loads four parallax
	 * images as separate textures. It then builds the two player icon textures from network
	 * streams.
	 */
	private void loadGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		gameTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR);

		mMenuResetTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "Restart1.png");
		mMenuQuitTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "Exit1.png");
		mclose = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "Close.png");
		mPausedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.gameTextureAtlas, this.activity, "paused.png");

		// 4 columns by 2 rows gives 8 tiles.
		this.player_region2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.gameTextureAtlas, this.activity,
						"playerSDSM120.png", 4, 2);

		this.Cracker_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.gameTextureAtlas, this.activity,
						"SixCracker.png", 4, 4);
		// 2 columns by 1 row gives 2 tiles. The stump and score sheets below are cut 3 by 1 into 3
		// tiles each.
		out_region2 = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameTextureAtlas, activity, "caughtout.png", 2, 1);
		stump_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameTextureAtlas, activity, "Stumpout.png", 3, 1);
		six_Score = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameTextureAtlas, activity, "Sixscore.png", 3, 1);
		four_Score = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				gameTextureAtlas, activity, "fourscore.png", 3, 1);


		six3_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "six3.png");
		six2_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "six2.png");
		six_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "six.png");
		

		four_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "four.png");
		four_region2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "four2.png");
		two2_region2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "two2.png");
		one_region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "one.png");
		two_region2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "three2.png");
		three_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "three.png");
		two_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "two.png");

		anchor_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "anchorjoint.png");

		// bat24.png is added twice. Each createFromAsset adds its own source, so the same image
		// takes space in the atlas twice.
		bat_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "bat24.png");
		bat_region2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "bat24.png");
		mj_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				gameTextureAtlas, activity, "MJ3.png");
		Fielder_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "fielder.png");
		Fielder_region2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity, "fielder2.png");






		// These are whole-image textures outside the atlas. AssetBitmapTexture does not use the
		// factory base path, so the full gfx/game/ paths are written out. All four are created in
		// one try, so a failure on one skips the ones after it.
		try {

			this.mParallaxLayerBackTexture2 = new AssetBitmapTexture(
					activity.getTextureManager(), activity.getAssets(),
					"gfx/game/Sky4.png");
			this.mParallaxLayerBackTexture3 = new AssetBitmapTexture(
					activity.getTextureManager(), activity.getAssets(),
					"gfx/game/Sky3.png");
			this.mParallaxLayerMiddleTexture = new AssetBitmapTexture(
					activity.getTextureManager(), activity.getAssets(),
					"gfx/game/Podium.png");
			this.mParallaxLayerFrontTexture = new AssetBitmapTexture(
					activity.getTextureManager(), activity.getAssets(),
					"gfx/game/Ground.png");
		} catch (IOException e) {
			e.printStackTrace();
		}

		// extractFromTexture makes a region covering the whole texture, from 0,0 to its width and
		// height. The texture is loaded right after, and each of the four layers follows the same
		// pair of steps.
		this.mParallaxLayerFrontTextureRegion = TextureRegionFactory
				.extractFromTexture(this.mParallaxLayerFrontTexture);
		this.mParallaxLayerFrontTexture.load();

		this.mParallaxLayerMiddleTextureRegion = TextureRegionFactory
				.extractFromTexture(this.mParallaxLayerMiddleTexture);
		this.mParallaxLayerMiddleTexture.load();

		this.mParallaxLayerBackTextureRegion2 = TextureRegionFactory
				.extractFromTexture(this.mParallaxLayerBackTexture2);
		this.mParallaxLayerBackTexture2.load();

		this.mParallaxLayerBackTextureRegion3 = TextureRegionFactory
				.extractFromTexture(this.mParallaxLayerBackTexture3);
		this.mParallaxLayerBackTexture3.load();

		// Added after the parallax textures but still before build, so it is packed into
		// gameTextureAtlas along with the other game images.
		complete_window_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameTextureAtlas, activity,
						"levelCompleteWindow.png");
		try {
			// Uses the same 0, 1, 0 builder settings as the small menu atlas, which leaves a
			// 1-pixel gap between images.
			this.gameTextureAtlas
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 1, 0));			
			
			this.gameTextureAtlas.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// Repeats the same base path, so the names below still resolve under gfx/game/; for
		// example, MusicOn2.png becomes gfx/game/MusicOn2.png.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/game/");
		// The second game atlas. unloadGameTextures unloads it together with gameTextureAtlas.
		this.mBitmapTextureAtlas1 = new BuildableBitmapTextureAtlas(
				this.activity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR);
		
		
		// These on/off images come from gfx/game/. They are separate files from the MusicOn and
		// SoundOn images under gfx/ that the menu loads.
		mNotesTextureRegion3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity, "MusicOn2.png");
		mNotesTextureRegion4 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity, "MusicOff2.png");
		

		mSoundTextureRegion3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity, "SoundOn2.png");
		mSoundTextureRegion4 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity, "SoundOff2.png");
		

		mMenubuttonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity, "Menu.png");
		// mNewballTextureRegion and mButtonTextureRegion both read button2.png and become two
		// separate sources in the atlas.
		mNewballTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"button2.png");
		mButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"button2.png");
		mButtonPressedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"button3.png");

		mHighTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"highscore1.png");

		scorebg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas1, this.activity, "Tvscore.png");

		mfbTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"fshare1.png");

		mtweetTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"tweet1.png");
		
		mstartTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity, "play.png");

		mOKTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity, "Ok.png");
		mCancelTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity, "Cancel.png");

		
		// ballR.png is added three times, once per ball region, so it takes three places in the
		// atlas.
		ball_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, activity, "ballR.png");
		ball2_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, activity, "ballR.png");
		ball3_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				mBitmapTextureAtlas1, activity, "ballR.png");
		
		noscore_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"noscore.png");

		noscore3_region = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"noscore3.png");

		mRestartedTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Restarted.png");
		mSaveMeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"SaveMe.png");

		aboutusregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas1, this.activity, "info2.png");
		backtoMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Back2Menu.png");

		mMenumainTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Menumbutton.png");

		Wonsmileyregion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.mBitmapTextureAtlas1, this.activity, "emoticon-happy-64.png");

		lostsmileyregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"emoticon-sad-64.png");

		MultiplayerBGregion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Multiplayerbg.png");

		// Each team sheet is cut 4 by 2 into 8 tiles. The menu also loads files with these names,
		// but from gfx/ as single untiled regions; these resolve under gfx/game/, which are
		// different asset paths.
		Bangalore_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Bangalore.png", 4, 2);
		Chennai_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Chennai.png", 4, 2);
		Delhi_region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(
				this.mBitmapTextureAtlas1, this.activity, "Delhi.png", 4, 2);
		Hyderabad_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Hyderabad.png", 4, 2);
		Mumbai_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Mumbai.png", 4, 2);
		Kolkata_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Kolkata.png", 4, 2);
		Punjab_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Punjab.png", 4, 2);
		Rajasthan_region = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(this.mBitmapTextureAtlas1, this.activity,
						"Rajasthan.png", 4, 2);


		try {
			// Packed with 0, 0, 1, like the large menu atlas. Build runs only after every region
			// above has been added. A build failure is logged and the atlas is not loaded.
			this.mBitmapTextureAtlas1
					.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
							0, 0, 1));
			this.mBitmapTextureAtlas1.load();
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		try {
			// The player icon is tried only while the Games client is connected. If it is not
			// connected, MyImageFromWeb is left as it was.
			if (activity.mGoogleApiClient.isConnected()) {
				// BitmapTexture takes an IInputStreamOpener instead of an asset path, so open() is
				// where the network request happens. The texture decodes the returned stream as a
				// bitmap.
				ITexture mTexture = new BitmapTexture(this.activity.getTextureManager(), new IInputStreamOpener() {
					@Override
					public InputStream open() throws IOException, IllegalStateException {
						URL url = new URL(Games.Players.getCurrentPlayer(activity.mGoogleApiClient)
								.getIconImageUrl());
						// HttpURLConnection defaults to GET. getInputStream throws an IOException
						// on an error status such as 404, and the catch below logs it.
						HttpURLConnection connection = (HttpURLConnection) url.openConnection();
						connection.setDoInput(true);
						connection.connect();
						return new BufferedInputStream(connection.getInputStream());
					}
				});
				// If any step throws IllegalStateException or IOException, MyImageFromWeb keeps
				// its earlier value. Only the IOException is logged.
				mTexture.load();
				MyImageFromWeb = TextureRegionFactory.extractFromTexture(mTexture);
			}
		} catch (IllegalStateException e) {

		} catch (IOException e) {
			Debug.e(e);
		}
		// The opponent icon is tried whatever the connection state is, and only IOException is
		// caught here.
		try {
			ITexture mTexture = new BitmapTexture(this.activity.getTextureManager(),
					new IInputStreamOpener() {
						@Override
						public InputStream open() throws IOException {
							// opponentIconUrl is refreshed only when getNextParticipantId() returns a
							// value. Otherwise open() builds the URL from whatever opponentIconUrl already
							// held from an earlier call.
							if (activity.getNextParticipantId() != null) {
								// Looks up, in activity.mMatch, the participant whose id
								// getNextParticipantId returns, and reads that participant's icon
								// URL.
								opponentIconUrl = activity.mMatch.getParticipant(activity.getNextParticipantId())
										.getIconImageUrl();
							}
							// new URL throws MalformedURLException, which is an IOException, when
							// opponentIconUrl is null or not a URL. The catch below logs it and
							// leaves opponentImageFromWeb unchanged.
							URL url = new URL(opponentIconUrl);
							HttpURLConnection connection = (HttpURLConnection) url.openConnection();
							connection.setDoInput(true);
							connection.connect();
							return new BufferedInputStream(connection.getInputStream());
						}
					});
			mTexture.load();
			// On success the new region replaces opponentImageFromWeb. The texture itself is kept
			// only through that region.
			opponentImageFromWeb = TextureRegionFactory.extractFromTexture(mTexture);
		} catch (IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * Game fonts use plain bilinear filtering, not the premultiplied-alpha option used for the
	 * menu fonts. Each one gets its own 256x256 texture.
	 */
	private void loadGameFonts() {
		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// Size 45, white fill and stroke width 0, so the black stroke colour is drawn with no
		// width. mDroidFont3 is built with identical settings on its own texture.
		mDroidFont2 = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture, activity.getAssets(), "Droid.ttf", 45, true,
				Color.WHITE, 0, Color.BLACK);
		mDroidFont2.load();

		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture1 = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		mDroidFont3 = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture1, activity.getAssets(), "Droid.ttf", 45, true,
				Color.WHITE, 0, Color.BLACK);
		mDroidFont3.load();

		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture2 = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		font3 = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture2, activity.getAssets(), "Droid.ttf", 40, true,
				Color.BLACK, 2, Color.WHITE);
		font3.load();

		FontFactory.setAssetBasePath("font/");
		final ITexture mainFontTexture3 = new BitmapTextureAtlas(
				activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// font5 is the only font read from Droid2.ttf: size 20, black fill, white stroke of width
		// 2.
		font5 = FontFactory.createStrokeFromAsset(activity.getFontManager(),
				mainFontTexture3, activity.getAssets(), "Droid2.ttf", 20, true,
				Color.BLACK, 2, Color.WHITE);
		font5.load();

	}

	/**
	 * All six sounds are created in one try, so a failure skips every sound after it, and those
	 * keep their earlier values. For example, a failure on Score.ogg leaves mScore, mNoscore,
	 * mapplause and mDisappointed unchanged, while mBatswing and mYeah are already set.
	 */
	private void loadGameAudio() {
		SoundFactory.setAssetBasePath("sfx/");
		try {

			mBatswing = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(), activity,
					"foam_baseball_bat_hit_hand_single.mp3");

			mYeah = SoundFactory.createSoundFromAsset(activity.getSoundManager(),
					activity, "yeah.ogg");

			mScore = SoundFactory.createSoundFromAsset(activity.getSoundManager(),
					activity, "Score.ogg");
			mNoscore = SoundFactory.createSoundFromAsset(activity.getSoundManager(),
					activity, "Noscore.ogg");
			mapplause = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(), activity, "applause.mp3");

			mDisappointed = SoundFactory.createSoundFromAsset(
					activity.getSoundManager(), activity, "disappointed.mp3");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * Unloads only the two game atlases. The parallax textures, fonts, sounds and icon textures
	 * stay loaded. loadGameGraphics must have run first, because both atlas fields are null until
	 * then.
	 */
	public void unloadGameTextures() {
		gameTextureAtlas.unload();
		mBitmapTextureAtlas1.unload();

	}

	/**
	 * Prepares the splash image and sound on their own, before any menu resources exist.
	 * prepareManager must have run first.
	 */
	public void loadSplashScreen() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		splashTextureAtlas = new BitmapTextureAtlas(activity.getTextureManager(),
				1024, 1024, TextureOptions.BILINEAR);
		// The trailing 0, 0 place the image at the atlas's top-left corner. A plain atlas does no
		// packing, so the whole image has to fit within 1024x1024.
		splash_region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				this.splashTextureAtlas, this.activity, "splash.png", 0, 0);
		// Loaded straight away, because a plain BitmapTextureAtlas has no build step.
		splashTextureAtlas.load();
		SoundFactory.setAssetBasePath("sfx/");
		try {
			// If the file cannot be read, the error is logged and mSplash keeps its earlier value.
			mSplash = SoundFactory.createSoundFromAsset(activity.getSoundManager(),
					activity, "Splash.ogg");
		} catch (final IOException e) {
			Debug.e(e);
		}
	}

	/**
	 * Requires loadSplashScreen to have run. Clearing the region leaves no reference into the
	 * unloaded atlas, and calling loadSplashScreen again creates a new atlas and region.
	 */
	public void unloadSplashScreen() {
		splashTextureAtlas.unload();
		splash_region = null;
	}

	/**
	 * Unloads both menu atlases but keeps the objects and their regions, so loadMenuTextures can
	 * reload them without rebuilding.
	 */
	public void unloadMenuTextures() {
		menuTextureAtlas.unload();
		mBitmapTextureAtlas.unload();
	}

	/**
	 * Reloads the atlases that loadMenuGraphics built, so the regions created there point at
	 * loaded pixels again. Any exception, including the NullPointerException raised when
	 * loadMenuGraphics has not run, is logged instead of thrown.
	 */
	public void loadMenuTextures() {

		try {
			this.menuTextureAtlas.load();
			this.mBitmapTextureAtlas.load();
		} catch (final Exception e) {
			Debug.e(e);
		}
	}

	/**
	 * Stores the shared objects on the singleton. Every loader reads activity, so this must run
	 * before any of them. Calling it again replaces the stored references but reloads nothing.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			BoundCamera camera, VertexBufferObjectManager vbom, GameHelper gameHelper) {
		getInstance().engine = engine;
		getInstance().activity = activity;
		getInstance().camera = camera;
		getInstance().vbom = vbom;
		getInstance().gameHelper = gameHelper;
	}

	/**
	 * Returns the same instance on every call. The instance exists from class initialisation, so
	 * no null check or locking is needed.
	 */
	public static ResourcesManager getInstance() {
		return INSTANCE;
	}

}
