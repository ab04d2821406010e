/*
 * Renders an activity's decor view into an ARGB_8888 bitmap and writes it as a PNG. A test runs
 * this for MainActivityNew on a 360x640 dp xhdpi screen in native graphics mode, so real pixels
 * are drawn. render first idles the main looper so pending work has run. It lays the decor view
 * out itself if the window has not given it a size.
 */
package com.landalix.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.landalix.mobile.activity.MainActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the launcher activity with the real App and saves what shows as a PNG
 * (path: -Dshot.path, default target/screens/main.png). RunApp runs it from a plain main().
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainScreenShot {

    /**
     * Returns out so callers can print or check the file written.
     */
    public static File render(Activity activity, File out) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        // createBitmap rejects a zero size, so the decor is measured and laid out at the display
        // size, 720x1280 px for this configuration.
        if (w == 0 || h == 0) {
            w = activity.getResources().getDisplayMetrics().widthPixels;
            h = activity.getResources().getDisplayMetrics().heightPixels;
            decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Parent folders are created so a relative default path works on first use.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    @Test
    public void rendersMainScreenToPng() throws Exception {
        // try-with-resources closes the controller once the shot is saved.
        try (ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class).setup()) {
            File out = render(controller.get(), new File(System.getProperty("shot.path", "target/screens/main.png")));
            System.out.println("screenshot: " + out.getAbsolutePath() + " (" + out.length() + " bytes)");
            // More than 1000 bytes is taken to mean the PNG holds a drawn screen rather than an
            // empty file.
            assertTrue(out.length() > 1000);
        }
    }
}
