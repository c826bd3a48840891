package com.teltezo.alltamilnewspapers.ActivityClass;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.teltezo.alltamilnewspapers.BroadcastReceiver.MyReceiver;
import com.teltezo.alltamilnewspapers.R;

/**
 * Shows the newspaper list (AllNewsListFragment) and sets the daily alarm whose broadcast makes
 * MyReceiver post the news notification.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The same PendingIntent each time, so opening this screen again replaces the alarm
        // instead of adding one.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, MyReceiver.class), 0);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, alarmIntent);
    }
}
