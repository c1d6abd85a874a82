package o;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Calls the cloud's named API methods (ping, zdocindex, invoiceindex, getsmskey, ...): POSTs the
 * parameters to /api/NAME and reads the JSON answer into the given class, field by field.
 * The address comes from the system property mcr.cloud.url or the preference prefCloudServerUrl.
 */
public class ApiClient {
    public static final String URL_PROPERTY = "mcr.cloud.url";
    public static final String URL_PREFERENCE = "prefCloudServerUrl";
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    final SyncClient http;

    public ApiClient(SyncClient http) {
        this.http = http;
    }

    /** The cloud's address: the system property first, then the preference. */
    public static String baseUrl(Context context) {
        String url = System.getProperty(URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            url = PreferenceManager.getDefaultSharedPreferences(context).getString(URL_PREFERENCE, null);
        }
        return url == null ? null : url.replaceAll("/+$", "");
    }

    public <T> SyncFuture<T> request(final String name, final RequestParams params, final Class<T> type) {
        return SyncFuture.run(executor, new Callable<T>() {
            @Override
            public T call() throws Exception {
                Object answer = http.call("POST", "/api/" + name, params.toString());
                return read((JSONObject) answer, type);
            }
        });
    }

    public <T> SyncFuture<T> post(String name, RequestParams params, Class<T> type) {
        return request(name, params, type);
    }

    /** Fills a new T from the answer: each field takes the key of its annotation or its own name. */
    static <T> T read(JSONObject answer, Class<T> type) throws ReflectiveOperationException {
        T result = type.getDeclaredConstructor().newInstance();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                String key = DatabaseHelper.columnOf(field);
                if (key == null) {
                    key = field.getName();
                }
                if (!answer.has(key) || answer.isNull(key)) {
                    continue;
                }
                field.setAccessible(true);
                Class<?> t = field.getType();
                if (t == String.class) {
                    field.set(result, answer.optString(key));
                } else if (t == int.class || t == Integer.class) {
                    field.set(result, answer.optInt(key));
                } else if (t == long.class || t == Long.class) {
                    field.set(result, answer.optLong(key));
                } else if (t == double.class || t == Double.class) {
                    field.set(result, answer.optDouble(key));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(result, answer.optBoolean(key));
                }
            }
        }
        return result;
    }
}
