/*
 * Checks whether the device can open a Widevine DRM session and, if not, fetches a provisioning
 * response from the DRM's provisioning server and hands it back to MediaDrm. The outcome is
 * recorded in BBOptions.deviceProvisioned. attemptProvision is the entry point: it initialises
 * BBOptions if needed and returns early when already PROVISIONED. Otherwise it uses openSession
 * succeeding or throwing NotProvisionedException as the test. The request runs on a new thread, so
 * attemptProvision returns before the network outcome is stored. The companion's flag lets the
 * not-provisioned dialog appear at most once per process.
 */
package com.welroria.blueboxife.util

import com.google.android.exoplayer2.util.Util
import android.content.Context
import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.media.NotProvisionedException
import android.media.UnsupportedSchemeException
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.welroria.blueboxife.R
import com.github.kittinunf.fuel.Fuel

class BBProvisionManager(var context: Context) {


    /**
     * Appends the request payload, decoded as UTF-8 text, to the server's default URL as a
     * signedRequest parameter, then posts it with 2-second connect and read timeouts.
     */
    private fun provisionRequest(mediaDrm: MediaDrm) {
        Log.d("BB-PROVMANAGER", "NOT PROVISIONED ERROR")
        var provisionRequest = mediaDrm.provisionRequest
        var url = provisionRequest.defaultUrl
        var data = provisionRequest.data.toString(Charsets.UTF_8)

        var postRequest = "$url&signedRequest=$data"

        Thread (Runnable {
            try {
                // The response callback runs after the request completes, so the outer catch
                // covers only building and dispatching the request, not failures inside the
                // callback.
                Fuel.post(postRequest)
                    .timeout(2000)
                    .timeoutRead(2000)
                    .response { _, response, _ ->
                        if (response.statusCode != 200){
                            Log.d("BB-PROVMANAGER", response.toString())
                            BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                        } else {
                            Toast.makeText(context, "Device successfully provisioned", Toast.LENGTH_SHORT).show()

                            // Starts with the generic message so the catch-all branch logs it;
                            // only the state-exception branch replaces it.
                            var errorLog = "Media DRM provideProvisionResponse unexpected error..."
                            try {
                                // Only if MediaDrm accepts the raw response bytes without throwing
                                // is the state set to PROVISIONED.
                                mediaDrm.provideProvisionResponse(response.body().toByteArray())
                                BBOptions.deviceProvisioned = ProvisioningState.PROVISIONED
                            } catch (e: MediaDrm.MediaDrmStateException) {
                                errorLog = "Media DRM State Exception..."
                                Log.w("BB-PROVMANAGER", errorLog)
                                e.printStackTrace()
                                BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                            } catch (e: Exception) {
                                Log.w("BB-PROVMANAGER", errorLog)
                                e.printStackTrace()
                                BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                            }
                        }
                    }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    private fun closeDrmSession(mediaDrm: MediaDrm) {
        mediaDrm.close()
    }

    fun attemptProvision() {

        // BBOptions has to be initialised before deviceProvisioned is read or written below.
        if(!BBOptions.isInit) {
            BBOptions.initOptions(context)
        }

        // Only PROVISIONED skips the check; NOT_PROVISIONED, AWAITING_PROVISION and UNKNOWN all
        // lead to a new attempt.
        if(BBOptions.deviceProvisioned != ProvisioningState.PROVISIONED) {

            val mediaDrm = try {
                // If the UUID lookup returns null, let is skipped, mediaDrm is null and the method
                // ends with the state unchanged.
                Util.getDrmUuid("widevine")?.let { MediaDrm(it) }
            } catch (e: UnsupportedSchemeException) {
                Log.d("BB-PROVMANAGER", "UnsupportedSchemeException error. Printing stack trace")
                e.printStackTrace()
                BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                null
            }
            if (mediaDrm != null) {
                try {
                    // Opening a session is the test itself: if it returns, the device counts as
                    // provisioned, and the MediaDrm is closed straight away since the session
                    // isn't needed.
                    mediaDrm.openSession()

                    Log.i("BB-PROVMANAGER", "Session opened, device provisioned")
                    BBOptions.deviceProvisioned = ProvisioningState.PROVISIONED
                    closeDrmSession(mediaDrm)
                } catch (e: NotProvisionedException) {
                    // mediaDrm stays open here because provisionRequest later hands it the
                    // server's response.
                    provisionRequest(mediaDrm)
                } catch (e: MediaDrmResetException) {
                    closeDrmSession(mediaDrm)
                    // After a reset the old instance is closed and a fresh MediaDrm is built for
                    // the request; the !! relies on the same UUID lookup that succeeded above.
                    provisionRequest(MediaDrm(Util.getDrmUuid("widevine")!!))
                } catch (e: UnsupportedSchemeException) {
                    Log.d("BB-PROVMANAGER", "UnsupportedSchemeException error. Printing stack trace")
                    e.printStackTrace()
                    BBOptions.deviceProvisioned = ProvisioningState.NOT_PROVISIONED
                } catch (e: Exception) {
                    Log.d("BB-PROVMANAGER", "Unknown provisioning error. Printing stack trace")
                    e.printStackTrace()
                    // Failures other than the ones above set UNKNOWN rather than NOT_PROVISIONED.
                    BBOptions.deviceProvisioned = ProvisioningState.UNKNOWN
                }
            }
        }
    }

    companion object {

        /**
         * Lives in the companion, so it is shared by every BBProvisionManager and is never reset
         * here.
         */
        private var errorShown = false

        fun showProvisionError(context: Context) {
            if (!errorShown) {
                errorShown = true
                val builder = AlertDialog.Builder(context)
                builder.setTitle(context.getString(R.string.bb_alert_title_device_not_provisioned))
                builder.setMessage(context.getString(R.string.bb_alert_message_device_not_provisioned))
                builder.setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                builder.show()
            }
        }

        /**
         * Values stored in BBOptions.deviceProvisioned; attemptProvision treats every value except
         * PROVISIONED as needing another attempt.
         */
        enum class ProvisioningState {
            NOT_PROVISIONED,
            PROVISIONED,
            AWAITING_PROVISION,
            UNKNOWN
        }
    }

}
