/*
 * An empty marker type that AudioEntity implements, so content records share one type.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete

interface ContentEntity
