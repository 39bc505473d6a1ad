package aero.panasonic.inflight.services.shellapp;

/**
 * Base for bar widgets, made of track, progress and scrubber assets. Its sizes are kept as raw
 * strings.
 */
abstract class WidgetScrubbable extends Widget {
	/**
	 * @return the scrubber
	 */
	public Scrubber getScrubber() {
		// Created on first use, so this never returns null.
		if (scrubber == null)
			scrubber = new Scrubber();

		return scrubber;
	}
	/**
	 * Unlike ClickStates, these setters only store assets and start no image loading.
	 */
	public static class Scrubber {
		private BaseAsset upAsset;
		private BaseAsset disabledAsset;
		private BaseAsset downAsset;
		/**
		 * Width and height are stored as given and never parsed, unlike Widget's size setters.
		 */
		private String height;
		/**
		 * @return the disabledAsset
		 */
		public BaseAsset getDisabledAsset() {
			return disabledAsset;
		}
		/**
		 * @param disabledAsset the disabledAsset to set
		 */
		public void setDisabledAsset(BaseAsset disabledAsset) {
			this.disabledAsset = disabledAsset;
		}
		/**
		 * @return the downAsset
		 */
		public BaseAsset getDownAsset() {
			return downAsset;
		}
		/**
		 * @param downAsset the downAsset to set
		 */
		public void setDownAsset(BaseAsset downAsset) {
			this.downAsset = downAsset;
		}
		/**
		 * @return the height
		 */
		public String getHeight() {
			return height;
		}
		/**
		 * @param height the height to set
		 */
		public void setHeight(String height) {
			this.height = height;
		}
		/**
		 * @return the upAsset
		 */
		public BaseAsset getUpAsset() {
			return upAsset;
		}
		/**
		 * @param upAsset the upAsset to set
		 */
		public void setUpAsset(BaseAsset upAsset) {
			this.upAsset = upAsset;
		}
		/**
		 * @return the width
		 */
		public String getWidth() {
			return width;
		}
		/**
		 * @param width the width to set
		 */
		public void setWidth(String width) {
			this.width = width;
		}
		private String width;		
	}

	private BaseAsset progressAsset;

	/**
	 * @return the progressAsset
	 */
	public BaseAsset getProgressAsset() {
		return progressAsset;
	}

	/**
	 * @param progressAsset
	 *            the progressAsset to set
	 */
	public void setProgressAsset(BaseAsset progressAsset) {
		this.progressAsset = progressAsset;
	}

	/**
	 * Stored as raw text and not parsed here.
	 */
	private String trackHeight;

	/**
	 * @return the trackAsset
	 */
	public BaseAsset getTrackAsset() {
		return trackAsset;
	}
	/**
	 * @param bitmap the trackAsset to set
	 */
	public void setTrackAsset(BaseAsset bitmap) {
		this.trackAsset = bitmap;
	}

	private Scrubber scrubber;
	private BaseAsset trackAsset;

	/**
	 * @return the trackHeight
	 */
	public String getTrackHeight() {
		return trackHeight;
	}
	/**
	 * @param trackHeight the trackHeight to set
	 */
	public void setTrackHeight(String trackHeight) {
		this.trackHeight = trackHeight;
	};
}
