/*
 * Mutable filter whose fields are read only when toParcelable builds the parcel a request sends.
 */
package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGFilterParcelable;

import java.util.Date;

/**
 * Time window (and optionally a channel category) the programs of getPrograms must fall in.
 */
public class ProgramFilter extends FilterBase {

	private Date startTime;
	private Date endTime;
	private String channelCategory;

	public ProgramFilter() {
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getChannelCategory() {
		return channelCategory;
	}

	public void setChannelCategory(String channelCategory) {
		this.channelCategory = channelCategory;
	}

	@Override
	protected EPGFilterParcelable toParcelable() {
		// Unset dates go out as null, set ones as UTC ISO text; only the two date slots and the
		// category slot are filled, the others are sent null.
		return new EPGFilterParcelable(convertDateToString(startTime), convertDateToString(endTime),
				null, null, null, channelCategory, null);
	}
}
