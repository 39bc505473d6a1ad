/*
 * Public facade for moving favorites between device and seat: every request method forwards its
 * arguments unchanged to a single FavoritesTransferRequest built from the SeatPairingV1 given at
 * construction. Outcomes of calls the app makes come back through FavoritesTransferListener as
 * success data or an Error. Requests the seat starts arrive through the
 * FavoritesTransferRequestFromSeatListener registered on the same request object.
 */
package aero.panasonic.inflight.services.seatpairing;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Transfers favorites between the device and the seat.
 */
public class FavoritesTransferV1 {

    /**
     * Created once per facade and shared by all calls, so the seat-request listener set on it
     * covers the facade's whole lifetime.
     */
    private FavoritesTransferRequest request;

    /**
     * Package-private, so only code in this package creates instances from an existing
     * SeatPairingV1.
     */
    FavoritesTransferV1(SeatPairingV1 seatPairing) {
        request = new FavoritesTransferRequest(seatPairing);
    }

    /**
     * Sends favoritesList with the remote-control options; the result goes to
     * favoritesTransferListener, not to the seat-request listener.
     */
    public void requestAddItemsToSeat(final JSONArray favoritesList,
                                      final JSONObject mediaRemoteControlOptions,
                                      final FavoritesTransferListener favoritesTransferListener) {
        request.requestAddItemsToSeat(favoritesList, mediaRemoteControlOptions, favoritesTransferListener);
    }

    public void requestLoadItemsToSeat(final JSONArray favoritesList,
                                       final JSONObject mediaRemoteControlOptions,
                                       final FavoritesTransferListener favoritesTransferListener) {
        request.requestLoadItemsToSeat(favoritesList, mediaRemoteControlOptions, favoritesTransferListener);
    }

    /**
     * Takes no list, only the options and the result listener, as does requestClearItemsFromSeat.
     */
    public void requestAllItemsFromSeat(final JSONObject mediaRemoteControlOptions,
                                        final FavoritesTransferListener favoritesTransferListener) {
        request.requestAllItemsFromSeat(mediaRemoteControlOptions, favoritesTransferListener);
    }

    public void requestRemoveItemsFromSeat(final JSONArray favoritesList,
                                           final JSONObject mediaRemoteControlOptions,
                                           final FavoritesTransferListener favoritesTransferListener) {
        request.requestRemoveItemsFromSeat(favoritesList, mediaRemoteControlOptions, favoritesTransferListener);
    }

    public void requestClearItemsFromSeat(final JSONObject mediaRemoteControlOptions,
                                          final FavoritesTransferListener favoritesTransferListener) {
        request.requestClearItemsFromSeat(mediaRemoteControlOptions, favoritesTransferListener);
    }

    /**
     * Sets a listener for favorites transfer requests received from the seat.
     *
     * @param favoritesTransferRequestListener Listener for requests received from the seat
     */
    public void setFavoritesTransferRequestFromSeatListener(FavoritesTransferRequestFromSeatListener favoritesTransferRequestListener) {
        request.setFavoritesTransferRequestFromSeatListener(favoritesTransferRequestListener);
    }

    /**
     * Listener for the results of requests submitted by the application.
     */
    public interface FavoritesTransferListener {

        void onFavoritesTransferSuccess(JSONObject data);

        void onFavoritesTransferError(Error error);
    }

    /**
     * Listener for requests received from the seat. This provides the data.
     */
    public interface FavoritesTransferRequestFromSeatListener {

        /**
         * Add and remove requests from the seat carry a JSONArray, while fetch-all carries a
         * JSONObject.
         */
        void onFavoritesTransferRequestAddItemReceived(JSONArray data);

        void onFavoritesTransferRequestFetchAllReceived(JSONObject data);

        void onFavoritesTransferRequestRemoveItemReceived(JSONArray data);
    }
}
