// When each test ends, before Robolectric resets its shadows (this provider's priority puts its reset first): stops
// RxJava's threads of the test (countdowns of Flowable.interval, calls in flight), takes its windows away, so
// that no late post (image loads, ticks) lays out an old screen while the next test is being set up, and drops its
// EventBus, so that the pages of screens a test never closed don't answer the next test's events.
package com.zenterio.kxb;

import android.view.View;
import android.view.WindowManagerGlobal;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import javax.annotation.Priority;

import io.reactivex.schedulers.Schedulers;

@Priority(Integer.MAX_VALUE)
public class EarlierTestsReset implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        // Shutting down RxJava's shared schedulers stops their threads. start() brings them back
        // so the next test can schedule work again.
        Schedulers.shutdown();
        Schedulers.start();
        // Every root still registered here belongs to a window that an earlier test left open.
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root != null) {
                // true removes the view immediately instead of waiting for the next frame.
                windows.removeView(root, true);
            }
        }
        try {
            // EventBus.getDefault() builds a new bus when this static is null, so clearing it
            // drops every registration made by earlier tests.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            // If the field can't be reached, the run stops here instead of carrying the last
            // test's registrations forward.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        // Provides no shadows; this provider exists only for its reset hook.
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
