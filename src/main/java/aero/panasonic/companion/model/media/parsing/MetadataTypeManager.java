/*
 * Obtains a metadata service and chooses between an in-flight service and a ground service
 * according to which network answers. getMetadata pings the local network first and, on success,
 * initialises or reuses MetadataV1. Otherwise it pings an external network and initialises or
 * reuses GroundMetadataV1, stamping it with flight identifiers from the saved upcoming flight,
 * configured defaults or empty values. The asynchronous callbacks hand the outcome to a one-shot
 * MetadataFuture, and the calling thread blocks on it until a result or a cancellation arrives.
 * Both initialised services are cached in fields that are shared across calls.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.flight.UpcomingFlight;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.DefaultFlightParamProvider;
import aero.panasonic.companion.model.media.FlightParams;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.metadata.FlightIdentifierAttrs;
import aero.panasonic.inflight.services.metadata.GroundMetadataV1;
import aero.panasonic.inflight.services.metadata.MetadataV1;

import android.content.Context;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class MetadataTypeManager {
    private static final Logger LOG = LoggerFactory.getLogger(MetadataTypeManager.class);
    /**
     * Cached in-flight service, set the first time initialisation succeeds and reused while
     * non-null; a failed initialisation leaves it null, so the next call tries again.
     */
    private MetadataV1 metadataV1 = null;
    /**
     * Cached ground service, following the same pattern; since it is handed to onResult, it is
     * also a MetadataV1.
     */
    private GroundMetadataV1 groundMetadataV1;
    private final NetworkDao networkDao;
    private final UpcomingFlightManager upcomingFlightManager;
    private final Context context;
    private final InFlight inFlight;
    private final DefaultFlightParamProvider defaultFlightParamProvider;
    private final AppConfiguration appConfiguration;

    @Inject
    public MetadataTypeManager(Context context, NetworkDao networkDao, InFlight inFlight, UpcomingFlightManager upcomingFlightManager, DefaultFlightParamProvider defaultFlightParamProvider, AppConfiguration appConfiguration) {
        this.networkDao = networkDao;
        this.upcomingFlightManager = upcomingFlightManager;
        this.context = context;
        this.inFlight = inFlight;
        this.defaultFlightParamProvider = defaultFlightParamProvider;
        this.appConfiguration = appConfiguration;
    }

    /**
     * Blocks the calling thread until a callback below completes or cancels the future; returns
     * null when both networks fail, when initialisation fails, or when the wait is interrupted.
     */
    public MetadataV1 getMetadata() {
        final MetadataTypeManager.MetadataFuture future = new MetadataTypeManager.MetadataFuture();
        networkDao.ping(new NetworkDao.PingListener() {
            @Override
            public void onConnectionReceived(boolean successful) {
                if(successful) {
                    if (metadataV1 == null) {
                        MetadataV1.initService(context, new IInFlightCallback() {
                            @Override
                            public void onInitServiceComplete(Object service, String openApiVersion) {
                                // Assigns the cache and completes the future in one expression, so
                                // later calls take the else branch.
                                future.onResult(metadataV1 = (MetadataV1) service);
                            }

                            @Override
                            public void onInitServiceFailed(String vendor, InFlight.Error error) {
                                LOG.error("Error initializing metadata={}", error.name());
                                // Cancelling opens the latch without calling onResult, so the
                                // waiting get() returns null.
                                future.cancel(true);
                            }
                        }, inFlight);
                    } else {
                        future.onResult(metadataV1);
                    }
                } else {
                    // Fallback, reached only when the local ping fails; the ground service is
                    // tried only if the external ping succeeds.
                    networkDao.pingExternal(new NetworkDao.PingListener() {
                        @Override
                        public void onConnectionReceived(boolean successful) {
                            if (successful) {
                                // The ground service is created once, but its flight identifiers
                                // are recomputed on every call, including for the cached service,
                                // so a flight saved after the first call is picked up.
                                if (groundMetadataV1 == null) {
                                    GroundMetadataV1.initService(context, new IInFlightCallback() {
                                        @Override
                                        public void onInitServiceComplete(Object service, String openApiVersion) {
                                            GroundMetadataV1 metadata = (GroundMetadataV1) service;
                                            (metadata).setFlightIdentifierAttributes(getFlightIdentifierAttrs(metadata));
                                            future.onResult(groundMetadataV1 = metadata);
                                        }

                                        @Override
                                        public void onInitServiceFailed(String vendor, InFlight.Error error) {
                                            LOG.error("Error initializing ground metadata={}", error.name());
                                            future.cancel(true);
                                        }
                                    }, inFlight);
                                } else {
                                    (groundMetadataV1).setFlightIdentifierAttributes(getFlightIdentifierAttrs(groundMetadataV1));
                                    future.onResult(groundMetadataV1);
                                }
                            } else {
                                // Both pings failed: cancelling releases get() with null instead
                                // of leaving it waiting.
                                future.cancel(true);
                            }
                        }
                    });
                }
            }
        });

        // InterruptedException and ExecutionException are printed and then fall through to return
        // null, the same outcome as a cancelled future.
        try {
            return future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Picks flight identifiers in priority order: the saved upcoming flight, then defaults from
     * DefaultFlightParamProvider when the configuration requests them, and otherwise the current
     * time with empty values. The parameter is used only to fetch those defaults. For example,
     * with no saved flight and defaults disabled, the result carries the current time and empty
     * strings for departure, destination and flight number.
     */
    private FlightIdentifierAttrs getFlightIdentifierAttrs(GroundMetadataV1 groundMetadataV1) {
        long flightDate;
        String departureIata;
        String destinationIata;
        String flightNumber;
        UpcomingFlight upcomingFlight = upcomingFlightManager.getSavedFlight();
        if (upcomingFlight != null) {
            flightDate = upcomingFlight.getDate();
            departureIata = upcomingFlight.getDepartureIata();
            destinationIata = upcomingFlight.getArrivalIata();
            flightNumber = upcomingFlight.getFlightNumber();
        } else if (appConfiguration.requestDefaultFlightParams()) {
            FlightParams flightParams = defaultFlightParamProvider.getDefaultFlightParams(groundMetadataV1);
            // The default params supply the route and flight number but no date, so the current
            // time is used.
            flightDate = System.currentTimeMillis();
            departureIata = flightParams.getOrigin();
            destinationIata = flightParams.getDestination();
            flightNumber = flightParams.getFlightNumber();
        } else {
            flightDate = System.currentTimeMillis();
            departureIata = "";
            destinationIata = "";
            flightNumber = "";
        }
        // The date is rebuilt from epoch milliseconds; the third and fifth positions always
        // receive empty strings here.
        return new FlightIdentifierAttrs(new Date(flightDate), departureIata, destinationIata, "", flightNumber, "");
    }

    /**
     * One-shot Future completed by callbacks: a CountDownLatch with count one opens on the first
     * onResult or cancel, and get returns whatever result is set at that moment, which stays null
     * after a cancel.
     */
    private static class MetadataFuture implements Future<MetadataV1> {
        private volatile boolean cancelled;
        private volatile MetadataV1 result = null;
        /**
         * A count of one means the first completion releases every waiter; further countDown calls
         * leave it at zero.
         */
        private CountDownLatch countDownLatch = new CountDownLatch(1);

        public MetadataFuture() {

        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Once the latch has opened, cancel changes nothing and reports false.
            if (isDone()) {
                return false;
            } else {
                // Opening the latch wakes any thread blocked in get, which then sees the result
                // still null.
                countDownLatch.countDown();
                cancelled = true;
                return !isDone();
            }
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public boolean isDone() {
            // Done means the latch has reached zero, whether through a result or through cancel.
            return countDownLatch.getCount() == 0;
        }

        @Override
        public MetadataV1 get() throws InterruptedException, ExecutionException {
            countDownLatch.await();
            return result;
        }

        @Override
        public MetadataV1 get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            // When the wait times out, the current result is returned, which is null if no result
            // has arrived.
            countDownLatch.await(timeout, unit);
            return result;
        }

        /**
         * The result is written before the latch opens, so a thread released from await reads it;
         * the field is also volatile.
         */
        public void onResult(MetadataV1 result) {
            this.result = result;
            countDownLatch.countDown();
        }
    }
}
