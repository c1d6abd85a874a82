package o;

import java.util.List;

/** Turns a query's JSON rows into the table's models and completes the caller's future with them. */
final class FingerprintDevException$2 implements FutureCallback {
    private final FingerprintDevException<?> table;
    private final SettableFuture ppid;

    FingerprintDevException$2(FingerprintDevException<?> table, SettableFuture ppid) {
        this.table = table;
        this.ppid = ppid;
    }

    @Override
    public void onSuccess(Object result) {
        try {
            List list = ResultModelReader.read((JsonValue) result, table.basement.codec.read(), table.type);
            this.ppid.read(new ECommException<>(list));
        } catch (Exception e) {
            this.ppid.setException(e);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        this.ppid.setException(error);
    }
}
