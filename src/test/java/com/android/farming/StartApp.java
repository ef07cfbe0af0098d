/*
 * Runs the launcher and then the main screen under Robolectric, each after running
 * App.initialization where the launcher would. For each screen it prints the visible texts and
 * writes a full-window PNG into target/, named after the screen. Native graphics mode makes draw
 * paint real pixels into the bitmap.
 */
package com.android.farming;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.android.farming.Activity.MainActivity;
import com.android.farming.Activity.StartActivity;
import com.android.farming.base.App;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start (not a test: surefire's default patterns skip it). Robolectric creates App
 * and launches the launcher with the server stand-in running, then prints what the screen shows
 * and saves a PNG of it under target/. The launcher checks the app's signing certificate; the
 * tries go on behind that check, with MainActivity.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        show("StartActivity", Robolectric.buildActivity(StartActivity.class).setup().get());
        // What StartActivity.toMainPage does before it opens the main screen.
        App.initialization();
        show("MainActivity", Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    /**
     * An always-true waitFor, a 500 ms sleep and another waitFor give work started by the screen
     * time to post its results before the texts and pixels are read.
     */
    private void show(String name, Activity activity) throws Exception {
        waitFor(() -> true);
        Thread.sleep(500);
        waitFor(() -> true);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + " shows: " + shownTexts(root));
        // The bitmap takes the decor view's laid-out size; createBitmap throws
        // IllegalArgumentException if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target/ does not exist.
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " screen: " + png.getAbsolutePath());
    }
}
