/*
 * Describes one page of a result array: where to start, how many elements to take and from which
 * end to iterate.
 */
package aero.panasonic.inflight.services.common.v2;

public class PagingOption {

    /** The direction of the array iterator, can be start or end */
    private Direction direction = Direction.UNDEFINED;

    /** The start offset index within the data array */
    private int startOffset;

    /** The number of elements to get from the array */
    private int pageSize;

    public PagingOption(int startOffset, int pageSize, Direction direction) {
        this.startOffset = startOffset;
        this.pageSize = pageSize;
        this.direction = direction;
    }

    public PagingOption(int startOffset, int pageSize) {
        // Passing null here leaves direction null for objects built this way, because the
        // three-argument constructor overwrites the UNDEFINED initializer.
        this(startOffset, pageSize, null);
    }

    public int getStartOffset() {
        return startOffset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Direction getDirection() {
        return direction;
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }

    enum Direction {

        START("start"),
        END("end"),
        UNDEFINED("undefined");

        private final String name;

        private Direction(String name) {
            this.name = name;
        }

        /**
         * Matches the constant names without regard to case, so "start" or "End" map to START and
         * END; any other text throws IllegalArgumentException, and a null name throws
         * NullPointerException from toUpperCase.
         */
        final static Direction fromString(String name) throws IllegalArgumentException {

            return Direction.valueOf(name.toUpperCase());
        }

        @Override
        public final String toString() {
            // Returns the lower-case form, so fromString(direction.toString()) gives back the same
            // constant.
            return this.name;
        }
    }

}
