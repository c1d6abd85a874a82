package o;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/** The client of the offline tables: the codec its tables turn models into JSON with. */
public class OfflineTableClient {
    public final CodecSource codec;
    /** Makes Gsons set up as this client's (its tables read their rows with one). */
    public final GsonBuilder jsonBuilder;

    public OfflineTableClient(Gson gson) {
        final JsonCodec jsonCodec = new JsonCodec(gson);
        this.codec = () -> jsonCodec;
        this.jsonBuilder = gson.newBuilder();
    }

    public interface CodecSource {
        JsonCodec read();
    }
}
