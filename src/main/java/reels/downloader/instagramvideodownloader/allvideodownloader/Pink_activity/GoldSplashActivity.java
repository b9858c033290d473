/*
 * Splash screen that starts several ad SDKs in onCreate, starts the mediation SDK when the
 * credentials and the network allow it, and subscribes to a remote Firebase node whose values fill
 * the static ad id fields. Each config delivery loads an AdMob interstitial and a Unity
 * interstitial, then posts a SplashDelayedRunnable after 5000 ms. onResume shows a permission
 * dialog that cannot be cancelled when either storage permission is missing; otherwise it posts
 * the same runnable after 6000 ms. onStart asks for READ_PHONE_STATE on Android 11 and later.
 * MediationInitListener logs the mediation start-up result, and onDestroy detaches the config
 * listener.
 */
package reels.downloader.instagramvideodownloader.allvideodownloader.Pink_activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.tapdaq.sdk.TDLifecycleObserver;
import com.unity3d.ads.UnityAds;

import e.e.a.e_2;
import e.e.a.h_2;
import e.e.a.i_2;

import ads.mediation.AdHelper;
import ads.splash.PermissionDialogClickListener;
import ads.splash.SplashDelayedRunnable;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.Executors;

import reels.downloader.instagramvideodownloader.allvideodownloader.R;

public class GoldSplashActivity extends AppCompatActivity {

    /**
     * Kept so that onDestroy can detach the listener registered on this reference.
     */
    public Firebase firebaseRef;
    /**
     * Handle returned by addValueEventListener; onDestroy passes it to removeEventListener.
     */
    public ValueEventListener configListener;
    /**
     * These ad id fields are static, so every instance shares them and they outlive the activity.
     * They stay null until the first config snapshot arrives, and a key absent from the snapshot
     * sets its field to null.
     */
    public static String nativeAdId1;

    public static String interstitialAdId;
    public static String interstitialAdId1;
    public  static String nativeAdId;
    public static String adKey;



    /**
     * Runs in this order: window setup, ad SDK start-up, mediation start-up, then the Firebase
     * subscription that drives the ad loads and the delayed splash step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before setContentView, which throws if a window feature is requested after the
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.belize_splash_activity);

        // Installs a VM policy built with no detections and no penalties, which replaces any VM
        // policy already in force.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // The completion callback is empty, so nothing here waits for initialisation to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AudienceNetworkAds.initialize(this);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);

        // This config is installed on the mediation SDK only on the connected path below;
        // otherwise it is changed here and not used.
        i_2 config = h_2.c().b();
        config.a_4 = true;
        h_2 tapdaq = h_2.c();
        String appId = getResources().getString(R.string.mAppId);
        String clientKey = getResources().getString(R.string.mClientKey);
        // On this call path it receives the synchronous failure reports below, and the success
        // callback when the SDK is already initialised.
        MediationInitListener listener = new MediationInitListener();
        e_2 successStatus = e_2.SUCCESS;
        e_2 waitingStatus = e_2.WAITING;
        // Mediation SDK start-up, skipped while it is already initialising or initialised
        if (tapdaq.d() != waitingStatus && tapdaq.d() != successStatus) {
            // When the app id fails this check or the client key is null or empty, the branches
            // below report error 21. For example, a valid app id with an empty client key reaches
            // the second else-if.
            if (e.e.a.o.d_2.b(appId) && clientKey != null && !clientKey.isEmpty()) {
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                boolean connected;
                if (connectivityManager != null) {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                } else {
                    // Without a connectivity service the network is assumed to be available
                    connected = true;
                }
                if (connected) {
                    tapdaq.a_4 = config;
                    // Creates one shared observer the first time, then registers it with the
                    // process lifecycle.
                    if (TDLifecycleObserver.j == null) {
                        TDLifecycleObserver.j = new TDLifecycleObserver();
                    }
                    ProcessLifecycleOwner.get().getLifecycle().addObserver(TDLifecycleObserver.j);
                    // Created once and kept in a static field, so a later onCreate reuses the same
                    // init state object.
                    if (e.d.b.c.a.b_3 == null) {
                        e.d.b.c.a.b_3 = new e.e.a.j.j_2(new e.e.a.l.d_2(this), new e.e.a.j.d_2(listener));
                    }
                    e.e.a.j.d_2 initState = e.d.b.c.a.b_3.a_4;
                    // Adapters reporting a mismatching version are marked as failed
                    for (int i = 0; i < 12; i++) {
                        e.e.a.m.c_2 adapter = e.e.a.j.h_2.a(e.d.b.c.a.y(i));
                        if (adapter != null) {
                            // Throws NullPointerException if the lookup returns null, before the
                            // adapter is updated.
                            Objects.requireNonNull(e.d.b.c.a.x());
                            adapter.d(null, e.e.a.m.a.FAILED, new e.e.a.m.b(301, "Adapter version mismatch"));
                            String.format(Locale.ENGLISH,
                                    "Adapter Incorrect Version. Tapdaq SDK is %s %s Adapter is %s", "7.8.3", adapter.a(), "");
                        }
                    }
                    // Test devices from the config are handed to the matching adapters
                    for (int i = 0; i < 12; i++) {
                        List<String> list;
                        // Indices with no entry in the config map get no test devices; where a
                        // list exists, it replaces the adapter's list rather than adding to it.
                        if (config.l.containsKey(i)) {
                            list = config.l.get(i);
                        } else {
                            list = null;
                        }
                        if (list != null) {
                            e.e.a.m.c_2 adapter = e.d.b.c.a.x().b(i);
                            if (adapter != null) {
                                adapter.f = list;
                            } else {
                                String.format(Locale.ENGLISH, "Adapter not found %s - cannot add test devices",
                                        e.d.b.c.a.y(i));
                            }
                        }
                    }
                    // Set to WAITING before the task is queued, so an onCreate that runs while
                    // start-up is pending skips the whole block above.
                    initState.a_4 = waitingStatus;
                    // A new random id is stored on every start-up.
                    e.d.b.c.a.c = UUID.randomUUID().toString();
                    e.e.a.u.b threadPool = e.e.a.u.b.a();
                    e.e.a.j.c_2 initTask = new e.e.a.j.c_2(initState, this, appId, clientKey);
                    // The single-thread scheduled pool is created the first time and reused; the
                    // init task runs on that thread, off the main thread.
                    if (threadPool.a == null) {
                        threadPool.a = Executors.newScheduledThreadPool(1);
                    }
                    threadPool.a.execute(initTask);
                } else {
                    // Error 52 is reported when there is no active network or it is not connected.
                    listener.a(new e.e.a.m.b(52, "Internet unavailable"));
                }
            } else if (!e.e.a.o.d_2.b(appId)) {
                listener.a(new e.e.a.m.b(21, "Invalid Credentials, appid or clientkey missing"));
            } else if (clientKey == null || clientKey.isEmpty()) {
                listener.a(new e.e.a.m.b(21, "Invalid Credentials, appid or clientkey missing"));
            } else {
                listener.a(new e.e.a.m.b(10, "Tapdaq not initialised"));
            }
        } else if (tapdaq.d() == successStatus) {
            listener.b();
        }

        // The legacy Firebase client needs the Android context set before a Firebase reference is
        // created.
        Firebase.setAndroidContext(this);
        firebaseRef = new Firebase("https://app-database.example/admob");
        // The listener fires once with the current value and again on every later change until the
        // splash is destroyed, so each update reloads the ads and posts another delayed splash step.
        configListener = firebaseRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Missing keys give null ids below.
                Map<String, String> map = dataSnapshot.getValue(Map.class);

                interstitialAdId = map.get("interstitial");
                interstitialAdId1 = map.get("interstitial1");
                nativeAdId = map.get("native");
                nativeAdId1 = map.get("native1");
                adKey = map.get("AdKey");

                Log.e("AppOPENN", "onDataChange: " + GoldSplashActivity.interstitialAdId);
                Log.e("AppOPENN", "onDataChange: " + GoldSplashActivity.interstitialAdId1);
                Log.e("AppOPENN", "onDataChange: " + GoldSplashActivity.nativeAdId);
                Log.e("AppOPENN", "onDataChange: " + GoldSplashActivity.nativeAdId1);


                AdHelper.loadAdmobInterstitial(GoldSplashActivity.this);
                // Unity load failures are caught and printed, so the delayed splash step below is
                // still posted.
                try {
                    UnityAds.load("Interstitial_Android");
                } catch (Exception e){
                    e.printStackTrace();
                }

                // The handler binds to the main thread's looper, since this callback runs there. A
                // snapshot that arrives 1 s after start fires its runnable at about 6 s, close to
                // the one posted by onResume.
                new Handler().postDelayed(new SplashDelayedRunnable(GoldSplashActivity.this), 5000);


            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Only logged; no delayed step is posted here, so the splash then depends on the
                // post from onResume.
                Log.e("Logsss", "onCancelled: "+firebaseError );

            }
        });
    }

    @Override
    public void onDestroy() {
        // Stops further config deliveries; runnables already posted to handlers stay queued.
        firebaseRef.removeEventListener(configListener);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1002 is the request code used in onStart.
        if (requestCode != 1002) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "READ_PHONE_STATE Denied", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // A new dialog is built on every resume while a permission is missing.
            final Dialog dialog = new Dialog(this);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.mycustom_dialog);
            // Back presses and outside touches do not close it, and with the No text hidden, Allow
            // is the only visible button.
            dialog.setCancelable(false);
            TextView yesBtn = dialog.findViewById(R.id.txt_yes);
            ((TextView) dialog.findViewById(R.id.txt_title)).setText("Permission Alert");
            ((TextView) dialog.findViewById(R.id.txt_hint)).setText("Require permission for internal storage ...");
            ((TextView) dialog.findViewById(R.id.txt_no)).setVisibility(View.GONE);
            yesBtn.setText("Allow");
            yesBtn.setOnClickListener(new PermissionDialogClickListener(this, dialog));
            dialog.show();
            // Returning here skips the 6000 ms post, so on this path the splash does not move on
            // from onResume.
            return;
        }
        // Posted only when both storage permissions are granted. The check is repeated when it
        // fires because permissions can change during the 6000 ms wait; a splash that has already
        // moved on, by an earlier resume or by the config, is not moved on twice.
        new Handler().postDelayed(new SplashDelayedRunnable(this), 6000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only asked at run time on API 30 and later; below that, this method requests nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1002);
        }
    }

    /**
     * Below API 23 this always returns false. For example, on API 29 with read granted and write
     * denied it returns true.
     */
    public boolean isStoragePermissionMissing() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
    }


    /**
     * Inner class, so each instance holds a reference to the activity. b receives success and a
     * receives failure.
     */
    public class MediationInitListener extends e.e.a.q.c_2 {

        @Override
        public void b()
        {
            Log.i("MEDIATION-SAMPLE", "didInitialise");
        }

        @Override
        public void a(e.e.a.m.b error)
        {
            // For example, error 21 first gives "didFailToInitialise: 21 - Invalid Credentials,
            // appid or clientkey missing".
            String logMsg = String.format(Locale.ENGLISH, "didFailToInitialise: %d - %s", error.a, error.b);
            // For each tag in the nested error map, every error in its list adds a line of the
            // form "tag - code: message".
            for (String tag : error.c.keySet())
            {
                for (e.e.a.m.b adError : error.c.get(tag))
                {
                    logMsg = logMsg.concat("\n ").concat(String.format(Locale.ENGLISH, "%s - %d: %s", tag, adError.a, adError.b));
                }
            }
            Log.i("MEDIATION-SAMPLE", logMsg);
        }
    }
}
