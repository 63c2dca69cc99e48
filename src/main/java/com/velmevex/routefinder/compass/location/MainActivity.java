package com.velmevex.routefinder.compass.location;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

/**
 * Start of the app: creates the interstitial ad and shows it when its button is clicked
 */
public class MainActivity extends Activity implements IAdMobListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button button = new Button(this);
        button.setText(R.string.show_ad);
        // Shows nothing and returns false until an ad has loaded.
        button.setOnClickListener(v -> AdMobManager1.getInstance().showInterstitial());
        setContentView(button);
        AdMobManager1.getInstance().iAdMobListenerCallback(this);
        AdMobManager1.getInstance().createAd(getApplicationContext());
    }

    @Override
    public void onCloseAdClick() {
        // Without this reload, only the first ad could ever be shown.
        AdMobManager1.getInstance().loadNewInterstitialAd();
    }
}
