/*
 * Hosts a BannerDebugFragment that fills the activity's content view.
 */
package reels.downloader.instagramvideodownloader.allvideodownloader.Pink_activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.debug.banner.BannerDebugFragment;

/**
 * The screen after the splash: the banner debugger.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new BannerDebugFragment()).commit();
        }
    }
}
