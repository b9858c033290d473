package app.debug.core.util;

import android.content.Context;

public class ResourceUtils {

	/** The id of the resource of that type and name in the context's package, or 0 */
	public static int getIdentifier(Context context, String type, String name) {
		// Resolved by name at run time; a missing resource gives 0.
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
