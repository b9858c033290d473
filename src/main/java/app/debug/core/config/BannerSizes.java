package app.debug.core.config;

import app.debug.core.model.BannerSize;

/**
 * The preset banner sizes in dp, and custom sizes
 */
public class BannerSizes {

	/**
	 * Tests pick sizes by spinner position, 2 as medium and 6 as custom, so keep this order.
	 */
	public static final BannerSize[] presets = {
			new BannerSize("standard", 320, 50),
			new BannerSize("large", 320, 100),
			new BannerSize("medium", 300, 250),
			new BannerSize("leaderboard", 728, 90),
			new BannerSize("full", 468, 60),
			new BannerSize("smart", 0, 50)
	};

	public static BannerSize custom(int width, int height) {
		return new BannerSize("custom", width, height);
	}

	/**
	 * The preset of that name, a 0 x 0 custom size for "custom", or null for a name it doesn't know
	 */
	public static BannerSize findByName(String name) {
		for (BannerSize size : presets) {
			// Case-insensitive; a null name matches nothing.
			if (size.name.equalsIgnoreCase(name)) {
				return size;
			}
		}
		return "custom".equalsIgnoreCase(name) ? custom(0, 0) : null;
	}
}
