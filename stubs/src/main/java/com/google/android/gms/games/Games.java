/*
 * Stand-in for Play Games' achievements and leaderboards (the service is not served here). They
 * keep what the signed-in player unlocked and submitted in the player's GoogleApiClient, and the
 * intents they return name the board and carry what it holds.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.List;

public final class Games {

    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_ACHIEVEMENTS = "achievements";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";
    public static final String EXTRA_SCORES = "scores";

    public static final AchievementsApi Achievements = new AchievementsApi();
    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    private Games() {
    }

    public static final class AchievementsApi {
        /**
         * Kept only in the client object, unlike Play Games, which records the unlock on its
         * servers.
         */
        public void unlock(GoogleApiClient client, String achievementId) {
            client.achievements.add(achievementId);
        }

        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW_ACHIEVEMENTS)
                    .putExtra(EXTRA_ACHIEVEMENTS, client.achievements.toArray(new String[0]));
        }
    }

    public static final class LeaderboardsApi {
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            // Appends every score, unlike Play Games, which keeps only each player's best on a
            // board.
            client.leaderboard(leaderboardId).add(score);
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            List<Long> scores = client.leaderboard(leaderboardId);
            long[] held = new long[scores.size()];
            for (int i = 0; i < held.length; i++) {
                held[i] = scores.get(i);
            }
            return new Intent(ACTION_SHOW_LEADERBOARD)
                    .putExtra(EXTRA_LEADERBOARD_ID, leaderboardId)
                    .putExtra(EXTRA_SCORES, held);
        }
    }
}
