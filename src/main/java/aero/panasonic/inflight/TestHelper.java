/*
 * Supplies test-time switches and canned flight-data responses. isUiRunningTest probes once for
 * the Espresso class and caches the answer for all later calls. buildDataBundle picks its response
 * shape from ServiceUtil.isOnSeatback() or the static flag set through setIsSeatBack. To get the
 * seatback shape off a real seatback, setIsSeatBack(true) must therefore be called before
 * buildDataBundle. triggerEventsUITest only forwards flight data to IfeTestHelper.
 */
package aero.panasonic.inflight;

import aero.panasonic.inflight.services.flightdata.v2.FlightDataV2Info;
import aero.panasonic.inflight.services.ifeservice.IfeTestHelper;
import aero.panasonic.inflight.services.utils.ServiceUtil;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is helper class for testing
 */
public class TestHelper {

    /**
     * Defaults to false and changes only through setIsSeatBack; it is shared by every caller in
     * the process.
     */
    private static boolean seatBack;
    /**
     * Stays null until the first isUiRunningTest call, then holds the cached probe result.
     */
    private static AtomicBoolean uiRunningTest;

    /**
     * The null check and the assignment run under the class lock, so the probe happens once.
     * Nothing in this class sets the field back to null, so the answer is fixed after the first
     * call.
     */
    public static synchronized boolean isUiRunningTest() {
        if (uiRunningTest == null) {
            boolean isUnitTest;
            try {
                // Only ClassNotFoundException is handled; finding the Espresso class is taken to
                // mean UI tests are running.
                Class.forName("androidx.test.espresso.Espresso");
                isUnitTest = true;
            } catch (ClassNotFoundException e) {
                isUnitTest = false;
            }
            uiRunningTest = new AtomicBoolean(isUnitTest);
        }
        return uiRunningTest.get();
    }

    /**
     * Method to simulate RACK/SeatBack to get response of flight data service
     *
     * @return a bundle with seatback flight data values, or with the JSON flight data response
     */
    public static Bundle buildDataBundle() {
        final Bundle bundle;
        // Either condition selects the seatback shape, so setIsSeatBack(false) cannot produce the
        // JSON form on a real seatback.
        if (ServiceUtil.isOnSeatback() || TestHelper.isSeatBack()) {
            Bundle values = new Bundle();
            // Keys are numeric strings and every value is stored as a string, even numbers and the
            // "True" flag, so readers must parse them.
            values.putString("28", "20");
            values.putString("229", "90");
            values.putString("30", "270");
            values.putString("26", "01:20");
            values.putString("178", "2013-10-11T00:00Z");
            values.putString("52", "PANA-X");
            values.putString("32", "-99");
            values.putString("43", "123");
            values.putString("47", "234");
            values.putString("180", "-0.456667");
            values.putString("179", "34.738333");
            values.putString("33", "10");
            values.putString("25", "123");
            values.putString("126", "True");
            values.putString("64", "123");
            values.putString("44", "815");
            values.putString("171", "01:00");
            values.putString("172", "05:00");
            values.putString("29", "423");
            values.putString("177", "05:00");
            values.putString("42", "123");
            values.putString("46", "123");
            values.putString("40", "-118.405000");
            values.putString("39", "34.738333");
            values.putString("158", "3");
            values.putString("34", "1-1-2020");
            values.putString("38", "-73.001667");
            values.putString("37", "41.500000");
            values.putString("36", "32000");
            // The values sit nested under "databundle_response" rather than at the top level of
            // the returned bundle.
            bundle = new Bundle();
            bundle.putBundle("databundle_response", values);
        } else {
            // JSON text with unquoted numbers, empty strings, one null field and three nested
            // coordinate objects.
            String response = "{\n" +
                    "  \"aircraft_type\": \"B787\",\n" +
                    "  \"decompression_state\": false,\n" +
                    "  \"weight_on_wheels\": false,\n" +
                    "  \"passenger_anouncement\": [],\n" +
                    "  \"ground_speed_knots\": 123,\n" +
                    "  \"time_to_destination_minutes\": 314,\n" +
                    "  \"wind_speed_knots\": 10,\n" +
                    "  \"flight_speed_mach\": 432,\n" +
                    "  \"true_heading_degree\": 270,\n" +
                    "  \"current_utc_time\": \"00:00\",\n" +
                    "  \"outside_air_temp_celsius\": -99,\n" +
                    "  \"head_wind_speed_knots\": 10,\n" +
                    "  \"current_utc_date\": \"2013-09-11\",\n" +
                    "  \"distance_to_destination_nautical_miles\": 4548,\n" +
                    "  \"altitude_feet\": 32000,\n" +
                    "  \"destination_icao\": \"KLAX\",\n" +
                    "  \"departure_icao\": \"EGLL\",\n" +
                    "  \"flight_number\": \"815\",\n" +
                    "  \"destination_iata\": \"LAX\",\n" +
                    "  \"departure_iata\": \"LHR\",\n" +
                    "  \"tail_number\": \"PANA-X\",\n" +
                    "  \"departure_utc_offset_minutes\": 1,\n" +
                    "  \"destination_utc_offset_minutes\": -7,\n" +
                    "  \"route_id\": 0,\n" +
                    "  \"time_at_origin\": \"\",\n" +
                    "  \"time_at_destination\": \"\",\n" +
                    "  \"distance_from_departure_nautical_miles\": 3445,\n" +
                    "  \"estimated_arrival_time_utc\": \"05:00\",\n" +
                    "  \"takeoff_time_utc\": \"2013-10-11T00:00Z\",\n" +
                    "  \"wind_direction_degree\": 90,\n" +
                    "  \"media_date\": \"20140707\",\n" +
                    "  \"extv_channel_listing_version\": null,\n" +
                    "  \"current_coordinates\": {\n" +
                    "    \"latitude\": 41.5,\n" +
                    "    \"longitude\": -73.001667\n" +
                    "  },\n" +
                    "  \"departure_coordinates\": {\n" +
                    "    \"latitude\": 51.481667,\n" +
                    "    \"longitude\": -0.456667\n" +
                    "  },\n" +
                    "  \"destination_coordinates\": {\n" +
                    "    \"latitude\": 34.738333,\n" +
                    "    \"longitude\": -118.405\n" +
                    "  }\n" +
                    "}";
            bundle = new Bundle();
            // The JSON is stored as a raw string under "data_response"; the caller parses it.
            bundle.putString("data_response", response);
        }
        return bundle;
    }

    public static boolean isSeatBack() {
        return seatBack;
    }

    /**
     * Static and unsynchronized, so the setting persists across tests until it is changed again.
     */
    public static void setIsSeatBack(boolean isOnSeatBack) {
        seatBack = isOnSeatBack;
    }

    public static void triggerEventsUITest(FlightDataV2Info flightData) {
        IfeTestHelper.triggerEventsUITest(flightData);
    }
}
