package com.dorrodor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The start command (README): boots the app from its manifest with the cloud stand-in running,
 * lets it settle, prints each open activity (the top one last) with the fragments that show in
 * it, and saves each one's screen as target/screen-<n>-<activity>.png. Not one of the tests (its
 * name matches none of surefire's patterns): run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws IOException {
        AppLaunch launch = AppLaunch.start();
        try {
            int n = 0;
            for (Activity activity : launch.activities()) {
                System.out.println("Activity: " + activity.getClass().getName());
                for (Fragment fragment : AppLaunch.fragments(activity)) {
                    System.out.println("  Fragment: " + fragment.getClass().getName());
                }
                View screen = activity.getWindow().getDecorView();
                Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
                screen.draw(new Canvas(bitmap));
                String file = "target/screen-" + (++n) + "-" + activity.getClass().getSimpleName() + ".png";
                try (FileOutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("  Screen: " + file);
            }
        } finally {
            launch.stop();
        }
    }
}
