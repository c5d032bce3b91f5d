/*
 * Starts the game: it sets up Play Games through GameHelper, loads the first interstitial, builds
 * an 800 x 480 landscape engine, shows the splash, and replaces it with the main menu after two
 * seconds. The back key goes to SceneManager's current scene. Turn-based play starts from a quick
 * match, an opponent picker or the inbox. Both pickers answer through onActivityResult, and every
 * path reaches createMatch or updateMatch, which decide whether to load MultiplayerScene. mMatch
 * and mTurnData hold the match between these calls and the result callbacks, so onDoneClicked and
 * onFinishClicked need both to be set first.
 */
package com.renvatia.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.example.games.basegameutils.GameHelper;
import com.jirbo.adcolony.AdColonyVideoAd;
import com.renvatia.game.manager.ResourcesManager;
import com.renvatia.game.manager.SceneManager;

import java.util.ArrayList;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolution.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The game's start. It sets up the 800x480 camera and the engine, shows the splash and then the
 * main menu, passes the back key to the current scene, and runs the turn-based matches the
 * multiplayer menu starts.
 */
public class GameActivity extends SimpleBaseGameActivity implements GameHelper.GameHelperListener {

    /**
     * Scene units, not pixels: SceneManager places the splash sprite at 400,240, the centre of
     * this area.
     */
    private static final int CAMERA_WIDTH = 800;
    private static final int CAMERA_HEIGHT = 480;

    // Request codes of the Play Games screens this activity opens
    private static final int RC_SELECT_PLAYERS = 10000;
    private static final int RC_LOOK_AT_MATCHES = 10001;

    /**
     * Static, so each activity's onCreate replaces the instance left by the one before it.
     */
    public static InterstitialAd mInterstitialAd;
    public static AdColonyVideoAd ad;

    /**
     * Taken from the helper in onCreate; the tests read it through Launch.activity to reach Play
     * Games.
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * The latest match object: each successful result callback and each updateMatch call replace
     * it, so it carries the version the next takeTurn or finishMatch acts on.
     */
    public TurnBasedMatch mMatch;
    /**
     * Sent with persist() on each turn and at the finish. updateMatch rebuilds it from the match
     * data with unpersist, and createMatch makes a new one for a new match.
     */
    public myturn mTurnData;
    /**
     * The outcome the chasing player's scene writes before the match is finished.
     */
    public String Result = "";

    /**
     * Made in onCreateEngineOptions and passed on to ResourcesManager in onCreateResources.
     */
    private BoundCamera camera;
    private GameHelper gameHelper;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        // The helper must exist before the engine's onCreateResources hands it to the manager.
        gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
        gameHelper.setup(this);
        mGoogleApiClient = gameHelper.getApiClient();

        // Requesting the first ad here gives GameOver a chance to find one loaded.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad = new AdColonyVideoAd();

        super.onCreate(pSavedInstanceState);
    }

    @Override
    public EngineOptions onCreateEngineOptions() {
        camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
        // The first argument asks for full screen. RatioResolutionPolicy keeps the 800:480 ratio
        // (5:3), so the scene is letterboxed on screens of another shape rather than stretched.
        EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
        // The splash sound that createSplashScene plays relies on these options.
        engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
        return engineOptions;
    }

    @Override
    protected void onCreateResources() {
        // The scenes and SceneManager reach the engine, the helper and the rest through
        // ResourcesManager.getInstance().
        ResourcesManager.prepareManager(mEngine, this, camera, getVertexBufferObjectManager(), gameHelper);
    }

    @Override
    protected Scene onCreateScene() {
        // The splash stays for two seconds, then the main menu takes its place.
        mEngine.registerUpdateHandler(new TimerHandler(2f, new ITimerCallback() {
            public void onTimePassed(final TimerHandler pTimerHandler) {
                // Removed in its own callback so the handler does not stay in the engine's update
                // list.
                mEngine.unregisterUpdateHandler(pTimerHandler);
                SceneManager.getInstance().createMenuScene();
            }
        }));
        // The splash is not set through SceneManager.setScene, so getCurrentScene stays null until
        // the menu is built.
        return SceneManager.getInstance().createSplashScene();
    }

    @Override
    protected void onStart() {
        super.onStart();
        gameHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameHelper.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so the default handling never finishes the activity. During the
        // splash, no current scene exists and the key does nothing; after that, the scene decides,
        // for example by showing a quit prompt.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SceneManager.getInstance().getCurrentScene() != null) {
                SceneManager.getInstance().getCurrentScene().onBackKeyPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSignInFailed() {
    }

    @Override
    public void onSignInSucceeded() {
    }

    // ---------------------------------------------
    // ADS
    // ---------------------------------------------

    /**
     * Shows the interstitial when one is loaded, and asks for the next one otherwise.
     */
    public void GameOver() {
        // Posted to the UI thread, where the ads library expects show and load to run.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    // When no ad has loaded yet, this call shows nothing and only requests one for
                    // a later call.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            }
        });
    }

    public void Showrewardvideo() {
        Chartboost.showRewardedVideo("Game Over");
    }

    // ---------------------------------------------
    // TURN-BASED MATCHES
    // ---------------------------------------------

    public void onQuickMatchClicked() {
        // Auto-match criteria of minimum 1, maximum 1 and exclusive mask 0 give a two-player match
        // against one random opponent.
        TurnBasedMatchConfig config = TurnBasedMatchConfig.builder()
                .setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(1, 1, 0)).build();
        createMatch(config);
    }

    public void onStartMatchClicked() {
        // Exactly one opponent, with auto-match allowed; the choice returns in onActivityResult
        // under RC_SELECT_PLAYERS.
        startActivityForResult(Games.TurnBasedMultiplayer.getSelectOpponentsIntent(mGoogleApiClient, 1, 1, true), RC_SELECT_PLAYERS);
    }

    public void onCheckGamesClicked() {
        // A match picked here returns in onActivityResult under RC_LOOK_AT_MATCHES.
        startActivityForResult(Games.TurnBasedMultiplayer.getInboxIntent(mGoogleApiClient), RC_LOOK_AT_MATCHES);
    }

    /**
     * Sends this player's turn data to the next participant.
     */
    public void onDoneClicked() {
        // Raised before persist(), so the sent data carries the new count.
        mTurnData.turnCounter += 1;
        // A null next participant from getNextParticipantId hands the turn to an open auto-match
        // slot.
        Games.TurnBasedMultiplayer.takeTurn(mGoogleApiClient, mMatch.getMatchId(), mTurnData.persist(), getNextParticipantId())
                .setResultCallback(new ResultCallback<TurnBasedMultiplayer.UpdateMatchResult>() {
                    @Override
                    public void onResult(TurnBasedMultiplayer.UpdateMatchResult result) {
                        // On any status but STATUS_OK, a toast shows and mMatch keeps its older
                        // version.
                        if (checkStatusCode(result.getStatus().getStatusCode())) {
                            mMatch = result.getMatch();
                        }
                    }
                });
    }

    public void onFinishClicked() {
        // Sends the current turn data as the match's final data. updateMatch later reads its
        // Result for the toast of a completed match.
        Games.TurnBasedMultiplayer.finishMatch(mGoogleApiClient, mMatch.getMatchId(), mTurnData.persist())
                .setResultCallback(new ResultCallback<TurnBasedMultiplayer.UpdateMatchResult>() {
                    @Override
                    public void onResult(TurnBasedMultiplayer.UpdateMatchResult result) {
                        if (checkStatusCode(result.getStatus().getStatusCode())) {
                            mMatch = result.getMatch();
                        }
                    }
                });
    }

    /**
     * The participant after this player, wrapping to the first one. Null when there is no match,
     * or when this player is last and a slot is still open for auto-match.
     */
    public String getNextParticipantId() {
        if (mMatch == null) {
            return null;
        }
        // A worked case: with participants [a, b] and this player a, next is 1, so b follows. As
        // b, next is 2, past the end, so a follows when no auto-match slot is open and null when
        // one is. If this player's id is not in the list, indexOf gives -1 and the first
        // participant is chosen.
        String myParticipantId = mMatch.getParticipantId(Games.Players.getCurrentPlayerId(mGoogleApiClient));
        ArrayList<String> participantIds = mMatch.getParticipantIds();
        int next = participantIds.indexOf(myParticipantId) + 1;
        if (next < participantIds.size()) {
            return participantIds.get(next);
        }
        if (mMatch.getAvailableAutoMatchSlots() <= 0) {
            return participantIds.get(0);
        }
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper gets every result, cancelled ones included, before the RESULT_OK check
        // returns.
        gameHelper.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or inbox leaves the current scene and match unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == RC_LOOK_AT_MATCHES) {
            // A result without a match is ignored.
            TurnBasedMatch match = data.getParcelableExtra(Multiplayer.EXTRA_TURN_BASED_MATCH);
            if (match != null) {
                updateMatch(match);
            }
        } else if (requestCode == RC_SELECT_PLAYERS) {
            ArrayList<String> invitees = data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
            // Only invited players are added, no auto-match criteria, so the match waits for the
            // chosen opponent.
            createMatch(TurnBasedMatchConfig.builder().addInvitedPlayers(invitees).build());
        }
    }

    private void createMatch(TurnBasedMatchConfig config) {
        Games.TurnBasedMultiplayer.createMatch(mGoogleApiClient, config)
                .setResultCallback(new ResultCallback<TurnBasedMultiplayer.InitiateMatchResult>() {
                    @Override
                    public void onResult(TurnBasedMultiplayer.InitiateMatchResult result) {
                        // A failed creation leaves the scene unchanged after the error toast.
                        if (!checkStatusCode(result.getStatus().getStatusCode())) {
                            return;
                        }
                        TurnBasedMatch match = result.getMatch();
                        if (match.getData() != null) {
                            // An auto-match joined a match that the other player already began.
                            updateMatch(match);
                            return;
                        }
                        // A new match: this player bats first and sets the target.
                        mMatch = match;
                        mTurnData = new myturn();
                        // Through SceneManager.enterGame, this either unloads the menu textures or
                        // disposes a game scene already running, then loads the game resources.
                        SceneManager.getInstance().loadMultiplayerScene(mEngine);
                    }
                });
    }

    /**
     * Opens a match chosen in the inbox or joined by auto-match: the chase when it is this
     * player's turn, the result when the match is over.
     */
    private void updateMatch(TurnBasedMatch match) {
        mMatch = match;
        // mMatch is already set above, so a completed match is still kept. Only its Result is
        // shown, and no scene is opened.
        if (match.getStatus() == TurnBasedMatch.MATCH_STATUS_COMPLETE) {
            showToast(myturn.unpersist(match.getData()).Result);
            return;
        }
        if (match.getTurnStatus() == TurnBasedMatch.MATCH_TURN_STATUS_MY_TURN) {
            // Rebuilt before the scene loads, so mTurnData holds the stored data when
            // MultiplayerScene is created.
            mTurnData = myturn.unpersist(match.getData());
            SceneManager.getInstance().loadMultiplayerScene(mEngine);
            return;
        }
        // Reached for any match that is neither complete nor waiting on this player.
        showToast("Waiting for your opponent's turn");
    }

    private boolean checkStatusCode(int statusCode) {
        // Only STATUS_OK counts as success; any other code produces a toast such as "Play Games
        // error 6" and a false result.
        if (statusCode == GamesStatusCodes.STATUS_OK) {
            return true;
        }
        showToast("Play Games error " + statusCode);
        return false;
    }

    private void showToast(final String text) {
        // Posted to the UI thread so that result callbacks and other threads can call it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(GameActivity.this, text, Toast.LENGTH_LONG).show();
            }
        });
    }
}
