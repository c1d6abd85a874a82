/*
 * A choice in spinner 5 is stored in values()[5]. The field-6 list is then reloaded through
 * form.loadItems, and either spinner 6 is shown on the entry matching values()[6] or edit text 6
 * is shown holding that value. Choosing the last entry of spinner 5 switches field 5 to free text
 * instead. The resource string appended to list6 becomes that list's final entry, which
 * ListRowListener treats as the same switch for field 6. lastIndex and lastCounter are static
 * counters kept modulo 128.
 */
package o;

import android.telephony.cdma.CdmaCellLocation;
import android.view.View;
import android.widget.AdapterView;

final class DepartmentSpinnerListener implements AdapterView.OnItemSelectedListener {
    private FormActivity form;
    /**
     * keyTable supplies the round keys that decode clones for each call.
     */
    private static int lastIndex = 1;
    private static int lastCounter = 0;
    private static int[] keyTable = {};
    
    DepartmentSpinnerListener(FormActivity form) {
        try {
        this.form = form;
    } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
            long id) {
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The sign of the converted value chooses 51, 52 or 53 as the length decode returns.
        Utils.log(true, decode(new int[]{},
                52 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern(),
                "onItemSelected  itemDepartment " + position);

        // Every position except the last is a real choice.
        if (position != form.list5().size() - 1) {
            form.values()[5] = form.getSpinner5().getSelectedItem()
                    .toString();

            // With more than one entry, the selection is reset and the field-6 items are reloaded
            // from values()[5]. With a single entry, list6 is simply cleared.
            if (form.list5().size() > 1) {
                int next = lastCounter + 49;
                lastIndex = next % 128;
                int parity = next % 2;
                form.resetSelection();
                form.loadItems(ValueDecoder.decode(form.values()[5]));
            } else {
                form.list6().clear();
            }
            // Appended after loading, so this resource string is always the last entry of list6.
            form.list6().add(form.resString(2131820857));
            // The adapter is refilled from list6 and notified, so spinner 6 shows the new entries.
            form.adapter6().clear();
            form.adapter6().addAll(form.list6());

            form.adapter6().notifyDataSetChanged();

            // More than one item means there is at least one entry before the appended one.
            if (form.list6().size() > 1) {
                int next = lastIndex + 123;
                lastCounter = next % 128;
                int parity = next % 2;
                int index;
                // The first entry equal to values()[6] is selected, and the spinner replaces the
                // text field.
                for (index = 0; index < form.list6().size(); index++) {
                    if (((java.lang.String) form.list6().get(index)).equals(form.values()[6])) {
                        form.getSpinner6().setSelection(index);
                        form.getSpinner6().setVisibility(View.VISIBLE);
                        form.editTexts()[6].setVisibility(View.GONE);
                        break;
                    }
                }
                // No match leaves index equal to the size. For example, with 3 entries the
                // fallback selection is index 2, the appended entry. Before that, a stored value
                // that passes the check and is not "$" is shown in edit text 6 instead.
                if (index == form.list6().size()) {
                    int next2 = lastIndex + 109;
                    lastCounter = next2 % 128;
                    if ((next2 % 2 != 0 ? !Utils.isNumeric(form.values()[111])
                            : !Utils.isNumeric(form.values()[6]))
                            && !form.values()[6].equals("$")) {
                        form.editTexts()[6]
                                .setText(form.values()[6]);
                        form.editTexts()[6].setVisibility(View.VISIBLE);
                        form.getSpinner6().setVisibility(View.GONE);
                        return;
                    }
                    form.getSpinner6().setSelection(index - 1);
                }
            } else {
                // Only the appended entry exists, so free text is the sole option. The stored
                // value is copied in unless the check excludes it or it is "$".
                form.editTexts()[6].setVisibility(View.VISIBLE);
                form.getSpinner6().setVisibility(View.GONE);
                if (!Utils.isNumeric(form.values()[6])
                        && !form.values()[6].equals("$")) {
                    form.editTexts()[6]
                            .setText(form.values()[6]);
                }
            }
        } else {
            int next = lastIndex + 95;
            lastCounter = next % 128;
            if (next % 2 != 0) {
                form.editTexts()[2].setVisibility(1);
                form.getSpinner5().setVisibility(111);
                form.values()[2] = Utils.text(form.editTexts()[5]);
                return;
            }
            // Field 5 is switched to free text, and whatever it currently holds is saved.
            form.editTexts()[5].setVisibility(View.VISIBLE);
            form.getSpinner5().setVisibility(View.GONE);
            form.values()[5] = Utils.text(form.editTexts()[5]);
        }
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decode(int[] data, int length) {
        java.lang.String result;
        // The lock is needed because BlockCipher.blockIndex, left and right are static fields
        // shared by every caller.
        synchronized (BlockCipher.lock) {
            final char[] chars = new char[4];
            // Each int carries two chars, so the output is twice the length of data. data is read
            // two ints at a time, so its length has to be even.
            final char[] out = new char[data.length << 1];
            final int[] keys = (int[]) keyTable.clone();
            for (BlockCipher.blockIndex = 0; BlockCipher.blockIndex < data.length; BlockCipher.blockIndex += 2) {
                chars[0] = (char) (data[BlockCipher.blockIndex] >> 16);
                chars[1] = (char) data[BlockCipher.blockIndex];
                chars[2] = (char) (data[BlockCipher.blockIndex + 1] >> 16);
                chars[3] = (char) data[BlockCipher.blockIndex + 1];

                // Each pair of ints forms one 64-bit block, split into left and right 32-bit
                // halves.
                BlockCipher.left = (chars[0] << 16) + chars[1];
                BlockCipher.right = (chars[2] << 16) + chars[3];

                BlockCipher.expandKey(keys);

                // There are sixteen Feistel rounds. Each round XORs left with a round key, XORs
                // right with substitute(left), and swaps the halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                // The last swap is undone, and keys 16 and 17 are XORed in, so keys needs at least
                // 18 entries.
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;

                BlockCipher.right = swap ^ keys[16];
                BlockCipher.left ^= keys[17];

                chars[0] = (char) (BlockCipher.left >>> 16);
                chars[1] = (char) BlockCipher.left;
                chars[2] = (char) (BlockCipher.right >>> 16);
                chars[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(keys);

                out[BlockCipher.blockIndex << 1] = chars[0];
                out[(BlockCipher.blockIndex << 1) + 1] = chars[1];
                out[(BlockCipher.blockIndex << 1) + 2] = chars[2];
                out[(BlockCipher.blockIndex << 1) + 3] = chars[3];
            }
            // The result is cut to length, which drops any unused chars of the final block.
            result = new java.lang.String(out, 0, length);
        }
        return result;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // No selection leaves every value as it was; only the counter changes.
        int next = lastIndex + 33;
        lastCounter = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
