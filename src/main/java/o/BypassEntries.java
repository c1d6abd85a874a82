package o;

final class BypassEntries extends IndexIterator
{
    private final CompactMap backing;
    
    BypassEntries(final CompactMap backing) {
        super(backing);
        this.backing = backing;
    }
    
    /**
     * Each call builds a new entry for the given slot of the backing map.
     */
    @Override
    final Object elementAt(final int index) {
        return this.backing.new MapEntry(index);
    }
}
