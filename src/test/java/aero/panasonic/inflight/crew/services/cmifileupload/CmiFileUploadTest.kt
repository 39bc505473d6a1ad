package aero.panasonic.inflight.crew.services.cmifileupload

import aero.panasonic.inflight.services.ifedataservice.aidl.ComponentFilterParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.services.utils.RequestType
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class CmiFileUploadTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: ServiceController<IfeDataService>

    @Before
    fun bind() {
        service = IfeDataServiceBinding.bind(app)
    }

    @After
    fun destroy() {
        service.destroy()
        System.clearProperty("inflight.airserver.uploadport")
    }

    /**
     * A loopback AirServer upload port (its port the setting inflight.airserver.uploadport, its host the
     * IFE server's): acknowledges the request header from its start position, takes the packets
     * (session, offset, size, bytes) and answers the EOF header with 200.
     */
    private fun uploadServer(received: CompletableFuture<Pair<Int, ByteArray>>): ServerSocket {
        val server = ServerSocket(0, 1, InetAddress.getLoopbackAddress())
        thread(isDaemon = true) {
            server.accept().use { socket ->
                val input = DataInputStream(socket.getInputStream())
                val output = socket.getOutputStream()
                fun int() = Integer.reverseBytes(input.readInt())
                fun reply(a: Int, b: Int) = output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putInt(a).putInt(b).array())
                val bytes = ByteArrayOutputStream()
                val session = int()
                reply(200, int())
                while (true) {
                    int(); int(); val size = int()
                    if (size == -1) { reply(session, 200); break }
                    bytes.write(ByteArray(size).also { input.readFully(it) })
                }
                received.complete(session to bytes.toByteArray())
            }
        }
        return server
    }

    /** The crew uploads a file through IfeDataService: its bytes go in packets to the AirServer's upload port. */
    @Test
    fun fileBytesGoToTheUploadPort() {
        val content = Random(7).nextBytes(25000)
        val file = File.createTempFile("cmi", ".bin").apply { writeBytes(content); deleteOnExit() }
        val received = CompletableFuture<Pair<Int, ByteArray>>()
        uploadServer(received).use { server ->
            System.setProperty("inflight.airserver.uploadport", server.localPort.toString())
            val api = IDataApi.Stub.asInterface(IfeDataServiceBinding.binder)
            api.registerComponentController(object : IComponentCallback.Stub() {
                override fun onComponentUploadRequestSuccess(requestId: String?, bundle: Bundle?) {}
                override fun onComponentUploadRequestProgressChanged(requestId: String?, bundle: Bundle?) {}
                override fun onComponentUploadRequestError(requestId: String?, errorId: Int, bundle: Bundle?) {}
            }, 11)

            val upload = FileUpload("cmi.bin", file.path, "PN-1", "1.0", "upload", 0L, content.size.toLong(), 77, 0)
            api.startComponentUploadRequest(ComponentRequestParcelable(RequestType.REQUEST_COMPONENT_UPLOAD).apply {
                requestId = "REQ-1"
                requestSizeInBytes = content.size.toLong()
                componentFilterParcelable = ComponentFilterParcelable(listOf(upload))
            }, 11)

            val (session, bytes) = received.get(20, TimeUnit.SECONDS)
            assertEquals(77, session)
            assertArrayEquals(content, bytes)
        }
    }
}
