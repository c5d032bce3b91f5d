/** Stand-in for Google Play Games services' events (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.event;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Supplier;

/**
 * Keeps counts per player and event id, for the process. The game's events are its string
 * resources named event_*: the value is the event id, and the name is the one the Play console
 * gives the event, rebuilt from the resource name ("event_games_played" is "Games Played").
 */
public class Events {
    public interface LoadEventsResult extends Result {
        EventBuffer getEvents();
    }

    /** player id -> (event id -> count) */
    private static final Map<String, Map<String, Long>> COUNTS = new HashMap<String, Map<String, Long>>();

    /**
     * Adds to an in-memory count at once; Play Games services keeps event counts on its servers,
     * so they outlast the process.
     */
    public void increment(GoogleApiClient client, String eventId, int numIncrements) {
        String player = client.getAccount();
        Map<String, Long> counts = COUNTS.get(player);
        if (counts == null) {
            counts = new HashMap<String, Long>();
            COUNTS.put(player, counts);
        }
        Long count = counts.get(eventId);
        counts.put(eventId, (count == null ? 0L : count) + numIncrements);
    }

    /**
     * forceReload is ignored here, though in Play Games services true bypasses locally cached
     * data; the status is always STATUS_OK, and counts come only from this process's memory, so
     * they start at 0 each run.
     */
    public PendingResult<LoadEventsResult> load(final GoogleApiClient client, boolean forceReload) {
        return new PendingResult<LoadEventsResult>(client, new Supplier<LoadEventsResult>() {
            @Override
            public LoadEventsResult get() {
                Map<String, Long> counts = COUNTS.get(client.getAccount());
                List<Event> events = new ArrayList<Event>();
                for (Map.Entry<String, String> e : gameEvents(client.getContext()).entrySet()) {
                    Long count = counts == null ? null : counts.get(e.getValue());
                    events.add(new Event(eventName(e.getKey()), count == null ? 0L : count));
                }
                final EventBuffer buffer = new EventBuffer(events);
                return new LoadEventsResult() {
                    @Override
                    public Status getStatus() {
                        return new Status(GamesStatusCodes.STATUS_OK);
                    }

                    @Override
                    public EventBuffer getEvents() {
                        return buffer;
                    }
                };
            }
        });
    }

    /** The app's string resources named event_*, by resource name: resource name -> event id. */
    private static Map<String, String> gameEvents(Context context) {
        String rString = context.getPackageName() + ".R$string";
        Class<?> strings;
        try {
            strings = Class.forName(rString, true, Events.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no " + rString + " to find the game's events in", e);
        }
        Map<String, String> events = new TreeMap<String, String>();
        for (Field f : strings.getFields()) {
            if (f.getName().startsWith("event_") && Modifier.isStatic(f.getModifiers()) && f.getType() == int.class) {
                try {
                    events.put(f.getName(), context.getString(f.getInt(null)));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return events;
    }

    /** "event_games_played" -> "Games Played". */
    private static String eventName(String resourceName) {
        StringBuilder name = new StringBuilder();
        for (String word : resourceName.substring("event_".length()).split("_")) {
            if (word.isEmpty()) {
                continue;
            }
            if (name.length() > 0) {
                name.append(' ');
            }
            name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        return name.toString();
    }
}
