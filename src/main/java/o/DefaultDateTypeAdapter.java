package o;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Converts dates to and from JSON strings. Writing always uses the first format. Parsing tries
 * every format in order and then falls back to ISO 8601.
 */
public final class DefaultDateTypeAdapter<T extends Date> extends TypeAdapter {
    private final DateType<T> dateType;
    private final List<DateFormat> formats = new ArrayList<>();

    /**
     * The marker byte is ignored. It only selects this public overload.
     */
    public DefaultDateTypeAdapter(DateType dateType, int dateStyle, int timeStyle, byte marker) {
        this(dateType, dateStyle, timeStyle);
    }

    public DefaultDateTypeAdapter(DateType dateType, java.lang.String pattern, byte marker) {
        this(dateType, pattern);
    }

    private DefaultDateTypeAdapter(DateType<T> dateType2, int dateStyle, int timeStyle) {
        Objects.requireNonNull(dateType2);
        this.dateType = dateType2;
        // The US-locale format comes first, so written dates do not depend on the device locale.
        this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        // A default-locale format is added only when it differs from US, to avoid trying the same
        // format twice.
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }
        if (JavaVersion.isJava9OrLater()) {
            this.formats.add(PreJava9DateFormatProvider.getUsDateTimeFormat(dateStyle, timeStyle));
        }
    }

    private DefaultDateTypeAdapter(DateType<T> dateType2, java.lang.String pattern) {
        Objects.requireNonNull(dateType2);
        this.dateType = dateType2;
        this.formats.add(new SimpleDateFormat(pattern, Locale.US));
        if (!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(new SimpleDateFormat(pattern));
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // A JSON null is consumed and read as a null date.
        if (reader.peek() != JsonToken.NULL) {
            return this.dateType.construct(parseDate(reader.nextString()));
        }
        reader.skipValue();
        return null;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        Date date = (Date) value;
        if (date == null) {
            writer.nullValue();
            return;
        }
        // DateFormat instances are not thread-safe, so all use is serialized on the list.
        synchronized (this.formats) {
            writer.value(this.formats.get(0).format(date));
        }
    }

    private Date parseDate(java.lang.String str) {
        synchronized (this.formats) {
            // A format that fails to parse moves on to the next one. Only the ISO 8601 fallback
            // can raise the error.
            for (DateFormat format : this.formats) {
                try {
                    return format.parse(str);
                } catch (ParseException e) {
                }
            }
        }
        try {
            return ISO8601Utils.parse(str, new ParsePosition(0));
        } catch (ParseException e2) {
            throw new JsonParseFailure(str, e2);
        }
    }

    @Override
    public final java.lang.String toString() {
        // Shows the pattern when the first format is pattern-based, otherwise only its class name.
        DateFormat dateFormat = formats.get(0);
        if (dateFormat instanceof SimpleDateFormat) {
            return new StringBuilder().append("DefaultDateTypeAdapter(").append(((SimpleDateFormat) dateFormat).toPattern())
                    .append(')').toString();
        }
        return new StringBuilder().append("DefaultDateTypeAdapter(").append(dateFormat.getClass().getSimpleName())
                .append(')').toString();
    }

    public static abstract class DateType<T extends Date> {
        public static final DateType<Date> DEFAULT = new DateType<Date>(Date.class) {
            @Override
            protected final Date construct(Date in) {
                return in;
            }
        };
        public final Class<T> valueClass;

        /**
         * Converts a parsed Date into the target Date subtype.
         */
        protected abstract T construct(Date date);

        public DateType(Class<T> valueClass2) {
            this.valueClass = valueClass2;
        }
    }

}
