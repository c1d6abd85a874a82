package o;

/** The type of a column of the offline store (Azure Mobile Apps' ColumnDataType). */
public enum readEEPROM {
    Boolean,
    Number,
    String,
    Date,
    Other
}
