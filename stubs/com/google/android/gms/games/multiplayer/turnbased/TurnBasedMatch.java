/** Stand-in for Google Play Games services' TurnBasedMatch (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

/**
 * A match as one player saw it when it was loaded: a snapshot of the match, whose turn status is
 * relative to that player.
 */
public class TurnBasedMatch implements Parcelable {
    public static final int MATCH_STATUS_AUTO_MATCHING = 0;
    public static final int MATCH_STATUS_ACTIVE = 1;
    public static final int MATCH_STATUS_COMPLETE = 2;

    public static final int MATCH_TURN_STATUS_MY_TURN = 1;
    public static final int MATCH_TURN_STATUS_THEIR_TURN = 2;
    public static final int MATCH_TURN_STATUS_COMPLETE = 3;

    private final String matchId;
    private final byte[] data;
    private final int status;
    private final ArrayList<String> participantIds;
    /** The player id of each participant, in the order of participantIds. */
    private final ArrayList<String> playerIds;
    private final int availableAutoMatchSlots;
    private final String pendingParticipantId;
    /** The player who loaded this match. */
    private final String viewerPlayerId;

    TurnBasedMatch(String matchId, byte[] data, int status, ArrayList<String> participantIds,
            ArrayList<String> playerIds, int availableAutoMatchSlots, String pendingParticipantId,
            String viewerPlayerId) {
        this.matchId = matchId;
        this.data = data == null ? null : data.clone();
        this.status = status;
        this.participantIds = new ArrayList<String>(participantIds);
        this.playerIds = new ArrayList<String>(playerIds);
        this.availableAutoMatchSlots = availableAutoMatchSlots;
        this.pendingParticipantId = pendingParticipantId;
        this.viewerPlayerId = viewerPlayerId;
    }

    public String getMatchId() {
        return matchId;
    }

    public byte[] getData() {
        return data == null ? null : data.clone();
    }

    public int getStatus() {
        return status;
    }

    public int getTurnStatus() {
        if (status == MATCH_STATUS_COMPLETE) {
            return MATCH_TURN_STATUS_COMPLETE;
        }
        String mine = getParticipantId(viewerPlayerId);
        if (mine != null && mine.equals(pendingParticipantId)) {
            return MATCH_TURN_STATUS_MY_TURN;
        }
        return MATCH_TURN_STATUS_THEIR_TURN;
    }

    /** The participant with that id, or null when the match has none. */
    public Participant getParticipant(String participantId) {
        int i = participantIds.indexOf(participantId);
        return i < 0 ? null : new Participant(participantId, new Player(playerIds.get(i)));
    }

    public ArrayList<String> getParticipantIds() {
        return new ArrayList<String>(participantIds);
    }

    /** The participant id of that player in this match, or null when he is not in it. */
    public String getParticipantId(String playerId) {
        int i = playerIds.indexOf(playerId);
        return i < 0 ? null : participantIds.get(i);
    }

    public int getAvailableAutoMatchSlots() {
        return availableAutoMatchSlots;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(matchId);
        out.writeByteArray(data);
        out.writeInt(status);
        out.writeStringList(participantIds);
        out.writeStringList(playerIds);
        out.writeInt(availableAutoMatchSlots);
        out.writeString(pendingParticipantId);
        out.writeString(viewerPlayerId);
    }

    public static final Parcelable.Creator<TurnBasedMatch> CREATOR = new Parcelable.Creator<TurnBasedMatch>() {
        @Override
        public TurnBasedMatch createFromParcel(Parcel in) {
            return new TurnBasedMatch(in.readString(), in.createByteArray(), in.readInt(),
                    in.createStringArrayList(), in.createStringArrayList(), in.readInt(), in.readString(),
                    in.readString());
        }

        @Override
        public TurnBasedMatch[] newArray(int size) {
            return new TurnBasedMatch[size];
        }
    };
}
