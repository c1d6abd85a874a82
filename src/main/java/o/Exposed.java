/*
 * Documented marker annotation, kept at runtime, with no members; it can be placed only on
 * methods, constructors and fields.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = { ElementType.METHOD, ElementType.CONSTRUCTOR, ElementType.FIELD })
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Exposed {
}
