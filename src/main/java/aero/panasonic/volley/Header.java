package aero.panasonic.volley;

import android.text.TextUtils;

/**
 * Simple immutable data class to encapsulate a HTTP header name-value pair.
 */
public final class Header {

    private final String name;
    private final String value;

    public Header(final String name, final String value) {
        this.name = name;
        this.value = value;
    }

    /**
     * Returns the name of the {@link Header}.
     *
     * @return the name
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns the value of the {@link Header}.
     *
     * @return the value
     */
    public final String getValue() {
        return value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Header that = (Header) o;

        // TextUtils.equals treats two nulls as equal, so null names or values compare without
        // error.
        return TextUtils.equals(name, that.name) && TextUtils.equals(value, that.value);

    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences name and value, so both must be non-null for hashing.
        int result = name.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Header")
                .append("[")
                .append("name=").append(name)
                .append(",")
                .append("value=").append(value)
                .append("]")
                .toString();
    }
}
