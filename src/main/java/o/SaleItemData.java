package o;

/** The entries a sale-item picker offers (accounts, notes): SaleItem. */
public final class SaleItemData {
    private SaleItemData() {
    }

    /** One entry: its id, name, code and category; whether it is picked; its note and amount text. */
    public static final class SaleItem {
        public java.lang.String id = "";
        public java.lang.String name = "";
        public java.lang.String code = "";
        public java.lang.String category = "";
        public Boolean selected = Boolean.FALSE;
        public java.lang.String title = "";
        public java.lang.String subtitle = "";
        public java.lang.String note = "";
        public java.lang.String editedNote = "";
        public java.lang.String formattedValue = "";
    }
}
