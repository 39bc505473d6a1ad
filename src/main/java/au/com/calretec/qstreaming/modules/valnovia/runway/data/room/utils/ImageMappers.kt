/*
 * Builds an ImageEntity from a network Image. It tags the image with the owning content's uid and
 * the image type's raw value, and copies url, width and height as they are.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Image
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ImageType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ImageEntity

internal fun Image.toImageEntity(contentUid: String, imageType: ImageType): ImageEntity = ImageEntity(
    contentUid = contentUid,
    imageType = imageType.rawValue,
    url = url,
    width = width,
    height = height
)
