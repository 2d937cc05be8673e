/*
 * Application entry point that keeps a static reference to itself and starts the QbSdk web core.
 * The settings map is applied first, then the environment is initialised with empty callbacks, and
 * downloads over non-Wi-Fi networks are allowed.
 */
package com.web.sample;

import android.app.Application;
import android.content.Context;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class WebApplication extends Application {
    /**
     * Null until onCreate assigns it.
     */
    public static Context application;
    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean b) {

            }
        });
        QbSdk.setDownloadWithoutWifi(true);
    }
}
