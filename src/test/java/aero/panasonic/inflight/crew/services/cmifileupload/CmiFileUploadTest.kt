/*
 * Uploads a 25000-byte file through the IDataApi of the bound IfeDataService and checks that the
 * server received exactly those bytes. The callback is registered under id 11 before the upload
 * request is sent under the same id. On success the callback completes a future and on error it
 * fails that future, so the test thread blocks on it for at most sixty seconds. The success bundle
 * must report 100 percent progress, and IfeServerStandIn.uploaded(77) must return the file's
 * bytes, 77 being the id given in the FileUpload.
 */
package aero.panasonic.inflight.crew.services.cmifileupload

import aero.panasonic.inflight.services.ifedataservice.aidl.ComponentFilterParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.ComponentRequestParcelable
import aero.panasonic.inflight.services.ifedataservice.aidl.IComponentCallback
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi
import aero.panasonic.inflight.services.service.IfeDataService
import aero.panasonic.inflight.services.service.IfeDataServiceBinding
import aero.panasonic.inflight.services.utils.RequestType
import aero.panasonic.inflight.standin.IfeServerStandIn
import android.app.Application
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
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
    }

    /**
     * The crew uploads a file through IfeDataService: its bytes go in packets to the AirServer's upload
     * port, and once the server has the whole file the request reports success.
     */
    @Test
    fun uploadedFileReportsSuccess() {
        // A seeded Random gives the same bytes on every run, so any failure repeats.
        val content = Random(7).nextBytes(25000)
        val file = File.createTempFile("cmi", ".bin").apply { writeBytes(content); deleteOnExit() }
        val success = CompletableFuture<Pair<String?, Bundle?>>()
        val api = IDataApi.Stub.asInterface(IfeDataServiceBinding.binder)
        api.registerComponentController(object : IComponentCallback.Stub() {
            override fun onComponentUploadRequestSuccess(requestId: String?, bundle: Bundle?) { success.complete(requestId to bundle) }
            // Progress reports are ignored; only the final success or error ends the wait.
            override fun onComponentUploadRequestProgressChanged(requestId: String?, bundle: Bundle?) {}
            override fun onComponentUploadRequestError(requestId: String?, errorId: Int, bundle: Bundle?) {
                success.completeExceptionally(AssertionError("upload error $errorId"))
            }
        }, 11)

        // The 77 here is the id later passed to IfeServerStandIn.uploaded, and content.size is
        // given both here and as requestSizeInBytes.
        val upload = FileUpload("cmi.bin", file.path, "PN-1", "1.0", "upload", 0L, content.size.toLong(), 77, 0)
        api.startComponentUploadRequest(ComponentRequestParcelable(RequestType.REQUEST_COMPONENT_UPLOAD).apply {
            requestId = "REQ-1"
            requestSizeInBytes = content.size.toLong()
            componentFilterParcelable = ComponentFilterParcelable(listOf(upload))
        }, 11)

        // get throws on timeout, and rethrows the AssertionError from
        // onComponentUploadRequestError wrapped in an ExecutionException.
        val (requestId, bundle) = success.get(60, TimeUnit.SECONDS)
        assertEquals("REQ-1", requestId)
        assertEquals(100.0, JSONObject(bundle!!.getString("data_response")!!).getDouble("req_upload_progress"), 0.0)
        assertArrayEquals(content, IfeServerStandIn.uploaded(77))
    }
}
