package o;

interface PanResultCallback {
    /**
     * offer answers with a boolean; onResult gives no answer back.
     */
    boolean offer(long value, setPAN.RemoteActionCompatParcelizer entry);

    void onResult(setPAN.initViewTreeOwners result);
}
