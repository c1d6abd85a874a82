/*
 * Reads and replaces one reflected field on a fixed target object, and can grow an array-valued
 * field by appending or prepending a collection. Each growth step reads the current array through
 * the getter, allocates a new array of the field's declared component type, copies the old and new
 * elements, and writes the result back through setValue. Get and set failures are wrapped in
 * FieldAccessException with the field name, target class and type name.
 */
package o;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;

public final class SM2Verify<T> {
    private final Field field;
    private final Object target;
    private final Class<T> type;

    // Appends the elements to the array held in the field
    public final void read(Collection additions) {
        Object[] oldArray = (Object[]) RemoteActionCompatParcelizer();
        int offset = 0;
        if (oldArray != null) {
            offset = oldArray.length;
        }

        Object[] newArray = (Object[]) Array.newInstance(field.getType().getComponentType(), offset + additions.size());
        if (oldArray != null) {
            System.arraycopy(oldArray, 0, newArray, 0, oldArray.length);
        }

        int index = offset;
        for (Object element : additions) {
            newArray[index] = element;
            index++;
        }
        setValue((T) newArray);
    }

    // Prepends the elements to the array held in the field
    public final void RemoteActionCompatParcelizer(Collection additions) {
        Object[] oldArray = (Object[]) RemoteActionCompatParcelizer();
        int offset = 0;
        if (oldArray != null) {
            offset = oldArray.length;
        }

        Object[] newArray = (Object[]) Array.newInstance(field.getType().getComponentType(), offset + additions.size());

        if (oldArray != null) {
            // Old elements shift right by additions.size(): with 3 old elements and 2 additions,
            // the additions fill indices 0-1 and the old elements fill 2-4.
            System.arraycopy(oldArray, 0, newArray, additions.size(), oldArray.length);
        }

        int index = 0;
        for (Object element : additions) {
            newArray[index] = element;
            index++;
        }
        setValue((T) newArray);
    }

    private void setValue(T value) {
        try {
            this.field.set(this.target, value);
        } catch (Exception e) {
            throw new FieldAccessException(java.lang.String.format("Failed to set value of field %s of type %s on object of type %s",
                    field.getName(), target.getClass().getName(), type.getName()), e);
        }
    }

    public final T RemoteActionCompatParcelizer() {
        try {
            // A value that is not an instance of type fails the cast and is wrapped the same way
            // as an access failure.
            return type.cast(field.get(target));
        } catch (Exception e) {
            throw new FieldAccessException(java.lang.String.format("Failed to get value of field %s of type %s on object of type %s",
                    field.getName(), target.getClass().getName(), type.getName()), e);
        }
    }

    public SM2Verify(Object target, Field field, Class<T> type) {
        this.target = target;
        this.field = field;
        this.type = type;
    }

    /**
     * The byte parameter only selects this overload. The given type is turned into its array
     * class, so File.class becomes File[].class.
     */
    public SM2Verify(Object target, Field field, Class type, byte b) {
        this(target, field, (Class<T>) Array.newInstance(type, 0).getClass());
    }
}
