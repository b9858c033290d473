package app.debug.banner;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.debug.core.config.AdRequestConfig;
import app.debug.core.util.ResourceUtils;

/**
 * Base of the debugger screens: the on-screen log, the load callback and the optional request config
 */
public class BannerBaseFragment extends Fragment {

	public ArrayAdapter<String> log;
	public BannerCallback callback;
	public AdRequestConfig adRequestConfig;

	public BannerBaseFragment() {
		super();
	}

	public BannerBaseFragment(AdRequestConfig adRequestConfig) {
		super();
		this.adRequestConfig = adRequestConfig;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter is built in onCreate because getContext() needs the fragment attached.
		// Calling logMessage before this finds a null adapter.
		log = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The layout needs an id named log_list. It is looked up by name, so renaming it breaks
		// the lookup.
		super.onViewCreated(view, savedInstanceState);
		((ListView) view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "log_list"))).setAdapter(log);
	}

	/**
	 * Puts the line at the top of the log
	 */
	public void logMessage(String message) {
		// Inserting at 0 keeps the newest line first.
		log.insert(message, 0);
	}

	public String getPlacementName() {
		return "default";
	}
}
