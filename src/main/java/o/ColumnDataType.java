package o;

/** The type of a column of the offline store (Azure Mobile Apps' ColumnDataType). */
public enum ColumnDataType {
    Boolean,
    Number,
    String,
    Date,
    Other
}
