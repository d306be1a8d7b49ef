package com.brivemex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivemex.sdk.api.JWSdkAPI;
import com.brivemex.stubs.cloud.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The localizer takes its strings from the cloud, and fetches them again only when they changed.
 */
@RunWith(RobolectricTestRunner.class)
public class JWLocalizerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private CloudServer cloud;
    private File strings;
    private final Context context = RuntimeEnvironment.getApplication();
    private JWLocalizer.Strings saved;

    @Before
    public void setUp() throws Exception {
        File values = folder.newFolder("values");
        strings = new File(values, "strings.xml");
        write("Doors from the cloud");
        System.setProperty("cloud.res", folder.getRoot().getPath());
        cloud = CloudServer.start();
        JWSdkAPI.Configuration.Builder builder = new JWSdkAPI.Configuration.Builder();
        builder.scope(JWSdkAPI.Scope.ACCESS_AUTOMATION);
        builder.onSessionExpiredListener(silent -> { });
        builder.environment(false, "127.0.0.1", String.valueOf(cloud.getPort()), null);
        JWSdkAPI.INSTANCE.init(context, builder.build(), true);
        JWLocalizer.setup(new JWLocalizer.Delegate() {
            private String locale = "en-GB";

            @Override public void saveLocale(String locale) { this.locale = locale; }
            @Override public String getLocale() { return locale; }
            // get and save both go through the test's saved field, so the test can see whether an
            // update replaced the Strings object.
            @Override public JWLocalizer.Strings get() { return saved; }
            @Override public void save(JWLocalizer.Strings strings) { saved = strings; }
        });
    }

    @After
    public void tearDown() {
        cloud.stop();
        System.clearProperty("cloud.res");
    }

    private void write(String appName) throws Exception {
        Files.write(strings.toPath(), ("<resources><string name=\"app_name\">" + appName + "</string></resources>").getBytes());
    }

    private void update() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // forceUpdate's completion callback counts the latch down. await returns false after 10
        // seconds without it, which fails the test.
        JWLocalizer.getInstance().forceUpdate(false, done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void stringsComeFromTheCloudAndAreFetchedAgainOnlyWhenChanged() throws Exception {
        update();
        assertEquals("Doors from the cloud", JWLocalizer.get(com.dorrodor.R.string.app_name, context));
        JWLocalizer.Strings first = saved;
        update();
        // An unchanged file must leave the very same Strings object saved, not an equal copy
        // fetched again.
        assertSame(first, saved);
        write("Doors, renamed");
        update();
        assertNotSame(first, saved);
        assertEquals("Doors, renamed", JWLocalizer.get(com.dorrodor.R.string.app_name, context));
    }
}
