/*
 * Immutable holder for six strings and one BrightnessInfo, each set once in the constructor and
 * read through public final fields.
 */
package app;

final class TextEntry {

    public final java.lang.String first;
    public final java.lang.String second;
    public final java.lang.String third;
    public final java.lang.String fourth;
    public final java.lang.String fifth;
    public final java.lang.String sixth;
    /**
     * Set from the constructor's hints argument.
     */
    public final BrightnessInfo brightness;

    /**
     * Each argument is stored as given, with no null checks.
     */
    public TextEntry(java.lang.String first, java.lang.String second, java.lang.String third,
                     java.lang.String fourth, java.lang.String fifth,
                     java.lang.String sixth, BrightnessInfo hints) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.brightness = hints;
    }
}
