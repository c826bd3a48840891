/*
 * Follows the daily news notification from end to end. MainActivity schedules the alarm, the
 * alarm's saved intent is fed to MyReceiver, the service that MyReceiver starts is run, and the
 * notification that service posts is read back.
 */
package com.teltezo.alltamilnewspapers.BroadcastReceiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.teltezo.alltamilnewspapers.ActivityClass.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NewsNotificationTest {

    @Test
    public void mainActivitySetsADailyAlarmWhoseBroadcastPostsTheNewsNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second onCreate must replace the alarm rather than add another, because both calls use
        // an equal PendingIntent.
        Robolectric.buildActivity(MainActivity.class).setup();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // The receiver is called directly with the intent the alarm holds, rather than waiting for
        // the alarm to fire.
        new MyReceiver().onReceive(app, shadowOf(alarm.operation).getSavedIntent());
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(MyNewIntentService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildIntentService(MyNewIntentService.class, service).handleIntent();
        // The service is expected to post under notification id 3. Its tap intent must reopen
        // MainActivity with "dir" set to "1", where the splash passes "0".
        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(3);
        assertEquals("News", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("dir"));
    }
}
