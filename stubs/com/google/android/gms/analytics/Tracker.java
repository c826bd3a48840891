// Stand-in for Google Analytics' Tracker: writes each hit it is sent to the log.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        Log.i("GAv4", trackingId + " " + hit);
    }
}
