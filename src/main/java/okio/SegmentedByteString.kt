/*
 * Presents bytes spread over several arrays as one read-only ByteString without joining them
 * first. The directory holds two runs of equal length: directory[s] is the logical offset just
 * past segment s, and directory[segments.size + s] is where that segment's bytes start inside its
 * array. For example, directory [4, 7, 0, 5] means a size of 7, with logical bytes 0..3 at
 * segments[0][0..3] and 4..6 at segments[1][5..7]. Lookups, comparisons, hashing, digests and
 * Buffer writes walk the segments in place, while text forms are made from one flat copy built by
 * toByteArray.
 */
package okio

import common.segmentIndex
import java.security.MessageDigest

internal class SegmentedByteString(
  @Transient internal val segments: Array<ByteArray>,
  @Transient internal val directory: IntArray
) : ByteString(EMPTY.data) {
  /**
   * Copies every byte into one array, so each text-style override below costs O(size) on every
   * call.
   */
  private fun toByteString() = ByteString(toByteArray())

  override fun utf8() = toByteString().utf8()

  /**
   * Feeds each segment's slice to the digest in logical order, so the result matches the digest of
   * the flat bytes.
   */
  override fun digest(algorithm: String): ByteString {
    val digestBytes = MessageDigest.getInstance(algorithm).run {
      var pos = 0
      for (s in 0 until segments.size) {
        val segmentPos = directory[segments.size + s]
        val nextSegmentOffset = directory[s]
        update(segments[s], segmentPos, nextSegmentOffset - pos)
        pos = nextSegmentOffset
      }
      digest()
    }
    return ByteString(digestBytes)
  }

  /**
   * The last end offset in the directory is the total length; with directory [4, 7, 0, 5] the size
   * is 7.
   */
  override fun size() = directory[segments.size - 1]

  override fun equals(other: Any?): Boolean {
    return when {
      other === this -> true
      // Any ByteString with the same bytes is equal, whether it is flat or segmented.
      other is ByteString -> other.size() == size() && rangeEquals(0, other, 0, size())
      else -> false
    }
  }

  override fun hex() = toByteString().hex()

  /**
   * Returns a newly built array, so writes to it do not reach the segments.
   */
  override fun internalArray() = toByteArray()

  override fun getByte(pos: Int): Byte {
    // Bounds check against the total length before segmentIndex is asked for a segment.
    checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1L)
    val segment = segmentIndex(pos)
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    // With directory [4, 7, 0, 5] and pos 5, segment 1 starts at logical offset 4 and array
    // position 5, so the byte read is segments[1][5 - 4 + 5], that is segments[1][6].
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun hashCode(): Int {
    var result = hashCode
    // Zero is read as not yet computed, so the loop runs again on each call when the real hash is
    // 0.
    if (result != 0) return result

    // Same hash as a flat ByteString, computed segment by segment.
    result = 1
    var segmentOffset = 0
    for (s in 0 until segments.size) {
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val data = segments[s]
      // The array index just past this segment's bytes: its logical length plus its start
      // position.
      val limit = nextSegmentOffset - segmentOffset + segmentPos
      for (i in segmentPos until limit) {
        result = result * 31 + data[i]
      }
      segmentOffset = nextSegmentOffset
    }
    hashCode = result
    return result
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteString,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // The bounds of `other` are left to the rangeEquals overload that is called on it below.
    if (offset < 0 || offset > size() - byteCount) return false

    var otherOffset = otherOffset
    var segmentIndex = segmentIndex(offset)
    var pos = offset
    var segmentOffset: Int
    var limit = offset + byteCount
    while (pos < limit) {
      segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      // Each step stops at the end of the range or of the current segment. With directory [4, 7,
      // 0, 5], offset 2 and byteCount 4, the first step covers 2 bytes of segment 0 and the second
      // covers 2 bytes of segment 1.
      val stepSize = minOf(limit, segmentOffset + segmentSize) - pos
      if (!other.rangeEquals(otherOffset, segments[segmentIndex],
          segmentPos + (pos - segmentOffset), stepSize)) {
        return false
      }
      otherOffset += stepSize
      pos += stepSize
      segmentIndex++
    }
    return true
  }

  override fun rangeEquals(
    offset: Int,
    other: ByteArray,
    otherOffset: Int,
    byteCount: Int
  ): Boolean {
    // Both ranges are checked up front, so arrayRangeEquals is only called with indices inside
    // both arrays.
    if (offset < 0 || offset > size() - byteCount || otherOffset < 0 ||
        otherOffset > other.size - byteCount) {
      return false
    }

    var otherOffset = otherOffset
    var segmentIndex = segmentIndex(offset)
    var pos = offset
    var segmentOffset: Int
    var limit = offset + byteCount
    while (pos < limit) {
      segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      val stepSize = minOf(limit, segmentOffset + segmentSize) - pos
      if (!arrayRangeEquals(segments[segmentIndex], segmentPos + (pos - segmentOffset),
          other, otherOffset, stepSize)) {
        return false
      }
      otherOffset += stepSize
      pos += stepSize
      segmentIndex++
    }
    return true
  }

  override fun toAsciiLowercase() = toByteString().toAsciiLowercase()

  /**
   * Appends views of the segment arrays to the buffer instead of copying bytes; `offset` and
   * `byteCount` are not range-checked here.
   */
  override fun write(buffer: Buffer, offset: Int, byteCount: Int) {
    var pos = offset
    var segmentIndex = segmentIndex(offset)
    var segmentOffset: Int
    var limit = offset + byteCount
    while (pos < limit) {
      segmentOffset = if (segmentIndex == 0) 0 else directory[segmentIndex - 1]
      val segmentSize = directory[segmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + segmentIndex]
      val stepSize = minOf(limit, segmentOffset + segmentSize) - pos
      val start = segmentPos + (pos - segmentOffset)
      // The new Segment is marked shared and not owned, which stops the buffer from writing into
      // or taking over the backing array.
      val segmentCopy = Segment(segments[segmentIndex], start, start + stepSize,
          shared = true, owner = false)
      // An empty buffer gets a one-element circular list; otherwise push adds the segment after
      // the tail, which is head.prev.
      if (buffer.head == null) {
        segmentCopy.prev = segmentCopy
        segmentCopy.next = segmentCopy.prev
        buffer.head = segmentCopy.next
      } else {
        buffer.head!!.prev!!.push(segmentCopy)
      }
      pos += stepSize
      segmentIndex++
    }
    // The size grows once by the full count after every piece has been linked.
    buffer.size += byteCount
  }

  internal fun toByteArray(): ByteArray {
    val result = ByteArray(size())
    var resultPos = 0
    var segmentOffset = 0
    segments.forEachIndexed { s, bytes ->
      val segmentPos = directory[segments.size + s]
      val nextSegmentOffset = directory[s]
      val segmentSize = nextSegmentOffset - segmentOffset
      bytes.copyInto(result, resultPos, segmentPos, segmentPos + segmentSize)
      resultPos += segmentSize
      segmentOffset = nextSegmentOffset
    }
    return result
  }

  override fun toString() = toByteString().toString()
}
