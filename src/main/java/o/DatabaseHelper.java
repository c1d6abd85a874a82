package o;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * The local store: one SQLite database holding the tables that the screens query through
 * CatalogProvider and that the sync service fills from the cloud and pushes to it. Rows map to the
 * models by the column name each field carries in its annotation (FieldName, JsonKey, DbColumn...).
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "mcr.db";
    private static final int DATABASE_VERSION = 1;
    private static LocalDatabase instance;
    private static Context instanceContext;

    /** The tables, their columns as the code's SQL and the models name them. */
    private static final String[] SCHEMA = {
            "CREATE TABLE catalogtableitems (_id INTEGER, id TEXT PRIMARY KEY, retailerid INTEGER, shopid TEXT, code TEXT,"
                    + " department TEXT, subdepartment TEXT, name TEXT, brand TEXT, details TEXT, picture TEXT,"
                    + " price REAL, inventory REAL, attribute INTEGER, info TEXT, pprice REAL, mprice REAL,"
                    + " provider TEXT, discount REAL, deleted INTEGER, __version TEXT)",
            "CREATE TABLE CatalogInventory (id TEXT PRIMARY KEY, retailerid INTEGER, itemid TEXT, shopid TEXT,"
                    + " site_group_code INTEGER, site_group_inventory REAL, expected_inventory REAL,"
                    + " previous_inventory REAL, update_inventory_date TEXT, __version TEXT)",
            "CREATE TABLE consumers (id TEXT PRIMARY KEY, retailerid INTEGER, name TEXT, consumer_id TEXT,"
                    + " address TEXT, city TEXT, email TEXT, phone TEXT, birthday TEXT, code TEXT, shipping TEXT,"
                    + " info TEXT, club INTEGER, obligo REAL, points INTEGER, token TEXT, __version TEXT)",
            "CREATE TABLE Invoices (id TEXT PRIMARY KEY, retailerid INTEGER, number TEXT, type INTEGER, date TEXT,"
                    + " alternate_date TEXT, cashier_id TEXT, site_number TEXT, file_name TEXT, consumer_row_id TEXT,"
                    + " consumer_code TEXT, consumer_id TEXT, consumer_name TEXT, consumer_phone TEXT,"
                    + " consumer_shipping TEXT, price REAL, quantity REAL, discount REAL, tax REAL, tax_rate REAL,"
                    + " received_cash REAL, received_cash_info TEXT, received_check REAL, received_check_info TEXT,"
                    + " received_credit REAL, received_credit_info TEXT, received_other REAL,"
                    + " received_other_info TEXT, reference_doc TEXT, __version TEXT)",
            "CREATE TABLE OrderedItems (id TEXT PRIMARY KEY, retailerid INTEGER, invoice TEXT, invoice_row_id TEXT,"
                    + " shopID TEXT, catalogid TEXT, alternate_name TEXT, item_info TEXT, reference_id TEXT,"
                    + " price REAL, quantity REAL, discount REAL, total_price REAL, inventory REAL, ordinal INTEGER,"
                    + " __version TEXT)",
            "CREATE TABLE Sales_Rules (id TEXT PRIMARY KEY, retailerid INTEGER, rule_name TEXT, rule_type INTEGER,"
                    + " rule_code TEXT, action_item TEXT, action_start REAL, action_stop REAL, action_value REAL,"
                    + " action_minimum REAL, start_date TEXT, stop_date TEXT, rule_priority INTEGER,"
                    + " rule_attributes INTEGER, __version TEXT)",
            "CREATE TABLE Sales_Items (id TEXT PRIMARY KEY, retailerid INTEGER, rule_id TEXT, item_id TEXT,"
                    + " item_name TEXT, item_code TEXT, item_price REAL, item_quantity REAL, __version TEXT)",
            "CREATE TABLE In_Out_Tracker (id TEXT PRIMARY KEY, retailerid INTEGER, cashiersid TEXT, reference_id TEXT,"
                    + " dir INTEGER, info1 TEXT, info2 TEXT, date TEXT, __version TEXT)",
            /* what the sync service still has to send: one row per local insert, update or delete */
            "CREATE TABLE __operations (seq INTEGER PRIMARY KEY AUTOINCREMENT, tablename TEXT, itemid TEXT,"
                    + " op TEXT)",
    };

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        // the provider hands in a hidden name; when it reads empty, the one database keeps its own name
        super(context, name == null || name.isEmpty() ? DATABASE_NAME : name, factory, DATABASE_VERSION);
        appContext = context == null ? null : context.getApplicationContext();
    }

    private final Context appContext;

    /** The provider's readers of a table (o.CatalogProvider's cursors, the screens' loaders) hear that it changed. */
    private void notifyChange(String table) {
        // the cloud spells some tables otherwise (CatalogTableItems): the provider's paths are the schema's names
        for (String sql : SCHEMA) {
            String name = sql.substring("CREATE TABLE ".length(), sql.indexOf(' ', "CREATE TABLE ".length()));
            if (name.equalsIgnoreCase(table)) {
                table = name;
            }
        }
        if (appContext != null) {
            appContext.getContentResolver().notifyChange(Uri.parse("content://" + DbContract.AUTHORITY + "/" + table + "/"), null);
        }
    }

    public DatabaseHelper(Context context) {
        this(context, DATABASE_NAME, null);
    }

    /** The store the sync service and the cloud job share. */
    public static synchronized LocalDatabase get(Context context) {
        if (instance == null || instanceContext != context.getApplicationContext()) {
            instanceContext = context.getApplicationContext();
            instance = new LocalDatabase(instanceContext);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String sql : SCHEMA) {
            String table = sql.substring("CREATE TABLE ".length(), sql.indexOf(' ', "CREATE TABLE ".length()));
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    /** Deletes rows of a table; returns how many went. */
    public int delete(String table, String whereClause, String[] whereArgs) {
        int deleted = getWritableDatabase().delete(table, whereClause, whereArgs);
        notifyChange(table);
        return deleted;
    }

    /** Inserts or replaces one row, keyed by its id. */
    public void upsert(String table, ContentValues values) {
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        notifyChange(table);
    }

    /** The rows of a table that match, as models of the given class. */
    public <T> List<T> select(String table, Class<T> type, String where, String[] args, String orderBy) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(table, null, where, args, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                rows.add(fromCursor(cursor, type));
            }
        }
        return rows;
    }

    /** Records a local change that the next push sends to the cloud. */
    public void queueOperation(String table, String id, String op) {
        ContentValues values = new ContentValues();
        values.put("tablename", table);
        values.put("itemid", id);
        values.put("op", op);
        getWritableDatabase().insert("__operations", null, values);
    }

    // ---- mapping between models and rows ----

    /** The column a model field maps to: the name its annotation gives, or null for an unmapped field. */
    static String columnOf(Field field) {
        for (Annotation annotation : field.getAnnotations()) {
            for (String member : new String[]{"name", "read"}) {
                try {
                    Method method = annotation.annotationType().getMethod(member);
                    String value = (String) method.invoke(annotation);
                    if (value != null && !value.isEmpty()) {
                        return value;
                    }
                } catch (ReflectiveOperationException | ClassCastException ignored) {
                    // the annotation has no such member
                }
            }
        }
        return null;
    }

    /** The mapped fields of a model, its superclasses' included. */
    static List<Field> mappedFields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && columnOf(field) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field idField(Class<?> type) {
        for (Field field : mappedFields(type)) {
            if ("id".equals(columnOf(field))) {
                return field;
            }
        }
        return null;
    }

    /** The id of a model row, given one first when it has none. */
    static String ensureId(Object row) {
        try {
            Field field = idField(row.getClass());
            if (field == null) {
                return null;
            }
            Object id = field.get(row);
            if (id == null || id.toString().isEmpty()) {
                id = UUID.randomUUID().toString();
                field.set(row, id);
            }
            return id.toString();
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static ContentValues toValues(Object row) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : mappedFields(row.getClass())) {
                String column = columnOf(field);
                Object value = field.get(row);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Date) {
                    values.put(column, formatDate((Date) value));
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    static <T> T fromCursor(Cursor cursor, Class<T> type) {
        try {
            T row = type.getDeclaredConstructor().newInstance();
            for (Field field : mappedFields(type)) {
                int index = cursor.getColumnIndex(columnOf(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                if (t == String.class) {
                    field.set(row, cursor.getString(index));
                } else if (t == int.class || t == Integer.class) {
                    field.set(row, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(row, cursor.getLong(index));
                } else if (t == double.class || t == Double.class) {
                    field.set(row, cursor.getDouble(index));
                } else if (t == float.class || t == Float.class) {
                    field.set(row, cursor.getFloat(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    String text = cursor.getString(index);
                    field.set(row, "1".equals(text) || "true".equalsIgnoreCase(text));
                } else if (t == Date.class) {
                    field.set(row, parseDate(cursor.getString(index)));
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot map a row to " + type.getName(), e);
        }
    }

    private static SimpleDateFormat dateFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /** Dates are kept as ISO-8601 text in UTC, so that they sort and compare as text. */
    public static String formatDate(Date date) {
        return dateFormat().format(date);
    }

    public static Date parseDate(String text) {
        try {
            return text == null ? null : dateFormat().parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
