/*
 * Robolectric plugin that warms up native graphics once per test, before the Application exists,
 * so that later decoding on app threads finds the JNI constants already set. Tests whose
 * configured graphics mode isn't NATIVE are skipped. Otherwise it loads the native runtime, then
 * decodes an empty temporary file through its descriptor, which makes the runtime look the
 * constants up on this thread.
 */
package com.approver.wallpaper;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.nativeruntime.DefaultNativeRuntimeLoader;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * For each NATIVE graphics test, before Robolectric creates the Application: loads Robolectric's
 * native graphics runtime and sets up its JNI constants (FileDescriptor and java.nio buffer
 * classes) on the test's main thread. The runtime looks those up on their first use with the
 * JNIEnv of the last thread that asked, so two threads asking at once (the app decodes images on
 * its own threads) abort the JVM ("JniConstants: Class not found: java/nio/FloatBuffer").
 * Registered in META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin.
 */
public final class NativeGraphics implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Only tests configured for NATIVE graphics get the runtime loaded here; all others return
        // at once.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            return;
        }
        DefaultNativeRuntimeLoader.injectAndLoad();
        try {
            File empty = File.createTempFile("native-graphics", null);
            try (FileInputStream in = new FileInputStream(empty)) {
                // Reads the descriptor through the JNI constants, which sets them all up; decodes nothing.
                BitmapFactory.decodeFileDescriptor(in.getFD());
            } finally {
                // Runs in finally, so the temp file goes even when decoding throws; the inner
                // try-with-resources has closed the stream by then.
                empty.delete();
            }
        } catch (IOException e) {
            // A failure to create or open the temp file fails the test's setup instead of being
            // swallowed.
            throw new UncheckedIOException(e);
        }
    }
}
