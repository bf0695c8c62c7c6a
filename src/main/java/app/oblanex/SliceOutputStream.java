/*
 * Consumes a zip slice in writes of any size and splits it entry by entry. A ZipEntryReader turns
 * leading bytes into a ZipEntry; the entry's data then goes to a file or to sink.c at its position
 * inside the entry record. Once the end-of-archive entry arrives, every later byte is appended to
 * sink. currentEntry, remainingBytes and writtenBytes carry this position across write calls.
 */
package app.oblanex;

import com.google.android.play.core.assetpacks.o_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class SliceOutputStream extends OutputStream {
    public ZipEntry currentEntry;
    public FileOutputStream currentOutput;
    public final ZipEntryReader headerBuffer = new ZipEntryReader();
    public final File outputDir;
    public final o_2 sink;
    /**
     * Trailing bytes already given to sink, starting at the end-of-archive header length; zero
     * before that entry appears.
     */
    public long writtenBytes;

    public SliceOutputStream(File outputDir, o_2 sink) {
        this.outputDir = outputDir;
        this.sink = sink;
    }

    /**
     * Data bytes of the current entry not yet consumed; zero together with writtenBytes zero means
     * the next input byte starts a header.
     */
    public long remainingBytes;

    /**
     * Compares canonical paths, so .. segments and symlinks are resolved first; the added
     * separator keeps /data/out2/x from matching base /data/out.
     */
    private boolean isInsideOutputDir(File file) throws IOException {
        String base = this.outputDir.getCanonicalPath();
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public final void write(int b) throws IOException {
        // Single bytes go through the array form so all input takes one path.
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    // Stored files are extracted into outputDir; all other entries and the trailing data go to the sink.
    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        while (length > 0) {
            // After end of archive writtenBytes holds the header length, so for a non-empty header
            // this branch is skipped from then on.
            if (this.remainingBytes == 0L && this.writtenBytes == 0L) {
                int consumed = this.headerBuffer.readChunk(bytes, offset, length);
                // When readChunk returns -1 no entry is ready yet, and the rest of this buffer is not
                // handled in this call.
                if (consumed == -1) {
                    return;
                }
                offset += consumed;
                length -= consumed;
                ZipEntry entry = this.headerBuffer.takeEntry();
                this.currentEntry = entry;
                // The header goes to sink.j, and writtenBytes set to its length makes the trailing
                // data land right after it.
                if (entry.isEndOfArchive) {
                    this.remainingBytes = 0L;
                    byte[] header = entry.headerBytes;
                    this.sink.j(header, header.length);
                    this.writtenBytes = this.currentEntry.headerBytes.length;
                } else if (entry.compressionMethod == 0 && (entry.name == null || !entry.name.endsWith("/"))) {
                    this.sink.f(this.currentEntry.headerBytes);
                    File file = new File(this.outputDir, this.currentEntry.name);
                    // Checked before mkdirs and opening, so a name like ../x creates nothing
                    // outside outputDir.
                    if (!isInsideOutputDir(file)) {
                        throw new IOException("Entry is outside of the target directory: " + this.currentEntry.name);
                    }
                    // Creates missing parents for nested names such as a/b/c.bin.
                    file.getParentFile().mkdirs();
                    // A size of 0 makes the data step open and close an empty file in the same
                    // pass.
                    this.remainingBytes = this.currentEntry.size;
                    this.currentOutput = new FileOutputStream(file);
                } else {
                    byte[] header = this.currentEntry.headerBytes;
                    this.sink.j(header, header.length);
                    this.remainingBytes = this.currentEntry.size;
                }
            }
            // Directory names take no data step; the loop returns to its top.
            String name = this.currentEntry.name;
            if (name != null && name.endsWith("/")) {
                continue;
            }
            ZipEntry entry = this.currentEntry;
            int written;
            if (entry.isEndOfArchive) {
                this.sink.c(this.writtenBytes, bytes, offset, length);
                this.writtenBytes += length;
                written = length;
            } else if (entry.compressionMethod == 0) {
                // Capped by remainingBytes so the next header is not written into this file; e.g.
                // length 500 with 120 remaining writes 120 and leaves 380 for the next header.
                written = (int) Math.min(length, this.remainingBytes);
                this.currentOutput.write(bytes, offset, written);
                this.remainingBytes -= written;
                if (this.remainingBytes == 0L) {
                    this.currentOutput.close();
                }
            } else {
                written = (int) Math.min(length, this.remainingBytes);
                // Position is header length plus bytes already sent: header 30, size 100,
                // remaining 60 gives 30 + 100 - 60 = 70.
                this.sink.c(entry.headerBytes.length + entry.size - this.remainingBytes, bytes, offset, written);
                this.remainingBytes -= written;
            }
            length -= written;
            offset += written;
        }
    }

    // Closes the current entry's file too when its last byte never came or a write failed.
    @Override
    public final void close() throws IOException {
        if (this.currentOutput != null) {
            this.currentOutput.close();
        }
    }
}
