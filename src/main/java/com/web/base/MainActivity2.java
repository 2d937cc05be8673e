/*
 * Sets the picture of the image view over the web view, or hides it with GONE.
 */
package com.web.base;

import android.view.View;

public class MainActivity2 extends MainActivity {
    protected int userId;

    public void setBackDrawables(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageView(boolean show) {
        imageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
