/** Stand-in for Google Play Games services' TurnBasedMatchConfig (stubs/: plain stand-in, in memory). */
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;

import java.util.ArrayList;

public class TurnBasedMatchConfig {
    final ArrayList<String> invitedPlayerIds;
    /** The auto-match slots asked for: the criteria's maximum, 0 without criteria. */
    final int autoMatchSlots;

    private TurnBasedMatchConfig(Builder builder) {
        this.invitedPlayerIds = new ArrayList<String>(builder.invitedPlayerIds);
        // Only the maximum is read from the criteria, so the minimum and exclusive bit mask that
        // Play Games services also uses are dropped.
        this.autoMatchSlots = builder.autoMatchCriteria == null ? 0
                : builder.autoMatchCriteria.getInt("max_automatch_players", 0);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final ArrayList<String> invitedPlayerIds = new ArrayList<String>();
        private Bundle autoMatchCriteria;

        private Builder() {
        }

        public Builder addInvitedPlayers(ArrayList<String> playerIds) {
            invitedPlayerIds.addAll(playerIds);
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle criteria) {
            this.autoMatchCriteria = criteria;
            return this;
        }

        public TurnBasedMatchConfig build() {
            return new TurnBasedMatchConfig(this);
        }
    }
}
