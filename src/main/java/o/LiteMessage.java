package o;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Base of the generated lite messages: fields through their accessors, plus the fields that the type does not know. */
public abstract class LiteMessage extends ResponseBase {
    /** Fields read from the wire that the message type does not know; null when there are none. */
    public UnknownFieldData unknownFieldData;

    static Object invokeMethod(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Couldn't use Java reflection to implement protocol message reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by generated accessor method.", cause);
        }
    }

    /** Unknown fields by field number, printed as "number: value". */
    public static final class UnknownFieldData {
        private final List<Integer> numbers = new ArrayList<>();
        private final List<Object> values = new ArrayList<>();

        public void add(int number, Object value) {
            numbers.add(number);
            values.add(value);
        }

        void appendTo(StringBuilder builder, int indent) {
            for (int i = 0; i < numbers.size(); i++) {
                TextFormatter.end(builder, indent, String.valueOf(numbers.get(i)), values.get(i));
            }
        }
    }

    /** Describes one extension field. */
    public static final class ExtensionInfo {
        final int number;

        public ExtensionInfo(int number) {
            this.number = number;
        }
    }

    /** The extension fields that are set. */
    public static final class ExtensionSet {
        final Map<ExtensionInfo, Object> fields = new LinkedHashMap<>();

        Iterator<Map.Entry<ExtensionInfo, Object>> entryIterator() {
            return fields.entrySet().iterator();
        }
    }

    /** A message that can carry extension fields. */
    public abstract static class ExtendableLiteMessage extends LiteMessage {
        public final ExtensionSet extensionSet = new ExtensionSet();
    }
}
