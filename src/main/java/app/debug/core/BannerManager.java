package app.debug.core;

import android.app.Activity;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.Map;

import app.debug.banner.BannerLoader;
import app.debug.core.config.BannerSizes;
import app.debug.core.model.BannerSize;

/**
 * Keeps the banner of each placement and the popup each banner is shown in
 */
public class BannerManager {

	/**
	 * One banner per placement name.
	 */
	public static final Map<String, BannerAd> ads = new HashMap<>();
	/**
	 * Keyed by instance, since BannerAd has no equals, so each popup belongs to one request.
	 */
	public static final Map<BannerAd, PopupWindow> popupWindows = new HashMap<>();

	public static void load(Activity activity, String placement, BannerSize size, BannerListener listener) {
		BannerLoader.load(activity, placement, size, null, listener);
	}

	/**
	 * Removes the placement's banner, dismisses its popup and destroys its view
	 */
	public static void destroy(Activity activity, String placement) {
		// An unknown placement is a no-op. The popup is dismissed before its view is destroyed.
		BannerAd bannerAd = ads.remove(placement);
		if (bannerAd != null) {
			PopupWindow popupWindow = popupWindows.remove(bannerAd);
			if (popupWindow != null) {
				popupWindow.dismiss();
			}
			bannerAd.getAdView().e(activity);
		}
	}

	public static BannerSize getSize(String name) {
		return BannerSizes.findByName(name);
	}

	public static String getSizeName(BannerSize size) {
		return size.name;
	}
}
