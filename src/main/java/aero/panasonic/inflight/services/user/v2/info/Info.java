package aero.panasonic.inflight.services.user.v2.info;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * Info API allows to create different groups of data in the service.
 */

public class Info extends Sync{
    /**
     * PII Group Reference.
     */
    public static final String PERSONALLY_IDENTIFIABLE_INFO = "pii";
    /**
     * These are further group keys for use as groupId in the methods below.
     */
    public static final String FREQUENT_FLYER_INFO = "frequent_flyer";
    public static final String FLIGHT_INFO = "flight_information";
    public static final String PASSENGER_INFO = "passenger_info";
    public static final String DEMOGRAPHIC = "demographic";
    public static final String TRAVEL_INFO = "travel_info";

    /**
     * All group storage and syncing is handed to this controller.
     */
    private IInfoController infoController;


    /**
     * This is the only way to get an Info, because the constructor is private.
     */
    public static void initService(Context context, IInFlightCallback serviceListener, InFlight mInFlight){
        String serviceName = InFlightServices.INFO_V2_SERVICE.getServiceName();
        // A null InFlight is replaced with a new one so the compatibility check can still run.
        if (mInFlight == null){
            mInFlight = new InFlight();
        }

        if (mInFlight.checkCompatibility(context, serviceName, "04.05.00.1", serviceListener)) {
            Info mInfo = new Info();
            // With a null listener the new instance is dropped, because nothing else holds it.
            if (serviceListener != null) {
                serviceListener.onInitServiceComplete(mInfo, serviceName);
            }
        }
    }


    /**
     * Suppressed empty constructor.
     */
    private Info(){
        infoController = new aero.panasonic.inflight.services.user.v2.info.BuildConfig();
    }

    /**
     * To add group of information.
     * @param groupId -  Group key.
     * @param infoGroup - A group. Json structure.
     */
    public void setGroup(String groupId, JSONObject infoGroup){
        // The group goes to addInfoGroup, so whether an existing group with this key is replaced
        // is up to the controller.
        infoController.addInfoGroup(groupId, infoGroup);
    }

    /**
     * Removes the group.
     * @param groupId - Group key.
     */
    public void removeGroup(String groupId){
        infoController.removeInfoGroup(groupId);
    }

    /**
     * Gets all groups.
     * @return A map of groups, key-value.
     */
    public Map<String, JSONObject> getAllGroups(){
        return infoController.getAllInfoGroups();
    }

    /**
     * Gets a group.
     * @param groupId -  Group key.
     * @return A group.
     */
    public JSONObject getGroup(String groupId){
        return infoController.getInfo(groupId);
    }

    /**
     * Sets an optional SyncListener for this Service to allow the application
     * to respond to local, in-flight, and remote conflicts.
     * @param syncListener - an optional SyncListener reference.
     */
    @Override
    public void setSyncListener(SyncListener syncListener) {
        infoController.setSyncListener(syncListener);
    }

    /**
     * Sets conflict strategy.
     * <p>Sets the desired conflict resolution strategy (which will be used if the application is not notified to handle a conflict).
     * @param strategy - desired conflict resolution strategy.
     */
    @Override
    public void setConflictStrategy(ConflictStrategy strategy) {
        infoController.setConflictStrategy(strategy);
    }

    /**
     * It performs the synchronization of info groups.</p>
     */
    @Override
    public void synchronize() {
        infoController.synchronize();
    }
}
