package net.welnolix.hotlove.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import lib.common.base.prefs.UserPrefs;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.HotLoveServer;
import server.RegisterEndpoints;

/**
 * The sample photos: fetched from the server, loaded ahead, and their list kept.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {
    private static HotLoveServer server;

    @BeforeClass
    public static void startServer() {
        server = HotLoveServer.start(0);
        System.setProperty("hotlove.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void samplesOfTheServerAreKept() throws InterruptedException {
        RegisterEndpoints.addSample(server.baseUrl() + "/media/sample1.jpg");
        Robolectric.buildService(DownloadService.class).create().startCommand(0, 1);
        for (int i = 0; i < 250 && UserPrefs.getString("app_listSample_cache").isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(UserPrefs.getString("app_listSample_cache").contains("/media/sample1.jpg"));
    }
}
