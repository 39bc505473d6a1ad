/*
 * Runs MetadataV1's requests against IfeDataService. The constructor starts binding; requests that
 * start before the connection wait in pending. On connect, the callback is registered and the
 * queued requests are sent. send stores each request under the id the service returns, and the
 * callback finds it there by that id to deliver the answer or the mapped error exactly once. The
 * blocking methods wrap the asynchronous ones with a Waiter, whose thread-local flag makes
 * onRequestStarted route the answer to the main looper.
 */
package aero.panasonic.inflight.services.metadata;

import aero.panasonic.inflight.services.common.v2.PagingOption;
import aero.panasonic.inflight.services.ifedataservice.aidl.IDataApi;
import aero.panasonic.inflight.services.ifedataservice.aidl.IMetadataCallback;
import aero.panasonic.inflight.services.service.DataError;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * MetadataV1's engine: binds IfeDataService, registers an IMetadataCallback, sends each request's
 * parcelable (air or ground server) and hands the answer or error to the request by its id.
 * The blocking variants run the same request and wait for its answer (never on the main thread).
 */
class MetadataController {
    private static final String TAG = "MetadataController";
    /**
     * The longest a blocking request waits before failing with ERROR_SERVICE_NOT_FOUND.
     */
    private static final long SYNC_TIMEOUT_SECONDS = 30;

    private final Context context;
    private final boolean groundMode;
    /**
     * Identifies this controller to the service in register, send, cancel and unregister calls.
     */
    private final int clientId = hashCode();
    /**
     * Maps service-assigned ids to sent requests still awaiting an answer; it is guarded by its
     * own monitor. take removes an entry, so each id is answered at most once.
     */
    private final Map<String, RequestBase<?, ?>> running = new HashMap<>();
    /**
     * Holds requests started before the service was bound, or while it was disconnected; it is
     * guarded by its own monitor and emptied on connect.
     */
    private final List<RequestBase<?, ?>> pending = new ArrayList<>();
    /**
     * Null until connected and again after a disconnect; onRequestStarted uses null to decide
     * between queueing and sending.
     */
    private IDataApi dataApi;
    private String frequentFlierTier;
    private FlightIdentifierAttrs flightIdentifierAttrs;
    /** Whether the seat class of a request is applied (ground metadata off a seatback). */
    boolean setSeatClass;

    /**
     * Answers come back from the service by request id. An id with no entry, because it was
     * canceled or already answered, is ignored.
     */
    private final IMetadataCallback callback = new IMetadataCallback.Stub() {
        @Override
        public void onMetadataSuccess(String requestId, Bundle bundle) {
            RequestBase<?, ?> request = take(requestId);
            if (request != null) {
                request.onMetadataSuccess(bundle);
            }
        }

        @Override
        public void onMetadataError(String requestId, int errorId, String errorMessage) {
            Log.e(TAG, "onMetadataError(" + requestId + ", " + errorId + ", " + errorMessage + ")");
            RequestBase<?, ?> request = take(requestId);
            if (request != null) {
                // The service's numeric error is mapped by toError before the request sees it.
                request.onMetadataError(toError(errorId));
            }
        }
    };

    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dataApi = IDataApi.Stub.asInterface(service);
            // asInterface yields null for a null binder; then nothing is registered and the queued
            // requests stay pending.
            if (dataApi == null) {
                return;
            }
            try {
                // The callback is registered before the flush, so answers to the flushed requests
                // have somewhere to go. A failed registration is only logged, and the flush still
                // runs.
                dataApi.registerMetadata(callback, clientId, groundMode);
            } catch (RemoteException e) {
                Log.exception(e);
            }
            List<RequestBase<?, ?>> queued;
            // The queue is copied and cleared under the lock, and the binder calls run outside it,
            // so a slow send does not block other threads starting requests.
            synchronized (pending) {
                queued = new ArrayList<>(pending);
                pending.clear();
            }
            for (RequestBase<?, ?> r : queued) send(r);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            dataApi = null;
        }
    };

    MetadataController(Context context, boolean groundMode) {
        this.context = context;
        this.groundMode = groundMode;
        // Binding starts right away; requests made before it completes queue in pending.
        new ServiceUtil(context).bindToIfeDataService("metadata", connection);
    }

    /**
     * Connectivity-type errors (service not found, no connection, network, timeout) collapse into
     * ERROR_SERVICE_NOT_FOUND, and the three authorization-type errors into
     * ERROR_AUTHORIZATION_ERROR. Every other id becomes ERROR_SERVER_ERROR; a timeout id, for
     * example, yields ERROR_SERVICE_NOT_FOUND.
     */
    static MetadataV1.Error toError(int errorId) {
        switch (DataError.getDataErrorById(errorId)) {
            case DATA_ERROR_SERVICE_NOT_FOUND:
            case DATA_ERROR_NO_CONNECTION_ERROR:
            case DATA_ERROR_NETWORK_ERROR:
            case DATA_ERROR_TIMEOUT:
                return MetadataV1.Error.ERROR_SERVICE_NOT_FOUND;
            case DATA_ERROR_REQUIRED_FIELD_MISSING:
                return MetadataV1.Error.ERROR_REQUIRED_FIELD_MISSING;
            case DATA_ERROR_NOT_AUTHORIZED:
            case DATA_ERROR_ACCESS_FORBIDDEN:
            case DATA_ERROR_MISSING_INVALID_TOKEN:
                return MetadataV1.Error.ERROR_AUTHORIZATION_ERROR;
            default:
                return MetadataV1.Error.ERROR_SERVER_ERROR;
        }
    }

    /** The content resolver that IfeDataService's stored responses are read through. */
    ContentResolver getContentResolver() {
        return context.getContentResolver();
    }

    void onRequestStarted(RequestBase<?, ?> request) {
        // a blocking request answers on the main looper: the waiting thread's own looper would not run the answer
        if (Boolean.TRUE.equals(startingBlocking.get())) request.mClientHandler = new android.os.Handler(Looper.getMainLooper());
        synchronized (pending) {
            // The null check and the enqueue happen under the same lock the connect flush takes,
            // so a request queued here is picked up by the flush.
            if (dataApi == null) {
                pending.add(request);
                return;
            }
        }
        send(request);
    }

    private void send(RequestBase<?, ?> request) {
        try {
            // The request's own parcelable is sent under this controller's id and mode; the
            // service replies with the request id used later by the callback.
            String id = dataApi.sendMetadataRequest(request.toParcelable(), clientId, groundMode);
            // A null or empty id means the service did not accept the request, and the request
            // fails at once with ERROR_SERVICE_NOT_FOUND.
            if (id == null || id.isEmpty()) {
                request.onMetadataError(MetadataV1.Error.ERROR_SERVICE_NOT_FOUND);
                return;
            }
            // The id is stored on the request before the map entry, so onRequestCanceled can find
            // the entry through it.
            request.setRequestId(id);
            synchronized (running) {
                running.put(id, request);
            }
        } catch (RemoteException e) {
            Log.exception(e);
            // A failed binder call is reported to the request as ERROR_SERVICE_NOT_FOUND, so its
            // listener still gets an answer.
            request.onMetadataError(MetadataV1.Error.ERROR_SERVICE_NOT_FOUND);
        }
    }

    private RequestBase<?, ?> take(String requestId) {
        synchronized (running) {
            // Removing the entry rather than reading it means a second callback for the same id
            // finds nothing.
            return running.remove(requestId);
        }
    }

    void onRequestCanceled(RequestBase<?, ?> request) {
        // A request not yet sent is simply dropped from the queue; it has no id yet.
        synchronized (pending) {
            pending.remove(request);
        }
        String id = request.getRequestId();
        if (id != null) {
            // The entry is dropped locally first, so a late answer is ignored even when the
            // service cannot be told, for example while disconnected.
            take(id);
            try {
                if (dataApi != null) dataApi.cancelRequest(clientId, id);
            } catch (RemoteException e) {
                Log.exception(e);
            }
        }
    }

    void setFrequentFlierTier(String tier) {
        this.frequentFlierTier = tier;
    }

    boolean setFlightIdentifierAttributes(FlightIdentifierAttrs attrs) {
        // Null or unavailable attributes are rejected and the previous ones are kept. Only filters
        // created after an accepted call pick up the new value through common.
        if (attrs == null || !attrs.isAvailable()) {
            return false;
        }
        this.flightIdentifierAttrs = attrs;
        return true;
    }

    void release() {
        try {
            // The controller unregisters before unbinding. Any failure, such as unbinding a
            // connection that is not bound, is only logged at verbose level.
            if (dataApi != null) dataApi.unregisterMetadata(clientId);
            context.unbindService(connection);
        } catch (Exception e) {
            Log.v(TAG, "release: " + e);
        }
    }

    /**
     * Stamps the controller-wide tier and flight identifiers onto a new filter and returns that
     * same filter, so callers can chain a setter.
     */
    private <F extends FilterBase> F common(F filter) {
        filter.setFrequentFlierTier(frequentFlierTier);
        filter.setFlightIdentifierAttrs(flightIdentifierAttrs);
        return filter;
    }

    private static void paging(FilterBase filter, PagingOption option, Set<String> fields) {
        // A null option or null field set leaves the filter's existing value. The field set is
        // copied into a new list.
        if (option != null) filter.setPagingOption(option);
        if (fields != null) filter.setRequestedFields(new ArrayList<>(fields));
    }

    // ---- asynchronous requests

    RequestCategory getCategories(String language, MetadataV1.CategoryResponseListener listener) {
        // The simplest form: only the common values are set, with no root category, paging or seat
        // class.
        RequestCategory r = new RequestCategory(this, listener);
        common(r.getFilter());
        r.executeAsync();
        return r;
    }

    RequestCategory getCategoriesWithRootCategory(String language, String rootCategory, MetadataV1.CategoryResponseListener listener) {
        RequestCategory r = new RequestCategory(this, listener);
        common(r.getFilter()).setRootCategory(rootCategory);
        r.executeAsync();
        return r;
    }

    RequestCategory getCategoriesWithRootCategory(String language, String rootCategory, CategoryRequestAttrs attrs,
                                                  MetadataV1.CategoryResponseListener listener) {
        RequestCategory r = new RequestCategory(this, listener);
        FilterCategory f = common(r.getFilter());
        f.setRootCategory(rootCategory);
        if (attrs != null) {
            paging(f, attrs.getPagingOption(), attrs.getSelectedFields());
            // The seat class is written straight into the filter and only when present, so a null
            // in attrs leaves the filter's own value.
            if (attrs.mSeatClass != null) f.mSeatClass = attrs.mSeatClass;
        }
        r.executeAsync();
        return r;
    }

    RequestCategoryMedia getCategoryMediaByCategoryId(String language, String categoryId,
                                                      MetadataV1.CategoryMediaResponseListener listener) {
        RequestCategoryMedia r = new RequestCategoryMedia(this, listener);
        common(r.getFilter()).setCategoryId(categoryId);
        r.executeAsync();
        return r;
    }

    RequestGroupCategoryMedia getCategoryMediaByCategoryIds(List<String> categoryIds, String language,
            CategoryMediaRequestAttrs attrs, MetadataV1.AdvancedMetadata.OnCategoryMediaItemListReceivedListener listener) {
        RequestGroupCategoryMedia r = new RequestGroupCategoryMedia(this, listener);
        FilterGroupCategoryMedia f = common(r.getFilter());
        // Category ids and seat class go to the request itself, while paging and fields go to its
        // filter.
        r.setCategoryIds(categoryIds);
        if (attrs != null) {
            paging(f, attrs.getPagingOption(), attrs.getSelectedFields());
            if (attrs.mSeatClass != null) r.setSeatClass(attrs.mSeatClass);
        }
        r.executeAsync();
        return r;
    }

    RequestMediaAggregate getChildMediaByAggregateMediaUri(String aggregateMediaUri, MetadataV1.MediaAggregateResponseListener listener) {
        RequestMediaAggregate r = new RequestMediaAggregate(this, listener);
        common(r.getFilter()).setMediaUri(aggregateMediaUri);
        r.executeAsync();
        return r;
    }

    RequestMediaMetadata getMediaMetadataByMediaUri(String mediaUri, MetadataV1.MediaMetadataResponseListener listener) {
        RequestMediaMetadata r = new RequestMediaMetadata(this, listener);
        common(r.getFilter()).setMediaUri(mediaUri);
        r.executeAsync();
        return r;
    }

    RequestMediaMetadataList getMediaMetadataByMediaUris(List<String> mediaUris, MetadataV1.MediaMetadataListResponseListener listener) {
        RequestMediaMetadataList r = new RequestMediaMetadataList(this, listener);
        common(r.getFilter()).setMediaUris(mediaUris);
        r.executeAsync();
        return r;
    }

    RequestMediaMetadataList getMediaMetadataByMediaUris(List<MediaRequestItem> items, MediaItemRequestAttrs attrs,
                                                         MetadataV1.MediaMetadataListResponseListener listener) {
        RequestMediaMetadataList r = new RequestMediaMetadataList(this, listener);
        FilterMediaMetadataList f = common(r.getFilter());
        List<String> uris = new ArrayList<>();
        List<String> parents = new ArrayList<>();
        if (items != null) {
            for (MediaRequestItem item : items) {
                uris.add(item.getMediaUri());
                // The two lists stay parallel: parents[i] belongs to uris[i], and a missing parent
                // becomes "". For example, items (m1, no parent) and (m2, p2) give uris [m1, m2]
                // and parents ["", p2]; null items give two empty lists.
                parents.add(item.getParentMediaUri() == null ? "" : item.getParentMediaUri());
            }
        }
        f.setMediaUris(uris);
        f.setParentMediaUris(parents);
        if (attrs != null) {
            paging(f, attrs.getPagingOption(), attrs.getSelectedFields());
            if (attrs.mSeatClass != null) f.mSeatClass = attrs.mSeatClass;
        }
        r.executeAsync();
        return r;
    }

    RequestMediaMetaImage getMediaMetaImageByImageUri(String imageUri, MetadataV1.MediaMetaImageResponseListener listener) {
        RequestMediaMetaImage r = new RequestMediaMetaImage(this, listener);
        common(r.getFilter()).setMediaUri(imageUri);
        r.executeAsync();
        return r;
    }

    RequestMediaSearchByText searchMediaByText(String searchString, String language, MediaType mediaType, String scope,
                                               boolean exactMatch, MetadataV1.MediaSearchResponseListener listener) {
        RequestMediaSearchByText r = new RequestMediaSearchByText(this, listener);
        FilterMediaSearchByText f = common(r.getFilter());
        f.setSearchText(searchString);
        f.setLang(language);
        f.setMediaType(mediaType);
        f.setMatch(exactMatch);
        // Here the scope is the seat class, and it is applied only when non-empty.
        if (scope != null && !scope.isEmpty()) f.setSeatClass(scope);
        r.executeAsync();
        return r;
    }

    RequestMediaSearchByText advancedMediaSearchByText(AdvancedTextSearchAttrs attrs, MetadataV1.MediaSearchResponseListener listener) {
        RequestMediaSearchByText r = new RequestMediaSearchByText(this, listener);
        FilterMediaSearchByText f = common(r.getFilter());
        if (attrs != null) {
            f.setSearchText(attrs.getSearchText());
            f.setLang(attrs.getLang());
            f.setMediaType(attrs.getMediaType());
            f.setMatchType(attrs.getMatch());
            f.setSeatClass(attrs.getSeatClass());
            f.setSubtilteLanguage(attrs.getSubtitleLanguage());
            f.setSoundtrackLanguage(attrs.getSoundtrackLanguage());
            // Text searches pass no field set, so only paging is taken from attrs.
            paging(f, attrs.getPagingOption(), null);
        }
        r.executeAsync();
        return r;
    }

    RequestMediaSearchByField searchMediaByField(SearchFieldAttrs attrs, MetadataV1.MediaSearchByFieldResponseListener listener) {
        RequestMediaSearchByField r = new RequestMediaSearchByField(this, listener);
        FilterMediaSearchByField f = common(r.getFilter());
        // With null attrs the search runs with only the common values set on the filter.
        if (attrs != null) {
            f.setLang(attrs.getLang());
            f.setMatch(attrs.getMatch());
            f.setMediaType(attrs.getMediaType());
            f.setContentType(attrs.getContentType());
            f.setSeatClass(attrs.getSeatClass());
            f.setTitle(attrs.getTitle());
            f.setGenre(attrs.getGenre());
            f.setYear(attrs.getYear());
            f.setCast(attrs.getCast());
            f.setDirector(attrs.getDirector());
            f.setActor(attrs.getActor());
            f.setRating(attrs.getRating());
            f.setMatchType(attrs.getMatchType());
            f.setSubtilteLanguage(attrs.getSubtitleLanguage());
            f.setSoundtrackLanguage(attrs.getSoundtrackLanguage());
            paging(f, attrs.getPagingOption(), null);
        }
        r.executeAsync();
        return r;
    }

    // ---- blocking requests: the same requests, waited for

    /** Holds the answer of one blocking request. */
    private static final ThreadLocal<Boolean> startingBlocking = new ThreadLocal<>();

    /**
     * A one-shot wait for a single answer: done or fail records the outcome and releases the
     * latch, and await reads it on the calling thread. The constructor sets the per-thread
     * startingBlocking flag, so it must be created on the calling thread just before the request
     * starts.
     */
    private static final class Waiter<T> {
        final CountDownLatch latch = new CountDownLatch(1);

        /** Made just before its request starts on this thread, see onRequestStarted. */
        Waiter() {
            startingBlocking.set(true);
        }
        volatile T value;
        volatile MetadataV1.Error error;

        void done(T v) {
            value = v;
            latch.countDown();
        }

        void fail(MetadataV1.Error e) {
            error = e;
            latch.countDown();
        }

        T await() throws MetadataV1.MetadataException {
            // The flag is cleared first, even when the call then throws, so later asynchronous
            // requests on this thread are not treated as blocking.
            startingBlocking.remove();
            // Answers to blocking requests are posted to the main looper, so waiting on the main
            // thread would stall their delivery; that case is refused.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                throw new IllegalStateException("blocking metadata request on the main thread");
            }
            try {
                // Both an expired wait and an interrupt surface as ERROR_SERVICE_NOT_FOUND.
                if (!latch.await(SYNC_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                    throw new MetadataV1.MetadataException(MetadataV1.Error.ERROR_SERVICE_NOT_FOUND);
                }
            } catch (InterruptedException e) {
                throw new MetadataV1.MetadataException(MetadataV1.Error.ERROR_SERVICE_NOT_FOUND);
            }
            // The error is checked before the value, so a failure is thrown rather than a null
            // result returned.
            if (error != null) throw new MetadataV1.MetadataException(error);
            return value;
        }
    }

    JSONArray getCategories(String language) throws MetadataV1.MetadataException {
        // Blocking form with no root category and no attrs.
        return getCategoriesWithRootCategory(language, null);
    }

    JSONArray getCategoriesWithRootCategory(String language, String rootCategory) throws MetadataV1.MetadataException {
        return getCategoriesWithRootCategory(language, rootCategory, (CategoryRequestAttrs) null);
    }

    JSONArray getCategoriesWithRootCategory(String language, String rootCategory, CategoryRequestAttrs attrs)
            throws MetadataV1.MetadataException {
        // The Waiter is created before the asynchronous call, so its flag is set when that request
        // starts on this thread.
        final Waiter<JSONArray> w = new Waiter<>();
        getCategoriesWithRootCategory(language, rootCategory, attrs, new MetadataV1.CategoryResponseListener() {
            @Override
            public void onCategoryReceived(JSONArray categories) { w.done(categories); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        });
        return w.await();
    }

    JSONArray getCategoryMediaByCategoryId(String language, String categoryId) throws MetadataV1.MetadataException {
        final Waiter<JSONArray> w = new Waiter<>();
        getCategoryMediaByCategoryId(language, categoryId, new MetadataV1.CategoryMediaResponseListener() {
            @Override
            public void onCategoryMediaReceived(JSONArray mediaList) { w.done(mediaList); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        });
        return w.await();
    }

    JSONArray getCategoryMediaByCategoryIds(List<String> categoryIds, String language, CategoryMediaRequestAttrs attrs)
            throws MetadataV1.MetadataException {
        final Waiter<JSONArray> w = new Waiter<>();
        // Either receive callback completes the wait with the list it got.
        getCategoryMediaByCategoryIds(categoryIds, language, attrs, new MetadataV1.AdvancedMetadata.OnCategoryMediaItemListReceivedListener() {
            @Override
            public void onCategoryMediaItemListReceived(JSONArray list) { w.done(list); }

            @Override
            public void onCategoryMediaReceived(JSONArray list) { w.done(list); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        });
        return w.await();
    }

    JSONArray getChildMediaByAggregateMediaUri(String aggregateMediaUri, String language) throws MetadataV1.MetadataException {
        final Waiter<JSONArray> w = new Waiter<>();
        getChildMediaByAggregateMediaUri(aggregateMediaUri, new MetadataV1.MediaAggregateResponseListener() {
            @Override
            public void onMediaAggregateReceived(JSONArray a) { w.done(a); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        });
        return w.await();
    }

    JSONObject getMediaMetadataByMediaUri(String mediaUri, String language) throws MetadataV1.MetadataException {
        final Waiter<JSONObject> w = new Waiter<>();
        getMediaMetadataByMediaUri(mediaUri, new MetadataV1.MediaMetadataResponseListener() {
            @Override
            public void onMediaMetadataReceived(JSONObject o) { w.done(o); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        });
        return w.await();
    }

    JSONObject getMediaMetadataByMediaUris(List<String> mediaUris, String language) throws MetadataV1.MetadataException {
        final Waiter<JSONObject> w = new Waiter<>();
        getMediaMetadataByMediaUris(mediaUris, new MetadataV1.MediaMetadataListResponseListener() {
            @Override
            public void onMediaMetadataListReceived(JSONObject o) { w.done(o); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        });
        return w.await();
    }

    Bitmap getMediaMetaImageByImageUri(String imageUri) throws MetadataV1.MetadataException {
        final Waiter<Bitmap> w = new Waiter<>();
        getMediaMetaImageByImageUri(imageUri, new MetadataV1.MediaMetaImageResponseListener() {
            @Override
            public void onMediaMetaImageReceived(Bitmap b) { w.done(b); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        });
        return w.await();
    }

    JSONObject searchMediaByText(String searchString, String language, MediaType mediaType, String scope, boolean exactMatch)
            throws MetadataV1.MetadataException {
        final Waiter<JSONObject> w = new Waiter<>();
        searchMediaByText(searchString, language, mediaType, scope, exactMatch, searchListener(w));
        return w.await();
    }

    JSONObject advancedMediaSearchByText(AdvancedTextSearchAttrs attrs) throws MetadataV1.MetadataException {
        final Waiter<JSONObject> w = new Waiter<>();
        advancedMediaSearchByText(attrs, searchListener(w));
        return w.await();
    }

    /**
     * Shared by both text searches, which report through the same listener type.
     */
    private static MetadataV1.MediaSearchResponseListener searchListener(final Waiter<JSONObject> w) {
        return new MetadataV1.MediaSearchResponseListener() {
            @Override
            public void onMediaSearchResponseReceived(JSONObject o) { w.done(o); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        };
    }

    /**
     * With null attrs, the blocking search sends only the common values, like its asynchronous
     * form.
     */
    JSONObject searchMediaByField(SearchFieldAttrs attrs) throws MetadataV1.MetadataException {
        final Waiter<JSONObject> w = new Waiter<>();
        searchMediaByField(attrs, new MetadataV1.MediaSearchByFieldResponseListener() {
            @Override
            public void onMediaSearchByFieldResponseReceived(JSONObject o) { w.done(o); }

            @Override
            public void onMetadataError(MetadataV1.Error error) { w.fail(error); }
        });
        return w.await();
    }
}
