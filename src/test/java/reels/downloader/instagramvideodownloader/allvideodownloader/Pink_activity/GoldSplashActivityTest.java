/*
 * Runs the splash under Robolectric and checks its start-up. The checks cover the fullscreen flag,
 * SDK set-up, a mediation start-up that is reported once per splash, failure when there is no
 * network, and config values written to the database node that end up in the static fields and the
 * interstitial. They also cover the permission dialog and its request codes, and the delayed step
 * that starts MainActivity only with storage granted and only while the splash is not finishing.
 * setUp clears the shared statics, and mediationLog waits for the background start-up before
 * reading the log.
 */
package reels.downloader.instagramvideodownloader.allvideodownloader.Pink_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.firebase.client.Firebase;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ads.mediation.AdHelper;
import ads.splash.SplashDelayedRunnable;
import e.e.a.e_2;
import e.e.a.h_2;
import reels.downloader.instagramvideodownloader.allvideodownloader.R;

@RunWith(RobolectricTestRunner.class)
public class GoldSplashActivityTest {

    private static final String STORAGE_READ = Manifest.permission.READ_EXTERNAL_STORAGE;
    private static final String STORAGE_WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @Before
    public void setUp() {
        // The statics are set back to null so values one test leaves cannot leak into the next.
        // Firebase stays offline, so a write is answered from the local copy.
        Firebase.goOffline();
        e.d.b.c.a.b_3 = null;
        GoldSplashActivity.interstitialAdId = null;
        AdHelper.interstitialAd = null;
    }

    private GoldSplashActivity startWithStorage() {
        // With both storage permissions granted before setup, the splash skips its dialog and
        // schedules its move on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE_READ, STORAGE_WRITE);
        return Robolectric.buildActivity(GoldSplashActivity.class).setup().get();
    }

    private static List<String> mediationLog() throws Exception {
        // The start-up task runs on the single-thread pool: a task queued after it waits for it.
        if (e.e.a.u.b.a().a != null) {
            // get() returns only after the empty task runs, so the start-up line is already
            // logged; when the field is null nothing is waited for.
            e.e.a.u.b.a().a.submit(() -> { }).get();
        }
        List<String> messages = new ArrayList<>();
        // Only lines under the MEDIATION-SAMPLE tag are kept, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MEDIATION-SAMPLE")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startUpInitialisesTheSdksAndTheMediationOnce() throws Exception {
        GoldSplashActivity activity = startWithStorage();

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals("YOUR_UNITY_GAME_ID", UnityAds.gameId);
        assertTrue(h_2.c().b().a_4);
        // A single observer shows the process lifecycle registration happened only once.
        assertEquals(1, ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount());
        assertEquals(List.of("didInitialise"), mediationLog());
        assertEquals(e_2.SUCCESS, h_2.c().d());
        // Phone state is asked for in onStart on API 30 and above.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Phone state goes out under its own code, 1002, separate from the storage request.
        assertEquals(1002, request.requestCode);
        assertEquals(Manifest.permission.READ_PHONE_STATE, request.requestedPermissions[0]);

        // After SUCCESS a new splash reports the start-up at once; while WAITING it starts nothing.
        e.d.b.c.a.b_3.a_4.a_4 = e_2.WAITING;
        // This second splash leaves the log at one line.
        startWithStorage();
        assertEquals(List.of("didInitialise"), mediationLog());
        e.d.b.c.a.b_3.a_4.a_4 = e_2.SUCCESS;
        startWithStorage();
        // The third splash adds the second didInitialise.
        assertEquals(List.of("didInitialise", "didInitialise"), mediationLog());
    }

    @Test
    public void noActiveNetworkFailsTheMediationStartUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the start-up log code 52 instead of didInitialise.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        startWithStorage();
        assertEquals(List.of("didFailToInitialise: 52 - Internet unavailable"), mediationLog());
        assertNull(h_2.c().d());
    }

    @Test
    public void configWrittenToTheNodeReachesTheStaticFieldsAndMovesTheSplashOn() throws Exception {
        GoldSplashActivity activity = startWithStorage();
        Map<String, String> config = new HashMap<>();
        config.put("interstitial", "interstitial-id");
        config.put("native", "native-id");
        config.put("AdKey", "ad-key");
        // The write arrives asynchronously through the main looper, so the loop idles in 20 ms
        // steps, up to 100 times (about 2 s), until the id shows up.
        new Firebase("https://app-database.example/admob").setValue(config);
        for (int i = 0; i < 100 && GoldSplashActivity.interstitialAdId == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("interstitial-id", GoldSplashActivity.interstitialAdId);
        assertEquals("native-id", GoldSplashActivity.nativeAdId);
        assertEquals("ad-key", GoldSplashActivity.adKey);
        // No key for interstitialAdId1 was written, so it stays null.
        assertNull(GoldSplashActivity.interstitialAdId1);
        // Receiving the id also ran loadAdmobInterstitial, which created the ad object.
        assertNotNull(AdHelper.interstitialAd);
        // No ad server answers here, so the interstitial never loads and is not shown.
        assertFalse(AdHelper.interstitialAd.isLoaded());

        // The step still starts MainActivity after 5000 ms, because showInterstitial just skips an
        // ad that reports isLoaded false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStorageTheDialogAsksForItAndTheSplashStays() {
        // Nothing is granted here, so setup shows the dialog with the Allow button alone.
        GoldSplashActivity activity = Robolectric.buildActivity(GoldSplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission Alert", ((TextView) dialog.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_no).getVisibility());

        TextView allow = dialog.findViewById(R.id.txt_yes);
        assertEquals("Allow", allow.getText().toString());
        allow.performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1001, request.requestCode);
        assertEquals(List.of(STORAGE_READ, STORAGE_WRITE), List.of(request.requestedPermissions));

        // A denial under 1001 shows no toast, while a denial under 1002 toasts the phone-state
        // message.
        activity.onRequestPermissionsResult(1001, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(1002, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("READ_PHONE_STATE Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        // Even after the wait, running the step directly leaves the splash open, because storage
        // is still missing.
        new SplashDelayedRunnable(activity).run();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withStorageTheSplashMovesOnToMainActivityOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE_READ, STORAGE_WRITE);
        ActivityController<GoldSplashActivity> controller = Robolectric.buildActivity(GoldSplashActivity.class).setup();
        GoldSplashActivity activity = controller.get();
        // This clears any starts recorded during setup, so only starts from the delayed steps are
        // counted.
        shadowOf(activity).clearNextStartedActivities();
        // Leaving and coming back within the wait posts a second step, which finds the splash finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second null proves MainActivity was started once, not once per posted step.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theDelayedStepLeavesASplashThatIsFinishing() {
        GoldSplashActivity activity = startWithStorage();
        shadowOf(activity).clearNextStartedActivities();
        // finish() makes isFinishing true, so the step returns without starting anything even with
        // storage granted.
        activity.finish();
        new SplashDelayedRunnable(activity).run();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
