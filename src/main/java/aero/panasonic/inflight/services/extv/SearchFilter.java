package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGFilterParcelable;

import java.util.Date;

/**
 * Search criteria for searchProgramsByFields and searchProgramsByText. Any field may be left null.
 */
public class SearchFilter extends FilterBase {

	private Date startTime;
	private Date endTime;
	private String programTitle;
	private String channelCallSign;
	private String channelTitle;
	private String channelCategory;
	private String freeTextToSearch;

	/**
	 * Package-private, so callers outside this package receive filters rather than build them.
	 */
	SearchFilter() {

	}

	/**
	 * Gets the start time.
	 *
	 * @return The start time.
	 */
	public Date getStartTime() {
		return startTime;
	}

	/**
	 * Sets the start time.
	 *
	 * @param startTime
	 *            The start time.
	 */
	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	/**
	 * Gets the end time.
	 *
	 * @return The end time.
	 */
	public Date getEndTime() {
		return endTime;
	}

	/**
	 * Sets the end time.
	 *
	 * @param endTime
	 *            The end time.
	 */
	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * Gets the program title.
	 *
	 * @return The program title.
	 */
	public String getProgramTitle() {
		return programTitle;
	}

	/**
	 * Sets the program title.
	 *
	 * @param programTitle
	 *            The program title.
	 */
	public void setProgramTitle(String programTitle) {
		this.programTitle = programTitle;
	}

	/**
	 * Gets the channel call sign.
	 *
	 * @return The channel call sign.
	 */
	public String getChannelCallSign() {
		return channelCallSign;
	}

	/**
	 * Sets the channel call sign.
	 *
	 * @param channelCallSign
	 *            The channel call sign.
	 */
	public void setChannelCallSign(String channelCallSign) {
		this.channelCallSign = channelCallSign;
	}

	/**
	 * Gets the channel title.
	 *
	 * @return The channel title.
	 */
	public String getChannelTitle() {
		return channelTitle;
	}

	/**
	 * Sets the channel title.
	 *
	 * @param channelTitle
	 *            The channel title.
	 */
	public void setChannelTitle(String channelTitle) {
		this.channelTitle = channelTitle;
	}

	/**
	 * Gets the channel category.
	 *
	 * @return The channel category.
	 */
	public String getChannelCategory() {
		return channelCategory;
	}

	/**
	 * Sets the channel category.
	 *
	 * @param channelCategory
	 *            The channel category.
	 */
	public void setChannelCategory(String channelCategory) {
		this.channelCategory = channelCategory;
	}

	/**
	 * Gets the free text search string.
	 *
	 * @return The free text search string.
	 */
	public String getFreeTextToSearch() {
		return freeTextToSearch;
	}

	/**
	 * Sets the free text search string.
	 *
	 * @param freeTextToSearch
	 *            The free text search string.
	 */
	public void setFreeTextToSearch(String freeTextToSearch) {
		this.freeTextToSearch = freeTextToSearch;
	}

	@Override
	protected EPGFilterParcelable toParcelable() {

		// Dates are sent as strings. The argument order must match the EPGFilterParcelable
		// constructor.
		EPGFilterParcelable filter = new EPGFilterParcelable(
				convertDateToString(startTime),
				convertDateToString(endTime),
				programTitle,
				channelCallSign,
				channelTitle,
				channelCategory,
				freeTextToSearch
				);
		return filter;
	}


	@Override
	public boolean equals(Object o) {
		if (!(o instanceof SearchFilter)) {
			return false;
		}

		if (o == this) {
			return true;
		}

        SearchFilter filter = (SearchFilter) o;

		// Dates are compared by reference, so distinct Date objects holding the same instant do
		// not match. Strings are compared ignoring case, except channelCategory. Null string
		// fields match only null.
		return (startTime == filter.startTime &&
				endTime == filter.endTime &&
				equalsIgnoreCase(programTitle, filter.programTitle) &&
				equalsIgnoreCase(channelCallSign, filter.channelCallSign) &&
				equalsIgnoreCase(channelTitle, filter.channelTitle) &&
				(channelCategory == null ? filter.channelCategory == null : channelCategory.equals(filter.channelCategory)) &&
				equalsIgnoreCase(freeTextToSearch, filter.freeTextToSearch)
		);

	}

	@Override
	public int hashCode() {

        // A null field hashes as 0. Each field is folded in as 37 * previous + its hash, in
        // declaration order; for example, start hash 1 and end hash 2 give 39.
        int result = startTime == null ? 0 : startTime.hashCode();
		result = 37 * result + (endTime == null ? 0 : endTime.hashCode());
		result = 37 * result + hashIgnoreCase(programTitle);
		result = 37 * result + hashIgnoreCase(channelCallSign);
		result = 37 * result + hashIgnoreCase(channelTitle);
		result = 37 * result + (channelCategory == null ? 0 : channelCategory.hashCode());
		result = 37 * result + hashIgnoreCase(freeTextToSearch);
		return result;
	}

	private static boolean equalsIgnoreCase(String a, String b) {
		return a == null ? b == null : a.equalsIgnoreCase(b);
	}

	private static int hashIgnoreCase(String s) {
		if (s == null) {
			return 0;
		}
		int h = 0;
		for (int i = 0; i < s.length(); i++) {
			h = 31 * h + Character.toLowerCase(Character.toUpperCase(s.charAt(i)));
		}
		return h;
	}
}
