package aero.panasonic.inflight.services.extv;

/**
 * One image (channel logo or program picture) of the guide: its type, size and URL.
 */
public class Images {

	private final String type;
	private final int width;
	private final int height;
	private final String url;

	Images(String type, int width, int height, String url) {
		this.type = type;
		this.width = width;
		this.height = height;
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public String getUrl() {
		return url;
	}
}
