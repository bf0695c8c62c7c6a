@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package buffer

import okio.Buffer
import okio.Options
import okio.Segment

val hexDigits: ByteArray = "0123456789abcdef".toByteArray()

/**
 * The byte at byteCount is the terminator and is skipped. If the byte before it is '\r', that byte
 * is dropped as well. For example, "ab\r\n" with byteCount 3 reads "ab" and skips 2.
 */
fun Buffer.readUtf8Line(byteCount: Long): String {
    if (byteCount > 0 && this[byteCount - 1] == '\r'.code.toByte()) {
        val result = this.readUtf8(byteCount - 1)
        this.skip(2)
        return result
    } else {
        val result = this.readUtf8(byteCount)
        this.skip(1)
        return result
    }
}

/**
 * Returns the matched option index. With no match it returns the longest matched prefix index, or
 * -1. It returns -2 when partialMatch is set and more input could still match. An empty buffer
 * returns -2 or -1 straight away.
 */
fun Buffer.select(options: Options, partialMatch: Boolean): Int {
    val head = this.head
        ?: return if (partialMatch) -2 else -1

    var bufferSegment: Segment? = head
    var buffer = head.data
    var bufferPos = head.pos
    var bufferLimit = head.limit

    val trie = options.trie
    var triePos = 0

    var prefixIndex = -1

    navigateTrie@ while (true) {
        // Each trie node starts with a char count and a prefix index, where -1 means none.
        val trieChar = trie[triePos++]

        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        val nextStep: Int

        if (bufferSegment == null) {
            break@navigateTrie
        } else if (trieChar < 0) {
            // Match as many as we can.
            val trieLimit = triePos + (trieChar * -1)
            while (true) {
                val byteChar = buffer[bufferPos++].toInt() and 0xff
                if (byteChar != trie[triePos++]) return prefixIndex
                val scanComplete = triePos == trieLimit

                // Advance to the next buffer segment if this one is exhausted.
                if (bufferPos == bufferLimit) {
                    // Segments form a ring, so returning to head means every buffered byte has
                    // been read.
                    bufferSegment = bufferSegment!!.next!!
                    buffer = bufferSegment.data
                    bufferPos = bufferSegment.pos
                    bufferLimit = bufferSegment.limit
                    if (bufferSegment === head) {
                        if (!scanComplete) break@navigateTrie // We were exhausted before the scan completed.
                        bufferSegment = null // We were exhausted at the end of the scan.
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Linear search the next byteChar number of possible matches.
            val byteChar = buffer[bufferPos++].toInt() and 0xff
            val trieLimit = triePos + trieChar
            while (true) {
                if (triePos == trieLimit) return prefixIndex
                if (byteChar == trie[triePos]) {
                    // The next step sits trieChar slots past its candidate byte.
                    nextStep = trie[triePos + trieChar]

                    // Advance to the next buffer segment if this one is exhausted.
                    if (bufferPos == bufferLimit) {
                        bufferSegment = bufferSegment.next!!
                        buffer = bufferSegment.data
                        bufferPos = bufferSegment.pos
                        bufferLimit = bufferSegment.limit
                        if (bufferSegment === head) {
                            bufferSegment = null // We were exhausted at the end of the scan.
                        }
                    }

                    break
                }
                triePos++
            }
        }

        // Non-negative steps are option indexes. Negative steps hold the trie offset of the next
        // node.
        if (nextStep >= 0) return nextStep // Found a matching option.
        triePos = -nextStep // Found another node to continue the search.
    }

    // We break out of the loop above when we've exhausted the buffer without exhausting the trie.
    if (partialMatch) return -2 // We could match a value if the input could be longer.
    return prefixIndex // Otherwise, we cannot match any values. Return the filtered prefix match if it is known.
}
