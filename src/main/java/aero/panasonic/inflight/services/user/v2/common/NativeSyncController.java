/*
 * Connects a native sync engine, loaded from a JNI library, to remote sync adapters supplied by
 * RemoteSyncAdapterManager. The seat adapter methods forward straight to native methods and turn
 * native int codes into SyncClientResult constants by ordinal. The native engine calls back
 * through the onNative...CallbackTriggered methods, which delegate to pull, push, pullSnapshot,
 * pushSnapshot, isAvailable, isReliable and getPriority. Each of those picks an adapter again from
 * the manager's map for the stored group, and the four transfer methods send it a Bundle keyed by
 * "methodname" and read its JSON reply. init must run first, because groupName is set only there
 * and the request builders dereference it.
 */
package aero.panasonic.inflight.services.user.v2.common;

import aero.panasonic.inflight.services.sync.IRemoteSyncAdapter;
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.os.Bundle;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeSyncController implements INativeSyncController, IRemoteAdapterOptionsCallback {

    private static final String TAG = NativeSyncController.class.getSimpleName();

    /**
     * Adapter chosen by the most recent selection loop; pull, push and their snapshot variants
     * reset it to null first, while isAvailable, isReliable and getPriority only overwrite it when
     * an adapter qualifies.
     */
    private IRemoteSyncAdapter activeAdapter;
    /**
     * Holds only the result of the latest getAdapter lookup; it is replaced on every selection, so
     * nothing cached here survives between calls.
     */
    private Map<RemoteSyncAdapterManager.Type, IRemoteSyncAdapter> adapterMap;
    private RemoteSyncAdapterManager adapterManager;

    private Context context;
    private RemoteSyncAdapterManager.GroupName groupName;

    static {
        // Runs once when the class is initialised, so the native methods below are bound before
        // any instance can call them.
        System.loadLibrary("syncclientenginestub");
    }

    public NativeSyncController(Context context) {
        // Kept for init, which needs it to create the engine's private storage directory.
        this.context = context;
        this.adapterManager = RemoteSyncAdapterManager.getInstance();
    }

    /**
     * Sets up the native sync engine with a private storage directory for the group.
     */
    @Override
    public void init(RemoteSyncAdapterManager.GroupName groupName, String taskCookie) {
        this.groupName = groupName;
        // The directory name is "inflight_sync_" followed by the group's toString, so each group
        // gets its own storage; getDir creates the directory if it does not exist yet.
        String dirPath = "inflight_sync_" + groupName.toString();
        File dir = this.context.getDir(dirPath, Context.MODE_PRIVATE);
        // The directory path, not taskCookie, is passed as nativeInit's second argument.
        nativeInit(groupName.toString(), dir.getPath());
    }

    @Override
    public void registerSeatAdapterOption() {
        Log.v(TAG, "registerAdapterOptions");
        nativeRegisterSeatAdapterOptions();
    }

    @Override
    public void unregisterSeatAdapterOption() {
        Log.v(TAG, "unregisterAdapterOptions");
        nativeUnregisterSeatAdapterOptions();
    }

    @Override
    public boolean seatAdapterIsSyncable() {
        Log.v(TAG, "isSyncable");
        return nativeSeatAdapterIsSyncable();
    }

    @Override
    public String seatAdapterSync() {
        long startTime = System.currentTimeMillis();
        String syncResults = nativeSeatAdapterSync();
        long timeSpent = System.currentTimeMillis() - startTime;
        // Integer division logs whole seconds, so a 1999 ms sync logs 1 and anything under a
        // second logs 0.
        Log.v(TAG, "sync took: " + timeSpent / 1000);
        Log.v(TAG, "sync results: " + syncResults);
        return syncResults;
    }

    @Override
    public String seatAdapterGetConflicts() {
        String conflicts = nativeSeatAdapterGetConflicts();
        Log.v(TAG, "getConflicts: " + conflicts);
        return conflicts;
    }

    @Override
    public boolean seatAdapterHasConflicts() {
        Log.v(TAG, "hasConflicts");
        return nativeSeatAdapterHasConflicts();
    }

    @Override
    public String seatAdapterResolveConflict(String key, String value) {
        Log.v(TAG, "resolveConflict: " + key + ", value: " + value);
        return nativeSeatAdapterResolveConflict(key, value);
    }

    @Override
    public String seatAdapterGetConflictSnapshots(String key) {
        Log.v(TAG, "conflict snapshot for: " + key);
        String snapshot = nativeSeatAdapterGetConflictSnapshots(key);
        Log.v(TAG, "conflict snapshot received: " + snapshot);
        return snapshot;
    }

    @Override
    public SyncClientResult seatAdapterSetKeyValue(String key, String value) {
        Log.v(TAG, "setKeyValue: " + key + ", value: " + value);
        int result = nativeSeatAdapterSetKeyValue(key, value);
        // The native int is used as an index into SyncClientResult.values(), so native codes must
        // match the enum's declaration order; a code outside that range throws
        // ArrayIndexOutOfBoundsException.
        return SyncClientResult.values()[result];
    }

    @Override
    public String seatAdapterGet(String key) {
        // Logged at error level, unlike the verbose logging used by the other forwarding methods.
        Log.e(TAG, "getValue: " + key);
        String result = nativeSeatAdapterGetValue(key);
        Log.e(TAG, "getValue result: " + result);
        return result;
    }

    @Override
    public SyncClientResult seatAdapterRemoveKeys(List<String> keys) {
        // JNI receives a String array, so the list is copied into one of exactly its size; an
        // empty list produces an empty array.
        String[] keysAsArray = new String[keys.size()];
        keys.toArray(keysAsArray);
        int result = nativeSeatAdapterRemoveKeys(keysAsArray);
        // Same ordinal mapping as seatAdapterSetKeyValue, with the same out-of-range behaviour.
        return SyncClientResult.values()[result];
    }

    @Override
    public void clearRefs() {
        nativeClearRefs();
    }

    // Callbacks
    public String onNativeSeatAdapterPullCallbackTriggered(String baseTransactionId, int count) {
        // Entry point invoked by the native engine when it needs transactions; it returns whatever
        // pull produces.
        Log.v(TAG, "onNativePullCallbackTriggered: " + baseTransactionId);
        return pull(baseTransactionId, count);
    }

    @Override
    public String pull(String baseTransactionId, int count) {
        Log.v(TAG, "pull: " + baseTransactionId + ", count: " + count);
        String result = null;
        // activeAdapter is cleared first, so if no adapter now qualifies, the no-adapter path is
        // taken. If several qualify, the last one in the
        // map's iteration order wins.
        activeAdapter = null;
        // Looks up the type-to-adapter map for the group stored by init; a qualifying adapter must
        // be both available and active.
        adapterMap = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter adapter : adapterMap.values()) {
            if (adapter.isAvailable() && adapter.isActive()) {
                activeAdapter = adapter;
            }
        }
        if (activeAdapter != null) {
            // The requested count is overwritten, so every pull asks the adapter for 50
            // transactions and the native engine's count appears only in the log above.
            count = 50;
            long startTime = System.currentTimeMillis();
            Bundle bundle = new Bundle();
            bundle.putString("methodname", "pullTransactions");
            bundle.putString("base_transaction_id", baseTransactionId);
            // name() gives the enum constant's declared name, and lowercasing it forms the
            // group_name string the adapter receives.
            bundle.putString("group_name", groupName.name().toLowerCase());
            bundle.putInt("count", count);
            result = activeAdapter.sendRequest(bundle);
            long endTime = System.currentTimeMillis();
            long timeSpent = endTime - startTime;
            Log.v(TAG, "Pull transactions took: " + timeSpent / 1000);
            Log.v(TAG, "Pull transactions response: " + result);
        } else {
            // With no qualifying adapter the native engine receives "{}" instead of null.
            result = new JSONObject().toString();
        }
        return result;
    }

    public int onNativeSeatAdapterPushCallbackTriggered(String transactions, String headId, String tailId) {
        Log.v(TAG, "onNativePushCallbackTriggered: " + transactions + ", head_id = " + headId + ", tailId = " + tailId);
        // BAD_RESPONSE is the fallback when transactions is null or empty or when push throws;
        // exceptions are logged and swallowed, so nothing propagates back into native code and
        // only an ordinal is returned.
        int result = RemoteAdapterResult.SYNC_CLIENT_ERROR_BAD_RESPONSE.ordinal();
        try {
            if (transactions != null && !transactions.isEmpty()) {
                RemoteAdapterResult pushResult = push(transactions, headId, tailId);
                result = pushResult.ordinal();
            }
        } catch (Exception e) {
            Log.exception(e);

        }
        return result;
    }

    @Override
    public RemoteAdapterResult push(String transactions, String headId, String tailId) {
        // CONNECTION_ERROR is what is returned when no adapter qualifies, when the reply cannot be
        // parsed, or when the code found is not one of the four handled below.
        RemoteAdapterResult result = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_CONNECTION_ERROR;

        activeAdapter = null;
        adapterMap = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter adapter : adapterMap.values()) {
            if (adapter.isAvailable() && adapter.isActive()) {
                activeAdapter = adapter;
            }
        }
        if (activeAdapter != null) {
            Bundle bundle = new Bundle();
            bundle.putString("methodname", "pushTransactions");
            bundle.putString("transactions", transactions);
            bundle.putString("group_name", groupName.name().toLowerCase());
            bundle.putString("h_id", headId);
            bundle.putString("t_id", tailId);

            String pushTransactionsResults = activeAdapter.sendRequest(bundle);
            Log.v(TAG, "Push transactions response: " + pushTransactionsResults);
            try {
                JSONObject pushTransactionsResultJSONObj = new JSONObject(pushTransactionsResults);
                // -1 stands for "no code found" and maps to none of the branches below, leaving
                // the connection-error default in place.
                int returnCode = -1;
                // "data" is checked before "error", so a reply carrying both uses the data code;
                // the field is read as a string and parsed again, which works whether it holds
                // nested JSON text or an object.
                if (pushTransactionsResultJSONObj.has("data")) {
                    JSONObject codeJSONObj = new JSONObject(pushTransactionsResultJSONObj.getString("data"));
                    if (codeJSONObj.has("code")) {
                        returnCode = codeJSONObj.getInt("code");
                    }
                    Log.v(TAG, "Push transactions data response: " + returnCode);

                } else if (pushTransactionsResultJSONObj.has("error")) {
                    JSONObject codeJSONObj = new JSONObject(pushTransactionsResultJSONObj.getString("error"));
                    if (codeJSONObj.has("code")) {
                        returnCode = codeJSONObj.getInt("code");
                    }
                    Log.v(TAG, "Push transactions error response: " + returnCode);
                }
                // Code mapping: 200 gives SUCCESS, 201 gives TID_NOT_FOUND, 400 gives
                // CONNECTION_ERROR and 401 gives NEED_PULL; for example, an error object with code
                // 401 tells the engine to pull before pushing again.
                if (returnCode == 200) {
                    result = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_SUCCESS;
                } else if (returnCode == 201) {
                    result = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_TID_NOT_FOUND;
                } else if (returnCode == 400) {
                    result = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_CONNECTION_ERROR;
                } else if (returnCode == 401) {
                    result = RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_NEED_PULL;
                }
            } catch (JSONException e) {
                Log.exception(e);
            }
        }
        return result;
    }

    public String onNativeSeatAdapterPullSnapshotCallbackTriggered() {
        Log.v(TAG, "onNativePullSnapshotCallbackTriggered: ");
        // Callback for the native engine; the snapshot JSON, or "{}", goes back unchanged.
        return pullSnapshot();
    }

    @Override
    public String pullSnapshot() {
        activeAdapter = null;
        adapterMap = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter adapter : adapterMap.values()) {
            if (adapter.isAvailable() && adapter.isActive()) {
                activeAdapter = adapter;
            }
        }
        if (activeAdapter != null) {
            String result = null;
            Bundle bundle = null;
            JSONObject pullSnapshotResultJSONObj = null;
            String dataString = null;
            try {
                bundle = new Bundle();
                bundle.putString("methodname", "pullSnapshot");
                bundle.putString("group_name", groupName.name().toLowerCase());
                result = activeAdapter.sendRequest(bundle);
                Log.v(TAG, "Pull snapshot response: " + result);
                pullSnapshotResultJSONObj = new JSONObject(result);
                // Only the inner "data" object is returned, re-serialised; a reply without "data",
                // or a JSONException, falls through to "{}".
                if (pullSnapshotResultJSONObj.has("data")) {
                    dataString = pullSnapshotResultJSONObj.getString("data");
                    JSONObject dataJSONObject = new JSONObject(dataString);
                    Log.v(TAG, "Pull snapshot data response: " + dataJSONObject);
                    return dataJSONObject.toString();
                }
            } catch (JSONException e) {
                Log.exception(e);
            }
            return new JSONObject().toString();
        }
        return new JSONObject().toString();
    }

    public int onNativeSeatAdapterPushSnapshotCallbackTriggered(String snapshot) {
        Log.v(TAG, "onNativePushSnapshotCallbackTriggered: " + snapshot);
        // Same fallback rules as the push callback: a null or empty snapshot, or any exception,
        // yields the BAD_RESPONSE ordinal.
        int result = RemoteAdapterResult.SYNC_CLIENT_ERROR_BAD_RESPONSE.ordinal();
        try {
            if (snapshot != null && !snapshot.isEmpty()) {
                RemoteAdapterResult pushResult = pushSnapshot(snapshot);
                result = pushResult.ordinal();
            }
        } catch (Exception e) {
            Log.exception(e);

        }
        return result;

    }

    @Override
    public RemoteAdapterResult pushSnapshot(String snapshot) {
        activeAdapter = null;
        adapterMap = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter adapter : adapterMap.values()) {
            if (adapter.isAvailable() && adapter.isActive()) {
                activeAdapter = adapter;
            }
        }
        if (activeAdapter != null) {
            Bundle bundle = new Bundle();
            bundle.putString("methodname", "pushSnapshot");
            bundle.putString("group_name", groupName.name().toLowerCase());
            bundle.putString("snapshot", snapshot);
            // The adapter's reply is discarded, so SUCCESS only means a qualifying adapter was
            // found and sent the request.
            activeAdapter.sendRequest(bundle);
            return RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_SUCCESS;
        }
        // NOT_FOUND here contrasts with push, which reports CONNECTION_ERROR when no adapter
        // qualifies.
        return RemoteAdapterResult.SYNC_CLIENT_REMOTE_ADAPTER_NOT_FOUND;
    }

    public boolean onNativeSeatAdapterIsAvailableCallbackTriggered() {
        return isAvailable();
    }

    @Override
    public boolean isAvailable() {
        adapterMap = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter adapter : adapterMap.values()) {
            if (adapter.isAvailable() && adapter.isActive()) {
                activeAdapter = adapter;
            }
        }
        // Because activeAdapter is not cleared first, an adapter kept from an earlier call is
        // tested again here, so availability is re-checked rather than assumed.
        return ((activeAdapter != null) && (activeAdapter.isAvailable()));
    }

    public boolean onNativeSeatAdapterIsReliableCallbackTriggered() {
        return isReliable();
    }

    @Override
    public boolean isReliable() {
        adapterMap = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter adapter : adapterMap.values()) {
            if (adapter.isAvailable() && adapter.isActive()) {
                activeAdapter = adapter;
            }
        }
        // Applies exactly the same test as isAvailable; no separate reliability property is
        // queried.
        return ((activeAdapter != null) && (activeAdapter.isAvailable()));
    }

    public int onNativeSeatAdapterGetPriorityCallbackTriggered() {
        return getPriority();
    }

    @Override
    public int getPriority() {
        adapterMap = adapterManager.getAdapter(groupName);
        for (IRemoteSyncAdapter adapter : adapterMap.values()) {
            if (adapter.isAvailable() && adapter.isActive()) {
                activeAdapter = adapter;
            }
        }
        // -1 signals to the native engine that no adapter is available to report a priority.
        return (activeAdapter != null) ? activeAdapter.getPriority() : -1;
    }

    // Natives
    private native void nativeInit(String groupName, String taskCookie);

    /**
     * Native counterparts of the seat adapter methods above; each is reached only through its Java
     * wrapper in this class.
     */
    private native void nativeRegisterSeatAdapterOptions();

    private native void nativeUnregisterSeatAdapterOptions();

    private native String nativeSeatAdapterGetConflicts();

    private native boolean nativeSeatAdapterHasConflicts();

    private native String nativeSeatAdapterResolveConflict(String resolveKeyName, String resolveResolvedValue);

    private native String nativeSeatAdapterGetConflictSnapshots(String key);

    private native boolean nativeSeatAdapterIsSyncable();

    private native String nativeSeatAdapterSync();

    /**
     * Returns an index into SyncClientResult, which seatAdapterSetKeyValue converts by ordinal.
     */
    private native int nativeSeatAdapterSetKeyValue(String keyValue, String jsonValue);

    private native String nativeSeatAdapterGetValue(String keyValue);

    /**
     * Returns an index into SyncClientResult as well, converted in seatAdapterRemoveKeys.
     */
    private native int nativeSeatAdapterRemoveKeys(String[] keys);

    /**
     * Invoked only through clearRefs.
     */
    private native void nativeClearRefs();
}
