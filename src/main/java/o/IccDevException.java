package o;

/** The system members of an offline table's rows (Azure Mobile Apps' MobileServiceSystemProperty). */
public enum IccDevException {
    CreatedAt,
    UpdatedAt,
    Version,
    Deleted
}
