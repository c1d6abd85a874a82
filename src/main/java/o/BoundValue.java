/*
 * Pairs an adapter with a field, an offset, a size and a value so that binding waits until create
 * is called; separately, read turns a JSON stream into one element. read peeks first so that an
 * empty input can be told apart from input that ends partway through a value.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;

public final class BoundValue implements ValueFactories.Factory {

    public final Adapters.Adapter writer;
    public final Adapters.Adapter.Field field;
    public final long offset;
    public final long size;
    public final Object value;

    public BoundValue(Adapters.Adapter writer,
                      Adapters.Adapter.Field field,
                      long offset, long size, Object value) {
        this.writer = writer;
        this.field = field;
        this.offset = offset;
        this.size = size;
        this.value = value;
    }

    @Override
    public final Object create(ValueFactories.CancelSignal cancelSignal) {
        return writer.bind(field, offset, size, value, cancelSignal);
    }

    public static JsonElement read(JsonReader reader) {
        boolean isEmpty = true;
        try {
            reader.peek();
            isEmpty = false;
            return JsonAdapters.ELEMENT.read(reader);
        } catch (EOFException e) {
            // An empty document yields JsonNull; running out of input after the first token is a syntax error.
            if (!isEmpty) {
                throw new JsonParseFailure(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonParseFailure(e);
        } catch (IOException e) {
            throw new JsonIoFailure(e);
        } catch (NumberFormatException e) {
            throw new JsonParseFailure(e);
        }
    }

}
