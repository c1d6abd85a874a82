package app;

/** Key of a command handler: the command's class and its code. */
final class CommandKey {
    final Class<?> type;
    final int code;

    CommandKey(Class<?> type, int code) {
        this.type = type;
        this.code = code;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CommandKey && ((CommandKey) obj).type == type && ((CommandKey) obj).code == code;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + code;
    }
}
