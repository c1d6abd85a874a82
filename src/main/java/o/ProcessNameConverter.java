/*
 * Singleton converter that casts its argument to an Android Context and returns the string
 * FirebaseCommonRegistrar.IconCompatParcelizer gives for it.
 */
package o;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

public final class ProcessNameConverter implements Converters.Converter {
    private static final ProcessNameConverter INSTANCE = new ProcessNameConverter();

    private ProcessNameConverter() {
    }

    public static Converters.Converter getInstance() {
        return INSTANCE;
    }

    @Override
    public final java.lang.String convert(Object context) {
        // Any argument that is not a Context throws ClassCastException here.
        return FirebaseCommonRegistrar.IconCompatParcelizer((Context) context);
    }
}
