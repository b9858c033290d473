/*
 * Drives BannerDebugFragment through MainActivity under Robolectric. setUp empties the static
 * BannerManager maps, builds the activity that adds the fragment, and reads the density used to
 * turn dp sizes into px. The click helper drains the main looper after each press, so work the
 * press posted has finished before the asserts. The tests cover mode switching, preset and custom
 * sizes, the log order, computed popup positions, show, hide and destroy, rejection of bad number
 * input, config summaries, cleanup on pause and lookup by size name.
 */
package app.debug.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import app.debug.core.BannerAd;
import app.debug.core.BannerManager;
import app.debug.core.config.AdRequestConfig;
import app.debug.core.config.BannerSizes;
import reels.downloader.instagramvideodownloader.allvideodownloader.Pink_activity.MainActivity;
import reels.downloader.instagramvideodownloader.allvideodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class BannerDebugFragmentTest {

    private ActivityController<MainActivity> controller;
    private BannerDebugFragment fragment;
    private float density;

    @Before
    public void setUp() {
        // Both maps are static, so entries left by an earlier test would survive; the checks on
        // the "default" entry rely on starting empty.
        BannerManager.ads.clear();
        BannerManager.popupWindows.clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity adds the fragment under android.R.id.content, so that id finds it.
        fragment = (BannerDebugFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        // Expected px values are dp times this factor, cut to an int the same way as the code
        // under test.
        density = controller.get().getResources().getDisplayMetrics().density;
    }

    private void click(int id) {
        fragment.getView().findViewById(id).performClick();
        // Runs anything the click posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void windowMode() {
        ((RadioButton) fragment.getView().findViewById(R.id.banner_window_radiobutton)).setChecked(true);
    }

    private static String text(android.widget.TextView view) {
        return view.getText().toString();
    }

    @Test
    public void opensInBannerViewModeWithTheStandardSize() {
        assertEquals(View.VISIBLE, fragment.bannerViewLayout.getVisibility());
        assertEquals(View.GONE, fragment.windowLayout.getVisibility());
        assertEquals(View.GONE, fragment.fullscreenCheckBox.getVisibility());
        assertEquals(View.GONE, fragment.windowXInput.getVisibility());
        assertEquals("320", text(fragment.widthInput));
        assertEquals("50", text(fragment.heightInput));
        assertFalse(fragment.widthInput.isEnabled());
        // Preset 0 is standard 320x50 dp, so at density 2 the banner view is 640 px wide.
        assertEquals((int) (320 * density), fragment.bannerView.getLayoutParams().width);
        // The adapter built in BannerBaseFragment.onCreate must be the one attached to the log
        // list.
        assertSame(fragment.log, ((ListView) fragment.getView().findViewById(R.id.log_list)).getAdapter());
    }

    @Test
    public void modeSwitchShowsOneSection() {
        windowMode();
        assertEquals(View.GONE, fragment.bannerViewLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.windowLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.fullscreenCheckBox.getVisibility());
        assertEquals(View.VISIBLE, fragment.windowXInput.getVisibility());
        ((RadioButton) fragment.getView().findViewById(R.id.banner_view_radiobutton)).setChecked(true);
        assertEquals(View.VISIBLE, fragment.bannerViewLayout.getVisibility());
        assertEquals(View.GONE, fragment.windowLayout.getVisibility());
    }

    @Test
    public void bannerViewTakesThePresetOrCustomSizeAndLoadsAndDestroys() {
        // Index 2 is the third preset, medium 300x250, matching the order of BannerSizes.presets.
        fragment.bannerSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300", text(fragment.widthInput));
        assertEquals((int) (250 * density), fragment.bannerView.getLayoutParams().height);
        // Index 6 is one past the six presets and picks the custom size, which makes the width
        // field editable.
        fragment.bannerSpinner.setSelection(6);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragment.widthInput.isEnabled());
        // Typing a width resizes the banner view at once, with no load needed.
        fragment.widthInput.setText("100");
        assertEquals((int) (100 * density), fragment.bannerView.getLayoutParams().width);

        fragment.bannerSpinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        // The load logs its request line first, then didLoad inserts above it, so item 0 is the
        // didLoad line and item 1 the request.
        click(R.id.load_banner_btn);
        assertEquals("didLoad: default (standard 320x50)", fragment.log.getItem(0));
        assertEquals("Load Banner standard", fragment.log.getItem(1));
        // The loaded ad view becomes the banner view's only child, and destroy removes it again.
        assertEquals(1, fragment.bannerView.getChildCount());
        click(R.id.destroy_banner_btn);
        assertEquals("Destroy Banner", fragment.log.getItem(0));
        assertEquals(0, fragment.bannerView.getChildCount());
    }

    @Test
    public void windowPositionsGiveTheComputedXAndY() {
        windowMode();
        int screenWidth = controller.get().getResources().getDisplayMetrics().widthPixels;
        // Top centre: at density 2.625 the banner is 840 px wide, so on a 1080 px screen x = (1080
        // - 840) / 2 = 120.
        int x = (screenWidth - (int) (320 * density)) / 2;
        assertEquals(String.valueOf(x), text(fragment.windowXInput));
        assertEquals("0", text(fragment.windowYInput));
        // The fragment's own popup is already showing as soon as window mode is on.
        assertTrue(fragment.popupWindow.isShowing());
        // Position 1 puts the banner at the bottom: y is the decor height minus 50 dp, for example
        // 1920 - 100 = 1820 at density 2.
        fragment.windowPositionSpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        int height = controller.get().getWindow().getDecorView().getHeight();
        assertEquals(String.valueOf((int) (height - 50 * density)), text(fragment.windowYInput));
    }

    @Test
    public void windowBannerLoadsShowsHidesAndIsDestroyed() {
        windowMode();
        click(R.id.load_banner_window_btn);
        BannerAd ad = BannerManager.ads.get("default");
        assertEquals(BannerAd.State.LOADED, ad.state);
        // With position 2 selected, the typed 12 and 34 are used as the popup's x and y as they
        // stand.
        fragment.windowPositionSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.windowXInput.setText("12");
        fragment.windowYInput.setText("34");
        click(R.id.show_banner_window_btn);
        PopupWindow popup = BannerManager.popupWindows.get(ad);
        assertTrue(popup.isShowing());
        assertSame(ad.getAdView(), popup.getContentView());
        // The popup's root view carries the window layout params that hold the position passed in
        // when it was shown.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        assertEquals(12, params.x);
        assertEquals(34, params.y);
        click(R.id.hide_banner_window_btn);
        assertFalse(popup.isShowing());

        // After destroy the placement has no entry, and the fragment's newest log line is IsReady:
        // false.
        click(R.id.destroy_banner_window_btn);
        assertNull(BannerManager.ads.get("default"));
        assertEquals("IsReady: false", fragment.log.getItem(0));
    }

    @Test
    public void emptyOrNonNumericWindowInputsAreReportedNotThrown() {
        windowMode();
        // Window type 6 with position 2 leaves width and x editable; emptying them is reported in
        // the log instead of being thrown.
        fragment.windowTypeSpinner.setSelection(6);
        fragment.windowPositionSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.widthInput.setText("");
        click(R.id.load_banner_window_btn);
        assertEquals("Width and height must be whole numbers", fragment.log.getItem(0));
        // The rejected load never reaches BannerLoader, so no entry is made.
        assertNull(BannerManager.ads.get("default"));

        fragment.widthInput.setText("320");
        click(R.id.load_banner_window_btn);
        fragment.windowXInput.setText("");
        click(R.id.show_banner_window_btn);
        assertEquals("X and y must be whole numbers", fragment.log.getItem(0));
        // The show is refused before any popup is built, so the loaded ad has no popupWindows
        // entry.
        assertFalse(BannerManager.popupWindows.containsKey(BannerManager.ads.get("default")));
    }

    @Test
    public void aConfigFragmentLoadsWithItsSummary() {
        // A fragment built with a config adds the config's getSummary, the map's toString, to its
        // request line: {keyword=cats} for this single entry.
        BannerDebugFragment configFragment = new BannerDebugFragment(new AdRequestConfig(Map.of("keyword", "cats")));
        // commitNow attaches the fragment at once, so its view exists for the click below.
        controller.get().getSupportFragmentManager().beginTransaction().replace(android.R.id.content, configFragment).commitNow();
        fragment = configFragment;
        click(R.id.load_banner_btn);
        // Item 1 because the didLoad line sits above the request line.
        assertEquals("Load Banner standard with {keyword=cats}", fragment.log.getItem(1));
        windowMode();
        click(R.id.load_banner_window_btn);
        assertEquals("Load Banner standard with {keyword=cats}", fragment.log.getItem(1));
        assertEquals(BannerAd.State.LOADED, BannerManager.ads.get("default").state);
    }

    @Test
    public void leavingTheScreenDestroysTheDefaultBanner() {
        windowMode();
        click(R.id.load_banner_window_btn);
        click(R.id.show_banner_window_btn);
        PopupWindow popup = BannerManager.popupWindows.get(BannerManager.ads.get("default"));
        assertTrue(popup.isShowing());
        // Pausing the activity clears every banner entry and dismisses both the banner popup and
        // the fragment's own popup.
        controller.pause();
        assertTrue(BannerManager.ads.isEmpty());
        assertFalse(popup.isShowing());
        assertFalse(fragment.popupWindow.isShowing());
    }

    @Test
    public void sizesAreFoundByName() {
        // Lookup ignores case. The name "custom" is not a preset but still returns a size, and an
        // unknown name returns null.
        assertEquals(728, BannerSizes.findByName("leaderboard").width);
        assertEquals("custom", BannerSizes.findByName("custom").name);
        assertNull(BannerSizes.findByName("huge"));
    }
}
