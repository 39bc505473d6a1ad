package aero.panasonic.inflight.services.security;

import aero.panasonic.inflight.services.utils.Log;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManagerFactory;

/**
 * Trust for the IFE server's HTTPS connections (RequestQueue). The SDK ships no server
 * certificate of its own, so the factory trusts what the platform's trust store trusts.
 */
public final class CertificateKeyManager {
    private static final String TAG = CertificateKeyManager.class.getSimpleName();

    private CertificateKeyManager() {
    }

    public static TrustManagerFactory getTrustManagerFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory;
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            Log.exception(e);
            return null;
        }
    }
}
