/*
 * Returns the device's screen-size class by masking Configuration.screenLayout, giving a
 * SCREENLAYOUT_SIZE_ value such as 4 for xlarge, or 0 when the size is undefined.
 */
package com.melviza.zhao.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * 获得当前设备的屏幕尺寸属于哪一类，即4,3,2,1分别对应xlarge,large,normal,small设备。
 *
 */
public class ScreenSizeUtil {

    //这里可以获得设备是大屏的还是小屏的
    public static int getScreenSize(Context context) {
        return context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
}
