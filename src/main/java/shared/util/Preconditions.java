/*
 * Both methods pass straight through to the Kotlin standard library: checkNotNull throws a
 * NullPointerException for null and returns otherwise, and readFileToString loads the whole file
 * into one String and passes on any IOException.
 */
package shared.util;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import java.io.File;
import java.io.IOException;

/**
 * Argument checks and file reading for the patch code, handed on to kotlin-stdlib.
 */
public final class Preconditions {

  private Preconditions() {
  }

  public static void checkNotNull(Object value) {
    Intrinsics.checkNotNull(value);
  }

  /** The whole file as UTF-8 text. */
  public static String readFileToString(File file) throws IOException {
    return FilesKt.readText(file, Charsets.UTF_8);
  }
}
