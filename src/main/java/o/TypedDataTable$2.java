/*
 * Completes a future with a ResultPage once a JSON table read arrives. An object response is
 * treated as a paged envelope: it holds an optional count, an optional nextLink and items stored
 * under a key taken from the string table, and the items are parsed into the owner's element
 * class. Any other JSON value is parsed directly as the whole item list. Parse errors and upstream
 * failures both reach the future as exceptions.
 */
package o;

import java.util.List;

public final class TypedDataTable$2 implements FutureCallback {
    private TypedDataTable owner;
    private SettableResultFuture future;

    public TypedDataTable$2(TypedDataTable table, SettableResultFuture future) {
        this.owner = table;
        this.future = future;
    }

    @Override
    public final void onSuccess(Object obj) {
        JsonValue value = (JsonValue) obj;
        int i;
        try {
            if (value instanceof JsonObjectValue) {
                JsonObjectValue map = value.asObject();
                java.lang.String nextLink = null;
                int count;
                if (map.read.containsKey("count")) {
                    i = TypedDataTable.seedB + 1;
                    TypedDataTable.seedA = i % 128;
                    if ((i % 2 == 0 ? 'O' : '2') != 'O') {
                        count = map.read.get("count").asInt();
                    } else {
                        count = map.read.get("count").asInt();
                        int length = ((Object[]) null).length;
                    }
                } else {
                    // An absent count defaults to 0.
                    count = 0;
                }
                if (map.read.containsKey("nextLink")) {
                    nextLink = map.read.get("nextLink").asString();
                }
                java.lang.String key = TypedDataTable.decodeString(false, new int[]{}, new byte[]{}).intern();
                List items = JsonListParser.parse(map.read.get(key), this.owner.client.jsonBuilder.create(), this.owner.elementClass);
                ResultPage page;
                // Without a nextLink, the page is built with no continuation link.
                if (nextLink == null) {
                    page = new ResultPage<>(items, count);
                } else {
                    page = new ResultPage<>(items, count, nextLink);
                    i = TypedDataTable.seedA + 101;
                    TypedDataTable.seedB = i % 128;
                    i %= 2;
                }
                this.future.set(page);
            } else {
                // A non-object response carries no count or link, so the page is built from the
                // items alone.
                List items = JsonListParser.parse(value, this.owner.client.jsonBuilder.create(), this.owner.elementClass);
                items.size();
                this.future.set(new ResultPage<>(items));
            }
        } catch (Exception e) {
            // Exceptions thrown while reading or parsing go through the future instead of escaping
            // the callback, so a parse error does not leave waiting callers pending.
            this.future.setException(e);
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        this.future.setException(th);
    }
}
