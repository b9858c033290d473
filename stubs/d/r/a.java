// Stand-in for the obfuscated ads initialiser that the splash calls: hands on to the real MobileAds of play-services-ads.
package d.r;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import e.d.b.b.a.z.b;
import e.d.b.b.a.z.c_2;

public class a {

    public static void s(Context context, final c_2 listener) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                listener.a(new b());
            }
        });
    }
}
