/*
 * Hosts the libGDX game inside an Android activity and serves as its usefulHandler, bridging game
 * calls to Google Play Games, in-app billing, AdMob ads and a share sheet. onCreate installs the
 * purchase manager, builds the Play Games helper, initializes ads, lays the game view in a
 * RelativeLayout with a banner at the bottom, and calls gameHelper.setup last. Ad requests from
 * the game pass through three Handlers so the ad work runs on the activity's thread. Ad and
 * purchase outcomes flow back by writing static state on SydaNix and MenuState that game code can
 * read. Lifecycle callbacks forward to the helper and the banner view.
 */
package com.SydaNix.game;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import com.SydaNix.game.states.MenuState;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.Offer;
import com.badlogic.gdx.pay.OfferType;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;
import com.badlogic.gdx.pay.Transaction;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class AndroidLauncher extends AndroidApplication implements usefulHandler {

    private GameHelper gameHelper;
    public PurchaseManager purchaseManager;
    private InterstitialAd mInterstitialAd;
    private AdView adViewBanner;
    private RewardedVideoAd mRewardedAd;

    /**
     * The three message codes share the value 1; each Handler checks only its own constant, so the
     * separate handlers, not the codes, keep the requests apart.
     */
    private final int SHOW_BANNER_AD = 1;
    private final int SHOW_INTERSTITIAL_AD = 1;
    private final int SHOW_REWARDED_AD = 1;

    /**
     * Chooses, in every ad setup below, between the test app and unit IDs and the production ones;
     * false takes the production branch.
     */
    private boolean isTestAd = false;

    // INHERITED METHODS

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cleared before any ad setup, so ShowBannerAd, ShowInterstitialAd and ShowRewardedAd
        // return without posting messages and a loaded banner is kept invisible; ads are still
        // initialized and the banner is still requested.
        MenuState.ENABLE_ADS = false;   //Ads disabled

        //In app purchases included
        purchaseManager = new PurchaseManagerGoogleBilling(this);

        PurchaseManagerConfig pmc = new PurchaseManagerConfig();

        pmc.addStoreParam(PurchaseManagerConfig.STORE_NAME_ANDROID_GOOGLE, "YOUR_GOOGLE_PLAY_LICENSE_KEY");
        // ENTITLEMENT marks a one-time, non-consumable product; its identifier is the same SKU
        // that GamePurchase buys and handlePurchase checks.
        pmc.addOffer(new Offer().setType(OfferType.ENTITLEMENT).setIdentifier(SydaNix.SKU_UNLOCK_REMOVEADS));




        // Every callback except handlePurchase is empty, so install results, restored
        // transactions, errors and cancellations never reach the game.
        purchaseManager.install(new PurchaseObserver() {
            @Override
            public void handleInstall() {
            }

            @Override
            public void handleInstallError(Throwable e) {
            }

            @Override
            public void handleRestore(Transaction[] transactions) {
            }

            @Override
            public void handleRestoreError(Throwable e) {
            }

            @Override
            public void handlePurchase(final Transaction transaction) {
                // Billing callbacks arrive outside the render thread; posting to Gdx.app moves the
                // check onto the game loop, where MenuState's static state is read and changed.
                Gdx.app.postRunnable(new Runnable() {
                    @Override
                    public void run() {
                        // Acts only on a completed purchase of the remove-ads SKU, and skips it
                        // when MenuState already reports IsPurchased, so a repeated delivery does
                        // not unlock twice.
                        if (transaction.isPurchased() && transaction.getIdentifier().equals(SydaNix.SKU_UNLOCK_REMOVEADS) && !MenuState.IsPurchased){
                            MenuState.OnGamePurchased();
                        }
                    }
                });
            }

            @Override
            public void handlePurchaseError(Throwable e) {

            }

            @Override
            public void handlePurchaseCanceled() {
            }
        }, pmc, true);

        // Play games Google
        gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
        gameHelper.enableDebugLog(true);

        // Both callbacks are empty, so the game learns the sign-in outcome only by asking
        // isSignedIn.
        GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
            @Override
            public void onSignInFailed() {
            }

            @Override
            public void onSignInSucceeded() {
            }
        };




        //Ad initializations

        if(isTestAd){
            // The isTestAd branch picks the app ID MobileAds starts with; the banner, interstitial
            // and rewarded units below follow the same flag.
            MobileAds.initialize(this, "ca-app-pub-3940256099942544~3347511713");
        }else{
            MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        }



        RelativeLayout layout = new RelativeLayout(this);
        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        // The game receives this activity as its usefulHandler, which is how game code reaches
        // every platform method below.
        View gameView = initializeForView(new SydaNix(this), config);
        layout.addView(gameView);


        adViewBanner  = new AdView(this);
        adViewBanner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // When a banner arrives it is shown only if ads are enabled; otherwise it stays
                // INVISIBLE, which still reserves its layout space, unlike GONE.
                adViewBanner.setVisibility(View.GONE);
                if (MenuState.ENABLE_ADS){
                    adViewBanner.setVisibility(View.VISIBLE);
                }else{
                    adViewBanner.setVisibility(View.INVISIBLE);
                }
            }
        });

        adViewBanner.setAdSize(AdSize.SMART_BANNER);
        if(isTestAd){
            adViewBanner.setAdUnitId("ca-app-pub-3940256099942544/6300978111");
        }else{
            adViewBanner.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        }
        // Wrap-content size aligned to the parent's bottom puts the banner over the lower edge of
        // the game view, which was added to the layout first.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewBanner.loadAd(adRequest);
        layout.addView(adViewBanner, adParams);


        // Only the unit ID is set here; the interstitial is requested on demand inside
        // handlerInterstitial.
        mInterstitialAd = new InterstitialAd(AndroidLauncher.this);
        if(isTestAd){
            mInterstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        }else{
            mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        }

        // One shared rewarded-video instance; its unit ID is supplied with each load in
        // handlerRewarded.
        mRewardedAd = MobileAds.getRewardedVideoAdInstance(this);


        setContentView(layout);


        // Runs after setContentView and before onStart forwards to gameHelper.onStart, so the
        // helper is configured by the time the activity starts.
        gameHelper.setup(gameHelperListener);

    }

    @Override
    protected void onStart() {
        super.onStart();
        gameHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        gameHelper.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding lets the helper finish sign-in flows that come back through an activity
        // result.
        gameHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        // The banner pauses before the activity does and resumes after it, and is destroyed before
        // super.onDestroy.
        adViewBanner.pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewBanner.resume();
    }

    @Override
    protected void onDestroy() {
        adViewBanner.destroy();
        super.onDestroy();
    }


    // Play Games Methods Implementation

    @Override
    public void signIn() {
        try {
            // The game calls this from its render thread; starting sign-in UI needs the Android UI
            // thread, hence runOnUiThread. Any exception from posting is discarded.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    gameHelper.beginUserInitiatedSignIn();
                }
            });
        } catch (final Exception ex) {
        }
    }

    @Override
    public void signOut() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A call while already signed out does nothing.
                    if (isSignedIn()) {
                        gameHelper.signOut();
                    }
                }
            });
        } catch (final Exception ex) {
        }
    }
    @Override
    public boolean isSignedIn() {
        return gameHelper.isSignedIn();
    }
    @Override
    public void unlockAchievement(String strAchievement) {
        // Each Play Games call below is guarded by isSignedIn, so while signed out unlocks and
        // scores are dropped, not queued, and screens are not opened.
        if (isSignedIn()) {
            Games.Achievements.unlock(gameHelper.getApiClient(), strAchievement);
        }
    }
    @Override
    public void showAchievement() {
        if (isSignedIn()) {
            // Request code 1 is used for every Play Games screen; onActivityResult hands it to the
            // helper unchanged.
            startActivityForResult(Games.Achievements.getAchievementsIntent(gameHelper.getApiClient()),1);
        }
    }
    @Override
    public void submitScore(String strLeaderBoard, int score) {
        if (isSignedIn()) {
            Games.Leaderboards.submitScore(gameHelper.getApiClient(),strLeaderBoard, score);
        }
    }
    @Override
    public void showScore(String strLeaderBoard) {
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(),strLeaderBoard),1);
        }
    }
    @Override
    public void submitLevel(String strLeaderboard, int level) {
        if (isSignedIn()) {
            // Levels use the same submitScore call as scores, so the level number is stored as
            // that board's score.
            Games.Leaderboards.submitScore(gameHelper.getApiClient(), strLeaderboard,level);
        }
    }
    @Override
    public void showLevel(String strLeaderboard) {
        if (isSignedIn()) {
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(gameHelper.getApiClient(), strLeaderboard), 1);
        }
    }





    // Methods to Override from interface


    @Override
    public void Share() {
        // Builds a plain-text share whose subject is the app name and whose body is a fixed
        // challenge line followed by the store link, offered through a chooser.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        String sAux = "Are you fast enough to beat my best time?\n\nDownload 50 IN 1 :\n";
        sAux = sAux + SydaNix.PLAYSTORE_LINK;
        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, sAux);
        startActivity(Intent.createChooser(sharingIntent, "Share with friends"));
    }

    @Override
    public void GamePurchase() {
        // The purchase starts only when isInternetAvailable resolves its host; otherwise the call
        // does nothing and the game gets no error.
        if(isInternetAvailable()){
            purchaseManager.purchase(SydaNix.SKU_UNLOCK_REMOVEADS);
        }
    }

    @Override
    public void ShowBannerAd() {
        // Each Show method posts a message only while ads are enabled; the banner handler checks
        // the flag again when the message is delivered.
        if (MenuState.ENABLE_ADS)
            handlerBanner.sendEmptyMessage(SHOW_BANNER_AD);
    }

    @Override
    public void ShowInterstitialAd() {
        if (MenuState.ENABLE_ADS)
            handlerInterstitial.sendEmptyMessage(SHOW_INTERSTITIAL_AD);
    }

    @Override
    public void ShowRewardedAd(){
        if (MenuState.ENABLE_ADS)
            handlerRewarded.sendEmptyMessage(SHOW_REWARDED_AD);
    }

    @Override
    public void DISPOSE() {
        // Releases the purchase manager installed in onCreate.
        purchaseManager.dispose();
    }

    @Override
    public boolean isInternetAvailable() {
        boolean internetAvailable = false;
        try{
            // Resolving a public host name stands in as the connectivity test: an
            // UnknownHostException counts as offline. The lookup blocks the calling thread until
            // DNS answers.
            InetAddress ipAddr = InetAddress.getByName("www.google.com");

            if (ipAddr.equals("")) {
                internetAvailable = false;
            } else {
                internetAvailable = true;
            }
        } catch (UnknownHostException e) {
            internetAvailable = false;
        }

        return internetAvailable;
    }

    // Handlers for USEFUL METHOD

    Handler handlerBanner = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Handlers created as fields without a Looper bind to the thread that builds the
            // activity, the main thread, so the view changes below run there even when requested
            // from the game thread.
            switch (msg.what) {
                case SHOW_BANNER_AD:
                    if (MenuState.ENABLE_ADS){
                        adViewBanner.setVisibility(View.VISIBLE);
                    }else{
                        adViewBanner.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    };

    Handler handlerInterstitial = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_INTERSTITIAL_AD:
                    // Every call starts a fresh load and then sets a listener that shows the ad
                    // once loaded, so one ShowInterstitialAd gives at most one display; a failed
                    // load is ignored.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    mInterstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdFailedToLoad(int i) {
                        }

                        @Override
                        public void onAdLoaded() {
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                            }
                            if (mInterstitialAd.isLoading()) {
                            }
                        }
                    });
                    break;
            }
        }
    };

    Handler handlerRewarded = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOW_REWARDED_AD:

                    // The rewarded unit ID travels with each load, chosen by isTestAd like the
                    // other units.
                    if(isTestAd){
                        mRewardedAd.loadAd("ca-app-pub-3940256099942544/5224354917",
                                new AdRequest.Builder().build());
                    }else{
                        mRewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID",
                                new AdRequest.Builder().build());
                    }



                    // Results reach the game only through SydaNix static flags: a reward sets
                    // GET_REWARD, a close or a failed load sets REWARD_AD_CLOSED, and every path
                    // raises TOAST_MESSAGE at least once.
                    mRewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                        @Override
                        public void onRewardedVideoAdLoaded() {
                            // Ad successfully loaded; show it if it is ready.
                            if (mRewardedAd.isLoaded()) {
                                mRewardedAd.show();
                            }
                        }

                        @Override
                        public void onRewardedVideoAdOpened() {
                            // Ad opened.
                        }

                        @Override
                        public void onRewardedVideoStarted() {
                            // Ad started.
                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            // Ad closed
                            SydaNix.REWARD_AD_CLOSED = true;
                            // Watching to the end runs onRewarded first, setting GET_REWARD and
                            // TOAST_MESSAGE, so the close adds only REWARD_AD_CLOSED; skipping
                            // early leaves GET_REWARD false and the close raises TOAST_MESSAGE
                            // itself.
                            if(!SydaNix.GET_REWARD){
                                SydaNix.TOAST_MESSAGE = true;
                            }
                        }

                        @Override
                        public void onRewarded(RewardItem rewardItem) {
                            // User earned the reward.
                            SydaNix.GET_REWARD = true;
                            SydaNix.TOAST_MESSAGE= true;
                        }

                        @Override
                        public void onRewardedVideoAdLeftApplication() {
                            // Taken out of application by click happened.
                        }

                        @Override
                        public void onRewardedVideoAdFailedToLoad(int i) {
                            // Ad failed to load.
                            SydaNix.REWARD_AD_CLOSED = true;
                            SydaNix.TOAST_MESSAGE = true;
                        }

                        @Override
                        public void onRewardedVideoCompleted() {
                            // Ad completed.
                        }
                    });

                    break;
            }
        }
    };



}
