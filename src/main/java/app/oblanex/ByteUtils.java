/*
 * Decodes little-endian unsigned 16-bit fields. Masking each byte with 0xFF stops sign extension,
 * so bytes 0x34, 0x12 give 0x1234.
 */
package app.oblanex;

/**
 * Reads of the little-endian fields of a zip header.
 */
public final class ByteUtils {
  /** The unsigned 16-bit value at offset, low byte first. */
  public static int readShort(byte[] bytes, int offset) {
    return (bytes[offset] & 0xFF) | ((bytes[offset + 1] & 0xFF) << 8);
  }
}
