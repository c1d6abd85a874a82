package o;

/** A source of commands, iterated in order (o.CommandIterable). */
public interface CommandSource extends Iterable<Object> {
}
