package o;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a JsonResult from a request and its JSON; JSONException propagates.
 */
interface JsonResultParser {
    JsonResult parse(JsonRequest request, JSONObject json) throws JSONException;
}
