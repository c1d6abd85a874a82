package o;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

final class ImageWriterApi26 {
    private static Method newInstanceMethod;

    static {
        try {
            // Looked up once at class load. The field stays null if the overload is missing.
            newInstanceMethod = ImageWriter.class.getMethod("newInstance", Surface.class, Integer.TYPE, Integer.TYPE);
        } catch (NoSuchMethodException unused) {
            // left unset when the platform lacks this overload
        }
    }

    static ImageWriter newInstance(Surface surface, int i, int i2) {
        ReflectiveOperationException e = null;
        // Below API 26 the reflective call is skipped, and the method always throws.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                Object obj = newInstanceMethod.invoke(null, surface, i, i2);
                Objects.requireNonNull(obj);
                return (ImageWriter) obj;
            } catch (IllegalAccessException | InvocationTargetException e2) {
                e = e2;
            }
        }
        // Below API 26 this is thrown with no cause. Otherwise it carries the access or invocation
        // exception as its cause.
        throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", e);
    }
}
