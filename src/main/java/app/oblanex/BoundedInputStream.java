/*
 * Caps reads from a file stream at a byte budget: each read asks for at most remaining bytes,
 * remaining drops by the bytes actually returned, and -1 is reported once it reaches zero even if
 * the file holds more.
 */
package app.oblanex;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class BoundedInputStream extends InputStream {
  public final InputStream delegate;
  public long remaining;

  public BoundedInputStream(FileInputStream delegate, long remaining) {
    this.delegate = delegate;
    this.remaining = remaining;
  }

  @Override
  public final void close() throws IOException {
    super.close();
    delegate.close();
    // Zeroing remaining makes later reads return -1 without touching the closed delegate.
    this.remaining = 0;
  }

  @Override
  public final int read() throws IOException {
    if (remaining <= 0) {
      return -1;
    }
    remaining--;
    return delegate.read();
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    if (remaining <= 0) {
      return -1;
    }

    // Example: len 4096 with remaining 100 asks the delegate for only 100 bytes.
    long canRead = Math.min(len, remaining);
    int result = delegate.read(b, off, (int) canRead);
    // A -1 from the delegate leaves remaining unchanged.
    if (result != -1) {
      remaining -= result;
    }
    return result;
  }
}
