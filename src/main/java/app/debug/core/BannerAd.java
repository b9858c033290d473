package app.debug.core;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import app.debug.core.model.BannerSize;

/**
 * A banner requested for a placement, with its view and the size it was requested at
 */
public class BannerAd {

	public enum State {
		LOADING,
		LOADED
	}

	/**
	 * Only BannerLoader's load listener moves this to LOADED; ShowBannerRunnable ignores the
	 * banner until then.
	 */
	public State state = State.LOADING;
	private final TDBannerAdViewDebugger adView;
	private final BannerSize size;

	public BannerAd(TDBannerAdViewDebugger adView, BannerSize size) {
		this.adView = adView;
		this.size = size;
	}

	public TDBannerAdViewDebugger getAdView() {
		return adView;
	}

	public BannerSize getSize() {
		return size;
	}
}
