// Stand-in for the mediation SDK's debugger banner view: no ad network serves here, so a load shows a
// plain solid placeholder with a word on it and reports the load to the listener.
package com.tapdaq.sdk.debug;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.debug.core.BannerListener;
import app.debug.core.config.AdRequestConfig;
import app.debug.core.model.BannerSize;

public class TDBannerAdViewDebugger extends FrameLayout {

    public TDBannerAdViewDebugger(Context context) {
        super(context);
    }

    public TDBannerAdViewDebugger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void g(Activity activity, String placement, BannerSize size, BannerListener listener) {
        removeAllViews();
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.rgb(25, 118, 210));
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listener.didLoad(placement, size);
    }

    public void i(Activity activity, String placement, BannerSize size, AdRequestConfig config, BannerListener listener) {
        g(activity, placement, size, listener);
    }

    public void e(Activity activity) {
        removeAllViews();
    }
}
