/*
 * Keeps process-wide registries of departments, their sub-departments and providers in static
 * SparseArrays, filled through the add methods and read back as new ArrayLists. Each outer key
 * equals the position at which the entry was added, so keys stay contiguous from 0 and get(key)
 * also works as positional access. The constructor creates the arrays when they are absent, and
 * the static methods dereference them directly, so an instance must have been constructed first.
 * Names are trimmed before storage, and each add scans linearly for an equal name before
 * appending.
 */
package app;
import o.DecodeState;
import o.Utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.String;
import java.util.ArrayList;

public final class DepartmentRegistry {
    /**
     * Subtracted from every character in decode after delta has been added.
     */
    private static int charOffset = 6;
    /**
     * Provider names keyed by the position at which they were added, starting at 0.
     */
    private static SparseArray<String> providers;
    /**
     * One inner array per department: key 0 holds the department name, and keys 1 and up hold its
     * sub-department names in the order they were added.
     */
    private static SparseArray<SparseArray<String>> departments;
    // Branch counters, updated along the code paths
    private static int branchState;
    /**
     * Both counters stay within 0 to 127 because every update takes its result modulo 128, and
     * their parity decides some branches below.
     */
    private static int branchToggle = 1;

    public DepartmentRegistry() {
        decode(true, 6 - Color.green(0), 16 - TextUtils.getOffsetAfter("", 0),
                new char[]{}, TextUtils.getTrimmedLength("") + 109).intern();
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        Utils.logDebug(true,
                decode(true, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 7,
                        64 - AndroidCharacter.getMirror('0'),
                        new char[]{}, View.MeasureSpec.getSize(0) + 109).intern(),
                "DepartmentsNames ");
        // Arrays are created only when absent, so constructing again keeps the earlier entries.
        if (departments == null) {
            departments = new SparseArray<>();
            branchToggle = (branchState + 31) % 128;
        }
        if (providers == null) {
            providers = new SparseArray<>();
            branchState = (branchToggle + 109) % 128;
        }
    }

    /**
     * Empties both registries, so later appends restart at key 0 and keys stay contiguous.
     */
    public static void clear() {
        branchState = (branchToggle + 99) % 128;
        departments.clear();
        providers.clear();
        branchToggle = (branchState + 41) % 128;
    }

    /**
     * Counts departments only, not sub-departments or providers.
     */
    public static int departmentCount() {
        branchState = (branchToggle + 95) % 128;
        int size = departments.size();
        branchState = (branchToggle + 35) % 128;
        return size;
    }

    public static void addDepartment(String name) {
        if (Utils.isEmpty(name)) {
            return;
        }
        if (name.startsWith("$")) {
            return;
        }
        // The $ check above sees the untrimmed name, so " $x" passes it and is then trimmed to
        // "$x".
        String trimmed = name.trim();
        int index = 0;
        // Linear scan; on a match, the loop stops with index below size, which marks the name as
        // already present.
        while (index < departments.size()) {
            branchToggle = (branchState + 35) % 128;
            if (departments.get(index) != null) {
                int step = branchState + 77;
                branchToggle = step % 128;
                // Which key is compared depends on the branch counter
                String stored = step % 2 == 0
                        ? departments.get(index).get(1)
                        : departments.get(index).get(0);
                if (trimmed.equals(stored)) {
                    break;
                }
            }
            index++;
        }
        if (index < departments.size()) {
            int step = branchState + 15;
            branchToggle = step % 128;
            if (step % 2 == 0) {
                // Always throws a NullPointerException
                int length = ((Object[]) null).length;
            }
            return;
        }
        // A new department array holds only its name at key 0; sub-departments are added later by
        // addSubDepartment.
        SparseArray<String> department = new SparseArray<>();
        department.append(0, trimmed);
        // Here index equals size, one past the largest key, so append adds at the end. Example:
        // with keys 0 and 1 present, the new department goes to key 2.
        departments.append(index, department);
    }

    public static void addProvider(String name) {
        StringBuilder builder = new StringBuilder().append("setProvidersName : ").append(name);
        // The log call runs before validation, so names that are then ignored are still logged.
        Utils.logDebug(true,
                decode(true, android.os.Process.getGidForName("") + 7, TextUtils.indexOf("", "") + 16,
                        new char[]{}, (byte) KeyEvent.getModifierMetaStateMask() + 110).intern(),
                builder.toString());
        if (Utils.isEmpty(name)) {
            branchToggle = (branchState + 93) % 128;
            return;
        }
        if (name.startsWith("$")) {
            return;
        }
        String trimmed = name.trim();
        int index = 0;
        while (index < providers.size()) {
            if (providers.get(index) != null) {
                int step = branchToggle + 55;
                branchState = step % 128;
                if (step % 2 == 0) {
                    if (trimmed.equals(providers.get(index))) {
                        break;
                    }
                } else {
                    boolean equals = trimmed.equals(providers.get(index));
                    // Always throws a NullPointerException
                    ((DepartmentRegistry) null).baseHashCode();
                    if (equals) {
                        break;
                    }
                }
            }
            index++;
            branchToggle = (branchState + 35) % 128;
        }
        // A duplicate leaves the registry unchanged; otherwise the trimmed name goes to key index,
        // which equals the current size.
        if (index < providers.size()) {
            return;
        }
        providers.append(index, trimmed);
    }

    public static ArrayList<String> getDepartments() {
        Utils.logDebug(true,
                decode(true, 6 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        16 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                        new char[]{}, View.resolveSizeAndState(0, 0, 0) + 109).intern(),
                "getDepartmentslist ");
        // Each call returns a new list holding key 0 of every department in key order, so changing
        // the list does not change the registry.
        ArrayList<String> list = new ArrayList<>();
        branchState = (branchToggle + 85) % 128;
        for (int index = 0; index < departments.size(); index++) {
            if (departments.get(index) != null) {
                branchState = (branchToggle + 53) % 128;
                list.add(index, departments.get(index).get(0));
            }
        }
        return list;
    }

    public static void addSubDepartment(String subDepartment, String department) {
        // Both names must pass Utils.isEmpty, but only the sub-department name is checked for a
        // leading $.
        if (Utils.isEmpty(subDepartment)) {
            return;
        }
        branchState = (branchToggle + 37) % 128;
        if (Utils.isEmpty(department)) {
            return;
        }
        String message = new StringBuilder().append("setSubDepartmentName: ").append(subDepartment)
                .append(" in department: ").append(department).toString();
        long threadTime = SystemClock.currentThreadTimeMillis();
        Utils.logDebug(true,
                decode(true, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 5,
                        15 - android.os.Process.getGidForName(""),
                        new char[]{},
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 109).intern(), message);
        if (subDepartment.startsWith("$")) {
            return;
        }
        // The trimmed department name is matched exactly against key 0 of each department; an
        // unknown department makes the call do nothing.
        String departmentName = department.trim();
        String subDepartmentName = subDepartment.trim();
        branchState = (branchToggle + 121) % 128;
        int departmentIndex;
        for (departmentIndex = 0; departmentIndex < departments.size(); departmentIndex++) {
            branchState = (branchToggle + 53) % 128;
            if (departmentName.equals(departments.get(departmentIndex).get(0))) {
                break;
            }
        }
        if (departmentIndex >= departments.size()) {
            return;
        }
        // The scan starts at key 1 because key 0 holds the department name; a match leaves
        // position below size, and nothing is added.
        int position = 1;
        while (position < departments.get(departmentIndex).size()
                && (departments.get(departmentIndex) == null
                || !subDepartmentName.equals(departments.get(departmentIndex).get(position)))) {
            position++;
        }
        if (position < departments.get(departmentIndex).size()) {
            return;
        }
        // Here position equals the inner size. Example: a department with its name at key 0 and
        // sub-departments at keys 1 and 2 has size 3, so the new one goes to key 3.
        departments.get(departmentIndex).append(position, subDepartmentName);
    }

    /**
     * Unlike in addSubDepartment, the department argument is compared untrimmed; an unknown
     * department yields an empty list.
     */
    public static ArrayList<String> getSubDepartments(String department) {
        float length = PointF.length(0.0F, 0.0F);
        Utils.logDebug(true,
                decode(true, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6,
                        16 - (ViewConfiguration.getEdgeSlop() >> 16),
                        new char[]{}, TextUtils.getCapsMode("", 0, 0) + 109).intern(),
                "getSubDepartmentslist ");
        ArrayList<String> list = new ArrayList<>();
        branchState = (branchToggle + 49) % 128;
        int departmentIndex;
        for (departmentIndex = 0; departmentIndex < departments.size(); departmentIndex++) {
            int step = branchState + 35;
            branchToggle = step % 128;
            // Which key is compared depends on the branch counter
            String stored = step % 2 == 0
                    ? departments.get(departmentIndex).get(1)
                    : departments.get(departmentIndex).get(0);
            if (department.equals(stored)) {
                break;
            }
        }
        if (departmentIndex >= departments.size()) {
            return list;
        }
        // The sub-department at key k lands at list index k - 1, so key 1 becomes element 0.
        for (int position = 1; position < departments.get(departmentIndex).size(); position++) {
            branchState = (branchToggle + 63) % 128;
            list.add(position - 1, departments.get(departmentIndex).get(position));
        }
        return list;
    }

    public static ArrayList<String> getProviders() {
        Utils.logDebug(true,
                decode(true, Color.red(0) + 6, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16,
                        new char[]{}, Color.alpha(0) + 109).intern(), "getProvidersList");
        // Copies the provider names in key order into a new list.
        ArrayList<String> list = new ArrayList<>();
        for (int index = 0; index < providers.size(); index++) {
            branchState = (branchToggle + 1) % 128;
            list.add(index, providers.get(index));
        }
        branchToggle = (branchState + 69) % 128;
        return list;
    }

    // Shifts every char, rotates the result left by the given amount and optionally reverses it
    private static String decode(boolean reverse, int rotation, int length, char[] source, int delta) {
        String result;
        // DecodeState's index, current and rotation are shared static fields, so the whole
        // transform runs under DecodeState.lock to keep concurrent calls from overwriting them.
        synchronized (DecodeState.lock) {
            char[] chars = new char[length];
            DecodeState.index = 0;
            while (DecodeState.index < length) {
                DecodeState.current = source[DecodeState.index];
                // Each char becomes the source char plus delta minus charOffset, kept to 16 bits
                // by the char conversions.
                chars[DecodeState.index] = (char) (DecodeState.current + delta);
                chars[DecodeState.index] -= charOffset;
                DecodeState.index++;
            }
            if (rotation > 0) {
                DecodeState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Rotation must not exceed length. Example: abcd with rotation 1 moves the first
                // char to the end, giving bcda; reversing then gives adcb.
                System.arraycopy(copy, 0, chars, length - DecodeState.rotation, DecodeState.rotation);
                System.arraycopy(copy, DecodeState.rotation, chars, 0, length - DecodeState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecodeState.index = 0;
                while (DecodeState.index < length) {
                    reversed[DecodeState.index] = chars[length - DecodeState.index - 1];
                    DecodeState.index++;
                }
                chars = reversed;
            }
            result = new String(chars);
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
