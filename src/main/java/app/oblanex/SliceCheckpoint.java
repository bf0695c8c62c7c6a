/*
 * Mutable checkpoint for a file extraction: status, file path, offset, remaining byte count and
 * previous chunk number, with value equality and hashing over all five fields.
 */
package app.oblanex;

import androidx.annotation.Nullable;

public final class SliceCheckpoint {
  public int fileExtractionStatus;
  @Nullable
  public String filePath;
  public long fileOffset;
  public long remainingBytes;
  public int previousChunk;

  /**
   * Arguments arrive in a different order than the fields.
   */
  public SliceCheckpoint(int fileExtractionStatus,
          int previousChunk, long fileOffset, long remainingBytes,
          @Nullable String filePath) {
    // Assignments pair up by name, so swapping fileOffset and remainingBytes at a call site still
    // compiles, since both are long.
    this.fileExtractionStatus = fileExtractionStatus;
    this.filePath = filePath;
    this.fileOffset = fileOffset;
    this.remainingBytes = remainingBytes;
    this.previousChunk = previousChunk;
  }

  /**
   * Leaves the ints and longs at 0 and filePath null.
   */
  public SliceCheckpoint() {}

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Only another SliceCheckpoint can be equal. Because the fields are mutable, the hash changes
    // after any assignment, so an instance must not be changed while it sits in a hash-based
    // collection.
    if (!(obj instanceof SliceCheckpoint)) {
      return false;
    }
    SliceCheckpoint other = (SliceCheckpoint) obj;
    if (this.fileExtractionStatus != other.fileExtractionStatus) {
      return false;
    }
    if (this.filePath == null ? other.filePath != null :
            !this.filePath.equals(other.filePath)) {
      return false;
    }
    return this.fileOffset == other.fileOffset && this.remainingBytes == other.remainingBytes && this.previousChunk == other.previousChunk;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.fileExtractionStatus;
    h *= 1000003;
    h ^= this.filePath == null ? 0 : this.filePath.hashCode();
    // Longs are folded by xoring their high and low 32 bits, as Long.hashCode does.
    long offset = this.fileOffset;
    h *= 1000003;
    h ^= (int) (offset ^ (offset >>> 32));
    long remaining = this.remainingBytes;
    h *= 1000003;
    h ^= (int) (remaining ^ (remaining >>> 32));
    h *= 1000003;
    h ^= this.previousChunk;
    return h;
  }

  @Override
  public final String toString() {
    return "SliceCheckpoint{fileExtractionStatus=" + this.fileExtractionStatus + ", filePath=" + this.filePath + ", fileOffset=" + this.fileOffset + ", remainingBytes=" + this.remainingBytes + ", previousChunk=" + this.previousChunk + "}";
  }
}
