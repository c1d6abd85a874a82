/*
 * Checks once, at class load, whether java.sql.Date can be loaded, and sets the Gson date helpers
 * to match. If it can, the two DateType factories turn a parsed java.util.Date into a
 * java.sql.Date or a Timestamp with the same milliseconds. The three adapter factories then point
 * to DateTypeAdapter's factory and to Gson's SQL timestamp and time factories. Otherwise all five
 * fields stay null, so callers need SQL_DATE_AVAILABLE or a null check before using them.
 */
package o;

import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.internal.sql.SqlTypesSupport;

import java.sql.Date;
import java.sql.Timestamp;

public final class DateSqlTypes {
    public static final boolean SQL_DATE_AVAILABLE;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> SQL_DATE_FACTORY;
    public static DefaultDateTypeAdapter.DateType<? extends java.util.Date> SQL_TIMESTAMP_FACTORY;
    public static TypeAdapterFactory DATE_TYPE_ADAPTER_FACTORY;
    public static TypeAdapterFactory TIMESTAMP_TYPE_ADAPTER_FACTORY;
    public static TypeAdapterFactory TIME_TYPE_ADAPTER_FACTORY;

    static {
        boolean flag = false;
        try
        {
            // Class.forName throws ClassNotFoundException where java.sql is absent, and flag stays
            // false.
            Class.forName("java.sql.Date");
            flag = true;
        }
        catch (ClassNotFoundException e) {
            // java.sql is not available
        }
        SQL_DATE_AVAILABLE = flag;
        if (SQL_DATE_AVAILABLE)
        {
            SQL_DATE_FACTORY = new DefaultDateTypeAdapter.DateType(Date.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date date)
                {
                    // Only the millisecond value carries over into the new java.sql.Date.
                    return new Date(date.getTime());
                }
            };
            SQL_TIMESTAMP_FACTORY = new DefaultDateTypeAdapter.DateType(Timestamp.class) {
                @Override
                public final java.util.Date deserialize(java.util.Date timestamp)
                {
                    return new Timestamp(timestamp.getTime());
                }
            };
            DATE_TYPE_ADAPTER_FACTORY = DateTypeAdapter.FACTORY;
            TIMESTAMP_TYPE_ADAPTER_FACTORY = SqlTypesSupport.TIMESTAMP_FACTORY;
            TIME_TYPE_ADAPTER_FACTORY = SqlTypesSupport.TIME_FACTORY;
        } else
        {
            SQL_DATE_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
            DATE_TYPE_ADAPTER_FACTORY = null;
            TIMESTAMP_TYPE_ADAPTER_FACTORY = null;
            TIME_TYPE_ADAPTER_FACTORY = null;
        }
    }
}
