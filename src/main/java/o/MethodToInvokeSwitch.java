package o;

/**
 * The switch map over protobuf-lite's MethodToInvoke that the messages of o.setCardPresent
 * dispatch by: read[ordinal] is the case of the method (1 new mutable instance, 2 new builder,
 * 3 message info, 4 default instance, 5 parser, 6 get memoized is-initialized, 7 set it).
 */
final class MethodToInvokeSwitch {
    /** By ordinal: GET_MEMOIZED_IS_INITIALIZED, SET_MEMOIZED_IS_INITIALIZED, BUILD_MESSAGE_INFO, NEW_MUTABLE_INSTANCE, NEW_BUILDER, GET_DEFAULT_INSTANCE, GET_PARSER. */
    static final int[] read = {6, 7, 3, 1, 2, 4, 5};

    private MethodToInvokeSwitch() {
    }
}
