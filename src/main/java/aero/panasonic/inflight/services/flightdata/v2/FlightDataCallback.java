/*
 * Receives flight data from the remote data service through the AIDL callback stub, copies it into
 * the owner's controller, and then notifies the controller's ready listener through its handler. A
 * success delivery carries one of two payloads. A JSON string is parsed by JsonParseThread off the
 * binder thread, which then calls parseJson. A bundle of numbered string fields is copied on the
 * calling thread. Either path ends by posting a ready task. A delivery with neither payload, and
 * any error reported by the service, end by posting an error task instead. The JSON ready task and
 * the service-error task also reset the controller's flight data after notifying; the bundle ready
 * task and the missing-payload error task do not.
 */
package aero.panasonic.inflight.services.flightdata.v2;

import aero.panasonic.inflight.services.data.iicore.datasource.IICoreConfigDataSource;
import aero.panasonic.inflight.services.ifedataservice.aidl.IFlightDataCallback;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.RemoteException;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONObject;

class FlightDataCallback extends IFlightDataCallback.Stub {

	/**
	 * Everything this callback writes goes through owner.controller. Its readyListener, handler
	 * and context are read here and again by the posted tasks.
	 */
	final FlightDataController.FlightDataListener_2 owner;

	FlightDataCallback(FlightDataController.FlightDataListener_2 owner) {
		super();
		this.owner = owner;
	}

	/**
	 * A non-empty "data_response" string takes precedence, so a delivery carrying both a string
	 * and "databundle_response" is handled as JSON only. An empty string counts as absent and
	 * falls through to the bundle.
	 */
	@Override
	public void onFlightDataSuccess(Bundle bundle) throws RemoteException {
		String json = bundle.getString("data_response");
		Log.v(FlightDataController.getLogTag(), "onFlightDataSuccess(): json="
		        + json);

		if (json != null && !json.equals("")) {
			// Process DataString
			retrievedatafromJson(json);
		} else {
			Bundle databundle = bundle
			        .getBundle("databundle_response");
			if (databundle != null) {
				// Process DataBundle
				retrievedatafromBundle(databundle);
			} else {
				// With no ready listener registered nothing is posted, and the missing payload
				// shows only in the verbose log line above.
				if (owner.controller.readyListener != null) {
					owner.controller.handler
					        .post(new NotifyErrorTask(this));
				}
			}
		}
	}

	/**
	 * Copies each numbered key straight to its controller setter on the calling thread. getString
	 * returns null for a missing key, so absent fields reach the setters as null. Fields 34 and
	 * 126 are the exceptions: they are checked first and leave their targets untouched when null
	 * or empty.
	 */
	private void retrievedatafromBundle(Bundle bundle) {
		String field36 = bundle.getString("36");
		FlightDataController.setField36(owner.controller, field36);

		String field37 = bundle.getString("37");
		String field38 = bundle.getString("38");
		FlightDataController.setField37And38(owner.controller, field37, field38);

		String field34 = bundle.getString("34");

		// Field 34 is parsed into a Date. A ParseException is only logged, and the previous UTC
		// date stays as it was.
		if (field34 != null && !field34.isEmpty()) {
			try {
				FlightDataController.initDateFormats(owner.controller);
				Date date = Formatter.getGroundSpeed(field34);
				owner.controller.setUtcDate(date);
			} catch (ParseException e) {
				Log.exception(e);
			}
		}

		String field158 = bundle.getString("158");
		FlightDataController.setField158(owner.controller, field158);

		String field39 = bundle.getString("39");
		String field40 = bundle.getString("40");
		FlightDataController.setField39And40(owner.controller, field39, field40);

		String field46 = bundle.getString("46");
		FlightDataController.setField46(owner.controller, field46);

		String field42 = bundle.getString("42");
		FlightDataController.setField42(owner.controller, field42);

		String field159 = bundle.getString("159");
		FlightDataController.setField159(owner.controller, field159);

		String field176 = bundle.getString("176");
		FlightDataController.setField176(owner.controller, field176);

		String field35 = bundle.getString("35");
		FlightDataController.setField35(owner.controller, field35);

		String field173 = bundle.getString("173");
		FlightDataController.setField173(owner.controller, field173);

		String field177 = bundle.getString("177");
		FlightDataController.setField177(owner.controller, field177);

		String field29 = bundle.getString("29");
		FlightDataController.setField29(owner.controller, field29);

		String field172 = bundle.getString("172");
		FlightDataController.setField172(owner.controller, field172);

		String field171 = bundle.getString("171");
		FlightDataController.setField171(owner.controller, field171);

		String field44 = bundle.getString("44");
		FlightDataController.setField44(owner.controller, field44);

		String field64 = bundle.getString("64");
		FlightDataController.setField64(owner.controller, field64);

		String field126 = bundle.getString("126");
		// Matching ignores case: "Open" gives OPEN, "CLOSE" or "closed" gives CLOSED, and any
		// other text such as "opening" leaves the flight state unchanged.
		if (field126 != null && !field126.isEmpty()) {
			if (field126.equalsIgnoreCase("open")) {
				owner.controller.setFlightState(FlightData.FlightState.OPEN);
			} else if (field126.equalsIgnoreCase("close")
			        || field126.equalsIgnoreCase("closed")) {
				owner.controller.setFlightState(FlightData.FlightState.CLOSED);
			}
		}

		String field25 = bundle.getString("25");
		FlightDataController.setField25(owner.controller, field25);

		String field33 = bundle.getString("33");
		FlightDataController.setField33(owner.controller, field33);

		String field179 = bundle.getString("179");
		String field180 = bundle.getString("180");
		FlightDataController.setField179And180(owner.controller, field179,
		        field180);

		String field47 = bundle.getString("47");
		FlightDataController.setField47(owner.controller, field47);

		String field43 = bundle.getString("43");
		FlightDataController.setField43(owner.controller, field43);

		String field32 = bundle.getString("32");
		FlightDataController.setField32(owner.controller, field32);

		String field52 = bundle.getString("52");
		FlightDataController.setField52(owner.controller, field52);

		String field178 = bundle.getString("178");
		FlightDataController.setField178(owner.controller, field178);

		String field26 = bundle.getString("26");
		FlightDataController.setField26(owner.controller, field26);

		String field30 = bundle.getString("30");
		FlightDataController.setField30(owner.controller, field30);

		String field229 = bundle.getString("229");
		FlightDataController.setField229(owner.controller, field229);

		String field28 = bundle.getString("28");
		FlightDataController.setField28(owner.controller, field28);

		// The aircraft type does not come from the bundle; it is read from the config data source
		// for the controller's context.
		String airCraftType = IICoreConfigDataSource.getInstance(
		        owner.controller.context).getAircraftType();
		owner.controller.setAircraftType(airCraftType);

		// Posted last, so the listener is called on the handler's thread only after every field
		// above has been stored.
		if (owner.controller.readyListener != null) {
			owner.controller.handler
			        .post(new NotifyReadyAfterBundleTask(this));
		}
	}

	/**
	 * Returns at once; parsing, the controller updates and the ready or error post all happen on
	 * the new thread.
	 */
	private void retrievedatafromJson(String json) {
		new JsonParseThread(this, json).start();
	}

	/**
	 * Called from JsonParseThread, so every setter below runs on that worker thread rather than
	 * the handler's. Steps run in numbered order, and a bad date or phase is caught inside its own
	 * step, so the remaining fields are still applied.
	 */
	final void parseJson(JSONObject jsonObject) {

		// 1
		Integer ground_speed_knots = jsonObject.optInt("ground_speed_knots");
		// optInt returns a primitive int, 0 when the key is missing or not a number. The boxed
		// value is therefore never null and setGroundSpeed always runs, storing 0 for a missing
		// speed. The same holds for every optInt step below.
		if (ground_speed_knots != null) {
			owner.controller.setGroundSpeed(ground_speed_knots);
		}

		// 2
		String aircraft_type = jsonObject.optString("aircraft_type");
		// optString returns an empty string for a missing key. Unlike the other string steps, this
		// one has no emptiness check, so a missing "aircraft_type" sets the type to "".
		owner.controller.setAircraftType(aircraft_type);

		// 3
		Integer time_to_destination_minutes = jsonObject
		        .optInt("time_to_destination_minutes");
		if (time_to_destination_minutes != null) {
			owner.controller.setTimeToDestination(time_to_destination_minutes);
		}

		// 4
		Integer windSpeedKnots = jsonObject.optInt("wind_speed_knots");
		if (windSpeedKnots != null) {
			owner.controller.setWindSpeed(windSpeedKnots);
		}

		// 5
		Double flight_speed_mach = jsonObject.optDouble("flight_speed_mach");
		// optDouble returns NaN, not null, when the key is missing or not a number, so setMach
		// always runs and may receive NaN.
		if (flight_speed_mach != null) {
			owner.controller.setMach(flight_speed_mach);
		}

		// 6
		Integer trueHeading = jsonObject.optInt("true_heading_degree");
		if (trueHeading != null) {
			owner.controller.setTrueHeading(trueHeading);
		}

		// 7
		String current_utc_date_temp = jsonObject.optString("current_utc_date");
		// A ParseException only prints its stack trace, and a null result is skipped, so in both
		// cases the UTC date stays unchanged.
		if (current_utc_date_temp != null && !current_utc_date_temp.isEmpty()) {
			try {
				FlightDataController.initDateFormats(owner.controller);
				Date distanceCoveredPercentage = Formatter
				        .getDistanceCoveredPercentage(current_utc_date_temp);
				if (distanceCoveredPercentage != null) {
					owner.controller
					        .setUtcDate(distanceCoveredPercentage);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// 8
		Integer outsideTemp = jsonObject.optInt("outside_air_temp_celsius");
		if (outsideTemp != null) {
			owner.controller.setOutsideAirTemp(outsideTemp);
		}

		// 9
		Integer headwindSpeed = jsonObject.optInt("head_wind_speed_knots");
		if (headwindSpeed != null) {
			owner.controller.setHeadWindSpeed(headwindSpeed);
		}

		// 10
		Integer distanceToDestination = jsonObject
		        .optInt("distance_to_destination_nautical_miles");
		if (distanceToDestination != null) {
			owner.controller.setDistanceToDestination(distanceToDestination);
		}

		// 11
		Integer altitude = jsonObject.optInt("altitude_feet");
		if (altitude != null) {
			owner.controller.setAltitude(altitude);
		}

		// 12
		String destinationICAO = jsonObject.optString("destination_icao");
		// String steps skip empty values, which optString also returns for missing keys, so an
		// absent field keeps whatever the controller already held.
		if (destinationICAO != null && !destinationICAO.isEmpty()) {
			owner.controller.setDestinationIcao(destinationICAO);
		}

		// 13
		String departureICAO = jsonObject.optString("departure_icao");
		if (departureICAO != null && !departureICAO.isEmpty()) {
			owner.controller.setOriginIcao(departureICAO);
		}

		// 14
		String flightNumber = jsonObject.optString("flight_number");
		if (flightNumber != null && !flightNumber.isEmpty()) {
			owner.controller.setFlightNumber(flightNumber);
		}

		// 15
		String flight_phase = jsonObject.optString("flight_phase");
		if (flight_phase != null && !flight_phase.isEmpty()) {
			// Trimming and upper-casing turn " climb " into "CLIMB", which valueOf accepts only if
			// FlightPhase declares a constant with exactly that name. Any other text throws
			// IllegalArgumentException, which is logged, and the phase stays unchanged.
			flight_phase = flight_phase.trim().toUpperCase();
			try {
				FlightData.FlightPhase flightPhase = FlightData.FlightPhase.valueOf(flight_phase);
				owner.controller.setFlightPhase(flightPhase);
			} catch (IllegalArgumentException e) {
				// flight_phase is out of list
				Log.exception(e);
			}
		}

		// 16
		String flightID = jsonObject.optString("flight_id");
		if (flightID != null && !flightID.isEmpty()) {
			owner.controller.setFlightId(flightID);
		}

		// 17
		String flight_state = jsonObject.optString("flight_state");
		// Same matching as field 126 in the bundle path: case is ignored, and only open, close and
		// closed change the state.
		if (flight_state != null && !flight_state.isEmpty()) {
			if (flight_state.equalsIgnoreCase("open")) {
				owner.controller.setFlightState(FlightData.FlightState.OPEN);
			} else if (flight_state.equalsIgnoreCase("close")
			        || flight_state.equalsIgnoreCase("closed")) {
				owner.controller.setFlightState(FlightData.FlightState.CLOSED);
			}
		}

		// 18
		String destinationIATA = jsonObject.optString("destination_iata");
		if (destinationIATA != null && !destinationIATA.isEmpty()) {
			owner.controller.setDestinationIata(destinationIATA);
		}

		// 19
		String departureIATA = jsonObject.optString("departure_iata");
		if (departureIATA != null && !departureIATA.isEmpty()) {
			owner.controller.setOriginIata(departureIATA);
		}

		// 20
		String tailNumber = jsonObject.optString("tail_number");
		if (tailNumber != null && !tailNumber.isEmpty()) {
			owner.controller.setTailNumber(tailNumber);
		}

		// 21
		Integer departureUtcOffset = jsonObject
		        .optInt("departure_utc_offset_minutes");
		if (departureUtcOffset != null) {
			owner.controller.setDepartureUtcOffset(departureUtcOffset);
		}

		// 22
		Integer destinationUtcOffset = jsonObject
		        .optInt("destination_utc_offset_minutes");
		if (destinationUtcOffset != null) {
			owner.controller.setDestinationUtcOffset(destinationUtcOffset);
		}

		// 23
		String timeAtOrigin = jsonObject.optString("time_at_origin");
		if (timeAtOrigin != null && !timeAtOrigin.isEmpty()) {
			owner.controller.setTimeAtOrigin(timeAtOrigin);
		}

		// 24
		String timeAtDestination = jsonObject.optString("time_at_destination");
		if (timeAtDestination != null && !timeAtDestination.isEmpty()) {
			owner.controller.setTimeAtDestination(timeAtDestination);
		}

		// 25
		Integer distanceFromDeparture = jsonObject
		        .optInt("distance_from_departure_nautical_miles");
		if (distanceFromDeparture != null) {
			owner.controller.setDistanceFromDeparture(distanceFromDeparture);
		}

		// 26
		String current_utc_time = jsonObject.optString("current_utc_time");
		if (current_utc_time != null && !current_utc_time.isEmpty()) {
			owner.controller.setTimeOfUtc(current_utc_time);
		}

		// 27
		String current_utc_date = jsonObject.optString("current_utc_date");
		// Same key as step 7, now passed as the raw string to the String overload of setUtcDate,
		// after the Date overload has already run.
		if (current_utc_date != null && !current_utc_date.isEmpty()) {
			owner.controller.setUtcDate(current_utc_date);
		}

		// 28
		String estimatedArrivalTimeUtc = jsonObject
		        .optString("estimated_arrival_time_utc");
		if (estimatedArrivalTimeUtc != null
		        && !estimatedArrivalTimeUtc.isEmpty()) {
			owner.controller.setEstimatedArrivalTime(estimatedArrivalTimeUtc);
		}

		// 29
		String takeoff_time_utc_temp = jsonObject.optString("takeoff_time_utc");
		// Takeoff time follows the step 7 pattern: initDateFormats, then a Formatter parse. A
		// failure is printed and the takeoff time is left unchanged.
		if (takeoff_time_utc_temp != null && !takeoff_time_utc_temp.isEmpty()) {
			try {
				FlightDataController.initDateFormats(owner.controller);
				Date headWindSpeed = Formatter
				        .getHeadWindSpeed(takeoff_time_utc_temp);
				if (headWindSpeed != null) {
					owner.controller.setTakeoffTime(headWindSpeed);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}

		// 30
		Integer wind_direction_degree = jsonObject
		        .optInt("wind_direction_degree");
		if (wind_direction_degree != null) {
			owner.controller.setWindDirection(wind_direction_degree);
		}

		// 31
		Integer distance_covered_percentage = jsonObject
		        .optInt("distance_covered_percentage");
		if (distance_covered_percentage != null) {
			owner.controller
			        .setDistanceCoveredPercentage(distance_covered_percentage);
		}

		// 32
		JSONObject current_coordinates = jsonObject
		        .optJSONObject("current_coordinates");
		// optJSONObject returns null when the key is missing or holds something other than an
		// object. toCoordinates may also yield null, and in either case the stored coordinates
		// stay as they were.
		if (current_coordinates != null) {
			FlightData.FlightDataCoordinates currentCoordinates = FlightDataController
			        .toCoordinates(current_coordinates);
			if (currentCoordinates != null) {
				owner.controller.setCurrentCoordinates(currentCoordinates);
			}
		}

		// 33
		JSONObject departure_coordinates = jsonObject
		        .optJSONObject("departure_coordinates");
		if (departure_coordinates != null) {
			FlightData.FlightDataCoordinates departureCoordinates = FlightDataController
			        .toCoordinates(departure_coordinates);
			if (departureCoordinates != null) {
				owner.controller.setDepartureCoordinates(departureCoordinates);
			}
		}

		// 34
		JSONObject destination_coordinates = jsonObject
		        .optJSONObject("destination_coordinates");
		if (destination_coordinates != null) {
			FlightData.FlightDataCoordinates destinationCoordinates = FlightDataController
			        .toCoordinates(destination_coordinates);
			if (destinationCoordinates != null) {
				owner.controller.setDestinationCoordinates(destinationCoordinates);
			}
		}
	}

	/**
	 * Handles an error reported by the service itself. Unlike the missing-payload case, the posted
	 * task also resets the controller's flight data after telling the listener.
	 */
	@Override
	public void onFlightDataError(int errorId, String errorMessage)
	        throws RemoteException {
		Log.e(FlightDataController.getLogTag(),
		        "FlightDataConnection.onFlightDataError(), errorId=" + errorId
		                + ", errorMessage=" + errorMessage);

		if (owner.controller.readyListener != null) {
			owner.controller.handler
			        .post(new NotifyErrorAndResetTask(this));
		}
	}
}
