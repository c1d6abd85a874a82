package o;

/** The sync service under the name the ping and the refund callbacks use: each call hands on to SyncService. */
public interface ServiceManager {
    static StatusReporter getReporter(ServiceManager owner) {
        return SyncService.getStatusReporter((SyncService) owner);
    }

    static void onPingChecked(ServiceManager owner) {
        SyncService.onPingChecked((SyncService) owner);
    }
}
