/*
 * Sets up this app's screen on top of a shared base activity. Before the base onCreate runs, it
 * saves a user code, the installed version code, a site address, two colours and a day-mode flag
 * through the base save helpers. It then sets the background and image options and subscribes the
 * device to the "demo" push topic, logging whether that worked.
 */
package com.web.sample;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.web.base.LogUtils;
import com.web.base.MainActivity2;

public class MainActivity extends MainActivity2 {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        userId = 208;
        saveInt(this, "user_code", userId);
        saveInt(this, "version_code", getVersion());
        //设置访问网站地址
        com.web.base.MainActivity.saveString(this, "base_url", "https://sample-site.example/");
        com.web.base.MainActivity.saveString(this, "style_color", "#7a892a");
        com.web.base.MainActivity.saveString(this, "windows_color", "#7a892a");
        //1是白天，0是夜间
        saveInt(this, "is_white", 1);
        // Called only after all the save calls, so every value is stored before the base class's
        // own onCreate code runs.
        super.onCreate(savedInstanceState);

        setBackDrawables(R.drawable.big_bg);
        setImageView(false);
        FirebaseMessaging.getInstance().subscribeToTopic("demo")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        String msg = "Subscribed";
                        if (!task.isSuccessful()) {
                            msg = "Subscribe failed";
                        }
                        LogUtils.i("结果：" + msg);
                    }
                });

    }

    /**
     * Looks up this package in the package manager and returns its versionCode; if the lookup
     * throws NameNotFoundException, the exception is swallowed and 0 is returned.
     */
    public int getVersion() {
        try {
            PackageInfo pack = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pack.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return 0;
    }
}
