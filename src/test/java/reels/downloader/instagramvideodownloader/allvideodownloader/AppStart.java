/*
 * Launches the package's launcher activity, lets fake time pass so the splash's delayed step runs,
 * and then builds the activity the splash started. show measures and lays out each decor view at
 * full screen size before drawing, because a view that was never laid out has no size to draw into
 * the bitmap.
 */
package reels.downloader.instagramvideodownloader.allvideodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.firebase.client.Firebase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a device would, with Robolectric as the host: run it by name only
 * (mvn test -Dtest=AppStart). Prints each screen's class and saves a PNG of it under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No run calls the config host that the code names.
        Firebase.goOffline();
        // A device where the user has already allowed storage.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The launcher intent comes from the manifest, so the run starts wherever the app declares
        // its entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(intent);
        // Six seconds of fake time lets the splash's posted step start the next screen;
        // getNextStartedActivity then returns its intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6000));
        show(shadowOf(splash).getNextStartedActivity());
    }

    private static Activity show(Intent intent) throws Exception {
        // The class is loaded from the intent's component name, so any screen can be built, not
        // just a fixed one.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + screen.getName());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        View view = activity.getWindow().getDecorView();
        // EXACTLY specs force the decor view to the full screen size, whatever its content asks
        // for.
        view.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The file name comes from the class name, so each screen writes its own PNG;
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/" + screen.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
