/*
 * Detects a display notch by asking vendor-specific sources in turn, reports a notch height in
 * pixels, and can set or clear a vendor window flag through reflection. Detection and height
 * lookup check the same sources in the same order: the Huawei HwNotchSizeUtil class, the OPPO
 * system feature, the vivo FtFeature class, then the platform dimen resource notch_height, so the
 * first source that answers decides. Each reflective lookup catches exceptions and falls back to
 * false, zeros or no change, so a device without the vendor class does not throw. All methods are
 * static and share no state.
 */
package com.zenterio.kxb.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class NotchScreenUtil {

    /**
     * The OR short-circuits, so later sources are queried only when earlier ones report no notch.
     * The resource check counts as a notch only when notch_height resolves to a positive pixel
     * size.
     */
    public static boolean hasNatchScreen(Context context) {
        return hasNotchInScreenAtHuawei(context)
                || hasNotchInScreenAtOppo(context)
                || hasNotchInScreenAtVoio(context)
                || getNotchInScreenHeightAtMi(context) > 0;
    }

    /**
     * 获取刘海的高度，未考虑横屏
     */
    public static int getNatchScreenHeight(Context context) {
        // Returns the height from the first source that reports a notch. The Huawei branch reads
        // index 1 of getNotchSize, which its doc comment defines as the height.
        if (hasNotchInScreenAtHuawei(context)) {      //华为刘海屏
            return getNotchSize(context)[1];
        }
        if (hasNotchInScreenAtOppo(context)) {       //OPPO刘海屏
            //80px高度
            return 80;
        }
        // Unlike the fixed OPPO value, the vivo height is 27 passed through DeviceUtils.dip2px, so
        // the pixel count depends on that helper and the display.
        if (hasNotchInScreenAtVoio(context)) {      //vivo高度
            return DeviceUtils.dip2px(context, 27);
        }
        // getNotchInScreenHeightAtMi runs twice here, one resource lookup each time. A result of 0
        // falls through to the status bar fallback.
        if (getNotchInScreenHeightAtMi(context) > 0) {      //小米高度
            return getNotchInScreenHeightAtMi(context);
        }
        // With no notch from any source, the fallback comes from DeviceUtils.getStatusBarHeight,
        // not from this class's own getStatusBarHeight.
        return DeviceUtils.getStatusBarHeight(context);
    }

    /**
     * Looks up the platform dimen notch_height by name. getIdentifier returns 0 when no such
     * resource exists, so such devices get 0 instead of an exception.
     */
    public static int getNotchInScreenHeightAtMi(Context context) {
        int resourceId = context.getResources().getIdentifier("notch_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Same lookup as getNotchInScreenHeightAtMi, applied to status_bar_height. Returns 0 when the
     * resource is absent.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 判断华为是否为刘海屏.
     *
     * @return 返回true 是刘海屏 .否则不是.
     */
    public static boolean hasNotchInScreenAtHuawei(Context context) {
        // Loads the vendor class through the context's class loader and invokes hasNotchInScreen
        // with the Class object as the receiver. Method.invoke ignores the receiver for a static
        // method; any other mismatch throws and is caught below.
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class<?> huaweiNotchSize = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = huaweiNotchSize.getMethod("hasNotchInScreen");
            // A null result would throw NullPointerException while unboxing, and the Exception
            // catch absorbs it.
            return (boolean) get.invoke(huaweiNotchSize);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } catch (Throwable e) {
            // errors from the vendor class are ignored
        }
        // Reached only after a caught failure, so a missing vendor class reads as no notch.
        return false;
    }

    /**
     * 获取华为刘海的尺寸.
     *
     * @return int[0]值为刘海宽度 int[1] 值为刘海高度.
     */
    public static int[] getNotchSize(Context context) {
        // The {0, 0} default is returned unchanged when any step fails, so a caller reading index
        // 1 gets height 0.
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class<?> huaweiNotchSize = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = huaweiNotchSize.getMethod("getNotchSize");
            // The vendor array replaces the default. Per the doc comment, index 0 is the width and
            // index 1 the height.
            ret = (int[]) get.invoke(huaweiNotchSize);
        } catch (ClassNotFoundException e) {
            Log.e("test", "getNotchSize ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "getNotchSize NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "getNotchSize Exception");
        } catch (Throwable e) {
            // errors from the vendor class are ignored
        }
        return ret;
    }

    /**
     * 全屏显示时,使用刘海屏区域
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        // Wraps the window's current attributes object in the vendor LayoutParamsEx and calls its
        // addHwFlags with FLAG_NOTCH_SUPPORT.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("addHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e("test", "hw notch screen flag api error");
        } catch (Exception e) {
            // These catches only log. Unlike the detection methods, this one does not catch
            // Throwable, so an Error still propagates.
            Log.e("test", "other Exception");
        }
    }

    /**
     * 非全屏显示时,不使用刘海屏区域
     */
    public static void setNotFullScreenWindowLayoutInDisplayCutout(Window window) {
        if (window == null) {
            return;
        }
        // Mirrors setFullScreenWindowLayoutInDisplayCutout with the same wrapper, but calls
        // clearHwFlags to remove FLAG_NOTCH_SUPPORT.
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        try {
            Class layoutParamsExCls = Class.forName("com.huawei.android.view.LayoutParamsEx");
            Constructor con = layoutParamsExCls.getConstructor(WindowManager.LayoutParams.class);
            Object layoutParamsExObj = con.newInstance(layoutParams);
            Method method = layoutParamsExCls.getMethod("clearHwFlags", int.class);
            method.invoke(layoutParamsExObj, FLAG_NOTCH_SUPPORT);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (IllegalAccessException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (InstantiationException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (InvocationTargetException e) {
            Log.e("test", "hw clear notch screen flag api error");
        } catch (Exception e) {
            Log.e("test", "other Exception");
        }
    }

    /**
     * 刘海屏全屏显示FLAG
     */
    public static final int FLAG_NOTCH_SUPPORT = 0x00010000;

    /**
     * 判断oppo是否为刘海屏
     */
    public static boolean hasNotchInScreenAtOppo(Context context) {
        // hasSystemFeature returns false when the device does not declare this feature name, so no
        // exception handling is needed.
        return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /**
     * Argument passed to the vivo isFeatureSupport call in hasNotchInScreenAtVoio.
     */
    public static  final int FEATURE_NOTCH = 32;

    public static  final int FLAG_EIGHT = 8;

    /**
     * 判断vivo是否为刘海屏
     *
     * @return 返回true 是刘海屏 .否则不是.
     */
    public static boolean hasNotchInScreenAtVoio(Context context) {
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Same reflective pattern as the Huawei check, except the static method takes an int,
            // and FEATURE_NOTCH is passed.
            @SuppressLint({"PrivateApi", "LongLogTag"}) Class<?> FtFeature = classLoader.loadClass("com.util.FtFeature");
            Method method = FtFeature.getMethod("isFeatureSupport", int.class);
            return (boolean) method.invoke(FtFeature, NotchScreenUtil.FEATURE_NOTCH);
        } catch (ClassNotFoundException e) {
            Log.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            Log.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            Log.e("test", "hasNotchInScreen Exception");
        } catch (Throwable e) {
            // errors from the vendor class are ignored
        }
        return false;
    }

}
