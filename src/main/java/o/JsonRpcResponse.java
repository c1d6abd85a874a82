/*
 * Gson serializer that writes a JsonRpcResponse as a JSON object with jsonrpc, id and result
 * members, in that order.
 */
package o;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class JsonRpcResponse implements JsonSerializer<Object> {

    int id;
    Object result;
    java.lang.String jsonrpc;

    @Override
    public final JsonElement serialize(Object entity, Type type, JsonSerializationContext context) {
        // The entity must be a JsonRpcResponse whatever the declared type is, or the cast throws
        // ClassCastException.
        JsonRpcResponse jsonRpcResponse = (JsonRpcResponse) entity;
        JsonObject json = new JsonObject();
        JsonElement jsonrpcElement = context.serialize(jsonRpcResponse.jsonrpc);
        // A null from the context is replaced with JsonNull, so all three members are always
        // present in the output.
        json.add("jsonrpc", jsonrpcElement == null ? JsonNull.INSTANCE : jsonrpcElement);
        // The id is always a number, because the primitive int is boxed, so 0 is written when no
        // id was set.
        JsonElement idElement = context.serialize(Integer.valueOf(jsonRpcResponse.id));
        json.add("id", idElement == null ? JsonNull.INSTANCE : idElement);
        JsonElement resultElement = context.serialize(jsonRpcResponse.result);
        json.add("result", resultElement == null ? JsonNull.INSTANCE : resultElement);
        return json;
    }
}
