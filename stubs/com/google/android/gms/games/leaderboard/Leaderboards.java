/** Stand-in for Google Play Games services' leaderboards (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** Keeps each player's best score per leaderboard id, for the process. */
public class Leaderboards {
    public interface LoadPlayerScoreResult extends Result {
        LeaderboardScore getScore();
    }

    /** player id -> (leaderboard id -> best score) */
    private static final Map<String, Map<String, Long>> BEST = new HashMap<String, Map<String, Long>>();

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        String player = client.getAccount();
        Map<String, Long> scores = BEST.get(player);
        if (scores == null) {
            scores = new HashMap<String, Long>();
            BEST.put(player, scores);
        }
        Long best = scores.get(leaderboardId);
        // Keeps only a higher score, as for a larger-is-better leaderboard; Play Games services
        // also has smaller-is-better leaderboards, which this stub does not model.
        if (best == null || score > best) {
            scores.put(leaderboardId, score);
        }
    }

    /**
     * span and leaderboardCollection are ignored, so the single best score comes back for every
     * time span and collection.
     */
    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(final GoogleApiClient client,
            final String leaderboardId, int span, int leaderboardCollection) {
        return new PendingResult<LoadPlayerScoreResult>(client, new Supplier<LoadPlayerScoreResult>() {
            @Override
            public LoadPlayerScoreResult get() {
                Long best = bestScore(client.getAccount(), leaderboardId);
                final LeaderboardScore score = best == null ? null : new LeaderboardScore(best);
                return new LoadPlayerScoreResult() {
                    @Override
                    public Status getStatus() {
                        return new Status(GamesStatusCodes.STATUS_OK);
                    }

                    @Override
                    public LeaderboardScore getScore() {
                        return score;
                    }
                };
            }
        });
    }

    /** The leaderboard screen: action "com.google.android.gms.games.SHOW_LEADERBOARD", extra "leaderboard_id". */
    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
        client.getAccount();
        Intent intent = new Intent("com.google.android.gms.games.SHOW_LEADERBOARD");
        intent.putExtra("leaderboard_id", leaderboardId);
        return intent;
    }

    /** As above. */
    public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId, int timeSpan, int collection) {
        return getLeaderboardIntent(client, leaderboardId);
    }

    private static Long bestScore(String player, String leaderboardId) {
        Map<String, Long> scores = BEST.get(player);
        return scores == null ? null : scores.get(leaderboardId);
    }
}
