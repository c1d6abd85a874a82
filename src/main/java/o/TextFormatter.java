/*
 * Renders a message object as indented text by reflection. print writes a "# header" line,
 * printMessage finds fields from the object's declared getters, and end writes each value,
 * recursing into lists, maps and nested messages two spaces deeper. Fields appear in alphabetical
 * getter-name order because the names sit in a TreeSet. Each line starts with a newline, so the
 * result has no trailing newline. Unknown field data follows the known fields at the same indent.
 */
package o;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class TextFormatter {
    static java.lang.String print(ResponseBase responseBase, java.lang.String header) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("# ");
        stringBuilder.append(header);
        TextFormatter.printMessage(responseBase, stringBuilder, 0);
        return stringBuilder.toString();
    }

    // Prints every field that has a getter and a setter, skipping unset or default values.
    private static void printMessage(ResponseBase responseBase, StringBuilder builder, int indent) {
        // Only methods declared on the runtime class are seen, not inherited ones; allMethods
        // keeps every arity so setters can be found, while the other two collections hold only
        // no-argument methods.
        Map<java.lang.String, Method> nullaryMethods = new HashMap<>();
        Map<java.lang.String, Method> allMethods = new HashMap<>();
        Set<java.lang.String> getterNames = new TreeSet<>();
        for (Method method : responseBase.getClass().getDeclaredMethods()) {
            allMethods.put(method.getName(), method);
            if (method.getParameterTypes().length == 0) {
                nullaryMethods.put(method.getName(), method);
                if (!method.getName().startsWith("get")) continue;
                getterNames.add(method.getName());
            }
        }
        for (java.lang.String getterName : getterNames) {
            java.lang.String suffix = getterName;
            if (getterName.startsWith("get")) {
                suffix = getterName.substring(3);
            }
            boolean endsWithList = suffix.endsWith("List");
            boolean shouldPrint = true;
            // Repeated fields: getFooBarList returning exactly List prints each element under
            // foo_bar, and getItemsList under items; OrBuilderList names, a bare getList, or
            // another return type fall through to the plain-field path.
            if (endsWithList && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
                java.lang.String head = java.lang.String.valueOf(suffix.substring(0, 1).toLowerCase());
                java.lang.String tail = java.lang.String.valueOf(suffix.substring(1, suffix.length() - 4));
                java.lang.String fieldName = tail.length() != 0 ? head.concat(tail) : new java.lang.String(head);
                Method method = nullaryMethods.get(getterName);
                if (method != null && method.getReturnType().equals(List.class)) {
                    TextFormatter.end(builder, indent, TextFormatter.toSnakeCase(fieldName), LiteMessage.invokeMethod(method, responseBase));
                    continue;
                }
            }
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                java.lang.String head = java.lang.String.valueOf(suffix.substring(0, 1).toLowerCase());
                java.lang.String tail = java.lang.String.valueOf(suffix.substring(1, suffix.length() - 3));
                java.lang.String fieldName = tail.length() != 0 ? head.concat(tail) : new java.lang.String(head);
                Method method = nullaryMethods.get(getterName);
                // Map fields print only when the getter returns exactly Map, is public and is not
                // marked Deprecated; getFooMap yields entries under foo.
                if (method != null && method.getReturnType().equals(Map.class) && !method.isAnnotationPresent(Deprecated.class) && Modifier.isPublic(method.getModifiers())) {
                    TextFormatter.end(builder, indent, TextFormatter.toSnakeCase(fieldName), LiteMessage.invokeMethod(method, responseBase));
                    continue;
                }
            }
            java.lang.String setterSuffix = java.lang.String.valueOf(suffix);
            // From here on, a getter is skipped unless a matching set method with any parameters
            // is declared.
            if (allMethods.get(setterSuffix.length() != 0 ? "set".concat(setterSuffix) : new java.lang.String("set")) != null) {
                // getFooBytes is skipped when getFoo also exists, so a string field is not printed
                // twice.
                if (suffix.endsWith("Bytes")) {
                    java.lang.String baseName = java.lang.String.valueOf(suffix.substring(0, suffix.length() - 5));
                    if (nullaryMethods.containsKey(baseName.length() != 0 ? "get".concat(baseName) : new java.lang.String("get"))) continue;
                }
                java.lang.String head = java.lang.String.valueOf(suffix.substring(0, 1).toLowerCase());
                java.lang.String tail = java.lang.String.valueOf(suffix.substring(1));
                java.lang.String fieldName = tail.length() != 0 ? head.concat(tail) : new java.lang.String(head);
                java.lang.String getterSuffix = java.lang.String.valueOf(suffix);
                Method getter = nullaryMethods.get(getterSuffix.length() != 0 ? "get".concat(getterSuffix) : new java.lang.String("get"));
                java.lang.String hasSuffix = java.lang.String.valueOf(suffix);
                Method hasMethod = nullaryMethods.get(hasSuffix.length() != 0 ? "has".concat(hasSuffix) : new java.lang.String("has"));
                if (getter == null) continue;
                Object value = LiteMessage.invokeMethod(getter, responseBase);
                // Without a has method, a default value is omitted: false, integer 0, 0.0, empty
                // string, the empty byte block, the message's own default instance by identity, or
                // enum ordinal 0. Other types, such as Long, print whatever their value.
                if (hasMethod == null) {
                    boolean isDefault;
                    if (value instanceof Boolean) {
                        isDefault = !((Boolean)value);
                    } else {
                        isDefault = value instanceof Integer ? ((Integer)value).intValue() == 0 : (value instanceof Float ? ((Float)value).floatValue() == 0.0f : (value instanceof Double ? ((Double)value).doubleValue() == 0.0 : (value instanceof java.lang.String ? value.equals("") : (value instanceof ByteBlock ? value.equals(ByteBlock.EMPTY) : (value instanceof ResponseBase ? value == ((ResponseBase)value).defaultInstance() : value instanceof Enum && ((Enum)value).ordinal() == 0)))));
                    }
                    if (isDefault) {
                        shouldPrint = false;
                    }
                } else {
                    // With a has method, its result alone decides, so a field explicitly set to
                    // its default still prints.
                    shouldPrint = (Boolean)LiteMessage.invokeMethod(hasMethod, responseBase);
                }
                if (!shouldPrint) continue;
                TextFormatter.end(builder, indent, TextFormatter.toSnakeCase(fieldName), value);
            }
        }
        if (responseBase instanceof LiteMessage.ExtendableLiteMessage) {
            Iterator iterator = ((LiteMessage.ExtendableLiteMessage)responseBase).extensionSet.entryIterator();
            // Only a non-empty extension set throws; an empty one passes through.
            if (iterator.hasNext()) {
                LiteMessage.ExtensionInfo key = (LiteMessage.ExtensionInfo)((Map.Entry)iterator.next()).getKey();
                // Extensions cannot be printed.
                throw new NoSuchMethodError();
            }
        }
        // This cast throws ClassCastException for a ResponseBase that is not a LiteMessage.
        LiteMessage message = (LiteMessage)responseBase;
        if (message.unknownFieldData != null) {
            message.unknownFieldData.appendTo(builder, indent);
        }
    }

    /**
     * Lists and maps expand into one entry per element under the same name, so list [1, 2] named n
     * writes n: 1 and n: 2 on separate lines; every other value starts a new line indented by
     * indent spaces.
     */
    static final void end(StringBuilder stringBuilder, int indent, java.lang.String name, Object value) {
        if (value instanceof List) {
            for (Object element : (List<?>)value) {
                TextFormatter.end(stringBuilder, indent, name, element);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>)value).entrySet()) {
                TextFormatter.end(stringBuilder, indent, name, entry);
            }
            return;
        }
        stringBuilder.append('\n');
        for (int i = 0; i < indent; ++i) {
            stringBuilder.append(' ');
        }
        stringBuilder.append(name);
        // Strings are encoded as UTF-8 bytes so they share the byte-block escaping, then wrapped
        // in double quotes.
        if (value instanceof java.lang.String) {
            stringBuilder.append(": \"");
            stringBuilder.append(TextEscaper.escape(ByteBlock.fromUtf8((java.lang.String)value)));
            stringBuilder.append('\"');
            return;
        }
        if (value instanceof ByteBlock) {
            stringBuilder.append(": \"");
            stringBuilder.append(TextEscaper.escape((ByteBlock)value));
            stringBuilder.append('\"');
            return;
        }
        // Nested messages open a brace, print their fields two spaces deeper, then close the brace
        // on its own line at the original indent.
        if (value instanceof LiteMessage) {
            stringBuilder.append(" {");
            TextFormatter.printMessage((LiteMessage)value, stringBuilder, indent + 2);
            stringBuilder.append("\n");
            for (int i = 0; i < indent; ++i) {
                stringBuilder.append(' ');
            }
            stringBuilder.append("}");
            return;
        }
        // A map entry named m at indent 0 prints m {, then key and value lines at indent 2, then }
        // on its own line.
        if (value instanceof Map.Entry) {
            stringBuilder.append(" {");
            Map.Entry entry = (Map.Entry)value;
            int childIndent = indent + 2;
            TextFormatter.end(stringBuilder, childIndent, "key", entry.getKey());
            TextFormatter.end(stringBuilder, childIndent, "value", entry.getValue());
            stringBuilder.append("\n");
            for (int i = 0; i < indent; ++i) {
                stringBuilder.append(' ');
            }
            stringBuilder.append("}");
            return;
        }
        // Everything else, including numbers, booleans and enums, prints as name: followed by its
        // toString.
        stringBuilder.append(": ");
        stringBuilder.append(value.toString());
    }

    /**
     * Puts an underscore before each uppercase letter and lowercases every letter, so fooBar
     * becomes foo_bar and uRL becomes u_r_l; callers lowercase the first letter, so no leading
     * underscore appears.
     */
    private static final java.lang.String toSnakeCase(java.lang.String string) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < string.length()) {
            char c = string.charAt(i);
            if (Character.isUpperCase(c)) {
                stringBuilder.append("_");
            }
            c = Character.toLowerCase(c);
            stringBuilder.append(c);
            ++i;
        }
        return stringBuilder.toString();
    }
}
