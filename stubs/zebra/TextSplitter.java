package zebra;

import java.util.regex.Pattern;

/** Stand-in for the Zebra SDK's string splitter: keeps the empty fields. */
public final class TextSplitter {
    public static final TextSplitter instance = new TextSplitter();

    private TextSplitter() {
    }

    public String[] split(String text, String separator) {
        return text.split(Pattern.quote(separator), -1);
    }
}
