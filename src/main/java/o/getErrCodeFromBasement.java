package o;

import com.google.gson.Gson;

/** The client of the offline tables: the codec its tables turn models into JSON with. */
public class getErrCodeFromBasement {
    public final CodecSource codec;

    public getErrCodeFromBasement(Gson gson) {
        final JsonCodec jsonCodec = new JsonCodec(gson);
        this.codec = () -> jsonCodec;
    }

    public interface CodecSource {
        JsonCodec read();
    }
}
