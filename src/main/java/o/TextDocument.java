/*
 * Serializable document kept as an ordered list of Line records, each with text, a type code,
 * size, alignment, an extra value and a state. Callers append trimmed text lines or raw lines.
 * setFooter replaces everything from the first type-5 marker onwards with a fixed footer block.
 * replacePlaceholders rewrites text only in lines whose state is 1 and moves them to state 2, so
 * each line is rewritten at most once.
 */
package o;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

public final class TextDocument implements Serializable {
    public ArrayList<Line> lines = new ArrayList<>();

    public TextDocument() {
    }

    /**
     * Copies each Line, so later edits to this document leave the source list's entries unchanged.
     */
    public TextDocument(ArrayList<Line> arrayList) {
        Iterator<Line> it = arrayList.iterator();
        while (it.hasNext()) {
            lines.add(new Line(it.next()));
        }
    }

    public final void replacePlaceholders(java.lang.String target, java.lang.String replacement) {
        for (Line next : lines) {
            // Setting state 2 keeps a later call from replacing in the same line again; in this
            // class only addText can create a state-1 line.
            if (next.state == 1) {
                next.text = next.text.replace(target, replacement);
                next.state = 2;
            }
        }
    }

    public final void setFooter(java.lang.String text) {
        Iterator<Line> it = lines.iterator();
        int i = 0;
        // Finds the index of the first type-5 line, or -1 if there is none; types [0, 1, 5, 0]
        // give 2.
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (it.next().type == 5) {
                break;
            } else {
                i++;
            }
        }
        // Drop everything from the end marker onwards before writing the new footer.
        if (i >= 0 && i < lines.size()) {
            // Removing from the end keeps earlier indexes valid; with no marker nothing is removed
            // and the footer is simply appended.
            for (int size = lines.size() - 1; size >= i; size--) {
                lines.remove(size);
            }
        }
        // Footer layout: a type-3 line, a type-2 line, the text as a state-0 text line with size 1
        // and align 1, two more type-3 lines, then a type-5 marker so a later call can find and
        // replace this footer.
        Line before1 = new Line();
        before1.type = 3;
        lines.add(before1);
        Line before2 = new Line();
        before2.type = 2;
        lines.add(before2);
        addText(text, 1, 1, 0, 0);
        Line after1 = new Line();
        after1.type = 3;
        lines.add(after1);
        Line after2 = new Line();
        after2.type = 3;
        lines.add(after2);
        Line end = new Line();
        end.type = 5;
        lines.add(end);
    }

    public final void addText(java.lang.String text, int size, int align, int extra, int state) {
        Line line = new Line();
        // Text that StringUtil treats as empty is stored as an empty string; any other text is
        // trimmed.
        if (StringUtil.isEmpty(text)) {
            line.text = "";
        } else {
            line.text = text.trim();
        }
        line.type = 0;
        line.size = size;
        line.align = align;
        line.extra = extra;
        line.state = state;
        lines.add(line);
    }

    public final void addRawLine(java.lang.String text) {
        Line line = new Line();
        line.text = text;
        line.type = 1;
        line.align = 0;
        line.state = 0;
        lines.add(line);
    }

    public final void addFixedRawLine(java.lang.String text) {
        Line line = new Line();
        line.text = text;
        line.type = 1;
        line.align = 0;
        // Same as addRawLine except for state 3, which replacePlaceholders leaves untouched.
        line.state = 3;
        lines.add(line);
    }

    public static final class Line implements Serializable {
        public java.lang.String text;
        public int type;
        public int size;
        public int align;
        public int extra;
        int state;

        Line(Line other) {
            text = other.text;
            type = other.type;
            size = other.size;
            align = other.align;
            extra = other.extra;
            state = other.state;
        }

        public Line() {
            text = "";
            type = 0;
            size = 0;
            align = 0;
            extra = 0;
            state = 0;
        }

        /**
         * Returns a field-by-field copy made by the copy constructor instead of super.clone().
         */
        @Override
        public final Object clone() {
            return new Line(this);
        }
    }
}
