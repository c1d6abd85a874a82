package o;

/** The condition a storage request is made on (Azure AccessCondition); no member of it is read here. */
public final class RequestMetadata {
}
