package app.debug.core;

import android.app.Activity;
import android.view.Gravity;
import android.widget.PopupWindow;

import app.debug.core.popup.PopupHelper;
import app.debug.core.util.DisplayUtils;

/**
 * Shows the placement's loaded banner in its popup at x, y, or moves it there when it already shows
 */
public class ShowBannerRunnable implements Runnable {

	private final String placement;
	private final Activity activity;
	private final int x;
	private final int y;

	public ShowBannerRunnable(String placement, Activity activity, int x, int y) {
		this.placement = placement;
		this.activity = activity;
		this.x = x;
		this.y = y;
	}

	@Override
	public void run() {
		BannerAd bannerAd = BannerManager.ads.get(placement);
		// An unknown, destroyed or still loading placement is ignored without a log line.
		if (bannerAd == null || bannerAd.state != BannerAd.State.LOADED) {
			return;
		}
		PopupWindow popupWindow = BannerManager.popupWindows.get(bannerAd);
		// The popup is built once per banner and reused, with its px size fixed here: 320x50 dp at
		// density 2 gives 640x100.
		if (popupWindow == null) {
			float density = DisplayUtils.getDensity(activity);
			int width = (int) (bannerAd.getSize().width * density);
			// A width of 0 or less stretches across the screen.
			if (width <= 0) {
				width = DisplayUtils.getWidth(activity);
			}
			popupWindow = PopupHelper.create(activity, bannerAd.getAdView(), width, (int) (bannerAd.getSize().height * density));
			BannerManager.popupWindows.put(bannerAd, popupWindow);
		}
		if (popupWindow.isShowing()) {
			// -1 keeps the current width and height, so only the position moves.
			popupWindow.update(x, y, -1, -1);
		} else {
			popupWindow.showAtLocation(activity.getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, x, y);
		}
	}
}
