/*
 * Shows a splash screen with animated loading dots while an interstitial ad loads, then moves on
 * to MainActivity with the extra "dir" set to "0". A background thread changes the dots text
 * through setText, which posts each change to the UI thread. Once the ad reports loaded,
 * startLoading and loadAgain run a short CountDownTimer whose onFinish shows the ad, or starts
 * another countdown if none is ready yet. onPause cancels the timer and onResume restarts it from
 * the remaining time kept in mTimerMilliseconds. The screen is left only from the ad listener
 * callbacks: ad closed, left application or failed to load.
 */
package com.teltezo.alltamilnewspapers.ActivityClass;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltezo.alltamilnewspapers.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {
    /**
     * Used both as the countdown length in startLoading and as the tick interval, so a 500 ms
     * countdown ticks at most once before onFinish.
     */
    private static final long TIMER_LENGTH = 500;
    private InterstitialAd interstitial;
    /**
     * Remaining countdown time, written by onTick and loadAgain and read by onResume to restart
     * from where the timer stopped.
     */
    private long mTimerMilliseconds;
    /**
     * True from loadAgain until onFinish, so onResume restarts the timer only while a countdown is
     * still pending.
     */
    private boolean mIsInProgress;
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }
        // Animates the loading dots for about four seconds
        Thread thread = new Thread() {

            public void run() {


                int time = 0;

                try {
                    // The loop makes 40 passes of 100 ms each: time 0 to 900 shows one dot, 1000
                    // to 1900 shows two, 2000 to 2900 three, and 3000 to 3900 four. The last text
                    // stays once the thread ends.
                    while (time < 4000) {
                        sleep(100);
                        if (time < 1000) {
                            // This runs on the worker thread, so setText hands the view update to
                            // the UI thread.
                            setText(".");
                        } else if (time >= 1000 && time < 2000) {
                            setText("..");
                        } else if (time >= 2000 && time < 3000) {
                            setText("...");
                        } else if (time >= 3000) {
                            setText("....");
                        }
                        time = time + 100;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        thread.start();
        interstitial = new InterstitialAd(SplashActivity.this);
        interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder().build();
        // This first load drives everything else, because only onAdLoaded starts the countdown
        // that leads to showing the ad.
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                startLoading();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Finishing before starting MainActivity takes the splash out of the back stack,
                // so Back from MainActivity does not return here.
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Leaving the app through the ad has already opened MainActivity.
                if (isFinishing()) {
                    return;
                }
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load skips the ad entirely and opens MainActivity at once.
                finish();
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                intent.putExtra("dir", "0");
                startActivity(intent);
            }
        });
    }

    /**
     * Cancels any earlier timer so that only one countdown can call showInterstitial. This builds
     * the timer but does not start it; loadAgain starts it.
     */
    private void createTimer(long milliseconds) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(milliseconds, TIMER_LENGTH) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTimerMilliseconds = millisUntilFinished;
            }

            @Override
            public void onFinish() {
                // The flag is cleared before the ad is shown, so the onResume that follows the ad
                // does not start another countdown.
                mIsInProgress = false;
                showInterstitial();
            }
        };
    }

    private void loadAgain(long milliseconds) {
        // The flag and remaining time are set before the timer starts, so a pause before the first
        // tick still resumes with the full length.
        mIsInProgress = true;
        mTimerMilliseconds = milliseconds;
        createTimer(milliseconds);
        mCountDownTimer.start();
    }

    @Override
    public void onPause() {
        // Cancelling stops onFinish from showing the ad while the screen is paused. mIsInProgress
        // stays true, so onResume picks the countdown up again.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the timer was stopped, start it from where user left off.
        if (mIsInProgress) {
            loadAgain(mTimerMilliseconds);
        }
    }

    private void setText(final CharSequence text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                TextView loadingText = findViewById(R.id.loading_text);
                loadingText.setText(text);
            }
        });
    }

    private void startLoading() {
        // A new request is made only when no ad is ready; then a 500 ms countdown runs, and its
        // onFinish calls showInterstitial.
        if (!interstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
        loadAgain(TIMER_LENGTH);
    }

    private void showInterstitial() {
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            // When no ad is ready, this starts another 500 ms countdown, repeating until an ad
            // loads or a listener callback leaves the splash.
            startLoading();

        }
    }
}
