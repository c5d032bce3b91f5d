package com.renvatia.game;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.MotionEvent;

import com.renvatia.game.manager.ResourcesManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a player does and sees, over the launcher: taps and waits in scene coordinates, and the
 * texts of the screen. Toasts and started intents seen since the last clearNews() collect in news.
 */
final class Player {

    static final StringBuilder news = new StringBuilder();
    static String screen = "";

    private static final Pattern LAST_INT = Pattern.compile("(-?\\d+)\\D*$");

    private Player() {
    }

    static ResourcesManager rm() {
        return ResourcesManager.getInstance();
    }

    /** Starts the game and waits for the main menu. */
    static void menu() {
        Launch.start();
        clearNews();
        Launch.waitSeconds(2.5);
        look();
    }

    static String look() {
        screen = Launch.screen();
        for (String line : screen.split("\n")) {
            if (line.startsWith("toast ") || line.startsWith("intent ")) {
                news.append(line).append('\n');
            }
        }
        return screen;
    }

    static void clearNews() {
        look();
        news.setLength(0);
    }

    static boolean shows(String part) {
        return look().contains(part);
    }

    static void tap(float x, float y) {
        Launch.tap(x, y);
        Launch.waitSeconds(0.1);
        look();
    }

    static void back() {
        Launch.back();
        Launch.waitSeconds(0.1);
        look();
    }

    /** Signs in as the stand-in's account (through the main menu's sign-in button). */
    static void signIn(String account) {
        rm().gameHelper.signOut();
        Launch.account(account);
        tap(700, 50);
        assertTrue(rm().gameHelper.isSignedIn());
    }

    /** From the main menu: Play, then No limits. */
    static void noLimits() {
        tap(400, 300);
        Launch.waitSeconds(1);
        tap(400, 250);
        Launch.waitSeconds(0.5);
        look();
    }

    /** From the main menu: Play, Limited overs, then the item at y (300: 5, 250: 10, 200: 20 overs). */
    static void limitedOvers(float y) {
        tap(400, 300);
        Launch.waitSeconds(1);
        tap(400, 200);
        Launch.waitSeconds(1);
        tap(400, y);
        Launch.waitSeconds(0.5);
        look();
    }

    /** Play on the start scene: bowls a ball. */
    static void bowl() {
        tap(625, 100);
    }

    /** Holds the Hit button for 0.3 s. */
    static void swing() {
        Launch.touch(MotionEvent.ACTION_DOWN, 625, 100);
        Launch.waitSeconds(0.3);
        Launch.touch(MotionEvent.ACTION_UP, 625, 100);
        look();
    }

    /** Bowls with Play and strikes the ball. */
    static void bowlAndHit() {
        bowl();
        Launch.waitSeconds(0.45);
        swing();
    }

    /** Waits for the timer's next ball and strikes it. */
    static void hitNextBall() {
        nextBall(3);
        Launch.waitSeconds(0.45);
        swing();
    }

    /** Waits until the overs text moves on; returns the seconds waited. */
    static double nextBall(double seconds) {
        int balls = balls();
        for (double t = 0.05; t <= seconds; t += 0.05) {
            Launch.waitSeconds(0.05);
            look();
            if (balls() != balls) {
                return t;
            }
        }
        fail("no ball bowled in " + seconds + " s:\n" + screen);
        return 0;
    }

    /** Waits until the screen shows part; fails after the given seconds. */
    static void waitFor(String part, double seconds) {
        for (double t = 0; t <= seconds; t += 0.1) {
            if (shows(part)) {
                return;
            }
            Launch.waitSeconds(0.1);
        }
        fail("no \"" + part + "\" in " + seconds + " s:\n" + screen);
    }

    /** Plays on without swinging until the innings ends (Play again after a forgiven wicket). */
    static void outWithoutSwinging(String gameOverText) {
        for (int i = 0; i < 60 && !shows(gameOverText); i++) {
            if (shows("You earned a wicket")) {
                bowl();
            }
            Launch.waitSeconds(0.5);
        }
        waitFor(gameOverText, 0);
    }

    /** The first visible text that starts with prefix (newlines as \n), or null. */
    static String text(String prefix) {
        String start = "text \"" + prefix;
        for (String line : screen.split("\n")) {
            String trimmed = line.trim();
            if (trimmed.startsWith(start)) {
                return trimmed.substring(6, trimmed.lastIndexOf("\" @"));
            }
        }
        return null;
    }

    /** The last whole number in the text that starts with prefix. */
    static int number(String prefix) {
        String text = text(prefix);
        if (text == null) {
            fail("no text " + prefix + " on\n" + screen);
        }
        Matcher m = LAST_INT.matcher(text);
        if (!m.find()) {
            fail("no number in " + text);
        }
        return Integer.parseInt(m.group(1));
    }

    /** Balls bowled, from the HUD's overs text ("Overs:1.2", "Overs(5): 1.2"). */
    static int balls() {
        String overs = text("Overs");
        Matcher m = Pattern.compile("(\\d+)\\.(\\d)$").matcher(overs);
        if (!m.find()) {
            fail("bad overs text " + overs);
        }
        return Integer.parseInt(m.group(1)) * 6 + Integer.parseInt(m.group(2));
    }
}
