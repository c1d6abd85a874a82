package o;

/** Stand-in for the Azure container permissions: who may read the container's files. */
public final class PollingResult {
    public ContainerAccessType publicAccess;
}
