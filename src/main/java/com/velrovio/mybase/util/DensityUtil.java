/*
 * Converts density-independent pixels to pixels, and asks the package manager whether a package is
 * installed.
 */
package com.velrovio.mybase.util;

import android.content.Context;
import android.content.pm.PackageManager;

/** dp to px, and whether an app is installed. */
public class DensityUtil {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 3 dp at density 2.75
        // is 8.25, giving 8, and 1.5 dp at density 3.0 is 4.5, giving 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** True when the package is installed. */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 requests no extra package details; only whether this call throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
