/*
 * Stand-in for Play services' API client: here it is the local player's own game-services
 * record, what they unlocked and what they submitted to each leaderboard.
 */
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoogleApiClient {

    public final Set<String> achievements = new LinkedHashSet<>();
    public final Map<String, List<Long>> leaderboards = new HashMap<>();

    public List<Long> leaderboard(String leaderboardId) {
        List<Long> scores = leaderboards.get(leaderboardId);
        if (scores == null) {
            scores = new ArrayList<>();
            leaderboards.put(leaderboardId, scores);
        }
        return scores;
    }
}
