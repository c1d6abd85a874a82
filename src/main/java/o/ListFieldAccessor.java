package o;

/** The list fields of lite messages: plain lists, handled as the full messages' are. */
final class ListFieldAccessor extends UnsafeFieldAccessor {
}
