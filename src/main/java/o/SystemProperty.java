package o;

/** The members the service keeps on each row itself (Azure's system properties), by their JSON names. */
public enum SystemProperty {
    CreatedAt("createdAt"),
    UpdatedAt("updatedAt"),
    Version("version"),
    Deleted("deleted");

    public final java.lang.String fieldName;

    SystemProperty(java.lang.String fieldName) {
        this.fieldName = fieldName;
    }
}
