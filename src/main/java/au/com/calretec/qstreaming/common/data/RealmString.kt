/*
 * Stores one string inside a Realm object so it can be persisted.
 */
package au.com.calretec.qstreaming.common.data

import io.realm.RealmObject

open class RealmString(var value: String = "") : RealmObject()
