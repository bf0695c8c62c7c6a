/*
 * Reads a sequence of files as one stream. currentStream holds the open file; when a read reaches
 * its end, that file is closed and the next one from the enumeration is opened, until none remain
 * and currentStream is null. The constructor opens the first file, so an empty enumeration gives a
 * stream that returns -1 at once.
 */
package app.oblanex;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;

public final class ConcatenatedFileStream extends InputStream {

  public final Enumeration<File> files;

  @Nullable public FileInputStream currentStream;

  public ConcatenatedFileStream(Enumeration<File> files) throws IOException {
    this.files = files;
    openNextFile();
  }

  /**
   * The previous file is closed before advancing; a file that cannot be opened makes
   * FileInputStream throw, and that exception escapes here.
   */
  public final void openNextFile() throws IOException {
    if (currentStream != null) {
      currentStream.close();
    }
    if (files.hasMoreElements()) {
      currentStream = new FileInputStream(files.nextElement());
    } else {
      currentStream = null;
    }
  }

  @Override
  public final void close() throws IOException {
    super.close();
    if (currentStream != null) {
      currentStream.close();
      currentStream = null;
    }
  }

  @Override
  public final int read() throws IOException {
    // Loops so that empty files are skipped rather than ending the whole stream.
    while (currentStream != null) {
      int result = currentStream.read();
      if (result != -1) {
        return result;
      } else {
        openNextFile();
      }
    }
    return -1;
  }

  @Override
  public final int read(byte[] b, int off, int len) throws IOException {
    // Checked before the argument checks, so once every file is used up even invalid arguments
    // just return -1.
    if (currentStream == null) {
      return -1;
    }
    if (off < 0 || len < 0 || len > b.length - off) {
      throw new IndexOutOfBoundsException();
    }
    if (len == 0) {
      return 0;
    }
    do {
      int result = currentStream.read(b, off, len);
      // Any result that is not positive moves on to the next file.
      if (result > 0) {
        return result;
      } else {
        openNextFile();
      }
    } while (currentStream != null);
    return -1;
  }
}
