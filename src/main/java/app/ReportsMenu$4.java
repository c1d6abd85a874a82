/*
 * Handles a click on one row of a multi-level reports list held by ReportsMenu. It logs the click,
 * and when the one-argument access$001 returns null it closes through access$800. The last row
 * acts as back or close. Any other row becomes a code built from access$900 and the position, and
 * that code either loads another adapter from the access$1400 array or passes a report number to
 * onReportSelected. A click that gets past these checks is recorded with AppLog.trackEvent. The
 * log tags come from assemble, which runs under CounterState.lock.
 */
package app;
import o.CounterState;
import o.AppLog;

import android.view.View;
import android.widget.AdapterView;

final class ReportsMenu$4 implements AdapterView.OnItemClickListener {
    // Counters that drive the opaque branch conditions below.
    private static int counter = 1;
    private static int savedCounter;
    private static char[] chars = new char[0];
    /**
     * ReportsMenu instance passed to every static access$ call below; the constructor sets it
     * once.
     */
    private ReportsMenu owner;

    ReportsMenu$4(ReportsMenu reportsMenu) {
        this.owner = reportsMenu;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        // The log line carries the clicked position and the access$900 value. For example,
        // position 3 with access$900 at 2 logs "on main Clicked 3 ( 2 )".
        AppLog.log(true, assemble(true, new int[0], null).intern(), new StringBuilder("on main Clicked ").append(i).append(" ( ").append(ReportsMenu.access$900(this.owner)).append(" )").toString());
        // A null here ends the click. Both branches log the same message and call access$800; they
        // differ only in the flag passed to assemble.
        if (ReportsMenu.access$001(this.owner) == null) {
            int next = counter + 107;
            savedCounter = next % 128;
            if (next % 2 != 0) {
                AppLog.log(true, assemble(false, new int[0], null).intern(), "exit on dataListener null");
                ReportsMenu.access$800(this.owner);
                return;
            }
            AppLog.log(true, assemble(true, new int[0], null).intern(), "exit on dataListener null");
            ReportsMenu.access$800(this.owner);
            return;
        }
        // The last row is handled before the code switch, so it never maps to a report. When
        // access$900 is nonzero, access$001 is given 0 and the list view gets the adapter at index
        // access$900. Otherwise access$800 is called.
        if (adapterView.getCount() - 1 == i) {
            if (ReportsMenu.access$900(this.owner) != 0) {
                ReportsMenu.access$001(this.owner, 0);
                ReportsMenu.access$1300(this.owner).setAdapter(ReportsMenu.access$1400(this.owner)[ReportsMenu.access$900(this.owner)]);
                return;
            }
            int next = counter + 85;
            savedCounter = next % 128;
            if (next % 2 == 0) {
                ReportsMenu.access$800(this.owner);
                return;
            }
            ReportsMenu.access$800(this.owner);
            try {
                int quotient = 11 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        // The access$100 object is dismissed here only when access$900 is above 0. When access$900
        // is 0, cases 5 and 6 dismiss it themselves after reporting.
        if (ReportsMenu.access$100(this.owner) != null && ReportsMenu.access$900(this.owner) > 0) {
            counter = (savedCounter + 53) % 128;
            ReportsMenu.access$100(this.owner).dismiss();
        }
        // Menu level in the high bits, position within the level in the low four bits.
        int menuItem = (ReportsMenu.access$900(this.owner) << 4) + i;
        // For example, access$900 of 2 and position 3 give (2 << 4) + 3 = 35, which calls
        // onReportSelected(12). Codes stay distinct only while positions are below 16: position 16
        // with access$900 at 0 would give 16, the same code as position 0 with access$900 at 1.
        switch (menuItem) {
            // When access$900 is 0, positions 0 to 4 each load the adapter at index i + 1 and pass
            // that same number to access$001. For example, position 2 loads adapter 3.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                ReportsMenu.access$1300(this.owner).setAdapter(ReportsMenu.access$1400(this.owner)[i + 1]);
                ReportsMenu.access$001(this.owner, i + 1);
                break;
            // Position 5 reports 15, then dismisses the access$100 object if there is one.
            case 5:
                ReportsMenu.access$001(this.owner).onReportSelected(15);
                if (ReportsMenu.access$100(this.owner) != null) {
                    int next = savedCounter + 75;
                    counter = next % 128;
                    if (next % 2 == 0) {
                        ReportsMenu.access$100(this.owner).dismiss();
                        try {
                            ((ReportsMenu$4) null).superHashCode();
                            break;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    ReportsMenu.access$100(this.owner).dismiss();
                }
                break;
            // Position 6 reports 17 and dismisses the same way, but without the counter step.
            case 6:
                ReportsMenu.access$001(this.owner).onReportSelected(17);
                if (ReportsMenu.access$100(this.owner) != null) {
                    ReportsMenu.access$100(this.owner).dismiss();
                }
                break;
            // Position 7 loads adapter 6 rather than 8, so this index is fixed here and not
            // derived from i.
            case 7: {
                ReportsMenu.access$1300(this.owner).setAdapter(ReportsMenu.access$1400(this.owner)[6]);
                ReportsMenu.access$001(this.owner, 6);
                savedCounter = (counter + 17) % 128;
                break;
            }
            // From here on, each code maps directly to one report number. The numbers follow no
            // formula (16 gives 1, 17 gives 5, 48 gives 0), so changes must be made case by case.
            case 16:
                ReportsMenu.access$001(this.owner).onReportSelected(1);
                break;
            case 17:
                ReportsMenu.access$001(this.owner).onReportSelected(5);
                break;
            case 18:
                ReportsMenu.access$001(this.owner).onReportSelected(9);
                break;
            case 19:
                ReportsMenu.access$001(this.owner).onReportSelected(11);
                break;
            case 20:
                ReportsMenu.access$001(this.owner).onReportSelected(18);
                break;
            case 21:
                ReportsMenu.access$001(this.owner).onReportSelected(20);
                break;
            case 32:
                ReportsMenu.access$001(this.owner).onReportSelected(2);
                break;
            case 33:
                ReportsMenu.access$001(this.owner).onReportSelected(6);
                break;
            case 34:
                ReportsMenu.access$001(this.owner).onReportSelected(10);
                break;
            case 35:
                ReportsMenu.access$001(this.owner).onReportSelected(12);
                break;
            case 36:
                ReportsMenu.access$001(this.owner).onReportSelected(19);
                break;
            case 37:
                ReportsMenu.access$001(this.owner).onReportSelected(21);
                break;
            case 38:
                ReportsMenu.access$001(this.owner).onReportSelected(25);
                break;
            case 39:
                ReportsMenu.access$001(this.owner).onReportSelected(26);
                break;
            case 40:
                ReportsMenu.access$001(this.owner).onReportSelected(27);
                break;
            case 41:
                ReportsMenu.access$001(this.owner).onReportSelected(40);
                break;
            case 48:
                ReportsMenu.access$001(this.owner).onReportSelected(0);
                break;
            case 49:
                ReportsMenu.access$001(this.owner).onReportSelected(16);
                break;
            case 50:
                ReportsMenu.access$001(this.owner).onReportSelected(42);
                break;
            case 51:
                ReportsMenu.access$001(this.owner).onReportSelected(43);
                break;
            case 52:
                ReportsMenu.access$001(this.owner).onReportSelected(44);
                break;
            case 64:
                ReportsMenu.access$001(this.owner).onReportSelected(13);
                break;
            case 65:
                ReportsMenu.access$001(this.owner).onReportSelected(14);
                break;
            case 66:
                ReportsMenu.access$001(this.owner).onReportSelected(54);
                break;
            case 67:
                ReportsMenu.access$001(this.owner).onReportSelected(55);
                break;
            case 68:
                ReportsMenu.access$001(this.owner).onReportSelected(4);
                break;
            case 69:
                ReportsMenu.access$001(this.owner).onReportSelected(8);
                break;
            case 70:
                ReportsMenu.access$001(this.owner).onReportSelected(45);
                break;
            case 80:
                ReportsMenu.access$001(this.owner).onReportSelected(7);
                break;
            case 81:
                ReportsMenu.access$001(this.owner).onReportSelected(23);
                break;
            case 82:
                ReportsMenu.access$001(this.owner).onReportSelected(24);
                break;
            case 96:
                ReportsMenu.access$001(this.owner).onReportSelected(50);
                break;
            case 97:
                ReportsMenu.access$001(this.owner).onReportSelected(51);
                break;
            case 98:
                ReportsMenu.access$001(this.owner).onReportSelected(52);
                break;
            case 99:
                ReportsMenu.access$001(this.owner).onReportSelected(53);
                break;
            // Codes with no case, such as 8 or 22, log the computed code and call access$800. The
            // tracking call below still runs afterwards.
            default:
                AppLog.log(true, assemble(true, new int[0], null).intern(), new StringBuilder("error: onCreateView - missing menu item:  ").append((ReportsMenu.access$900(this.owner) << 4) + i).toString());
                ReportsMenu.access$800(this.owner);
                break;
        }
        // access$900 is read again after the switch, so the tracked code uses its value at this
        // point. Both event fields receive the same code, for example "35" for access$900 of 2 and
        // position 3 when the value is unchanged.
        int level = ReportsMenu.access$900(this.owner);
        int currentLevel = ReportsMenu.access$900(this.owner);
        AppLog.trackEvent("Reports Selected", "Open", new StringBuilder().append((level << 4) + i).toString(), new StringBuilder().append((currentLevel << 4) + i).toString());
    }

    // Rebuilds an encoded string from the shared character table.
    private static java.lang.String assemble(boolean reverse, int[] params, byte[] bits) {
        // The steps run in a fixed order: copy a slice of chars, undo the bit-guided difference
        // step, rotate, reverse, then subtract the shift. Changing the order changes the output.
        java.lang.String str;
        // CounterState.index is static and is the loop counter in every loop below. Holding the
        // lock keeps concurrent callers from moving each other's position.
        synchronized (CounterState.lock) {
            // the hidden text is not in the source: a missing parameter reads as 0
            int offset = params.length > 0 ? params[0] : 0;
            int length = params.length > 1 ? params[1] : 0;
            int shift = params.length > 2 ? params[2] : 0;
            int rotation = params.length > 3 ? params[3] : 0;
            char[] source = chars;
            char[] result = new char[length];
            // Takes length chars starting at offset. arraycopy throws IndexOutOfBoundsException
            // when offset + length runs past the end of chars.
            System.arraycopy(source, offset, result, 0, length);
            // Each output char is twice its input plus its bit, minus the previous output char.
            // For example, inputs 5 and 6 with bits 1 and 0 give 11 - 0 = 11, then 12 - 11 = 1.
            // bits must hold at least length entries.
            if (bits != null) {
                char[] decoded = new char[length];
                CounterState.index = 0;
                char previous = '\0';
                while (CounterState.index < length) {
                    if (bits[CounterState.index] == 1) {
                        decoded[CounterState.index] = (char) ((result[CounterState.index] << 1) + 1 - previous);
                    } else {
                        decoded[CounterState.index] = (char) ((result[CounterState.index] << 1) - previous);
                    }
                    previous = decoded[CounterState.index];
                    CounterState.index++;
                }
                result = decoded;
            }
            // Rotates left by rotation. With length 5 and rotation 2, copy[0..1] goes to the last
            // two slots and copy[2..4] to the front, so abcde becomes cdeab. A rotation above
            // length makes arraycopy throw.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - rotation, rotation);
                System.arraycopy(copy, rotation, result, 0, length - rotation);
            }
            // Reads from the end, so slot 0 receives result[length - 1].
            if (reverse) {
                char[] reversed = new char[length];
                CounterState.index = 0;
                while (CounterState.index < length) {
                    reversed[CounterState.index] = result[length - CounterState.index - 1];
                    CounterState.index++;
                }
                result = reversed;
            }
            // Subtracts params[2], the same value as shift, from every char. The shift > 0 test
            // also guarantees that params has a third element.
            if (shift > 0) {
                CounterState.index = 0;
                while (CounterState.index < length) {
                    result[CounterState.index] = (char) (result[CounterState.index] - params[2]);
                    CounterState.index++;
                }
            }
            str = new java.lang.String(result);
        }
        return str;
    }

    /**
     * Returns the hash code from Object's implementation, reached through super; this class
     * declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
