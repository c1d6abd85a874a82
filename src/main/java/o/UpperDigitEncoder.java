package o;

public final class UpperDigitEncoder extends CharEncoder {
    @Override
    public final void encode(EncodingState state) {
        StringBuilder buffer = new StringBuilder();
        while (true) {
            int pos = state.pos;
            int length = state.message.length();
            int skipAtEnd = state.skipAtEnd;
            if (pos < length - skipAtEnd) {
                java.lang.String message = state.message;
                int index = state.pos;
                state.pos = index + 1;
                encodeChar(message.charAt(index), buffer);
                if (buffer.length() % 3 == 0) {
                    writeTriplet(state, buffer);
                    if (Helpers.INSTANCE.lookAhead(state.message, state.pos, 3) != 3) {
                        state.newMode = 0;
                        break;
                    }
                }
            } else {
                break;
            }
        }
        handleEnd(state, buffer);
    }

    @Override
    final int encodeChar(char c, StringBuilder sb) {
        if (c == '\r') {
            sb.append('\0');
        } else if (c == ' ') {
            sb.append('\u0003');
        } else if (c == '*') {
            sb.append('\u0001');
        } else if (c == '>') {
            sb.append('\u0002');
        } else if (c >= '0' && c <= '9') {
            sb.append((char) ((c - '0') + 4));
        } else if (c >= 'A' && c <= 'Z') {
            sb.append((char) ((c - 'A') + 14));
        } else {
            Helpers.INSTANCE.illegalCharacter(c);
        }
        return 1;
    }

    @Override
    final void handleEnd(EncodingState state, StringBuilder sb) {
        state.updateSymbol(state.codewords.length());
        int available = state.symbol.capacity - state.codewords.length();
        int length = sb.length();
        state.pos -= length;
        if (state.message.length() - state.skipAtEnd - state.pos > 1 || available > 1
                || state.message.length() - state.skipAtEnd - state.pos != available) {
            state.codewords.append('þ');
        }
        if (state.newMode < 0) {
            state.newMode = 0;
        }
    }

    @Override
    public final int getModeId() {
        return 3;
    }
}
