/*
 * Robolectric tests of app start-up. They check that the application object is a WebApplication
 * registered in its static field. They also check that launching the launcher activity saves the
 * expected "web_base" values, builds the web view and image view from them, and logs the topic
 * subscription result.
 */
package com.web.sample;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void appStartCreatesWebApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WebApplication);
        // The static field must hold the very instance that is running.
        assertSame(app, WebApplication.application);
    }

    @Test
    public void mainScreenLaunchedFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        SharedPreferences saved = app.getSharedPreferences("web_base", 0);
        // Defaults of -1 and null make an absent key fail rather than pass.
        assertEquals(208, saved.getInt("user_code", -1));
        assertEquals(121, saved.getInt("version_code", -1));
        assertEquals(1, saved.getInt("is_white", -1));
        assertEquals("https://sample-site.example/", saved.getString("base_url", null));
        // Children come in the order onCreate added them: the web view at 0 and the image view at
        // 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://sample-site.example/", ((WebView) root.getChildAt(0)).getUrl());
        int color = Color.parseColor("#7a892a");
        assertEquals(color, activity.getWindow().getStatusBarColor());
        assertEquals(color, ((ColorDrawable) root.getBackground()).getColor());
        ImageView image = (ImageView) root.getChildAt(1);
        assertEquals(R.drawable.big_bg, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The image is loaded yet hidden with GONE, so the web view under it stays visible.
        assertEquals(View.GONE, image.getVisibility());

        // Runs the tasks queued on the main looper; the subscription result is expected in the log
        // only after that.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("结果：Subscribed", ShadowLog.getLogsForTag("WebBase").get(0).msg);
    }
}
