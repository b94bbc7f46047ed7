// Before each test's looper reset, stops RxJava's threads of the previous tests (countdowns of Flowable.interval, calls in flight), whose late posts would reach the new test.
package com.zenterio.kxb;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import io.reactivex.schedulers.Schedulers;

public class RxReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        Schedulers.shutdown();
        Schedulers.start();
    }
}
