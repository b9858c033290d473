package ads.splash;

import android.content.Intent;

import ads.mediation.AdHelper;
import reels.downloader.instagramvideodownloader.allvideodownloader.Pink_activity.GoldSplashActivity;
import reels.downloader.instagramvideodownloader.allvideodownloader.Pink_activity.MainActivity;

/**
 * Moves the splash on once the ad config has had time to load the interstitial: with both storage
 * permissions, starts MainActivity, shows the interstitial over it and finishes the splash. A splash
 * that is already finishing has moved on, so MainActivity is not opened twice.
 */
public class SplashDelayedRunnable implements Runnable {

    private final GoldSplashActivity activity;

    public SplashDelayedRunnable(GoldSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without storage nothing happens, and this class posts no retry.
        if (!activity.isFinishing() && !activity.isStoragePermissionMissing()) {
            activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
            // An ad that has not loaded is skipped and the splash finishes anyway; nothing waits
            // longer for it.
            AdHelper.showInterstitial(activity);
            activity.finish();
        }
    }
}
