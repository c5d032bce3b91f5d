/*
 * Runs one innings of a tap-to-bat cricket game on AndEngine with a Box2D world. A repeating timer
 * bowls a pooled ball toward an invisible bat body, which a motorised revolute joint swings about
 * a fixed anchor while the Hit button is held. Scoring-zone sprites test every frame for overlap
 * with the current ball, add runs, fours or sixes to the on-screen texts, and then freeze until
 * the next delivery unfreezes them. Hitting the stump either grants one free continue behind a
 * rewarded video or interstitial, or builds the game-over overlay; that overlay saves a new best
 * score to preferences and submits it to a Play Games leaderboard. Pause, start, info, exit and
 * game-over are CameraScene overlays shown with setChildScene, and while one is up this scene's
 * timer, physics and zone checks do not run.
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
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.renvatia.game.GameActivity;
import com.renvatia.game.R;
import com.renvatia.game.base.BaseScene;
import com.renvatia.game.extras.LevelCompleteWindow;
import com.renvatia.game.manager.SceneManager;
import com.renvatia.game.object.BallPool;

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
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * Serves as its own scene touch listener and area touch listener; onSceneTouchEvent and
 * onAreaTouched below decide which touch actions count as handled.
 */
public class GameScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {

    public Sprite ball1;
    /**
     * Supplies the ball sprite for each delivery; addToScore allocates one more item whenever none
     * is free, so the next obtainPoolItem has one to hand out.
     */
    public BallPool pool;
    /**
     * The delivery currently in play. Every scoring zone and the stump test against whatever this
     * points to, so reassigning it when a ball is bowled takes the previous ball out of those
     * checks.
     */
    public Sprite ball;
    public AnimatedSprite Playe2;
    /**
     * Visible batting figure. createScene picks its frames by team and it is only animated; the
     * physics bat that the ball actually meets stays hidden.
     */
    public AnimatedSprite batsman;
    public Sprite Hitbutton;
    public Sprite HitbuttonPressed;
    public Sprite Menu;
    public Sprite Newball;
    public Sprite musicon;
    public Sprite musicoff;
    /**
     * Best score known so far. It is read from preferences, replaced by the leaderboard value if
     * that request succeeds, and compared with the final score on game over.
     */
    public int mPlayerScore;
    /**
     * Preference key under which the best score is written by createGameoverScene and read back by
     * getUserProgress.
     */
    public static final String KEY_SCORE = "score";
    public AnimatedSprite Sixscore1;
    public AnimatedSprite Sixscore4;
    public AnimatedSprite Sixscore5;
    public AnimatedSprite Sixscore2;
    public AnimatedSprite Sixscore3;
    public AnimatedSprite Stump1;
    public AnimatedSprite SixCracker;
    public AnimatedSprite SixCracker1;
    public AnimatedSprite SixCracker2;
    public AnimatedSprite FourCracker;
    /**
     * Static, so each new GameScene overwrites it and every handler drives the joint of the scene
     * built last. The motor speed set on it is what swings the bat.
     */
    public static RevoluteJoint rJoint;
    /**
     * Runs this innings. Every zone adds to it through addToScore, and the run rate, achievements
     * and game-over screen all read it.
     */
    private int score = 0;
    /**
     * Number of fours hit, shown by fourText; only the four zones add to it.
     */
    private int fours = 0;
    private int Sixes = 0;
    /**
     * Deliveries bowled, counted by both the timer and the Play button; it feeds the overs and
     * run-rate texts.
     */
    private int ballsused = 0;
    private Text scoreText;
    private Text fourText;
    private Text SixText;
    private Text RRText;
    private Text overText;
    private LevelCompleteWindow levelCompleteWindow;
    private Sprite Scorebg;
    private Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
    final Vector2 gravity2 = new Vector2(0, 20f);
    MouseJoint mjActive = null;
    private Body groundBody = null;
    private float pixelToMeterRatio = 32;
    /**
     * Scoring-zone sprites. The run value each one awards is set in its onManagedUpdate, and
     * stopupdatestatus and resetupdatestatus switch all sixteen together.
     */
    private Sprite six, six3, four, one, three, two, six2, two2, one2, four2, four3, noscore, two3, noscore2, noscore3, three2;
    /**
     * Box2D world holding the bat, anchor, ground and ball bodies. Both restart buttons dispose it
     * before a new GameScene is loaded.
     */
    private PhysicsWorld physicsWorld;
    /**
     * Set when the stump ends the innings. Cancel on the quit prompt reads it so that it returns
     * to the game-over overlay instead of resuming play.
     */
    private boolean gameOverDisplayed = false;
    /**
     * Overlays, each built once and shown with setChildScene. This scene stops updating until
     * clearChildScene removes the overlay, and switching to another overlay keeps it paused.
     */
    private CameraScene mPauseScene;
    private CameraScene mGameOverScene;
    private CameraScene mExitScene;
    private CameraScene mStartScene;
    private CameraScene mInfoScene;
    public AnimatedSprite Fourscore1;
    public AnimatedSprite Fourscore4;
    public AnimatedSprite Fourscore3;
    public AnimatedSprite Fourscore5;
    public AnimatedSprite Fourscore2;
    private Text gameOverText;
    /**
     * Message on the start overlay. It is shown only when a dismissal becomes a free continue and
     * is hidden again when Play is tapped.
     */
    private Text Freechance;

    private HUD gameHUD;

    private boolean firstTouch = true;
    private int n = 1;


    /**
     * Default shared preferences that keep the best score between sessions.
     */
    public SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);


    /**
     * Builds the whole innings, and the order of steps matters. Background and boards come first
     * so that gameplay sprites attached later draw above them. Physics must exist before any body
     * is made. The Hit button must exist before createStartScene, which hides it. The zone sprites
     * must exist before the timer, whose ticks call resetupdatestatus on them.
     */
    @Override
    public void createScene() {

        createBackground();
        createPhysics();
        // Loads the best score from preferences first; the leaderboard request on the next line
        // may later overwrite it through its callback.
        getUserProgress();
        loadScoreOfLeaderBoard();
        resourcesManager.Ball_Limits = 0;

        // Pause button. A touch down opens the pause overlay, and play then stops until Close,
        // Restart or a menu choice.
        Menu = new Sprite(720, 420, resourcesManager.mMenubuttonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setChildScene(mPauseScene, false, true, true);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }

        };
        attachChild(Menu);
        // Registering the sprite as a touch area is what lets its onAreaTouched override receive
        // touches; attaching it only makes it drawn.
        registerTouchArea(Menu);


        Newball = new Sprite(150, 420, resourcesManager.mNewballTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    Newball.setVisible(false);
                    Menu.setVisible(false);
                    setChildScene(mStartScene, false, true, true);
                }
                    else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                   engine.getSoundManager().setMasterVolume(100);
                    musicoff.setVisible(false);
                    musicon.setVisible(true);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        // Pressed-state image placed at the same spot as Hitbutton. The two are swapped by
        // visibility on touch down and up rather than by changing one texture.
        HitbuttonPressed = new Sprite(625, 100, resourcesManager.mButtonPressedTextureRegion, vbom);
        attachChild(HitbuttonPressed);
        HitbuttonPressed.setVisible(false);
        // Holding this button swings the bat. Touch down drives the joint motor at -100, and touch
        // up negates whatever speed is then set. Both steps set a torque of 1000 so that the motor
        // can move the bat against the ball.
        Hitbutton = new Sprite(625, 100, resourcesManager.mButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    resourcesManager.mBatswing.play();
                    HitbuttonPressed.setVisible(true);
                    this.setVisible(false);
                    // Plays the batsman's swing frames at 65 ms each, in step with the hidden
                    // physics bat.
                    batsman.animate(65, 0);
                    rJoint.setMotorSpeed(-100);
                    rJoint.setMaxMotorTorque(1000.0f);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // The speed is negated, not set to a fixed value. After a touch down at -100
                    // this gives +100 and the bat swings back, but if an overlay set the speed to
                    // 0 in between, it stays 0.
                    rJoint.setMotorSpeed(-rJoint.getMotorSpeed());
                    rJoint.setMaxMotorTorque(1000.0f);
                    this.setVisible(true);
                    HitbuttonPressed.setVisible(false);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);

            }
        };
        attachChild(Hitbutton);
        registerTouchArea(Hitbutton);
        // Kept hidden until Play on the start overlay shows it, so no swing can be made before the
        // first ball.
        Hitbutton.setVisible(false);


        // createStartScene calls Hitbutton.setVisible, so it must run after the button exists. The
        // overlay is then shown at once, so the innings waits for Play.
        createStartScene();
        Newball.setVisible(false);
        Menu.setVisible(false);
        // The third argument makes the overlay modal for updates. Until it is cleared, the bowling
        // timer, physics stepping and every zone and stump check in this scene are skipped.
        setChildScene(mStartScene, false, true, true);


        // Registers this scene as the handler for touches that miss every area and for areas whose
        // own handler does not consume the touch.
        setOnSceneTouchListener(this);
        setOnAreaTouchListener(this);

        // Creates the ground body and also builds the pause, exit and info overlays.
        createWalls();


        Sprite Playe = new Sprite(175, 160, resourcesManager.mj_region, vbom);

        // Selected_team values 1 to 8 each pick one team's batsman frames. Any other value falls
        // through to player_region2, so an unset or out-of-range team still gets a batsman.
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
        // Scales only the drawn batsman; the physics bat keeps the size taken from its own
        // texture.
        batsman.setScale(1.75f);

        attachChild(batsman);

        attachChild(Playe);
        Playe.setVisible(false);

        // The pool gets three ball textures and this scene. One item is allocated up front and
        // then shufflePoolItems is called; further items are added on demand in addToScore.
        pool = new BallPool(resourcesManager.ball_region, resourcesManager.ball2_region, resourcesManager.ball3_region,this);
        pool.batchAllocatePoolItems(1);
        pool.shufflePoolItems();
        /*
         * Scoring zones
         */

        six = new Sprite(780, 440, resourcesManager.six_region, vbom) {
            // The first six zone. An overlap plays the celebration, applause and score sound, adds
            // 6 runs and one six, and then freezes all zones so that this delivery counts once.
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                // Checked every frame against the current ball. stopupdatestatus then stops updates
                // on all zones and on the ball, so one delivery scores at most once.
                // resetupdatestatus turns them back on when the next ball is bowled.
                if (this.collidesWith(ball)) {

                    sixcelebration();
                    resourcesManager.mapplause.play();
                    resourcesManager.mScore.play();
                    addToScore(6);
                    addToSix(1);
                    stopupdatestatus();
                }
            }
        };
        this.attachChild(six);

        // Second six zone at (720, 460). It makes the same award as six: 6 runs, one six, applause
        // and the celebration.
        six3 = new Sprite(720, 460, resourcesManager.six3_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    sixcelebration();
                    resourcesManager.mapplause.play();
                    resourcesManager.mScore.play();
                    addToScore(6);
                    addToSix(1);
                    stopupdatestatus();

                }
            }
        };
        this.attachChild(six3);

        // Awards 4 runs, one four on the fours counter and the four celebration. Unlike the six
        // zones it plays no applause, only the score sound.
        four = new Sprite(780, 340, resourcesManager.four_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(4);
                    resourcesManager.mScore.play();
                    fourcelebration();
                    addToFour(1);
                    stopupdatestatus();
                }
            }
        };
        this.attachChild(four);

        // Second four zone, on the top edge at x 100; same award as four.
        four2 = new Sprite(100, 460, resourcesManager.four_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(4);
                    resourcesManager.mScore.play();
                    fourcelebration();
                    addToFour(1);
                    stopupdatestatus();
                }
            }
        };
        attachChild(four2);

        four3 = new Sprite(620, 460, resourcesManager.four_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(4);
                    resourcesManager.mScore.play();
                    fourcelebration();
                    addToFour(1);
                    stopupdatestatus();
                }
            }
        };
        attachChild(four3);

        // Awards a single run with the score sound and no celebration. Like every zone, it then
        // calls stopupdatestatus so the same ball cannot score again while it stays over the zone.
        one = new Sprite(220, 460, resourcesManager.one_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(1);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };
        attachChild(one);


        // Adds 2 runs with the score sound; two3 and three2 along the top edge make the same
        // award.
        two2 = new Sprite(300, 460, resourcesManager.two2_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(2);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };
        attachChild(two2);


        two3 = new Sprite(539, 460, resourcesManager.two2_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(2);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };
        attachChild(two3);

        one2 = new Sprite(380, 460, resourcesManager.one_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(1);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };
        attachChild(one2);


 /*
*Right
*/

        three = new Sprite(780, 100, resourcesManager.three_region, vbom) {
            // Zone on the right edge at height 100; an overlap adds 3 runs with the score sound.
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(3);
                    resourcesManager.mScore.play();
                    stopupdatestatus();

                }
            }
        };
        this.attachChild(three);
        // Lowest right-edge zone at height 30, adding 2 runs.
        two = new Sprite(780, 30, resourcesManager.two_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(2);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };
        this.attachChild(two);


        // Adds 2 runs, the same as two2 and two3, at x 478 on the top edge.
        three2 = new Sprite(478, 460, resourcesManager.two_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(2);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };

        attachChild(three2);

 /*
*Left
*/

        six2 = new Sprite(20, 440, resourcesManager.six2_region, vbom) {
            // Six zone in the top-left corner; same award as the other two six zones.
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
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

        // Dead-ball zone. addToScore(0) leaves the runs unchanged but still refreshes the Runs
        // text, repeats the leaderboard and achievement step once the score is 50 or more, and
        // tops up the pool. Then all zones freeze.
        noscore = new Sprite(10, 0, resourcesManager.noscore_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(0);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };
        attachChild(noscore);

        noscore2 = new Sprite(850, 0, resourcesManager.noscore_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(0);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };
        attachChild(noscore2);

        // Works like the other dead-ball zones but plays no sound.
        noscore3 = new Sprite(550, 485, resourcesManager.noscore3_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (this.collidesWith(ball)) {
                    addToScore(0);

                    stopupdatestatus();
                }
            }
        };
        attachChild(noscore3);


        float bat_ScaledX = (480 - resourcesManager.bat_region2.getWidth()) / 2;
        float bat_ScaledY = (800 - resourcesManager.bat_region2.getHeight()) / 2;


        // Decorative fielders with no physics bodies; the ball is never deflected by them.
        final Sprite Fielder2 = new Sprite(300, 160, resourcesManager.Fielder_region2, resourcesManager.vbom);
        attachChild(Fielder2);
        final Sprite Fielder = new Sprite(550, 140, resourcesManager.Fielder_region, resourcesManager.vbom);
        attachChild(Fielder);


        // The physics bat. Its box body, sized from the bat texture, is what the ball strikes; the
        // sprite itself is hidden, and the batsman animation is drawn in its place.
        final Sprite bat = new Sprite(185, 90, resourcesManager.bat_region2, resourcesManager.vbom);


        // Density 1 with zero elasticity and friction. Box2D mixes restitution by taking the
        // larger of the two values, so the ball's elasticity of 1 decides how it rebounds off the
        // bat.
        FixtureDef Bat_Fix = PhysicsFactory.createFixtureDef(1f, 0.0f, 0.0f);
        bat.setScale(1.0f);

        Body batbody = PhysicsFactory.createBoxBody(physicsWorld, bat, BodyDef.BodyType.DynamicBody, Bat_Fix);
        // Copies both position and rotation from the body to the sprite on each physics step.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(bat, batbody, true, true));

        attachChild(bat);
        bat.setVisible(false);

        // Pivot for the bat. Only its static circle body is used; the sprite is never attached to
        // the scene.
        Sprite anchor = new Sprite(175, 170, resourcesManager.anchor_region, vbom);
        FixtureDef Anchor_Fix = PhysicsFactory.createFixtureDef(0f, .0f, .0f);
        // Static, so the pivot never moves however hard the motor drives the bat against it.
        Body anchorbody = PhysicsFactory.createCircleBody(physicsWorld, anchor, BodyDef.BodyType.StaticBody, Anchor_Fix);


        // The wicket. Each frame it checks whether the current ball overlaps it. While
        // Nolimits_outcounter is below 1 a dismissal becomes a free continue; after that, a
        // dismissal ends the innings. The counter goes back to 0 when the player returns to the
        // menu.
        Stump1 = new AnimatedSprite(25, 75, resourcesManager.stump_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);

                if (ball.collidesWith(this)) {
                    // The first dismissal grants a free continue after a rewarded video or an ad
                    if (resourcesManager.Nolimits_outcounter < 1) {
                        Freechance.setVisible(true);
                        // Both paths put the start overlay up first, which pauses play. After the
                        // video or ad the player continues with Play, which bowls a new ball and
                        // so stops the stump from testing the old one.
                        if (Chartboost.hasRewardedVideo("Game Over")) {
                            setChildScene(mStartScene, false, true, true);
                            resourcesManager.activity.Showrewardvideo();
                        } else {
                            setChildScene(mStartScene, false, true, true);
                            if (GameActivity.ad.isReady()) {
                                setChildScene(mStartScene, false, true, true);
                                GameActivity.ad.show();
                            }
                        }
                        // Counting the free chance here sends the next dismissal into the else
                        // branch.
                        resourcesManager.Nolimits_outcounter++;
                    } else {
                        // Builds the game-over overlay here, not in createScene, because its texts
                        // and best-score handling depend on the final run total.
                        createGameoverScene(score);
                        gameOverText = new Text(0, 0, resourcesManager.font, "Out", vbom);
                        gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
                        gameOverDisplayed = true;
                        setChildScene(mGameOverScene, false, true, true);
                        this.setVisible(true);
                        // Stops this stump's own checks, so the game-over overlay is built only
                        // once even if the scene updates again while the ball still overlaps.
                        this.setIgnoreUpdate(true);
                    }
                }

            }
        };
        attachChild(Stump1);


        musicon = new Sprite(640, 420, resourcesManager.mNotesTextureRegion3, vbom);

        musicoff = new Sprite(640, 420, resourcesManager.mNotesTextureRegion4, vbom);


        // Joins the bat body to the anchor body at the anchor's centre, so the bat can only turn
        // about that point.
        RevoluteJointDef rJointDef = new RevoluteJointDef();
        rJointDef.initialize(batbody, anchorbody, anchorbody.getWorldCenter());
        rJointDef.enableMotor = true;
        // With the limit enabled, the bat's angle stays between the two limits set below however
        // long the motor pushes; the motor drives the swing.
        rJointDef.enableLimit = true;

        rJoint = (RevoluteJoint) physicsWorld.createJoint(rJointDef);

        // Limit in radians
        rJoint.setLimits(-1.3089969f, 1.8325957f);

        // A speed of -50 turns the bat toward its lower limit, and the motor then holds it there.
        // The overlays later set the speed to 0, which makes the motor hold the bat where it is.
        rJoint.setMotorSpeed(-50);
        rJoint.setMaxMotorTorque(1000.0f);

        // Bowls a new ball every 2.5 s, repeating. Because the timer is an update handler on this
        // scene, it pauses while any overlay is up.
        registerUpdateHandler(new TimerHandler(2.5f, true, new ITimerCallback() {
            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {

                // Bowl a new ball from the pool
                try {
                    // From here on, the zones and the stump test this new ball. resetupdatestatus
                    // then unfreezes the zones that the last scoring overlap froze, which is why
                    // it must run after ball is set.
                    ball = pool.obtainPoolItem();
                    resetupdatestatus();
                    // Density 3, elasticity 1 and friction 0, so the ball's bounces off the bat
                    // and the ground lose no speed to restitution.
                    final FixtureDef BALL_FIX = PhysicsFactory.createFixtureDef(3.0f, 1.0f, 0.0f);
                    final Body bbody;
                    bbody = PhysicsFactory.createCircleBody(physicsWorld, ball, BodyDef.BodyType.DynamicBody, BALL_FIX);
                    // Position only: the sprite follows the body but does not turn with it.
                    physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, bbody, true, false));

                    // Bullet mode gives the fast ball continuous collision, so it cannot pass
                    // through the thin, moving bat box between two steps.
                    bbody.setBullet(true);
                    ball.setCullingEnabled(true);
                    Random r = new Random();
                    // nextInt(1) returns only 0, so speed is always 5 and the ball leaves at
                    // -12.5 along x, toward the bat on the left.
                    int speed = r.nextInt(1) + 5;
                    Random r1 = new Random();
                    bbody.setLinearVelocity(-speed * 2.5f, 0f);

                    // The ball is counted when it is released, before any hit, so the overs and
                    // run rate include it even if it scores nothing.
                    addToballsused(1);

                } catch (Exception ex) {

                }
            }
        }));
        registerUpdateHandler(physicsWorld);


        createHUD();
    }


    /**
     * Re-enables updates on the sixteen zone sprites and on the ball. The timer calls it as each
     * ball is bowled, so the new delivery can score. It needs ball to be set already.
     */
    private void resetupdatestatus() {
        six.setIgnoreUpdate(false);
        six3.setIgnoreUpdate(false);
        four.setIgnoreUpdate(false);
        four2.setIgnoreUpdate(false);
        four3.setIgnoreUpdate(false);
        one.setIgnoreUpdate(false);
        one2.setIgnoreUpdate(false);
        three.setIgnoreUpdate(false);
        two.setIgnoreUpdate(false);
        two2.setIgnoreUpdate(false);
        two3.setIgnoreUpdate(false);
        ball.setIgnoreUpdate(false);
        three2.setIgnoreUpdate(false);
        six2.setIgnoreUpdate(false);
        noscore.setIgnoreUpdate(false);
        noscore2.setIgnoreUpdate(false);
        noscore3.setIgnoreUpdate(false);
    }

    /**
     * The fade registered on this scene acts as a 1.5 s timer. When it starts, a random caption is
     * attached and scales from 0 to full size in 0.5 s; when it finishes, the caption is detached.
     * nextInt(5) returns 0 to 4, and cases 3 and 4 both reach the default, so "SIXER" appears 2
     * times in 5.
     */
    private void sixcelebration() {
        this.registerEntityModifier(new AlphaModifier(1.5f, 1, 0, new IEntityModifier.IEntityModifierListener() {
            Text Sixer;

            {
                // Runs when the listener is constructed, once per call, so each six can get a
                // different caption.
                Random r4 = new Random();
                switch (r4.nextInt(5)) {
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
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                // Sets the caption's scale-in animation before attaching it, so it appears small
                // and grows.
                Sixer.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.0f, 1.0f))));
                attachChild(Sixer);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                detachChild(Sixer);
            }

        }));

        // A second, 2 s modifier drives the boards. Each scoreboard animates with frames of 100 or
        // 200 ms, and the three crackers are shown while it runs and hidden when it finishes.
        registerEntityModifier(new AlphaModifier(2f, 1, 0, new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                Sixscore1.animate(100, 2);
                Sixscore2.animate(100, 2);
                Sixscore3.animate(200, 2);
                Sixscore4.animate(100, 2);
                Sixscore5.animate(200, 2);
                SixCracker.animate(150, 1);
                SixCracker1.animate(150, 1);
                SixCracker2.animate(150, 1);
                SixCracker.setVisible(true);
                SixCracker1.setVisible(true);
                SixCracker2.setVisible(true);

            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                SixCracker.setVisible(false);
                SixCracker1.setVisible(false);
                SixCracker2.setVisible(false);


            }
        }));
    }

    /**
     * Follows the same scheme as sixcelebration: a 1.5 s caption, then a longer 3 s board
     * animation with a single cracker. Case 0 and the default both show "Four", so that caption
     * appears 3 times in 5.
     */
    private void fourcelebration() {
        registerEntityModifier(new AlphaModifier(1.5f, 1, 0, new IEntityModifier.IEntityModifierListener() {
            Text Four;

            {
                Random r4 = new Random();
                switch (r4.nextInt(5)) {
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
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                Four.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0.0f, 1.0f))));
                attachChild(Four);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                detachChild(Four);
            }

        }));
        // Keeps FourCracker visible for the full 3 s, a second longer than the crackers after a
        // six.
        registerEntityModifier(new AlphaModifier(3f, 1, 0, new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {

                Fourscore1.animate(100, 2);
                Fourscore2.animate(200, 2);
                Fourscore3.animate(100, 2);
                Fourscore4.animate(100, 2);
                Fourscore5.animate(200, 2);
                FourCracker.animate(150, 1);
                FourCracker.setVisible(true);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                FourCracker.setVisible(false);
            }
        }));

    }

    /**
     * Freezes the sixteen zones and the ball after a scoring overlap, so a ball that stays over a
     * zone for several frames is counted once. resetupdatestatus undoes this when the next timer
     * ball is bowled.
     */
    private void stopupdatestatus() {
        six.setIgnoreUpdate(true);
        six3.setIgnoreUpdate(true);
        four.setIgnoreUpdate(true);
        four2.setIgnoreUpdate(true);
        four3.setIgnoreUpdate(true);
        one.setIgnoreUpdate(true);
        one2.setIgnoreUpdate(true);
        three.setIgnoreUpdate(true);
        two.setIgnoreUpdate(true);
        two2.setIgnoreUpdate(true);
        two3.setIgnoreUpdate(true);
        ball.setIgnoreUpdate(true);
        three2.setIgnoreUpdate(true);
        six2.setIgnoreUpdate(true);
        noscore.setIgnoreUpdate(true);
        noscore2.setIgnoreUpdate(true);
        noscore3.setIgnoreUpdate(true);
    }

    /**
     * Only the ground gets a physics body here. The left and right rectangles are drawn and tagged
     * with user-data strings but have no bodies, so the ball is not stopped at the sides.
     */
    private void createWalls() {
        final FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(0, 0.0f, 0.0f);
        // An 1800 by 2 static box at the origin; the ball lands and rolls on it.
        final Rectangle ground = new Rectangle(0, 0, 1800, 2, vbom);
        ground.setColor(new Color(15f, 50f, 0f));
        PhysicsFactory.createBoxBody(physicsWorld, ground, BodyDef.BodyType.StaticBody, WALL_FIX);
        attachChild(ground);
        PhysicsFactory.createFixtureDef(0.0f, 0.0f, 0.0f);

        final Rectangle roof = new Rectangle(0, 478, 700, 2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                if (ball.collidesWith(this)) {

                }
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        roof.setColor(new Color(0f, 0f, 0f));

        // A thin strip at the left edge, 1000 high, tagged "left".
        final Rectangle left = new Rectangle(0, 0, 2, 1000, vbom);
        left.setColor(new Color(0f / 255, 0f / 255, 0f / 255));
        attachChild(left);
        left.setUserData("left");


        final Rectangle right = new Rectangle(900, 0, 2, 1000, vbom);
        right.setColor(new Color(15f, 50f, 0f));
        attachChild(right);
        right.setUserData("right");


        // The overlays are built here, so they exist before createScene continues. Their handlers
        // use musicon and musicoff, which createScene assigns later but before any touch can reach
        // these overlays.
        createPauseScene();
        createExitScene();
        createInfoScene();
    }

    /**
     * Back shows the quit prompt instead of leaving directly, and play pauses while the prompt is
     * up.
     */
    @Override
    public void onBackKeyPressed() {
        setChildScene(mExitScene, false, true, true);

    }

    @Override
    public SceneManager.SceneType getSceneType() {
        return SceneManager.SceneType.SCENE_GAME;
    }

    /**
     * Removes the HUD and chase target and recentres the camera at (400, 240), so the next scene
     * starts from a plain camera. The Restart and Exit buttons on the pause overlay call it before
     * reloading or finishing.
     */
    @Override
    public void disposeScene() {
        camera.setHUD(null);
        camera.setChaseEntity(null);
        camera.setCenter(400, 240);
    }

    /**
     * A touch down anywhere on the scene plays the bat-swing sound. Down, up and move count as
     * handled and other actions do not; nothing counts as handled once physicsWorld is null.
     */
    @Override
    public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        if (this.physicsWorld != null) {
            switch (pSceneTouchEvent.getAction()) {
                case TouchEvent.ACTION_DOWN:
                    resourcesManager.mBatswing.play();
                    break;
                case TouchEvent.ACTION_UP:
                case TouchEvent.ACTION_MOVE:
                    break;
                default:
                    return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Scene-level area listener. It reports a touch on a registered area as handled only when the
     * touch is a move.
     */
    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
        return pSceneTouchEvent.isActionMove();
    }

    /**
     * Loads the saved high score.
     */
    public void getUserProgress() {
        // Re-reads the preferences on each call, so a best score just saved by createGameoverScene
        // is picked up. The value is 0 when nothing has been saved.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        mPlayerScore = mPrefs.getInt(KEY_SCORE, 0);
    }

    /**
     * Requests the signed-in player's all-time public score on the high-score leaderboard. The
     * answer arrives later through the callback, so mPlayerScore keeps the preference value until
     * then.
     */
    private void loadScoreOfLeaderBoard() {
        PendingResult<Leaderboards.LoadPlayerScoreResult> result = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(resourcesManager.activity.mGoogleApiClient,

                activity.getString(R.string.leaderboard_highscore), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
        result.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
            @Override
            public void onResult(Leaderboards.LoadPlayerScoreResult scoreResult) {
                // Only a valid result replaces the local best; on a failure or an empty answer,
                // mPlayerScore stays as it was.
                if (isScoreResultValid(scoreResult)) {
                    mPlayerScore = (int) scoreResult.getScore().getRawScore();
                }
            }
        });
    }

    /**
     * True only for a non-null result whose status code is OK and which carries a score, so the
     * callback can read getRawScore without further checks.
     */
    private boolean isScoreResultValid(Leaderboards.LoadPlayerScoreResult scoreResult) {
        return scoreResult != null && GamesStatusCodes.STATUS_OK
                == scoreResult.getStatus().getStatusCode() && scoreResult.getScore() != null;
    }

    /**
     * Builds the score strip along the bottom of the camera. setAnchorCenter(0, 0) anchors each
     * text at its lower-left corner, so each x offset is where that text starts.
     */
    private void createHUD() {
        gameHUD = new HUD();
        Scorebg = new Sprite(camera.getXMin() + 400, camera.getYMin() + 10, resourcesManager.scorebg, vbom);
        attachChild(Scorebg);
        // The long first string sets the text's character capacity, 17 characters. Later setText
        // values such as "Runs 124" must not exceed it, which is why every text in the strip
        // starts with the same long string.
        scoreText = new Text(camera.getXMin(), camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        overText = new Text(camera.getXMin() + 160, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        overText.setText("Overs:0.0");
        overText.setAnchorCenter(0, 0);
        attachChild(overText);
        fourText = new Text(camera.getXMin() + 300, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        fourText.setText("4's: 0");
        fourText.setAnchorCenter(0, 0);
        attachChild(fourText);
        SixText = new Text(camera.getXMin() + 400, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        SixText.setText("6's: 0");
        SixText.setAnchorCenter(0, 0);
        attachChild(SixText);
        RRText = new Text(camera.getXMax() - 120, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        RRText.setText("R.R:0.0");
        RRText.setAnchorCenter(0, 0);
        attachChild(RRText);
        scoreText.setAnchorCenter(0, 0);
        scoreText.setText("Runs 0");
        attachChild(scoreText);
        camera.setHUD(gameHUD);
    }

    /**
     * Builds the background, then creates the six and four boards. They are attached here first,
     * so they draw behind everything added later in createScene.
     */
    private void createBackground() {
        // The background is set to auto-scroll at rate 5, but each layer below uses a parallax
        // factor of 0, so none of them moves.
        final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
        this.setBackground(autoParallaxBackground);
        Random r4 = new Random();
        int a = r4.nextInt(5);
        final Sprite parallaxLayerBackSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerBackTextureRegion3, vbom);
        parallaxLayerBackSprite.setOffsetCenter(0, 0);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerBackSprite));


        final Sprite parallaxLayerMiddleSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerMiddleTextureRegion, vbom);
        parallaxLayerMiddleSprite.setOffsetCenter(0, 0);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerMiddleSprite));

        final Sprite parallaxLayerFrontSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerFrontTextureRegion, vbom);
        parallaxLayerFrontSprite.setOffsetCenter(0, 0);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerFrontSprite));

        // The boards must exist before any zone can call a celebration, because the celebrations
        // animate these fields.
        sixboards();
        fourboards();


    }

    /**
     * Five animated scoreboards that stay visible, and three crackers that stay hidden until
     * sixcelebration shows them.
     */
    private void sixboards() {

        Sixscore1 = new AnimatedSprite(70, 260, resourcesManager.six_Score, vbom);
        attachChild(Sixscore1);

        Sixscore2 = new AnimatedSprite(220, 170, resourcesManager.six_Score, vbom);
        attachChild(Sixscore2);
        Sixscore3 = new AnimatedSprite(80, 160, resourcesManager.six_Score, vbom);
        attachChild(Sixscore3);
        Sixscore4 = new AnimatedSprite(600, 190, resourcesManager.six_Score, vbom);
        attachChild(Sixscore4);
        Sixscore5 = new AnimatedSprite(750, 180, resourcesManager.six_Score, vbom);
        attachChild(Sixscore5);
        SixCracker = new AnimatedSprite(200, 300, resourcesManager.Cracker_region, vbom);
        attachChild(SixCracker);
        SixCracker1 = new AnimatedSprite(700, 350, resourcesManager.Cracker_region, vbom);
        attachChild(SixCracker1);
        SixCracker2 = new AnimatedSprite(100, 380, resourcesManager.Cracker_region, vbom);
        attachChild(SixCracker2);
        SixCracker.setVisible(false);
        SixCracker1.setVisible(false);
        SixCracker2.setVisible(false);
    }

    /**
     * Five four boards and one cracker, hidden until fourcelebration shows it.
     */
    private void fourboards() {
        Fourscore1 = new AnimatedSprite(110, 260, resourcesManager.four_Score, vbom);
        attachChild(Fourscore1);
        Fourscore2 = new AnimatedSprite(320, 270, resourcesManager.four_Score, vbom);
        attachChild(Fourscore2);
        Fourscore3 = new AnimatedSprite(620, 260, resourcesManager.four_Score, vbom);
        attachChild(Fourscore3);
        Fourscore4 = new AnimatedSprite(720, 270, resourcesManager.four_Score, vbom);
        attachChild(Fourscore4);

        Fourscore5 = new AnimatedSprite(690, 170, resourcesManager.four_Score, vbom);
        attachChild(Fourscore5);
        FourCracker = new AnimatedSprite(400, 350, resourcesManager.Cracker_region, vbom);
        attachChild(FourCracker);

        FourCracker.setVisible(false);
    }

    /**
     * Overs are balls / 6 and balls % 6; the run rate is 6 × runs ÷ balls to two decimals. For 14
     * runs off 8 balls: 8 / 6 = 1 and 8 % 6 = 2 give "Overs:1.2", and 6 × 14 / 8 = 10.5 shows
     * "R.R: 10.50". Both callers add 1 first, so balls is never 0 here.
     */
    private void addToballsused(int i) {
        ballsused += i;
        int x = ballsused / 6;
        int y = ballsused % 6;
        overText.setText("Overs:" + x + "." + y);
        float a = score;
        float b = ballsused;
        // The run rate is refreshed only here, when a ball is bowled. Runs off a delivery
        // therefore show in the rate at the next ball, not when they are scored.
        float c = 6;
        final float z = (c) * (a / b);
        final String s = String.format("%.2f", z);
        RRText.setText("R.R: " + s);
    }

    private void addToFour(int i) {
        fours += i;
        fourText.setText("4's: " + fours);
    }

    private void addToSix(int i) {
        Sixes += i;
        SixText.setText("6's: " + Sixes);
    }

    private static final int MENU_RESET = 0;
    private static final int MENU_QUIT = MENU_RESET + 1;
    private static final int MENU_CLOSE = MENU_RESET + 2;

    /**
     * Adds runs and refreshes the Runs text. Once the score is at least 50, it submits the score
     * to the leaderboard and unlocks the achievement for the highest threshold reached. The chain
     * is tested from the top, so only one achievement is tried per call, and each call at 50 or
     * more, even addToScore(0), submits again.
     */
    private void addToScore(int i) {
        score += i;
        scoreText.setText("Runs " + score);
        /*
       *LeaderBoard Scores
       *
       */
        if (score >= 1000) {
            // Play Games calls are posted to the UI thread. The unlock is tried only when the
            // client is connected, and exceptions from either call are caught.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_one_thousand_runs));
                        }
                    } catch (Exception exe) {

                    }
                }
            });
        } else if (score >= 500) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_five_hundred));
                        }
                    } catch (Exception exe) {

                    }
                }
            });

        } else if (score >= 264) {
            // The thresholds 264, 237, 219 and 215 each unlock their own achievement, and a score
            // between two of them falls to the lower one. For example, 250 skips 264 and lands in
            // the 237 branch.
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_top_odi_scorer));
                        }
                    } catch (Exception exe) {

                    }
                }
            });
        } else if (score >= 237) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_2nd_top_odi_score));
                        }
                    } catch (Exception exe) {

                    }
                }
            });
        } else if (score >= 219) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_3rd_top_odi_score));
                        }
                    } catch (Exception exe) {

                    }
                }
            });

        } else if (score >= 215) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_4th_top_odi_score));
                        }
                    } catch (Exception exe) {

                    }
                }
            });
        } else if (score >= 200) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_double_century));
                        }
                    } catch (Exception exe) {

                    }
                }
            });

        } else if (score >= 100) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_hundred));
                        }
                    } catch (Exception exe) {

                    }
                }
            });


        } else if (score >= 50) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);

                        if (resourcesManager.activity.mGoogleApiClient.isConnected()) {
                            Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_fifty));
                        }
                    } catch (Exception exe) {

                    }
                }
            });


        }
        // Keeps at least one ball free in the pool, so the next timer tick's obtainPoolItem can
        // return one.
        if (pool.getAvailableItemCount() < 1) {
            pool.batchAllocatePoolItems(1);
        }
    }

    /**
     * Builds the game-over overlay for the final run total passed in; this parameter shadows the
     * score field of the same name.
     */
    public void createGameoverScene(final int score) {
        mGameOverScene = new CameraScene(camera);
        final Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        mGameOverScene.attachChild(bg);
        // The panel fades in over 2 s while scaling from nothing to full size in the first second.
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2.0f, 0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f, 1.0f))));
        // A new best plays the cheer instead of the disappointed sound. On the UI thread it
        // submits the score and opens the leaderboard screen with request code 2, then shows the
        // high-score badge and stores the score.
        if (score > mPlayerScore) {
            resourcesManager.mDisappointed.pause();
            resourcesManager.mYeah.play();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Games.Leaderboards.submitScore(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore), score);
                        activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.leaderboard_highscore)), 2);
                    } catch (Exception e) {
                    }
                }
            });
            final Sprite HighSprite = new Sprite(400, 360, resourcesManager.mHighTextureRegion, vbom);
            mGameOverScene.attachChild(HighSprite);

            // commit writes synchronously, so getUserProgress further down already reads the new
            // best.
            final SharedPreferences.Editor mEditor = mPrefs.edit();
            mEditor.putInt(KEY_SCORE, score);
            mEditor.commit();
        }
        final Text finalscore = new Text(220, 360, resourcesManager.font2, "Score:0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
        finalscore.setText("Last Score\n" + score);
        mGameOverScene.attachChild(finalscore);
        // Re-reading preferences puts a just-saved best into mPlayerScore before the HighScore
        // text is set. With a previous best of 120 and a score of 150, the text shows 150. The
        // leaderboard value comes through a callback, so it may arrive after the text is set.
        getUserProgress();
        loadScoreOfLeaderBoard();
        final Text Highscore = new Text(550, 360, resourcesManager.font2, "Score:0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
        Highscore.setText("HighScore\n" + mPlayerScore);
        mGameOverScene.attachChild(Highscore);

		/*Back to menu Button Scene*/

        Random r = new Random();

        // On release it calls GameOver on the activity, then on the UI thread either waits for a
        // loaded interstitial to close or goes on at once. Both paths reset Nolimits_outcounter to
        // 0, so the next innings again gets its free continue, and then build the menu scene.
        Sprite BacktomenuSprite = new Sprite(400, 220, resourcesManager.backtoMenuRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    resourcesManager.activity.GameOver();
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // When an interstitial is loaded, the menu is built only from the ad's
                            // close callback; otherwise it is built immediately.
                            if (GameActivity.mInterstitialAd.isLoaded()) {
                                GameActivity.mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        resourcesManager.Nolimits_outcounter = 0;
                                        SceneManager.getInstance().createMenuScene();
                                    }
                                });
                            } else {
                                resourcesManager.Nolimits_outcounter = 0;
                                SceneManager.getInstance().createMenuScene();

                            }
                        }
                    });
                }
                // Returns true for every action, so the overlay consumes all touches on this
                // button.
                return true;
            }
        };
        mGameOverScene.registerTouchArea(BacktomenuSprite);
        mGameOverScene.attachChild(BacktomenuSprite);

		/*Back to menu Button Scene finished*/

		/*Restart Button Scene*/
        Sprite playSprite = new Sprite(400, 300, resourcesManager.mRestartedTextureRegion, vbom) {
            // Restarts on release: empties the overlay, clears it from the scene, disposes the
            // physics world and loads a fresh GameScene, which builds a new world and a new
            // rJoint.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    mGameOverScene.detachChildren();
                    clearChildScene();
                    // The world is disposed before the new scene is loaded, and that new scene
                    // creates its own world in createPhysics.
                    physicsWorld.dispose();
                    SceneManager.getInstance().loadGameScene(engine);
                }
                return true;
            }
        };
        mGameOverScene.registerTouchArea(playSprite);
        mGameOverScene.attachChild(playSprite);

		/*Restart Button Scene finished*/
        mGameOverScene.setBackgroundEnabled(false);
    }

    /**
     * Pause menu with restart, about, back-to-menu, quit and close buttons. createWalls builds it
     * once, and it is reused every time Menu is tapped.
     */
    protected void createPauseScene() {
        mPauseScene = new CameraScene(camera);
        // Refreshes the best score from preferences and the leaderboard while the overlay is
        // built.
        getUserProgress();
        loadScoreOfLeaderBoard();

        final Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };

		/*Animation Light BG*/
        mPauseScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2.0f, 0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f, 1.0f))));
		/*Animation Light BG finished*/



		/*Restart Button Scene*/
        Sprite Restart = new Sprite(400, 350, resourcesManager.mMenuResetTextureRegion, vbom) {
            // Unlike the game-over restart, this also calls disposeScene to reset the camera, and
            // it resets the master volume and music icons before loading a new scene.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {

                    disposeScene();

                    System.gc();
                    // Sets the sound manager's master volume to 100 and shows the music-on icon,
                    // the same state that Play and Close set.
                    engine.getSoundManager().setMasterVolume(100);
                    musicoff.setVisible(false);
                    musicon.setVisible(true);
                    clearChildScene();
                    physicsWorld.dispose();
                    SceneManager.getInstance().loadGameScene(engine);
                }

                return true;

            }
        };
        mPauseScene.registerTouchArea(Restart);
        mPauseScene.attachChild(Restart);

		/*Restart Button Scene finished*/


		/*About us Button Scene*/
        Sprite Aboutus = new Sprite(120, 400, resourcesManager.aboutusregion, vbom) {
            // Opens the about panel on top of the pause menu; that panel's close button returns
            // here.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setChildScene(mInfoScene, false, true, true);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mPauseScene.attachChild(Aboutus);
        mPauseScene.registerTouchArea(Aboutus);
		/*About us Button Scene finished*/

		/*Back to menu Button Scene*/
        Sprite Mmenu = new Sprite(400, 250, resourcesManager.mMenumainTextureRegion, vbom) {
            // Back to menu works the same way as on the game-over overlay, including the reset of
            // the free-continue counter.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    resourcesManager.activity.GameOver();
                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if (GameActivity.mInterstitialAd.isLoaded()) {
                                GameActivity.mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        resourcesManager.Nolimits_outcounter = 0;
                                        SceneManager.getInstance().createMenuScene();

                                    }
                                });
                            } else {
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

		/*Back to menu Button Scene finished*/

		/*Exit Button Scene*/
        Sprite Exit = new Sprite(400, 150, resourcesManager.mMenuQuitTextureRegion, vbom) {
            // Quit resets the camera, clears the overlay and finishes the activity.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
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
		/*Exit Button Scene finished*/


		/*Close Button Scene*/
        Sprite CloseSprite = new Sprite(685, 415, resourcesManager.mclose, vbom) {
            // Resumes play on touch down. Clearing the child scene lets this scene update again,
            // and a motor speed of 0 holds the bat in place until the Hit button is pressed.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    clearChildScene();
                    // Any swing that was in progress when the game was paused stops here, so play
                    // resumes with the bat held still.
                    rJoint.setMotorSpeed(0f);
                    engine.getSoundManager().setMasterVolume(100);
                    musicoff.setVisible(false);
                    musicon.setVisible(true);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mPauseScene.attachChild(CloseSprite);
        mPauseScene.registerTouchArea(CloseSprite);

        mPauseScene.setBackgroundEnabled(false);
    }

    /**
     * Overlay shown before the first ball and again after a free continue; its Play button resumes
     * the innings and bowls a ball at once.
     */
    protected void createStartScene() {
        mStartScene = new CameraScene(camera);
        Hitbutton.setVisible(false);
        System.gc();
        // Created here with the overlay but kept hidden; only the stump's free-continue branch
        // shows it.
        Freechance = new Text(400, 390, resourcesManager.font4, "You earned a wicket \n Continue playing", new TextOptions(HorizontalAlign.CENTER), vbom);
        Freechance.setColor(Color.WHITE);
        mStartScene.attachChild(Freechance);
        Freechance.setVisible(false);

		/*Play Button Scene*/
        Sprite Play = new Sprite(625, 100, resourcesManager.mstartTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // On touch down it clears the overlay, sets the bat motor to 0, shows the controls
                // and bowls a ball the same way the timer does, but faster.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    clearChildScene();
                    rJoint.setMotorSpeed(0f);
                    Hitbutton.setVisible(true);
                    Freechance.setVisible(false);
                    engine.getSoundManager().setMasterVolume(100);
                    Newball.setVisible(true);
                    Menu.setVisible(true);
                    musicoff.setVisible(false);
                    musicon.setVisible(true);
                    // Reassigning ball here means the stump and the zones stop testing the ball
                    // that caused a free continue.
                    ball = pool.obtainPoolItem();
                    final FixtureDef BALL_FIX = PhysicsFactory.createFixtureDef(3.0f, 1.0f, 0.0f);
                    final Body bbody;
                    bbody = PhysicsFactory.createCircleBody(physicsWorld, ball, BodyDef.BodyType.DynamicBody, BALL_FIX);
                    physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, bbody, true, false));

                    bbody.setBullet(true);
                    ball.setCullingEnabled(true);
                    Random r = new Random();
                    int speed = r.nextInt(1) + 5;
                    Random r1 = new Random();
                    // speed is always 5 here too, so this ball leaves at -15, faster than the
                    // timer's -12.5.
                    bbody.setLinearVelocity(-speed * 3, 0f);

                    // The ball released by Play is counted at once, just like a timer ball.
                    addToballsused(1);
                }

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }

        };
        mStartScene.attachChild(Play);
        mStartScene.registerTouchArea(Play);


        mStartScene.setBackgroundEnabled(false);
    }

    /**
     * About panel opened from the pause menu. Its close button goes back to the pause overlay
     * rather than to play.
     */
    protected void createInfoScene() {
        mInfoScene = new CameraScene(camera);
        getUserProgress();
        loadScoreOfLeaderBoard();
        final Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };


        mInfoScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2.0f, 0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f, 1.0f))));

		/*About Us Text Objective*/
        final Text aboutus = new Text(400, 300, resourcesManager.font, "Developed by\nJane Doe" + "\n\n support@games.example\n", new TextOptions(
                HorizontalAlign.CENTER), vbom);


		/*About Us Text Objective finished*/


		/*BACK Button Scene*/

        mInfoScene.attachChild(aboutus);
        // On touch down it returns to the pause overlay, so play stays paused after leaving the
        // about panel.
        Sprite CloseSprite = new Sprite(685, 415, resourcesManager.mclose, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setChildScene(mPauseScene, false, true, true);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mInfoScene.attachChild(CloseSprite);
        mInfoScene.registerTouchArea(CloseSprite);
        mInfoScene.setBackgroundEnabled(false);
    }

    /**
     * Quit prompt shown by the back key. OK leaves for the menu, and Cancel returns to wherever
     * the player was.
     */
    protected void createExitScene() {
        mExitScene = new CameraScene(camera);
        getUserProgress();
        loadScoreOfLeaderBoard();
        final Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
		/*Animation Light BG*/
        mExitScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(2.0f, 0.0f, 1.0f), new ScaleModifier(1.0f, 0.0f, 1.0f))));

		/*Animation Light BG finished*/

	/*Quit prompt text*/
        final Text quitText = new Text(400, 250, resourcesManager.font4, "Do you want to quit game?", new TextOptions(
                HorizontalAlign.CENTER), vbom);
        // Prompt text centred on the panel, above the OK and Cancel buttons.
        mExitScene.attachChild(quitText);

		/*Back to menu Button Scene*/
        Sprite BacktomenuSprite = new Sprite(400, 350, resourcesManager.backtoMenuRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {
                    resourcesManager.activity.GameOver();
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (GameActivity.mInterstitialAd.isLoaded()) {
                                GameActivity.mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        SceneManager.getInstance().createMenuScene();

                                    }
                                });
                            } else {
                                SceneManager.getInstance().createMenuScene();

                            }
                        }
                    });
                }
                return true;
            }
        };

		/*Back to menu Button Scene finished*/
        Sprite OK = new Sprite(250, 150, resourcesManager.mOKTextureRegion, vbom) {
            // Acts on touch down, unlike the menu buttons that act on release. It reaches the menu
            // through the same interstitial check and resets the free-continue counter.
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    resourcesManager.activity.GameOver();
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            if (GameActivity.mInterstitialAd.isLoaded()) {
                                GameActivity.mInterstitialAd.setAdListener(new AdListener() {
                                    @Override
                                    public void onAdClosed() {
                                        resourcesManager.Nolimits_outcounter = 0;
                                        SceneManager.getInstance().createMenuScene();

                                    }
                                });
                            } else {
                                resourcesManager.Nolimits_outcounter = 0;
                                SceneManager.getInstance().createMenuScene();

                            }
                        }
                    });
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mExitScene.attachChild(OK);
        mExitScene.registerTouchArea(OK);
        Sprite Cancel = new Sprite(550, 150, resourcesManager.mCancelTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    try {
                        // Cancel returns to the game-over overlay once the innings has ended, and to
                        // the start overlay before the first ball. Otherwise it restores the
                        // controls, sets the motor speed to 0 and resumes play. Any exception is
                        // dropped.
                        if (gameOverDisplayed) {
                            setChildScene(mGameOverScene, false, true, true);
                        } else if (ball == null) {
                            setChildScene(mStartScene, false, true, true);
                        } else {
                            engine.getSoundManager().setMasterVolume(100);
                            Newball.setVisible(true);
                            Menu.setVisible(true);
                            rJoint.setMotorSpeed(0f);
                            clearChildScene();
                        }
                    } catch (Exception e) {

                    }
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        mExitScene.attachChild(Cancel);
        mExitScene.registerTouchArea(Cancel);
        mExitScene.registerTouchArea(Cancel);
        mExitScene.setBackgroundEnabled(false);

    }

    private void shareAppLinkViaFacebook() {
        final String shareBody = "Can you beat it?" + "\n" + "My Best Score: " + mPlayerScore + "\n Download link below";
        try {
            final Intent intent = new Intent();
            intent.setClassName("com.facebook.katana", "com.facebook.katana.activity.composer.ImplicitShareIntentHandler");
            intent.setAction("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
        } catch (Exception e) {
            final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareBody;
            final Intent sendIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            activity.startActivity(sendIntent);
        }

    }

    /**
     * Gravity points down along y at standard Earth gravity. The second argument, false, keeps
     * bodies from sleeping, and registering the world as an update handler steps it once per
     * frame.
     */
    private void createPhysics() {
        this.physicsWorld = new PhysicsWorld(new Vector2(0, -(SensorManager.GRAVITY_EARTH)), false);
        this.registerUpdateHandler(this.physicsWorld);
    }

    private ContactListener contactListener() {
        return new ContactListener() {

            @Override
            public void beginContact(Contact contact) {

                final Fixture x1 = contact.getFixtureA();
                final Fixture x2 = contact.getFixtureB();


                if ((x1.getBody().getUserData() != null) && (x2.getBody().getUserData() != null)) {

                    if (x2.getBody().getUserData().equals("player")) {

                    }
                    if (((x1.getBody().getUserData().equals("ball")) && (x2.getBody().getUserData().equals("left")))
                            || ((x1.getBody().getUserData().equals("ball")) && (x2.getBody().getUserData().equals("right")))) {
                        camera.setChaseEntity(null);
                        gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
                        attachChild(gameOverText);
                        gameOverDisplayed = true;
                        final MoveModifier mod = new MoveModifier(.1f, ball.getX(), ball.getY(), 800, 240);
                        ball.registerEntityModifier(mod);

                    }
                    // Player platform collision
                    if ((x1.getBody().getUserData().equals("platform3")) && (x2.getBody().getUserData()
                            .equals("player"))) {
                        x1.getBody().setType(BodyDef.BodyType.DynamicBody);
                    }
                }

            }


            @Override
            public void endContact(Contact contact) {
                final Fixture x1 = contact.getFixtureA();
                final Fixture x2 = contact.getFixtureB();
                if ((x1.getBody().getUserData() != null) && (x2.getBody().getUserData() != null)) {
                    if (x2.getBody().getUserData().equals("player")) {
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
