package aero.panasonic.inflight.services.extv;

import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Public entry point for the program guide. Instances come only from initService, and every
 * request is handed to one EPGController.
 */
public class ProgramGuideV1 {
	/**
	 * ENUM Error specifies the errors for CS
	 *
	 */

	public static enum Error {
	    ERROR_SERVER_ERROR(500),
	    ERROR_SERVICE_NOT_FOUND (1000),
	    ERROR_REQUIRED_FIELD_MISSING(400),
	    ERROR_PROGRAMS_NOT_FOUND(404),
	    ERROR_INCORECT_START_OR_END_TIME(501),
	    ERROR_INVALID_PARAMETERS(1002),
	    UNKNOWN_ERROR(1001);

	    private final int mErrorCode;

	    /**
	     * Only the first three constants have their own text. All others get the default message.
	     */
	    public static String getErrorMessage(Error error) {
	        switch (error) {
	            case ERROR_SERVER_ERROR:
	                return "General server side error.";
	            case ERROR_SERVICE_NOT_FOUND:
	                return "Service not found";
	            case ERROR_REQUIRED_FIELD_MISSING:
	                return "ProgramGuide request was not successful due to missing required field.";
	            default:
	                return "Error code not found.";
	        }
	    }

	    /**
	     * Returns the declaration position, not mErrorCode. ERROR_SERVER_ERROR is 0 and
	     * UNKNOWN_ERROR is 6, so reordering constants changes every id.
	     */
	    public final int getErrorId() {
	        return this.ordinal();
	    }

	    public final int getErrorCode() {
	        return mErrorCode;
	    }

		private Error(int errorCode) {
			mErrorCode = errorCode;
		}

	    /**
	     * Inverse of getErrorId. An id outside 0..6 throws ArrayIndexOutOfBoundsException.
	     */
	    static public Error getEPGErrorById(int id) {
	        return Error.values()[id];
	    }

	}

	private final EPGController epgController;

	private ProgramGuideV1(Context context) {

		// Holds the application context rather than the caller's, so the controller does not keep
		// a shorter-lived context reachable.
		this.epgController = new EPGController(context.getApplicationContext());
	}


	public static void initService(Context context, IInFlightCallback initCallback, InFlight inFlightInstance) {
		// check for minimum supported version and initialize service
		final String serviceName = InFlightServices.EXTV_PROGRAM_GUIDE_V1_SERVICE.getServiceName();
		final InFlight inflight = inFlightInstance == null ? new InFlight()
				: inFlightInstance;

		if (inflight.checkCompatibility(context, serviceName,
				"04.05.00.1", initCallback)) {
			final ProgramGuideV1 ProgramGuideV1Instance = new ProgramGuideV1(
					context.getApplicationContext());

			if (initCallback != null) {
				initCallback.onInitServiceComplete(
						ProgramGuideV1Instance, serviceName);
			}
		}

	}


	// Listeners
	public interface Listener {
		void onError(Error error);
	}

	/**
	 * Every listener extends Listener, so any request can report failure through onError.
	 */
	public interface DataUpdateListener extends Listener {
		void onDataUpdate();
	}

	public interface ProgramListener extends Listener {
		void onProgramsReceived(List<ChannelPrograms> programs);
	}

	public interface ChannelListener extends Listener {
		void onChannelsReceived(List<Channel> channels);
	}

	public interface CategoryListener extends Listener {
		void onCategoriesReceived(List<Category> categories);

	}

	public interface SearchListener extends Listener {
		void onSearchResultsReceived(List<Program> programs);
	}

	public interface ImageListener extends Listener {
		void onImageReceived(Map<String, Bitmap> images);
	}


	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		Log.v(ProgramGuideV1.class.getSimpleName(), "finalize()");
	}


	/*
	 * Register a listener for data update events in the Program Guide.
	 *
	 * @param listener the listener to receive data update events
	 */
	public void setDataUpdateListener(DataUpdateListener listener) {
		epgController.setDataUpdateListener(listener);
	}

	/*
	 *  Get last updated set of channels.
	 *
	 * @param listener a Program Guide Channel listener to receive the response
	 *
	 */
	public void getChannels(ChannelListener listener) {
		epgController.getChannels(listener);

	}

	/*
	 *  Get all programs that are active within the given filters.
	 *
	 * @param filter the filter the programs must match.
	 * @param listener
	 */
	public void getPrograms(ProgramFilter filter, ProgramListener listener) {
		epgController.getPrograms(filter, listener);

	}

	/*
	 *  Get all programs playing now at the moment.
	 *
	 * @param listener a Program Guide Program listener to receive the response
	 */
	public void getProgramsPlayingNow(ProgramListener listener) {
		epgController.getProgramsPlayingNow(listener);
	}

	/**
	 * Gets the programs on a date.
	 *
	 * @param date
	 *            The date.
	 * @param listener
	 *            The listener to receive the programs.
	 */
	public void getProgramsPlayingOnDate(Date date, ProgramListener listener) {

		epgController.getProgramsPlayingOnDate(date, listener);
	}

	/**
	 * Gets the categories.
	 *
	 * @param listener
	 *            The listener to receive the categories.
	 */

	public void getCategories(CategoryListener listener) {
		epgController.getCategories(listener);
	}

	/**
	 * Searches for programs by fields.
	 *
	 * @param searchFields
	 *            The fields to search by.
	 */
	public void searchProgramsByFields(SearchFilter searchFields,
			SearchListener listener) {
		epgController.searchProgramsByFields(searchFields, listener);
	}

	/**
	 * Searches for programs by text.
	 *
	 * @param freeTextToSearch
	 *            String text to search by.
	 * @param listener
	 */
	public void searchProgramsByText(String freeTextToSearch, SearchListener listener) {

		// Only the free text is set. All other search fields stay null.
		SearchFilter searchFilter = new SearchFilter();
		searchFilter.setFreeTextToSearch(freeTextToSearch);
		epgController.searchProgramsByText(searchFilter, listener);
	}


	/*
	 * Requests icon and images represented by a list of Images objects.
	 *
	 * @param images
	 *            The icons.
	 */
	public void getImages(List<Images> images, ImageListener listener) {
		epgController.getImages(images, listener);
	}


}
