package o;

/** The JSON null. */
public final class getIccReaderSlotList extends JsonValue {
    public static final getIccReaderSlotList INSTANCE = new getIccReaderSlotList();

    private getIccReaderSlotList() {
    }
}
