package o;

import app.PukInfo;

public final class QInfo extends setF_card_filter_val {
    java.lang.String separator = "/";
    BlobRequestOptions owner;

    public QInfo(setM_conduct_w conduct, setF_card_RxThreshold_w threshold) {
        super(conduct, threshold);
        this.owner = new BlobRequestOptions();
        BlobRequestOptions.IconCompatParcelizer(this.owner, PukInfo.UNSPECIFIED);
    }

    public final setQ1 createQ1(java.lang.String value) {
        // Each call builds a new setQ1 tied to this QInfo.
        return new setQ1(value, this);
    }

    /**
     * Only adds final; behaviour is the superclass's.
     */
    @Override // o.setF_card_filter_val
    public final boolean _access$001() {
        return super._access$001();
    }
}
