/*
 * Wraps text with Unicode bidirectional control characters so it keeps its own direction inside a
 * surrounding left-to-right or right-to-left context. getInstance takes the context direction from
 * the default locale and returns one of two shared formatters. unicodeWrap asks a heuristic for
 * the text's overall direction and adds an LRE or RLE … PDF embedding when that direction differs
 * from the context. When isolating, it also adds an LRM or RLM mark before and after the text. The
 * marks depend on getEntryDirection and getExitDirection, which walk the text forwards and
 * backwards with DirectionalityEstimator and track explicit embedding levels to find the direction
 * at each end.
 */
package o;

import androidx.core.text.TextDirectionHeuristicCompat;
import androidx.core.text.TextDirectionHeuristicsCompat;
import androidx.core.text.TextUtilsCompat;

import android.text.SpannableStringBuilder;

import java.util.Locale;

public final class BidiFormatter {
    /**
     * The first strong character decides the direction; text with none counts as left-to-right.
     */
    static final TextDirectionHeuristicCompat DEFAULT_TEXT_DIRECTION_HEURISTIC = TextDirectionHeuristicsCompat.FIRSTSTRONG_LTR;
    /**
     * Shared formatters that getInstance hands out for the default flags and heuristic, one for
     * each context direction.
     */
    private static BidiFormatter LTR_INSTANCE = new BidiFormatter(false, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    private static BidiFormatter RTL_INSTANCE = new BidiFormatter(true, 2, DEFAULT_TEXT_DIRECTION_HEURISTIC);
    /**
     * Unicode LEFT-TO-RIGHT MARK and RIGHT-TO-LEFT MARK, invisible strong characters placed next
     * to the wrapped text.
     */
    private static final java.lang.String LRM_STRING = Character.toString('\u200e');
    private static final java.lang.String RLM_STRING = Character.toString('\u200f');
    /**
     * The direction of the surrounding text; unicodeWrap compares it with the text's own direction
     * to choose embeddings and marks.
     */
    private final boolean isRtlContext;
    /**
     * Bit value 2 enables the leading mark; Builder defaults to 2.
     */
    private final int flags;
    public final TextDirectionHeuristicCompat defaultTextDirectionHeuristic;

    /**
     * A new Builder reads the default locale on each call, so the result follows the current
     * locale. When its flags and heuristic match the defaults, no formatter is allocated.
     */
    public static BidiFormatter getInstance() {
        Builder builder = new Builder();
        if (builder.flags == 2 && builder.textDirectionHeuristic == DEFAULT_TEXT_DIRECTION_HEURISTIC) {
            return builder.isRtlContext ? RTL_INSTANCE : LTR_INSTANCE;
        } else {
            return new BidiFormatter(builder.isRtlContext, builder.flags, builder.textDirectionHeuristic);
        }
    }

    private BidiFormatter(boolean isRtlContext, int flags, TextDirectionHeuristicCompat heuristic) {
        this.isRtlContext = isRtlContext;
        this.flags = flags;
        this.defaultTextDirectionHeuristic = heuristic;
    }

    /**
     * unicodeWrap passes the fixed RTL or LTR heuristic, so isRtl repeats its earlier verdict. In
     * an LTR context, an LRM follows text that is RTL or whose exit direction is 1. In an RTL
     * context, an RLM follows text that is LTR or whose exit direction is -1. Any other case adds
     * nothing.
     */
    private java.lang.String getTrailingMark(CharSequence charSequence, TextDirectionHeuristicCompat heuristic) {
        boolean isRtl = heuristic.isRtl(charSequence, 0, charSequence.length());
        if (!isRtlContext && (isRtl || getExitDirection(charSequence) == 1)) {
            return LRM_STRING;
        }
        return (isRtlContext && (!isRtl || getExitDirection(charSequence) == -1)) ? RLM_STRING : "";
    }

    /**
     * Same rule as getTrailingMark, but it uses the entry direction, so it looks at how the text
     * starts rather than how it ends.
     */
    private java.lang.String getLeadingMark(CharSequence charSequence, TextDirectionHeuristicCompat heuristic) {
        boolean isRtl = heuristic.isRtl(charSequence, 0, charSequence.length());
        if (!isRtlContext && (isRtl || getEntryDirection(charSequence) == 1)) {
            return LRM_STRING;
        }
        return (isRtlContext && (!isRtl || getEntryDirection(charSequence) == -1)) ? RLM_STRING : "";
    }

    /**
     * Builds a new SpannableStringBuilder in the order leading mark, optional embedding, text,
     * trailing mark; null input gives null. Example: in an LTR context, Hebrew text with isolate
     * true and the default flags becomes LRM, RLE, text, PDF, LRM.
     */
    public final CharSequence unicodeWrap(CharSequence charSequence, TextDirectionHeuristicCompat heuristic, boolean isolate) {
        if (charSequence == null) {
            return null;
        }
        // The caller's heuristic judges the direction once; the fixed RTL or LTR heuristic handed
        // to the mark helpers keeps that verdict.
        boolean isRtl = heuristic.isRtl(charSequence, 0, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Marks are added only when isolating; flag bit 2 also gates the leading mark.
        if (((flags & 2) != 0) && isolate) {
            spannableStringBuilder.append((CharSequence) getLeadingMark(charSequence, isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
        }
        // An embedding is added only when the text disagrees with the context; matching text is
        // copied unchanged.
        if (isRtl != isRtlContext) {
            // RLE / LRE ... PDF embedding
            spannableStringBuilder.append(isRtl ? '\u202b' : '\u202a');
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append('\u202c');
        } else {
            spannableStringBuilder.append(charSequence);
        }
        // The trailing mark depends on isolate alone.
        if (isolate) {
            spannableStringBuilder.append((CharSequence) getTrailingMark(charSequence, isRtl ? TextDirectionHeuristicsCompat.RTL : TextDirectionHeuristicsCompat.LTR));
        }
        return spannableStringBuilder;
    }

    static boolean isRtlLocale(Locale locale) {
        // Layout direction 1 is right-to-left in the androidx layout-direction constants.
        return TextUtilsCompat.getLayoutDirectionFromLocale(locale) == 1;
    }

    // Direction codes are Character.DIRECTIONALITY_* values: 0 left-to-right, 1/2 right-to-left,
    // 9 boundary neutral, 14-17 embeddings and overrides, 18 pop directional format.
    private static int getExitDirection(CharSequence charSequence) {
        // Returns -1 for left-to-right, 1 for right-to-left and 0 when nothing decides. A strong
        // character decides only at level 0. Inside an embedding, the first content met fixes
        // lastNonEmptyLevel, and the opener at that level decides. Example: RLE x y z PDF. PDF
        // raises the level to 1, z sets lastNonEmptyLevel to 1, and RLE at level 1 returns 1.
        DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        int lastNonEmptyLevel = 0;
        int embeddingLevel = 0;
        // Start past the last character, since previousDirection reads the character before pos.
        directionalityEstimator.pos = directionalityEstimator.length;
        while (directionalityEstimator.pos > 0) {
            byte previousDirection = directionalityEstimator.previousDirection();
            if (previousDirection == 0) {
                if (embeddingLevel == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    lastNonEmptyLevel = embeddingLevel;
                }
            } else if (previousDirection == 1 || previousDirection == 2) {
                if (embeddingLevel == 0) {
                    return 1;
                }
                if (lastNonEmptyLevel == 0) {
                    lastNonEmptyLevel = embeddingLevel;
                }
            } else if (previousDirection != 9) {
                // Walking backwards, a PDF enters an embedding and an opener leaves it. The opener
                // of the level that held the last content gives the direction.
                switch (previousDirection) {
                    case 14:
                    case 15:
                        if (lastNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        embeddingLevel--;
                        continue;
                    case 16:
                    case 17:
                        if (lastNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        embeddingLevel--;
                        continue;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        // Weak and neutral characters only mark content inside an embedding; at
                        // level 0 this leaves the value at 0.
                        if (lastNonEmptyLevel == 0) {
                            lastNonEmptyLevel = embeddingLevel;
                        }
                        break;
                }
            }
        }
        // Reached the start with no decision, as with empty or all-neutral text.
        return 0;
    }

    /**
     * Mirror of getExitDirection, scanning from the start. A strong character at level 0 decides
     * at once. Otherwise the loop stops at the first content inside an embedding and records its
     * level in firstNonEmptyLevel. Weak and neutral characters at level 0 leave that value 0, so
     * scanning goes on.
     */
    private static int getEntryDirection(CharSequence charSequence) {
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        DirectionalityEstimator directionalityEstimator = new DirectionalityEstimator(charSequence);
        directionalityEstimator.pos = 0;
        while (directionalityEstimator.pos < directionalityEstimator.length && firstNonEmptyLevel == 0) {
            byte charDirection;
            // A high surrogate starts a pair, so the directionality of the whole code point is
            // used and pos moves past both chars.
            if (Character.isHighSurrogate(directionalityEstimator.curChar = directionalityEstimator.text.charAt(directionalityEstimator.pos))) {
                int codePointAt = Character.codePointAt(directionalityEstimator.text, directionalityEstimator.pos);
                directionalityEstimator.pos += Character.charCount(codePointAt);
                charDirection = Character.getDirectionality(codePointAt);
            } else {
                directionalityEstimator.pos++;
                // Uses the cached table for chars below 1792.
                charDirection = DirectionalityEstimator.charDirection(directionalityEstimator.curChar);
                if (directionalityEstimator.isHtml) {
                    char c = directionalityEstimator.curChar;
                    if (c == '<') {
                        // Skip a markup tag; an unterminated one counts as other neutral
                        int tagStart = directionalityEstimator.pos;
                        charDirection = 12;
                        while (true) {
                            if (directionalityEstimator.pos >= directionalityEstimator.length) {
                                // Puts pos back just after the '<', so only that character is
                                // consumed and scanning resumes inside the would-be tag.
                                directionalityEstimator.pos = tagStart;
                                directionalityEstimator.curChar = '<';
                                charDirection = 13;
                                break;
                            }
                            char tagChar = directionalityEstimator.text.charAt(directionalityEstimator.pos++);
                            directionalityEstimator.curChar = tagChar;
                            if (tagChar == '>') {
                                break;
                            }
                            if (tagChar == '\"' || tagChar == '\'') {
                                while (directionalityEstimator.pos < directionalityEstimator.length
                                        && (directionalityEstimator.curChar = directionalityEstimator.text.charAt(directionalityEstimator.pos++)) != tagChar) {
                                    // skip the quoted value
                                }
                            }
                        }
                    } else if (c == '&') {
                        // Skip a character entity
                        while (directionalityEstimator.pos < directionalityEstimator.length
                                && (directionalityEstimator.curChar = directionalityEstimator.text.charAt(directionalityEstimator.pos++)) != ';') {
                            // skip the entity name
                        }
                        charDirection = 12;
                    }
                }
            }
            if (charDirection == 0) {
                if (embeddingLevel == 0) {
                    return -1;
                }
                firstNonEmptyLevel = embeddingLevel;
            } else if (charDirection == 1 || charDirection == 2) {
                if (embeddingLevel == 0) {
                    return 1;
                }
                firstNonEmptyLevel = embeddingLevel;
            } else if (charDirection != 9) {
                switch (charDirection) {
                    // An opener raises the level and records its direction. A PDF lowers the level
                    // and clears the record, because the last opener seen is closed.
                    case 14:
                    case 15:
                        embeddingLevel++;
                        embeddingDirection = -1;
                        continue;
                    case 16:
                    case 17:
                        embeddingLevel++;
                        embeddingDirection = 1;
                        continue;
                    case 18:
                        embeddingLevel--;
                        embeddingDirection = 0;
                        continue;
                    default:
                        firstNonEmptyLevel = embeddingLevel;
                        break;
                }
            }
        }
        // No content was found inside any embedding, and no strong character stood at level 0.
        if (firstNonEmptyLevel == 0) {
            return 0;
        }
        // The last explicit code before the content was an opener, and that opener encloses it.
        if (embeddingDirection != 0) {
            return embeddingDirection;
        }
        // A PDF came in between, so walk back from just past the content to the opener of
        // firstNonEmptyLevel. Example: LRE RLE PDF x. x sits at level 1 and the PDF cleared the
        // direction. Backwards, PDF raises the level to 2, RLE drops it to 1, and LRE at level 1
        // returns -1.
        while (directionalityEstimator.pos > 0) {
            switch (directionalityEstimator.previousDirection()) {
                case 14:
                case 15:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return -1;
                    }
                    embeddingLevel--;
                    break;
                case 16:
                case 17:
                    if (firstNonEmptyLevel == embeddingLevel) {
                        return 1;
                    }
                    embeddingLevel--;
                    break;
                case 18:
                    embeddingLevel++;
                    break;
                default:
                    break;
            }
        }
        // No opener matched firstNonEmptyLevel.
        return 0;
    }

    /**
     * Settings read by getInstance: the context direction from the default locale, the
     * first-strong heuristic and flags 2.
     */
    public static final class Builder {
        boolean isRtlContext = BidiFormatter.isRtlLocale(Locale.getDefault());
        TextDirectionHeuristicCompat textDirectionHeuristic = BidiFormatter.DEFAULT_TEXT_DIRECTION_HEURISTIC;
        int flags = 2;
    }

    /**
     * Cursor over text that yields Character directionality codes one code point at a time. pos is
     * the index just past the next character to read backwards; curChar is the last char read.
     */
    static final class DirectionalityEstimator {
        /**
         * Directionality of each char below 1792, filled in the static block, so common chars skip
         * the Character lookup.
         */
        private static final byte[] DIR_TYPE_CACHE = new byte[1792];
        final CharSequence text;
        final boolean isHtml;
        final int length;
        int pos;
        char curChar;

        static byte charDirection(char c) {
            // Gives the same value as Character.getDirectionality, since the table was filled from
            // it.
            return c < 1792 ? DIR_TYPE_CACHE[c] : Character.getDirectionality(c);
        }

        /**
         * Requires pos > 0. A low surrogate ends a pair, so the step moves back over both chars
         * and returns the directionality of the whole code point.
         */
        byte previousDirection() {
            char charAt = this.text.charAt(this.pos - 1);
            this.curChar = charAt;
            if (Character.isLowSurrogate(charAt)) {
                int codePointBefore = Character.codePointBefore(this.text, this.pos);
                this.pos -= Character.charCount(codePointBefore);
                return Character.getDirectionality(codePointBefore);
            }
            this.pos--;
            byte charDirection = charDirection(this.curChar);
            // With isHtml on, a '>' or ';' makes the whole tag or entity read as one neutral step.
            if (this.isHtml) {
                char c = this.curChar;
                if (c == '>') {
                    byte skipTag = skipTag();
                    charDirection = skipTag;
                    return skipTag;
                } else if (c == ';') {
                    byte skipEntity = skipEntity();
                    charDirection = skipEntity;
                    return skipEntity;
                }
            }
            return charDirection;
        }

        // Walks back from a '>' to its '<'; without one the '>' counts as other neutral.
        private byte skipTag() {
            int start = this.pos;
            while (this.pos > 0) {
                CharSequence charSequence = this.text;
                int index = this.pos - 1;
                this.pos = index;
                char charAt = charSequence.charAt(index);
                this.curChar = charAt;
                if (charAt == '<') {
                    return (byte) 12;
                }
                if (charAt == '>') {
                    break;
                }
                // Quoted values are skipped, so a '<' or '>' inside quotes does not count as the
                // tag boundary.
                if (charAt == '\"' || charAt == '\'') {
                    while (this.pos > 0 && (this.curChar = this.text.charAt(--this.pos)) != charAt) {
                        // skip the quoted value
                    }
                }
            }
            // No '<' was found, or another '>' came first: restore pos and curChar so only this
            // '>' is consumed, as other neutral.
            this.pos = start;
            this.curChar = '>';
            return (byte) 13;
        }

        // Walks back from a ';' to its '&'; without one the ';' counts as other neutral.
        private byte skipEntity() {
            int start = this.pos;
            while (true) {
                int current = this.pos;
                if (current > 0) {
                    CharSequence charSequence = this.text;
                    int index = current - 1;
                    this.pos = index;
                    char charAt = charSequence.charAt(index);
                    this.curChar = charAt;
                    if (charAt != '&') {
                        if (charAt == ';') {
                            break;
                        }
                    } else {
                        return (byte) 12;
                    }
                } else {
                    break;
                }
            }
            // No '&' was found before the start or an earlier ';': restore the cursor so only this
            // ';' is consumed.
            this.pos = start;
            this.curChar = ';';
            return (byte) 13;
        }

        /**
         * Leaves pos at 0; both scans set it to the start or the end first. isHtml is false, so
         * '<', '>', '&' and ';' read as ordinary characters.
         */
        DirectionalityEstimator(CharSequence charSequence) {
            this.text = charSequence;
            this.isHtml = false;
            this.length = charSequence.length();
        }

        static {
            // Runs once per class load, indexing Character.getDirectionality by char value.
            for (int i = 0; i < 1792; i++) {
                DIR_TYPE_CACHE[i] = Character.getDirectionality(i);
            }
        }
    }
}
