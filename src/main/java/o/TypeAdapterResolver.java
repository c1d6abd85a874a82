/*
 * Returns a Gson adapter for a value: it first asks the registry about the value's runtime class,
 * and checks the declared class as well only when the two classes differ.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;
import com.google.gson.internal.bind.SerializationDelegatingTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class TypeAdapterResolver {
    public static TypeAdapter resolve(Gson registry, Class cls, Object obj) {
        Class runtimeClass;
        // For null the declared class is used, so the comparison below is false and the first
        // adapter is returned.
        if (obj != null) {
            runtimeClass = obj.getClass();
        } else {
            runtimeClass = cls;
        }
        TypeAdapter adapter = registry.getAdapter(TypeToken.get((Type) runtimeClass));
        if (cls != runtimeClass) {
            // a reflective or pending adapter for the runtime type gives way to a specific one for the declared type
            if (adapter instanceof ReflectiveTypeAdapterFactory.Adapter || adapter instanceof SerializationDelegatingTypeAdapter) {
                TypeAdapter declaredAdapter = registry.getAdapter(TypeToken.get(cls));
                if (!(declaredAdapter instanceof ReflectiveTypeAdapterFactory.Adapter) && !(declaredAdapter instanceof SerializationDelegatingTypeAdapter)) {
                    return declaredAdapter;
                }
            }
        }
        return adapter;
    }
}
