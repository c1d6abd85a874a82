/*
 * Documented annotation, kept at runtime, that carries one description string and is marked with
 * DescribedMarker.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@DescribedMarker
public @interface Described {
    java.lang.String description() default "";
}
