/** Stand-in for Google Play Games services' achievements (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Keeps what each player unlocked, for the process. */
public class Achievements {
    /** player id -> unlocked achievement ids, in unlock order */
    private static final Map<String, Set<String>> UNLOCKED = new HashMap<String, Set<String>>();

    public void unlock(GoogleApiClient client, String achievementId) {
        unlocked(client.getAccount()).add(achievementId);
    }

    /**
     * The achievements screen: action "com.google.android.gms.games.SHOW_ACHIEVEMENTS", extra
     * "achievements" (ArrayList of String) with the current player's unlocked ids.
     */
    public Intent getAchievementsIntent(GoogleApiClient client) {
        Intent intent = new Intent("com.google.android.gms.games.SHOW_ACHIEVEMENTS");
        intent.putStringArrayListExtra("achievements", new ArrayList<String>(unlocked(client.getAccount())));
        return intent;
    }

    private static Set<String> unlocked(String player) {
        Set<String> ids = UNLOCKED.get(player);
        if (ids == null) {
            ids = new LinkedHashSet<String>();
            UNLOCKED.put(player, ids);
        }
        return ids;
    }
}
