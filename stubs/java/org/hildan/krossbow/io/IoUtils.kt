// Stand-in for Krossbow's krossbow-io module (org.hildan.krossbow:krossbow-io-jvm 9.0.0), which Maven Central
// does not serve although krossbow-stomp-core 9.0.0 names it. Holds the two functions the served Krossbow
// jars call: byte array <-> kotlinx-io ByteString without copying.
@file:JvmName("IoUtilsKt")
@file:OptIn(kotlinx.io.bytestring.unsafe.UnsafeByteStringApi::class)

package org.hildan.krossbow.io

import kotlinx.io.bytestring.ByteString
import kotlinx.io.bytestring.unsafe.UnsafeByteStringOperations

fun ByteArray.asByteString(): ByteString = UnsafeByteStringOperations.wrapUnsafe(this)

fun ByteString.unsafeBackingByteArray(): ByteArray {
    var array: ByteArray? = null
    UnsafeByteStringOperations.withByteArrayUnsafe(this) { array = it }
    return array!!
}
