package server;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/**
 * A test class with the server stand-in: started before its tests, with the app pointed at it
 * (the application of each test reads "hotlove.baseUrl"), and stopped after them.
 */
public abstract class ServerTest {
    protected static HotLoveServer server;

    @BeforeClass
    public static void startServer() {
        server = HotLoveServer.start(0);
        System.setProperty("hotlove.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
