package o;

/** The sync service under the name the sales-rule and in/out tasks use: each call hands on to SyncService. */
public interface DataService {
    static void setCurrentTask(DataService owner, int task) {
        SyncService.setCurrentTask((SyncService) owner, task);
    }

    static void finishTask(DataService owner) {
        SyncService.finishTask((SyncService) owner);
    }

    static SyncFuture<LocalDatabase> getDatabase() {
        return SyncService.getDatabase();
    }

    static SyncTable<PromotionItem> getSalesItemDao() {
        return SyncService.getSalesItemDao();
    }

    static SyncTable<PromotionRule> getSalesRuleDao() {
        return SyncService.getSalesRuleDao();
    }

    static SyncTable<app.CashierRecord> getInOutTrackDao() {
        return SyncService.getInOutTrackDao();
    }

    static StatusReporter getResultSender(DataService owner) {
        return SyncService.getResultSender((SyncService) owner);
    }
}
