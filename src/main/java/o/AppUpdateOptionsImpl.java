package o;

final class AppUpdateOptionsImpl extends UpdateOptions {
    private final boolean allowClearStorage;
    private final int updateType;

    AppUpdateOptionsImpl(int updateType, boolean allowClearStorage) {
        this.updateType = updateType;
        this.allowClearStorage = allowClearStorage;
    }

    @Override
    public final int appUpdateType() {
        return this.updateType;
    }

    @Override
    public final boolean allowClearStorage() {
        return this.allowClearStorage;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof UpdateOptions) {
                UpdateOptions other = (UpdateOptions) obj;
                return this.updateType == other.appUpdateType() && this.allowClearStorage == other.allowClearStorage();
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((1000003 ^ this.updateType) * 1000003) ^ (!this.allowClearStorage ? 1237 : 1231);
    }

    @Override
    public final java.lang.String toString() {
        int type = this.updateType;
        boolean allowClear = this.allowClearStorage;
        StringBuilder sb = new StringBuilder(68);
        sb.append("AppUpdateOptions{appUpdateType=");
        sb.append(type);
        sb.append(", allowClearStorage=");
        sb.append(allowClear);
        sb.append("}");
        return sb.toString();
    }
}
