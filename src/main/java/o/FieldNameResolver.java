/*
 * Maps a reflected field to a string name each implementation chooses.
 */
package o;

import java.lang.reflect.Field;

public interface FieldNameResolver {
String resolveFieldName(Field field);
}
