package o;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Commands kept in a list and a map; CommandRegistryIterator iterates the list backwards, then the map's entries. */
final class CommandRegistry {
    final List<Map.Entry<Object, Object>> entryList = new ArrayList<>();
    final Map<Object, Object> entryMap = new LinkedHashMap<>();
}
