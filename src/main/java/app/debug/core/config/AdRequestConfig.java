package app.debug.core.config;

import java.util.Map;

/**
 * The extras (key to value) sent with each banner request
 */
public class AdRequestConfig {

	public final Map<String, String> extras;

	public AdRequestConfig(Map<String, String> extras) {
		this.extras = extras;
	}

	public String getSummary() {
		// Map's toString, e.g. {keyword=cats}, as appended to the load log line.
		return extras.toString();
	}
}
