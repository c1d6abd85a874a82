package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The storage and JSON key of a model field: the column of the local table and the key of the row
 * the cloud keeps (read by DatabaseHelper.columnOf).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface FieldKey {
    String name() default "";

    String read() default "";
}
