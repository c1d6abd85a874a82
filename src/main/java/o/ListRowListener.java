/*
 * This handles row picks on spinner 6. The last adapter row, which is the entry
 * DepartmentSpinnerListener appends, switches field 6 to free text and stores its current text.
 * Any other row stores that row's item in values()[6]. The position is logged under a tag built by
 * decode. lastIndex and counter are static counters kept modulo 128, and their parity picks the
 * branch taken on the last row.
 */
package o;

import android.view.View;
import android.view.ViewConfiguration;

import com.cydeno.mcr.utils.MCRSpinner;

final class ListRowListener implements MCRSpinner.OnRowSelectedListener {
    private FormActivity form;
    private static int counter = 1;
    private static int lastIndex = 0;
    /**
     * keyTable supplies the round keys decode clones, and it needs at least 18 entries.
     */
    private static int[] keyTable = {};
    
    ListRowListener(FormActivity form) {
        try {
        this.form = form;
    } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onRowSelected(int position) {
        // The maximum fling velocity shifted right by 16 adjusts the length passed to decode.
        Utils.log(true, decode(new int[]{}, 52 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern(),
                "onRowSelected " + position);
        // The last row is recognised by comparing against adapter6's count minus one.
        if (position == form.adapter6().getCount() - 1) {
            int next = lastIndex + 109;
            counter = next % 128;
            if (next % 2 == 0) {
                form.editTexts()[76].setVisibility(View.VISIBLE);
                form.getSpinner6().setVisibility(90);
                form.values()[58] = Utils.text(form.editTexts()[56]);
            } else {
                form.editTexts()[6].setVisibility(View.VISIBLE);
                form.getSpinner6().setVisibility(View.GONE);
                // The text saved here may be empty until the user types. SubdivisionFocusListener
                // saves field 6 again when it loses focus.
                form.values()[6] = Utils.text(form.editTexts()[6]);
            }
            int next2 = counter + 97;
            lastIndex = next2 % 128;
            int parity = next2 % 2;
            return;
        }
        // The cast relies on the adapter's items being Strings.
        form.values()[6] = (java.lang.String) form.adapter6().getItem(position);
    }

    // Decodes an obfuscated string constant.
    private static java.lang.String decode(int[] data, int length) {
        java.lang.String result;
        // The lock is needed because BlockCipher's static fields serve as loop state for every
        // caller.
        synchronized (BlockCipher.lock) {
            final char[] chars = new char[4];
            final char[] out = new char[data.length << 1];
            final int[] keys = (int[]) keyTable.clone();
            // Two ints form one 64-bit block, which becomes four output chars.
            for (BlockCipher.blockIndex = 0; BlockCipher.blockIndex < data.length; BlockCipher.blockIndex += 2) {
                chars[0] = (char) (data[BlockCipher.blockIndex] >> 16);
                chars[1] = (char) data[BlockCipher.blockIndex];
                chars[2] = (char) (data[BlockCipher.blockIndex + 1] >> 16);
                chars[3] = (char) data[BlockCipher.blockIndex + 1];

                BlockCipher.left = (chars[0] << 16) + chars[1];
                BlockCipher.right = (chars[2] << 16) + chars[3];

                BlockCipher.expandKey(keys);

                // There are sixteen rounds of XOR with a round key, substitute, and a swap of the
                // halves.
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.substitute(BlockCipher.left ^= keys[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;

                // After the final swap is undone, keys 16 and 17 are XORed into the halves.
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
            // Only the first length chars are kept.
            result = new java.lang.String(out, 0, length);
        }
        return result;
    }

}
