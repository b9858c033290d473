// Stand-in for the Unity Ads SDK, which no registry serves: it keeps the game id and logs loads; no ad is served.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {

    public static String gameId;

    /**
     * Stores the game id only, while the real Unity Ads starts its SDK initialization here.
     */
    public static void initialize(Activity activity, String gameId, boolean testMode) {
        UnityAds.gameId = gameId;
    }

    public static void load(String placementId) {
        Log.i("UnityAds", "load " + placementId + " for game " + gameId);
    }
}
