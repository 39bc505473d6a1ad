/*
 * Stand-in for the aircraft's PA (public address) pause server, which no registry serves. Seat
 * apps register over TCP (port 33333 as the Bluebox SDK names it) with the encrypted line
 * "REGISTER:PORT=<port>;"; when a cabin announcement starts or ends, announce() connects to each
 * registered app at <its address>:<port> and sends the encrypted line "PA_PAUSE" or "PA_RESUME".
 * Lines are AES/CBC/PKCS5 (zero IV) encrypted and Base64 encoded with the protocol's key, as the
 * SDK's BBEncryptClass carries it.
 */
package bluebox.stub

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class PaPauseServer(val port: Int = 33333) {

    /** Registered apps: address and port to call back. */
    val registrations: MutableList<InetSocketAddress> = CopyOnWriteArrayList()

    private var socket: ServerSocket? = null

    fun start(): PaPauseServer {
        val s = bindWaiting {
            ServerSocket().apply {
                reuseAddress = true
                try {
                    bind(InetSocketAddress(InetAddress.getLoopbackAddress(), port))
                } catch (e: IOException) {
                    close()
                    throw e
                }
            }
        }
        socket = s
        Thread({
            while (!s.isClosed) {
                try {
                    s.accept().use { register(it) }
                } catch (e: IOException) {
                    if (!s.isClosed) e.printStackTrace()
                }
            }
        }, "pa-pause-stub").apply { isDaemon = true }.start()
        return this
    }

    fun stop() {
        socket?.close()
        socket = null
    }

    private fun register(client: Socket) {
        val buffer = ByteArray(1024)
        val read = client.getInputStream().read(buffer)
        if (read <= 0) return
        val message = decrypt(String(buffer, 0, read, Charsets.UTF_8))
        val port = Regex("REGISTER:PORT=(\\d+);").find(message)?.groupValues?.get(1)?.toInt()
        val answer = if (port != null) {
            registrations += InetSocketAddress(client.inetAddress, port)
            "REGISTERED"
        } else {
            "ERROR"
        }
        client.getOutputStream().apply { write(encrypt(answer).toByteArray(Charsets.UTF_8)); flush() }
    }

    /** Tells every registered app that an announcement starts (true) or has ended (false). */
    fun announce(pause: Boolean) {
        val line = encrypt(if (pause) "PA_PAUSE" else "PA_RESUME") + "\n"
        registrations.forEach { address ->
            try {
                Socket().use { s ->
                    s.connect(address, 2000)
                    s.getOutputStream().apply { write(line.toByteArray(Charsets.UTF_8)); flush() }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun cipher(mode: Int) = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(ByteArray(16)))
    }

    private fun encrypt(text: String): String =
        Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8)))

    private fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text.trim { it <= ' ' })), Charsets.UTF_8)

    private companion object {
        const val KEY = "REPLACE_WITH_KEY"
    }
}
