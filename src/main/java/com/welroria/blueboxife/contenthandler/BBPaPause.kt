/*
 * Registers this device with a remote PA server, then listens locally for pause and resume
 * commands and passes them to an OnPaPauseChange listener. connect starts a one-shot ClientThread
 * that sends an encrypted REGISTER message naming local port 43333 to the server's port 33333. In
 * the same call it replaces any running ServerThread with a new one bound to 43333. The server
 * thread accepts connections and hands each to a new worker thread, which reads one
 * newline-terminated line, decrypts it with BBEncryptClass and fires onPause or onPlay by keyword.
 * cleanUp closes the listening socket to end that loop and forgets the client thread.
 */
package com.welroria.blueboxife.contenthandler

import android.util.Log
import com.welroria.blueboxife.util.BBOptions
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.util.Dictionary

class BBPaPause(private val pauseListener: OnPaPauseChange) {

    private var clientThread: ClientThread? = null
    private var serverThread: ServerThread? = null
    var sSocket: Socket? = null



    private fun callClientServer(): Boolean {
        var returnValue = false
        /*Register with the PA server and start the local listening server*/
        if (this.clientThread == null) {
            try {
                this.clientThread =
                    ClientThread(BBOptions.blueboxPauseURL, 33333)
                this.clientThread!!.isDaemon = true
                this.clientThread!!.start()
                try {
                    if (this.serverThread != null) {
                        /*Sometimes as server already running, let the listening thread die*/
                        try {
                            this.serverThread!!.interrupt()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        this.serverThread = null
                    }
                    // The constructor binds the port on the calling thread, before start.
                    this.serverThread = ServerThread()
                    this.serverThread!!.isDaemon = true
                    this.serverThread!!.start()
                } catch (e: Exception) {
                    if (this.serverThread != null) {
                        this.serverThread!!.setExitServer()
                        this.serverThread = null
                    }
                    Log.d("PAPAUSE", "Unable to create listening server")
                }
                // Set once the client thread has started, even if the listening server could not
                // be made, since that failure is caught inside.
                returnValue = true
            } catch (e: Exception) {
                Log.d("PAPAUSE", "Unable to attach to PA Server = " + BBOptions.blueboxURL)
                this.clientThread?.stop()
                this.clientThread = null
            }
        }
        return returnValue
    }

    private fun readFromSocket(socket: Socket) {
        var message: Int? = null
        val text = ByteArray(1024)
        var x = 0
        try {
            val instr = socket.getInputStream()
            // Stops at 1024 bytes, a line feed or end of stream, and the terminator is not stored;
            // for input "abc\n", x ends at 3 with text holding the three letters.
            while (x < text.size && (message == null || message != -1)) {
                message = instr.read()
                if (message == 10 || message == -1) {
                    break
                }
                text[x] = message.toByte()
                x++
            }
            instr.close()
            socket.close()
        } catch (e: Exception) {
            Log.d("PAPAUSE", "test try Input: " + e.message)
        }

        try {
            val strMessage = String(text)
            val tmpStr = BBEncryptClass().decryptEncodedString(strMessage)
            // A null from a failed decrypt becomes the text "null", which matches neither keyword,
            // so no callback fires.
            val usableTmpStr = tmpStr.toString()
            Log.d("PAPAUSE", "Message : $usableTmpStr")

            // Both checks run, so a message holding both keywords calls onPause and then onPlay.
            if (usableTmpStr.contains("PA_PAUSE")) {
                pauseListener.onPause()
            }
            if (usableTmpStr.contains("PA_RESUME")) {
                pauseListener.onPlay()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun cleanUp() {
        if (this.serverThread != null) {
            this.serverThread!!.setExitServer()
            this.serverThread = null
        }
        // The client thread is not stopped here; it is a daemon and ends after its single
        // exchange.
        clientThread = null
    }

    fun connect() {
        callClientServer()
    }

    inner class ServerThread : Thread() {

        private var serverSocket: ServerSocket? = null
        private val serverPort = 43333
        private var success = true
        private val valid: Boolean
            get() {
                Log.d("PAPAUSE", "getValid: $success")
                return success
            }

        init {

            try {
                serverSocket = ServerSocket()
                // Set before bind so the port can be bound again soon after a previous server
                // closed it.
                serverSocket!!.reuseAddress = true
                val sockAdd = InetSocketAddress(serverPort)
                serverSocket!!.bind(sockAdd)
            } catch (e: Exception) {
                Log.d("PAPAUSE", "ServerThread: " + e.message)
            }

        }

        override fun run() {

            // setExitServer clears success and closes the socket, which makes the blocked accept
            // throw, so the loop sees valid as false and exits. Any other accept failure also
            // clears success and ends the loop the same way.
            while (valid) {
                try {
                    sSocket = serverSocket?.accept()
                    Thread {
                        try {
                            if (sSocket != null) {
                                readFromSocket(sSocket!!)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                } catch (e: Exception) {
                    success = false
                }

            }
            try {
                serverSocket!!.close()
            } catch (ie: IOException) {
                Log.d("PAPAUSE", "ServerThread unable to close: " + ie.message)
            }

        }

        fun setExitServer() {
            try {
                success = false
                serverSocket!!.close()
            } catch (e: Exception) {
                Log.d("PAPAUSE", "setExitServer: " + e.message)
            }

        }

    }

    class ClientThread(private var serverAddress: String?, private val serverCPort: Int) : Thread() {
        internal var table: Dictionary<*, *>? = null
        private var messageReceived = ""

        override fun run() {

            try {
                // serverAddress must parse as a URL; only its host is used, and the port always
                // comes from serverCPort.
                val hostAddress = URL(serverAddress)
                serverAddress = InetAddress.getByName(hostAddress.host).hostAddress
                val socket = Socket()
                socket.connect(InetSocketAddress(serverAddress, serverCPort))

                val cryptClient = BBEncryptClass()
                val socketInputStream = socket.getInputStream()
                val socketOutputStream = socket.getOutputStream()
                var socketMessage = "REGISTER:PORT=43333;"
                socketMessage = cryptClient.encryptEncodedString(socketMessage)!!
                val outBytes = socketMessage.toByteArray(charset("utf-8"))
                // Base64 text is ASCII, so its character count equals the number of bytes written.
                socketOutputStream.write(outBytes, 0, socketMessage.length)
                socketOutputStream.flush()

                val buffer = ByteArray(1024)
                // A single read, so the reply is whatever arrived in that read, up to 1024 bytes.
                socketInputStream.read(buffer)

                val str = String(buffer)
                val tmpStr = cryptClient.decryptEncodedString(str)
                messageReceived = tmpStr.toString()
                Log.d("PAPAUSE", "response $messageReceived")

                socketOutputStream.close()
                socketInputStream.close()
                socket.close()

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Both callbacks run on the per-connection worker thread started in ServerThread.run, not on
     * the main thread.
     */
    interface OnPaPauseChange {
        fun onPause()
        fun onPlay()
    }

}
