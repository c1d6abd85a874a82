package o;

/** The credentials of a storage account: its name and key. */
public final class setF_card_RxThreshold_w {
    final String accountName;
    final String accountKey;

    public setF_card_RxThreshold_w(String accountName, String accountKey) {
        this.accountName = accountName;
        this.accountKey = accountKey;
    }
}
