package app.debug.core.model;

/**
 * A named banner size in dp; a width of 0 or less stretches across the screen
 */
public class BannerSize {

	/**
	 * Also the label in the log, as in standard 320x50.
	 */
	public final String name;
	public final int width;
	public final int height;

	public BannerSize(String name, int width, int height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}
}
