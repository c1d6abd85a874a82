/*
 * Wraps a CommandSource so that each iterator() call returns a new CommandIterator over that
 * source.
 */
package o;

import java.util.Iterator;

final class CommandIterable extends AbstractCommandIterable {
  private final CommandSource commands;
  
  CommandIterable(CommandSource commands) {
    super(commands);
    this.commands = commands;
  }
  
  @Override
  public final Iterator iterator() {
    // A new iterator is returned on each call, so separate loops do not share their position.
    return new CommandIterator(this.commands);
  }
}
