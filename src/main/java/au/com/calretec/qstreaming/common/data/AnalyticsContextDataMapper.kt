/*
 * Returns the first Publication, in declaration order, whose code prefixes the edition id, or
 * null.
 */
package au.com.calretec.qstreaming.common.data

fun mapEditionIdToPublication(editionId: String): Publication? {
	for (publication in Publication.values()) {
		if (editionId.startsWith(publication.code)) {
			return publication
		}
	}
	return null
}
