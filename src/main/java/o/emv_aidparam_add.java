package o;

/** Holder of the listener type that the list screens (o/MainActivity, HistoryFragment, DealDetailsFragment) implement; they call no member of it. */
public interface emv_aidparam_add {

    interface RemoteActionCompatParcelizer {
    }
}
