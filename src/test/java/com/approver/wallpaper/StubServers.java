/*
 * Gives integration tests a running server and writable data: copyOfShippedData makes a private
 * copy of the shipped data that a test may edit, and start binds the server to a data folder on
 * the default port, retrying while an earlier class still holds that port.
 */
package com.approver.wallpaper;

import java.io.File;
import java.io.IOException;
import java.net.BindException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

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
                // Only a BindException is retried, every 200 ms. Past the 30-second deadline the
                // last one is rethrown, and any other failure propagates at once.
                return StubServer.start(StubServer.DEFAULT_PORT, dataDir);
            } catch (BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                Thread.sleep(200);
            }
        }
    }

    /** A copy of the shipped stubs/server-data in a new temporary folder, for a test to change. */
    public static File copyOfShippedData(String prefix) throws IOException {
        Path copy = Files.createTempDirectory(prefix);
        Path source = new File("../stubs/server-data").toPath();
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Files.walk lists a folder before its entries, so createDirectories always runs
                // before files are copied into it. The source folder relativizes to an empty path,
                // which maps to the copy itself.
                Path target = copy.resolve(source.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return copy.toFile();
    }
}
