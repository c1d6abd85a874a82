/*
 * Stores EMV configuration in an SQLite file named emv.db as Java-serialized objects, one per row,
 * in single-BLOB tables for contact and contactless AIDs, CAPKs and terminal settings. The static
 * appContext must be set before the constructor runs, because the helper is built from it. The
 * constructor registers itself with DatabaseHolder and opens the database through it. Each reader
 * opens the database through the holder if this helper is not marked opened, reads every row of
 * one table, and skips rows that fail to deserialize. It then calls release, which lowers the
 * holder's shared count and closes the database when the count reaches zero.
 */
package o;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;

public final class EmvDatabase extends SQLiteOpenHelper {
    /**
     * Must be assigned before any instance is created.
     */
    public static Context appContext;
    public static EmvDatabase instance;

    public SQLiteDatabase database;
    public boolean opened;

    public EmvDatabase() {
        // Version 1 with an empty onUpgrade, so raising the version would run no migration.
        super(appContext, "emv.db", null, 1);
        DatabaseHolder.setHelper(this);
        DatabaseHolder.getInstance().openDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The flag is set only here, so an existing file, for which onCreate does not run, leaves
        // opened false and database null until a reader opens the database.
        this.opened = true;
        // "if not exists" keeps each statement harmless against a file that already has the table.
        java.lang.String sql = "create table if not exists AIDs_Contact ( ObjectBlob BLOB );";
        db.execSQL(sql);
        sql = "create table if not exists AIDs_Contactless ( ObjectBlob BLOB );";
        db.execSQL(sql);
        sql = "create table if not exists CAPKs ( ObjectBlob BLOB );";
        db.execSQL(sql);
        sql = "create table if not exists Terminal_Contact ( ObjectBlob BLOB );";
        db.execSQL(sql);
        sql = "create table if not exists Terminal_Contactless ( ObjectBlob BLOB );";
        db.execSQL(sql);
        this.database = db;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // drops this helper's reference; the shared database closes with the last one
    private void release() {
        DatabaseHolder holder = DatabaseHolder.getInstance();
        synchronized (holder) {
            // The count after the decrement decides the outcome: going from 1 to 0 closes the
            // shared database, while going from 2 to 1 leaves it open.
            int count = holder.refCount.decrementAndGet();
            if (count == 0) {
                SQLiteDatabase db = holder.database;
                db.close();
            }
        }
        // Clearing both fields makes the next read on this helper reopen the database through the
        // holder.
        this.database = null;
        this.opened = false;
    }

    public ArrayList<TerminalConfig.TerminalData> getTerminalContactless() {
        ArrayList<TerminalConfig.TerminalData> arrayList = new ArrayList<>();
        // This check, repeated in every reader, uses the database kept by onCreate only when it
        // was set in this session; otherwise it takes the holder's database.
        if (!this.opened) {
            DatabaseHolder holder = DatabaseHolder.getInstance();
            this.database = holder.openDatabase();
        }
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("select * from Terminal_Contactless", null);
        if (cursor != null) {
            // On an empty table moveToFirst returns false, the loop is skipped, and an empty list
            // is returned after release.
            boolean success = cursor.moveToFirst();
            if (success) {
                while (true) {
                    byte[] blobData = cursor.getBlob(0);
                    // A blob that fails to deserialize gives null and is skipped, but one that
                    // deserializes to another type throws ClassCastException at this cast.
                    TerminalConfig.TerminalData deserialized = (TerminalConfig.TerminalData) deserialize(blobData);
                    if (deserialized != null) {
                        arrayList.add(deserialized);
                    }
                    boolean moved = cursor.moveToNext();
                    if (!moved) {
                        break;
                    }
                }
            }
        }
        cursor.close();
        this.release();
        return arrayList;
    }

    public ArrayList<TerminalConfig.TerminalData> getTerminalContact() {
        ArrayList<TerminalConfig.TerminalData> arrayList = new ArrayList<>();
        if (!this.opened) {
            DatabaseHolder holder = DatabaseHolder.getInstance();
            this.database = holder.openDatabase();
        }
        SQLiteDatabase db = this.database;
        // Same read loop as getTerminalContactless, run over the Terminal_Contact table.
        Cursor cursor = db.rawQuery("select * from Terminal_Contact", null);
        if (cursor != null) {
            boolean moved = cursor.moveToFirst();
            if (moved) {
                while (true) {
                    byte[] blobData = cursor.getBlob(0);
                    TerminalConfig.TerminalData deserialized = (TerminalConfig.TerminalData) deserialize(blobData);
                    if (deserialized != null) {
                        arrayList.add(deserialized);
                    }
                    boolean hasNext = cursor.moveToNext();
                    if (!hasNext) {
                        break;
                    }
                }
            }
        }
        cursor.close();
        this.release();
        return arrayList;
    }

    public ArrayList<EmvConfig.ConfigEntry> getCapks() {
        ArrayList<EmvConfig.ConfigEntry> arrayList = new ArrayList<>();
        if (!this.opened) {
            DatabaseHolder holder = DatabaseHolder.getInstance();
            this.database = holder.openDatabase();
        }
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("select * from CAPKs", null);
        if (cursor != null) {
            boolean moved = cursor.moveToFirst();
            if (moved) {
                while (true) {
                    byte[] blobData = cursor.getBlob(0);
                    // CAPK rows are cast to EmvConfig.ConfigEntry, the same type used for the AID
                    // tables.
                    EmvConfig.ConfigEntry deserialized = (EmvConfig.ConfigEntry) deserialize(blobData);
                    if (deserialized != null) {
                        arrayList.add(deserialized);
                    }
                    boolean hasNext = cursor.moveToNext();
                    if (!hasNext) {
                        break;
                    }
                }
            }
        }
        cursor.close();
        this.release();
        return arrayList;
    }

    public ArrayList<EmvConfig.ConfigEntry> getAidsContactless() {
        ArrayList<EmvConfig.ConfigEntry> arrayList = new ArrayList<>();
        if (!this.opened) {
            DatabaseHolder holder = DatabaseHolder.getInstance();
            this.database = holder.openDatabase();
        }
        SQLiteDatabase db = this.database;
        Cursor cursor = db.rawQuery("select * from AIDs_Contactless", null);
        if (cursor != null) {
            boolean moved = cursor.moveToFirst();
            if (moved) {
                while (true) {
                    byte[] blobData = cursor.getBlob(0);
                    EmvConfig.ConfigEntry deserialized = (EmvConfig.ConfigEntry) deserialize(blobData);
                    if (deserialized != null) {
                        arrayList.add(deserialized);
                    }
                    boolean hasNext = cursor.moveToNext();
                    if (!hasNext) {
                        break;
                    }
                }
            }
        }
        cursor.close();
        this.release();
        return arrayList;
    }

    /**
     * Returns null when the bytes are not a valid object stream or name an unknown class; a null
     * array throws NullPointerException from the ByteArrayInputStream constructor.
     */
    public static Serializable deserialize(byte[] bytes) {
        try {
            ByteArrayInputStream byteStream = new ByteArrayInputStream(bytes);
            ObjectInputStream objectStream = new ObjectInputStream(byteStream);
            return (Serializable) objectStream.readObject();
        } catch (IOException e) {
            return null;
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
