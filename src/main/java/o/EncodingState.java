package o;

/** The state of a Data Matrix encodation: the message, where it is, the codewords so far and the symbol that holds them. */
final class EncodingState {
    /** The data capacities of the Data Matrix symbols (square and rectangular), smallest first. */
    private static final int[] CAPACITIES = {3, 5, 5, 8, 10, 12, 16, 18, 22, 22, 30, 32, 36, 44, 49, 62, 86, 114, 144,
            174, 204, 280, 368, 456, 576, 696, 816, 1050, 1304, 1558};

    final String message;
    final StringBuilder codewords;
    int pos;
    int skipAtEnd;
    int newMode = -1;
    Symbol symbol;

    EncodingState(String message) {
        this.message = message;
        this.codewords = new StringBuilder(message.length());
    }

    /** Takes the smallest symbol that holds the given number of codewords. */
    void updateSymbol(int length) {
        if (symbol == null || length > symbol.capacity) {
            for (int capacity : CAPACITIES) {
                if (capacity >= length) {
                    symbol = new Symbol(capacity);
                    return;
                }
            }
            throw new IllegalArgumentException("Can't find a symbol arrangement that matches the message. Data codewords: " + length);
        }
    }

    /** A symbol size: the number of data codewords it holds. */
    static final class Symbol {
        final int capacity;

        Symbol(int capacity) {
            this.capacity = capacity;
        }
    }
}
