/*
 * Posts one notification titled "News" which, when tapped, opens MainActivity with the extra "dir"
 * set to "1". onHandleIntent runs on the IntentService worker thread each time the service is
 * started, for example by MyReceiver.
 */
package com.teltezo.alltamilnewspapers.BroadcastReceiver;

import android.app.IntentService;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationManagerCompat;

import com.teltezo.alltamilnewspapers.ActivityClass.MainActivity;
import com.teltezo.alltamilnewspapers.R;

public
class MyNewIntentService extends IntentService
{
    /**
     * Every post uses this fixed id, so a new post replaces the notification already shown instead
     * of adding another.
     */
    private static final int NOTIFICATION_ID = 3;


    public MyNewIntentService()
    {
        super("MyNewIntentService");
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected
    void onHandleIntent(Intent intent)
    {
        // Build notification
         Notification.Builder builder =
                 new Notification.Builder( this);

         builder.setContentTitle("News");
         builder.setContentText("Click here to read latest news");

        // Both branches set the same small icon; only Lollipop and later also get the accent
        // colour from the light_purple resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            builder.setSmallIcon(R.drawable.logo1);

            builder.setColor( getResources().getColor( R.color.light_purple));
        }

        else
        {
            builder.setSmallIcon(R.drawable.logo1);
        }


        // Intent which is triggered if the notification is selected
        Intent newsIntent = new Intent(this,MainActivity.class);
        newsIntent.putExtra("dir", "1");


        // Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent for MainActivity and
        // refreshes its extras on each post.
        PendingIntent pIntent = PendingIntent.getActivity(this, 2, newsIntent, PendingIntent.FLAG_UPDATE_CURRENT);


        builder.setContentIntent(pIntent);

         Notification notification = builder.build();

         NotificationManagerCompat notificationManager = NotificationManagerCompat.from( this);

        // Publish the notification
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

}
