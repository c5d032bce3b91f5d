/*
 * Drives the game from a cold start through the main menu, using screen dump lines such as
 * "scene", "sprite <region> @x,y", "item" and "text", plus the toasts and intents gathered in
 * news. It covers the splash then the menu, the sound, music, share and rate buttons, the back key
 * in sub-menus, and the sign-in button and Play Games screens. It also checks what taps do while
 * signed out. Player stats come from Play Games event counts, and the team choice made from the
 * stats screen shows up in the next game.
 */
package com.renvatia.game;

import static com.renvatia.game.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.games.Games;
import com.renvatia.game.manager.SceneManager;

import java.util.regex.Pattern;

import org.andengine.opengl.texture.ITexture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The start, the main menu, sign-in and the Play Games screens, stats and team. */
@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    @Test
    public void splashThenMainMenuWithMusic() {
        Launch.start();
        // Right after start, a plain Scene shows a sprite at 400,240.
        assertTrue(look(), screen.startsWith("scene Scene\n  sprite ") && screen.contains(" @400,240\n"));
        Launch.waitSeconds(1.5);
        // At 1.5 s the plain Scene is still up; the main menu follows a second later.
        assertTrue(look(), screen.startsWith("scene Scene\n"));
        Launch.waitSeconds(1);
        look();
        assertTrue(screen, screen.startsWith("scene MainMenuScene\n") && text("Cricket Hit") != null);
        // The Play, Leaderboard and Achievements items sit at y 300, 250 and 200, the positions
        // the tests tap.
        assertTrue(screen, screen.contains("item " + rm().play_region + " @400,300"));
        assertTrue(screen, screen.contains("item " + rm().Leaderboard_region + " @400,250"));
        assertTrue(screen, screen.contains("item " + rm().Achievement_region + " @400,200"));
        assertTrue(rm().mMusic.isPlaying());
    }

    @Test
    public void soundMusicShareRateAndBackKey() {
        menu();
        // Sets the best score the share text reports.
        PreferenceManager.getDefaultSharedPreferences(Launch.activity).edit().putInt("score", 42).commit();
        clearNews();
        // This one button both mutes sound and opens the share screen.
        tap(75, 420);
        assertEquals(0f, rm().engine.getSoundManager().getMasterVolume(), 0f);
        // One share screen: the chooser, around the SEND intent with the best score.
        assertTrue(news.toString(), news.toString().startsWith("intent android.intent.action.CHOOSER ")
                && news.indexOf("intent ", 1) < 0
                && Pattern.compile("\\{android.intent.action.SEND .*My Best Score: 42\\D").matcher(news).find());
        // A second tap brings the sound volume back above zero.
        tap(75, 420);
        assertTrue(rm().engine.getSoundManager().getMasterVolume() > 0);

        // The music button toggles the music volume the same way.
        tap(725, 420);
        assertEquals(0f, rm().engine.getMusicManager().getMasterVolume(), 0f);
        tap(725, 420);
        assertTrue(rm().engine.getMusicManager().getMasterVolume() > 0);

        clearNews();
        // Rate opens the game's store page.
        tap(75, 50);
        assertTrue(news.toString(), news.toString().contains("intent android.intent.action.VIEW market://details?id=com.renvatia.game"));

        // The back key leaves each sub-menu for the one above it (never pressed on the main menu itself).
        tap(400, 300);
        assertTrue(screen, text("GAME MODES") != null);
        back();
        // Back from the game modes returns to the main menu with its Play item.
        assertTrue(screen, text("GAME MODES") == null && screen.contains("item " + rm().play_region));
        tap(400, 300);
        Launch.waitSeconds(1);
        // The y=200 game mode opens the overs choice.
        tap(400, 200);
        assertTrue(screen, text("Select Overs") != null);
        back();
        assertTrue(screen, text("GAME MODES") != null);
        back();
        // From the main menu, tap the stats button.
        tap(50, 250);
        assertTrue(screen, text("PLAYER STATS") != null);
        back();
        assertTrue(screen, text("PLAYER STATS") == null && screen.contains("item " + rm().play_region));
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
    }

    @Test
    public void signInOutAndPlayGamesScreens() {
        menu();
        rm().gameHelper.signOut();
        Launch.account("player1");
        Launch.waitSeconds(0.6);
        assertTrue(shows("sprite " + rm().gsigninregion + " @700,50"));
        clearNews();
        // The same button signs in here and signs out below, with a toast each way.
        tap(700, 50);
        assertTrue(rm().gameHelper.isSignedIn());
        assertTrue(news.toString(), news.toString().contains("toast Connecting..."));
        Launch.waitSeconds(0.6);
        assertTrue(shows("sprite " + rm().gsignoutregion + " @700,50"));

        tap(400, 250);
        // While signed in, Leaderboard opens the high-score board and Achievements opens the
        // achievements screen.
        assertTrue(news.toString(), news.toString().contains("intent com.google.android.gms.games.SHOW_LEADERBOARD")
                && news.toString().contains("leaderboard_id=" + Launch.activity.getString(R.string.leaderboard_highscore)));
        tap(400, 200);
        assertTrue(news.toString(), news.toString().contains("intent com.google.android.gms.games.SHOW_ACHIEVEMENTS"));

        clearNews();
        tap(700, 50);
        assertFalse(rm().gameHelper.isSignedIn());
        assertTrue(news.toString(), news.toString().contains("toast Signing Out..."));
        Launch.waitSeconds(0.6);
        assertTrue(shows("sprite " + rm().gsigninregion + " @700,50"));
    }

    @Test
    public void signedOutFallbacks() {
        menu();
        Launch.account("player1");
        rm().gameHelper.signOut();
        clearNews();
        // Signed out, Leaderboard signs in instead of opening the board, and Achievements does the
        // same.
        tap(400, 250);
        assertTrue(news.toString(), news.toString().contains("toast Connecting..."));
        assertTrue(rm().gameHelper.isSignedIn());

        rm().gameHelper.signOut();
        clearNews();
        tap(400, 200);
        assertTrue(news.toString(), news.toString().contains("toast Connecting..."));
        assertTrue(rm().gameHelper.isSignedIn());

        rm().gameHelper.signOut();
        tap(400, 300);
        Launch.waitSeconds(1);
        tap(400, 300);
        Launch.waitSeconds(1.2);
        assertTrue(look(), text("MULTIPLAYER MENU") != null);
        clearNews();
        // Taps y=300, 250 and 200 on the multiplayer menu.
        for (float y = 300; y >= 200; y -= 50) {
            tap(400, y);
        }
        // Each of the three taps gives exactly one "Sign In First" toast and starts no intent.
        assertEquals("toast Sign In First\ntoast Sign In First\ntoast Sign In First\n", news.toString());
        assertEquals(SceneManager.SceneType.SCENE_MULTIPLAYERMENU, SceneManager.getInstance().getCurrentSceneType());
        back();
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
    }

    @Test
    public void playerStatsFromEventsAndTeamChoice() {
        menu();
        rm().Selected_team = 0;
        // A separate account, so the event counts start from this test's increments.
        signIn("stats");
        Games.Events.increment(Launch.activity.mGoogleApiClient, Launch.activity.getString(R.string.event_games_played), 3);
        Games.Events.increment(Launch.activity.mGoogleApiClient, Launch.activity.getString(R.string.event_games_won), 2);
        Games.Events.increment(Launch.activity.mGoogleApiClient, Launch.activity.getString(R.string.event_games_lost), 1);
        Launch.waitSeconds(0.6);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(Launch.activity);
        // After the wait, the event counts are also in the default SharedPreferences under the
        // event names.
        assertEquals(3, prefs.getInt("Games Played", 0));
        assertEquals(2, prefs.getInt("Games Won", 0));
        assertEquals(1, prefs.getInt("Games Lost", 0));

        // A new main menu (back from an innings) shows the counts.
        noLimits();
        bowl();
        // These two taps leave the innings for a new main menu, whose stats must show the counts.
        tap(720, 420);
        tap(400, 250);
        tap(50, 250);
        // The stats text holds escaped newlines and real tab characters, e.g. "Played\t3".
        assertEquals("\\n\\n\\n\\nPlayed\t3\\nWon\t2\\nLost\t1", text("\\n\\n\\n\\nPlayed"));
        // Leaving the game must reload the menu's texture atlas, or its buttons would be missing.
        ITexture menuAtlas = ReflectionHelpers.getField(rm(), "mBitmapTextureAtlas");
        assertTrue("the menu's buttons are loaded again", menuAtlas.isLoadedToHardware());

        tap(400, 75);
        assertTrue(screen, text("SELECT TEAM") != null);
        // Choosing this team sets Selected_team to 2 and returns to the stats screen.
        tap(100, 300);
        assertEquals(2, rm().Selected_team);
        assertTrue(screen, text("PLAYER STATS") != null);
        // Leaves the stats so noLimits can start from the main menu.
        tap(600, 100);
        noLimits();
        // The chosen team's sprite appears at 173,150 in the next game.
        assertTrue(screen, screen.contains("sprite " + rm().Chennai_region + " @173,150"));
    }
}
