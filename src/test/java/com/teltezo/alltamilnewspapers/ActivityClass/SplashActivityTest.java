/*
 * Checks the splash screen's hand-over when no ad loads. After a short wait, one loading dot is
 * shown, MainActivity is started with "dir" set to "0", and the splash is finishing.
 */
package com.teltezo.alltamilnewspapers.ActivityClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void showsLoadingDotsThenOpensMainActivityWhenNoAdLoads() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Gives background work time to finish before the main looper runs what it posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(".", ((TextView) splash.findViewById(R.id.loading_text)).getText().toString());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("dir"));
        assertTrue(splash.isFinishing());
    }
}
