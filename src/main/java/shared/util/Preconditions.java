package shared.util;

import g.e.b.e.x.w;

import java.io.File;
import java.io.IOException;

/**
 * Argument checks and file reading for the patch code; the work is g.e.b.e.x.w's.
 */
public final class Preconditions {

  private Preconditions() {
  }

  public static void checkNotNull(Object value) {
    w.o(value);
  }

  /** The whole file as UTF-8 text. */
  public static String readFileToString(File file) throws IOException {
    return w.X0(file);
  }
}
