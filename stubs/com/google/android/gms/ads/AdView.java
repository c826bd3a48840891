// Stand-in for the ads SDK's banner AdView: there is no ad network here, so each load answers
// later, on the main thread, that no ad was filled, and the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        post(new Runnable() {
            @Override
            public void run() {
                Log.i("Ads", "Banner ad failed to load: " + AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
