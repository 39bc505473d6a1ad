/*
 * Request filters turn their fields into the parcelable sent to the service.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

abstract interface FilterBase {
	CatalogFilterParcelable toParcelable();
}
