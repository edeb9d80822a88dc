package com.garrorix.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the replacement server on 127.0.0.1, then the app from its
 * manifest (Application + launcher activity) under Robolectric, writes what the launcher screen
 * shows to target/launcher.png and prints its visible texts. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launch {

    @BeforeClass
    public static void startServer() {
        System.out.println("replacement server: " + TestSupport.server().url());
    }

    @Test
    public void start() throws Exception {
        Activity activity = TestSupport.startLauncher();
        TestSupport.await(() -> false);

        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/launcher.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = TestSupport.visibleTexts(root);
        System.out.println(activity.getClass().getSimpleName() + " shows (" + png.getAbsolutePath() + "):");
        for (String text : texts) {
            System.out.println("  " + text);
        }
    }
}
