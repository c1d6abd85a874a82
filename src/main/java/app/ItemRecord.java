package app;

/** One item row that the items loader keeps (ItemsLoaderDao.Holder). */
final class ItemRecord {
}
