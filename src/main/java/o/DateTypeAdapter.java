/*
 * Gson adapter that reads and writes java.sql.Date as text in the "MMM d, yyyy" pattern. FACTORY
 * gives out a new adapter only when the requested raw type is exactly java.sql.Date. For any other
 * type it returns null, so Gson moves on to other factories. Reads and writes both lock on the
 * adapter, because every call shares its one SimpleDateFormat.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

final class DateTypeAdapter extends TypeAdapter
{
    /**
     * Made with the default locale, so month abbreviations follow the device language when writing
     * and when parsing.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("MMM d, yyyy");
    static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {

        @Override
        public final <T> TypeAdapter<T> create(Gson with, TypeToken<T> ftypetoken)
        {
            // The comparison uses ==, so subclasses of java.sql.Date get no adapter here.
            if (ftypetoken.getRawType() == java.sql.Date.class)
            {
                // The byte-taking constructor lets the factory reach the private no-argument one.
                return (TypeAdapter<T>) new DateTypeAdapter((byte)0);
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
    public final Object read(JsonReader reader) throws IOException
    {
        return readDate(reader);
    }

    @Override
    public final void write(JsonWriter writer, Object obj) throws IOException
    {
        java.sql.Date date = (java.sql.Date)obj;
        synchronized(this)
        {
            // A null date is written as JSON null.
            writer.value(date == null ? null : dateFormat.format(date));
        }
    }


    private DateTypeAdapter()
    {
    }


    private java.sql.Date readDate(JsonReader reader) throws IOException
    {
        synchronized(this)
        {
            // A JSON null is consumed with nextNull and returned as null. Any other token is read
            // as a string and parsed.
            if (reader.peek() != JsonToken.NULL)
            {
                try
                {
                    // parse yields a java.util.Date whose milliseconds build the java.sql.Date;
                    // text the pattern cannot match throws ParseException.
                    long l = dateFormat.parse(reader.nextString()).getTime();
                    return new java.sql.Date(l);
                }
                catch (ParseException e)
                {
                    // Parse failures surface as JsonSyntaxException with the ParseException as
                    // cause.
                    throw new JsonSyntaxException(e);
                }
            }
            reader.nextNull();
        }
        return null;
    }

}
