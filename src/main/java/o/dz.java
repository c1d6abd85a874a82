package o;

import java.util.List;

import kotlin.text.Regex;

/** Kotlin's Regex under an obfuscated name: split of a text by the pattern. */
public final class dz {
    private final Regex regex;

    public dz(String pattern) {
        regex = new Regex(pattern);
    }

    public final List<String> RemoteActionCompatParcelizer(CharSequence input, int limit) {
        return regex.split(input, limit);
    }
}
