/*
 * Exposes bookmarks grouped by key as lists of Bookmark, supporting add, remove by object or
 * identifier, clear and synchronization by delegating each call to a controller built from the
 * Android context. Instances come only from initService, which runs the InFlight compatibility
 * check and hands the new service to the callback. Conflicts are read straight from the controller
 * rather than from the inherited list, and each one can be resolved on its own or through the
 * strategy set here.
 */
package aero.panasonic.inflight.services.user.v2.bookmark;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.common.v2.Bookmark;
import aero.panasonic.inflight.services.user.v2.ConflictStrategy;
import aero.panasonic.inflight.services.user.v2.Sync;
import aero.panasonic.inflight.services.user.v2.UserOperationException;

import android.content.Context;

import java.util.List;
import java.util.Map;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Bookmarks extends Sync {
    private IBookmarkController controller;

    /**
     * Method used to initialize an instance of the Bookmarks Service.
     *
     * @param context  the Android application context.
     * @param callback a reference to an IInFlightCallback object.
     * @param inFlight a reference to the InFlight SDK.
     */
    public static void initService(Context context, IInFlightCallback callback, InFlight inFlight) {
        String SDK_VERSION_NAME = InFlightServices.BOOKMARK_V2_SERVICE.getServiceName();
        String SDK_MIN_VERSION = "04.05.00.1";

        // A null InFlight is replaced with a new one before the check.
        if (inFlight == null) {
            inFlight = new InFlight();
        }

        // If compatibility fails, or the callback is null, the service created here is never
        // delivered.
        if (inFlight.checkCompatibility(context, SDK_VERSION_NAME, SDK_MIN_VERSION, callback)) {
            Bookmarks service = new Bookmarks(context);
            if (service != null && callback != null) {
                callback.onInitServiceComplete(service, SDK_VERSION_NAME);
            }
        }
    }

    // Private constructor to prevent instantiation.
    private Bookmarks(Context context) {
        // Unlike the additional service's controller, this one is given the context.
        controller = new aero.panasonic.inflight.services.user.v2.bookmark.compare(context);
    }

    // Keys passed to event handler
    public class ConflictKeys {
        /**
         * Also used as the conflicting key when a bookmark conflict arrives with an empty key.
         */
        public static final String BOOKMARKS = "bookmarks";
    }

    public Map<String, List<Bookmark>> getItems() {
        return controller.getBookmarkItems();
    }

    // Returns the controller's result and passes on any UserOperationException it throws.
    public boolean add(Bookmark item) throws UserOperationException {
        return controller.addBookmark(item);
    }

    public boolean remove(Bookmark item) throws UserOperationException {
        return controller.removeBookmark(item);
    }

    public boolean remove(String identifier) throws UserOperationException {
        return controller.removeBookmark(identifier);
    }

    @Override
    public void setSyncListener(SyncListener listener) {
        controller.setSyncListener(listener);
    }

    @Override
    public void setConflictStrategy(ConflictStrategy strategy) {
        controller.setConflictStrategy(strategy);
    }

    @Override
    public void synchronize() {
        controller.synchronize();
    }

    @Override
    public List<BookmarkConflictItem> getConflicts() {
        return controller.getConflicts();
    }

    public void clear() throws UserOperationException {
        controller.clear();
    }

    @Override
    public String toString() {
        // Always returns an empty string, so logging a Bookmarks instance shows none of its
        // contents.
        return "";
    }
}
