package app.codec;

import com.google.gson.Gson;

/**
 * Writes a request object as the JSON text that goes into one form field (flightRequst, segments, lccOrderReq ...).
 */
public class FlightRequestCloner {
    public String serialize(Object object) {
        return new Gson().toJson(object);
    }
}
