/*
 * Builds the multiplayer menu. createScene attaches a background sprite to this scene, then sets
 * up a MenuScene child with its own background, two ticker texts and three scaled sprite buttons
 * that fade and shrink into place. Clicks go to onMenuItemClicked: when the activity's Google API
 * client is connected, it sets the ball limit to 30, mutes the music and calls the matching
 * activity method; otherwise it shows a "Sign In First" toast. The back key stops the music and
 * loads the main menu.
 */
package com.renvatia.game.scene;

import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.renvatia.game.base.BaseScene;
import com.renvatia.game.manager.SceneManager;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.CameraScene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TickerText;
import org.andengine.opengl.util.GLState;
import org.andengine.util.adt.align.HorizontalAlign;

public class MultiplayerMenuScene extends BaseScene implements MenuScene.IOnMenuItemClickListener {
    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------
    SharedPreferences mPrefs; 
   public static final String KEY_SCORE = "score"; 
    
    private MenuScene menuChildScene;
    private CameraScene mInfoScene;

    /**
     * Item IDs, which onMenuItemClicked switches on.
     */
    private final int MENU_QuickMatch = 0;
    private final int MENU_FRIENDS = 1;
    private final int MENU_Invites = 2;
    private final int MENU_LIMITEDOVERS = 3;
    private final int MENU_CHALLENGES = 4;
    
    private static final int CAMERA_WIDTH = 800;
    private static final int CAMERA_HEIGHT = 480;
    /**
     * Field initializers run after BaseScene's constructor, so activity is already set here, but
     * they also run after createScene, so createScene cannot read this field.
     */
    private Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName());
    public Sprite google;
    public Sprite googlesignout;
    public int mPlayerScore = 0;

    //---------------------------------------------
    // METHODS FROM SUPERCLASS
    //---------------------------------------------

    @Override
    public void createScene()
    {
        createBackground();
        createMenuChildScene();
    }


    protected void createMenuChildScene()
    {
        // The menu is a separate scene on the shared camera and is drawn over the background that
        // createBackground attaches to this scene.
        menuChildScene = new MenuScene(camera);


        final Sprite menuBackground = new Sprite(400, 250, resourcesManager.menu_background_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        menuChildScene.attachChild(menuBackground);

        // The ticker options centre the text and reveal it at 10 characters per second; the hint
        // below uses 15.
        Text Titletext = new TickerText(400, 420, resourcesManager.font4, "MULTIPLAYER MENU", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 10), vbom);
        menuChildScene.attachChild(Titletext);

        Text Infotext = new TickerText(400, 50, resourcesManager.font6, "***Please click only once, It may take time to load", new TickerText.TickerTextOptions(HorizontalAlign.CENTER, 15), vbom);
        menuChildScene.attachChild(Infotext);

        // The decorator scales an item to 1.2 while it is selected and back to 1 when it is not.
        IMenuItem QuickMatchMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_QuickMatch, resourcesManager.Quickgame_region, vbom), 1.2f, 1);
        IMenuItem InvitesMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_Invites, resourcesManager.Invites_region, vbom), 1.2f, 1);
        IMenuItem FRIENDSChallengesMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(MENU_FRIENDS, resourcesManager.Findfriends_region, vbom), 1.2f, 1);
        // Positions are set by hand, stacking the buttons top to bottom: Invites at y 300, Quick
        // Match at y 250, Friends at y 200.
        InvitesMenuItem.setPosition(400, 300);
        QuickMatchMenuItem.setPosition(400, 250);
        FRIENDSChallengesMenuItem.setPosition(400, 200);

        menuChildScene.addMenuItem(InvitesMenuItem);
        menuChildScene.addMenuItem(QuickMatchMenuItem);
        menuChildScene.addMenuItem(FRIENDSChallengesMenuItem);

        // Each button fades from alpha 0 to 1 over 3 seconds while shrinking from scale 50 to 1
        // over 1 second, so it settles at full size before it is fully opaque.
        InvitesMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(3, 0, 1), new ScaleModifier(1, 50, 1))));
        QuickMatchMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(3, 0, 1), new ScaleModifier(1, 50, 1))));
        FRIENDSChallengesMenuItem.registerEntityModifier(new SequenceEntityModifier(new ParallelEntityModifier(new AlphaModifier(3, 0, 1), new ScaleModifier(1, 50, 1))));
        menuChildScene.buildAnimations();


        menuChildScene.setOnMenuItemClickListener(this);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
        
        		
        // With this child scene set, the menu draws over this scene and receives touch events
        // first.
        setChildScene(menuChildScene);
    }

    //---------------------------------------------
    // INHERITED METHODS
    //---------------------------------------------

    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY)
    {
        // Each of the three handled IDs returns true even when the player is not signed in,
        // marking the click as consumed; any other ID returns false.
        boolean ButtonClicked = false;
        switch(pMenuItem.getID())
        {
        case MENU_QuickMatch:
                // The connection is checked at click time. Ball_Limits and the music volume change
                // only when the request actually goes ahead.
                if(resourcesManager.activity.mGoogleApiClient.isConnected()) {
                	resourcesManager.Ball_Limits =30;
        			resourcesManager.mMusic.setVolume(0);
                    resourcesManager.activity.onQuickMatchClicked();
                } else{
                    // Android toasts must be shown from the UI thread, so the message is posted
                    // there rather than shown from the engine thread handling the click.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,"Sign In First",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
        		ButtonClicked = true;
                break;
        
       
        case MENU_FRIENDS:
                if(resourcesManager.activity.mGoogleApiClient.isConnected()) {
                	resourcesManager.Ball_Limits =30;
        			resourcesManager.mMusic.setVolume(0);
                    resourcesManager.activity.onStartMatchClicked();
                } else{
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,"Sign In First",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
        		ButtonClicked = true;
                break;
        
        case MENU_Invites:
                if(resourcesManager.activity.mGoogleApiClient.isConnected()) {
                	resourcesManager.Ball_Limits =30;
        			resourcesManager.mMusic.setVolume(0);
                    resourcesManager.activity.onCheckGamesClicked();
                } else{
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity,"Sign In First",Toast.LENGTH_SHORT).show();
                        }
                    });
                }
        		ButtonClicked = true;
                break;
        		
        }
		return ButtonClicked;
    }

    @Override
    public void onBackKeyPressed()
    {
        // If stopping the music or loading the main menu throws, the process ends through
        // System.exit(0).
        try{
        	resourcesManager.mMusic.stop();
            SceneManager.getInstance().loadMenuScene(engine);
        } catch (Exception e) {
        	System.exit(0);
        }
    }

    @Override
    public SceneManager.SceneType getSceneType()
    {
        return SceneManager.SceneType.SCENE_MULTIPLAYERMENU;
    }

    @Override
    public void disposeScene()
    {
    }
    
  
    
    /**
     * Attached directly to this scene, beneath the menu child scene; enabling dither in preDraw
     * lets GL dither the texture's colour gradients as it draws.
     */
    private void createBackground()
    {
        Sprite menuBackground = new Sprite(400, 240, resourcesManager.menu_background_region, vbom) {
            @Override
            protected void preDraw(GLState pGLState, Camera pCamera) {
                super.preDraw(pGLState, pCamera);
                pGLState.enableDither();
            }
        };
        attachChild(menuBackground);
    }
    

}
