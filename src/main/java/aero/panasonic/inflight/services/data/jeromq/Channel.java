/*
 * Wraps a channel name so that it always carries the INFLIGHT_SDK_CHANNEL_ prefix, and compares
 * channels by that full name.
 */
package aero.panasonic.inflight.services.data.jeromq;

import android.text.TextUtils;

public class Channel {

    private String channelName;

    public Channel(String channelName) {
        // Example: "7" becomes "INFLIGHT_SDK_CHANNEL_7"; the bare prefix alone fails isChannel and
        // is prefixed a second time.
        if (isChannel(channelName)) {
            this.channelName = channelName;
        } else {
            this.channelName = "INFLIGHT_SDK_CHANNEL_".concat(String.valueOf(channelName));
        }
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * The length check makes the prefix alone, with nothing after it, not count as a channel.
     */
    public static boolean isChannel(String channelName) {
        return channelName.startsWith("INFLIGHT_SDK_CHANNEL_")
                && channelName.length() > "INFLIGHT_SDK_CHANNEL_".length();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Channel && isSameChannel((Channel) o);
    }

    private boolean isSameChannel(Channel channel) {
        return TextUtils.equals(channel.channelName, channelName);
    }

    @Override
    public int hashCode() {
        return channelName.hashCode();
    }
}
