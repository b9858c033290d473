package ads.splash;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.core.app.ActivityCompat;

import reels.downloader.instagramvideodownloader.allvideodownloader.Pink_activity.GoldSplashActivity;

/**
 * The permission dialog's Allow: dismisses it and asks for both storage permissions under request
 * code 1001; GoldSplashActivity.onRequestPermissionsResult reports only the phone-state code, 1002.
 */
public class PermissionDialogClickListener implements View.OnClickListener {

    private final GoldSplashActivity activity;
    private final Dialog dialog;

    public PermissionDialogClickListener(GoldSplashActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The splash moves on only once both are granted. Its delayed step checks this when it
        // runs, so a denial here just leaves the splash in place.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
    }
}
