/*
 * Debug screen for trying banner ads in two modes: a banner view placed inside the layout, sized
 * by a named or custom size, and a floating banner window shown at a top, bottom or custom pixel
 * position. Radio buttons, spinners and text inputs all lead into updateControls, which fills in
 * or unlocks the width, height, x and y inputs for the current choice and then calls
 * showBannerWindow to draw a grey preview popup where the window banner would appear. Text
 * watchers on those inputs resize the view or redraw the preview as the user types. Button
 * listeners load, show, hide and destroy banners through the view's own calls or the shared
 * BannerManager, which keeps ads by placement name and their popups by ad.
 */
package app.debug.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.tapdaq.sdk.debug.TDBannerAdViewDebugger;

import app.debug.core.BannerManager;
import app.debug.core.BannerAd;
import app.debug.core.ShowBannerRunnable;
import app.debug.core.HideBannerRunnable;
import app.debug.core.config.AdRequestConfig;
import app.debug.core.config.BannerSizes;
import app.debug.core.util.DisplayUtils;
import app.debug.core.util.ResourceUtils;
import app.debug.core.popup.PopupHelper;
import app.debug.core.model.BannerSize;

import java.util.Locale;

/**
 * Fragment which represents a Debugger screen for the Banner Ad Placement
 */
public class BannerDebugFragment extends BannerBaseFragment {
	
	/**
	 * Entries shared by both size spinners and resolved back to sizes with BannerSizes.findByName;
	 * the last entry is the name of a zero-size custom size, so it always matches what that
	 * factory names its custom sizes.
	 */
	public static String[] adSizeNames = {
			"standard",
			"large",
			"medium",
			"leaderboard",
			"full",
			"smart",
			BannerSizes.custom(0, 0).name
	};
	/**
	 * Index 0, 1 and 2 are compared by position throughout the class, and ShowBannerListener also
	 * compares the literals "TOP" and "BOTTOM", so renaming or reordering entries changes which
	 * branch runs.
	 */
	public static String[] positionNames = {
			"TOP",
			"BOTTOM",
			"CUSTOM",
	};
	
	/**
	 * Visible only in window mode; its state is read only when a banner is shown at TOP or BOTTOM.
	 */
	public CheckBox fullscreenCheckBox;
	
	public RelativeLayout bannerViewLayout;
	/**
	 * Receives the custom pixel size from applyCustomSize and is the target of the view-mode load
	 * and destroy buttons.
	 */
	public TDBannerAdViewDebugger bannerView;
	public Spinner bannerSpinner;
	
	public RelativeLayout windowLayout;
	public Spinner windowTypeSpinner;
	/**
	 * X and y hold raw pixel offsets, unlike the width and height inputs, which hold
	 * density-independent units.
	 */
	public EditText windowXInput;
	public Spinner windowPositionSpinner;
	public EditText windowYInput;
	/**
	 * Width and height are shared by both modes: in view mode they size the banner view, in window
	 * mode they size the preview popup and custom window loads.
	 */
	public EditText widthInput;
	public EditText heightInput;
	public TextView xLabel;
	public TextView yLabel;
	/**
	 * Preview popup for window mode; each showBannerWindow call dismisses the previous one before
	 * making a new one, and onPause dismisses it.
	 */
	public PopupWindow popupWindow;

	public BannerDebugFragment() {
		super();
	}
	
	/**
	 * Passes the request settings to the base class; when they are non-null, load actions log
	 * their summary and use the config-taking load calls.
	 */
	public BannerDebugFragment(AdRequestConfig adRequestConfig) {
		super(adRequestConfig);
	}
	
	/**
	 * Applies custom size to the BannerView
	 */
	public final void applyCustomSize() {
		// Any parse or layout error leaves the banner view at its previous size, so partial typing
		// such as an empty field is ignored.
		try {
			int width = Integer.parseInt(widthInput.getText().toString());
			int height = Integer.parseInt(heightInput.getText().toString());
			float density = DisplayUtils.getDensity(getActivity());
			// Inputs are density-independent units scaled to pixels; for example 320 by 50 at
			// density 2.0 gives 640 by 100 pixels.
			bannerView.getLayoutParams().width = (int) (width * density);
			bannerView.getLayoutParams().height = (int) (height * density);
			// Setting the same params object back is what makes the view lay itself out again with
			// the new size.
			bannerView.setLayoutParams(bannerView.getLayoutParams());
		} catch (Exception e) {
		}
	}
	
	/**
	 * Shows a placeholder popup at the entered position and size of the Banner Window
	 */
	public final void showBannerWindow() {
		// Screen width is the fallback width for sizes whose width is zero or less.
		float density = DisplayUtils.getDensity(getActivity());
		int screenWidth = DisplayUtils.getWidth(getActivity());
		
		try {
			// X and y are used as given, in pixels, while width and height are scaled by density;
			// for example 320 at density 3.0 becomes a 960-pixel-wide popup.
			int x = Integer.parseInt(windowXInput.getText().toString());
			int y = Integer.parseInt(windowYInput.getText().toString());
			int width = (int) (Integer.parseInt(widthInput.getText().toString()) * density);
			int height = (int) (Integer.parseInt(heightInput.getText().toString()) * density);
			// A zero width, as a size without a fixed width yields, stretches the preview across
			// the whole screen.
			if (width <= 0) {
				width = screenWidth;
			}
			
			// The old preview is dismissed in both modes, so switching to view mode clears any
			// window preview left on screen.
			if (popupWindow != null) {
				if (popupWindow.isShowing()) {
					popupWindow.dismiss();
				}
			}
			// A new preview is drawn only in window mode; in view mode the method ends after
			// dismissing.
			if (windowLayout.getVisibility() == View.VISIBLE) {
				FrameLayout layout = new FrameLayout(getActivity());
				layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				// Semi-transparent grey shows where the banner would sit without hiding what is
				// under it.
				layout.setBackgroundColor(Color.argb(155, 155, 155, 155));
				layout.setClickable(false);
				popupWindow = PopupHelper.create(getActivity(), layout, width, height);
				popupWindow.getContentView().setLayoutParams(new FrameLayout.LayoutParams(width, height));
				// Not touchable, so taps pass through to the screen below and the inputs stay
				// usable while the preview is up.
				popupWindow.setTouchable(false);
				// Showing is posted to the UI thread and anchored on the root view with
				// NO_GRAVITY, so x and y act as absolute offsets from the top-left corner.
				getActivity().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						popupWindow.showAtLocation(getActivity().getWindow().getDecorView().getRootView(), Gravity.NO_GRAVITY, x, y);
					}
				});
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Update visibility or values of the controls in accordance with selected options
	 */
	public final void updateControls() {
		// Entry point for every control change; all inputs are first disabled, and each branch
		// below unlocks only the fields the user may edit for that mode, size and position.
		float density = DisplayUtils.getDensity(getActivity());
		int screenWidth = DisplayUtils.getWidth(getActivity());
		
		try {
			windowXInput.setEnabled(false);
			windowYInput.setEnabled(false);
			widthInput.setEnabled(false);
			heightInput.setEnabled(false);
			// View mode hides the x and y controls, since the banner view sits in the layout and
			// has no position of its own.
			if (bannerViewLayout.getVisibility() == View.VISIBLE) {
				windowXInput.setVisibility(View.GONE);
				windowYInput.setVisibility(View.GONE);
				xLabel.setVisibility(View.GONE);
				yLabel.setVisibility(View.GONE);
				// For a custom size the inputs show the view's current size, pixels divided by
				// density; for example 720 by 100 pixels at density 2.0 shows 360 and 50.
				BannerSize adSize = BannerSizes.findByName((String) bannerSpinner.getSelectedItem());
				if (adSize.name.equalsIgnoreCase("custom")) {
					widthInput.setEnabled(true);
					heightInput.setEnabled(true);
					
					widthInput.setText(String.format(Locale.ENGLISH, "%s", (int) (bannerView.getWidth() / density)));
					heightInput.setText(String.format(Locale.ENGLISH, "%s", (int) (bannerView.getHeight() / density)));
				} else {
					// Text is replaced only when it differs, because every setText fires the size
					// watchers and would resize and redraw again for nothing.
					if (!widthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", adSize.width))) {
						widthInput.setText(String.format(Locale.ENGLISH, "%s", adSize.width));
					}
					if (!heightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", adSize.height))) {
						heightInput.setText(String.format(Locale.ENGLISH, "%s", adSize.height));
					}
					// After the inputs hold the preset's size, the banner view is resized to match
					// it.
					applyCustomSize();
				}
			} else {
				windowXInput.setVisibility(View.VISIBLE);
				windowYInput.setVisibility(View.VISIBLE);
				xLabel.setVisibility(View.VISIBLE);
				yLabel.setVisibility(View.VISIBLE);
				
				// Window mode shows x and y and reads the size from the window type spinner.
				BannerSize bannerSize = BannerSizes.findByName((String) windowTypeSpinner.getSelectedItem());
				if (bannerSize.name.equalsIgnoreCase("custom")) {
					widthInput.setEnabled(true);
					heightInput.setEnabled(true);
					// With a custom size only a CUSTOM position unlocks x and y; TOP and BOTTOM
					// overwrite y alone and leave x as it is.
					if (windowPositionSpinner.getSelectedItem().equals(positionNames[2])) {
						windowXInput.setEnabled(true);
						windowYInput.setEnabled(true);
					} else if (windowPositionSpinner.getSelectedItem().equals(positionNames[0])) {
						int y = 0;
						windowYInput.setText(String.format(Locale.ENGLISH, "%d", y));
					} else if (windowPositionSpinner.getSelectedItem().equals(positionNames[1])) {
						// Bottom y is the screen height minus the scaled size height; for example
						// 1920 minus 50 times 2.0 gives 1820.
						int y = (int) (DisplayUtils.getScreenHeight(getActivity()) - (bannerSize.height * density));
						windowYInput.setText(String.format(Locale.ENGLISH, "%d", y));
					}
				} else {
					String position = (String) windowPositionSpinner.getSelectedItem();
					// Preset sizes overwrite width and height only when different, as in view
					// mode, to avoid extra watcher calls.
					if (!widthInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", bannerSize.width))) {
						widthInput.setText(String.format(Locale.ENGLISH, "%s", bannerSize.width));
					}
					if (!heightInput.getText().toString().equalsIgnoreCase(String.format(Locale.ENGLISH, "%s", bannerSize.height))) {
						heightInput.setText(String.format(Locale.ENGLISH, "%s", bannerSize.height));
					}
					// A preset without a positive width is treated as full screen width, which
					// makes the centred x zero.
					int adWidth = (bannerSize.width > 0) ? (int) (bannerSize.width * density) : screenWidth;
					// Centres horizontally; for example 1080 minus 640 leaves 440 pixels, so x is
					// 220.
					int x = (screenWidth - adWidth) / 2;
					if (position.equalsIgnoreCase(positionNames[0])) {
						windowXInput.setText(String.format(Locale.ENGLISH, "%d", x));
						windowYInput.setText(String.format(Locale.ENGLISH, "%d", 0));
					} else if (position.equalsIgnoreCase(positionNames[1])) {
						// BOTTOM here uses the decor view height, which is zero before the window
						// has been laid out.
						int screenHeight = getActivity().getWindow().getDecorView().getHeight();
						int y = (int) (screenHeight - (bannerSize.height * density));
						windowXInput.setText(String.format(Locale.ENGLISH, "%d", x));
						windowYInput.setText(String.format(Locale.ENGLISH, "%d", y));
					} else {
						windowXInput.setEnabled(true);
						windowYInput.setEnabled(true);
					}
				}
			}
			
			// Runs last so the preview reflects the values just written into the inputs.
			showBannerWindow();
		} catch (Exception e) {
		}
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The callback is built first from the shared log, so every load listener created below
		// can pass it.
		callback = new BannerCallback(log);
		// Layout and ids are looked up by name at runtime; inflating with a new FrameLayout as
		// root attaches the layout to it and returns that frame as the view.
		View view = inflater.inflate(ResourceUtils.getIdentifier(getContext(), "layout", "debugger_banner_fragment"), new FrameLayout(getActivity()));
		((RadioGroup) view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_radiogroup"))).setOnCheckedChangeListener(new ModeChangeListener());
		fullscreenCheckBox = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "fullscreen_checkbox"));
		
		// initialize Banner View controls
		bannerViewLayout = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_view_layout"));
		bannerView = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_view"));
		// The constructor argument picks the mode: 0 acts on the banner view, 1 on the banner
		// window.
		view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "load_banner_btn")).setOnClickListener(new LoadBannerListener(0));
		view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "destroy_banner_btn")).setOnClickListener(new DestroyBannerListener(0));
		bannerSpinner = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_spinner"));
		// Each spinner gets its own adapter over the shared name arrays, and all three report to
		// the same selection listener.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, adSizeNames);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		bannerSpinner.setAdapter(dataAdapter);
		bannerSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());
		
		// initialize Banner Window Popup controls 
		windowLayout = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_layout"));
		view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "load_banner_window_btn")).setOnClickListener(new LoadBannerListener(1));
		view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "show_banner_window_btn")).setOnClickListener(new ShowBannerListener());
		view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "hide_banner_window_btn")).setOnClickListener(new HideBannerListener());
		view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "destroy_banner_window_btn")).setOnClickListener(new DestroyBannerListener(1));
		windowTypeSpinner = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_type_spinner"));
		ArrayAdapter<String> windowAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, adSizeNames);
		windowAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		windowTypeSpinner.setAdapter(windowAdapter);
		windowTypeSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());
		windowPositionSpinner = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_position_spinner"));
		ArrayAdapter<String> positionAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, positionNames);
		positionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		windowPositionSpinner.setAdapter(positionAdapter);
		windowPositionSpinner.setOnItemSelectedListener(new SpinnerSelectionListener());
		windowXInput = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_x_input"));
		windowYInput = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_y_input"));
		xLabel = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_x_label"));
		yLabel = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_y_label"));
		widthInput = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_width_input"));
		heightInput = view.findViewById(ResourceUtils.getIdentifier(getContext(), "id", "banner_window_height_input"));
		// Watchers are added only after every field is assigned, because their callbacks read the
		// other inputs and spinners.
		windowXInput.addTextChangedListener(new PositionInputWatcher());
		windowYInput.addTextChangedListener(new PositionInputWatcher());
		widthInput.addTextChangedListener(new SizeInputWatcher());
		heightInput.addTextChangedListener(new SizeInputWatcher());
		
		// Fills the inputs for the initial selections once all controls exist.
		updateControls();
		
		return view;
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Destroys banners stored under the "default" placement and removes the preview so no
		// popup is left on top of the next screen.
		BannerManager.destroy(getActivity(), "default");
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Handle change selection of Banner View or Banner Window Layout Mode
	 */
	public class ModeChangeListener implements RadioGroup.OnCheckedChangeListener {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Everything is hidden first, so an id matching neither radio button leaves both
			// layouts hidden.
			bannerViewLayout.setVisibility(View.GONE);
			windowLayout.setVisibility(View.GONE);
			fullscreenCheckBox.setVisibility(View.GONE);
			if (checkedId == ResourceUtils.getIdentifier(getContext(), "id", "banner_view_radiobutton")) {
				bannerViewLayout.setVisibility(View.VISIBLE);
			} else if (checkedId == ResourceUtils.getIdentifier(getContext(), "id", "banner_window_radiobutton")) {
				windowLayout.setVisibility(View.VISIBLE);
				// The fullscreen option appears only in window mode, the only mode whose show
				// action reads it.
				fullscreenCheckBox.setVisibility(View.VISIBLE);
			}
			// Refills the inputs and redraws or removes the preview for the newly shown mode.
			updateControls();
		}
	}
	
	/**
	 * Load Banner Ad action:
	 * 	- Loads BannerView
	 * 	- Loads the banner for the Banner Window
	 *
	 */
	public class LoadBannerListener implements View.OnClickListener {
		
		/**
		 * 0 means the banner view and 1 the banner window; other values make a click do nothing.
		 */
		public int action;
		
		public LoadBannerListener(int action) {
			super();
			this.action = action;
		}
		
		@Override
		public void onClick(View view) {
			if (action == 0) {
				if (adRequestConfig != null) {
					logMessage(String.format(Locale.ENGLISH, "Load Banner %s with %s", bannerSpinner.getSelectedItem(), adRequestConfig.getSummary()));
					// In view mode a custom load takes the view's current on-screen size converted
					// back to density-independent units, not the typed width and height.
					if (bannerSpinner.getSelectedItem().equals("custom")) {
						bannerView.i(getActivity(), getPlacementName(), BannerSizes.custom((int) (bannerView.getWidth() / DisplayUtils.getDensity(getActivity())), (int) (bannerView.getHeight() / DisplayUtils.getDensity(getActivity()))), adRequestConfig, callback);
					} else {
						bannerView.i(getActivity(), getPlacementName(), BannerSizes.findByName((String) bannerSpinner.getSelectedItem()), adRequestConfig, callback);
					}
				} else {
					logMessage(String.format(Locale.ENGLISH, "Load Banner %s", bannerSpinner.getSelectedItem()));
					if (bannerSpinner.getSelectedItem().equals("custom")) {
						bannerView.g(getActivity(), getPlacementName(), BannerSizes.custom((int) (bannerView.getWidth() / DisplayUtils.getDensity(getActivity())), (int) (bannerView.getHeight() / DisplayUtils.getDensity(getActivity()))), callback);
					} else {
						bannerView.g(getActivity(), getPlacementName(), BannerSizes.findByName((String) bannerSpinner.getSelectedItem()), callback);
					}
				}
			} else if (action == 1) {
				// Width and height are parsed before the request; empty or non-numeric input is
				// logged and nothing is loaded.
				int width;
				int height;
				try {
					width = Integer.parseInt(widthInput.getText().toString());
					height = Integer.parseInt(heightInput.getText().toString());
				} catch (NumberFormatException e) {
					logMessage("Width and height must be whole numbers");
					return;
				}
				
				if (adRequestConfig != null) {
					logMessage(String.format(Locale.ENGLISH, "Load Banner %s with %s", windowTypeSpinner.getSelectedItem(), adRequestConfig.getSummary()));
					if (windowTypeSpinner.getSelectedItem().equals("custom")) {
						BannerLoader.load(getActivity(), getPlacementName(), BannerSizes.custom(width, height), adRequestConfig, callback);
					} else {
						// Preset window sizes go from name to size, to a size name, and back to a
						// size through BannerManager before loading.
						BannerLoader.load(getActivity(), getPlacementName(), BannerManager.getSize(BannerManager.getSizeName(BannerSizes.findByName((String) windowTypeSpinner.getSelectedItem()))), adRequestConfig, callback);
					}
				} else {
					logMessage(String.format(Locale.ENGLISH, "Load Banner %s", windowTypeSpinner.getSelectedItem()));
					if (windowTypeSpinner.getSelectedItem().equals("custom")) {
						// A custom window load uses the typed width and height unchanged, in
						// density-independent units.
						BannerManager.load(getActivity(), getPlacementName(), BannerSizes.custom(width, height), callback);
					} else {
						BannerManager.load(getActivity(), getPlacementName(), BannerManager.getSize(BannerManager.getSizeName(BannerSizes.findByName((String) windowTypeSpinner.getSelectedItem()))), callback);
					}
				}
			}
		}
	}
	
	/**
	 * Destroy Banner Ad action:
	 * 	- Destroys the BannerView's banner
	 * 	- Destroys the Banner Window's banner and logs whether it is still ready
	 */
	public class DestroyBannerListener implements View.OnClickListener {
		
		public int action;
		
		public DestroyBannerListener(int action) {
			super();
			this.action = action;
		}
		
		@Override
		public void onClick(View view) {
			// Stays false unless, after destroying, an ad for the placement still has a view and
			// is in the LOADED state.
			boolean isReady = false;
			// The entry is inserted at index 0 of the log.
			log.insert("Destroy Banner", 0);
			if (action == 0) {
				bannerView.e(getActivity());
			} else if (action == 1) {
				// Click handlers run on the UI thread, where runOnUiThread runs the task at once,
				// so the destroy finishes before the readiness check below.
				getActivity().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						BannerManager.destroy(getActivity(), getPlacementName());
					}
				});
				String placement = getPlacementName();
				if (BannerManager.ads.containsKey(placement)) {
					BannerAd bannerAd = BannerManager.ads.get(placement);
					// All three conditions are needed; a missing ad, a missing view or any state
					// other than LOADED reports not ready.
					if (bannerAd != null && bannerAd.getAdView() != null && bannerAd.state == BannerAd.State.LOADED) {
						isReady = true;
					}
				}
				logMessage("IsReady: " + isReady);
			}
		}
	}
	
	/**
	 * Show Banner Ad action:
	 * 	- Shows the loaded banner at the selected position
	 */
	public class ShowBannerListener implements View.OnClickListener {
		
		@Override
		public void onClick(View view) {
			logMessage(String.format(Locale.ENGLISH, "Show Banner at %s", windowPositionSpinner.getSelectedItem()));
			// CUSTOM positions use the entered x and y, and empty or non-numeric ones are logged;
			// TOP and BOTTOM are computed from the loaded ad's size.
			if (!windowPositionSpinner.getSelectedItem().equals("TOP") && !windowPositionSpinner.getSelectedItem().equals("BOTTOM")) {
				// Both coordinates are parsed before the runnable is built, so a bad value logs
				// the message and shows nothing.
				try {
					getActivity().runOnUiThread(new ShowBannerRunnable(getPlacementName(), getActivity(), Integer.parseInt(windowXInput.getText().toString()), Integer.parseInt(windowYInput.getText().toString())));
				} catch (NumberFormatException e) {
					logMessage("X and y must be whole numbers");
				}
			} else {
				// The fullscreen flags are applied only for TOP and BOTTOM, before the position is
				// measured, so hidden system bars are meant to free up that space.
				if (fullscreenCheckBox.isChecked()) {
					getView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
				}
				Activity activity = getActivity();
				final String placement = getPlacementName();
				String position = (String) windowPositionSpinner.getSelectedItem();
				if (BannerManager.ads.containsKey(placement)) {
					BannerAd bannerAd = BannerManager.ads.get(placement);
					if (bannerAd != null) {
						int screenHeight = activity.getWindow().getDecorView().getHeight();
						// Centres by the loaded ad's own size, not the typed width; for example
						// screen 1080 and an ad 320 wide at density 2.0 give x 220.
						int x = (int) (DisplayUtils.getWidth(activity) - (bannerAd.getSize().width * DisplayUtils.getDensity(activity))) / 2;
						// TOP pins the banner to y 0; BOTTOM subtracts the scaled ad height from
						// the decor view height.
						float y = position.equalsIgnoreCase(positionNames[0]) ? 0 : screenHeight -
								(bannerAd.getSize().height * DisplayUtils.getDensity(activity));
						// If no ad is stored for the placement, nothing is shown and only the
						// earlier log line is written.
						activity.runOnUiThread(new ShowBannerRunnable(placement, activity, x, (int) y));
					}
				}
			}
		}
	}
	
	/**
	 * Hide Banner Ad action:
	 * 	- Hide the Banner Window Popup
	 */
	public class HideBannerListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Popups are looked up by the ad object, so hiding works only for an ad that
			// BannerManager both stores and has a popup for.
			log.insert("Hide Banner", 0);
			Activity activity = getActivity();
			final String placement = getPlacementName();
			if (BannerManager.ads.containsKey(placement)) {
				BannerAd bannerAd = BannerManager.ads.get(placement);
				PopupWindow popupWindow = BannerManager.popupWindows.get(bannerAd);
				if ((popupWindow != null) && (bannerAd != null)) {
					activity.runOnUiThread(new HideBannerRunnable(popupWindow));
				}
			}
		}
	}
	
	/**
	 * Text watcher for the Banner Window position inputs:
	 * applies a custom Banner View size and redraws the Banner Window preview
	 */
	public class PositionInputWatcher implements TextWatcher {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Only view mode with a custom size resizes the banner view here; in window mode
			// position edits only redraw the preview.
			if (bannerViewLayout.getVisibility() == View.VISIBLE) {
				if ((bannerView != null)) {
					if (bannerSpinner.getSelectedItem().equals("custom")) {
						try {
							// Both fields must be non-empty, so clearing one while typing does not
							// resize the view to a half-parsed size.
							if (!widthInput.getText().toString().isEmpty() && !heightInput.getText().toString().isEmpty()) {
								applyCustomSize();
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Runs on every change; in view mode it only dismisses any preview, in window mode it
			// redraws at the new position.
			showBannerWindow();
		}
	}
	
	/**
	 * onTextChanged Listener for all text input fields related to the Banner View size
	 * updates Banner View and Banner Window Popup respectively
	 */
	public class SizeInputWatcher implements TextWatcher {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			try {
				// View mode resizes the banner only for custom sizes; preset sizes are already
				// applied by updateControls.
				if (bannerViewLayout.getVisibility() == View.VISIBLE) {
					if (bannerSpinner.getSelectedItem().equals("custom")) {
						applyCustomSize();
					}
				} else {
					// For TOP and BOTTOM the x input is re-centred for the new width; setting it
					// fires the position watcher, which redraws the preview too.
					if (!windowPositionSpinner.getSelectedItem().equals(positionNames[2])) {
						int screenWidth = DisplayUtils.getWidth(getActivity());
						float density = DisplayUtils.getDensity(getActivity());
						// Width is scaled to pixels before centring; for example screen 1080,
						// width 300 at density 2.0 gives x 240.
						int x = (screenWidth - (int) (Integer.parseInt(widthInput.getText().toString()) * density)) / 2;
						windowXInput.setText(String.format(Locale.ENGLISH, "%d", x));
					}
					// Redraws with the new size; a non-numeric width throws before this, so the
					// preview keeps its old size.
					showBannerWindow();
				}
			} catch (Exception e) {
			}
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override
		public void afterTextChanged(Editable s) {
		}
	}
	
	/**
	 * onItemSelectedListener for all Spinners on Banner Layout
	 * updates controls
	 */
	public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Any spinner change rebuilds all inputs and the preview, since size and position
			// options depend on each other.
			updateControls();
		}
		
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
	}
	
}
