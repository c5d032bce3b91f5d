/*
 * Plays limited-overs matches through Player's taps and screen reads, and checks the HUD's target,
 * required runs, required run rate and overs count against one another. One test lets a five-over
 * innings run out without swinging and compares the closing message with the target. The other
 * walks the three overs options, checks the opening figures for each, and checks how they change
 * after a few balls of the five-over match.
 */
package com.renvatia.game;

import static com.renvatia.game.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renvatia.game.manager.SceneManager;
import com.renvatia.game.scene.ChallengeScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Limited overs: the target, the required runs and rate, and the match summary. */
@RunWith(RobolectricTestRunner.class)
public class LimitedOversTest {

    @Test
    public void fiveOversRunOutIntoTheMatchSummary() {
        menu();
        // limitedOvers(300) picks the five-over item, so the innings ends after 30 balls.
        limitedOvers(300);
        int target = number("Tgt: ");
        bowl();
        assertNotNull(((ChallengeScene) SceneManager.getInstance().getCurrentScene()).ball.getVertexBufferObjectManager());
        assertEquals("Overs(5): 0.1", text("Overs"));
        // 30 balls are 5 overs of 6; the innings has 90 seconds to get there with no batting.
        waitFor("Balls used   :30", 90);
        int runs = number("Runs ");
        // The expected message depends on the score, e.g. target 60 and runs 45 give "You Lost by
        // 15 runs Buddy, Try again"; its first six characters ("You Lo" or "WOW..Y") are then the
        // prefix looked up.
        String result = runs >= target ? "WOW..You Won" : "You Lost by " + (target - runs) + " runs Buddy, Try again";
        assertEquals(result, text(result.substring(0, 6)));
        // Leaves the summary; the next line checks that this lands on the main menu.
        tap(400, 175);
        assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
    }

    @Test
    public void targetAndRequiredRunsAndRate() {
        menu();
        // Menu y positions of the overs items, matched index by index with the overs below: 300 is
        // 5, 250 is 10, 200 is 20.
        float[] items = {300, 250, 200};
        int[] overs = {5, 10, 20};
        for (int i = 0; i < 3; i++) {
            limitedOvers(items[i]);
            int target = number("Tgt: ");
            // The target is a whole multiple of the overs and 6 to 19 runs per over, e.g. 30 to 95
            // in steps of 5 for five overs.
            assertTrue(target + " for " + overs[i] + " overs",
                    target % overs[i] == 0 && target >= 6 * overs[i] && target <= 19 * overs[i]);
            assertEquals("Req: " + target, text("Req: "));
            // Before any ball the rate is 6 * target over 6 * overs balls, e.g. target 60 in 5
            // overs gives 360 / 30 = "Req R.R: 12.00".
            assertEquals(String.format("Req R.R: %.2f", 6f * target / (6 * overs[i])), text("Req R.R"));
            assertEquals("Overs: 0.0", text("Overs"));
            bowl();
            assertEquals("Overs(" + overs[i] + "): 0.1", text("Overs"));
            if (i == 0) {
                // After a few balls: required = target - runs, at 6 * required / balls left.
                while (balls() < 4) {
                    nextBall(3);
                }
                Launch.waitSeconds(0.6);
                look();
                int required = target - number("Runs ");
                assertEquals("Req: " + required, text("Req: "));
                // Balls left are 30 minus balls bowled, e.g. 50 required after 4 balls gives 300 /
                // 26 = "11.54".
                assertEquals(String.format("Req R.R: %.2f", 6f * required / (30 - balls())), text("Req R.R"));

                // OK on the quit prompt, with no interstitial loaded, leaves for the main menu.
                back();
                tap(250, 150);
                assertEquals(SceneManager.SceneType.SCENE_MENU, SceneManager.getInstance().getCurrentSceneType());
                // The quit prompt has already reached the main menu, so the two taps that leave a
                // running match are skipped.
                continue;
            }
            // These two taps leave the match for a new main menu, where the next limitedOvers call
            // begins.
            tap(720, 420);
            tap(400, 250);
        }
    }
}
