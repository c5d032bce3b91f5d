/*
 * Robolectric runs GameActivity here, and static helpers let the tests and the launch test drive
 * it. The helpers turn scene coordinates into view touches, send the back key, answer the Play
 * Games screens the game opened, and switch accounts, idling the main looper after each step so
 * queued work runs. screen() prints the scene chain, the new toasts and the started intents, and
 * records the last screen opened for a result so that answer can reply to it. start() must run
 * first, since every helper reads activity.
 */
package com.renvatia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.example.games.basegameutils.GameHelper;
import com.renvatia.game.manager.ResourcesManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * The launcher: Robolectric, the host, builds GameActivity and plays the steps of a file
 * (-Dsteps=FILE, or - for standard input), one a line:
 * wait S | tap X Y | down X Y | up X Y | back | answer N | answer cancel | account NAME.
 * X and Y are scene coordinates (800 x 480, y up). "answer" answers the Play Games screen the
 * game opened last (select opponents: the N-th other player; inbox: the N-th match).
 * After each step it prints what the screen holds. The tests drive the game through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    public static GameActivity activity;
    /**
     * Set only by screen(), and answer uses and clears it, so screen() must run between the game
     * opening a screen and answering it.
     */
    private static ShadowActivity.IntentForResult lastScreen;
    /**
     * How many of the shown toasts have been printed already, so each toast is printed once.
     */
    private static int toastsSeen;

    public static GameActivity start() {
        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        lastScreen = null;
        toastsSeen = 0;
        return activity;
    }

    public static void waitSeconds(double seconds) {
        // Advances the paused main looper's clock and runs whatever falls due; the milliseconds
        // are truncated, so 0.35 gives 350 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public static void touch(int action, float x, float y) {
        // The first child of the content view is the engine's view.
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // Scales scene units to view pixels and flips y, since scene y points up and touch y
        // points down: on a 1600 x 960 view, scene point 400,300 becomes 800, 360.
        MotionEvent event = MotionEvent.obtain(now, now, action,
                x * view.getWidth() / 800f, (480 - y) * view.getHeight() / 480f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Runs the work the touch posted before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    public static void back() {
        // Calls onKeyDown directly, which passes the key to the current scene.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the Play Games screen the game opened last, as that screen would. */
    public static void answer(String choice) {
        ShadowActivity.IntentForResult screen = lastScreen;
        // Cleared so each opened screen is answered only once.
        lastScreen = null;
        if (choice.equals("cancel")) {
            shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_CANCELED, null);
        } else if (screen.intent.hasExtra("players")) {
            ArrayList<String> chosen = new ArrayList<String>();
            chosen.add(screen.intent.getStringArrayListExtra("players").get(Integer.parseInt(choice)));
            shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS, chosen));
        } else {
            // For the inbox, the N-th id in "matches" is loaded first, and the result is delivered
            // inside the callback under EXTRA_TURN_BASED_MATCH, as onActivityResult reads it.
            String matchId = screen.intent.getStringArrayListExtra("matches").get(Integer.parseInt(choice));
            Games.TurnBasedMultiplayer.loadMatch(activity.mGoogleApiClient, matchId).setResultCallback(new ResultCallback<TurnBasedMultiplayer.LoadMatchResult>() {
                @Override
                public void onResult(TurnBasedMultiplayer.LoadMatchResult result) {
                    Intent data = new Intent();
                    data.putExtra(Multiplayer.EXTRA_TURN_BASED_MATCH, result.getMatch());
                    shadowOf(activity).receiveResult(screen.intent, Activity.RESULT_OK, data);
                }
            });
        }
        // Idles so the result reaches onActivityResult and its match callbacks before the step
        // ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Switches the Play Games stand-in's account, signing in again when signed in. */
    public static void account(String name) {
        // Kept as a system property, so it lasts for the rest of the run; when signed out, nothing
        // else changes.
        System.setProperty("playgames.account", name);
        GameHelper gameHelper = ResourcesManager.getInstance().gameHelper;
        if (gameHelper.isSignedIn()) {
            gameHelper.signOut();
            gameHelper.beginUserInitiatedSignIn();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void step(String line) {
        // Leading spaces are trimmed; a step missing its numbers throws
        // ArrayIndexOutOfBoundsException, and a bad number throws NumberFormatException.
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "wait":
                waitSeconds(Double.parseDouble(words[1]));
                break;
            case "tap":
                tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "down":
                touch(MotionEvent.ACTION_DOWN, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "up":
                touch(MotionEvent.ACTION_UP, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
                break;
            case "back":
                back();
                break;
            case "answer":
                answer(words[1]);
                break;
            case "account":
                account(words[1]);
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + line);
        }
    }

    /** What the screen holds: the visible texts and sprites, then new toasts and intents. */
    public static String screen() {
        StringBuilder out = new StringBuilder();
        Scene scene = activity.getEngine().getScene();
        String indent = "";
        // Follows the child-scene chain, menus and prompts laid over the scene, indenting each
        // level two more spaces.
        while (scene != null) {
            out.append(indent).append("scene ").append(name(scene)).append('\n');
            entities(scene, indent + "  ", out);
            scene = scene.getChildScene();
            indent += "  ";
        }
        List<Toast> toasts = shadowOf(activity.getApplication()).getShownToasts();
        // Prints only the toasts shown since the last call.
        for (; toastsSeen < toasts.size(); toastsSeen++) {
            out.append("toast ").append((String) ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text")).append('\n');
        }
        ShadowActivity.IntentForResult forResult;
        // Drains every screen opened for a result and keeps only the last one for answer.
        while ((forResult = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            lastScreen = forResult;
        }
        List<String> intents = new ArrayList<String>();
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // The newest comes first: print them in the order they were started.
            intents.add(0, "intent " + describe(intent).replace("\n", "\\n") + "\n");
        }
        for (String line : intents) {
            out.append(line);
        }
        return out.toString();
    }

    /** The action, the data and the extras, an intent among them described the same way in braces. */
    private static String describe(Intent intent) {
        // An extra that holds an intent is printed as key={action ...}, nested to any depth.
        StringBuilder line = new StringBuilder().append(intent.getAction());
        if (intent.getData() != null) {
            line.append(' ').append(intent.getData());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                line.append(' ').append(key).append('=').append(value instanceof Intent ? "{" + describe((Intent) value) + "}" : value);
            }
        }
        return line.toString();
    }

    private static void entities(IEntity parent, String indent, StringBuilder out) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            IEntity child = parent.getChildByIndex(i);
            // An invisible entity is skipped together with all its children.
            if (!child.isVisible()) {
                continue;
            }
            if (child instanceof Text) {
                out.append(indent).append("text \"").append(((Text) child).getText().toString().replace("\n", "\\n")).append('"');
            } else if (child instanceof Sprite) {
                out.append(indent).append("sprite ").append(((Sprite) child).getTextureRegion());
            } else if (child instanceof ScaleMenuItemDecorator) {
                // A decorated menu item is shown by the texture region of the sprite it wraps.
                out.append(indent).append("item ").append(((Sprite) ((ScaleMenuItemDecorator) child).getMenuItem()).getTextureRegion());
            } else {
                out.append(indent).append(name(child));
            }
            // Positions are rounded to whole scene units, and then the children follow one level
            // deeper.
            out.append(" @").append(Math.round(child.getX())).append(',').append(Math.round(child.getY())).append('\n');
            entities(child, indent + "  ", out);
        }
    }

    private static String name(Object object) {
        Class<?> type = object.getClass();
        // An anonymous subclass is named by its first named superclass, so new Scene() {} prints
        // as Scene.
        while (type.isAnonymousClass()) {
            type = type.getSuperclass();
        }
        return type.getSimpleName();
    }

    @Test
    public void launch() throws Exception {
        // Without -Dsteps, or with "-", steps come from standard input.
        String steps = System.getProperty("steps", "-");
        BufferedReader reader = steps.equals("-")
                ? new BufferedReader(new InputStreamReader(System.in))
                : new BufferedReader(new FileReader(steps));
        start();
        System.out.print(screen());
        String line;
        while ((line = reader.readLine()) != null) {
            // Blank lines and lines starting with # are neither echoed nor run.
            if (line.trim().isEmpty() || line.startsWith("#")) {
                continue;
            }
            // Each step is echoed after "> " and followed by the screen it produced.
            System.out.println("> " + line.trim());
            step(line);
            System.out.print(screen());
        }
    }
}
