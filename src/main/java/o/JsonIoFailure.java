package o;

import com.google.gson.JsonParseException;

/** JSON that could not be read for an I/O fault (a Gson JsonParseException, as its JsonIOException). */
public class JsonIoFailure extends JsonParseException {
    public JsonIoFailure(Throwable cause) {
        super(cause);
    }
}
