/*
 * Starts MyNewIntentService for every broadcast delivered here, whatever its action, so that the
 * service posts the news notification.
 */
package com.teltezo.alltamilnewspapers.BroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public
class MyReceiver extends BroadcastReceiver
{
    @Override
    public
    void onReceive(Context context, Intent intent)
    {

        Intent service = new Intent(context, MyNewIntentService.class);

        context.startService(service);
    }
}
