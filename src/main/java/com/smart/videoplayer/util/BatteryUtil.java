/*
 * Reads battery level and status from the sticky ACTION_BATTERY_CHANGED broadcast, and converts dp
 * to pixels.
 */
package com.smart.videoplayer.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class BatteryUtil
{
    private static Intent getBatteryIntent(Context context)
    {
        // A null receiver registers nothing and only returns the last sticky battery intent, or
        // null if there is none.
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public static int getLevel(Context context)
    {
        Intent intent = getBatteryIntent(context);
        // -1 stands for no broadcast yet; a missing extra also yields -1.
        if (intent == null)
            return -1;
        return intent.getIntExtra("level", -1);
    }

    public static int getStatus(Context context)
    {
        Intent intent = getBatteryIntent(context);
        if (intent == null)
            return -1;
        return intent.getIntExtra("status", -1);
    }

    public static int dpToPx(Context context, float dp)
    {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int)(dp * density + 0.5F);
    }
}
