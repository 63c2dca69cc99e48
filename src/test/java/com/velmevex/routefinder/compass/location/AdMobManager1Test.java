/*
 * Robolectric tests of the AdMobManager1 singleton. They check that an ad can be shown only after
 * the main looper runs its posted load, and that a show uses up the loaded ad. They also check
 * that a close listener handed in is called on close, and that a random interval with bound 1
 * gives 2.
 */
package com.velmevex.routefinder.compass.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdMobManager1Test {

    private AdMobManager1 manager;
    private int closes;

    @Before
    public void setUp() {
        // Resetting the singleton before each test keeps a loaded ad, listener or counter from
        // carrying over from another test.
        AdMobManager1.destroyInstance();
        manager = AdMobManager1.getInstance();
    }

    private void createLoadedAd() {
        manager.createAd(RuntimeEnvironment.getApplication());
        // Idling the main looper runs the load that InterstitialAd.loadAd posted, which sets
        // loaded and calls onAdLoaded.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsAnAdOnlyOnceItHasLoaded() {
        assertFalse(manager.showInterstitial());
        manager.createAd(RuntimeEnvironment.getApplication());
        assertFalse(manager.showInterstitial());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.showInterstitial());
        // The successful show cleared the loaded flag, so a second show fails until another ad
        // loads.
        assertFalse(manager.showInterstitial());
    }

    @Test
    public void closingTheAdCallsTheListenerWhenOneIsHandedIn() {
        createLoadedAd();
        manager.showInterstitial();
        // The listener is handed in after the first show, so that close is not counted and closes
        // ends at 1 from the second show.
        manager.iAdMobListenerCallback(() -> closes++);
        manager.loadNewInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        manager.showInterstitial();
        assertEquals(1, closes);
    }

    @Test
    public void closingThroughTheDefaultAdListenerReachesTheListener() {
        manager.iAdMobListenerCallback(() -> closes++);
        createLoadedAd();
        // Calling onAdClosed on the manager's own AdListener, with no show, is enough to reach the
        // listener.
        manager.getmAdListener().onAdClosed();
        assertEquals(1, closes);
    }

    @Test
    public void randomIntervalWithBoundOneIsTwo() {
        manager.setRandomClickCountInterval(1);
        assertEquals(2, manager.getClickCountInterval());
    }
}
