package com.velmevex.routefinder.compass.location;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Warning : in app/res/values/strings declare the admob_interstial_id
 */

public class AdMobManager1 extends AdListener {

    private static final String TAG = AdMobManager1.class.getName();

    private static AdMobManager1 singleton = null;

    /**
     * @return AdMobManager singleton
     */
    public static AdMobManager1 getInstance() {
        // Not synchronized; two threads calling this at once can each build their own instance.
        if (singleton == null) {
            singleton = new AdMobManager1();
        }
        return singleton;
    }

    public static void destroyInstance() {
        // Only drops the static reference; the ad, context and listener held by the old instance
        // are left as they are.
        singleton = null;
    }

    private Context mContext;
    private InterstitialAd interstitialAd;
    private String AD_UNIT_ID;
    private AdRequest adRequest;
    private IAdMobListener iAdMobListener;

    private AdListener mAdListener;

    private int clickCount = 0; // used with interval
    private Boolean isClickCountActivated = false;
    private int clickCountInterval = 1; // show every nth click, defaults to 1

    /**
     * Create an InterstitialAd to be shown later
     * @param context App Context
     */
    public void createAd(final Context context) {
        this.mContext = context;
        AD_UNIT_ID = mContext.getResources().getString(R.string.admob_interstial_id);

        interstitialAd = new InterstitialAd(mContext);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        // This object receives the ad callbacks itself, which is why it extends AdListener.
        interstitialAd.setAdListener(this);
        mAdListener = this;
        // createAd must run before loadNewInterstitialAd or showInterstitial can load anything,
        // since interstitialAd is null until this point.
        loadNewInterstitialAd();
    }

    /**
     *
     * @return the click count interval
     */
    public int getClickCountInterval() {
        return clickCountInterval;
    }

    /**
     * Set the interval count in clicks before showing add
     * @param clickCountInterval the interval
     */
    public void setClickCountInterval(final int clickCountInterval) {
        this.clickCountInterval = clickCountInterval;
    }

    /**
     * Can be used to increase frequency of add showing
     * by updating click count interval. Make sure to call get IsClickCountActivated().
     * @param bound the max random click count interval between interstial Add
     */
    public void setRandomClickCountInterval(final int bound) {
        Random rand = new Random();
        // nextInt throws IllegalArgumentException unless bound is at least 1; the result lies in
        // 0..bound-1, so with bound 5 the interval is 0 to 4.
        clickCountInterval = rand.nextInt(bound);
        // A zero interval would make the modulo in isValidClickInterval divide by zero, so zero is
        // replaced by 2; bound 1 therefore always gives 2.
        if(clickCountInterval == 0) {
            clickCountInterval = 2;
        }
    }

    /**
     * Return current number of clicks
     * @return ontClick counter
     */
    public int getClickCount() {
        return clickCount;
    }

    private void incClickCount() {
        // Clicks are counted only while counting is activated, so the count stays frozen while it
        // is off.
        if (getClickCountActivated()) {
            clickCount++;
        }
    }

    /**
     *
     * @return flag activation of click count
     */
    public Boolean getClickCountActivated() {
        return isClickCountActivated;
    }

    /**
     * Activate/Deactivate the click count
     * @param enableClickCount Boolean for true or false
     */
    public void setClickCountActivated(final Boolean enableClickCount) {
        isClickCountActivated = enableClickCount;
    }

    /**
     *
     * @return boolean to indicate that the interval is up for the click counter
     */
    private Boolean isValidClickInterval() {
        if (getClickCountActivated()) {
            // With interval 3, counts 0, 3, 6 pass; count 0 passes before any click is counted. An
            // interval of 0 set through setClickCountInterval throws ArithmeticException here.
            if (clickCount % clickCountInterval == 0) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Get the default AdListener callbacks
     * @return
     */
    public AdListener getmAdListener() {
        return mAdListener;
    }

    /**
     * This method sets a callback for the close ad button
     * @param iAdMobListener your listener class that implements the listener interface
     */
    public void iAdMobListenerCallback(IAdMobListener iAdMobListener) {
        this.iAdMobListener = iAdMobListener;
    }

    public Boolean showInterstitial() {
        // Returns false rather than showing when nothing has loaded yet, letting the caller go on
        // without an ad.
        incClickCount();
        if (interstitialAd != null && interstitialAd.isLoaded() && (!getClickCountActivated() || isValidClickInterval())) {
            interstitialAd.show();
            return true;
        } else {
            return false;
        }
    }

    public void loadNewInterstitialAd() {
        // Skips a new request while one is loading or an ad is already waiting, so at most one ad
        // is requested at a time.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        Log.d(TAG, "onAdClosed: Sending call to iAdMobListener callback onCloseAdClick()");
        // The close callback is optional; without a listener the close is only logged.
        if (iAdMobListener != null) {
            iAdMobListener.onCloseAdClick();
        } else {
            Log.e(TAG, "onAdClosed: iAdMobListener is null");
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        Log.e(TAG, "onAdFailedToLoad:" + errorCode);
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        Log.d(TAG, "onAdOpened:");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        Log.d(TAG, "onAdLoaded: ");
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        Log.d(TAG, "onAdClicked: ");
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        Log.d(TAG, "onAdImpression: ");
    }
}
