/*
 * Documented marker annotation, kept at runtime, with no members, itself marked with
 * AuditedMarker.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@AuditedMarker
public @interface Audited {
}
