/** Stand-in for Google Play Games services' turn-based multiplayer (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.multiplayer.turnbased;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Matches live in memory for the process, shared by every client, so two accounts in one run
 * play the same matches. The creator is participant "p_1" and has the first turn; invitees are
 * "p_2", "p_3"... at once. An auto-match slot stays open until another player takes it: a
 * match whose turn was passed to nobody while a slot is open waits, and a different player who
 * creates an auto-match match then joins it, becoming the next participant with the turn.
 */
public class TurnBasedMultiplayer {
    public interface InitiateMatchResult extends Result {
        TurnBasedMatch getMatch();
    }

    public interface UpdateMatchResult extends Result {
        TurnBasedMatch getMatch();
    }

    public interface LoadMatchResult extends Result {
        TurnBasedMatch getMatch();
    }

    /** The status code of a refused call (no such match, or not the caller's turn). */
    private static final int STATUS_REFUSED = 1;

    /** The accounts the select-opponents screen offers, besides the current one. */
    private static final String[] KNOWN_ACCOUNTS = {"player1", "player2"};

    private static final Map<String, MatchState> MATCHES = new LinkedHashMap<String, MatchState>();
    private static int matchCount;

    public PendingResult<InitiateMatchResult> createMatch(GoogleApiClient client, TurnBasedMatchConfig config) {
        String player = client.getAccount();
        MatchState match = null;
        if (config.invitedPlayerIds.isEmpty() && config.autoMatchSlots > 0) {
            match = waitingMatchFor(player);
        }
        if (match != null) {
            match.add(player);
            match.autoMatchSlots--;
            if (match.autoMatchSlots == 0) {
                match.status = TurnBasedMatch.MATCH_STATUS_ACTIVE;
            }
            match.pendingParticipantId = match.participantIdOf(player);
        } else {
            matchCount++;
            match = new MatchState("match_" + matchCount);
            match.add(player);
            for (String invited : config.invitedPlayerIds) {
                match.add(invited);
            }
            match.autoMatchSlots = config.autoMatchSlots;
            match.status = match.autoMatchSlots > 0 ? TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING
                    : TurnBasedMatch.MATCH_STATUS_ACTIVE;
            match.pendingParticipantId = "p_1";
            MATCHES.put(match.matchId, match);
        }
        return result(client, GamesStatusCodes.STATUS_OK, match.snapshot(player));
    }

    /** Stores the data and gives the turn to pendingParticipantId (null: to the auto-match slot). */
    public PendingResult<UpdateMatchResult> takeTurn(GoogleApiClient client, String matchId, byte[] matchData,
            String pendingParticipantId) {
        String player = client.getAccount();
        MatchState match = MATCHES.get(matchId);
        if (!isTurnOf(match, player)
                || (pendingParticipantId != null && !match.participantIds.contains(pendingParticipantId))) {
            return result(client, STATUS_REFUSED, match == null ? null : match.snapshot(player));
        }
        match.data = matchData == null ? null : matchData.clone();
        match.pendingParticipantId = pendingParticipantId;
        return result(client, GamesStatusCodes.STATUS_OK, match.snapshot(player));
    }

    /** Stores the data and marks the match complete. */
    public PendingResult<UpdateMatchResult> finishMatch(GoogleApiClient client, String matchId, byte[] matchData) {
        String player = client.getAccount();
        MatchState match = MATCHES.get(matchId);
        if (!isTurnOf(match, player)) {
            return result(client, STATUS_REFUSED, match == null ? null : match.snapshot(player));
        }
        match.data = matchData == null ? null : matchData.clone();
        match.status = TurnBasedMatch.MATCH_STATUS_COMPLETE;
        match.pendingParticipantId = null;
        return result(client, GamesStatusCodes.STATUS_OK, match.snapshot(player));
    }

    /** The match as the current player sees it when the result is delivered; refused when there is none. */
    public PendingResult<LoadMatchResult> loadMatch(final GoogleApiClient client, final String matchId) {
        client.getAccount();
        return new PendingResult<LoadMatchResult>(client, new Supplier<LoadMatchResult>() {
            @Override
            public LoadMatchResult get() {
                MatchState match = MATCHES.get(matchId);
                if (match == null) {
                    return new MatchResult(STATUS_REFUSED, null);
                }
                return new MatchResult(GamesStatusCodes.STATUS_OK, match.snapshot(client.getAccount()));
            }
        });
    }

    /**
     * The inbox screen: action "com.google.android.gms.games.SHOW_INBOX", extra "matches"
     * (ArrayList of String): the ids of the current player's matches that are his turn or complete.
     */
    public Intent getInboxIntent(GoogleApiClient client) {
        String player = client.getAccount();
        ArrayList<String> ids = new ArrayList<String>();
        for (MatchState match : MATCHES.values()) {
            String mine = match.participantIdOf(player);
            if (mine != null && (mine.equals(match.pendingParticipantId)
                    || match.status == TurnBasedMatch.MATCH_STATUS_COMPLETE)) {
                ids.add(match.matchId);
            }
        }
        Intent intent = new Intent("com.google.android.gms.games.SHOW_INBOX");
        intent.putStringArrayListExtra("matches", ids);
        return intent;
    }

    /**
     * The select-opponents screen: action "com.google.android.gms.games.SELECT_OPPONENTS", extra
     * "players" (ArrayList of String): the other known accounts' player ids.
     */
    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers,
            boolean allowAutomatch) {
        String player = client.getAccount();
        ArrayList<String> others = new ArrayList<String>();
        for (String account : KNOWN_ACCOUNTS) {
            if (!account.equals(player)) {
                others.add(account);
            }
        }
        Intent intent = new Intent("com.google.android.gms.games.SELECT_OPPONENTS");
        intent.putStringArrayListExtra("players", others);
        return intent;
    }

    /** The first match that waits for auto-match and that the player is not already in. */
    private static MatchState waitingMatchFor(String player) {
        for (MatchState match : MATCHES.values()) {
            if (match.status == TurnBasedMatch.MATCH_STATUS_AUTO_MATCHING && match.autoMatchSlots > 0
                    && match.pendingParticipantId == null && match.participantIdOf(player) == null) {
                return match;
            }
        }
        return null;
    }

    private static boolean isTurnOf(MatchState match, String player) {
        return match != null && match.status != TurnBasedMatch.MATCH_STATUS_COMPLETE
                && match.pendingParticipantId != null
                && match.pendingParticipantId.equals(match.participantIdOf(player));
    }

    private static <R extends Result> PendingResult<R> result(GoogleApiClient client, int statusCode,
            TurnBasedMatch match) {
        final MatchResult result = new MatchResult(statusCode, match);
        return new PendingResult<R>(client, new Supplier<R>() {
            @SuppressWarnings("unchecked")
            @Override
            public R get() {
                return (R) result;
            }
        });
    }

    private static final class MatchResult implements InitiateMatchResult, UpdateMatchResult, LoadMatchResult {
        private final Status status;
        private final TurnBasedMatch match;

        MatchResult(int statusCode, TurnBasedMatch match) {
            this.status = new Status(statusCode);
            this.match = match;
        }

        @Override
        public Status getStatus() {
            return status;
        }

        @Override
        public TurnBasedMatch getMatch() {
            return match;
        }
    }

    /** A match as the service keeps it. */
    private static final class MatchState {
        final String matchId;
        byte[] data;
        int status;
        final ArrayList<String> participantIds = new ArrayList<String>();
        final ArrayList<String> playerIds = new ArrayList<String>();
        int autoMatchSlots;
        String pendingParticipantId;

        MatchState(String matchId) {
            this.matchId = matchId;
        }

        void add(String playerId) {
            participantIds.add("p_" + (participantIds.size() + 1));
            playerIds.add(playerId);
        }

        String participantIdOf(String playerId) {
            int i = playerIds.indexOf(playerId);
            return i < 0 ? null : participantIds.get(i);
        }

        TurnBasedMatch snapshot(String viewerPlayerId) {
            return new TurnBasedMatch(matchId, data, status, participantIds, playerIds, autoMatchSlots,
                    pendingParticipantId, viewerPlayerId);
        }
    }
}
