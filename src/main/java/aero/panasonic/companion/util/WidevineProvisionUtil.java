/*
 * Checks whether MediaDrm can open a session for the scheme in WIDEVINE_UUID and, when it cannot,
 * fetches provisioning data over HTTP and hands it to MediaDrm. isProvisioned runs on the caller's
 * thread. provision starts a new thread on each call and reports through ProvisionCallback. Each
 * method opens its own MediaDrm and closes it in finally, so the calls share no DRM object.
 */
package aero.panasonic.companion.util;

import android.media.MediaDrm;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Checks and runs the device's Widevine provisioning through {@link MediaDrm}, needed before
 * DRM-protected media plays locally.
 */
public class WidevineProvisionUtil {

  public static final UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

  /**
   * Both callbacks run on the worker thread that provision starts, not on the main thread, so the
   * receiver must post any UI work itself.
   */
  public interface ProvisionCallback {
    void onProvisionComplete();

    void onProvisionError(Error error);
  }

  /** @return true when a Widevine session can be opened without provisioning first. */
  public boolean isProvisioned() {
    MediaDrm drm = null;
    try {
      drm = new MediaDrm(WIDEVINE_UUID);
      byte[] session = drm.openSession();
      drm.closeSession(session);
      return true;
    } catch (Throwable e) {
      return false;
    } finally {
      if (drm != null) {
        drm.close();
      }
    }
  }

  /** Requests provisioning from the URL the DRM gives and hands the response back, off the UI thread. */
  public void provision(final ProvisionCallback callback) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        MediaDrm drm = null;
        try {
          drm = new MediaDrm(WIDEVINE_UUID);
          MediaDrm.ProvisionRequest request = drm.getProvisionRequest();
          // The request data goes in a query parameter appended to the default URL. The POST body
          // stays empty because the output stream is opened and closed without writing.
          URL url = new URL(request.getDefaultUrl() + "&signedRequest=" + new String(request.getData(), "UTF-8"));
          HttpURLConnection connection = (HttpURLConnection) url.openConnection();
          connection.setRequestMethod("POST");
          connection.setDoOutput(true);
          connection.setRequestProperty("Content-Type", "application/json");
          OutputStream out = connection.getOutputStream();
          out.close();
          InputStream in = connection.getInputStream();
          ByteArrayOutputStream body = new ByteArrayOutputStream();
          byte[] buffer = new byte[4096];
          int read;
          while ((read = in.read(buffer)) != -1) {
            body.write(buffer, 0, read);
          }
          in.close();
          drm.provideProvisionResponse(body.toByteArray());
          // This call sits inside the try, so an exception thrown by onProvisionComplete is also
          // passed to onProvisionError.
          callback.onProvisionComplete();
        } catch (Throwable e) {
          callback.onProvisionError(new Error(e));
        } finally {
          if (drm != null) {
            drm.close();
          }
        }
      }
    }).start();
  }
}
