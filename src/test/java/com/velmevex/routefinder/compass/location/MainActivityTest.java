/*
 * Drives MainActivity's button under Robolectric and finds out when ads appear by counting
 * AdMobManager1's log lines. The first click shows an ad with no explicit idle, so the ad has
 * already loaded when setup() returns. Each show opens and closes the ad at once, and the close
 * starts a new load that waits for the main looper.
 */
package com.velmevex.routefinder.compass.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private View button;

    @Before
    public void setUp() {
        AdMobManager1.destroyInstance();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button is the only child of the content view, since onCreate passes it to
        // setContentView.
        button = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Counts log entries tagged with the manager's class name whose message starts with the given
     * text, so text after the prefix does not matter.
     */
    private long logged(String message) {
        return ShadowLog.getLogsForTag(AdMobManager1.class.getName()).stream()
                .filter(log -> log.msg.startsWith(message)).count();
    }

    @Test
    public void clickShowsAnAdAndTheNextOnceItHasLoaded() {
        button.performClick();
        assertEquals(1, logged("onAdOpened"));
        assertEquals(1, logged("onAdClosed"));
        button.performClick();
        // The reload from the first close has not run yet, so this click finds no loaded ad and
        // the count stays at 1.
        assertEquals(1, logged("onAdOpened"));
        shadowOf(Looper.getMainLooper()).idle();
        button.performClick();
        assertEquals(2, logged("onAdOpened"));
    }

    @Test
    public void clickCountShowsEveryNthClickWhileActivated() {
        AdMobManager1 manager = AdMobManager1.getInstance();
        manager.setClickCountActivated(true);
        manager.setClickCountInterval(3);
        StringBuilder shown = new StringBuilder();
        // Idling after each click keeps an ad loaded, so any click without a show comes from click
        // counting: with interval 3 only clicks 3 and 6 show, giving "0010010".
        for (int click = 1; click <= 7; click++) {
            long before = logged("onAdOpened");
            button.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shown.append(logged("onAdOpened") - before);
        }
        assertEquals("0010010", shown.toString());
        assertEquals(7, manager.getClickCount());
        manager.setClickCountActivated(false);
        button.performClick();
        // Once counting is off, the click shows at once as the third open overall and no longer
        // raises the count.
        assertEquals(3, logged("onAdOpened"));
        assertEquals(7, manager.getClickCount());
    }
}
