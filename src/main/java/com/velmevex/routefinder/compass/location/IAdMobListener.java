package com.velmevex.routefinder.compass.location;

/**
 * Callback for the close ad button, handed to AdMobManager1.iAdMobListenerCallback
 */
public interface IAdMobListener {
    /**
     * MainActivity answers this by loading the next interstitial.
     */
    void onCloseAdClick();
}
