package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.ifedataservice.aidl.EPGFilterParcelable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Base of the guide filters: each filter turns itself into the EPGFilterParcelable a request sends.
 * Dates go out in the UTC ISO form that RequestBase.getDateFromISO reads back.
 */
public abstract class FilterBase {

	protected abstract EPGFilterParcelable toParcelable();

	protected String convertDateToString(Date date) {
		if (date == null) {
			return null;
		}
		DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
		return sdf.format(date);
	}
}
