package collection

import kotlin.math.max
import preconditions.fail

/**
 * Hash table with open addressing that keeps its float keys in [keys] and one control byte per
 * slot in [metadata].
 */
class FloatScatterMap(initialCapacity: Int) : FloatScatterTable() {

    /**
     * Number of elements this map can hold without having to grow.
     */
    private var growthLeft: Int = 0

    init {
        // Zero is accepted; only negative capacities are rejected.
        if (initialCapacity < 0) fail("Capacity must be a positive value.")
        allocateCapacity(capacityFor(initialCapacity))
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun initializeGrowthLeft() {
        growthLeft = growthLimit(capacity) - size
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun allocateMetadata(capacity: Int) {
        metadata = if (capacity == 0) {
            EmptyMetadata
        } else {
            // This gives at least capacity + 8 control bytes, each set to 0x80. Capacity 7 gives
            // (7 + 15) / 8 = 2 longs, which is 16 bytes.
            LongArray((capacity + 15) and 7.inv() shr 3).apply { fill(-0x7f7f7f7f7f7f7f80L) }
        }
        // Set the control byte right after the last slot to 0xFF
        val lastIndex = capacity shr 3
        // The byte index equals capacity, so for capacity 7 this is the top byte of long 0.
        metadata[lastIndex] =
            metadata[lastIndex] and (0xFFL shl ((capacity and 7) shl 3)).inv() or (0xFFL shl ((capacity and 7) shl 3))
        initializeGrowthLeft()
    }

    /**
     * Allocates the initial arrays [keys] and [metadata].
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun allocateCapacity(capacity: Int) {
        tableCapacity = if (capacity > 0) {
            // A non-empty table has at least 7 slots
            max(7, nextPowerOfTwo(capacity))
        } else {
            0
        }

        // Must follow the tableCapacity assignment, since growthLeft is recomputed during this
        // call.
        allocateMetadata(tableCapacity)
        keys = FloatArray(tableCapacity)
    }
}
