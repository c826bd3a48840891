package com.teltezo.alltamilnewspapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part of the README's start command, left out of a plain `mvn test`: launches the
 * manifest's launcher activity as a launcher does, runs the main looper until it hands over,
 * starts the activity it asked for and prints that activity's name, title and list rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = launch(intent);
        for (int i = 0; i < 100 && (intent = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity = launch(intent);
        System.out.println(activity.getClass().getSimpleName() + ": " + activity.getTitle());
        ListView list = activity.findViewById(R.id.listview1);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.ltv1)).getText());
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
