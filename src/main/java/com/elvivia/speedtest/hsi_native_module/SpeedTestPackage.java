/*
 * Registers the speed test's two native modules with React Native: for each React context it
 * creates one SpeedTestModule and one UploadTestModule, and it provides no view managers.
 */
package com.elvivia.speedtest.hsi_native_module;

import android.util.Log;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeedTestPackage implements ReactPackage {
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        Log.e("called", "createViewManagers");
        return Collections.emptyList();
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        Log.e("called", "createNativeModules");
        // A new list is built on each call, so each context gets its own module instances with
        // their own test state.
        List<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new SpeedTestModule(reactContext));
        nativeModules.add(new UploadTestModule(reactContext));

        return nativeModules;
    }
}
