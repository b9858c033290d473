package app.debug.core.util;

import android.content.Context;

public class DisplayUtils {

	/**
	 * Pixels per dp: 2.0 at 320 dpi, so 320 dp is 640 px.
	 */
	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/** The screen width in px */
	public static int getWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	/** The screen height in px */
	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
