/*
 * Holds two separate HashMaps from CommandKey to CommandHandler, named primary and secondary.
 */
package app;

import java.util.HashMap;
import java.util.Map;

final class CommandMaps {
  final Map<CommandKey, CommandHandler<?>> primary =
      new HashMap();

  final Map<CommandKey, CommandHandler<?>> secondary =
      new HashMap();
}
