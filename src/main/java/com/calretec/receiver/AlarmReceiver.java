/*
 * Turns an alarm into an app-wide "ALARM_FROM_AUTO_UPDATE" broadcast, then re-arms one RTC_WAKEUP
 * alarm that targets this same receiver. Once the first alarm is set, the chain keeps going by
 * itself.
 */
package com.calretec.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent sets only an action, with no component or package, so every registered
        // receiver for that action gets it.
        Intent i=new Intent("ALARM_FROM_AUTO_UPDATE");
        context.sendBroadcast(i);
        // schedule this receiver again so the broadcast repeats every two hours
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Because the request code is a fixed 8888 and FLAG_UPDATE_CURRENT is set, each re-arm
        // matches the same PendingIntent, and AlarmManager replaces the pending alarm instead of
        // adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 8888, new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Only API 23 uses the Doze-tolerant call and only API 19 uses setExact; every other level
        // uses set, which from API 19 on may be delayed and batched.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000L, pendingIntent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000L, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 7200000L, pendingIntent);
        }
    }
}
