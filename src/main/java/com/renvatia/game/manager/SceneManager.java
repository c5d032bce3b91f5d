package com.renvatia.game.manager;

import com.renvatia.game.base.BaseScene;
import com.renvatia.game.scene.ChallengeScene;
import com.renvatia.game.scene.GameScene;
import com.renvatia.game.scene.MainMenuScene;
import com.renvatia.game.scene.MultiplayerMenuScene;
import com.renvatia.game.scene.MultiplayerScene;

import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;

/**
 * Owns the scene the engine shows and its type. The splash comes first, then the main menu;
 * the game scenes load their resources on the way in and free them on the way out.
 */
public class SceneManager
{
    //---------------------------------------------
    // SCENES
    //---------------------------------------------

    private Scene splashScene;
    private BaseScene menuScene;

    //---------------------------------------------
    // VARIABLES
    //---------------------------------------------

    private static final SceneManager INSTANCE = new SceneManager();

    private SceneType currentSceneType;

    private BaseScene currentScene;

    public enum SceneType
    {
        SCENE_MENU,
        SCENE_GAME,
        SCENE_MULTIPLAYERMENU,
    }

    //---------------------------------------------
    // CLASS LOGIC
    //---------------------------------------------

    public void setScene(BaseScene scene)
    {
        ResourcesManager.getInstance().engine.setScene(scene);
        currentScene = scene;
        currentSceneType = scene.getSceneType();
    }

    /**
     * Shows the splash image and plays its sound; createMenuScene replaces it.
     */
    public Scene createSplashScene()
    {
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        resourcesManager.loadSplashScreen();
        splashScene = new Scene();
        splashScene.attachChild(new Sprite(400, 240, resourcesManager.splash_region, resourcesManager.vbom));
        resourcesManager.mSplash.play();
        return splashScene;
    }

    /**
     * Builds a fresh main menu. The menu resources are loaded on the first call, after the
     * splash, and later calls only reload the menu atlases that a game freed.
     */
    public void createMenuScene()
    {
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        leaveGame();
        if (menuScene == null)
        {
            resourcesManager.loadMenuResources();
        }
        else
        {
            resourcesManager.loadMenuTextures();
        }
        menuScene = new MainMenuScene();
        setScene(menuScene);
        if (splashScene != null)
        {
            resourcesManager.unloadSplashScreen();
            splashScene = null;
        }
    }

    public void createMultiplayerMenuScene()
    {
        leaveGame();
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(new MultiplayerMenuScene());
    }

    public void loadGameScene(final Engine mEngine)
    {
        enterGame();
        setScene(new GameScene());
    }

    public void loadChallengeScene(final Engine mEngine)
    {
        enterGame();
        setScene(new ChallengeScene());
    }

    public void loadMultiplayerScene(final Engine mEngine)
    {
        enterGame();
        setScene(new MultiplayerScene());
    }

    /**
     * Back to the main menu that is already built.
     */
    public void loadMenuScene(final Engine mEngine)
    {
        ResourcesManager.getInstance().loadMenuTextures();
        setScene(menuScene);
    }

    private void enterGame()
    {
        ResourcesManager resourcesManager = ResourcesManager.getInstance();
        if (currentSceneType == SceneType.SCENE_GAME)
        {
            leaveGame();
        }
        else
        {
            resourcesManager.unloadMenuTextures();
        }
        resourcesManager.loadGameResources();
    }

    private void leaveGame()
    {
        if (currentSceneType == SceneType.SCENE_GAME)
        {
            currentScene.disposeScene();
            ResourcesManager.getInstance().unloadGameTextures();
        }
    }

    //---------------------------------------------
    // GETTERS AND SETTERS
    //---------------------------------------------

    public static SceneManager getInstance()
    {
        return INSTANCE;
    }

    public SceneType getCurrentSceneType()
    {
        return currentSceneType;
    }

    public BaseScene getCurrentScene()
    {
        return currentScene;
    }
}
