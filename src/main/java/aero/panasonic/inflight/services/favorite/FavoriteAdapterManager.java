/*
 * Holds one process-wide slot for a favorites adapter, plus a register listener and a response
 * listener. registerAdapter stores the adapter and tells the register listener at once. A listener
 * set later is never told about an adapter that is already stored. unregisterAdapter only sends a
 * notice and leaves the stored adapter in place. The response listener is just kept for other code
 * to fetch through the getter.
 */
package aero.panasonic.inflight.services.favorite;

import aero.panasonic.inflight.services.utils.Log;

public class FavoriteAdapterManager {

    private static final String TAG = FavoriteAdapterManager.class.getSimpleName();
    /**
     * Created lazily by getInstance and set back to null by finalize.
     */
    private static FavoriteAdapterManager instance = null;
    private IFavoriteAdapter adapter;
    private IFavoriteAdapterRegisterListener registerListener;
    private IFavoriteAdapterResponseListener responseListener;

    private FavoriteAdapterManager() {

    }

    /**
     * Synchronized so two first calls racing cannot create two managers; the fields it hands out
     * are not guarded.
     */
    public static synchronized FavoriteAdapterManager getInstance() {
        if (instance == null) {
            instance = new FavoriteAdapterManager();
        }

        return instance;
    }

    /**
     * Replaces any earlier adapter without sending onAdapterUnregistered for it.
     */
    public void registerAdapter(IFavoriteAdapter adapter) {
        Log.d(TAG, "registerAdapter");

        this.adapter = adapter;
        if (registerListener != null) {
            registerListener.onAdapterRegistered(adapter);
        }
    }

    /**
     * Notifies only when some adapter is stored and a listener is set, and passes the argument
     * rather than the stored adapter; getAdapter still returns the stored one afterwards.
     */
    public void unregisterAdapter(IFavoriteAdapter adapter) {
        if (this.adapter != null && registerListener != null) {
            registerListener.onAdapterUnregistered(adapter);
        }
    }

    public IFavoriteAdapter getAdapter() {
        return adapter;
    }

    public void setFavoriteAdapterRegisteredListener(IFavoriteAdapterRegisterListener listener) {
        registerListener = listener;
    }

    public void setFavoriteAdapterResponseListener(IFavoriteAdapterResponseListener listener) {
        responseListener = listener;
    }

    public IFavoriteAdapterResponseListener getFavoriteAdapterResponseListener() {
        return responseListener;
    }

    /**
     * Reports the stored adapter as unregistered, then clears the fields and the static instance.
     */
    @Override
    protected void finalize() throws Throwable {
        super.finalize();

        if (registerListener != null && adapter != null) {
            registerListener.onAdapterUnregistered(adapter);
        }

        adapter = null;
        registerListener = null;
        instance = null;
    }
}
