/*
 * Runs one limited-ball batting innings: a repeating timer bowls pooled balls as Box2D bodies at a
 * motor-driven bat, and sprite zones around the field turn the first zone the ball overlaps into
 * runs. createScene builds everything in a fixed order (background, physics world, buttons, modal
 * windows, walls, batsman, zones, bat joint, timers, HUD texts), because later steps read fields
 * set by earlier ones. Runs, fours, sixes, balls used and a random Target are fields shared by the
 * HUD texts, the half-second chase check and the end windows. Modal CameraScene windows (start,
 * pause, info, exit, game over, match summary) are swapped in with setChildScene, and their
 * buttons resume play, reload the scene through SceneManager, or leave for the menu.
 */
package com.renvatia.game.scene;

import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.google.android.gms.ads.AdListener;
import com.renvatia.game.GameActivity;
import com.renvatia.game.base.BaseScene;
import com.renvatia.game.extras.LevelCompleteWindow;
import com.renvatia.game.manager.SceneManager;
import com.renvatia.game.object.BallPool2;

import java.util.Random;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.text.TickerText;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * The scene registers itself as both the scene touch listener and the area touch listener, while
 * each button sprite handles its own presses by overriding onAreaTouched; the two listener methods
 * here only decide which raw events count as handled.
 */
public class ChallengeScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
	//Score
	public static final String KEY_SCORE = "score";
	
	//hud
	private HUD gameHUD;
	/**
	 * Each HUD text is built in createHUD from a longer placeholder string because a Text can only
	 * hold as many characters as its first string, so later setText calls such as "Req R.R: 12.00"
	 * must fit inside that length.
	 */
	private Text scoreText;
	private Text overText;
	private Text fourText;
	private Text SixText;
	private Text RRText;
	private Text ReqRRText;
	private Text TargetText;
	private Text ReqRunsText;
	/**
	 * Built by createStartScene and placed on the start window; it is shown only when a stump hit
	 * is turned into a free continuation, and Play hides it again.
	 */
	private Text Freechance;
	private Sprite Scorebg;

	// Text
	private Text gameOverText;

	// Scene
	private CameraScene mPauseScene;
	/**
	 * Both end windows stay null until their create method runs; the exit window's Cancel handler
	 * picks the game-over window when it exists and otherwise the match summary.
	 */
	private CameraScene mMatchSummaryScene;
	private CameraScene mGameOverScene;
	private CameraScene mStartScene;
	private CameraScene mInfoScene;
	private CameraScene mExitScene;

	private LevelCompleteWindow levelCompleteWindow;

	// Score
	private int score = 0;
	private int fours = 0;
	private int Sixes = 0;
	/**
	 * Count of deliveries, raised by one for each ball from the repeating timer and for the ball
	 * launched by the start window's Play button; it drives the overs text, run rate and the ball
	 * limit check.
	 */
	private int ballsused = 0;
	/**
	 * Set once in createScene from a random number and recomputed to the same value every half
	 * second, since the random half it depends on is fixed for the scene.
	 */
	private int Target = 0;
	private int ReqRuns = 0;

	// Music and Sound
	public Sprite musicon;
	public Sprite musicoff;

	//Button
	public Sprite Newball;
	public Sprite Menu;
	public Sprite Hitbutton;
	public Sprite HitbuttonPressed;
	/**
	 * Scoring zones. Each overrides onManagedUpdate to test overlap with the current ball every
	 * frame; the names do not always match the runs awarded, for example three2 awards 2.
	 */
	private Sprite one, one2, two, two2, three, three2, four, four2, four3, six, six2, six3;
	private Sprite noscore, noscore2, noscore3;
	public Sprite ball, ball1;
	/**
	 * batsman is the visible animated player chosen by team; the body that actually strikes the
	 * ball is a separate, hidden bat sprite driven by the revolute joint.
	 */
	public AnimatedSprite Playe2, batsman;
	
	/**
	 * Wicket sprite: overlap with the ball either grants one free continuation or ends the
	 * innings, depending on resourcesManager.Nolimits_outcounter.
	 */
	public AnimatedSprite Stump1;
	
	//Animated Sprite
	public AnimatedSprite Fourscore1, Fourscore2, Fourscore3, Fourscore4, Fourscore5;
	public AnimatedSprite Sixscore1, Sixscore2, Sixscore3, Sixscore4, Sixscore5;
	public AnimatedSprite SixCracker, FourCracker, SixCracker1, SixCracker2;
	
	private static final int MENU_RESET = 0;
	private static final int MENU_QUIT = MENU_RESET + 1;
	private static final int MENU_CLOSE = MENU_QUIT + 1;
	
	//Share
	private Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
	
	/**
	 * Stored best score loaded by getUserProgress; in the shown code it is only read to build the
	 * share text.
	 */
	public int mPlayerScore;

	//Physics
	final Vector2 gravity2 =  new Vector2(0, 20);
	/**
	 * Static, so one joint reference is shared by every instance of the scene; the Hit, Play,
	 * Close and Cancel handlers change its motor speed to swing or rest the bat.
	 */
	public static RevoluteJoint rJoint;
	/**
	 * Ball supplier: each new delivery takes its sprite from this pool instead of constructing
	 * one.
	 */
	public BallPool2 pool;
	MouseJoint mjActive = null;
	private Body groundBody = null;
	
	//Pixel-meter ratio
	private float pixelToMeterRatio = 32.0f;

	/**
	 * Set to true when an innings-ending window or the wall contact path has fired; the exit
	 * window's Cancel uses it to avoid resuming a finished innings.
	 */
	private boolean gameOverDisplayed = false;
	private boolean firstTouch = true;
	private int n = 1;
	
	private PhysicsWorld physicsWorld;

	/**
	 * Taken from the activity's default preferences at construction and reassigned each time
	 * getUserProgress runs.
	 */
	public SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
	

	@Override
	public void createScene() {
		Random random = new Random();
		// nextInt(28) gives 0 to 27, so i is 12 to 39 and half, after integer division, is 6 to
		// 19.
		int i = random.nextInt(28)+12;
		final int half = (i)/2;
        // Target is overs times half, where Ball_Limits / 6 is integer division; with 12 balls (2
        // overs) and i = 25, half is 12 and Target is 24.
        Target = (resourcesManager.Ball_Limits / 6) * half;
        float ballsBowled = ballsused;
        int required = Target - score;
         // The divisor is a float because ballsBowled is, so the division is not truncated; with
         // Target 24, score 0 and 12 balls left, the rate is 6 * (24 / 12) = 12.00.
         float requiredRate = 6 * (required / (resourcesManager.Ball_Limits - ballsBowled));
         String requiredRateText = String.format("%.2f", requiredRate);
		
		// Order matters here: createPhysics sets physicsWorld, which the walls, bat, anchor and
		// every ball body need, and getUserProgress fills mPlayerScore before any window reads it.
		createBackground();
		createPhysics();
		getUserProgress();
		
		
		Menu = new Sprite(720,420,resourcesManager.mMenubuttonTextureRegion,vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// Opens the pause window; with modal update and touch set, this scene's own
					// update handlers, including the physics world and both timers, stop running
					// until the child scene is cleared.
					setChildScene(mPauseScene, false, true, true);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			
		};
		attachChild(Menu);
		registerTouchArea(Menu);
		
		Newball = new Sprite(150,420,resourcesManager.mNewballTextureRegion,vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					
					// Newball hides itself and Menu and returns to the start window; the release
					// branch below resets the sound volume to 50 and shows the music-on icon.
					Newball.setVisible(false);
					Menu.setVisible(false);
					setChildScene(mStartScene, false, true, true);
				}else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					engine.getSoundManager().setMasterVolume(50);
					musicoff.setVisible(false);
					musicon.setVisible(true);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			
		};
		
		// Pressed-state image placed exactly over the Hit button and shown only while the button
		// is held.
		HitbuttonPressed = new Sprite(625,100, resourcesManager.mButtonPressedTextureRegion,vbom);
		attachChild(HitbuttonPressed);
		HitbuttonPressed.setVisible(false);
		
		Hitbutton = new Sprite(625,100, resourcesManager.mButtonTextureRegion,vbom){
            
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// Pressing starts the swing: a motor speed of -100 with torque 1000 turns the
					// bat toward the joint's lower limit while the batsman plays his swing
					// animation at 65 ms per frame.
					resourcesManager.mBatswing.play();
					HitbuttonPressed.setVisible(true);
					// Unqualified setVisible inside this anonymous sprite acts on the Hit button
					// itself, swapping it for the pressed image.
					setVisible(false);
					
					batsman.animate(65, 0);
					 
					rJoint.setMotorSpeed(-100);
					rJoint.setMaxMotorTorque(1000);
				
				}
				else if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					setVisible(true);
					HitbuttonPressed.setVisible(false);
					
					// Release negates the current speed, so -100 becomes 100 and the bat swings
					// back toward the upper limit; if something had set the speed to 0 meanwhile,
					// it stays 0.
					rJoint.setMotorSpeed(-rJoint.getMotorSpeed());
					rJoint.setMaxMotorTorque(1000);
				}
				
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			
		};
		attachChild(Hitbutton);
		registerTouchArea(Hitbutton);
		// Stays hidden until the start window's Play button shows it.
		Hitbutton.setVisible(false);
		
		// createStartScene reads Hitbutton, so it must run after the button exists; it also
		// creates Freechance, which Stump1 uses later.
		createStartScene();
		
		Newball.setVisible(false);
		Menu.setVisible(false);
		
		// The scene opens behind the start window, and because updates are modal nothing is bowled
		// and no zone checks run until Play clears it.
		setChildScene(mStartScene, false, true, true);
		setOnSceneTouchListener(this);
		setOnAreaTouchListener(this);
		// Besides the walls, this call builds the pause, exit and info windows, so Menu and the
		// back key depend on it having run.
		createWalls();
		
		Sprite Playe = new Sprite(175, 160, resourcesManager.mj_region, vbom);
		
		// Team indexes 1 to 8 each pick a team texture; any other value, including 0, falls back
		// to player_region2.
		switch (resourcesManager.Selected_team) {
	      	case 1:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.Bangalore_region, vbom);
	   			break;
	      	case 2:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.Chennai_region, vbom);
	   			break;
	      	case 3:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.Delhi_region, vbom);
	   			break;
	      	case 4:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.Hyderabad_region, vbom);
	   			break;
	      	case 5:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.Kolkata_region, vbom);
	   			break;
	      	case 6:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.Mumbai_region, vbom);
	      		break;
	      	case 7:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.Punjab_region, vbom);
	      		break;
	      	case 8:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.Rajasthan_region, vbom);
	      		break;
	      	default:
	      		batsman = new AnimatedSprite(173, 150, resourcesManager.player_region2, vbom);
	      		break;
		}
		
		batsman.setScale(1.75f);
		
		attachChild(batsman);
		attachChild(Playe);
		// This placeholder player sprite is attached but kept hidden.
		Playe.setVisible(false);
		
		//pool
		pool = new BallPool2 (resourcesManager.ball_region, resourcesManager.ball2_region, resourcesManager.ball3_region, this);
		pool.batchAllocatePoolItems(1);
		pool.shufflePoolItems();

		// Six zone in the top right: besides the runs it counts a six, plays applause and the
		// score sound and starts sixcelebration.
		six = new Sprite(780,440,resourcesManager.six_region,vbom){
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					super.onManagedUpdate(pSecondsElapsed);
					// Scoring is detected by sprite overlap with the current ball, not by physics
					// contact. Each zone adds its runs, updates the counters, and then freezes all
					// zones through stopupdatestatus().
					if(collidesWith(ball)){
						sixcelebration();
						resourcesManager.mapplause.play();
						resourcesManager.mScore.play();
						addToScore(6);
						addToSix(1);
						stopupdatestatus();
					}
				}		
					
		};
		
		attachChild(six);
		
		// Second six zone along the top edge, identical in effect to six.
		six3 = new Sprite(720,460,resourcesManager.six3_region,vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				if(collidesWith(ball)){
					sixcelebration();
					resourcesManager.mapplause.play();
					resourcesManager.mScore.play();
					addToScore(6);
					addToSix(1);
					stopupdatestatus();
				}
			}		
				
	};
	
	attachChild(six3);


	// Four zone on the right side; calling addToFour after stopupdatestatus is fine because
	// freezing only stops further frames, not the rest of this one.
	four = new Sprite(780,340,resourcesManager.four_region,vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				
				if(collidesWith(ball)){
					addToScore(4);
					resourcesManager.mScore.play();
					fourcelebration();
					stopupdatestatus();
					addToFour(1);
				}
			}		
				
	};
	
	attachChild(four);
	
	// Four zones along the top edge at x 100 and 620 share the same texture and effect as four.
	four2 = new Sprite(100,460,resourcesManager.four_region2,vbom){
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			
			if(collidesWith(ball)){
				addToScore(4);
				resourcesManager.mScore.play();
				fourcelebration();
				addToFour(1);
				stopupdatestatus();
			}
		}		
			
	};
	
	attachChild(four2);
	
	four3 = new Sprite(620,460,resourcesManager.four_region2,vbom){
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			
			if(collidesWith(ball)){
				addToScore(4);
				resourcesManager.mScore.play();
				fourcelebration();
				addToFour(1);
				stopupdatestatus();
			}
		}		
			
	};
	
	attachChild(four3);
	
	// Single and double run zones award runs and play the score sound but run no celebration.
	one = new Sprite(220,460,resourcesManager.one_region2,vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				
				if(collidesWith(ball)){
					addToScore(1);
					resourcesManager.mScore.play();
					stopupdatestatus();
				}
			}		
	};
	
	attachChild(one);
	
	two2 = new Sprite(300,460,resourcesManager.two2_region2,vbom){
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			
			if(collidesWith(ball)){
				addToScore(2);
				resourcesManager.mScore.play();
				stopupdatestatus();
			}
		}		
};

attachChild(two2);

	// Animated out zone on the top edge: any overlap ends the innings at once, with no free
	// continuation, unlike Stump1.
	AnimatedSprite out2 = new AnimatedSprite(539,460,resourcesManager.out_region2,vbom){
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);

				// This check is not part of stopupdatestatus or resetupdatestatus, so it stays
				// live even after another zone has scored the current ball.
				if (ball.collidesWith(this)){
					resourcesManager.mDisappointed.play();
					createGameoverScene(score);
					
					// The Out text made here is the one the contact listener repositions and
					// attaches, so that path depends on a wicket having built it first.
					gameOverText = new Text(0, 0, resourcesManager.font, "Out", vbom);
				   	gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
				   	gameOverDisplayed = true;
					setChildScene(mGameOverScene, false, true, true);
					// These two calls act on out2 itself: it stops updating, so the game-over
					// window is not rebuilt on the following frames.
					setVisible(true);  
					setIgnoreUpdate(true);
				}
			}
			
	};
	
	// Loops the out zone's animation at 100 ms per frame.
	out2.animate(100);
	attachChild(out2);
	
	one2 = new Sprite(380,460,resourcesManager.one_region2,vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				
				if(collidesWith(ball)){
					addToScore(1);
					resourcesManager.mScore.play();
					stopupdatestatus();
				}
			}		
	};
	
	attachChild(one2);
			

	three = new Sprite(780,100,resourcesManager.three_region,vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				if(collidesWith(ball)){
					addToScore(3);
					resourcesManager.mScore.play();
					stopupdatestatus();
				}
			}			
					
	};
	
	attachChild(three);
	
	two = new Sprite(780,30,resourcesManager.two_region,vbom){
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);

			if(collidesWith(ball)){
				addToScore(2);
				resourcesManager.mScore.play();
				stopupdatestatus();
			}
		}			
				
};

attachChild(two);
	
// Despite its name this zone uses the two-run texture and awards 2 runs.
three2 = new Sprite(478,460,resourcesManager.two_region2,vbom){
		@Override
		protected void onManagedUpdate(float pSecondsElapsed) {
			super.onManagedUpdate(pSecondsElapsed);
			
			if(collidesWith(ball)){
				addToScore(2);
				resourcesManager.mScore.play();
				stopupdatestatus();
			}
		}			
				
};

attachChild(three2);
	
// Six zone in the top left, identical in effect to six.
six2 = new Sprite(20,440,resourcesManager.six2_region,vbom){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);

				if(collidesWith(ball)){
					sixcelebration();
					resourcesManager.mapplause.play();
					resourcesManager.mScore.play();
					addToScore(6);
					addToSix(1);
					stopupdatestatus();
				}
			}			
					
	};
	attachChild(six2);
	
	// The no-score zones end a delivery without runs: addToScore(0) leaves the total unchanged but
	// rewrites the text, and stopupdatestatus stops every zone from scoring this ball later.
	noscore = new Sprite(10,0,resourcesManager.noscore_region,vbom){
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		if(collidesWith(ball)){
			addToScore(0);
			resourcesManager.mScore.play();
			stopupdatestatus();
		}
	}			
			
};
attachChild(noscore);




noscore2 = new Sprite(850,0,resourcesManager.noscore_region,vbom){
@Override
protected void onManagedUpdate(float pSecondsElapsed) {
	super.onManagedUpdate(pSecondsElapsed);
	
	if(collidesWith(ball)){
		addToScore(0);
		
		resourcesManager.mScore.play();
		stopupdatestatus();
	}
}			
		
};
attachChild(noscore2);

// Unlike the other two no-score zones, this one plays no sound.
noscore3 = new Sprite(550,485,resourcesManager.noscore3_region,vbom){
@Override
protected void onManagedUpdate(float pSecondsElapsed) {
	super.onManagedUpdate(pSecondsElapsed);
	
	if(collidesWith(ball)){
		addToScore(0);
		stopupdatestatus();
	}
}			
};
attachChild(noscore3);



float batX = (480 - resourcesManager.bat_region2.getWidth()) / 2;
float batY = (800 - resourcesManager.bat_region2.getHeight()) / 2;


// Two decorative fielder sprites with no physics bodies.
Sprite fielder2 = new Sprite(300, 160, resourcesManager.Fielder_region2, resourcesManager.vbom);
attachChild(fielder2);

Sprite fielder = new Sprite(550, 140, resourcesManager.Fielder_region, resourcesManager.vbom);
attachChild(fielder);

// The striking bat is invisible: a dynamic box with density 1 and zero elasticity and friction,
// and its connector copies both body position and rotation back to the hidden sprite.
Sprite bat = new Sprite(185,90, resourcesManager.bat_region2, resourcesManager.vbom);
FixtureDef Bat_Fix = PhysicsFactory.createFixtureDef(1, 0,0);
bat.setScale(1);
bat.setVisible(false);
Body batbody = PhysicsFactory.createBoxBody(physicsWorld, bat, BodyDef.BodyType.DynamicBody, Bat_Fix);
physicsWorld.registerPhysicsConnector(new PhysicsConnector(bat, batbody, true, true));
attachChild(bat);


// The anchor sprite is never attached; it only supplies the position and size for the static
// circle body that the bat pivots around.
Sprite anchor = new Sprite(175, 170, resourcesManager.anchor_region, vbom);
FixtureDef Anchor_Fix = PhysicsFactory.createFixtureDef(0, 0,0);
Body anchorbody = PhysicsFactory.createCircleBody(physicsWorld, anchor, BodyDef.BodyType.StaticBody, Anchor_Fix);


		
// Wicket check: Stump1 tests overlap with the current ball each frame while the scene is updating.
Stump1 = new AnimatedSprite(25,75,resourcesManager.stump_region,vbom){
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

			if (ball.collidesWith(this)){
				// The counter records free continuations already used in this innings, so only the
				// first stump hit takes this branch.
				if(resourcesManager.Nolimits_outcounter < 1){
					
					Freechance.setVisible(true);
					
					// With an ad ready it is shown; otherwise the activity is asked for a reward
					// video. Either way the start window returns, so the player presses Play for a
					// fresh ball.
					if (GameActivity.ad.isReady()) {
						setChildScene(mStartScene, false, true, true);
						GameActivity.ad.show();
					}else{
						setChildScene(mStartScene, false, true, true);
						resourcesManager.activity.Showrewardvideo();	
					}
					// Raising the counter makes the next stump hit end the innings; the menu and
					// restart paths set it back to 0.
					resourcesManager.Nolimits_outcounter++;
				}else{
					// Plays the stump animation looping at 100 ms per frame before the game-over
					// window is built and shown.
					Stump1.animate(100);
					resourcesManager.mDisappointed.play();
					createGameoverScene(score);
					
					gameOverText = new Text(0, 0, resourcesManager.font, "Out", vbom);
				   	gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
				   	gameOverDisplayed = true;
					setChildScene(mGameOverScene, false, true, true);
					// As in out2, these calls act on the stump sprite, stopping its own updates
					// after the innings ends.
					setVisible(true);  
					setIgnoreUpdate(true);
				}
			}
		}
	
};
attachChild(Stump1);

// Music icons are created with the same position and are toggled by several handlers; here they
// are not attached.
musicon = new Sprite(640,420,resourcesManager.mNotesTextureRegion3,vbom);
musicoff = new Sprite(640,420,resourcesManager.mNotesTextureRegion4,vbom);

// Define the Joint
RevoluteJointDef rJointDef = new RevoluteJointDef();
// The joint links the bat to the anchor at the anchor body's centre, so the bat rotates about that
// point with the motor and limits set below.
rJointDef.initialize(batbody, anchorbody, anchorbody.getWorldCenter());
rJointDef.enableMotor = true;

rJointDef.enableLimit = true;
rJoint = (RevoluteJoint) physicsWorld.createJoint(rJointDef);
// Box2D joint limits are in radians; these bound the bat to an arc of about 160 degrees, from
// roughly -55 to 105.
rJoint.setLimits(-0.9599311f, 1.8325957f);

// The starting speed of -50 turns the bat toward its lower limit until a button handler changes
// the speed.
rJoint.setMotorSpeed(-50);
rJoint.setMaxMotorTorque(1000);
		
		
	// Repeating 2.5 second timer that bowls one ball per tick while the scene updates; window
	// scenes pause it through modal update.
	registerUpdateHandler(new TimerHandler(2.5f, true, new ITimerCallback(){

		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
						try{
							
							// Bowls while fewer than Ball_Limits balls are used; with 12 balls the
							// twelfth is bowled when ballsused is 11, and the next tick shows the
							// summary.
							if(ballsused < resourcesManager.Ball_Limits ){
								ball = pool.obtainPoolItem();
								
								// Lifts the freeze from the previous ball so that the new ball can
								// score in any zone.
								resetupdatestatus();
							
								// Ball fixture: density 3, elasticity 1 and no friction, so it
								// rebounds from the bat without losing speed to the bounce.
								final FixtureDef BALL_FIX = PhysicsFactory.createFixtureDef(3, 1, 0);
								Body bbody = PhysicsFactory.createCircleBody(physicsWorld, ball, BodyDef.BodyType.DynamicBody, BALL_FIX);
								// The connector updates the sprite's position but not its
								// rotation, so the ball image does not spin.
								physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, bbody, true, false));
								   
								// Bullet mode turns on Box2D continuous collision so the fast ball
								// does not pass through the thin bat between steps.
								bbody.setBullet(true);
								ball.setCullingEnabled(true);
								Random random = new Random();
								
								// nextInt(1) always returns 0, so speed is 5 and the ball starts
								// at -12.5 m/s, moving left.
								int speed = random.nextInt(1)+5;
								
								bbody.setLinearVelocity(-speed*2.5f, 0);
								
								addToballsused(1);
							}else{
							
								// Ball limit reached: the match summary is built and shown; its
								// modal update stops this timer, so the summary is not rebuilt on
								// later ticks.
								createMatchSummaryScene(score);
								gameOverText = new Text(0, 0, resourcesManager.font, "Over Completed", vbom);
							   	gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
							   	gameOverDisplayed = true;
								setChildScene(mMatchSummaryScene, false, true, true);
							}
							}catch(Exception e){}
		}
    }));
		this.registerUpdateHandler(physicsWorld);
		
		createHUD();
		
		// The target texts can only be filled after createHUD has created them; both fade in over
		// 3 seconds while growing from scale 0.
		TargetText.setText("Tgt: " + Target);
		ReqRunsText.setText("Req: " + required);
		ReqRRText.setText("Req R.R: " + requiredRateText);
		TargetText.setVisible(true);
		ReqRunsText.setVisible(true);
		
		TargetText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(3, 0, 1), new ScaleModifier( 2, 0, 1))));
		ReqRunsText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(3, 0, 1), new ScaleModifier( 3, 0, 1))));
		
		// Half-second chase check that refreshes the required runs and rate and ends the innings
		// once the target is met.
		registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback()
	    {
	        @Override
	        public void onTimePassed(final TimerHandler pTimerHandler)
	        {
	        	
	        	try{
	        	
	        		// half is captured from createScene, so Target is recomputed to the same value
	        		// on every tick.
	        		Target = (half) * (resourcesManager.Ball_Limits / 6);
	        		float ballsBowled = ballsused;
	        		int required = Target - score;
	        		// When ballsused equals Ball_Limits the float divisor is 0, so the text shows
	        		// an infinite or NaN rate instead of the code throwing.
	        		float requiredRate = 6 * (required / (resourcesManager.Ball_Limits - ballsBowled));
	        		String requiredRateText = String.format("%.2f", requiredRate);
	        		ReqRunsText.setText("Req: " + required);
	        		ReqRRText.setText("Req R.R: " + requiredRateText);
				
					// required below 1 means score has reached Target, so the summary built here
					// takes its win branch, because that branch tests score >= Target.
					if( required < 1){
						createMatchSummaryScene(score);
						gameOverText = new Text(0, 0, resourcesManager.font, "Out", vbom);
					   	gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
					   	gameOverDisplayed = true;
						setChildScene(mMatchSummaryScene, false, true, true);
					}
					
	        	}catch(Exception e){}
	        }
		}));
	}
	
	
				/**
				 * Turns frame updates back on for all fifteen run and no-score zones; out2 and
				 * Stump1 are handled separately, so they are not in this list.
				 */
				private void resetupdatestatus(){
					six.setIgnoreUpdate(false);
					six3.setIgnoreUpdate(false);
					four.setIgnoreUpdate(false);
					four2.setIgnoreUpdate(false);
					four3.setIgnoreUpdate(false);
					one.setIgnoreUpdate(false);
					two2.setIgnoreUpdate(false);
					one2.setIgnoreUpdate(false);
					three.setIgnoreUpdate(false);
					two.setIgnoreUpdate(false);
					three2.setIgnoreUpdate(false);
					six2.setIgnoreUpdate(false);
					noscore.setIgnoreUpdate(false);
					noscore2.setIgnoreUpdate(false);
					noscore3.setIgnoreUpdate(false);
				}
				/**
				 * Uses two AlphaModifiers registered on the scene as timers whose listeners attach
				 * the caption and show the boards, removing them when each modifier ends.
				 */
				private void sixcelebration(){
					registerEntityModifier(new AlphaModifier(1.5f, 1.0f, 0.0f,new IEntityModifier.IEntityModifierListener() {
						Text Sixer;
						
						{
							// The initializer runs when the listener is created: nextInt(5) gives
							// 0 to 4, where 0 to 2 pick a named caption and 3 or 4 fall through to
							// plain "SIXER".
							Random random = new Random();
							int choice = random.nextInt(5);
							switch(choice){
							case 0:
								Sixer = new Text(400, 380, resourcesManager.font3, "OUT OF THE PARK\n SIX", new TextOptions(HorizontalAlign.CENTER), vbom);
								break;
							case 1:
								Sixer = new Text(400, 380, resourcesManager.font3, "HELICOPTER SHOT\nSIX", new TextOptions(HorizontalAlign.CENTER), vbom);
								break;
							case 2:
								Sixer = new Text(400, 380, resourcesManager.font3, "THERI SIXER", new TextOptions(HorizontalAlign.CENTER), vbom);
								break;
							default:
								Sixer = new Text(400, 380, resourcesManager.font3, "SIXER", new TextOptions(HorizontalAlign.CENTER), vbom);
								break;
							}
						}

						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							detachChild(Sixer);
							
						}

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							// When the 1.5 second modifier starts, the caption grows from scale 0
							// to 1 over half a second; when it finishes the caption is detached.
							Sixer.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0, 1))));
							attachChild(Sixer);

						}
					}));
					// The second modifier lasts 2 seconds: boards animate at 300 ms per frame with
					// loop count 2 and crackers at 150 ms with loop count 1, and everything is
					// hidden again when it finishes.
					registerEntityModifier(new AlphaModifier(2.0f, 1.0f, 0.0f,new IEntityModifier.IEntityModifierListener() {
					
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							Sixscore1.setVisible(false);
							Sixscore2.setVisible(false);
							Sixscore3.setVisible(false);
							Sixscore4.setVisible(false);
							Sixscore5.setVisible(false);
							SixCracker.setVisible(false);
							SixCracker1.setVisible(false);
							SixCracker2.setVisible(false);
						}

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							Sixscore1.animate(300, 2);
							Sixscore2.animate(300, 2);
							Sixscore3.animate(300, 2);
							Sixscore4.animate(300, 2);
							Sixscore5.animate(300, 2);
							SixCracker.animate(150, 1);
							SixCracker1.animate(150, 1);
							SixCracker2.animate(150, 1);
							Sixscore1.setVisible(true);
							Sixscore2.setVisible(true);
							Sixscore3.setVisible(true);
							Sixscore4.setVisible(true);
							Sixscore5.setVisible(true);
							SixCracker.setVisible(true);
							SixCracker1.setVisible(true);
							SixCracker2.setVisible(true);
						}
					}));	
				}
				/**
				 * Same two-timer pattern as sixcelebration, with a 1.5 second caption and a 3
				 * second board display using one cracker.
				 */
				private void fourcelebration(){
					registerEntityModifier(new AlphaModifier(1.5f, 1.0f, 0.0f,new IEntityModifier.IEntityModifierListener() {
						Text Four;
						
						{
							Random random = new Random();
							// nextInt(5): 1 and 2 pick the longer captions, while 0, 3 and 4 all
							// give "Four".
							int choice = random.nextInt(5);
							switch(choice){
							case 0:
								Four = new Text(400, 380, resourcesManager.font3, "Four", new TextOptions(HorizontalAlign.CENTER), vbom);
								break;
							case 1:
								Four = new Text(400, 380, resourcesManager.font3, "Fabulous\nFour", new TextOptions(HorizontalAlign.CENTER), vbom);
								break;
							case 2:
								Four = new Text(400, 380, resourcesManager.font3, "Fantastic Four", new TextOptions(HorizontalAlign.CENTER), vbom);
								break;
							default:
								Four = new Text(400, 380, resourcesManager.font3, "Four", new TextOptions(HorizontalAlign.CENTER), vbom);
								break;
							}
						}

						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							detachChild(Four);
							
						}

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							Four.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0, 1))));
							attachChild(Four);

						}
					}));
					registerEntityModifier(new AlphaModifier(3.0f, 1.0f, 0.0f,new IEntityModifier.IEntityModifierListener() {
					
						
						@Override
						public void onModifierFinished(
								IModifier<IEntity> pModifier, IEntity pItem) {
							
							Fourscore1.setVisible(false);
							Fourscore2.setVisible(false);
							Fourscore3.setVisible(false);
							Fourscore4.setVisible(false);
							Fourscore5.setVisible(false);
							FourCracker.setVisible(false);

						}

						@Override
						public void onModifierStarted(
								IModifier<IEntity> pModifier, IEntity pItem) {
							Fourscore1.animate(300, 2);
							Fourscore2.animate(300, 2);
							Fourscore3.animate(300, 2);
							Fourscore4.animate(300, 2);
							Fourscore5.animate(300, 2);
							FourCracker.animate(150, 1);
							Fourscore1.setVisible(true);
							Fourscore2.setVisible(true);
							Fourscore3.setVisible(true);
							Fourscore4.setVisible(true);
							Fourscore5.setVisible(true);
							FourCracker.setVisible(true);
						}
					}));	
				}
				/**
				 * Called by a zone on its first overlap; freezing all fifteen zones means one ball
				 * scores in one zone only, even if it then crosses others, until resetupdatestatus
				 * runs for the next delivery.
				 */
				private void stopupdatestatus(){
					six.setIgnoreUpdate(true);
					six3.setIgnoreUpdate(true);
					four.setIgnoreUpdate(true);
					four2.setIgnoreUpdate(true);
					four3.setIgnoreUpdate(true);
					one.setIgnoreUpdate(true);
					two2.setIgnoreUpdate(true);
					one2.setIgnoreUpdate(true);
					three.setIgnoreUpdate(true);
					two.setIgnoreUpdate(true);
					three2.setIgnoreUpdate(true);
					six2.setIgnoreUpdate(true);
					noscore.setIgnoreUpdate(true);
					noscore2.setIgnoreUpdate(true);
					noscore3.setIgnoreUpdate(true);
				}
				/**
				 * Builds the static ground and the side strips, then creates the pause, exit and
				 * info windows that the Menu button and back key rely on.
				 */
				private void createWalls(){
					
					FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(0, 0, 0);
					
					// A static ground strip 1800 wide and 2 high, given a body with zero density,
					// elasticity and friction.
					Rectangle ground = new Rectangle(0, 0, 1800, 2, vbom);
					ground.setColor(new Color(15, 50, 0));
					PhysicsFactory.createBoxBody(physicsWorld, ground, BodyDef.BodyType.StaticBody, WALL_FIX);
					attachChild(ground);

					FixtureDef FIXTURE = PhysicsFactory.createFixtureDef(0, 0, 0);
					Rectangle roof = new Rectangle(0, 478, 700, 2, vbom){
						
						@Override
						protected void onManagedUpdate(float pSecondsElapsed) {
							
							if(ball.collidesWith(this)){
							}	
							super.onManagedUpdate(pSecondsElapsed);
						}
				
				};
					
									
					roof.setColor(new Color(0, 0, 0));
					
					// Thin side strips at x 0 and 900, tagged with the user data strings "left"
					// and "right", the same strings the contact listener compares.
					Rectangle left = new Rectangle(0, 0, 2, 1000, vbom);
					left.setColor(new Color(0, 0, 0));
					attachChild(left);
					left.setUserData("left");
					
					Rectangle right = new Rectangle(900, 0, 2, 1000, vbom);
					right.setColor(new Color(15, 50, 0));
					attachChild(right);
					right.setUserData("right");
					
					// These windows must exist before any setChildScene call that shows them.
					createPauseScene();
					createExitScene();
					createInfoScene();
				}
				


	@Override
	public void onBackKeyPressed() {
		
		setChildScene(mExitScene, false, true, true);
		
	}

	@Override
	public SceneManager.SceneType getSceneType() {
		return SceneManager.SceneType.SCENE_GAME;
	}

	@Override
	public void disposeScene() {
		camera.setHUD(null);
        camera.setChaseEntity(null);
        camera.setCenter(400, 240);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (physicsWorld != null) {
	        switch(pSceneTouchEvent.getAction()) {
	                case TouchEvent.ACTION_DOWN:
	                	
	                case TouchEvent.ACTION_UP:
	                case TouchEvent.ACTION_MOVE:
	                	return true;
	                default: return false;
	        }
	}
	return false;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX,
			float pTouchAreaLocalY) {
		
		// Reports only move events as handled to the scene's area touch handling.
		return pSceneTouchEvent.isActionMove();
	}
	
	/**
	 * Reloads the preferences and reads the stored best score, defaulting to 0; the window
	 * builders call it again so mPlayerScore stays current.
	 */
	public void getUserProgress() {
		mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
		mPlayerScore = mPrefs.getInt(KEY_SCORE, 0);
	}
	
	/**
	 * The texts are attached to the scene itself at positions computed once from the camera
	 * bounds; gameHUD is installed on the camera with no children.
	 */
	private void createHUD()
    {
        gameHUD = new HUD();
        
        // Backdrop for the score row, 400 px right of the camera's left edge and 10 px above its
        // bottom.
        Scorebg = new Sprite(camera.getXMin()+400,camera.getYMin()+10,resourcesManager.scorebg,vbom);
        attachChild(Scorebg);
        
        //Score
        scoreText = new Text(camera.getXMin(), camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
                
        overText = new Text(camera.getXMin()+160, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        overText.setText("Overs: 0.0");
        // Anchor (0, 0) makes each text's position its lower-left corner, so the row grows
        // rightward from the given x.
        overText.setAnchorCenter(0, 0);
        attachChild(overText);	
        
        TargetText = new Text(camera.getCenterX()-30, camera.getCenterY()-30, resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
        TargetText.setText("Tgt: "+ 0);
        TargetText.setAnchorCenter(0, 0);
        attachChild(TargetText);
        // Target and required-runs texts start hidden; createScene fills and shows them once
        // Target is known.
        TargetText.setVisible(false);  
        
        ReqRunsText = new Text(camera.getCenterX()-30, camera.getCenterY()-55, resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
        ReqRunsText.setText("Req: "+0);
        ReqRunsText.setAnchorCenter(0, 0);
        attachChild(ReqRunsText);
        ReqRunsText.setVisible(false);       
        
        // Fours and sixes texts are built and updated by addToFour and addToSix, but they are not
        // attached here.
        fourText = new Text(camera.getXMin()+300, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        fourText.setText("4's: " + 0);
        fourText.setAnchorCenter(0, 0);
        
        SixText = new Text(camera.getXMin()+400, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        SixText.setText("6's: " + 0);
        SixText.setAnchorCenter(0, 0);
        
        RRText = new Text(camera.getXMax()-120, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        RRText.setText("R.R:" + 0.0);
        RRText.setAnchorCenter(0, 0);
        attachChild(RRText);
        
        ReqRRText = new Text(camera.getXMax()-300, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        ReqRRText.setText("Req R.R:" + 0.0);
        ReqRRText.setAnchorCenter(0, 0);
        attachChild(ReqRRText);
        
               
        scoreText.setAnchorCenter(0, 0);
        scoreText.setText("Runs 0");
        attachChild(scoreText);
        
        // Installing the HUD here is undone by disposeScene, which sets the camera's HUD back to
        // null.
        camera.setHUD(gameHUD);
                
    }
	private void createBackground()
	{
		// Every layer below is attached with a parallax factor of 0, so despite the change rate of
		// 5 the layers do not scroll.
		AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
		
		setBackground(autoParallaxBackground);
		
		 Random random = new Random();
	     final int type = random.nextInt(5); 
	     
		Sprite parallaxLayerBackSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerBackTextureRegion3, vbom);
		parallaxLayerBackSprite.setOffsetCenter(0, 0);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerBackSprite));
		
		Sprite parallaxLayerMiddleSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerMiddleTextureRegion, vbom);
		parallaxLayerMiddleSprite.setOffsetCenter(0, 0);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerMiddleSprite));
		
		Sprite parallaxLayerFrontSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerFrontTextureRegion, vbom);
		parallaxLayerFrontSprite.setOffsetCenter(0, 0);
		autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerFrontSprite));
		
		// The middle and front layers fade in while shrinking from 50 times size to normal over 3
		// seconds, a zoom-in effect when the scene opens.
		parallaxLayerMiddleSprite.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
				new AlphaModifier(3, 0, 1),
				new ScaleModifier( 3, 50, 1))));
		parallaxLayerFrontSprite.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(
				new AlphaModifier(3, 0, 1),
				new ScaleModifier( 3, 50, 1))));
		
		// The celebration sprites are attached this early, so they draw beneath the buttons and
		// zones attached later in createScene.
		sixboards();
	    fourboards();
	}
	/**
	 * Creates the five six boards and three crackers at fixed positions and hides them until
	 * sixcelebration shows them.
	 */
	private void sixboards(){
				
			Sixscore1 = new AnimatedSprite(110,260, resourcesManager.six_Score, vbom);
			attachChild(Sixscore1);
			
			Sixscore2 = new AnimatedSprite(320,370, resourcesManager.six_Score, vbom);
			attachChild(Sixscore2);
			
			Sixscore3 = new AnimatedSprite(620,360, resourcesManager.six_Score, vbom);
			attachChild(Sixscore3);
			
			Sixscore4 = new AnimatedSprite(720,270, resourcesManager.six_Score, vbom);
			attachChild(Sixscore4);
			
			Sixscore5 = new AnimatedSprite(690,170, resourcesManager.six_Score, vbom);
			attachChild(Sixscore5);
			
			SixCracker = new AnimatedSprite(200,300, resourcesManager.Cracker_region, vbom);
			attachChild(SixCracker);
			
			SixCracker1 = new AnimatedSprite(700,350, resourcesManager.Cracker_region, vbom);
			attachChild(SixCracker1);
			
			SixCracker2 = new AnimatedSprite(100,380, resourcesManager.Cracker_region, vbom);
			attachChild(SixCracker2);
			
			Sixscore1.setVisible(false);
			Sixscore2.setVisible(false);
			Sixscore3.setVisible(false);
			Sixscore4.setVisible(false);
			Sixscore5.setVisible(false);
			SixCracker.setVisible(false);
			SixCracker1.setVisible(false);
			SixCracker2.setVisible(false);
	}
	/**
	 * Creates the five four boards and one cracker, hidden until fourcelebration shows them.
	 */
	private void fourboards(){
				
			Fourscore1 = new AnimatedSprite(110,260, resourcesManager.four_Score, vbom);
			attachChild(Fourscore1);
			
			Fourscore2 = new AnimatedSprite(320,270, resourcesManager.four_Score, vbom);
			attachChild(Fourscore2);
			
			Fourscore3 = new AnimatedSprite(620,260, resourcesManager.four_Score, vbom);
			attachChild(Fourscore3);
			
			Fourscore4 = new AnimatedSprite(720,270, resourcesManager.four_Score, vbom);
			attachChild(Fourscore4);
			
			Fourscore5 = new AnimatedSprite(690,170, resourcesManager.four_Score, vbom);
			attachChild(Fourscore5);
			
			FourCracker = new AnimatedSprite(400,350, resourcesManager.Cracker_region, vbom);
			attachChild(FourCracker);
			
			Fourscore1.setVisible(false);
			Fourscore2.setVisible(false);
			Fourscore3.setVisible(false);
			Fourscore4.setVisible(false);
			Fourscore5.setVisible(false);
			FourCracker.setVisible(false);
	}
	private void addToballsused(int i)
	{
	    // Adding before the division keeps ballsFaced at least 1 for any positive i, so the run
	    // rate has no zero divisor.
	    ballsused += i;
	    // Calculate the current over and balls in that over
	    int completedOvers = ballsused / 6;
	    int ballsInOver = ballsused % 6;
	    
	    int oversLimit = resourcesManager.Ball_Limits / 6;
	    // With Ball_Limits 12 and ballsused 8 this reads "Overs(2): 1.2", since 8 / 6 = 1 and 8 %
	    // 6 = 2.
	    overText.setText("Overs(" + oversLimit + "): " + completedOvers + "." + ballsInOver);
	    
	    float runsScored = score;
	    float ballsFaced = ballsused;

	    // The formula: (Runs / Balls) * 6
	    float runRate = (runsScored / ballsFaced) * 6;

	    // Format to 2 decimal places
	    String runRateText = String.format("%.2f", runRate); 

	    // With 10 runs from 8 balls the rate is 10 / 8 * 6 = 7.50.
	    RRText.setText("R.R: " + runRateText);
	    
	    int remainingRuns = Target - score;
	}
	private void addToFour(int i){
		// Adds to the four count and rewrites its text; called with 1 by each four zone.
		fours += i;
		fourText.setText("4's: " + fours);
	}
	private void addToSix(int i){
		// Adds to the six count and rewrites its text; called with 1 by each six zone.
		Sixes += i;
		SixText.setText("6's: " + Sixes);
	}
	private void addToScore(int i)
	{
	    // Every zone goes through here, including no-score zones passing 0, so the runs text is
	    // refreshed on every scored delivery.
	    score += i;
	    scoreText.setText("Runs " + score);
	}

	public void createGameoverScene(int score) {
		// A new wicket window is built on each call; enabling dither before the background draws
		// smooths its gradients.
		mGameOverScene = new CameraScene(camera);
		Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom){

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
            };
		
        mGameOverScene.attachChild(bg);
        // The window fades in over 2 seconds while growing from scale 0 to full size within the
        // first second.
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2, 0, 1), new ScaleModifier( 1, 0, 1))));
        
        Text LostText;

			// The constructor string sets the character capacity and is replaced at once by the
			// shorter message.
			LostText = new Text(400, 360, resourcesManager.font2, "Score:Ohh you lost your Wicket", new TextOptions(HorizontalAlign.CENTER), vbom);
			LostText.setText("Ohh you lost your Wicket");
			mGameOverScene.attachChild(LostText);
				
			Sprite lostsmiley = new Sprite(400,75,resourcesManager.lostsmileyregion,vbom);
			mGameOverScene.attachChild(lostsmiley);
			// The smiley and message shrink from 50 times size to normal in one second while
			// fading in; the smiley also turns a full 360 degrees.
			lostsmiley.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier( 1, 50, 1), new RotationModifier(1, 0, 360))));
			LostText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier( 1, 50, 1))));
		
        Random random = new Random();
        
        Sprite BacktomenuSprite = new Sprite(400, 220, resourcesManager.backtoMenuRegion, vbom){
            
        	
        	@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Acts on release: GameOver() is called, then the ad check runs on the Android UI
				// thread through runOnUiThread, since touch handlers run on the engine's thread.
				if(pSceneTouchEvent.isActionUp()) {
					resourcesManager.activity.GameOver();
					
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							// If the interstitial reports loaded, the counter reset and menu
							// switch wait for its onAdClosed callback; otherwise they happen at
							// once.
							if (resourcesManager.activity.mInterstitialAd.isLoaded()) {
								resourcesManager.activity.mInterstitialAd.setAdListener(new AdListener(){
			        	            
		   	       	   	        	   @Override
		   	       	   	        	   public void onAdClosed() {
		   	       	   	        		
		   	       	   	        		resourcesManager.Nolimits_outcounter = 0;
		   	       	   	        		SceneManager.getInstance().createMenuScene();
		   	       	   	        	   }
		   	       	   	        	  });
			                    } else{ 
			                    	resourcesManager.Nolimits_outcounter = 0;
								SceneManager.getInstance().createMenuScene();
			                    }
						}
					});
				}
				// Returning true for every action keeps the touch from being handled further, even
				// on down and move.
				return true;
			}
        	
        	
        };
        mGameOverScene.registerTouchArea(BacktomenuSprite);
        mGameOverScene.attachChild(BacktomenuSprite);
        
        Sprite playSprite = new Sprite(400, 300, resourcesManager.mRestartedTextureRegion, vbom) {
                @Override
                public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        // Restart order: empty the window, drop the child scene, dispose the
                        // physics world and reset the free-chance counter before SceneManager
                        // loads a fresh challenge scene.
                        if(pSceneTouchEvent.isActionUp()) { 
                        	mGameOverScene.detachChildren();
                        	 ChallengeScene.this.clearChildScene();
                        	physicsWorld.dispose();
                        	resourcesManager.Nolimits_outcounter = 0;
                        	SceneManager.getInstance().loadChallengeScene(engine);
							}
                 		return true;
                     	}
                	};
                	 
                	mGameOverScene.registerTouchArea(playSprite);
                	mGameOverScene.attachChild(playSprite);
                	 
                mGameOverScene.setBackgroundEnabled(false);
	}
	
	public void createMatchSummaryScene(int score) {
		// Summary window for an innings ended by the ball limit or by reaching the target; it is
		// rebuilt on each call.
		mMatchSummaryScene = new CameraScene(camera);
		Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom){

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
            };
		
        mMatchSummaryScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2, 0, 1), new ScaleModifier( 1, 0, 1))));
        
        Text WonText;
		
        // Win when the runs reach Target; with Target 24 and 19 runs the else branch shows "You
        // Lost by 5 runs Buddy, Try again".
        if(score >= Target)
        {
        	WonText = new Text(400, 360, resourcesManager.font2, "Score:0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
			WonText.setText("WOW..You Won");
			mMatchSummaryScene.attachChild(WonText);
			
			Sprite wonsmiley = new Sprite(400,75,resourcesManager.Wonsmileyregion,vbom);
			mMatchSummaryScene.attachChild(wonsmiley);
			wonsmiley.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier( 1, 50, 1), new RotationModifier(1, 0, 360))));
			WonText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier( 1, 50, 1))));
        
		}else{
					// The long constructor string only reserves room for the longer loss message
					// written on the next line.
					WonText = new Text(400, 360, resourcesManager.font2, "You Lost by+ReqRuns+runs Buddy, Try agakkljlkkljkkljin", new TextOptions(HorizontalAlign.CENTER), vbom);
					WonText.setText("You Lost by " + (Target - score) + " runs Buddy, Try again");
					mMatchSummaryScene.attachChild(WonText);
						
				Sprite lostsmiley = new Sprite(400,75,resourcesManager.lostsmileyregion,vbom);
				mMatchSummaryScene.attachChild(lostsmiley);
				lostsmiley.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier( 1, 50, 1), new RotationModifier(1, 0, 360))));
				WonText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1, 0, 1), new ScaleModifier( 1, 50, 1))));
		}
		Text MatchStats = new Text(400, 320, resourcesManager.font2, "Score:0123456789", new TextOptions(HorizontalAlign
				.CENTER), vbom);
		// Heading text drawn in black above the three ticker lines.
		MatchStats.setText("Match Stats");
		MatchStats.setColor(new Color(Color.BLACK));
		mMatchSummaryScene.attachChild(MatchStats);
		
		// TickerText reveals its text at 7 characters per second, so the stats appear to type
		// themselves out.
		final TickerText fText = new TickerText(400,280, resourcesManager.font5, "Score: 0123456789",new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 7), vbom);
		fText.setText("Fours        :" + fours);
        mMatchSummaryScene.attachChild(fText);
		
		final TickerText SText = new TickerText(400,255, resourcesManager.font5, "Score: 0123456789", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 7), vbom);
		SText.setText("Sixes        :" + Sixes);
        mMatchSummaryScene.attachChild(SText);
		
		final TickerText BText = new TickerText(400,230, resourcesManager.font5, "Score: 0123456789", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 7), vbom);
		BText.setText("Balls used   :" + ballsused);
        mMatchSummaryScene.attachChild(BText);
		
        Sprite BacktomenuSprite = new Sprite(400, 175, resourcesManager.backtoMenuRegion, vbom) {
        
            
        	
        	@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		// Same release-triggered menu path as the wicket window, with the counter reset
        		// waiting for the ad to close when one is loaded.
        		if(pSceneTouchEvent.isActionUp()) {
        			resourcesManager.activity.GameOver();
					
        			activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (resourcesManager.activity.mInterstitialAd.isLoaded()) {
								resourcesManager.activity.mInterstitialAd.setAdListener(new AdListener(){
			        	            
		   	       	   	        	   @Override
		   	       	   	        	   public void onAdClosed() {
		   	       	   	        		
		   	       	   	        		resourcesManager.Nolimits_outcounter = 0;
		   	       	   	        		SceneManager.getInstance().createMenuScene();
		   	       	   	        	   }
		   	       	   	        	  });
			                    } else{ 
			                    	resourcesManager.Nolimits_outcounter = 0;
								SceneManager.getInstance().createMenuScene();
			                    }
						}
					});
				}
				return true;
			}
        };
        
            mMatchSummaryScene.registerTouchArea(BacktomenuSprite);
           	mMatchSummaryScene.attachChild(BacktomenuSprite);
                 
        mMatchSummaryScene.setBackgroundEnabled(false);
	}
	/**
	 * Pause window with restart, about, main menu, quit and close buttons on a dithered
	 * background.
	 */
	protected void createPauseScene() {
		
		mPauseScene = new CameraScene(camera);
		
		 getUserProgress();
		 
		
		Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom){

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
            };
            
        mPauseScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2, 0, 1), new ScaleModifier( 1, 0, 1))));
		
        final Sprite resetSprite = new Sprite(400, 350, resourcesManager.mMenuResetTextureRegion, vbom) {
            
        	
        	@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					
					// Restart: clears the camera, requests garbage collection, restores sound at
					// volume 50 and the music-on icon, drops the window and disposes the physics
					// world before reloading the scene.
					disposeScene();
					System.gc();
					engine.getSoundManager().setMasterVolume(50);
					musicoff.setVisible(false);
					musicon.setVisible(true);
					clearChildScene();
					physicsWorld.dispose();
					SceneManager.getInstance().loadChallengeScene(engine);
				}
				return true;
			}
        };
        
        // Opens the info window on press; its close button comes back to this pause window.
        Sprite Aboutus = new Sprite(120, 400, resourcesManager.aboutusregion, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					setChildScene(mInfoScene, false, true, true);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			
		};
		mPauseScene.attachChild(Aboutus);
		mPauseScene.registerTouchArea(Aboutus);
        
        Sprite Mmenu = new Sprite(400, 250, resourcesManager.mMenumainTextureRegion, vbom){
            
        	
        	@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					
					// Main menu: after resetting the camera and sound it follows the same ad-aware
					// path to the menu scene as the end windows.
					disposeScene();
					System.gc();
					engine.getSoundManager().setMasterVolume(50);
					musicoff.setVisible(false);
					musicon.setVisible(true);
					resourcesManager.activity.GameOver();
					
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (resourcesManager.activity.mInterstitialAd.isLoaded()) {
								resourcesManager.activity.mInterstitialAd.setAdListener(new AdListener(){
			        	            
		   	       	   	        	   @Override
		   	       	   	        	   public void onAdClosed() {
		   	       	   	        		
		   	       	   	        		resourcesManager.Nolimits_outcounter = 0;
		   	       	   	        		SceneManager.getInstance().createMenuScene();
		   	       	   	        	   }
		   	       	   	        	  });
			                    } else{ 
			                    	resourcesManager.Nolimits_outcounter = 0;
								SceneManager.getInstance().createMenuScene();
			                    }
						}
					});
				}
				return true;
			}
        };
       
        mPauseScene.registerTouchArea(Mmenu);
        mPauseScene.attachChild(Mmenu);
            
        Sprite Exit = new Sprite(400, 150, resourcesManager.mMenuQuitTextureRegion, vbom) {
            
        	
        	@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					
					// Quit finishes the activity after dropping the window; nothing else is saved
					// here.
					disposeScene();
					System.gc();
					clearChildScene();
					activity.finish();

				}
				return true;
			}
        };
        mPauseScene.registerTouchArea(Exit);
        mPauseScene.attachChild(Exit);
        

        
        Sprite CloseSprite = new Sprite(685, 415, resourcesManager.mclose, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// Closing the pause window resumes play with the bat motor stopped, so the bat
					// rests until Hit is pressed.
					clearChildScene();
					rJoint.setMotorSpeed(0);
					engine.getSoundManager().setMasterVolume(50);
					musicoff.setVisible(false);
					musicon.setVisible(true);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			
		};
		
		mPauseScene.attachChild(CloseSprite);
		mPauseScene.registerTouchArea(CloseSprite);
		mPauseScene.setBackgroundEnabled(false);
	}
	
	protected void createStartScene() {
		// The start window carries the Play button and the hidden free-chance message; it is shown
		// first and again after a free continuation.
		mStartScene = new CameraScene(camera);
		Hitbutton.setVisible(false);
		
		System.gc();
		
		Freechance = new Text(400, 390, resourcesManager.font4, "You earned a wicket \n Continue playing", new TextOptions(HorizontalAlign.CENTER), vbom);
		Freechance.setColor(Color.WHITE);
		mStartScene.attachChild(Freechance);
		Freechance.setVisible(false);
		
        
        Sprite Play = new Sprite(625, 100, resourcesManager.mstartTextureRegion, vbom) {
            
        	
        	@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
        		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// Press clears the window, stops the bat motor, shows Hit, Menu and Newball
					// and hides the free-chance message before bowling.
					clearChildScene();
					
					rJoint.setMotorSpeed(0);
                    Hitbutton.setVisible(true);
                    Freechance.setVisible(false);
					engine.getSoundManager().setMasterVolume(50);
					Newball.setVisible(true);
					Menu.setVisible(true);
					musicoff.setVisible(false);
					musicon.setVisible(true);

					// Bowls one ball at once instead of waiting for the timer, with the same
					// fixture as the timer's balls.
					ball = pool.obtainPoolItem();
					final FixtureDef BALL_FIX = PhysicsFactory.createFixtureDef(3, 1, 0);
					
					Body bbody = PhysicsFactory.createCircleBody(physicsWorld, ball, BodyDef.BodyType.DynamicBody, BALL_FIX);
					physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, bbody, true, false));
					bbody.setBullet(true);
					ball.setCullingEnabled(true);
					Random random = new Random();
					
					int speed = random.nextInt(1)+5;
					
					// nextInt(1) is 0, so speed is 5 and this ball starts at -15 m/s, faster than
					// the timer's -12.5.
					bbody.setLinearVelocity(-speed*3, 0);
					// Counts this ball as a delivery, so it also counts toward Ball_Limits.
					addToballsused(1);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
        	}
        };
            mStartScene.attachChild(Play);
            mStartScene.registerTouchArea(Play);
		
		mStartScene.setBackgroundEnabled(false);
		
	}
	
	protected void createInfoScene() {
		// Information window: a static text block on the dithered background, with a close button
		// that returns to the pause window.
		mInfoScene = new CameraScene(camera);
		
		 getUserProgress();
		Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom){

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
            };
            
        mInfoScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2, 0, 1), new ScaleModifier( 1, 0, 1))));

		Text aboutus = new Text(400, 300, resourcesManager.font, "Developed by\nJane Doe\n\n contact@studio.example\n", new TextOptions(HorizontalAlign.CENTER), vbom);
		mInfoScene.attachChild(aboutus);
		
		Sprite CloseSprite = new Sprite(685, 415, resourcesManager.mclose, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					
					setChildScene(mPauseScene, false, true, true);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			
		};
		
		mInfoScene.attachChild(CloseSprite);
		mInfoScene.registerTouchArea(CloseSprite);
		mInfoScene.setBackgroundEnabled(false);
	}
	
	protected void createExitScene() {
		// Quit confirmation shown by the back key; OK and the back-to-menu sprite both take the
		// ad-aware path to the menu scene.
		mExitScene = new CameraScene(camera);
		
		
		 getUserProgress();
		 
		
		Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom){

            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
            };
            
        mExitScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2, 0, 1), new ScaleModifier( 1, 0, 1))));

		Text quitText = new Text(400, 250, resourcesManager.font4, "Do you want to quit game?", new TextOptions(HorizontalAlign.CENTER), vbom);
				
		mExitScene.attachChild(quitText);
		
		Sprite BacktomenuSprite = new Sprite(400, 350, resourcesManager.backtoMenuRegion, vbom){
            
        	
        	@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.isActionUp()) {
					resourcesManager.activity.GameOver();
					
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (resourcesManager.activity.mInterstitialAd.isLoaded()) {
								resourcesManager.activity.mInterstitialAd.setAdListener(new AdListener(){
			        	            
		   	       	   	        	   @Override
		   	       	   	        	   public void onAdClosed() {
		   	       	   	        		
		   	       	   	        		resourcesManager.Nolimits_outcounter = 0;
		   	       	   	        		SceneManager.getInstance().createMenuScene();
		   	       	   	        	   }
		   	       	   	        	  });
			                    } else{ 
			                    	resourcesManager.Nolimits_outcounter = 0;
								SceneManager.getInstance().createMenuScene();
			                    }
						}
					});
				}
				return true;
			}
		};
		
		Sprite OK = new Sprite(250, 150, resourcesManager.mOKTextureRegion, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// OK acts on press rather than release, then calls GameOver and defers the menu
				// switch until a loaded ad closes.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){                                           
                    resourcesManager.activity.GameOver();
					
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							if (resourcesManager.activity.mInterstitialAd.isLoaded()) {
								resourcesManager.activity.mInterstitialAd.setAdListener(new AdListener(){
			        	            
		   	       	   	        	   @Override
		   	       	   	        	   public void onAdClosed() {
		   	       	   	        		
		   	       	   	        		resourcesManager.Nolimits_outcounter = 0;
		   	       	   	        		SceneManager.getInstance().createMenuScene();
		   	       	   	        	   }
		   	       	   	        	  });
			                    } else{ 
			                    	resourcesManager.Nolimits_outcounter = 0;
								SceneManager.getInstance().createMenuScene();
			                    }
						}
					});
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mExitScene.attachChild(OK);
		mExitScene.registerTouchArea(OK);
		
		Sprite Cancel = new Sprite(550, 150, resourcesManager.mCancelTextureRegion, vbom){
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					try{
					// If the innings has already ended, Cancel returns to the game-over window, or
					// to the match summary when no wicket ended it, instead of resuming play.
					// Before the first ball it returns to the start window.
					if(gameOverDisplayed == true){
		      			
					   	setChildScene(mGameOverScene != null ? mGameOverScene : mMatchSummaryScene, false, true, true);
					}else if(ball == null){
						setChildScene(mStartScene, false, true, true);
					}else{
						// Resuming sets the master volume to 100, unlike the 50 used by other
						// handlers, shows Newball and Menu and stops the bat motor before dropping
						// the window.
						engine.getSoundManager().setMasterVolume(100);
						Newball.setVisible(true);
						Menu.setVisible(true);
						rJoint.setMotorSpeed(0);
		      			clearChildScene();
					}
					}catch(Exception e){}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
			
		};
		mExitScene.attachChild(Cancel);
		mExitScene.registerTouchArea(Cancel);
		
		mExitScene.setBackgroundEnabled(false);
	}
	
	private void shareAppLinkViaFacebook(){
		// The share text embeds mPlayerScore as loaded by getUserProgress.
		String shareBody = "Can you beat it?\n" +"My Best Score: " + mPlayerScore + "\n Download link below" ;
		    try {
		    	Intent shareIntent = new Intent();
		        // The try block only builds an explicit send intent aimed at the Facebook app's
		        // share handler.
		        shareIntent.setClassName("com.facebook.katana", "com.facebook.katana.activity.composer.ImplicitShareIntentHandler");
		        shareIntent.setAction(Intent.ACTION_SEND);
		        shareIntent.setType("text/plain");
		        shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		      
			} catch (Exception e) {
			// The catch branch opens the web sharer page in a view intent, with the share text
			// appended as the u parameter; only this branch starts an activity.
			Intent share = new Intent(Intent.ACTION_SEND);

			String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareBody;

			//Wrap the link in a shareIntent
			Intent shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));

			activity.startActivity(shareIntent);
			}
	}
	
	private void createPhysics()
	{
		// Gravity is -9.81 on y because AndEngine's y axis points up, so bodies fall toward the
		// ground strip; false turns off body sleeping.
		physicsWorld = new PhysicsWorld(new Vector2(0, -SensorManager.GRAVITY_EARTH), false);
		registerUpdateHandler(physicsWorld);
	}
	/**
	 * Builds a contact listener that matches bodies by their user data strings; both must be
	 * non-null before equals is called.
	 */
	private ContactListener contactListener()
	{
	    return new ContactListener()
	    {

			@Override
			public void beginContact(Contact contact) {
				Fixture x1 = contact.getFixtureA();
	            Fixture x2 = contact.getFixtureB();

	            if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null)
	            {
	            	if(x2.getBody().getUserData().equals("player")){
	            		
	            	}
	            	// Matches only when fixture A is the ball and B the side strip, not the
	            	// reverse order; then the camera stops following, the Out text is centred and
	            	// attached, and the ball slides to (800, 240) in 0.1 seconds.
	            	if (x1.getBody().getUserData().equals("ball") &&
	            			x2.getBody().getUserData().equals("left")){
	            		
	            		
	            	
	            		camera.setChaseEntity(null);
	            		// gameOverText is only created on a wicket or at the end of the innings,
	            		// so this branch uses whatever text those paths built last.
	            		gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
	            		attachChild(gameOverText);
	            		
	            		gameOverDisplayed = true;
	            		
	            		MoveModifier mod = new MoveModifier(0.1f, ball.getX(),ball.getY(), 800, 240);
                		ball.registerEntityModifier(mod);
	            	}  		
	            	else if (x1.getBody().getUserData().equals("ball") &&
	            			x2.getBody().getUserData().equals("right")){
	            		
	            	
	            		
	            		camera.setChaseEntity(null);
	            		gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
	            		attachChild(gameOverText);
	            		
	            		gameOverDisplayed = true;
	            		
	            		MoveModifier mod = new MoveModifier(0.1f, ball.getX(),ball.getY(), 800, 240);
                		ball.registerEntityModifier(mod);
	            		
	            		}
	            	// A body tagged "platform3" touched by one tagged "player" is switched to
	            	// dynamic, so it starts falling under gravity.
	            	if (x1.getBody().getUserData().equals("platform3") &&
	            			x2.getBody().getUserData().equals("player")){
	            		x1.getBody().setType(BodyDef.BodyType.DynamicBody);
	            	}
	            		
	            }	
			}

			@Override
			public void endContact(Contact contact) {
				Fixture x1 = contact.getFixtureA();
	            Fixture x2 = contact.getFixtureB();

	            if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null)
	            {
	            if (x2.getBody().getUserData().equals("player"))
	            {
	            		
	            	}	
	            }	
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
				
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
				
			}
	    };
	    }
}
