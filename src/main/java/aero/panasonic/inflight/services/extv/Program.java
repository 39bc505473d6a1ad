/*
 * Immutable guide program built by EPGJson.programs from one JSON program object.
 */
package aero.panasonic.inflight.services.extv;

import java.util.Date;
import java.util.List;

/**
 * One program of a channel: title, description, start time, duration (minutes), category and images.
 */
public class Program {

	private final String title;
	private final String description;
	/**
	 * Null when the JSON object had no start time.
	 */
	private final Date startTime;
	/**
	 * Zero when the JSON had no duration.
	 */
	private final int duration;
	private final String category;
	private final String subcategory;
	/**
	 * Never null when built by EPGJson, though possibly empty.
	 */
	private final List<Images> images;

	/**
	 * Package-private, so only package code, such as EPGJson, creates programs.
	 */
	Program(String title, String description, Date startTime, int duration, String category, String subcategory,
			List<Images> images) {
		this.title = title;
		this.description = description;
		this.startTime = startTime;
		this.duration = duration;
		this.category = category;
		this.subcategory = subcategory;
		this.images = images;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public Date getStartTime() {
		return startTime;
	}

	public int getDuration() {
		return duration;
	}

	public String getCategory() {
		return category;
	}

	public String getSubcategory() {
		return subcategory;
	}

	public List<Images> getImages() {
		return images;
	}
}
