/*
 * Builds a full-screen web shell from values kept in the private "web_base" preferences file. The
 * static savers write those values with apply, and onCreate reads them back with defaults.
 * onCreate stacks a web view and an image view in a FrameLayout, then loads the saved URL.
 */
package com.web.base;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tencent.smtt.sdk.WebView;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

/**
 * The web shell's screen: an X5 web view filling the root, an image view above it, set up from
 * the values that the app saves before calling onCreate.
 */
public class MainActivity extends Activity {
    /**
     * Assigned in onCreate, so it stays null until then; subclasses reach it through this field.
     */
    protected ImageView imageView;

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // onCreate in this process sees the value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void saveInt(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("web_base", Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = preferences(this);
        FrameLayout root = new FrameLayout(this);
        // Color.parseColor throws IllegalArgumentException if the saved text is not a color string
        // such as "#RRGGBB".
        root.setBackgroundColor(Color.parseColor(preferences.getString("windows_color", "#FFFFFF")));
        WebView webView = new WebView(this);
        //1是白天，0是夜间
        webView.setDayOrNight(preferences.getInt("is_white", 1) == 1);
        root.addView(webView, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        imageView = new ImageView(this);
        // Added after the web view, so it is drawn over it; both fill the root.
        root.addView(imageView, new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        setContentView(root);
        getWindow().setStatusBarColor(Color.parseColor(preferences.getString("style_color", "#000000")));
        webView.loadUrl(preferences.getString("base_url", "about:blank"));
    }
}
