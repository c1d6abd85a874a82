package o;

import java.util.Iterator;

/** Walks a command source's commands in order; removal is not offered. */
final class CommandIterator implements Iterator<Object> {
    private final Iterator<Object> commands;

    CommandIterator(CommandSource source) {
        this.commands = source.iterator();
    }

    @Override
    public boolean hasNext() {
        return commands.hasNext();
    }

    @Override
    public Object next() {
        return commands.next();
    }
}
