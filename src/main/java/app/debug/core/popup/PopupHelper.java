package app.debug.core.popup;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class PopupHelper {

	/** A popup holding the view at that size in px */
	public static PopupWindow create(Context context, View view, int width, int height) {
		// Callers pass px; ShowBannerRunnable converts from dp by density.
		return new PopupWindow(view, width, height);
	}
}
