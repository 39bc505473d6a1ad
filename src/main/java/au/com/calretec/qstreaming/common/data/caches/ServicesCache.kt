/*
 * Singleton string cache that stores entries under the "services" prefix, with lifetime set to
 * Long.MAX_VALUE.
 */
package au.com.calretec.qstreaming.common.data.caches

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServicesCache @Inject constructor() : StringCache("services") {

    override val lifetime: Long
        get() = Long.MAX_VALUE
}
