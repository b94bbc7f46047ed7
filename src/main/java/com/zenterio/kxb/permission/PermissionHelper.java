/*
 * Requests Android runtime permissions and reports the outcome by calling annotated methods on the
 * activity or fragment that asked. A caller builds it with with(), sets a request code and the
 * permissions, then calls request(). If everything is already held, the matching
 * @OnMPermissionGranted method runs at once; otherwise the system dialog opens. The result returns
 * to the activity or fragment, which must pass it to the static onRequestPermissionsResult so the
 * matching granted or denied method is called by reflection.
 */
package com.zenterio.kxb.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.zenterio.kxb.permission.annotation.OnMPermissionDenied;
import com.zenterio.kxb.permission.annotation.OnMPermissionGranted;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Runtime permission requests whose results go to the target's @OnMPermissionGranted/Denied methods. */
public class PermissionHelper {
    private final Object target;
    /**
     * Stays 0 unless addRequestCode is called, and must equal the value on the annotated methods.
     */
    private int requestCode;
    /**
     * Empty by default, which makes request report granted straight away.
     */
    private String[] permissions = new String[0];

    private PermissionHelper(Object target) {
        this.target = target;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    public static PermissionHelper with(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public PermissionHelper addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionHelper permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        // Only the permissions not yet held are asked for.
        String[] denied = deniedPermissions(getContext(target), permissions);
        if (denied.length == 0) {
            // There is no dialog and no system callback in this case; the annotated method is
            // called directly.
            invoke(target, OnMPermissionGranted.class, requestCode);
        } else if (target instanceof Fragment) {
            ((Fragment) target).requestPermissions(denied, requestCode);
        } else {
            // Any target that is not a Fragment is treated as an Activity.
            ActivityCompat.requestPermissions((Activity) target, denied, requestCode);
        }
    }

    /** Returns true when location is already granted; otherwise asks and returns false. */
    public static boolean requestLocationPermission(Fragment fragment, int requestCode) {
        // Asks for both location permissions. When they are already held, it returns true instead
        // of calling annotated methods.
        String[] denied = deniedPermissions(fragment.getActivity(), new String[]{
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION});
        if (denied.length == 0) {
            return true;
        }
        fragment.requestPermissions(denied, requestCode);
        return false;
    }

    public static void onRequestPermissionsResult(Object target, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which the system gives when the request is interrupted, counts as
        // denied, and so does any single non-granted entry. Example: {GRANTED, DENIED} gives
        // denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        invoke(target, granted ? OnMPermissionGranted.class : OnMPermissionDenied.class, requestCode);
    }

    private static Context getContext(Object target) {
        // For a fragment, this is its host activity.
        return target instanceof Fragment ? ((Fragment) target).getActivity() : (Context) target;
    }

    private static String[] deniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        // Below API 23 permissions are granted at install time, so nothing is reported missing.
        if (Build.VERSION.SDK_INT >= 23) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        return denied.toArray(new String[0]);
    }

    private static void invoke(Object target, Class<? extends Annotation> type, int requestCode) {
        // Walks from the concrete class up to Object, not including it, so annotated methods in
        // base classes are found too. A subclass's methods are checked before its parent's, and if
        // none matches nothing is called.
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Annotation annotation = method.getAnnotation(type);
                if (annotation == null) {
                    continue;
                }
                // Both annotations expose value(), which is read here to match the request code.
                int value = annotation instanceof OnMPermissionGranted
                        ? ((OnMPermissionGranted) annotation).value() : ((OnMPermissionDenied) annotation).value();
                if (value == requestCode) {
                    try {
                        method.setAccessible(true);
                        // Called with no arguments, so annotated methods must take none; only the
                        // first match runs.
                        method.invoke(target);
                    } catch (Exception e) {
                        // Failures, including a method that takes parameters, are rethrown as
                        // unchecked exceptions.
                        throw new RuntimeException(e);
                    }
                    return;
                }
            }
        }
    }
}
