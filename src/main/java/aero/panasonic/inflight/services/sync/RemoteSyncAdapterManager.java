package aero.panasonic.inflight.services.sync;

import java.util.HashMap;
import java.util.Map;

/**
 * Remote Sync Adapter Manager to manage the IRemoteSyncAdapter objects created in the modules 
 * that use the SyncApi. This class as well manages the callbacks made back to the registered 
 * listeners to ensure the adapters objects that are created on the seatback are informed about 
 * the availability of the counterparts on the ground and vice versa.  
 */
public class RemoteSyncAdapterManager
{
    private static RemoteSyncAdapterManager instance = null;
    /**
     * Keyed by the adapter's own group name, then by location. A group holds at most one adapter
     * per location, and a later registration for the same pair replaces the earlier one.
     */
    private Map<GroupName, Map<Type, IRemoteSyncAdapter>> adapters = new HashMap<GroupName, Map<Type, IRemoteSyncAdapter>>();
    /**
     * Only one listener per group is kept. Setting another replaces it, and setting null stops
     * callbacks for that group.
     */
    private Map<GroupName, IRemoteSyncAdapterRegisterListener> listeners = new HashMap<GroupName, IRemoteSyncAdapterRegisterListener>();
    
    public enum GroupName {
        PREFERENCES("preferences"), BOOKMARKS("bookmark"), PLAYLIST("playlist"), PROFILE("profile");
        
        String gName;
        GroupName(String groupName){
            this.gName = groupName;
        }
        
        public final String toString(){
            return gName ;
        }
    }

    /**
     * Location specific enum 
     */
    public enum Type {
        SEAT, GROUND
    }
    
    public static synchronized RemoteSyncAdapterManager getInstance(){
        if(instance == null){
            instance = new RemoteSyncAdapterManager();
        }
        return instance;
    }
    
    private RemoteSyncAdapterManager(){
        //hidden
    }
    
    // Register an object that is a IRemoteSyncAdapter as a simple listener. This mechanism will 
    // work only if there is only one listener per groupName
    public boolean registerAdapter(Type type, IRemoteSyncAdapter adapter) {
        
        // The group comes from the adapter itself, so the same adapter object cannot be filed
        // under two groups.
        Map<Type, IRemoteSyncAdapter> typeAdapters = adapters.get(adapter.getGroupName());
        
        if(typeAdapters == null){
            typeAdapters = new HashMap<Type, IRemoteSyncAdapter>();
        }
        
        typeAdapters.put(type, adapter);
        // This put is only needed the first time a group is seen; for an existing group it stores
        // the same map again.
        adapters.put(adapter.getGroupName(), typeAdapters);
        
        IRemoteSyncAdapterRegisterListener listener = listeners
            .get(adapter.getGroupName());
        if (listener != null) {
            // The listener is called on the caller's thread after the adapter is stored, so
            // getAdapter already returns it inside the callback.
            listener.onAdapterRegistered(type, adapter.getRefId(), adapter);
        }
        
        return true;
    }
    
    // Unregister a registered remote sync adapter
    public boolean unregisterAdapter(Type type, IRemoteSyncAdapter adapter) {
        Map<Type, IRemoteSyncAdapter> typeAdapters = adapters.get(adapter.getGroupName());
        
        // Returns false when nothing was ever stored for the group, its map is empty, or the
        // location now holds a different adapter.
        // Removing a location with no adapter still returns true and still notifies the listener.
        if(typeAdapters == null || typeAdapters.isEmpty()){
            return false;
        }
        
        IRemoteSyncAdapter current = typeAdapters.get(type);
        if (current != null && current != adapter) {
            return false;
        }
        
        // The group's map is kept even when this empties it.
        typeAdapters.remove(type);
        
        // a simple listener
        IRemoteSyncAdapterRegisterListener listener = listeners
                .get(adapter.getGroupName());
        if (listener != null) {
            listener.onAdapterUnregistered(type, adapter.getRefId(), adapter);
        }
        
        return true;
    }
    
    // Provide the registered adapter for the SpecialListeners 
    public Map<Type, IRemoteSyncAdapter> getAdapter(GroupName gName){
        // Returns the stored map itself, or null if the group never had an adapter.
        return adapters.get(gName);
    }
    
    // setter for special event listeners
    public void setRemoteAdapterRegisteredListener(GroupName gName, IRemoteSyncAdapterRegisterListener listener){
        listeners.put(gName, listener);
    }
    
    protected void finalize() throws Throwable
    {
        super.finalize();
        // Resetting the instance makes the next getInstance build a fresh manager.
        adapters.clear();
        adapters = null;
        instance = null;
    }
}
