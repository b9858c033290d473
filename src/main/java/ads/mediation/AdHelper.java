/*
 * Keeps one shared interstitial in a static field. loadAdmobInterstitial replaces it with a new
 * request for the splash's ad unit id, and showInterstitial shows whatever is held there, but only
 * once it has finished loading.
 */
package ads.mediation;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import reels.downloader.instagramvideodownloader.allvideodownloader.Pink_activity.GoldSplashActivity;

/**
 * Loads the AdMob interstitial of the config that the splash read, and shows it once it has loaded.
 */
public class AdHelper {

    public static InterstitialAd interstitialAd;

    public static void loadAdmobInterstitial(Activity activity) {
        String adUnitId = GoldSplashActivity.interstitialAdId;
        // A null or empty id returns early and leaves any earlier ad in place.
        if (adUnitId == null || adUnitId.isEmpty()) {
            return;
        }
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
