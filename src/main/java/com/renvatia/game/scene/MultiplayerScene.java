/*
 * Runs one innings of a turn-based two-player cricket match with AndEngine and Box2D. Balls come
 * from a pool and fly toward a bat that a motorised revolute joint swings while the hit button is
 * held. Scoring zones test overlap with the current ball on each frame and add runs, and the
 * stumps either end the innings or grant one free wicket. A 2.5 s timer bowls until Ball_Limits
 * balls are used, a 0.5 s timer keeps the chase figures current, and createGameoverScene shows the
 * result and writes the score into the activity's turn data. The shared resourcesManager fields
 * Multiplayer_Target, Ball_Limits and Nolimits_outcounter tie this scene to the rest of the game,
 * and a target of 0 means this player bats first.
 */
package com.renvatia.game.scene;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.games.Games;
import com.renvatia.game.GameActivity;
import com.renvatia.game.R;
import com.renvatia.game.base.BaseScene;
import com.renvatia.game.extras.LevelCompleteWindow;
import com.renvatia.game.manager.SceneManager;
import com.renvatia.game.object.BallPool3;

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
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;
import org.andengine.util.adt.color.Color;
import org.andengine.util.modifier.IModifier;

public class MultiplayerScene extends BaseScene implements IOnSceneTouchListener, IOnAreaTouchListener {
    private HUD gameHUD;
    private Text scoreText;
    private Text overText,TargetText,ReqRunsText,ReqRRText,RRText;
    private Text fourText, SixText;
    private Text gameOverText, Freechance;
    public Sprite musicon, musicoff;
    /**
     * Static, so each newly created scene replaces it with its own joint. The hit button, the Play
     * button, the pause close button and the exit Cancel all drive its motor speed, so they act on
     * the joint of the latest scene built.
     */
    static public RevoluteJoint rJoint;

    private LevelCompleteWindow levelCompleteWindow;
    private PhysicsWorld physicsWorld;
    public BallPool3 pool;
    public Sprite Newball, Menu, Hitbutton, HitbuttonPressed;
    private Sprite Scorebg,Multiplayerbg,Myimg,noscore, noscore2, noscore3, six, six2, six3, four, four2, four3, one, one2, two, two2, two3, three, three2;
    private int score = 0;
    private int fours = 0;
    private int Sixes = 0;
    /**
     * Counts deliveries launched so far, both from Play and from the bowling timer. addToballsused
     * is the only place it grows, and it drives the overs display, both run rates and the
     * Ball_Limits check.
     */
    private int ballsused = 0;
    private Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
    /**
     * Set by every game-over path in the scene. The exit overlay's Cancel reads it so that, once
     * the innings has ended, it returns to the result and does not resume play.
     */
    private boolean gameOverDisplayed = false,firstTouch = true;
    public AnimatedSprite batsman, Stump1;
    public Sprite ball;
    private int n = 1;
    /**
     * These celebration boards and crackers are created by sixboards and fourboards during
     * createBackground, then animated by sixcelebration and fourcelebration.
     */
    public AnimatedSprite SixCracker, SixCracker1, SixCracker2, Sixscore1, Sixscore2, Sixscore3,Sixscore4,Sixscore5,FourCracker, Fourscore1, Fourscore2, Fourscore3,Fourscore4,Fourscore5;


    /**
     * Each overlay is a CameraScene shown with setChildScene. Showing a new one replaces the
     * current child, and clearChildScene returns to play.
     */
    private CameraScene mPauseScene, mStartScene, mGameOverScene, mInfoScene, mExitScene;
    private static final int MENU_RESET = 0;
    private static final int MENU_QUIT = MENU_RESET + 1;
    private static final int MENU_CLOSE = MENU_RESET + 2;
    /**
     * Preference key of the saved best score. getUserProgress reads it, and this class writes
     * nothing under it.
     */
    public static final String KEY_SCORE = "score";

    public SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
    public int mPlayerScore;
    /**
     * Re-reads the saved best score, with 0 when none is stored. The pause, info and exit builders
     * call it again, so mPlayerScore is as fresh as the last of those calls. The share text uses
     * it.
     */
    public void getUserProgress() {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
        mPlayerScore = mPrefs.getInt(KEY_SCORE, 0);
    }

    @Override
    public void createScene() {
        // Posted to the UI thread, so the first innings' score reaches Multiplayer_Target later
        // and not before the next lines run. If the turn data is unavailable, the exception is
        // dropped and the previous target stays in place.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    resourcesManager.Multiplayer_Target=resourcesManager.activity.mTurnData.multiplayer1score;
                }catch (Exception e){

                }
            }
        });
        createBackground();
        createPhysics();
        getUserProgress();

        // 30 balls make five six-ball overs, which matches the "in 5 overs" wording of the start
        // overlay. Every required-rate sum divides by the balls left out of this value.
        resourcesManager.Ball_Limits =30;

        // Pressing Menu opens the pause overlay. Every setChildScene call here uses modal update
        // and modal touch. That pauses this scene's timers, zone checks and physics and blocks its
        // touches, while the game stays drawn underneath.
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
        registerTouchArea(Menu);

        Newball = new Sprite(150, 420, resourcesManager.mNewballTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Down hides this button and Menu, then reopens the start overlay, whose Play
                // button bowls the next ball. Up turns the master volume back on and shows the
                // music-on icon.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    Newball.setVisible(false);
                    Menu.setVisible(false);
                    setChildScene(mStartScene, false, true, true);
                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    engine.getSoundManager().setMasterVolume(100);
                    musicoff.setVisible(false);
                    musicon.setVisible(true);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        // Sits at the same spot as Hitbutton. The two swap visibility, so the pressed image shows
        // only while a finger is down.
        HitbuttonPressed = new Sprite(625, 100, resourcesManager.mButtonPressedTextureRegion, vbom);
        attachChild(HitbuttonPressed);
        HitbuttonPressed.setVisible(false);

        Hitbutton = new Sprite(625, 100, resourcesManager.mButtonTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Down plays the swing sound, starts the batsman animation and drives the joint
                // motor at -100 with up to 1000 torque. The bat body then swings until it reaches
                // the joint's limit.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    resourcesManager.mBatswing.play();
                    HitbuttonPressed.setVisible(true);
                    setVisible(false);
                    batsman.animate(65, 0);
                    rJoint.setMotorSpeed(-100.0f);
                    rJoint.setMaxMotorTorque(1000);

                } else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
                    // Negating the current speed turns -100 into 100, so release swings the bat
                    // back the other way. Torque is set again so the return stroke has the same
                    // strength.
                    rJoint.setMotorSpeed(-rJoint.getMotorSpeed());
                    rJoint.setMaxMotorTorque(1000);
                    setVisible(true);
                    HitbuttonPressed.setVisible(false);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };
        attachChild(Hitbutton);
        registerTouchArea(Hitbutton);
        // Stays hidden until Play on the start overlay shows it, so the hit button is not shown
        // before the first ball.
        Hitbutton.setVisible(false);
        createStartScene();
        Newball.setVisible(false);
        Menu.setVisible(false);
        // The innings opens on the start overlay. Because that overlay pauses updates, no zone,
        // stump or timer code runs until Play has assigned the first ball.
        setChildScene(mStartScene, false, true, true);

        setOnSceneTouchListener(this);
        setOnAreaTouchListener(this);
        createWalls();
        final Sprite Playe = new Sprite(175, 160, resourcesManager.mj_region, vbom);
        // Selected_team values 1 to 8 each pick their own batsman animation. Any other value, 0
        // included, falls to the default region.
        switch (resourcesManager.Selected_team){
            case 1:
                batsman = new AnimatedSprite(173, 150, resourcesManager.Bangalore_region, vbom);
                break;
            case 2:
                batsman = new AnimatedSprite(173, 150, resourcesManager.Chennai_region, vbom);
                break;
            case 3:
                batsman = new AnimatedSprite(173, 150,  resourcesManager.Delhi_region, vbom);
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
        Playe.setVisible(false);
        // The pool gets three ball regions and this scene. One item is preallocated and the items
        // are shuffled, and every delivery takes its ball with obtainPoolItem.
        pool = new BallPool3(resourcesManager.ball_region, resourcesManager.ball2_region, resourcesManager.ball3_region, this);
        pool.batchAllocatePoolItems(1);
        pool.shufflePoolItems();

        // Each scoring zone is a plain sprite that checks its bounds against the current ball once
        // per frame. This is sprite overlap, not a physics contact. On a hit it adds the runs and
        // side effects, then calls stopupdatestatus so that only one zone scores each delivery.
        six = new Sprite(780, 440, resourcesManager.six_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                // ball is whichever pool item the latest delivery assigned. Zones only update
                // while no overlay is up, and the first overlay is the start scene, so Play has
                // always assigned it before this check first runs.
                if (collidesWith(ball)) {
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

        six3 = new Sprite(720, 460, resourcesManager.six3_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (collidesWith(ball)) {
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

        four = new Sprite(780, 340, resourcesManager.four_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                // A four adds 4 runs, plays the score sound and the shorter four celebration, and
                // bumps the fours tally. Unlike a six, it plays no applause.
                if (collidesWith(ball)) {
                    addToScore(4);
                    resourcesManager.mScore.play();
                    fourcelebration();
                    addToFour(1);
                    stopupdatestatus();
                }
            }
        };
        attachChild(four);

        // four2 and four3 share one texture at different spots. Both score exactly like four.
        four2 = new Sprite(100, 460, resourcesManager.four_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (collidesWith(ball)) {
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
                if (collidesWith(ball)) {
                    addToScore(4);
                    resourcesManager.mScore.play();
                    fourcelebration();
                    addToFour(1);
                    stopupdatestatus();
                }

            }
        };
        attachChild(four3);

        // Single-run and two-run zones only add runs and play the score sound, with no celebration
        // and no tally.
        one = new Sprite(220, 460, resourcesManager.one_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (collidesWith(ball)) {
                    addToScore(1);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }

            }
        };
        attachChild(one);

        two2 = new Sprite(300, 460, resourcesManager.two2_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (collidesWith(ball)) {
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
                if (collidesWith(ball)) {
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
                if (collidesWith(ball)) {
                    addToScore(1);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }

            }
        };

        attachChild(one2);

        // This is the only zone that adds 3 runs.
        three = new Sprite(780, 100, resourcesManager.three_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (collidesWith(ball)) {
                    addToScore(3);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }

            }
        };
        attachChild(three);

        two = new Sprite(780, 30, resourcesManager.two_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (collidesWith(ball)) {
                    addToScore(2);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }

            }
        };
        attachChild(two);

        // Despite its name, three2 uses a two-run texture and adds 2 runs, so it scores like two2
        // and two3.
        three2 = new Sprite(478, 460, resourcesManager.two_region2, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);
                if (collidesWith(ball)) {
                    addToScore(2);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }

            }
        };
        attachChild(three2);

        six2 = new Sprite(20, 440, resourcesManager.six2_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                super.onManagedUpdate(pSecondsElapsed);

                // The third six zone behaves like six and six3: celebration, applause, score
                // sound, 6 runs and one more six on the tally.
                if (collidesWith(ball)) {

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


        // Zero-run zones still end the delivery through stopupdatestatus. Only the score stays the
        // same.
        noscore = new Sprite(10, 0, resourcesManager.noscore_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                super.onManagedUpdate(pSecondsElapsed);
                if (collidesWith(ball)) {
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
                if (collidesWith(ball)) {
                    addToScore(0);
                    resourcesManager.mScore.play();
                    stopupdatestatus();
                }
            }
        };
        attachChild(noscore2);
        noscore3 = new Sprite(550, 485, resourcesManager.noscore3_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                super.onManagedUpdate(pSecondsElapsed);
                // Unlike noscore and noscore2, this zero zone plays no sound. It still ends the
                // delivery.
                if (collidesWith(ball)) {
                    addToScore(0);
                    stopupdatestatus();
                }
            }
        };
        attachChild(noscore3);

        final float centerX = (480.0f - resourcesManager.bat_region2.getWidth()) / 2;
        final float centerY = (800.0f - resourcesManager.bat_region2.getHeight()) / 2;

        Sprite fielder2 = new Sprite(300, 160, resourcesManager.Fielder_region2, resourcesManager.vbom);


        attachChild(fielder2);


        Sprite fielder = new Sprite(550, 140, resourcesManager.Fielder_region, resourcesManager.vbom);


        attachChild(fielder);


        // The bat sprite stays invisible. The batsman animation is what the player sees, and this
        // box body is what the ball bounces off.
        final Sprite bat = new Sprite(185, 90, resourcesManager.bat_region2, resourcesManager.vbom);
        final FixtureDef Bat_Fix = PhysicsFactory.createFixtureDef(1, 0, 0);
        bat.setScale(1f);
        bat.setVisible(false);
        // Density 1 with no bounce and no friction. Box2D mixes restitution by taking the larger
        // of the two fixtures, so the ball's elasticity of 1 gives the rebound.
        final Body batbody = PhysicsFactory.createBoxBody(physicsWorld, bat, BodyDef.BodyType.DynamicBody, Bat_Fix);

        // Position and rotation both follow the body, so the hidden sprite turns with the swinging
        // bat.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(bat, batbody, true, true));
        attachChild(bat);


        final Sprite anchor = new Sprite(175, 170, resourcesManager.anchor_region, vbom);
        final FixtureDef Anchor_Fix = PhysicsFactory.createFixtureDef(0, 0, 0);
        // A static circle body gives the joint a fixed pivot that gravity and impacts can't move.
        final Body anchorbody = PhysicsFactory.createCircleBody(physicsWorld, anchor, BodyDef.BodyType.StaticBody, Anchor_Fix);
        // The stumps test overlap with the ball on each frame as the zones do. stopupdatestatus
        // does not include them, so they stay live even after a zone has scored the delivery.
        Stump1 = new AnimatedSprite(25, 75, resourcesManager.stump_region, vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {

                super.onManagedUpdate(pSecondsElapsed);
                if (ball.collidesWith(this)) {
                    resourcesManager.mDisappointed.play();
                    // One free wicket per innings, only within the first 18 balls
                    if (resourcesManager.Nolimits_outcounter < 1 && ballsused <= 18) {
                        // On a free wicket the Freechance message goes onto the start overlay,
                        // which pauses play behind it. An interstitial is shown when one is ready,
                        // and the activity's reward video is used otherwise. Play then bowls a
                        // fresh ball, and the counter increment makes the next stump hit final.
                        Freechance.setVisible(true);
                        if (GameActivity.ad.isReady()) {
                            setChildScene(mStartScene, false, true, true);

                            GameActivity.ad.show();

                        } else {
                            setChildScene(mStartScene, false, true, true);
                            resourcesManager.activity.Showrewardvideo();

                        }

                        resourcesManager.Nolimits_outcounter++;
                    } else {
                        // On an out, the result overlay is built for the current score and shown.
                        // The stumps then stop their own updates so the same hit is not handled
                        // again.
                        createGameoverScene(score);
                        gameOverText = new Text(0, 0, resourcesManager.font, "Out", vbom);
                        gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
                        gameOverDisplayed = true;
                        setChildScene(mGameOverScene, false, true, true);
                        setVisible(true);
                        setIgnoreUpdate(true);
                    }
                }
            }
        };
        attachChild(Stump1);

        musicon = new Sprite(640, 420, resourcesManager.mNotesTextureRegion3, vbom);

        musicoff = new Sprite(640, 420, resourcesManager.mNotesTextureRegion4, vbom);

        final RevoluteJointDef rJointDef = new RevoluteJointDef();
        // The joint pins the bat body to the anchor's center. Its motor drives the swing, and the
        // limits set just below bound the angle the bat can reach.
        rJointDef.initialize(batbody, anchorbody, anchorbody.getWorldCenter());

        rJointDef.enableMotor = true;
        rJointDef.enableLimit = true;
        rJoint = (RevoluteJoint) physicsWorld.createJoint(rJointDef);
        rJoint.setLimits(-0.9599311f, 1.8325957f);
        // A resting speed of -50 presses the bat toward its lower limit until play starts. Play
        // and the overlay close buttons set the speed to 0.
        rJoint.setMotorSpeed(-50f);
        rJoint.setMaxMotorTorque(1000);


        // Every 2.5 s of unpaused play, this bowls a new ball while fewer than Ball_Limits have
        // been used. Play bowls ball 1, the ticks bowl balls 2 to 30, and the next tick ends the
        // innings. The timer repeats, and an exception inside a tick is dropped.
        registerUpdateHandler(new TimerHandler(2.5f, true, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                try {
                    if (ballsused < resourcesManager.Ball_Limits) {

                        // A new delivery replaces ball even if the previous one is still moving.
                        // From here on the zones and stumps test only this item.
                        ball = pool.obtainPoolItem();

                        // Must come after ball is reassigned, since it also re-enables updates on
                        // the new ball. Zones that the last delivery switched off can score again
                        // from here.
                        resetupdatestatus();


                        final FixtureDef BALL_FIX = PhysicsFactory.createFixtureDef(3f, 1f, 0f);
                        // Every delivery gets a new circle body in the same physics world, with
                        // density 3, elasticity 1 and no friction.
                        final Body bbody = PhysicsFactory.createCircleBody(physicsWorld, ball, BodyDef.BodyType.DynamicBody, BALL_FIX);

                        // Only the position follows the body. The ball sprite's rotation is left
                        // as it is.
                        physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, bbody, true, false));


                        // Bullet mode makes Box2D sweep this fast body between steps, so it can't
                        // pass through the thin bat without a contact.
                        bbody.setBullet(true);
                        // With culling on, the ball is not drawn once it leaves the camera.
                        ball.setCullingEnabled(true);
                        final Random r = new Random();
                        // nextInt(1) can only return 0, so speed is always 5. Each timed delivery
                        // therefore starts at an x velocity of -12.5 and a y velocity of 0. rand
                        // is not read.
                        final int speed = r.nextInt(1) + 5;
                        final Random rand = new Random();

                        bbody.setLinearVelocity(-speed * 2.5f, 0);


                        // The count goes up only after the launch, so a tick that throws earlier
                        // does not use up a delivery.
                        addToballsused(1);

                    } else {
                        // This branch is reached when ballsused is at the limit. The innings then
                        // ends on balls rather than on an out, and the result compares the score
                        // with the target.
                        createGameoverScene(score);
                        gameOverText = new Text(0, 0, resourcesManager.font, "Out", vbom);
                        gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
                        gameOverDisplayed = true;
                        setChildScene(mGameOverScene, false, true, true);
                    }

                } catch (Exception e) {

                }
            }
        }));
        registerUpdateHandler(physicsWorld);
        createHUD();

        // When chasing, shows the target and the starting requirement. With no balls used, the
        // rate is target * 6 / 30, so a target of 60 shows Req: 60 and Req R.R: 12.00.
        if(resourcesManager.Multiplayer_Target!=0) {

            float b = ballsused;

            int c = resourcesManager.Multiplayer_Target;
            int d = c - score;
            // d is an int and b is a float, so the division is done in float and nothing is
            // truncated. For example, 7 runs over 2 balls gives 3.5.
            float f = (d / (resourcesManager.Ball_Limits - b));
            float k = 6 * f;  // required run rate = runs per over, i.e. runs * 6 / balls left

            String t = String.format("%.2f", k);

            TargetText.setText("Tgt: " + resourcesManager.Multiplayer_Target);
            ReqRunsText.setText("Req: " + d);
            ReqRRText.setText("Req R.R: " + t);
            TargetText.setVisible(true);
            ReqRunsText.setVisible(true);
            ReqRRText.setVisible(true);
        }

        // Twice a second while play is running, this refreshes Req and Req R.R from the live score
        // and balls used. For example, target 50 and 20 runs after 12 balls give Req: 30 and 30 /
        // 18 * 6 = 10.00.
        registerUpdateHandler(new TimerHandler(0.5f, true, new ITimerCallback() {

            @Override
            public void onTimePassed(final TimerHandler pTimerHandler) {
                try {
                    if(resourcesManager.Multiplayer_Target!=0) {

                        float b = ballsused;

                        int c = resourcesManager.Multiplayer_Target;
                        int d = c - score;
                        // When ballsused reaches Ball_Limits the divisor is 0.0. Float division
                        // then gives Infinity or NaN instead of throwing, and format prints that
                        // word.
                        float f = (d / (resourcesManager.Ball_Limits - b));
                        float k = 6 * f;  // required run rate = runs per over, i.e. runs * 6 / balls left
                        String t = String.format("%.2f", k);

                        ReqRunsText.setText("Req: " + d);
                        ReqRRText.setText("Req R.R: " + t);
                        // A negative d means the score has passed the target, which ends the chase
                        // as a win. For example, target 50 and score 51 give d = -1. Equalling the
                        // target does not end play.
                        if(d<0){
                            createGameoverScene(score);
                            gameOverText = new Text(0, 0, resourcesManager.font, "Out", vbom);
                            gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());
                            gameOverDisplayed = true;
                            setChildScene(mGameOverScene, false, true, true);
                        }
                    }

                } catch (Exception e) {

                }
            }

        }));
    }

    /**
     * This is the counterpart of stopupdatestatus. It runs right after a new ball is taken from the
     * pool, so the zones can score that ball. A zone added to one method must be added to the
     * other as well.
     */
    private void resetupdatestatus() {
        six.setIgnoreUpdate(false);
        six3.setIgnoreUpdate(false);
        four.setIgnoreUpdate(false);
        four2.setIgnoreUpdate(false);
        four3.setIgnoreUpdate(false);
        one.setIgnoreUpdate(false);
        two2.setIgnoreUpdate(false);
        two3.setIgnoreUpdate(false);
        ball.setIgnoreUpdate(false);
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
     * Runs two overlapping modifiers on the scene itself and uses their start and finish callbacks
     * for timing. The first attaches a caption that grows in and removes it after 1.5 s. The
     * second plays the boards and crackers and hides the crackers again after 2 s.
     */
    private void sixcelebration() {

        this.registerEntityModifier(new AlphaModifier(1.5f, 1f, 0f, new IEntityModifier.IEntityModifierListener() {
            Text Sixer;

            {

                Random r = new Random();
                // nextInt(5) yields 0 to 4. Cases 0, 1 and 2 have their own captions, while 3 and
                // 4 both fall to the default, so SIXER appears two times in five.
                switch (r.nextInt(5)) {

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
                // The caption scales from 0 to full size in 0.5 s. It is created when the listener
                // is built but attached only when the modifier starts.
                Sixer.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0f, 1f))));
                attachChild(Sixer);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                detachChild(Sixer);

            }
        }));


        this.registerEntityModifier(new AlphaModifier(2f, 1f, 0f, new IEntityModifier.IEntityModifierListener() {

            @Override
            public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
                // Each board plays with its own frame duration in milliseconds and a loop count of
                // 2. The crackers get 150 ms and a loop count of 1, and are shown only for the
                // second modifier's run.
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
     * Has the same structure as sixcelebration, but the board run lasts 3 s and there is a single
     * cracker.
     */
    private void fourcelebration() {

        this.registerEntityModifier(new AlphaModifier(1.5f, 1f, 0f, new IEntityModifier.IEntityModifierListener() {

            Text Four;

            {

                Random r = new Random();
                // Case 0 and the default share the caption Four, so it comes up for 0, 3 and 4,
                // which is three times in five.
                switch (r.nextInt(5)) {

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
                Four.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new ScaleModifier(0.5f, 0f, 1f))));
                attachChild(Four);
            }

            @Override
            public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
                detachChild(Four);

            }
        }));


        this.registerEntityModifier(new AlphaModifier(3f, 1f, 0f, new IEntityModifier.IEntityModifierListener() {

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
     * Turns off updates for every scoring zone and for the current ball, so the collision checks
     * in their onManagedUpdate stop running. Without it, a ball resting on a zone would score
     * again on every frame. resetupdatestatus undoes this when
     * the next ball is bowled, and both methods must list the same entities.
     */
    private void stopupdatestatus() {
        six.setIgnoreUpdate(true);
        six3.setIgnoreUpdate(true);
        four.setIgnoreUpdate(true);
        four2.setIgnoreUpdate(true);
        four3.setIgnoreUpdate(true);
        one.setIgnoreUpdate(true);
        two2.setIgnoreUpdate(true);
        two3.setIgnoreUpdate(true);
        ball.setIgnoreUpdate(true);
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
     * The ground is the only piece here with a physics body: a thin static box along the bottom
     * that the ball can land and roll on. The side rectangles are drawn only and carry left and
     * right user data. This method also builds the pause, exit and info overlays, so they exist
     * once createScene has called it.
     */
    private void createWalls() {
        final FixtureDef WALL_FIX = PhysicsFactory.createFixtureDef(0, 0, 0);
        final Rectangle ground = new Rectangle(0, 0, 1800, 2, vbom);
        ground.setColor(new Color(15, 50, 0));
        PhysicsFactory.createBoxBody(physicsWorld, ground, BodyDef.BodyType.StaticBody, WALL_FIX);
        this.attachChild(ground);

        final FixtureDef PLAYER_FIX = PhysicsFactory.createFixtureDef(0, 0, 0);

        final Rectangle roof = new Rectangle(0, 478, 700, 2,vbom) {
            @Override
            protected void onManagedUpdate(float pSecondsElapsed) {
                if (ball.collidesWith(this)) {

                }
                super.onManagedUpdate(pSecondsElapsed);
            }
        };
        roof.setColor(new Color(0, 0, 0));

        final Rectangle left = new Rectangle(0, 0, 2, 1000, vbom);
        left.setColor(new Color(0, 0, 0));
        this.attachChild(left);
        left.setUserData("left");

        final Rectangle right = new Rectangle(900, 0, 2, 1000, vbom);
        right.setColor(new Color(15, 50, 0));
        this.attachChild(right);
        right.setUserData("right");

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
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
        if (physicsWorld != null) {
            switch (pSceneTouchEvent.getAction()) {
                case TouchEvent.ACTION_DOWN:
                case TouchEvent.ACTION_UP:
                case TouchEvent.ACTION_MOVE: {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onAreaTouched(TouchEvent pSceneTouchEvent, ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {

        return pSceneTouchEvent.isActionMove();
    }

    /**
     * Places the score strip, the portraits and the run and rate texts. Each Text starts with a
     * longer placeholder because an AndEngine Text can hold at most as many characters as its
     * first string, and setText then writes the real value. setAnchorCenter(0, 0) makes each given
     * position the text's bottom-left corner.
     */
    private void createHUD() {
        gameHUD = new HUD();
        Scorebg=new Sprite(camera.getXMin() + 400, camera.getYMin() + 10, resourcesManager.scorebg, vbom);
        attachChild(Scorebg);

        Multiplayerbg = new Sprite(camera.getXMin() + 120, camera.getYMin() + 420, resourcesManager.MultiplayerBGregion, vbom);
        this.attachChild(Multiplayerbg);
        // The player's portrait and name need a signed-in Play Games client. On any failure they
        // are simply left out.
        try {
            Myimg = new Sprite(camera.getXMin() + 50, camera.getYMin() + 420, resourcesManager.MyImageFromWeb, vbom);
            Myimg.setScale(0.75f);
            attachChild(Myimg);
            Text myname = new Text(camera.getXMin() + 50, camera.getYMin() + 400, resourcesManager.font6, Games.Players.getCurrentPlayer(resourcesManager.activity.mGoogleApiClient).getDisplayName(), new TextOptions(HorizontalAlign.LEFT), vbom);
            myname.setScale(0.75f);
            attachChild(myname);
        }catch (Exception e){

        }

        // The opponent's portrait, name and Vs label appear only when the activity reports a next
        // participant id.
        if (resourcesManager.activity.getNextParticipantId() != null){
            try {
                Sprite opponentimg = new Sprite(camera.getXMin() + 185, camera.getYMin() + 420, resourcesManager.opponentImageFromWeb, vbom);
                opponentimg.setScale(0.75f);
                attachChild(opponentimg);
                Text Opponentname = new Text(camera.getXMin() + 150, camera.getYMin() + 400, resourcesManager.font6, resourcesManager.activity.mMatch.getParticipant(resourcesManager.activity.getNextParticipantId()).getDisplayName(), new TextOptions(HorizontalAlign.LEFT), vbom);
                Opponentname.setScale(0.75f);
                attachChild(Opponentname);
                Text Vs = new Text(camera.getXMin() + 120, camera.getYMin() + 415, resourcesManager.font6, "Vs", new TextOptions(HorizontalAlign.LEFT), vbom);
                this.attachChild(Vs);
            }catch (Exception e){

            }
        }
        scoreText = new Text(camera.getXMin(), camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        overText =   new Text(camera.getXMin() + 160, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        overText.setText("Overs:0.0");
        overText.setAnchorCenter(0, 0);
        attachChild(overText);

        fourText = new Text(camera.getXMin() + 300, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        fourText.setText("4's: 0");
        fourText.setAnchorCenter(0, 0);
        attachChild(fourText);

        SixText = new Text(camera.getXMin() + 400, camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        SixText.setText("6's: " + 0);
        SixText.setAnchorCenter(0, 0);
        attachChild(SixText);

        TargetText = new Text( camera.getCenterX()-30 , camera.getCenterY()-30, resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
        TargetText.setText("Tgt: " + 0);
        TargetText.setAnchorCenter(0, 0);
        attachChild(TargetText);
        TargetText.setVisible(false);

        ReqRunsText = new Text(camera.getCenterX()-30 , camera.getCenterY() - 55, resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);
        ReqRunsText.setText("Req: " +0);
        ReqRunsText.setAnchorCenter(0, 0);
        attachChild(ReqRunsText);
        ReqRunsText.setVisible(false);

        RRText = new Text(camera.getXMax()-120 , camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        RRText.setText("R.R:0.0" );
        RRText.setAnchorCenter(0, 0);
        attachChild(RRText);

        ReqRRText = new Text(camera.getXMax()-300 , camera.getYMin(), resourcesManager.font5, "Score: 0123456789", new TextOptions(HorizontalAlign.LEFT), vbom);
        ReqRRText.setText("Req R.R:0.0" );
        ReqRRText.setAnchorCenter(0, 0);
        attachChild(ReqRRText);
        ReqRRText.setVisible(false);

        scoreText.setAnchorCenter(0, 0);
        scoreText.setText("Runs " + 0 );
        attachChild(scoreText);

        camera.setHUD(gameHUD);
    }

    private void createBackground() {

        // Every layer below uses a parallax factor of 0, so the auto-scroll speed of 5 moves
        // nothing and the background stays still.
        final AutoParallaxBackground autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
        setBackground(autoParallaxBackground);
        Random r = new Random();
        // The switch has only a default branch, so the back layer is always the same texture,
        // whatever nextInt returns.
        switch (r.nextInt(5)) {


            default:
                Sprite parallaxLayerBackSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerBackTextureRegion3, vbom);
                parallaxLayerBackSprite.setOffsetCenter(0, 0);
                autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerBackSprite));
                break;
        }
        final Sprite parallaxLayerMiddleSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerMiddleTextureRegion, vbom);
        parallaxLayerMiddleSprite.setOffsetCenter(0, 0);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerMiddleSprite));

        final Sprite parallaxLayerFrontSprite = new Sprite(0, 0, resourcesManager.mParallaxLayerFrontTextureRegion, vbom);
        parallaxLayerFrontSprite.setOffsetCenter(0, 0);
        autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, parallaxLayerFrontSprite));

        // The boards and crackers are attached here, before anything else in createScene, so they
        // are drawn beneath the zones, players and buttons.
        sixboards();
        fourboards();

    }

    /**
     * Builds five six boards and three crackers. The crackers start hidden, and sixcelebration
     * shows them only while it runs.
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
     * Builds five four boards and one cracker. The cracker starts hidden, and fourcelebration
     * shows it only during its 3 s run.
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
     * Recomputes the overs as whole overs and balls, and the run rate as runs per six balls. For
     * example, 14 runs after 8 balls show Overs:1.2 and R.R: 10.50. The only caller passes 1, so b
     * is at least 1 when it divides.
     */
    private void addToballsused(int i) {
        ballsused += i;
        int x = (ballsused) / 6;
        int y = (ballsused) % 6;
        overText.setText("Overs:" + x + "." + y);

        float a = score;
        float b = ballsused;
        float z = 6 * (a/b);
        String s = String.format("%.2f", z);
        RRText.setText("R.R: " +s);

    }

    /**
     * Bumps the fours tally and redraws its text. Only the four zones call it.
     */
    private void addToFour(int i) {

        fours = fours + i;
        fourText.setText("4's: " + fours);
    }

    private void addToSix(int i) {

        Sixes = Sixes + i;
        SixText.setText("6's: " + Sixes);
    }

    /**
     * Adds to the score field. createGameoverScene's parameter of the same name shadows this
     * field, which is why its batting-first branch reads MultiplayerScene.this.score.
     */
    private void addToScore(int i) {

        score = score + (i);
        scoreText.setText("Runs " + score );
    }

    /**
     * Builds a new result overlay on every call, then posts the turn-data update to the UI thread.
     * The displayed line compares the target with the score passed in. With target 45, a score of
     * 40 reads "You Lost by 5 runs", 50 reads "You won by 5 runs", and 45 reads "Match tied". With
     * target 0 none of these lines is shown.
     */
    public void createGameoverScene(final int score) {

        mGameOverScene = new CameraScene(camera);

        Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        mGameOverScene.attachChild(bg);
        // Fades in over 2 s while growing from nothing to full size in 1 s.
        bg.registerEntityModifier(new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(2f, 0f, 1f),
                        new ScaleModifier(1f, 0f, 1f))));

        if(resourcesManager.Multiplayer_Target!=0) {
            if ( resourcesManager.Multiplayer_Target> score) {


                // The long first string only reserves glyph room for the longer message set on the
                // next line.
                Text LostText = new Text(400, 360, resourcesManager.font2, "Score:012345eeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee6789", new TextOptions(HorizontalAlign.CENTER), vbom);

                LostText.setText("You Lost by " + (resourcesManager.Multiplayer_Target-score)  + " runs Buddy, Try again");
                mGameOverScene.attachChild(LostText);
                // The scale runs from 50 down to 1 in 1 s, so the text shrinks into place while it
                // fades in. The smiley below also spins once.
                LostText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
                        new ScaleModifier(1f, 50f, 1f))));

                Sprite lostsmiley = new Sprite(400, 75, resourcesManager.lostsmileyregion, vbom);
                mGameOverScene.attachChild(lostsmiley);
                lostsmiley.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
                        new ScaleModifier(1f, 50f, 1f), new RotationModifier(1f, 0, 360))));
            } else if(resourcesManager.Multiplayer_Target<score){

                Text WonText = new Text(400, 360, resourcesManager.font2, "You won by "+ (score-resourcesManager.Multiplayer_Target) +" runs Buddyeeeee", new TextOptions(HorizontalAlign.CENTER), vbom);

                WonText.setText("You won by "+ (score-resourcesManager.Multiplayer_Target)+" runs Buddy");

                mGameOverScene.attachChild(WonText);
                WonText.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
                        new ScaleModifier(1f, 50f, 1f))));

                Sprite wonsmiley = new Sprite(400, 75, resourcesManager.Wonsmileyregion, vbom);
                mGameOverScene.attachChild(wonsmiley);
                wonsmiley.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
                        new ScaleModifier(1f, 50f, 1f),new RotationModifier(1f,0,360))));
            } else {
                Text TiedText = new Text(400, 360, resourcesManager.font2, "Match tied", new TextOptions(HorizontalAlign.CENTER), vbom);
                mGameOverScene.attachChild(TiedText);
            }

        }
        // Toasts and these Games calls run on the UI thread. Any exception abandons the rest of
        // the branch, so later steps such as onFinishClicked may not run; the player is then told
        // that the result was not sent.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {

                    // A target of 0 means this player bats first. The score goes into the turn
                    // data and onDoneClicked is called. When chasing, the result is written and
                    // the played event and the won or lost one (none on a tie) are incremented
                    // before onFinishClicked.
                    if(resourcesManager.Multiplayer_Target==0){

                        // A batting-first score of 0 is raised to 1 before it is stored. Otherwise
                        // the chaser's scene would read the stored 0 as target 0 and treat itself
                        // as batting first too. The bump goes to the field, so the Last Score
                        // text, built from the parameter, still holds 0.
                        if(score==0)
                            addToScore(1);
                        // The turn data holds the target before onDoneClicked runs, and the won
                        // smiley and message follow on the overlay.
                        resourcesManager.activity.mTurnData.multiplayer1score=MultiplayerScene.this.score;
                        resourcesManager.activity.onDoneClicked();
                        Sprite wonsmiley = new Sprite(400, 75, resourcesManager.Wonsmileyregion, vbom);
                        mGameOverScene.attachChild(wonsmiley);
                        wonsmiley.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(1f, 0f, 1f),
                                new ScaleModifier(1f, 50f, 1f), new RotationModifier(1f, 0, 360))));

                        Text WonText = new Text(400, 360, resourcesManager.font2, "You're out, target sent to your opponent", new TextOptions(HorizontalAlign.CENTER), vbom);

                        WonText.setText("You're out, target sent to your opponent");
                        mGameOverScene.attachChild(WonText);
                        Toast.makeText(activity,"you're out, target sent to your opponent",Toast.LENGTH_SHORT).show();


                    } else if (resourcesManager.Multiplayer_Target> score) {
                        // When the chaser falls short, the chaser's score goes into the turn data
                        // with the opponent named as winner, and the local result line is set.
                        // Then the lost and played events are incremented and the match is
                        // finished.
                        resourcesManager.activity.mTurnData.data = "Score";
                        resourcesManager.activity.mTurnData.multiplayer2score = score;
                        resourcesManager.activity.mTurnData.Result="Match won by "+resourcesManager.activity.mMatch.getParticipant(resourcesManager.activity.getNextParticipantId()).getDisplayName();
                        resourcesManager.activity.Result = "Match lost.";
                        String eventID = activity.getString(R.string.event_games_lost);
                        Games.Events.increment(resourcesManager.activity.mGoogleApiClient, eventID, 1);

                        String eventID2 = activity.getString(R.string.event_games_played);
                        Games.Events.increment(resourcesManager.activity.mGoogleApiClient, eventID2, 1);
                        resourcesManager.activity.onFinishClicked();
                        Toast.makeText(activity,"Match lost.",Toast.LENGTH_SHORT).show();


                    } else if (resourcesManager.Multiplayer_Target == score) {
                        // On a tie, the score and a tied result are recorded, and only the played
                        // event is incremented.
                        resourcesManager.activity.mTurnData.data = "Score";
                        resourcesManager.activity.mTurnData.multiplayer2score = score;
                        resourcesManager.activity.mTurnData.Result = "Match tied";
                        resourcesManager.activity.Result = "Match tied.";
                        String eventID2 = activity.getString(R.string.event_games_played);
                        Games.Events.increment(resourcesManager.activity.mGoogleApiClient, eventID2, 1);
                        resourcesManager.activity.onFinishClicked();
                        Toast.makeText(activity,"Match tied.",Toast.LENGTH_SHORT).show();

                    } else{
                        // The chaser has passed the target. The first-victory achievement is
                        // unlocked in a separately posted task, only while the client is connected
                        // and with its own catch. An exception there can't stop this branch from
                        // sending the result.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    if (resourcesManager.activity.mGoogleApiClient.isConnected()) {

                                        Games.Achievements.unlock(resourcesManager.activity.mGoogleApiClient, activity.getString(R.string.achievement_1st_multiplayer_victory));
                                    }

                                } catch (Exception e){

                                }

                            }
                        });
                        // Unlike the loss and tie branches, data here has the score appended to
                        // Score, so a winning 52 stores Score52.
                        resourcesManager.activity.mTurnData.data = "Score" + score;
                        resourcesManager.activity.mTurnData.multiplayer2score = score;
                        resourcesManager.activity.mTurnData.Result="Match won by "+Games.Players.getCurrentPlayer(resourcesManager.activity.mGoogleApiClient).getDisplayName();
                        resourcesManager.activity.Result = "Hurray you won,";
                        String eventID = activity.getString(R.string.event_games_won);
                        Games.Events.increment(resourcesManager.activity.mGoogleApiClient,  eventID,    1);
                        String eventID2 = activity.getString(R.string.event_games_played);
                        Games.Events.increment(resourcesManager.activity.mGoogleApiClient,  eventID2,    1);
                        resourcesManager.activity.onFinishClicked();
                        Toast.makeText(activity,"Hurray you won.",Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Toast.makeText(activity,"Result not sent, try again.",Toast.LENGTH_SHORT).show();
                }
            }
        });

        Text finalscore = new Text(220, 360, resourcesManager.font2, "Score:0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);

        finalscore.setText("Last Score" + "\n" + score);

        Text shareorbest = new Text(225, 100, resourcesManager.font2, "Share your best on:", new TextOptions(HorizontalAlign.CENTER), vbom);

        Text Highscore = new Text(550, 360, resourcesManager.font2, "Score:0123456789", new TextOptions(HorizontalAlign.CENTER), vbom);

        Highscore.setText("HighScore" + "\n" + mPlayerScore);

        // Backtomenu

        Random r = new Random();

        // On release, this calls the activity's GameOver and then leaves for the multiplayer menu
        // on the UI thread. The switch is immediate when no interstitial is loaded, and otherwise
        // waits for the ad's close callback. The free-wicket counter is reset either way, and
        // returning true claims every touch on the button.
        Sprite BacktomenuSprite = new Sprite(400, 300, resourcesManager.backtoMenuRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {

                    resourcesManager.activity.GameOver();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (GameActivity.mInterstitialAd.isLoaded()) {
                                GameActivity.mInterstitialAd.setAdListener(new AdListener() {
                                    public void onAdClosed() {

                                        resourcesManager.Nolimits_outcounter = 0;
                                        SceneManager.getInstance().createMultiplayerMenuScene();
                                    }
                                });

                            } else {
                                resourcesManager.Nolimits_outcounter = 0;
                                SceneManager.getInstance().createMultiplayerMenuScene();

                            }

                        }


                    });

                }
                return true;

            }
        };

        mGameOverScene.registerTouchArea(BacktomenuSprite);
        mGameOverScene.attachChild(BacktomenuSprite);
        // With the background disabled, the game stays visible around the result window.
        mGameOverScene.setBackgroundEnabled(false);
    }
    protected void createPauseScene()    // Pause scene
    {
        // The pause overlay opened by Menu holds restart, about, main menu, quit and close. Its
        // buttons use the music icons, the joint and the physics world, so they rely on
        // createScene having finished.
        mPauseScene = new CameraScene(camera);
        getUserProgress();


        Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        mPauseScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(2f, 0f, 1f),
                        new ScaleModifier(1f, 0f, 1f))));

        final float centerX = 400;
        final float centerY = 350;
        Sprite Restart = new Sprite(centerX, centerY, resourcesManager.mMenuResetTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Restart tears the current run down in order: camera reset, sound back on,
                // overlay cleared and physics world disposed. SceneManager then loads a new
                // multiplayer scene, whose createScene reads the target from the turn data again.
                if (pSceneTouchEvent.isActionUp()) {
                    disposeScene();
                    System.gc();
                    engine.getSoundManager().setMasterVolume(100);
                    musicoff.setVisible(false);
                    musicon.setVisible(true);
                    clearChildScene();
                    physicsWorld.dispose();
                    SceneManager.getInstance().loadMultiplayerScene(engine);
                }
                return true;
            }
        };
        mPauseScene.registerTouchArea(Restart);
        mPauseScene.attachChild(Restart);


        final float center = 120;
        final float centerY2 = 400;

        Sprite Aboutus = new Sprite(center, centerY2, resourcesManager.aboutusregion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // The about overlay opens on down, and its close button comes back to this pause
                // overlay.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    setChildScene(mInfoScene, false, true, true);
                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        mPauseScene.attachChild(Aboutus);
        mPauseScene.registerTouchArea(Aboutus);

        // Mainmenu
        final float centerX2 = 400;
        final float centerY3 = 250;
        Sprite Mmenu = new Sprite(centerX2, centerY3, resourcesManager.mMenumainTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // This is the same ad-gated switch as the result screen's back button. It goes to
                // the main menu instead of the multiplayer menu, after the camera reset and with
                // sound turned back on.
                if (pSceneTouchEvent.isActionUp()) {
                    disposeScene();
                    System.gc();
                    engine.getSoundManager().setMasterVolume(100);
                    musicoff.setVisible(false);
                    musicon.setVisible(true);

                    resourcesManager.activity.GameOver();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (GameActivity.mInterstitialAd.isLoaded()) {
                                GameActivity.mInterstitialAd.setAdListener(new AdListener() {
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

        // Quit

        final float centerX3 = 400;
        final float centerY4 = 150;
        Sprite Exit = new Sprite(centerX3, centerY4, resourcesManager.mMenuQuitTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Quit resets the camera, clears the overlay and finishes the activity. No result
                // is sent from here.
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

        final float centerX8 = 685;
        final float centerY8 = 415;
        Sprite CloseSprite = new Sprite(centerX8, centerY8, resourcesManager.mclose, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // Close resumes play with the bat motor stopped, so the bat rests where it is
                // until the hit button is pressed.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    clearChildScene();
                    rJoint.setMotorSpeed(0);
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

    protected void createStartScene() {
        // Builds the overlay shown before the first ball and again after a free wicket. Its
        // message depends on Multiplayer_Target when this runs: 0 gives the batting-first text,
        // and any other value gives the target and the opponent's name. Hitbutton must already
        // exist, which is why createScene creates it first.
        mStartScene = new CameraScene(camera);

        Hitbutton.setVisible(false);

        System.gc();
        // Hidden here. The stumps show it on a free wicket, and Play hides it again.
        Freechance = new Text(400, 390, resourcesManager.font4, "You earned a wicket \n Continue playing", new TextOptions(HorizontalAlign.CENTER), vbom);
        Freechance.setColor(Color.WHITE);
        mStartScene.attachChild(Freechance);
        Freechance.setVisible(false);
        if (resourcesManager.Multiplayer_Target == 0) {
            Text Wlcm = new Text(400, 380, resourcesManager.font3, "You are batting first\n Set Target", new TextOptions(HorizontalAlign.CENTER), vbom);
            mStartScene.attachChild(Wlcm);
        }
        else {
            Text Wlcm2 = new Text(400, 380, resourcesManager.font3, "your target is " + resourcesManager.Multiplayer_Target + " runs in 5 overs\nOpponent:" + resourcesManager.activity.mMatch.getParticipant(resourcesManager.activity.getNextParticipantId()).getDisplayName(), new TextOptions(HorizontalAlign.CENTER), vbom);
            mStartScene.attachChild(Wlcm2);
        }
        final float centerX = 625;
        final float centerY = 100;
        final Sprite Play = new Sprite(centerX, centerY, resourcesManager.mstartTextureRegion, vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Play closes the overlay, shows the hit button, Newball and Menu, and bowls a
                // ball at once. The bowling timer was paused while the overlay was up, and it adds
                // the later deliveries.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    clearChildScene();
                    rJoint.setMotorSpeed(0);
                    Hitbutton.setVisible(true);
                    Freechance.setVisible(false);

                    engine.getSoundManager().setMasterVolume(100);
                    Newball.setVisible(true);
                    Menu.setVisible(true);
                    musicoff.setVisible(false);
                    musicon.setVisible(true);
                    // ball is replaced here, so from now on the zones and stumps test this new
                    // item.
                    ball = pool.obtainPoolItem();
                    final FixtureDef BALL_FIX = PhysicsFactory.createFixtureDef(3f, 1f, 0f);
                    final Body bbody = PhysicsFactory.createCircleBody(physicsWorld, ball, BodyDef.BodyType.DynamicBody, BALL_FIX);
                    physicsWorld.registerPhysicsConnector(new PhysicsConnector(ball, bbody, true, false));

                    bbody.setBullet(true);
                    ball.setCullingEnabled(true);

                    final Random r = new Random();
                    // The same nextInt(1) gives speed = 5 here, but the factor is 3, so the ball
                    // bowled by Play leaves at -15. That is faster than the -12.5 used by the
                    // timer.
                    final int speed = r.nextInt(1) + 5;
                    final Random rand = new Random();
                    bbody.setLinearVelocity(-speed * 3, 0);
                    // This ball counts like a timer delivery, so after a free wicket the replayed
                    // ball also uses up one of the 30.
                    addToballsused(1);

                }
                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        mStartScene.attachChild(Play);
        mStartScene.registerTouchArea(Play);
        mStartScene.setBackgroundEnabled(false);

    }

    protected void createInfoScene() {
        // Builds the about overlay. Its close button returns to the pause overlay rather than to
        // play.
        mInfoScene = new CameraScene(camera);
        getUserProgress();

        Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        mInfoScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(2f, 0f, 1f),
                        new ScaleModifier(1f, 0f, 1f))));

        Text aboutus = new Text(400, 300, resourcesManager.font, "Developed by\nJohn Example\n\n contact@studio.example\n", new TextOptions(HorizontalAlign.CENTER), vbom);
        mInfoScene.attachChild(aboutus);

        final float centerX8 = 685;
        final float centerY8 = 415;
        final Sprite CloseSprite = new Sprite(centerX8, centerY8, resourcesManager.mclose, vbom) {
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

    protected void createExitScene() {
        // Builds the quit confirmation that Back opens. OK leaves for the multiplayer menu by the
        // same ad-gated path as the result screen, and Cancel picks where to return as described
        // at its handler.
        mExitScene = new CameraScene(camera);
        getUserProgress();
        Sprite bg = new Sprite(400, 250, resourcesManager.complete_window_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        mExitScene.attachChild(bg);
        bg.registerEntityModifier(new SequenceEntityModifier(
                new ParallelEntityModifier(new AlphaModifier(2f, 0f, 1f),
                        new ScaleModifier(1f, 0f, 1f))));


        Text quitText = new Text(400, 250, resourcesManager.font4, "Do you want to quit game?", new TextOptions(HorizontalAlign.CENTER), vbom);
        mExitScene.attachChild(quitText);

        final Sprite BacktomenuSprite = new Sprite(400, 350, resourcesManager.backtoMenuRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                if (pSceneTouchEvent.isActionUp()) {

                    resourcesManager.activity.GameOver();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (GameActivity.mInterstitialAd.isLoaded()) {

                                GameActivity.mInterstitialAd.setAdListener(new AdListener() {
                                    public void onAdClosed() {

                                        resourcesManager.Nolimits_outcounter = 0;
                                        SceneManager.getInstance().createMultiplayerMenuScene();
                                    }
                                });

                            } else {
                                resourcesManager.Nolimits_outcounter = 0;
                                SceneManager.getInstance().createMultiplayerMenuScene();

                            }
                        }
                    });


                }
                return true;

            }
        };

        final float centerX12 = 250;
        final float centerY12 = 150;
        Sprite OK = new Sprite(centerX12, centerY12, resourcesManager.mOKTextureRegion, vbom) {
            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

                // OK acts on down, while the pause and result buttons that leave act on release.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

                    resourcesManager.activity.GameOver();
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (GameActivity.mInterstitialAd.isLoaded()) {

                                GameActivity.mInterstitialAd.setAdListener(new AdListener() {
                                    public void onAdClosed() {

                                        resourcesManager.Nolimits_outcounter = 0;
                                        SceneManager.getInstance().createMultiplayerMenuScene();
                                    }
                                });
                            } else {
                                resourcesManager.Nolimits_outcounter = 0;
                                SceneManager.getInstance().createMultiplayerMenuScene();
                            }


                        }
                    });


                }

                return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
            }
        };

        mExitScene.attachChild(OK);

        mExitScene.registerTouchArea(OK);

        final float centerX1 = 550;
        final float centerY1 = 150;
        Sprite Cancel = new Sprite(centerX1, centerY1, resourcesManager.mCancelTextureRegion, vbom) {

            @Override
            public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
                // Cancel goes back to the game-over scene once the innings has ended, and to the
                // start scene before the first ball. Otherwise it resumes play with the bat motor
                // stopped. Any exception is swallowed.
                if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
                    try {

                        if (gameOverDisplayed) {
                            setChildScene(mGameOverScene, false, true, true);
                        } else if (ball == null) {
                            setChildScene(mStartScene, false, true, true);
                        } else {
                            engine.getSoundManager().setMasterVolume(100);
                            Menu.setVisible(true);
                            // Stopping the motor here matches the pause close button, so resumed
                            // play starts with the bat at rest.
                            rJoint.setMotorSpeed(0);
                            clearChildScene();
                        }
                    } catch (Exception ex) {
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

    /**
     * Builds a share text around the saved best score and an intent aimed at a specific app's
     * share composer. If building the intent throws, it opens a web sharer page in a browser
     * instead, with the text appended to its query.
     */
    private void shareAppLinkViaFacebook() {
        String shareBody = "Can you beat it?\nMy Best Score: " + mPlayerScore + "\n Download link below";
        try {
            Intent facebookIntent = new Intent();
            facebookIntent.setClassName("com.facebook.katana", "com.facebook.katana.activity.composer.ImplicitShareIntentHandler");
            facebookIntent.setAction(Intent.ACTION_SEND);
            facebookIntent.setType("text/plain");
            facebookIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        } catch (Exception e) {
            new Intent(Intent.ACTION_SEND);
            // Fall back to the web sharer
            String sharerUrl = "https://www.facebook.com/sharer/sharer.php?u=" + shareBody;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(sharerUrl));
            activity.startActivity(intent);
        }
    }

    private void createPhysics() {
        // Gravity of -9.80665 acts along the negative y axis, and y points up in this engine's
        // scene coordinates. false turns off body sleeping, so resting bodies keep being
        // simulated.
        this.physicsWorld = new PhysicsWorld(new Vector2(0, -9.80665f), false);
        this.registerUpdateHandler(this.physicsWorld); // must register physics
    }

    /**
     * Builds a Box2D contact listener. It reacts only to pairs whose bodies both carry user data
     * and ignores a pair if either body has none.
     */
    private ContactListener contactListener() {
        return new ContactListener() {

            @Override
            public void beginContact(Contact contact) {
                final Fixture x1 = contact.getFixtureA();

                final Fixture x2 = contact.getFixtureB();

                if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {
                    if (x2.getBody().getUserData().equals("player")) {
                    }

                    // This matches only when the ball is fixture A, not the same pair with the
                    // order swapped. It stops the camera chase, shows gameOverText at the camera
                    // center, marks the game over and moves the ball to (800, 240) in 0.1 s.
                    if (x1.getBody().getUserData().equals("ball")	&& x2.getBody().getUserData().equals("left") || x1.getBody().getUserData().equals("ball") && x2.getBody().getUserData().equals("right")) {

                        camera.setChaseEntity(null);

                        gameOverText.setPosition(camera.getCenterX(), camera.getCenterY());

                        attachChild(gameOverText);

                        gameOverDisplayed = true;

                        final MoveModifier mod = new MoveModifier(0.1f,
                                ball.getX(), ball.getY(), 800, 240);
                        ball.registerEntityModifier(mod);
                    }
                    // A platform3 body touched by a player body is switched to dynamic, so from
                    // then on gravity and contacts move it.
                    if (x1.getBody().getUserData().equals("platform3")&& x2.getBody().getUserData().equals("player")) {
                        x1.getBody().setType(BodyDef.BodyType.DynamicBody);
                    }

                }

            }

            @Override
            public void endContact(Contact contact) {
                final Fixture x1 = contact.getFixtureA();
                final Fixture x2 = contact.getFixtureB();

                if(x1.getBody().getUserData() != null && x2.getBody().getUserData() != null){

                    if(x2.getBody().getUserData().equals("player")){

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
