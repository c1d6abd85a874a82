package o;

/** An iterable over a command source (o.CommandIterable gives the iterator). */
abstract class AbstractCommandIterable implements Iterable {
    final CommandSource source;

    AbstractCommandIterable(CommandSource source) {
        this.source = source;
    }
}
