/*
 * Serves survey requests that arrive over a binder interface and answers each one through the
 * ISurveysCallback that the client registered under its callback id. Detail, summary and submit
 * calls become HTTP requests on a shared RequestQueue. Navigation, question and answer calls are
 * passed to the SurveyManager singleton. Each asynchronous call returns a request id at once, and
 * the same id comes back later in onSurveyRequestSuccess or onSurveyRequestError so the client can
 * match the reply. Survey details that a detail request receives are added to SurveyManager, which
 * getQuestions, the navigation calls and submitSurvey then read for that survey.
 */
package aero.panasonic.inflight.services.surveys;

import aero.panasonic.inflight.services.InFlightServices;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestQueue;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysCallback;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.ISurveysService;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyDetailsList;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveyQuestionCollection;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.data.SurveySummaryList;
import aero.panasonic.inflight.services.ifedataservice.aidl.surveys.requestparcelable.SurveyRequestParcelable;
import aero.panasonic.inflight.services.surveys.manager.SurveyManager;
import aero.panasonic.inflight.services.surveys.request.SurveyDetailRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyGetNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyGetPreviousRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsNextRequest;
import aero.panasonic.inflight.services.surveys.request.SurveyIsPreviousRequest;
import aero.panasonic.inflight.services.surveys.request.SurveySubmitRequest;
import aero.panasonic.inflight.services.surveys.request.SurveySummaryRequest;
import aero.panasonic.inflight.services.utils.Log;
import com.android.volley.toolbox.StringRequest;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Binder-side implementation of ISurveysService, so every public method below runs on a binder
 * thread when a client calls it through the interface.
 */
public class SurveysService extends ISurveysService.Stub{

	private static final String TAG = SurveysService.class.getSimpleName();
	/**
	 * Maps a client callback id to its callback. Registering again with the same id replaces the
	 * earlier callback, and an entry is removed once a call to it throws RemoteException.
	 */
	private Map<Integer, ISurveysCallback> callbackMap = new HashMap<Integer, ISurveysCallback>();
	private RequestQueue requestQueue;
	/**
	 * These seven strings are only used as prefixes for the request ids that getRequestId builds,
	 * one per kind of call.
	 */
	private final static String SERVICE_TYPE_SURVEY_DETAIL="SURVEY_DETAIL";
	private final static String SERVICE_TYPE_SURVEY_SUBMIT="SURVEY_SUBMIT";
	private final static String SERVICE_TYPE_SURVEY_SUMMARY="SURVEY_SUMMARY";
	private final static String SERVICE_TYPE_SURVEY_IS_NEXT="SERVICE_TYPE_SURVEY_IS_NEXT";
	private final static String SERVICE_TYPE_SURVEY_IS_PREVIOUS="SERVICE_TYPE_SURVEY_IS_PREVIOUS";
	private final static String SERVICE_TYPE_SURVEY_GET_NEXT="SERVICE_TYPE_SURVEY_GET_NEXT";
	private final static String SERVICE_TYPE_SURVEY_GET_PREVIOUS="SERVICE_TYPE_SURVEY_GET_PREVIOUS";
	/**
	 * A single counter shared by every request type, read and advanced only inside the
	 * synchronized getRequestId.
	 */
	private volatile int reqeustId=0;
	private SurveyManager mSurveyManager;
	/**
	 * Holds the most recent summary list received by sendSurveySummaryRequest.
	 */
	private SurveySummaryList mSurveySummaryList;

	/**
	 * Lazily created singleton; the Context passed on the first getInstance call builds the queue,
	 * and later Contexts are ignored.
	 */
	private static SurveysService INSTANCE;
	private SurveysService(Context ctx){
		requestQueue	=	RequestQueue.getInstance(ctx, InFlightServices.SURVEYS_SERVICE);
		mSurveyManager = SurveyManager.getInstance();
	}

	public static SurveysService getInstance(Context ctx){
		if(INSTANCE==null){
			INSTANCE   =	new SurveysService(ctx);
		}
		return INSTANCE;
	}

	/**
	 * Accepts every API version the client reports.
	 */
	@Override
	public boolean isCompatible(int apiversion) throws RemoteException {
		return true;
	}


	/**
	 * Calls onSurveysServiceReady synchronously inside the registration, so a client can send its
	 * first request from that callback. A null callback is still stored, and results for that id
	 * are then dropped without error.
	 */
	@Override
	public void registerSurveysCallback(int callbackId, ISurveysCallback callback)
			throws RemoteException {
		callbackMap.put(callbackId, callback);
		if(callback != null){
			callback.onSurveysServiceReady();
		}
	}

	/**
	 * Reads the language, class and survey ids from the Bundle and queues a detail request. For
	 * example, if this is the first call since start-up it returns "SURVEY_DETAIL0" before any
	 * response arrives.
	 */
	@Override
	public String sendSurveyRequest(Bundle data, final int callbackId)throws RemoteException {
		Log.v(TAG, "sendSurveyRequest() of service  "+callbackId);

		String lang=data.getString("SURVEY_LANG");
		String surveyClass=data.getString("SURVEY_CLASS");
		ArrayList<Integer >surveyIds= data.getIntegerArrayList("SURVEY_IDS");

		final String requestId=getRequestId(SERVICE_TYPE_SURVEY_DETAIL);


		StringRequest getSurveyDetailsRequest = new SurveyDetailRequest(lang, surveyIds
				, surveyClass).setSurveyDetailsReceivedListener(
				new SurveyDetailRequest.SurveyDetailsReceivedListener() {

					@Override
					public void onSurveyDetailsReceived(SurveyDetailsList surveyDetails) {
						// Add survey Object to SurveyManager
						mSurveyManager.addAll(surveyDetails.getSurveyDetailsList());
						// The callback is looked up when the response arrives, not when the
						// request is sent, so a callback registered or replaced in between
						// receives the result.
						ISurveysCallback callback = callbackMap.get(callbackId);
						Bundle bundle = new Bundle();
						// The client receives the details as a parcelable map under the key
						// "data".
						bundle.putParcelable("data", surveyDetails.getParcelableMap());
						if (callback != null) {
							try {
								Log.v(TAG, "onSurveyDetailsReceived: "+callbackId);
								callback.onSurveyRequestSuccess(requestId, bundle);
							} catch (RemoteException e) {
								// A RemoteException here means the client's binder cannot be
								// reached, so the entry is dropped and later results for this id
								// are discarded.
								callbackMap.remove(callbackId);
							}
						}
					}

					@Override
					public void onError(int responseCode) {
						Log.v(TAG, "Error received: "+responseCode);
						ISurveysCallback callback = callbackMap.get(callbackId);
						if (callback != null) {
							try {
								callback.onSurveyRequestError(requestId, responseCode);
							} catch (RemoteException e) {
								Log.exception(e);
								callbackMap.remove(callbackId);
							}
						}
					}
				}).getRequest();
		// The request id becomes the Volley tag, which is the value Volley's cancelAll(tag)
		// matches against.
		getSurveyDetailsRequest.setTag(requestId);
		JsonRequest.printRequest(getSurveyDetailsRequest);
		Log.v(TAG, "Put it to Queue "+callbackId);
		requestQueue.submitRequest(getSurveyDetailsRequest);
		return requestId;
	}

	@Override
	public String sendSurveySummaryRequest(Bundle data, final int callbackId)throws RemoteException {
		Log.v(TAG, "sendSurveySummaryRequest() of service  "+callbackId);

		String lang=data.getString("SURVEY_LANG");
		String surveyClass=data.getString("SURVEY_CLASS");

		final String requestId=getRequestId(SERVICE_TYPE_SURVEY_SUMMARY);


		StringRequest getSurveySummaryRequest = new SurveySummaryRequest(lang, surveyClass).setSurveySummaryReceivedListener(
				new SurveySummaryRequest.SurveySummaryReceivedListener() {

					@Override
					public void onSurveySummaryReceived(SurveySummaryList surveySummaryList) {
						// The list is kept on the service before the client is told.
						mSurveySummaryList = surveySummaryList;
						ISurveysCallback callback = callbackMap.get(callbackId);
						Bundle bundle = new Bundle();
						bundle.putParcelable("data", surveySummaryList);
						if (callback != null) {
							try {
								Log.v(TAG, "onSurveySummaryReceived: "+callbackId);
								callback.onSurveyRequestSuccess(requestId, bundle);
							} catch (RemoteException e) {
								callbackMap.remove(callbackId);
							}
						}
					}

					@Override
					public void onError(int responseCode) {
						Log.v(TAG, "Error received: "+responseCode);
						ISurveysCallback callback = callbackMap.get(callbackId);
						if (callback != null) {
							try {
								callback.onSurveyRequestError(requestId, responseCode);
							} catch (RemoteException e) {
								Log.exception(e);
								callbackMap.remove(callbackId);
							}
						}
					}
				}).getRequest();
		getSurveySummaryRequest.setTag(requestId);
		JsonRequest.printRequest(getSurveySummaryRequest);
		Log.v(TAG, "Put it to Queue "+callbackId);
		requestQueue.submitRequest(getSurveySummaryRequest);
		return requestId;
	}

	/**
	 * Answered synchronously by SurveyManager; no request id or callback is involved.
	 */
	@Override
	public SurveyQuestionCollection getQuestions(Bundle data, int callbackId)
			throws RemoteException {
		return mSurveyManager.getSurveyQuestionCollection(data, callbackId);
	}

	/**
	 * SurveyManager decides whether the survey has a next question, and the boolean answer reaches
	 * the client under "data" with this request id.
	 */
	@Override
	public String isNextAvailable(Bundle data, final int callbackId) throws RemoteException {
		Log.v(TAG, "isNextAvailable(): "+callbackId);
		// Bundle.getInt returns 0 when the key is missing, so a Bundle without a survey id asks
		// about survey 0.
		int surveyId = data.getInt(SurveyManager.SURVEY_ID);
		final String requestId=getRequestId(SERVICE_TYPE_SURVEY_IS_NEXT);
		mSurveyManager.isNextAvailable(surveyId, new SurveyIsNextRequest.NextAvailabilityStatusReceivedListener() {
			
			@Override
			public void onNextAvailabilityStatusReceived(boolean status) {
				Log.v(TAG, "onNextAvailabilityStatusReceived(): "+callbackId);
				ISurveysCallback callback = callbackMap.get(callbackId);
				Bundle bundle = new Bundle();
				bundle.putBoolean("data", status);
				if (callback != null) {
					try {
						Log.v(TAG, "onNextAvailabilityStatusReceived: "+status);
						callback.onSurveyRequestSuccess(requestId, bundle);
					} catch (RemoteException e) {
						callbackMap.remove(callbackId);
					}
				}
			}
			
			@Override
			public void onError(int errorCode) {
				Log.v(TAG, "Error received: "+errorCode);
				ISurveysCallback callback = callbackMap.get(callbackId);
				if (callback != null) {
					try {
						callback.onSurveyRequestError(requestId, errorCode);
					} catch (RemoteException e) {
						Log.exception(e);
						callbackMap.remove(callbackId);
					}
				}
			}
		});
		return requestId;
	}

	/**
	 * Mirror of isNextAvailable for the previous question, with the same "data" boolean reply.
	 */
	@Override
	public String isPreviousAvailable(Bundle data, final int callbackId) throws RemoteException {
		Log.v(TAG, "isPreviousAvailable(): "+callbackId);
		int surveyId = data.getInt(SurveyManager.SURVEY_ID);
		final String requestId=getRequestId(SERVICE_TYPE_SURVEY_IS_PREVIOUS);
		mSurveyManager.isPreviousAvailable(surveyId, new SurveyIsPreviousRequest.PreviousAvailabilityStatusReceivedListener() {
			
			@Override
			public void onPreviousAvailabilityStatusReceived(boolean status) {
				Log.v(TAG, "onPreviousAvailabilityStatusReceived(): "+callbackId);
				ISurveysCallback callback = callbackMap.get(callbackId);
				Bundle bundle = new Bundle();
				bundle.putBoolean("data", status);
				if (callback != null) {
					try {
						Log.v(TAG, "onPreviousAvailabilityStatusReceived: "+status);
						callback.onSurveyRequestSuccess(requestId, bundle);
					} catch (RemoteException e) {
						callbackMap.remove(callbackId);
					}
				}
			}
			
			@Override
			public void onError(int errorCode) {
				Log.v(TAG, "Error received: "+errorCode);
				ISurveysCallback callback = callbackMap.get(callbackId);
				if (callback != null) {
					try {
						callback.onSurveyRequestError(requestId, errorCode);
					} catch (RemoteException e) {
						Log.exception(e);
						callbackMap.remove(callbackId);
					}
				}
			}
		});
		return requestId;

	}

	/**
	 * The listener can end in three ways. A question arrives with its collection under "data" and
	 * its position under "current_index". The survey is finished and "completed" is set to true.
	 * Or an error code arrives. Both success shapes go through onSurveyRequestSuccess, so the
	 * client tells them apart by the keys in the Bundle.
	 */
	@Override
	public String getNext(Bundle data, final int callbackId) throws RemoteException {

		Log.v(TAG, "getNext(): "+callbackId);
		int surveyId = data.getInt(SurveyManager.SURVEY_ID);
		final String requestId=getRequestId(SERVICE_TYPE_SURVEY_GET_NEXT);
		mSurveyManager.next(surveyId, new SurveyGetNextRequest.NextQuestionReceivedListener() {

			@Override
			public void onNextQuestionReceived(final int currentIndex, final SurveyQuestionCollection nextSurveyQuestionCollection) {
				Log.v(TAG, "onNextQuestionReceived(): "+callbackId);
				ISurveysCallback callback = callbackMap.get(callbackId);
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", nextSurveyQuestionCollection);
				bundle.putInt("current_index", currentIndex);
				if (callback != null) {
					try {
						// The collection is converted to JSON only for logging, and only when a
						// callback is present.
						Log.v(TAG, "onNextQuestionReceived: "+nextSurveyQuestionCollection.toJson());
						callback.onSurveyRequestSuccess(requestId, bundle);
					} catch (RemoteException e) {
						callbackMap.remove(callbackId);
					}
				}
			}

			@Override
			public void onSurveyComplete() {
				Log.v(TAG, "onSurveyComplete(): "+callbackId);
				ISurveysCallback callback = callbackMap.get(callbackId);
				Bundle bundle = new Bundle();
				bundle.putBoolean("completed", true);
				if (callback != null) {
					try {
						Log.v(TAG, "onSurveyComplete: ");
						callback.onSurveyRequestSuccess(requestId, bundle);
					} catch (RemoteException e) {
						callbackMap.remove(callbackId);
					}
				}


			}

			@Override
			public void onError(int errorCode) {
				Log.v(TAG, "Error received: "+errorCode);
				ISurveysCallback callback = callbackMap.get(callbackId);
				if (callback != null) {
					try {
						callback.onSurveyRequestError(requestId, errorCode);
					} catch (RemoteException e) {
						Log.exception(e);
						callbackMap.remove(callbackId);
					}
				}
			}
		});
		return requestId;
	}

	/**
	 * Same three outcomes and Bundle keys as getNext, moving backward through the survey.
	 */
	@Override
	public String getPrevious(Bundle data, final int callbackId) throws RemoteException {
		Log.v(TAG, "getPrevious(): "+callbackId);
		int surveyId = data.getInt(SurveyManager.SURVEY_ID);
		final String requestId=getRequestId(SERVICE_TYPE_SURVEY_GET_PREVIOUS);
		mSurveyManager.previous(surveyId, new SurveyGetPreviousRequest.PreviousQuestionReceivedListener() {

			@Override
			public void onPreviousQuestionReceived(Integer currentIndex, SurveyQuestionCollection previousSurveyQuestionCollection) {
				Log.v(TAG, "onPreviousQuestionReceived(): "+callbackId);
				ISurveysCallback callback = callbackMap.get(callbackId);
				Bundle bundle = new Bundle();
				bundle.putParcelable("data", previousSurveyQuestionCollection);
				// currentIndex is an Integer here and is auto-unboxed by putInt.
				bundle.putInt("current_index", currentIndex);
				if (callback != null) {
					try {
						Log.v(TAG, "onPreviousQuestionReceived: "+previousSurveyQuestionCollection.toJson());
						callback.onSurveyRequestSuccess(requestId, bundle);
					} catch (RemoteException e) {
						callbackMap.remove(callbackId);
					}
				}
			}

			@Override
			public void onSurveyComplete() {
				Log.v(TAG, "onSurveyComplete(): "+callbackId);
				ISurveysCallback callback = callbackMap.get(callbackId);
				Bundle bundle = new Bundle();
				bundle.putBoolean("completed", true);
				if (callback != null) {
					try {
						Log.v(TAG, "onSurveyComplete: ");
						callback.onSurveyRequestSuccess(requestId, bundle);
					} catch (RemoteException e) {
						callbackMap.remove(callbackId);
					}
				}


			}

			@Override
			public void onError(int errorCode) {
				Log.v(TAG, "Error received: "+errorCode);
				ISurveysCallback callback = callbackMap.get(callbackId);
				if (callback != null) {
					try {
						callback.onSurveyRequestError(requestId, errorCode);
					} catch (RemoteException e) {
						Log.exception(e);
						callbackMap.remove(callbackId);
					}
				}
			}
		});
		return requestId;
	}

	/**
	 * Stores the answers in SurveyManager synchronously and returns nothing. The client gets no
	 * request id or callback, and submitSurvey later sends whatever SurveyManager holds for the
	 * survey.
	 */
	@Override
	public void saveAnswers(SurveyRequestParcelable surveyRequestParcelable, int callbackId) throws RemoteException {
		mSurveyManager.saveAnswer(surveyRequestParcelable);
	}

	/**
	 * The request id is taken before the survey details are read. The body is the current question
	 * collection from the details that SurveyManager holds for this survey id, which a successful
	 * detail request adds.
	 */
	@Override
	public String submitSurvey(Bundle data, final int callbackId) throws RemoteException {
		final String requestId=getRequestId(SERVICE_TYPE_SURVEY_SUBMIT);
		int surveyId = data.getInt(SurveyManager.SURVEY_ID);
		// Sends the answers collected in SurveyManager for this survey; the result reaches the
		// client under this request id.
		StringRequest submitSurveyRequest = new SurveySubmitRequest(surveyId, mSurveyManager.getSurveyDetails(surveyId).getCurrentSurveyCollection()).setListener(new JsonRequestListener() {

			@Override
			public void onDataReceived(Bundle headers, JSONObject jsonObject) {
				// An "error" block is a failed submission, as for the other survey requests.
				if (jsonObject.has("error")) {
					JSONObject jsonError = jsonObject.optJSONObject("error");
					// The server's error code is used when the error value is an object that holds
					// a code. For example, {"error":{"code":500}} reports 500, while {"error":"x"}
					// or {"error":{}} reports 4098.
					onError(jsonError != null && jsonError.has("code") ? jsonError.optInt("code") : 4098);
					return;
				}
				ISurveysCallback callback = callbackMap.get(callbackId);
				if (callback != null) {
					try {
						// A successful submit carries an empty Bundle; the client learns only that
						// this request id succeeded.
						callback.onSurveyRequestSuccess(requestId, new Bundle());
					} catch (RemoteException e) {
						callbackMap.remove(callbackId);
					}
				}
			}

			@Override
			public void onError(int errorCode) {
				Log.v(TAG, "Error received: "+errorCode);
				ISurveysCallback callback = callbackMap.get(callbackId);
				if (callback != null) {
					try {
						callback.onSurveyRequestError(requestId, errorCode);
					} catch (RemoteException e) {
						Log.exception(e);
						callbackMap.remove(callbackId);
					}
				}
			}
		}).getRequest();
		submitSurveyRequest.setTag(requestId);
		JsonRequest.printRequest(submitSurveyRequest);
		Log.v(TAG, "Put it to Queue "+callbackId);
		requestQueue.submitRequest(submitSurveyRequest);
		return requestId;
	}

	/**
	 * Synchronized so that two binder threads never receive the same counter value. The postfix
	 * increment returns the old value, and the counter is shared across all types. For example,
	 * "SURVEY_SUMMARY0" can be followed by "SURVEY_DETAIL1". After 2147483647 the int wraps,
	 * giving ids such as "SURVEY_DETAIL-2147483648".
	 */
	private synchronized String getRequestId(String requestType){
		return requestType+(reqeustId++);
	}

}
