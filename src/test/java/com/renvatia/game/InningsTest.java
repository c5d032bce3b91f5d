/*
 * Robolectric tests of the no-limits innings: scoring and the HUD texts, the out and the saved
 * best score, restarting, the pause menu and the quit prompt, and the free chance after the first
 * stump hit. The menu(), tap, bowl, text and other steps come from the static import of Player;
 * the tests check the results through SceneManager's current scene, the ResourcesManager fields
 * returned by rm(), the preferences key "score" and the Play Games leaderboard. Every test begins
 * with menu(), and some set Nolimits_outcounter themselves before the innings.
 */
package com.renvatia.game;

import static com.renvatia.game.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.renvatia.game.manager.SceneManager;
import com.renvatia.game.scene.GameScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** No-limits innings, its pause menu and quit prompt, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class InningsTest {

    /**
     * The best score is stored under the key "score" in the activity's default preferences.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(Launch.activity);
    }

    private static long leaderboardBest() {
        // -1 means no score: either the leaderboard holds none or the callback did not run within
        // the wait below.
        final long[] best = {-1};
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(Launch.activity.mGoogleApiClient,
                Launch.activity.getString(R.string.leaderboard_highscore), LeaderboardVariant.TIME_SPAN_ALL_TIME,
                LeaderboardVariant.COLLECTION_PUBLIC).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                    @Override
                    public void onResult(Leaderboards.LoadPlayerScoreResult result) {
                        best[0] = result.getScore() == null ? -1 : result.getScore().getRawScore();
                    }
                });
        // Idles the main looper for 50 ms of its clock so the result callback can fill best[0]
        // before it is read.
        Launch.waitSeconds(0.05);
        return best[0];
    }

    @Test
    public void noLimitsInningsScoresEndsSavesBestAndRestarts() {
        menu();
        signIn("innings");
        // At 0 the free chance is unused; freeChanceOnFirstStumpHitOutOnSecond shows the first
        // stump hit then ends nothing.
        rm().Nolimits_outcounter = 0;
        noLimits();
        assertEquals("Runs 0", text("Runs"));
        bowl();
        assertNotNull(((GameScene) SceneManager.getInstance().getCurrentScene()).ball.getVertexBufferObjectManager());
        Launch.waitSeconds(0.35);
        swing();
        double wait = 0.75 + nextBall(3);
        // The window allows 0.2 s either side of 2.5 s, for example 0.75 + 1.7 = 2.45 passes.
        assertTrue("a new ball 2.5 s after Play, came after " + wait, wait > 2.3 && wait < 2.7);
        Launch.waitSeconds(0.4);
        swing();
        Launch.waitSeconds(1.5);
        look();
        int runs = number("Runs ");
        assertTrue(screen, runs > 0);
        // Every four and six must be covered by the runs: with 2 fours and 1 six, at least 8 + 6 =
        // 14 runs.
        assertTrue(screen, runs >= 4 * number("4's: ") + 6 * number("6's: "));

        // Cleared so the intent check below sees only what followed this out.
        clearNews();
        outWithoutSwinging("Last Score");
        // The expected texts contain a literal backslash followed by n at the line break.
        assertEquals("Last Score\\n" + runs, text("Last Score"));
        assertEquals("HighScore\\n" + runs, text("HighScore"));
        assertEquals(runs, prefs().getInt("score", 0));
        // Signed in, so the same runs must also reach the all-time public leaderboard.
        assertEquals(runs, leaderboardBest());
        assertTrue(news.toString(), news.toString().contains("intent com.google.android.gms.games.SHOW_LEADERBOARD"));

        Object innings = SceneManager.getInstance().getCurrentScene();
        tap(400, 300);
        // A new scene object, not a reset of the old one, holds the restarted innings.
        assertNotSame(innings, SceneManager.getInstance().getCurrentScene());
        assertEquals("Runs 0", text("Runs"));
        assertEquals("Overs:0.0", text("Overs"));
        bowl();
        Launch.waitSeconds(0.3);
        swing();
        outWithoutSwinging("Last Score");
        tap(400, 220);
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
        // Leaving for the menu sets the free chance back to unused.
        assertEquals(0, rm().Nolimits_outcounter);
    }

    @Test
    public void pauseMenuAndQuitPrompt() {
        menu();
        noLimits();
        bowl();
        tap(720, 420);
        // The tap opened the pause menu, which shows the about-us sprite.
        assertTrue(screen, shows("sprite " + rm().aboutusregion));
        tap(120, 400);
        assertTrue(screen, text("Developed by") != null);
        tap(685, 415);
        assertTrue(screen, text("Developed by") == null && shows("sprite " + rm().aboutusregion));
        tap(685, 415);
        int balls = balls();
        Launch.waitSeconds(2.6);
        look();
        assertFalse(screen, screen.contains("sprite " + rm().aboutusregion));
        // Closing the pause menu must let balls keep coming within 2.6 s.
        assertTrue("play goes on after Close", balls() > balls);

        back();
        assertTrue(screen, text("Do you want to quit game?") != null);
        tap(550, 150);
        balls = balls();
        Launch.waitSeconds(2.6);
        look();
        assertTrue("play goes on after Cancel", text("Do you want") == null && balls() > balls);

        Object innings = SceneManager.getInstance().getCurrentScene();
        tap(720, 420);
        tap(400, 350);
        // This pause-menu choice restarts the innings with a new scene.
        assertNotSame(innings, SceneManager.getInstance().getCurrentScene());
        assertEquals("Overs:0.0", text("Overs"));

        bowl();
        // Marks the free chance as used, so the check after quitting shows it reset to 0.
        rm().Nolimits_outcounter = 1;
        back();
        tap(250, 150);
        // With no interstitial loaded, OK leaves for the main menu, and the free chance is back.
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
        assertEquals(0, rm().Nolimits_outcounter);

        noLimits();
        bowl();
        tap(720, 420);
        tap(400, 250);
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());

        noLimits();
        bowl();
        tap(720, 420);
        tap(400, 150);
        // This pause-menu choice ends the activity itself.
        assertTrue(Launch.activity.isFinishing());
    }

    @Test
    public void oversAndRunRateAfterEachBall() {
        menu();
        noLimits();
        assertEquals("Overs:0.0", text("Overs"));
        bowl();
        assertEquals("Overs:0.1", text("Overs"));
        assertEquals("R.R: 0.00", text("R.R"));
        for (int ball = 2; ball <= 8; ball++) {
            nextBall(3);
            // Integer division and remainder give overs and balls: ball 8 is "Overs:1.2".
            assertEquals("Overs:" + ball / 6 + "." + ball % 6, text("Overs"));
            // The run rate is runs per six balls: 5 runs after 8 balls gives 6 * 5 / 8 = "R.R:
            // 3.75".
            assertEquals(String.format("R.R: %.2f", 6f * number("Runs ") / ball), text("R.R"));
        }
    }

    @Test
    public void freeChanceOnFirstStumpHitOutOnSecond() {
        menu();
        rm().Nolimits_outcounter = 0;
        noLimits();
        bowl();
        Launch.waitSeconds(0.4);
        swing();
        waitFor("You earned a wicket", 5);
        assertTrue(screen, text("Last Score") == null);
        int balls = balls();
        bowl();
        // Play after the free chance continues the same innings, so the ball count rises by
        // exactly one.
        assertEquals("Play goes on with the same innings", balls + 1, balls());
        waitFor("Last Score", 5);

        // Back to the menu gives the next innings its free chance again; limited overs too.
        tap(400, 220);
        limitedOvers(300);
        bowl();
        Launch.waitSeconds(0.4);
        swing();
        waitFor("You earned a wicket", 5);
        assertTrue(screen, text("Ohh you lost") == null);
        bowl();
        waitFor("Ohh you lost your Wicket", 5);
    }

    @Test
    public void bestScoreKeptWhenNotBeaten() {
        menu();
        rm().gameHelper.signOut();
        rm().Nolimits_outcounter = 0;
        // Signed out above, so only the stored 5000 can count as the best.
        prefs().edit().putInt("score", 5000).commit();
        noLimits();
        bowlAndHit();
        outWithoutSwinging("Last Score");
        assertTrue(screen, number("Last Score") < 5000);
        assertEquals("HighScore\\n5000", text("HighScore"));
        assertEquals(5000, prefs().getInt("score", 0));
        // An unbeaten best must not show the new-high-score sprite.
        assertFalse(screen, screen.contains("sprite " + rm().mHighTextureRegion));
    }

    @Test
    public void noBallWhileStartScenePauseMenuOrQuitPromptShows() {
        menu();
        noLimits();
        // Cancel on the quit prompt before the first ball goes back to the start scene.
        back();
        tap(550, 150);
        Launch.waitSeconds(6);
        look();
        // Six seconds on the start scene must bowl nothing.
        assertEquals("Overs:0.0", text("Overs"));
        assertTrue(screen, screen.contains("sprite " + rm().mstartTextureRegion));

        bowl();
        tap(720, 420);
        String hud = text("Overs") + text("Runs");
        Launch.waitSeconds(6);
        look();
        // While the pause menu shows, the HUD must not change.
        assertEquals(hud, text("Overs") + text("Runs"));
        tap(685, 415);

        back();
        hud = text("Overs") + text("Runs");
        Launch.waitSeconds(6);
        look();
        // The open quit prompt must stop play as well.
        assertEquals(hud, text("Overs") + text("Runs"));
        tap(550, 150);
        nextBall(3);
    }
}
