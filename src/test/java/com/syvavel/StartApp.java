/*
 * Finds the launcher activity through the package manager's launch intent, so the run follows the
 * manifest without naming a class. It starts that activity fully, draws its window's decor view
 * into a bitmap and writes it as a PNG. Native graphics mode is what makes the drawing produce
 * real pixels.
 */
package com.syvavel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app in Robolectric as its manifest declares it (application class, launcher activity) against a running
 * backend stand-in, and saves the screen as target/screen.png.
 * Run: mvn -q test -Dtest=StartApp -Dsyvavel.server=127.0.0.1:8099
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The cast is unchecked because Class.forName yields Class<?>; the name comes from the
        // launch intent's component.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        View screen = activity.getWindow().getDecorView();
        // A width of 0 means no layout pass has run. The view is measured and laid out at exactly
        // the display size, because createBitmap rejects a width or height of 0.
        if (screen.getWidth() == 0) {
            int w = app.getResources().getDisplayMetrics().widthPixels, h = app.getResources().getDisplayMetrics().heightPixels;
            screen.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The server property prints as null when the run did not pass -Dsyvavel.server.
        System.out.println(app.getClass().getName() + " started " + launcher.getName() + " against "
                + System.getProperty("syvavel.server") + "; screen saved to " + png.getAbsolutePath());
    }
}
