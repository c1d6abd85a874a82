package o;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/** The department and sub-department bars of the item grid, read from the local catalogue (catalogtableitems). */
public final class DepartmentBarHandler {

    private static final String LIVE = "(deleted IS NULL OR deleted = 0)";

    private DepartmentBarHandler() {
    }

    /** The departments of the catalogue, in name order. */
    public static ArrayList<String> getDepartmentMenu() {
        return distinct("department", LIVE, new String[0]);
    }

    /**
     * The sub-departments of a department, in name order. For a sub-department (the grid asks with
     * the one tapped) they are those of its department: the bar it was tapped on stays.
     */
    public static ArrayList<String> getSubDepartmentMenu(String department) {
        ArrayList<String> names = distinct("subdepartment", LIVE + " AND department = ?", new String[] {department});
        if (names.isEmpty()) {
            names = distinct("subdepartment", LIVE + " AND department IN (SELECT department FROM catalogtableitems"
                    + " WHERE subdepartment = ?)", new String[] {department});
        }
        return names;
    }

    private static ArrayList<String> distinct(String column, String where, String[] args) {
        ArrayList<String> names = new ArrayList<>();
        Context context = ContextHolder.getContext();
        if (context == null) {
            return names;
        }
        try (Cursor cursor = DatabaseHelper.get(context).getReadableDatabase().query(true, "catalogtableitems",
                new String[] {column}, where + " AND " + column + " <> ''", args, null, null, column, null)) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }
}
