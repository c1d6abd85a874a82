package o;

import com.google.gson.JsonParseException;

/** JSON that is not well formed (a Gson JsonParseException, as its JsonSyntaxException). */
public class JsonParseFailure extends JsonParseException {
    public JsonParseFailure(Throwable cause) {
        super(cause);
    }

    public JsonParseFailure(java.lang.String message, Throwable cause) {
        super(message, cause);
    }
}
