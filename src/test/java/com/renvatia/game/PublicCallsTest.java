/*
 * Checks two calls made in code rather than through taps: a Power bar built on the main menu
 * scene, and myturn's persist and unpersist round trip. The power bar is read back from the screen
 * dump as its sprite and percentage text. Turn data is compared as one joined string, which also
 * shows how missing keys and null input come back.
 */
package com.renvatia.game;

import static com.renvatia.game.Player.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvatia.game.extras.Power;
import com.renvatia.game.manager.SceneManager;
import com.renvatia.game.scene.MainMenuScene;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The public calls: the power bar on a scene, and the turn data's round trip. */
@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void powerBarOnTheMainMenu() {
        menu();
        Power power = new Power(400, 100, 0, 100, (MainMenuScene) SceneManager.getInstance().getCurrentScene());
        // The bar's sprite sits at the given 400,100 and starts at "0%".
        assertTrue(look(), screen.contains("sprite " + rm().hudPowerBarPush + " @400,100") && text("0%") != null);
        power.update(30);
        look();
        // After update(30) the bar shows "30%".
        assertEquals("30%", text("30"));
    }

    @Test
    public void turnDataRoundTripMissingKeysAndNull() {
        myturn turn = new myturn();
        turn.data = "Score12";
        turn.Result = "Match won by Player Two";
        turn.turnCounter = 2;
        turn.multiplayer1score = 11;
        turn.multiplayer2score = 12;
        myturn back = myturn.unpersist(turn.persist());
        // All five fields survive a persist and unpersist.
        assertEquals("Score12|Match won by Player Two|2|11|12",
                back.data + "|" + back.Result + "|" + back.turnCounter + "|" + back.multiplayer1score + "|" + back.multiplayer2score);

        // JSON holding only "score1" fills multiplayer1score; the other fields come back as empty
        // strings and zeros, since a null would print as "null".
        back = myturn.unpersist("{\"score1\":7}".getBytes(StandardCharsets.UTF_8));
        assertEquals("||0|7|0", back.data + "|" + back.Result + "|" + back.turnCounter + "|" + back.multiplayer1score + "|" + back.multiplayer2score);

        // Null data gives the same defaults as missing keys.
        back = myturn.unpersist(null);
        assertEquals("||0|0|0", back.data + "|" + back.Result + "|" + back.turnCounter + "|" + back.multiplayer1score + "|" + back.multiplayer2score);
    }
}
