/*
 * Dismisses one popup when run; the popup is fixed at construction and must not be null.
 */
package app.debug.core;

import android.widget.PopupWindow;

public class HideBannerRunnable implements Runnable {

	private final PopupWindow popupWindow;

	public HideBannerRunnable(PopupWindow popupWindow) {
		this.popupWindow = popupWindow;
	}

	@Override
	public void run() {
		popupWindow.dismiss();
	}
}
