/*
 * Replaces a placement's banner with a fresh one. It wraps the caller's listener so the shared
 * BannerManager entry turns LOADED before the caller hears of the load.
 */
package app.debug.banner;

import android.app.Activity;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import app.debug.core.BannerAd;
import app.debug.core.BannerListener;
import app.debug.core.BannerManager;
import app.debug.core.config.AdRequestConfig;
import app.debug.core.model.BannerSize;

/**
 * Loads a fresh banner for a placement, with or without a request config
 */
public class BannerLoader {

	public static void load(Activity activity, String placement, BannerSize size, AdRequestConfig adRequestConfig, final BannerListener listener) {
		// This runs first, so the old banner's popup is dismissed and its view destroyed before
		// the new entry takes the same key.
		BannerManager.destroy(activity, placement);
		TDBannerAdViewDebugger adView = new TDBannerAdViewDebugger(activity);
		final BannerAd bannerAd = new BannerAd(adView, size);
		BannerManager.ads.put(placement, bannerAd);
		BannerListener loadListener = new BannerListener() {

			@Override
			public void didLoad(String placement, BannerSize size) {
				// This is set before forwarding, so ShowBannerRunnable already finds the ad LOADED
				// inside the caller's callback.
				bannerAd.state = BannerAd.State.LOADED;
				listener.didLoad(placement, size);
			}
		};
		if (adRequestConfig != null) {
			adView.i(activity, placement, size, adRequestConfig, loadListener);
		} else {
			adView.g(activity, placement, size, loadListener);
		}
	}
}
