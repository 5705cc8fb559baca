/*
 * Declares the platform services the game can ask for, reached through SydaNix.usefulhandler and
 * implemented on Android by AndroidLauncher: Play Games sign-in, achievements and leaderboards,
 * plus sharing, the remove-ads purchase, ads, billing disposal and a connectivity check.
 */
package com.SydaNix.game;

public interface usefulHandler {

    // Play Games Interfaces

    public void signIn();
    public void signOut();
    public boolean isSignedIn();
    public void unlockAchievement(String strAchievement);
    public void showAchievement();
    public void submitScore(String strLeaderBoard, int score);
    public void showScore(String strLeaderBoard);
    public void submitLevel(String strLeaderboard, int level);
    public void showLevel(String strLeaderboard);




    // Other Interfaces
    public void Share();
    public void GamePurchase();
    public void ShowBannerAd();
    public void ShowInterstitialAd();
    public void ShowRewardedAd();
    public void DISPOSE();
    public boolean isInternetAvailable();

}
