/*
 * Parses a zip local file header incrementally from byte chunks of any size. readChunk buffers
 * input until the fixed 30-byte header is complete, decodes the signature, compressed size,
 * method, and name and extra lengths, then buffers up to the end of the name and extra field.
 * takeEntry returns the buffered header as a ZipEntry and, once the header is complete, resets the
 * state for the next entry. A return of -1 from readChunk means the whole chunk was absorbed and
 * the header is still incomplete; any other value is the number of bytes consumed.
 */
package app.oblanex;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.zip.ZipFile;

public final class ZipEntryReader {
  public byte[] buffer = new byte[4096];

  public int bufferLength = 0;

  public int nameLength = -1;

  public long signature = -1L;

  public boolean malformed = false;

  /**
   * Starts at the fixed header size and is extended to cover the name and extra field once the
   * header is parsed.
   */
  public int entryEnd = 30;

  public long compressedSize = -1;

  public int compressionMethod = -1;

  @Nullable public String name = null;

  public ZipEntryReader() {}

  /**
   * Tops the buffer up toward required bytes. It returns the number of bytes taken when the buffer
   * reaches required, 0 if it was already there, or -1 when all of len was taken and it is still
   * short. Example: bufferLength 20, required 30 and len 50 copy 10 bytes and return 10.
   */
  public final int copyIntoBuffer(int required, byte[] b, int off, int len) {
    if (bufferLength < required) {
      int remaining = Math.min(len, required - bufferLength);
      System.arraycopy(b, off, buffer, bufferLength, remaining);
      bufferLength += remaining;
      if (bufferLength < required) {
        return -1;
      } else {
        return remaining;
      }
    }
    return 0;
  }

  public final int readChunk(byte[] b, int off, int len) {
    int consumedHeader = copyIntoBuffer(30, b, off, len);

    if (consumedHeader == -1) {
      return -1;
    }

    // Parsed once per entry; signature stays set until takeEntry resets it, so later chunks skip
    // this block.
    if (signature == -1L) {
      // Joins two 16-bit reads into the 32-bit signature, low half first; the mask keeps the long
      // non-negative.
      signature = (ByteUtils.readShort(buffer, 0) | (ByteUtils.readShort(buffer, 2) << 16)) & 0xFFFFFFFFL;
      if (signature == ZipFile.LOCSIG) {
        // The signature is "PK\03\04", indicating a regular zip entry.
        malformed = false;
        // Offsets 18, 8, 26 and 28 are the ZIP local header fields for compressed size,
        // compression method, name length and extra-field length.
        compressedSize = (ByteUtils.readShort(buffer, 18) | (ByteUtils.readShort(buffer, 20) << 16)) & 0xFFFFFFFFL;
        compressionMethod = ByteUtils.readShort(buffer, 8);
        nameLength = ByteUtils.readShort(buffer, 26);
        int extra = ByteUtils.readShort(buffer, 28);
        entryEnd = 30 + nameLength + extra;
        // Doubles the buffer until it holds the whole header; for example, an entryEnd of 5000
        // grows 4096 to 8192.
        if (buffer.length < entryEnd) {
          int newSize = buffer.length;
          do {
            newSize += newSize;
          } while (newSize < entryEnd);
          buffer = Arrays.copyOf(buffer, newSize);
        }
      } else {
        // The signature doesn't match a local file header.
        malformed = true;
      }
    }

    // Starts after the bytes already used for the fixed header. For a malformed header entryEnd
    // stays 30, so this consumes nothing more.
    int consumedEntry = copyIntoBuffer(entryEnd, b, off + consumedHeader,
      len - consumedHeader);

    if (consumedEntry == -1) {
      return -1;
    }

    int totalConsumed = consumedHeader + consumedEntry;

    // The null check keeps the name from being rebuilt by later calls for the same entry.
    if (name == null && !malformed) {
      // Decode the name with the default charset.
      name = new String(this.buffer, 30, nameLength);
    }

    return totalConsumed;
  }

  public final ZipEntry takeEntry() {
    // For an incomplete header, returns what is buffered with isPartial true and leaves the state
    // untouched, so reading can continue.
    if (bufferLength < entryEnd) {
      return new ZipEntry(compressionMethod, compressedSize, name,
          /* isPartial= */ true,
          malformed, Arrays.copyOf(buffer, bufferLength));
    }
    ZipEntry entry = new ZipEntry(compressionMethod, compressedSize, name,
        /* isPartial= */ false,
        malformed, Arrays.copyOf(buffer, entryEnd));
    // Restores every field to its initial value so the next readChunk starts a fresh header; the
    // grown buffer is kept.
    bufferLength = 0;
    entryEnd = 30;
    name = null;
    compressedSize = -1;
    compressionMethod = -1;
    nameLength = -1;
    signature = -1;
    malformed = false;
    return entry;
  }
}
