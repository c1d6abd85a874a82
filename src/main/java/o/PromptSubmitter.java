/*
 * Saves a prompt's answer through RecordStore under the entries' kind; a non-empty detail is
 * appended to the entry after a tab.
 */
package o;

import android.content.Context;

/** Files a prompt's answer in the o.RecordStore under its kind. */
public final class PromptSubmitter {
    private PromptSubmitter() {
    }

    public static void submit(Context context, PromptEntries entries, boolean local, java.lang.String name,
            java.lang.String entry, java.lang.String extra, java.lang.String text) {
        // For example, entry "A" with detail "B" is saved as "A\tB"; a null or empty detail leaves
        // "A".
        RecordStore.save(context, entries.kind, local, name, entry + (entries.detail == null || entries.detail.isEmpty() ? "" : '\t' + entries.detail), text, extra);
    }
}
