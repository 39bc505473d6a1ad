/*
 * Looks up a stored image URL by content UID and image type, passing the type's raw value to the
 * Room image DAO.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.repository

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ImageType

class ValnoviaImageRepository(private val valnoviaDatabase: ValnoviaDatabase) {
  /**
   * The enum is converted with rawValue because the DAO query takes that raw form, not ImageType.
   */
  suspend fun getImageUrlForContentUIDAndType(contentUid: String, imageType: ImageType) = valnoviaDatabase.imageDao().getImageUrlForContentUIDAndType(contentUid, imageType.rawValue)
}
