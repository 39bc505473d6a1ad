/*
 * Public facade for exchanging media bookmarks with the seat: each send method forwards to one
 * SeatBookmarkRequest built from the SeatPairingV1 passed in. Retrieval reports a list of this
 * class's Bookmark type or an Error to OnBookmarksRetrieveListener. Pushes report success or an
 * Error to OnBookmarksPushListener. The deprecated overloads make the same calls with extraParams
 * set to null.
 */
package aero.panasonic.inflight.services.seatpairing;

import java.util.List;

import org.json.JSONObject;

public class SeatBookmarkV1 {
    private SeatBookmarkRequest request;

    public SeatBookmarkV1(SeatPairingV1 seatPairing){
        request = new SeatBookmarkRequest(seatPairing);
    }

    /**
     * extraParams is passed through unchanged; the deprecated overload below sends null in its
     * place.
     */
    public void sendRetrieveBookmarksFromSeatCmd(final JSONObject extraParams, final OnBookmarksRetrieveListener bookmarksRetrieveListener) {
        request.sendRetrieveBookmarksFromSeatCmd(extraParams, bookmarksRetrieveListener);
    }

    @Deprecated
    public void sendRetrieveBookmarksFromSeatCmd(final OnBookmarksRetrieveListener bookmarksRetrieveListener) {
        request.sendRetrieveBookmarksFromSeatCmd(null, bookmarksRetrieveListener);
    }

    /**
     * append is forwarded as given, together with the bookmark list and extraParams, to the
     * request object.
     */
    public void sendPushBookmarksToSeatCmd(final List<Bookmark> bookmarks, final JSONObject extraParams, final boolean append, final OnBookmarksPushListener bookmarksPushListener) {
        request.sendPushBookmarksToSeatCmd(bookmarks, extraParams, append, bookmarksPushListener);
    }

    @Deprecated
    public void sendPushBookmarksToSeatCmd(final List<Bookmark> bookmarks, final boolean append, final OnBookmarksPushListener bookmarksPushListener) {
        request.sendPushBookmarksToSeatCmd(bookmarks, null, append, bookmarksPushListener);
    }

    @SuppressWarnings("unused")
    public static class Bookmark extends aero.panasonic.inflight.services.common.v2.Bookmark {

        /**
         * The three constructors mirror the parent's: from a JSON string, empty, or from a
         * JSONObject.
         */
        public Bookmark(String jsonString) {
            super(jsonString);
        }

        public Bookmark() {
            super();
        }

        public Bookmark(JSONObject bookmark) {
            super(bookmark);
        }

        /**
         * Get unique media URI
         */
        @Override
        public String getMediaUri() {
            return super.getMediaUri();
        }

        /**
         * set unique media URI
         *
         * @param mediaUri unique media URI
         */
        @Override
        protected void setMediaUri(String mediaUri) {
            // Setters stay protected as in the parent, so only subclasses and this package can
            // change these fields.
            super.setMediaUri(mediaUri);
        }

        /**
         * get Parent Media URI
         *
         * @return parent media URI
         */
        @Override
        public String getParentMediaUri() {
            return super.getParentMediaUri();
        }

        /**
         * set Parent Media URI for this media item
         */
        @Override
        protected void setParentMediaUri(String parentMediaUri) {
            super.setParentMediaUri(parentMediaUri);
        }

        /**
         * Returns the value of the elapsed time
         *
         * @return elapsed time value as a long
         */
        @Override
        public long getElapsedTime() {
            return super.getElapsedTime();
        }

        /**
         * Sets the value of the elapsed time
         */
        @SuppressWarnings("SameParameterValue")
        @Override
        protected void setElapsedTime(long elapsedTime) {
            super.setElapsedTime(elapsedTime);
        }

        @Override
        public boolean isAvailable() {
            return super.isAvailable();
        }

        @Override
        public void saveBookmark(String mediaUid) {
            super.saveBookmark(mediaUid);
        }

        @Override
        public String toString() {
            return super.toString();
        }

        @Override
        public JSONObject toJson() {
            return super.toJson();
        }

        @Override
        public String toJsonString() {
            return super.toJsonString();
        }
    }

    public interface OnBookmarksRetrieveListener {
        /**
         * Retrieve failures arrive here with an Error, while success delivers the bookmark list.
         */
        void onSeatBookmarkCommandSendError(Error error);

        void onBookmarksRetrieveSuccess(List<SeatBookmarkV1.Bookmark> bookmarks);
    }

    /**
     * Extends SeatPairingV1.SeatParingListener, so an implementation must also provide that
     * interface's callbacks.
     */
    public interface OnBookmarksPushListener extends SeatPairingV1.SeatParingListener {
        void onSeatBookmarkCommandSendSuccess();
        void onSeatBookmarkCommandSendError(Error error);
    }
}
