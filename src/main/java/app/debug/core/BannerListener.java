package app.debug.core;

import app.debug.core.model.BannerSize;

/**
 * Told when a banner has loaded for a placement
 */
public interface BannerListener {

	/**
	 * The size's width may be 0 or less, which stretches across the screen.
	 */
	void didLoad(String placement, BannerSize size);
}
