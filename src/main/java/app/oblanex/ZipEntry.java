/*
 * Mutable value built by ZipEntryReader.takeEntry. It holds the parsed name, compressed size and
 * compression method, a flag for a header taken before it was fully buffered, the flag the reader
 * sets when the signature is not a local file header, and a copy of the raw header bytes. Equality
 * and hashing cover all six fields.
 */
package app.oblanex;

import androidx.annotation.Nullable;

import java.util.Arrays;

/** Header of a zip archive entry. */
public final class ZipEntry {

  public String name;
  public long size;
  public int compressionMethod;
  /**
   * True when takeEntry was called before the fixed header, name and extra field were all
   * buffered.
   */
  public boolean isPartial;
  /**
   * Receives ZipEntryReader's malformed flag.
   */
  public boolean isEndOfArchive;
  public byte[] headerBytes;

  public ZipEntry(
      int compressionMethod,
      long size,
      @Nullable String name,
      boolean isPartial,
      boolean isEndOfArchive,
      @Nullable byte[] headerBytes) {
    this.name = name;
    this.size = size;
    this.compressionMethod = compressionMethod;
    this.isPartial = isPartial;
    this.isEndOfArchive = isEndOfArchive;
    this.headerBytes = headerBytes;
  }

  /**
   * Leaves name and headerBytes null, size and compressionMethod 0, and both flags false.
   */
  public ZipEntry() {}

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ZipEntry)) {
      return false;
    }
    ZipEntry zipEntry = (ZipEntry) obj;
    // headerBytes is compared by content through Arrays.equals, and two null arrays count as
    // equal.
    return (this.name == null ?
        zipEntry.name == null :
        this.name.equals(zipEntry.name))
        && this.size == zipEntry.size &&
        this.compressionMethod == zipEntry.compressionMethod &&
        this.isPartial == zipEntry.isPartial &&
        this.isEndOfArchive == zipEntry.isEndOfArchive &&
        Arrays.equals(this.headerBytes, zipEntry.headerBytes);
  }

  @Override
  public final int hashCode() {
    int nameHash = this.name == null ? 0 : this.name.hashCode();
    // Starts by xoring nameHash with 1000003, then multiplies by 1000003 and xors in each further
    // field in turn; size is folded as Long.hashCode does.
    int h = ((((nameHash ^ 1000003)*1000003 ^ ((int) (this.size ^ (this.size >>> 32))))*1000003) ^ this.compressionMethod)*1000003;
    // Booleans contribute 1231 or 1237, the values Boolean.hashCode uses.
    h = ((h ^ (this.isPartial ? 1231 : 1237))*1000003 ^ (this.isEndOfArchive ? 1231 : 1237))*1000003;
    return h ^ Arrays.hashCode(this.headerBytes);
  }

  @Override
  public final String toString() {
    String arrays = Arrays.toString(this.headerBytes);
    // The capacity is only a sizing hint, and StringBuilder grows if it is too small;
    // String.valueOf turns a null name into "null" so that length() can be called.
    StringBuilder sb = new StringBuilder(126 + String.valueOf(this.name).length()+arrays.length());
    sb.append("ZipEntry{name=");
    sb.append(this.name);
    sb.append(", size=");
    sb.append(this.size);
    sb.append(", compressionMethod=");
    sb.append(this.compressionMethod);
    sb.append(", isPartial=");
    sb.append(this.isPartial);
    sb.append(", isEndOfArchive=");
    sb.append(this.isEndOfArchive);
    sb.append(", headerBytes=");
    sb.append(arrays);
    sb.append("}");
    return sb.toString();
  }
}
