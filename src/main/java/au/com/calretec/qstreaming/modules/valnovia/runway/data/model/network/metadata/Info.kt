/*
 * Holds server, flight, snapshot and portal build metadata as a serializable record; every field
 * is an optional string except apiVersion.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from the input and decode as null, but a missing apiVersion
 * makes decoding fail with a serialization exception.
 */
@Serializable
data class Info(
    val dateTime: String? = null,
    val serverId: String? = null,
    val serverVersion: String? = null,
    val serverBuildDate: String? = null,
    val groupCode: String? = null,
    val aircraftId: String? = null,
    val flightOrigin: String? = null,
    val flightDestination: String? = null,
    val flightNumber: String? = null,
    val flightId: String? = null,
    val snapshotId: String? = null,
    val snapshotDescription: String? = null,
    val portalBuildDate: String? = null,
    val portalBuildNumber: String? = null,
    val portalCommitId: String? = null,
    val apiVersion: String
)
