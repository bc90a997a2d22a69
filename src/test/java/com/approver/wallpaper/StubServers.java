package com.approver.wallpaper;

import java.io.File;
import java.io.IOException;
import java.net.BindException;

import server.StubServer;

/**
 * Starts the stub server in-process on its default port (the one the app's settings name) for a
 * test class, waiting while a previous class still holds the port.
 */
public final class StubServers {

    private StubServers() {
    }

    public static StubServer start(File dataDir) throws IOException, InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            try {
                return StubServer.start(StubServer.DEFAULT_PORT, dataDir);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }
}
