/*
 * Keeps one STOMP session to the notifications endpoint and exposes its message topic as decoded
 * PaMessage values. startStompSession must finish before subscribeToPAMessages or endStompSession
 * runs, because both read the lateinit session.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.network.services

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.PaMessage
import kotlinx.serialization.json.Json
import org.hildan.krossbow.stomp.StompClient
import org.hildan.krossbow.stomp.conversions.kxserialization.StompSessionWithKxSerialization
import org.hildan.krossbow.stomp.conversions.kxserialization.json.withJsonConversions
import org.hildan.krossbow.stomp.conversions.kxserialization.subscribe

class ValnoviaStompService(
    private val json: Json,
    private val stompClient: StompClient,
    private val environmentConfig: EnvironmentConfig,
) {
    /**
     * Reading this before startStompSession assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var stompSession: StompSessionWithKxSerialization

    suspend fun endStompSession() {
        stompSession.disconnect()
    }

    suspend fun startStompSession() {
        // Appends /notifications to the configured entertainment URL, then wraps the session so
        // that frames are decoded with the injected Json.
        stompSession = stompClient.connect("${environmentConfig.getValnoviaEntertainmentUrl()}/notifications").withJsonConversions(json)
    }

    /**
     * Subscribes to /topic/messages and decodes each frame with the PaMessage serializer.
     */
    suspend fun subscribeToPAMessages() = stompSession.subscribe("/topic/messages", PaMessage.serializer())
}
