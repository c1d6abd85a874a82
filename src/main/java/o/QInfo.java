/*
 * Sets up a storage client whose constructor creates fresh BlobRequestOptions marked with
 * PukInfo.UNSPECIFIED. The client passes itself to each CloudBlobContainer it makes, and
 * _access$001 simply defers to the superclass.
 */
package o;

import app.PukInfo;

public final class QInfo extends StorageServiceClient {
    java.lang.String separator = "/";
    BlobRequestOptions owner;

    public QInfo(StorageEndpoint conduct, StorageCredentials threshold) {
        super(conduct, threshold);
        this.owner = new BlobRequestOptions();
        BlobRequestOptions.IconCompatParcelizer(this.owner, PukInfo.UNSPECIFIED);
    }

    public final CloudBlobContainer createQ1(java.lang.String value) {
        // Each call builds a new CloudBlobContainer tied to this QInfo.
        return new CloudBlobContainer(value, this);
    }

    @Override // o.StorageServiceClient
    public final boolean _access$001() {
        return super._access$001();
    }
}
