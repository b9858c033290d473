package app.debug.banner;

import android.widget.ArrayAdapter;

import java.util.Locale;

import app.debug.core.BannerListener;
import app.debug.core.model.BannerSize;

/**
 * Writes the load events of the banners into the log, newest first
 */
public class BannerCallback implements BannerListener {

	private final ArrayAdapter<String> log;

	public BannerCallback(ArrayAdapter<String> log) {
		this.log = log;
	}

	@Override
	public void didLoad(String placement, BannerSize size) {
		// Locale.ENGLISH keeps ASCII digits. A smart banner logs its width as 0, e.g. smart 0x50.
		log.insert(String.format(Locale.ENGLISH, "didLoad: %s (%s %dx%d)", placement, size.name, size.width, size.height), 0);
	}
}
