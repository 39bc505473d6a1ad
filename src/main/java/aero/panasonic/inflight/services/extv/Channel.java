package aero.panasonic.inflight.services.extv;

import java.util.List;

/**
 * A live-TV channel of the guide: id, title, call sign, stream URI, status, category and images.
 */
public class Channel {

	private final String channelId;
	private final String name;
	private final String callSign;
	private final String mediaUri;
	private final String status;
	private final String category;
	private final List<Images> images;

	Channel(String channelId, String name, String callSign, String mediaUri, String status, String category,
			List<Images> images) {
		this.channelId = channelId;
		this.name = name;
		this.callSign = callSign;
		this.mediaUri = mediaUri;
		this.status = status;
		this.category = category;
		this.images = images;
	}

	public String getChannelId() {
		return channelId;
	}

	public String getName() {
		return name;
	}

	public String getCallSign() {
		return callSign;
	}

	public String getMediaUri() {
		return mediaUri;
	}

	public String getStatus() {
		return status;
	}

	public String getCategory() {
		return category;
	}

	public List<Images> getImages() {
		return images;
	}

	/** URL of the channel's first image, or null when it has none. */
	public String getLogoUrl() {
		return images == null || images.isEmpty() ? null : images.get(0).getUrl();
	}
}
