package o;

import com.google.gson.reflect.TypeToken;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class DateTypeAdapter extends JsonTypeAdapter
{
    /**
     * SimpleDateFormat keeps mutable state, so every use below runs inside synchronized(this). The
     * pattern has no time fields, so parsed values fall at midnight in the default time zone.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
    static final JsonTypeAdapterFactory FACTORY = new JsonTypeAdapterFactory() {

        @Override
        public final <T> JsonTypeAdapter<T> create(JsonConverter with, TypeToken<T> ftypetoken)
        {
            // Only exact java.sql.Date is handled; returning null lets other factories handle
            // every other type.
            if (ftypetoken.getRawType() == java.sql.Date.class)
            {
                return (JsonTypeAdapter<T>) new DateTypeAdapter((byte)0);
            } else
            {
                return null;
            }
        }

    }
;

    DateTypeAdapter(byte b)
    {
        this();
    }

    @Override
    public final Object read(JsonTokenReader reader)
    {
        return readDate(reader);
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj)
    {
        java.sql.Date date = (java.sql.Date)obj;
        synchronized(this)
        {
            writer.value(date == null ? null : dateFormat.format(date));
        }
    }


    private DateTypeAdapter()
    {
    }


    private java.sql.Date readDate(JsonTokenReader reader)
    {
        synchronized(this)
        {
            // A JSON null is consumed and read as a null date; any other token must be a string in
            // the pattern above.
            if (reader.peek() != JsonTokenType.NULL)
            {
                try
                {
                    long l = dateFormat.parse(reader.nextString()).getTime();
                    return new java.sql.Date(l);
                }
                catch (ParseException e)
                {
                    // Parse failures surface as JsonFormatException with the ParseException as
                    // cause.
                    throw new JsonFormatException(e);
                }
            }
            reader.nextNull();
        }
        return null;
    }

}
