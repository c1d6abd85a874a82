package o;

/** Stand-in for the Azure container access levels. */
public enum ContainerAccessType {
    OFF, BLOB, CONTAINER
}
