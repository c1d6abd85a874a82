/*
 * Holds one asset pack's download state as an immutable value: its name, status, error code, bytes
 * downloaded, total bytes and transfer progress percentage. The accessor overrides return the
 * fields unchanged. equals, hashCode and toString each use the same six values, so two instances
 * compare and print by content rather than by identity.
 */
package o;

import java.util.Objects;

final class AssetPackStateImpl extends AssetPackState {
    private final long bytesDownloaded;
    private final int errorCode;
    private final java.lang.String name;
    private final int status;
    private final long totalBytesToDownload;
    private final int transferProgressPercentage;

    /**
     * A null name throws NullPointerException with the message "Null name". The other five values
     * are stored as given, with no range or consistency checks.
     */
    AssetPackStateImpl(java.lang.String str, int i, int i2, long j, long j2, int i3) {
        Objects.requireNonNull(str, "Null name");
        this.name = str;
        this.status = i;
        this.errorCode = i2;
        this.bytesDownloaded = j;
        this.totalBytesToDownload = j2;
        this.transferProgressPercentage = i3;
    }

    @Override
    public final int IconCompatParcelizer() {
        return this.status;
    }

    @Override
    public final int RemoteActionCompatParcelizer() {
        return this.errorCode;
    }

    @Override
    public final long _access$001_2() {
        return this.totalBytesToDownload;
    }

    @Override
    public final int ensureViewModelStore() {
        return this.transferProgressPercentage;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. A null argument fails the instanceof test and
        // returns false.
        if (obj != this) {
            if (obj instanceof AssetPackState) {
                AssetPackState assetPackState = (AssetPackState) obj;
                // The comparison goes through the other object's accessors. Any AssetPackState with
                // the same six values is therefore equal.
                if (this.name.equals(assetPackState.read()) && this.status == assetPackState.IconCompatParcelizer() && this.errorCode == assetPackState.RemoteActionCompatParcelizer() && this.bytesDownloaded == assetPackState.write() && this.totalBytesToDownload == assetPackState._access$001_2() && this.transferProgressPercentage == assetPackState.ensureViewModelStore()) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode();
        int i = this.status;
        int i2 = this.errorCode;
        // Each long is folded to an int by XORing its high and low halves. For example, j = 2^32 +
        // 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which casts to 4.
        long j = this.bytesDownloaded;
        long j2 = this.totalBytesToDownload;
        // Starting from the name's hash, each step XORs with 1000003 or the next field and
        // multiplies by 1000003. This keeps the fields in the same order as equals.
        return ((((((((((hashCode ^ 1000003) * 1000003) ^ i) * 1000003) ^ i2) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ this.transferProgressPercentage;
    }

    @Override
    public final java.lang.String read() {
        return this.name;
    }

    @Override
    public final java.lang.String toString() {
        java.lang.String str = this.name;
        int i = this.status;
        int i2 = this.errorCode;
        long j = this.bytesDownloaded;
        long j2 = this.totalBytesToDownload;
        int i3 = this.transferProgressPercentage;
        // The 185 covers the fixed labels plus room for the numbers. It is only a starting
        // capacity, and StringBuilder grows if it is exceeded.
        StringBuilder sb = new StringBuilder(str.length() + 185);
        sb.append("AssetPackState{name=");
        sb.append(str);
        sb.append(", status=");
        sb.append(i);
        sb.append(", errorCode=");
        sb.append(i2);
        sb.append(", bytesDownloaded=");
        sb.append(j);
        sb.append(", totalBytesToDownload=");
        sb.append(j2);
        sb.append(", transferProgressPercentage=");
        sb.append(i3);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final long write() {
        return this.bytesDownloaded;
    }
}
