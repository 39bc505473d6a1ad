/*
 * Filter for catalog requests that holds a seat class and a language. The setters turn null into
 * "", so toParcelable never copies a null. The parcelable constructor goes through those same
 * setters, so an incoming null also becomes "".
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

public class FilterCatalog implements FilterBase{
	private String seatClass;
	private String language;

	public FilterCatalog() {
		seatClass = "";
		language = "";
	}

	public FilterCatalog(CatalogFilterParcelable parcelable) {
		setSeatClass(parcelable.getSeatClass());
		setLanguage(parcelable.getLanguage());
	}

	public CatalogFilterParcelable toParcelable() {
		CatalogFilterParcelable parcelable = new CatalogFilterParcelable();
		parcelable.setSeatClass(seatClass);
		parcelable.setLanguage(language);
		return parcelable;
	}

	public String getSeatClass() {
		return seatClass;
	}

	public void setSeatClass(String seatClass) {
		this.seatClass = seatClass != null ? seatClass : "";
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language != null ? language : "";
	}

}
