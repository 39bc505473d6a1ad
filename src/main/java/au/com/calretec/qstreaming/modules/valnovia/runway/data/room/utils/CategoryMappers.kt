/*
 * Flattens a network Category tree into CategoryEntity rows. Each row stores its direct children's
 * uids as a "; "-joined string and the raw value of the given content type.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Category
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.CategoryEntity

/**
 * Recurses depth-first with each parent before its subcategories. For example, A with children B
 * (holding C) and D yields [A, B, C, D], all with the same contentType.
 */
internal fun Category.toCategoryEntities(contentType: ContentType): List<CategoryEntity> =
    (listOf(toCategoryEntity(contentType)) + subcategories.flatMap { it.toCategoryEntities(contentType) })

internal fun Category.toCategoryEntity(contentType: ContentType): CategoryEntity = CategoryEntity(
    uid = uid,
    title = title,
    subcategories = subcategories.map { it.uid }.joinToString("; "),
    contentType = contentType.rawValue
)
