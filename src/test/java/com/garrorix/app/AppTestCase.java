package com.garrorix.app;

import android.os.Environment;

import com.garrorix.app.data.cache.CacheManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Runs the app under Robolectric against the replacement server, each test with an empty cache
 * (a process-wide singleton), and closes its screens after each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestCase {

    @BeforeClass
    public static void startServer() {
        TestSupport.server();
    }

    @Before
    public void emptyCache() {
        CacheManager.getInstance(RuntimeEnvironment.getApplication()).clear();
        // a phone's shared storage is mounted, so pictures go to its public folder, not the working directory
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void closeScreens() {
        TestSupport.closeAll();
    }
}
