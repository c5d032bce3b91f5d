/*
 * Plays turn-based matches between two accounts through the multiplayer menu and the Play Games
 * screens, switching the signed-in account with Launch.account between turns. Picker and inbox
 * screens are answered with Launch.answer. Results are read from screen texts and from news, the
 * toast and intent lines gathered since clearNews(). A match id saved by the first player lets the
 * second reopen that match from the inbox. Event counts read before and after a chase check what
 * the result adds to games played, won and lost.
 */
package com.renvatia.game;

import static com.renvatia.game.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.EventBuffer;
import com.google.android.gms.games.event.Events;
import com.renvatia.game.manager.SceneManager;
import com.renvatia.game.scene.MultiplayerScene;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The multiplayer menu and a turn-based match played by both accounts. */
@RunWith(RobolectricTestRunner.class)
public class MultiplayerTest {

    /** From the main menu: Play, then Multiplayer. */
    private static void multiplayerMenu() {
        tap(400, 300);
        Launch.waitSeconds(1);
        tap(400, 300);
        Launch.waitSeconds(1.2);
        look();
    }

    /** Invites, then the given match in the inbox. */
    private static void openFromInbox(String matchId) {
        clearNews();
        tap(400, 300);
        // Keeps what follows "matches=[" (9 characters) in the inbox intent line.
        String inbox = news.substring(news.indexOf("matches=[") + 9);
        // Answers with the match's position in the comma-separated id list, e.g. "matches=[m1,
        // m2]" and "m2" answer "1".
        Launch.answer("" + Arrays.asList(inbox.substring(0, inbox.indexOf(']')).split(", ")).indexOf(matchId));
        look();
    }

    /**
     * Collects the Play Games event values keyed by event name, e.g. "Games Played".
     */
    private static Map<String, Long> events() {
        final Map<String, Long> counts = new HashMap<String, Long>();
        // The callback fills the map; the short wait below gives it time to run before the map is
        // returned.
        Games.Events.load(Launch.activity.mGoogleApiClient, true).setResultCallback(new ResultCallback<Events.LoadEventsResult>() {
            @Override
            public void onResult(Events.LoadEventsResult result) {
                EventBuffer events = result.getEvents();
                for (int i = 0; i < events.getCount(); i++) {
                    counts.put(events.get(i).getName(), events.get(i).getValue());
                }
                // Releases the event buffer once its values are copied into the map.
                events.close();
            }
        });
        Launch.waitSeconds(0.05);
        return counts;
    }

    /** Swings at every ball (Play again after a forgiven wicket) until the innings ends. */
    private static void batUntil(String gameOverText) {
        bowlAndHit();
        // The last ball count seen, so a change marks a newly bowled ball.
        int balls = balls();
        // Polls every 0.05 s for up to 90 s until the game-over text appears.
        for (double t = 0; t < 90 && text(gameOverText) == null; t += 0.05) {
            // A forgiven wicket waits for Play again, so the next ball is bowled and struck
            // straight away.
            if (text("You earned a wicket") != null) {
                bowlAndHit();
            } else if (balls() != balls) {
                // Same 0.45 s between the ball starting and the swing as in bowlAndHit.
                Launch.waitSeconds(0.45);
                swing();
            }
            balls = balls();
            Launch.waitSeconds(0.05);
            look();
        }
        // If the innings never ended, the assertion message is the last screen seen.
        assertTrue(screen, text(gameOverText) != null);
    }

    /** Each ball is missed with an early swing and hits the stumps: out on the second, the first forgiven. */
    private static void outMissingTwice(String gameOverText) {
        // The first ball should bring the forgiven-wicket message, the second the game-over text.
        for (String shown : new String[] {"You earned a wicket", gameOverText}) {
            bowl();
            // Swinging only 0.3 s after the ball is bowled misses it, so it hits the stumps.
            Launch.waitSeconds(0.3);
            swing();
            waitFor(shown, 5);
        }
    }

    @Test
    public void menuScreensBackAndQuickMatch() {
        menu();
        signIn("player1");
        multiplayerMenu();
        assertTrue(screen, text("MULTIPLAYER MENU") != null);
        clearNews();
        tap(400, 200);
        // The opponent picker offers the other account as the only player.
        assertTrue(news.toString(), news.toString().contains("intent com.google.android.gms.games.SELECT_OPPONENTS")
                && news.toString().contains("players=[player2]"));
        // Cancelling the picker stays on the multiplayer menu, and so does cancelling the inbox
        // below.
        Launch.answer("cancel");
        tap(400, 300);
        assertTrue(news.toString(), news.toString().contains("intent com.google.android.gms.games.SHOW_INBOX"));
        Launch.answer("cancel");
        assertEquals(SceneManager.SceneType.SCENE_MULTIPLAYERMENU, SceneManager.getInstance().getCurrentSceneType());
        back();
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());

        multiplayerMenu();
        // The y=250 item starts a match at once, in the game scene with the batter going first.
        tap(400, 250);
        assertEquals(SceneManager.SceneType.SCENE_GAME, SceneManager.getInstance().getCurrentSceneType());
        // text() reports a newline as the two characters backslash and n, hence the escaped "\\n".
        assertTrue(screen, text("You are batting first\\n Set Target") != null);
    }

    @Test
    public void turnBasedMatchBothInnings() {
        menu();
        // With the counter at 0, the first wicket is forgiven and the second ends the innings, as
        // the play below relies on.
        rm().Nolimits_outcounter = 0;
        signIn("player1");
        String name1 = Games.Players.getCurrentPlayer(Launch.activity.mGoogleApiClient).getDisplayName();
        multiplayerMenu();
        tap(400, 200);
        // Picks the first player offered, which starts the match.
        Launch.answer("0");
        look();
        assertTrue(screen, text("You are batting first") != null);

        // The first player bats: runs, then out twice; the score goes to the opponent as the target.
        bowlAndHit();
        // The ball's graphics are in place once the first ball is bowled.
        assertNotNull(((MultiplayerScene) SceneManager.getInstance().getCurrentScene()).ball.getVertexBufferObjectManager());
        // Strikes up to five more balls until runs appear, so the target sent is above zero.
        for (int i = 0; i < 5 && number("Runs ") == 0; i++) {
            hitNextBall();
            Launch.waitSeconds(1.5);
            look();
        }
        clearNews();
        // Without swinging, each ball is a wicket, so the innings ends on the second.
        outWithoutSwinging("You're out, target sent to your opponent");
        assertTrue(news.toString(), news.toString().contains("toast you're out, target sent to your opponent"));
        int target = number("Runs ");
        assertTrue(target > 0);
        // Saved so the other account can open this same match from its inbox.
        String matchId = Launch.activity.mMatch.getMatchId();
        tap(400, 300);
        assertEquals(SceneManager.SceneType.SCENE_MULTIPLAYERMENU, SceneManager.getInstance().getCurrentSceneType());

        // The second player opens the match from the inbox and chases the target.
        Launch.account("player2");
        String name2 = Games.Players.getCurrentPlayer(Launch.activity.mGoogleApiClient).getDisplayName();
        Map<String, Long> before = events();
        Launch.waitSeconds(1.2);
        openFromInbox(matchId);
        // The first innings' runs become the chaser's target, shown with the opponent's display
        // name.
        assertEquals("your target is " + target + " runs in 5 overs\\nOpponent:" + name1, text("your target is"));
        assertEquals("Tgt: " + target, text("Tgt: "));
        clearNews();
        batUntil("You won by");
        // The margin is runs minus target, e.g. 14 runs against 10 shows "You won by 4 runs
        // Buddy".
        assertEquals("You won by " + (number("Runs ") - target) + " runs Buddy", text("You won by"));
        assertTrue(news.toString(), news.toString().contains("toast Hurray you won."));
        Map<String, Long> after = events();
        // A win adds one to games played and games won and leaves games lost as it was.
        assertEquals(before.get("Games Played") + 1, (long) after.get("Games Played"));
        assertEquals(before.get("Games Won") + 1, (long) after.get("Games Won"));
        assertEquals(before.get("Games Lost"), after.get("Games Lost"));
        assertTrue(Games.Achievements.getAchievementsIntent(Launch.activity.mGoogleApiClient).getStringArrayListExtra("achievements")
                .contains(Launch.activity.getString(R.string.achievement_1st_multiplayer_victory)));

        // The match is over: the first player's inbox shows its result.
        tap(400, 300);
        Launch.account("player1");
        Launch.waitSeconds(1.2);
        openFromInbox(matchId);
        // Opening the finished match reports the winner by display name.
        assertTrue(news.toString(), news.toString().contains("toast Match won by " + name2));
    }

    @Test
    public void noRunsStillSendsATargetOfOneAndMakingItTies() {
        menu();
        rm().Nolimits_outcounter = 0;
        signIn("player1");
        multiplayerMenu();
        tap(400, 200);
        Launch.answer("0");
        look();
        outMissingTwice("You're out, target sent to your opponent");
        // No runs were scored, yet the HUD and the turn data carry a target of one.
        assertEquals("Runs 1", text("Runs"));
        assertEquals(1, myturn.unpersist(Launch.activity.mMatch.getData()).multiplayer1score);

        // The chaser who scores just the target is neither winner nor loser.
        String matchId = Launch.activity.mMatch.getMatchId();
        tap(400, 300);
        Launch.account("player2");
        Map<String, Long> before = events();
        Launch.waitSeconds(1.2);
        openFromInbox(matchId);
        // Gives the chaser exactly one run by calling the scene's private addToScore, so runs
        // equal the target.
        ReflectionHelpers.callInstanceMethod(SceneManager.getInstance().getCurrentScene(), "addToScore", ClassParameter.from(int.class, 1));
        clearNews();
        outMissingTwice("Match tied");
        assertTrue(news.toString(), news.toString().contains("toast Match tied."));
        Map<String, Long> after = events();
        // A tie counts as played only: won and lost stay as they were.
        assertEquals(before.get("Games Played") + 1, (long) after.get("Games Played"));
        assertEquals(before.get("Games Won"), after.get("Games Won"));
        assertEquals(before.get("Games Lost"), after.get("Games Lost"));
        // The tie is written into the match's turn data as its Result.
        assertEquals("Match tied", myturn.unpersist(Launch.activity.mMatch.getData()).Result);
    }

    @Test
    public void aResultThatCannotBeSentIsReported() {
        menu();
        // At 1, the first wicket ends the innings with no forgiven ball.
        rm().Nolimits_outcounter = 1;
        signIn("player1");
        multiplayerMenu();
        tap(400, 200);
        Launch.answer("0");
        look();
        // With the client disconnected, the finished innings cannot be sent.
        Launch.activity.mGoogleApiClient.disconnect();
        clearNews();
        bowl();
        Launch.waitSeconds(0.3);
        swing();
        // The completion window still appears, even though sending failed.
        waitFor("sprite " + rm().complete_window_region, 5);
        assertTrue(news.toString(), news.toString().contains("toast Result not sent, try again."));
        // No turn data was stored on the match.
        assertNull(Launch.activity.mMatch.getData());
    }

    @Test
    public void nextParticipantIdWithAndWithoutMatch() {
        menu();
        // Before any match there is none, and so no next participant.
        assertNull(Launch.activity.mMatch);
        assertNull(Launch.activity.getNextParticipantId());
        signIn("player1");
        multiplayerMenu();
        tap(400, 200);
        Launch.answer("0");
        // The next participant is always the other account: player2 for player1, and player1 again
        // after switching.
        assertEquals(Launch.activity.mMatch.getParticipantId("player2"), Launch.activity.getNextParticipantId());
        Launch.account("player2");
        assertEquals(Launch.activity.mMatch.getParticipantId("player1"), Launch.activity.getNextParticipantId());
    }
}
