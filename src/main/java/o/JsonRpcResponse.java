package o;

public class JsonRpcResponse implements JsonSerializable {

    int id;
    Object result;
    java.lang.String jsonrpc;

    @Override
    public final JsonElement serialize(Object entity, JsonContext context) {
        // Reads the passed entity, not this instance.
        JsonRpcResponse jsonRpcResponse = (JsonRpcResponse) entity;
        JsonObject json = new JsonObject();
        JsonElement jsonrpcElement = context.serialize(jsonRpcResponse.jsonrpc);
        json.members.put("jsonrpc", jsonrpcElement == null ? JsonNull.INSTANCE : jsonrpcElement);
        JsonElement idElement = context.serialize(Integer.valueOf(jsonRpcResponse.id));
        json.members.put("id", idElement == null ? JsonNull.INSTANCE : idElement);
        JsonElement resultElement = context.serialize(jsonRpcResponse.result);
        json.members.put("result", resultElement == null ? JsonNull.INSTANCE : resultElement);
        return json;
    }
}
