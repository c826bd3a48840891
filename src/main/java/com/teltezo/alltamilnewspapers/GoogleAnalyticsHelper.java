/*
 * Sends one analytics event with the category "Button Clicked" and the given text as its action,
 * through a tracker made on each call for the fixed tracking ID.
 */
package com.teltezo.alltamilnewspapers;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
 * Sends the user's taps to analytics as events.
 */
public class GoogleAnalyticsHelper {
    private static final String TRACKING_ID = "UA-00000000-0";

    public static void pushbtnClickedEvent(Context context, String event) {
        Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(TRACKING_ID);
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Button Clicked")
                .setAction(event)
                .build());
    }
}
