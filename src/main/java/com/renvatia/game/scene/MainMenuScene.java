/*
 * Builds the game's main menu scene: a background, touch sprites for sound, music, sharing,
 * rating, player stats, instructions and Google sign-in, and a set of child scenes that are
 * swapped in one at a time. These are the main menu, game modes, over selection, instructions,
 * team selection and player stats. getUserProgress loads the stored best score and match counts
 * from the default SharedPreferences into public fields that the stats and share text read. A
 * repeating half-second timer keeps the sign-in sprites in step with the sign-in state, writes
 * Play Games event values into those same preferences and recomputes the win percentage. Menu item
 * IDs are routed through onMenuItemClicked, which either pushes another child scene or asks
 * SceneManager to load a gameplay scene. onBackKeyPressed walks the child chain back toward the
 * main menu.
 */
package com.renvatia.game.scene;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.renvatia.game.base.BaseScene;
import com.renvatia.game.extras.Power;
import com.renvatia.game.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.text.TickerText;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;

/**
 * Listens for clicks on every MenuScene built here, because each of them calls
 * setOnMenuItemClickListener(this), so a single switch handles the items of all three menus.
 */
public class MainMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener
{
    /**
     * menuChildScene is the resting child scene; the back key and the stats scene's "Go Back" both
     * return to it, and gameplay launches reset to it before leaving.
     */
    private MenuScene menuChildScene;
    private MenuScene GameModeScene;
    private MenuScene OverSelection;
    private MenuScene mInfoScene;
    
    /**
     * These IDs are carried by the SpriteMenuItems and read back through getID in
     * onMenuItemClicked, so each must stay distinct across all three menus; their order does not
     * matter, which is why 8 and 9 sit out of sequence.
     */
    private final int MENU_PLAY = 0;
    private final int MENU_OPTIONS = 1;
    private final int MENU_LEADERBOARD = 8;
    private final int MENU_ACHIEVEMENT = 9;
    private final int MENU_NOLIMITS = 2;
    private final int MENU_LIMITEDOVERS = 3;
    private final int MENU_CHALLENGES = 4;
    private final int MENU_5OVERS = 5;
    private final int MENU_10OVERS = 6;
    private final int MENU_20OVERS = 7;
    
    private static final int CAMERA_WIDTH =800;
    private static final int CAMERA_HEIGHT =480;
    
    private Scene mSelectteamscene;
    private Scene mResultScene;
    private HUD MenuHUD;
    public int powerpoint;
    public Power power;
    /**
     * google and googlesignout share one position and are shown one at a time; the timer, the
     * sign-in tap handler and the leaderboard and achievement fallbacks all flip their visibility.
     */
    public Sprite google;
    public Sprite googlesignout;
    public Sprite Info;
    public String winPercentText;
    /**
     * Assigned by getUserProgress; the event-load callback writes through it, so getUserProgress
     * must run before the first timer tick, which createScene ensures by calling it before
     * registering the timer.
     */
    SharedPreferences mPrefs;
    /**
     * The stored best score's key, which getUserProgress reads.
     */
    public static final String KEY_SCORE = "score";
    /**
     * Filled from the "score" preference by getUserProgress and overwritten by the leaderboard
     * callback whenever that returns; whichever wrote last wins.
     */
    public int mPlayerScore=0;
    public int mPlayermatches=0;
    public int mPlayervictories=0;
    public int mPlayerlosses=0;
    public float mPlayervictoriespercent=0;
    public int Winpercentage=0;
    /**
     * Built as a field initializer, so it runs after the BaseScene constructor and uses whatever
     * activity that constructor left; it is the web store link appended to the share text.
     */
    private Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
    
    @Override
    public void createScene(){
    	// Menu music is started only if it is not already playing, so returning to this scene does
    	// not restart the track; any exception here, such as the music not being loaded, is
    	// ignored.
    	try{
        if(resourcesManager.mMusic.isPlaying()==false){
        	resourcesManager.mMusic.play();
        }
    	}catch(Exception e){}
        // The background is attached first because children draw in attach order, so everything
        // attached afterward appears on top of it.
        createBackground();
        getUserProgress();
        // The stats scene is built here, once, so its text holds the counts read at this moment.
        createmultiplayerresult();
        createGameModeScene();
        // The game-mode scene must exist before the main menu is shown, since tapping Play pushes
        // it straight away; the over-selection scene is only needed after a game-mode choice.
        createMenuChildScene();
        createOverSelectionScene();
        // The second argument true makes the timer repeat, so the body below runs every half
        // second for as long as this scene's update handlers run.
        registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() 
		{ 
		    public void onTimePassed(final TimerHandler pTimerHandler) 
		    { 
		    	try{
		    		
		    	// The visibility is recomputed every tick, which corrects any optimistic change
		    	// made by the tap handlers within half a second of the real sign-in state
		    	// changing.
		    	if((resourcesManager.gameHelper.isSignedIn()))
		    	{
		    		googlesignout.setVisible(true);	
		    		google.setVisible(false);
		    	
		    	}
		    	else
		    	{
		    		googlesignout.setVisible(false);	
		    		google.setVisible(true);
		    	
		    	}	
		    	} catch(Exception e)
		    	{
		    	}
		    	
		    	
		    	// Call for the event load function 

		    	try
		    	{
		    	// The true argument forces a fresh load rather than a cached one; the request runs
		    	// in the background and only its callback touches the preferences.
		    	PendingResult<Events.LoadEventsResult> results = Games.Events.load(resourcesManager.activity.mGoogleApiClient, true);
		    	
		    	results.setResultCallback (new ResultCallback<Events.LoadEventsResult>() {
		    	    @Override
		    	    public void onResult(Events.LoadEventsResult r) {
		    	        // Each event's name becomes a preference key. getUserProgress reads "Games
		    	        // Played", "Games Won" and "Games Lost", so events with exactly those
		    	        // names feed the stats, and any value larger than int range is truncated
		    	        // by the cast.
		    	        EventBuffer eb = r.getEvents();
		    	        for (int i = 0; i < eb.getCount(); ++i) {
		    	            // Store each event's current value under its name
		    	            Event event = eb.get(i);
		    	            mPrefs.edit().putInt(event.getName(), (int) event.getValue()).commit();
		    				}
		    	            // The buffer is closed once after the loop so its data is released;
		    	            // reading events after this point would not be valid.
		    	            eb.close();
		    				}
		    			});
		    	// This runs right after the load is requested and before its callback, so it uses
		    	// the counts last read by getUserProgress. The percent is an integer: 7 wins of 9
		    	// matches gives 700 / 9 = 77. With zero matches the division throws, and the catch
		    	// below leaves Winpercentage and winPercentText as they were.
		    	Winpercentage = (mPlayervictories * 100) / mPlayermatches;
		    	// Both sides are ints, so the quotient is truncated before it is widened to float;
		    	// 700 / 9 gives 77, which formats as "77.00", and the text never shows a
		    	// fractional part.
		    	float winPercent = (mPlayervictories * 100) / mPlayermatches; 
		    	winPercentText= String.format("%.2f", winPercent);
		    	
		    	}
		    	catch(Exception e)
		    	{}
		    } 
		})); 
        
        // AndEngine sizes a Text's character buffer from its initial string, so this 16-character
        // placeholder allows "Best:" plus up to 11 digits in later setText calls.
        Text Highscore = new Text(400,210,resourcesManager.font,"Score:0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
		Highscore.reset();
		// The score request is asynchronous, so the setText on the next line still uses the
		// preference score read by getUserProgress; the leaderboard value only reaches
		// mPlayerScore later.
		loadScoreOfLeaderBoard();
		Highscore.setText("Best:"+mPlayerScore);
        // soundoff is only a picture; soundon owns the touch area, and the two sprites sit at the
        // same spot with just one visible at a time.
        Sprite soundoff = new Sprite(75,420, resourcesManager.mSoundTextureRegion2, vbom);
        this.attachChild(soundoff);
        soundoff.setVisible(false);
        
        Sprite soundon = new Sprite(75,420, resourcesManager.mSoundTextureRegion, vbom){
        	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				// Only ACTION_DOWN toggles, so a tap flips the state once rather than again on
				// move and up events; any master volume above 0 counts as on.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
	
					if(engine.getSoundManager().getMasterVolume()>0){
					engine.getSoundManager().setMasterVolume(0);
					this.setVisible(false);
					soundoff.setVisible(true);
					}
					else{
						engine.getSoundManager().setMasterVolume(100);
						this.setVisible(true);
						soundoff.setVisible(false);
					}
		  }
		  return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
					pTouchAreaLocalY);
		}
        	
        };
        attachChild(soundon);
        registerTouchArea(soundon);
	
        Sprite Share = new Sprite(75,420, resourcesManager.mShare, vbom){
        	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		   			sharingIntent.setType("text/plain");
		   			// Reloading progress right before building the text means the share message
		   			// uses the stored preference score, replacing any leaderboard value the
		   			// callback put in mPlayerScore.
		   			getUserProgress();
		   			String shareBody = "Can you beat it?\nMy Best Score: "+mPlayerScore +"\n Download link below\n"+ uri;
		   			sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Beat My Best- Open Challenge");
		   			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		   			
		   			// If no app can handle the share chooser, the tap does nothing.
		   			try {
		   				activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
		   			} catch (android.content.ActivityNotFoundException ex) {

		   			}			
		  }
		  return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
					pTouchAreaLocalY);
		}
        };
    	attachChild(Share);
    	registerTouchArea(Share);
    	
    	
    	Sprite Info = new Sprite(725,250, resourcesManager.mInstruction, vbom){
        	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
					// The team scene is rebuilt on every tap, so each visit starts from a new
					// Scene with new sprites and touch areas.
					createSelectteammenu();
					// The flags are modal draw, update and touch: the menu underneath keeps
					// drawing, but it stops updating and receiving touches while this child is
					// shown.
					setChildScene(mSelectteamscene, false, true, true);
					}
		     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
        };
    	attachChild(Info);
    	registerTouchArea(Info);
    	
    
    	Text Titletext = new Text(400,420,resourcesManager.font4, "Cricket Hit", new TextOptions(HorizontalAlign.CENTER), vbom);	
        // The title slides down from y 480 to its resting y of 420 over three seconds while
        // keeping x at 400.
        Titletext.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new MoveModifier(3, 400, 480 ,400, 420))));
    	
    	TickerText TextOne = new TickerText(200,170, resourcesManager.font , "Top Hitters" , new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10), vbom);
    	TickerText TextTwo = new TickerText(600,170, resourcesManager.font , "My Achievements" , new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10), vbom);
    	TickerText TextThree = new TickerText(400,65, resourcesManager.font , "Instructions" , new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10), vbom);
    	TickerText TextFour = new TickerText(400,250, resourcesManager.font , "Play" , new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10), vbom);

		
		attachChild(Titletext);
		Sprite Leaderboard = new AnimatedSprite(200,250,resourcesManager.play_Leaderregion,vbom){
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					try {
						 int showAllTime=LeaderboardVariant.TIME_SPAN_ALL_TIME;
						 int showPublicLb=LeaderboardVariant.COLLECTION_PUBLIC;
				        Intent intent = Games.Leaderboards.getLeaderboardIntent(resourcesManager.activity.mGoogleApiClient,activity.getString(com.renvatia.game.R.string.leaderboard_highscore),showAllTime,showPublicLb);
				        activity.startActivityForResult(intent, 2);
						} catch (Exception e) {
							if (!resourcesManager.gameHelper.isSignedIn()) {
								try {
									googlesignout.setVisible(true);
									google.setVisible(false);
									resourcesManager.gameHelper.beginUserInitiatedSignIn();
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run () {
					    	    			Toast.makeText(activity, "Connecting...", Toast.LENGTH_LONG).show();
										}
									});
								} catch (Exception ex) {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run () {
					    	    			Toast.makeText(activity, "Connecting...or Cancelled", Toast.LENGTH_LONG).show();
										}
									});
								}
							}
						}
				}
				
				
		     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
        	
		};
        try{			
    	// The profile sprite opens the stats scene built earlier in createScene; the surrounding
    	// try means a failure creating it only drops this sprite.
    	Sprite Playerprofile = new Sprite(50,250, resourcesManager.mPlayer, vbom){
        	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
					
					// mResultScene was built once in createScene, so its counts are the ones read
					// at that time.
					setChildScene(mResultScene, false, true, true);
					}
			          		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
        };
    	attachChild(Playerprofile);
    	registerTouchArea(Playerprofile);
        }
        
        catch(Exception e){}
        Sprite Rateus = new Sprite(75,50, resourcesManager.mrateusregion, vbom){
        	
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			        
					// The market: scheme opens the store app directly; if no activity handles it,
					// the same listing is opened through the web link instead.
					try {
					    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
					    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					    activity.startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
					    activity.startActivity(new Intent(Intent.ACTION_VIEW,
					              Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
					}
				}    		
		     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
    		
        };
    	attachChild(Rateus);
    	registerTouchArea(Rateus);
    	
    	Sprite Achievements = new AnimatedSprite(600,250,resourcesManager.play_region2,vbom){
        	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					try {
						activity.startActivityForResult(Games.Achievements.getAchievementsIntent(resourcesManager.activity.mGoogleApiClient),1);
						 
						} catch (Exception e) {
							if (!resourcesManager.gameHelper.isSignedIn()) {
								try {
									googlesignout.setVisible(true);
									google.setVisible(false);
									resourcesManager.gameHelper.beginUserInitiatedSignIn();
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run () {
					    	    			Toast.makeText(activity, "Connecting...", Toast.LENGTH_LONG).show();
										}
									});
								} catch (Exception ex) {
									activity.runOnUiThread(new Runnable() {
										@Override
										public void run () {
					    	    			Toast.makeText(activity, "Connecting...or Cancelled", Toast.LENGTH_LONG).show();
										}
									});
								}
							}
						}
				}			
		     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
        	
		};
		// The signed-in sprite is not registered as a touch area, so all sign-in and sign-out taps
		// go through the google sprite below.
		googlesignout = new Sprite(700,50,resourcesManager.gsignoutregion, vbom);
		attachChild(googlesignout);
		google = new Sprite(700,50,resourcesManager.gsigninregion, vbom){
        	
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			        
					
					// The handler branches on the live sign-in state: a signed-in player is signed
					// out, otherwise an interactive sign-in starts. The sprites are swapped at
					// once as a guess, and the timer later settles them to the real state.
					if (resourcesManager.gameHelper.isSignedIn()) {
						googlesignout.setVisible(false);
						this.setVisible(true);
						try {
							resourcesManager.gameHelper.signOut();
			    	    		// Toasts are posted to the UI thread because this handler runs on
			    	    		// the engine thread, and a Toast must be shown from the UI thread.
			    	    		activity.runOnUiThread(new Runnable() {
									@Override
									public void run () {   						    		
					    	    			Toast.makeText(activity, "Signing Out...", Toast.LENGTH_LONG).show();
									}
			    	    		});
			    	    	} catch (Exception e) {	
			    	    		activity.runOnUiThread(new Runnable() {
									@Override
									public void run () {
					    	    			Toast.makeText(activity, "Unknown issue, try again later...", Toast.LENGTH_LONG).show();
									}
								});
							}
			    	}
			    	else if (!resourcesManager.gameHelper.isSignedIn()){
			    		
			    		googlesignout.setVisible(true);
			    		this.setVisible(false);
			    		try {
			    	    		resourcesManager.gameHelper.beginUserInitiatedSignIn();
			    	    		activity.runOnUiThread(new Runnable() {
									@Override
									public void run () {    
					    	    			Toast.makeText(activity, "Connecting...", Toast.LENGTH_LONG).show();
									}
			    	    		});
			    	    	} catch (Exception e) {	
			    	    		activity.runOnUiThread(new Runnable() {
									@Override
									public void run () {
					    	    			Toast.makeText(activity, "Connecting...or Cancelled", Toast.LENGTH_LONG).show();
									}
								});
							}
			    		}
					}
					  		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
        };
    	attachChild(google);
    	registerTouchArea(google);
    	// This sets the sprites to the right state on the first frame, before the timer's first
    	// tick half a second later.
    	if((resourcesManager.gameHelper.isSignedIn()))
    	{
    		google.setVisible(false);
    		googlesignout.setVisible(true);
    		
    	}
    	
    	Sprite musicoff = new Sprite(725,420, resourcesManager.mNotesTextureRegion2, vbom);
    	attachChild(musicoff);
    	musicoff.setVisible(false);
    	Sprite musicon = new Sprite(725,420, resourcesManager.mNotesTextureRegion, vbom){
		
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
    				final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
    			// Music works like the sound toggle, but through the engine's MusicManager; a
    			// press sets the master volume to 0 or back to 100, and any exception leaves both
    			// sprites as they were.
    			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
    			try{
	    			if(engine.getMusicManager().getMasterVolume()>0)
	    			{
	    				engine.getMusicManager().setMasterVolume(0f);
	    				this.setVisible(false);
						musicoff.setVisible(true);
	    			}
	    			else
	    			{
	    				engine.getMusicManager().setMasterVolume(100f);
	    				musicoff.setVisible(false);
	    				this.setVisible(true);
	    				
	    			}
			}
	    	catch(Exception e)
	    	{
	    	}
	    }
   
    		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
    };
    attachChild(musicon);
    // Alpha goes from 0 to 1 over 3 seconds while scale grows from 0 to 1 over 7 seconds; the two
    // run in parallel, so the icon is fully opaque well before it reaches full size.
    musicon.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
			new AlphaModifier(3, 0, 1), new ScaleModifier(7, 0, 1))));
    musicon.setVisible(true);
    Share.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
			new AlphaModifier(3, 0, 1), new ScaleModifier(7, 0, 1))));
    registerTouchArea(musicon);
          
    createHud();
    }
    private void createHud()
    {
    }
    /**
     * Maps each child scene to the one it returns to: over selection goes back to game modes and
     * every other child goes back to the main menu. When the main menu itself, or no known child,
     * is showing, the process exits.
     */
    @Override
    public void onBackKeyPressed()
    {
        if (getChildScene() == GameModeScene)
        {
            setChildScene(menuChildScene);
        }
        else if(getChildScene()==mResultScene)
        {
        	setChildScene(menuChildScene);
        }
        else if (getChildScene() == OverSelection)
        {
            setChildScene(GameModeScene);
        }
        else if (getChildScene() == mInfoScene)
        {
            setChildScene(menuChildScene);
        }
        else if (getChildScene() == mSelectteamscene)
        {
            setChildScene(menuChildScene);
        }
        else 
        {
            System.exit(0);
        }
        
    }


    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MENU;
    }

    @Override
    public void disposeScene()
    {
        
    }

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) 
	{
		// The switch serves clicks from all three menus; an unknown ID returns false, so the click
		// counts as unhandled.
		switch(pMenuItem.getID())
        {
            case MENU_PLAY:
                //Show the game mode selection
                setChildScene(GameModeScene, false, true,true);            
                return true;
            // The child is reset to the main menu before loading, so that menu shows if this scene
            // is shown again; the music volume is set to 0 instead of stopping the music, and
            // createScene only calls play when the music is not already playing.
            case MENU_NOLIMITS:
            	setChildScene(menuChildScene);
            	resourcesManager.mMusic.setVolume(0);
            	SceneManager.getInstance().loadGameScene(engine);
            	return true;
            // Limited overs gets another menu step, the over count, before a challenge scene is
            // loaded.
            case MENU_LIMITEDOVERS:
            	setChildScene(OverSelection, false, true,true);      
            	return true;
            case MENU_CHALLENGES:
            	//Load Multiplayer Menu Scene
            	SceneManager.getInstance().createMultiplayerMenuScene();
            	return true;
            	
            case MENU_5OVERS:
            	setChildScene(menuChildScene);
            	// Ball_Limits is set before loadChallengeScene: 30 for five overs, 60 for ten,
            	// 120 for twenty.
            	resourcesManager.Ball_Limits=30;
            	resourcesManager.mMusic.setVolume(0);
            	SceneManager.getInstance().loadChallengeScene(engine);
            	return true;
            	
            case MENU_10OVERS:
            	setChildScene(menuChildScene);
            	resourcesManager.Ball_Limits=60;
            	resourcesManager.mMusic.setVolume(0);
            	SceneManager.getInstance().loadChallengeScene(engine);
            	return true;
            	
            case MENU_20OVERS:
            	setChildScene(menuChildScene);
            	//Limiting the number balls here
            	resourcesManager.Ball_Limits=120;
            	resourcesManager.mMusic.setVolume(0);
            	SceneManager.getInstance().loadChallengeScene(engine);
            	return true;
            case MENU_OPTIONS:
            	// The instructions scene is rebuilt on each click, like the team scene, so nothing
            	// in it survives between visits.
            	createInfoScene();
                setChildScene(mInfoScene, false, true,true);            
                return true;
            case MENU_LEADERBOARD:
				try {
					 int showAllTime=LeaderboardVariant.TIME_SPAN_ALL_TIME;
					 int showPublicLb=LeaderboardVariant.COLLECTION_PUBLIC;
			        // 2 is the request code for this screen; the achievements screen uses 1.
			        Intent intent = Games.Leaderboards.getLeaderboardIntent(resourcesManager.activity.mGoogleApiClient, activity.getString(com.renvatia.game.R.string.leaderboard_highscore),showAllTime,showPublicLb);
			        activity.startActivityForResult(intent, 2);
					} catch (final Exception e) {
						if (!resourcesManager.gameHelper.isSignedIn()) {
							try {
								googlesignout.setVisible(true);
								google.setVisible(false);
								resourcesManager.gameHelper.beginUserInitiatedSignIn();
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run () {
				    	    			Toast.makeText(activity, "Connecting...", Toast.LENGTH_LONG).show();
									}
								});
							} catch (final Exception ex) {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run () {
				    	    			Toast.makeText(activity, "Connecting...or Cancelled", Toast.LENGTH_LONG).show();
									}
								});
							}
						}
					}
            	return true;
            	
            case MENU_ACHIEVEMENT:
            	try {
					// 1 is the request code for the achievements screen, kept apart from the
					// leaderboard's 2 so results coming back to the activity can be told apart;
					// the failure handling matches the leaderboard case.
					activity.startActivityForResult(Games.Achievements.getAchievementsIntent(resourcesManager.activity.mGoogleApiClient),1);
					 
					} catch (final Exception e) {
						if (!resourcesManager.gameHelper.isSignedIn()) {
							try {
								googlesignout.setVisible(true);
								google.setVisible(false);
								resourcesManager.gameHelper.beginUserInitiatedSignIn();
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run () {
				    	    			Toast.makeText(activity, "Connecting...", Toast.LENGTH_LONG).show();
									}
								});
							} catch (final Exception ex) {
								activity.runOnUiThread(new Runnable() {
									@Override
									public void run () {
				    	    			Toast.makeText(activity, "Connecting...or Cancelled", Toast.LENGTH_LONG).show();
									}
								});
							}
						}
					}
            	return true;
            default:
                return false;
        }

		
	}
    private void createBackground()
    {
    	// Dithering is switched on in preDraw on every frame, just for this sprite's draw, which
    	// smooths colour banding in the gradient background; each child scene's background repeats
    	// the same override.
    	Sprite bg = new Sprite(400,240, resourcesManager.menu_background_region, vbom){
		@Override
		protected void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
		}
    	};
		attachChild(bg); 
    }
    private void createMenuChildScene()
    {
        menuChildScene = new MenuScene(camera);        
        // The decorator scales an item to 1.2 while it is selected and back to 1 when released.
        final IMenuItem playMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_PLAY, resourcesManager.play_region, vbom),1.2f,1);
        final IMenuItem LeaderboardMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_LEADERBOARD, resourcesManager.Leaderboard_region, vbom),1.2f,1);
        final IMenuItem AchievementMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_ACHIEVEMENT, resourcesManager.Achievement_region, vbom),1.2f,1);
        menuChildScene.addMenuItem(playMenuItem);
        menuChildScene.addMenuItem(LeaderboardMenuItem);
        menuChildScene.addMenuItem(AchievementMenuItem);
        
        playMenuItem.setPosition(400,300);
        LeaderboardMenuItem.setPosition(400,250);
        AchievementMenuItem.setPosition(400,200);
        
        menuChildScene.buildAnimations();        
        menuChildScene.setBackgroundEnabled(false);
        menuChildScene.setOnMenuItemClickListener(this);
        // Only this menu is made the child here; the other menus are built, but they are pushed
        // only in response to clicks.
        setChildScene(menuChildScene);

    }
    protected void createGameModeScene()
    {
    	GameModeScene = new MenuScene(camera);
    	GameModeScene.attachChild(new Sprite(400,250, resourcesManager.menu_background_region, vbom){
		@Override
		protected void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
		}
    	});  
    	Text Titletext = new TickerText(400,420,resourcesManager.font4, "GAME MODES", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10), vbom);

    	GameModeScene.attachChild(Titletext);
    	final IMenuItem NolimitsMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_NOLIMITS, resourcesManager.Nolimits_region, vbom),1.2f,1);
        final IMenuItem LimitedMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_LIMITEDOVERS, resourcesManager.LimitedOvers_region, vbom),1.2f,1);
        final IMenuItem ChallengesMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_CHALLENGES, resourcesManager.Challenges_region, vbom),1.2f,1);
    
        // The positions run top to bottom as Challenges at 300, No-Limits at 250 and Limited at
        // 200, matching the order in which the items are added below.
        LimitedMenuItem.setPosition(400,200);
        NolimitsMenuItem.setPosition(400,250);
        ChallengesMenuItem.setPosition(400,300);
        GameModeScene.addMenuItem(ChallengesMenuItem);
        GameModeScene.addMenuItem(NolimitsMenuItem);
        GameModeScene.addMenuItem(LimitedMenuItem);
        
        GameModeScene.buildAnimations();     
        GameModeScene.setOnMenuItemClickListener(this);        
        // With the background disabled, the MenuScene draws no fill of its own, so the sprite
        // attached above serves as its backdrop.
        GameModeScene.setBackgroundEnabled(false);
        

    }
    protected void createOverSelectionScene()
    {
    	OverSelection = new MenuScene(camera);
    	OverSelection.attachChild(new Sprite(400,250, resourcesManager.menu_background_region, vbom){
		@Override
		protected void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
		}
    	});  
    	Text Titletext = new TickerText(400,420,resourcesManager.font4, "Select Overs", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10), vbom);
    	
    	OverSelection.attachChild(Titletext);
    	final IMenuItem FiveOVERSMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_5OVERS, resourcesManager.Fiveovers_region, vbom),1.2f,1);
        final IMenuItem TenOVERSMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_10OVERS, resourcesManager.Tenovers_region, vbom),1.2f,1);
        final IMenuItem TwentyOVERSMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_20OVERS, resourcesManager.Twentyovers_region, vbom),1.2f,1);
    
        FiveOVERSMenuItem.setPosition(400,300);
        TenOVERSMenuItem.setPosition(400,250);
        TwentyOVERSMenuItem.setPosition(400,200);
        OverSelection.addMenuItem(FiveOVERSMenuItem);
        OverSelection.addMenuItem(TenOVERSMenuItem);
        OverSelection.addMenuItem(TwentyOVERSMenuItem);
        
        
        // Each over item fades in over 3 seconds while shrinking from 50 times its size to normal
        // size in 1 second, so the items arrive large and faint and then settle.
        FiveOVERSMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
    			new AlphaModifier(3, 0, 1), new ScaleModifier(1, 50, 1))));
        TenOVERSMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
    			new AlphaModifier(3, 0, 1), new ScaleModifier(1, 50, 1))));
        TwentyOVERSMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
    			new AlphaModifier(3, 0, 1), new ScaleModifier(1, 50, 1))));
        
        OverSelection.buildAnimations();     
        OverSelection.setOnMenuItemClickListener(this);        
        OverSelection.setBackgroundEnabled(false);  
    }
    /**
     * The instructions scene is a MenuScene with no items and no click listener, so it only shows
     * text; the back key is the way out of it.
     */
    protected void createInfoScene()
    {
    	mInfoScene = new MenuScene(camera);
    	mInfoScene.attachChild(new Sprite(400,250, resourcesManager.menu_background_region, vbom){
		@Override
		protected void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
		}});  
    	Text Titletext = new TickerText(400,420,resourcesManager.font4, "GAME INSTRUCTIONS", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mInfoScene.attachChild(Titletext);
    	Text Content0 = new TickerText(400,350,resourcesManager.font6, "Its simple, Press and hold anywhere to swing the bat in Game play", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mInfoScene.attachChild(Content0);
    	Text SubTitletext1 = new TickerText(400,100,resourcesManager.font, "Multi-Player mode", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mInfoScene.attachChild(SubTitletext1);
    	Text Content1 = new TickerText(400,50,resourcesManager.font6, "Either Set target or Chase the target set by your friends or a random player ", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mInfoScene.attachChild(Content1);
    	Text SubTitletext2 = new TickerText(400,300,resourcesManager.font, "Over's Limit mode", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mInfoScene.attachChild(SubTitletext2);
    	Text Content2 = new TickerText(420,250,resourcesManager.font6, "Play a Quick game of 5,10,20 overs Match and chase the defined target", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mInfoScene.attachChild(Content2);
    	Text SubTitletext3 = new TickerText(400,200,resourcesManager.font, "No-Limits mode", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mInfoScene.attachChild(SubTitletext3);
    	Text Content3 = new TickerText(400,150,resourcesManager.font6, "Break all the records and Be a Leader and thrash all achivements in this mode", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mInfoScene.attachChild(Content3);
    	mInfoScene.setBackgroundEnabled(false);


    }
    /**
     * Each team sprite stores its number, 1 to 8, in Selected_team and then replaces the team
     * scene with the stats scene by calling setChildScene on this menu scene.
     */
    protected void createSelectteammenu()
    {
    	// A plain Scene is used here, so the touch areas registered on it below are the only input
    	// it handles.
    	mSelectteamscene = new Scene();
    	mSelectteamscene.attachChild(new Sprite(400,250, resourcesManager.menu_background_region, vbom){
		@Override
		protected void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
		}}); 
    	Text Titletext = new TickerText(400,420,resourcesManager.font4, "SELECT TEAM", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mSelectteamscene.attachChild(Titletext);  
    	// If any sprite fails to build, the sprites after it are skipped, but the team scene is
    	// still shown with whatever was attached before the failure.
    	try{
	    	    Sprite Bangalore = new Sprite(100,125, resourcesManager.mBangalore, vbom){
	        		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							resourcesManager.Selected_team=1;
				    		setChildScene(mResultScene, false, true, true);
				    	}
				     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
						}
	            };
	        mSelectteamscene.attachChild(Bangalore); 
	        mSelectteamscene.registerTouchArea(Bangalore);
	        Sprite Chennai = new Sprite(100,300, resourcesManager.mChennai, vbom){
        		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						resourcesManager.Selected_team=2;
			    		setChildScene(mResultScene, false, true, true);
			    	}
			     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
	            };
	        mSelectteamscene.attachChild(Chennai);
	        mSelectteamscene.registerTouchArea(Chennai);
	        Sprite Delhi = new Sprite(300,125, resourcesManager.mDelhi, vbom){
        		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						resourcesManager.Selected_team=3;
			    		setChildScene(mResultScene, false, true, true);
			    	}
			     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
	            };
	        mSelectteamscene.attachChild(Delhi);
	        mSelectteamscene.registerTouchArea(Delhi);
	        
	        Sprite Hyderabad = new Sprite(300,300, resourcesManager.mHyderabad, vbom){
        		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						resourcesManager.Selected_team=4;
			    		setChildScene(mResultScene, false, true, true);
			    	}
			     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
	            };
	        mSelectteamscene.attachChild(Hyderabad);
	        mSelectteamscene.registerTouchArea(Hyderabad);
	        
	        Sprite Kolkata = new Sprite(500,125, resourcesManager.mKolkata, vbom){
        		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						resourcesManager.Selected_team=5;
			    		setChildScene(mResultScene, false, true, true);
			    	}
			     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
	            };
	        mSelectteamscene.attachChild(Kolkata);
	        mSelectteamscene.registerTouchArea(Kolkata);
	        
	        Sprite Mumbai = new Sprite(500,300, resourcesManager.mMumbai, vbom){
        		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						resourcesManager.Selected_team=6;
			    		setChildScene(mResultScene, false, true, true);
			    	}
			     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
	            };
	        mSelectteamscene.attachChild(Mumbai);
	        mSelectteamscene.registerTouchArea(Mumbai);
	        
	        Sprite Punjab = new Sprite(700,125, resourcesManager.mPunjab, vbom){
        		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						resourcesManager.Selected_team=7;
			    		setChildScene(mResultScene, false, true, true);
			    	}
			     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
	            };
	        mSelectteamscene.attachChild(Punjab);
	        mSelectteamscene.registerTouchArea(Punjab);
	        
	        Sprite Rajasthan = new Sprite(700,300, resourcesManager.mRajasthan, vbom){
        		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						resourcesManager.Selected_team=8;
			    		setChildScene(mResultScene, false, true, true);
			    	}
			     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
					}
	            };
	        mSelectteamscene.attachChild(Rajasthan);
	        mSelectteamscene.registerTouchArea(Rajasthan);
	        
		}
    	catch(Exception e)
    	{
    	}

    	mSelectteamscene.setBackgroundEnabled(false);

    }
    /**
     * Reads the counts again just before building, so the stats text reflects the preferences as
     * they stand at that moment; later changes do not update this text.
     */
    protected void createmultiplayerresult()
    {
    	mResultScene = new Scene();
    	getUserProgress();
    	mResultScene.attachChild(new Sprite(400,250, resourcesManager.menu_background_region2, vbom){
		@Override
		protected void preDraw(final GLState pGLState, final Camera pCamera) {
		super.preDraw(pGLState, pCamera);
		pGLState.enableDither();
		}});  
    	Text Titletext = new TickerText(400,420,resourcesManager.font4, "PLAYER STATS", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mResultScene.attachChild(Titletext);
    	
    	Text SubTitletext1 = new TickerText(400,380,resourcesManager.font, "Multi-Player mode", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);
    	mResultScene.attachChild(SubTitletext1);
    	
    	// The four leading line breaks push the counts below the subtitle; with 9 played, 7 won
    	// and 2 lost it shows "Played 9", "Won 7" and "Lost 2" on separate lines.
    	Text Content1 = new TickerText(400,320,resourcesManager.font4, 
    			"\n\n\n\n"+"Played\t"+ mPlayermatches +"\n"+"Won\t"+mPlayervictories+"\n"+"Lost\t"+mPlayerlosses, new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom);

    	mResultScene.attachChild(Content1);

    	// Returns straight to the main menu. Goback is registered on mResultScene because that
    	// scene receives touches while it is the child.
    	Text Goback = new TickerText(600,100,resourcesManager.font, "Go Back>>", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 20), vbom){
    		public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
		    		// setChildScene here is the main menu's own method, since this anonymous Text
		    		// has none, so it swaps mResultScene for the main menu.
		    		setChildScene(menuChildScene);
		    	}
		     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
        };
    	mResultScene.registerTouchArea(Goback);
    	mResultScene.attachChild(Goback);
    	
    	// A second way into team selection, from within the stats scene; it rebuilds the team
    	// scene exactly as the main menu's Info sprite does.
    	Sprite Info = new Sprite(400,75, resourcesManager.mInstruction, vbom){
        	@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX, final float pTouchAreaLocalY) {

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					
					createSelectteammenu();
					setChildScene(mSelectteamscene, false, true, true);
					}
		     		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
				}
        };
    	mResultScene.attachChild(Info);
    	mResultScene.registerTouchArea(Info);
    	
    	mResultScene.setBackgroundEnabled(false);
    }
    /**
     * Assigns mPrefs and reloads the stored counts, each defaulting to 0. Percentages use integer
     * division: 3 won of 4 played gives 300 / 4 = 75. With nothing played the division throws, and
     * winPercentText and mPlayervictoriespercent keep their previous values.
     */
    public void getUserProgress()
    {
    	// The default preferences are fetched again on every call, so mPrefs always points at the
    	// store the event callback also writes through.
    	mPrefs  = PreferenceManager.getDefaultSharedPreferences(activity);
	     mPlayerScore = mPrefs.getInt(KEY_SCORE, 0);
	     mPlayermatches=mPrefs.getInt("Games Played", 0);
	     mPlayervictories=mPrefs.getInt("Games Won", 0);
	     mPlayerlosses=mPrefs.getInt("Games Lost", 0);
			 try{
	    	float winPercent = (mPlayervictories * 100) / mPlayermatches; 
			winPercentText= String.format("%.2f", winPercent);
		    // Unlike the float line above, this line reads both counts straight from the
		    // preferences again; the result is still an int quotient, so 3 won of 4 played stores
		    // 75.0.
		    mPlayervictoriespercent=(mPrefs.getInt("Games Won", 0)*100)/mPrefs.getInt("Games Played", 0);
	     }catch(Exception e){
	    	 
	     }
    }
    /**
     * Requests the current player's all-time public score on the high-score board. On
     * success the raw long score is cast to int and overwrites mPlayerScore whenever the callback
     * runs.
     */
    private void loadScoreOfLeaderBoard() {
		// The score is requested for the all-time public variant of the board named by the
		// leaderboard_highscore string resource, the same board the leaderboard button opens.
		PendingResult<Leaderboards.LoadPlayerScoreResult> scoreResult = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(resourcesManager.activity.mGoogleApiClient, activity.getString(com.renvatia.game.R.string.leaderboard_highscore), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
		 
		scoreResult.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>(){
		         @Override
		         public void onResult(final Leaderboards.LoadPlayerScoreResult scoreResult) {
		             if (isScoreResultValid(scoreResult)) {
		            	 mPlayerScore = (int) (scoreResult.getScore().getRawScore());
		             }
		         }
		     });
	}
    /**
     * A result counts as valid only when it is non-null, its status code equals STATUS_OK, and it
     * carries a score; if any check fails, mPlayerScore keeps its existing value.
     */
    private boolean isScoreResultValid(final Leaderboards.LoadPlayerScoreResult scoreResult) {
		 return scoreResult != null && GamesStatusCodes.STATUS_OK == scoreResult.getStatus().getStatusCode() && scoreResult.getScore() != null;
		}
}
