package app;

import android.content.res.Resources;

import java.util.ArrayList;

import o.BaseFragment;

/**
 * The screen that loads stored documents into the order (app.InvoiceLoadTask): the documents
 * chosen (items), the header and customer they go in under, and how they are added.
 */
public class OrderEditor extends BaseFragment {

    /** One chosen document: its number, name, amount and type (low four bits: 3 may need full access, 4 discount, 5 surcharge). */
    public static final class Item {
        public String number;
        public String name;
        public Double amount;
        public int type;

        public Item(String number, String name, Double amount, int type) {
            this.number = number;
            this.name = name;
            this.amount = amount;
            this.type = type;
        }
    }

    public Order order = new Order();
    public final ArrayList<Item> items = new ArrayList<>();
    public String customer;
    public String documentId, documentNumber, documentDate, documentType, storeId, comment, paymentType;
    /** The cashier may load every kind of document. */
    public boolean fullAccess;
    /** Each document goes in as one line of its amount, not line by line. */
    public boolean addAsSingleLine;
    /** Whether the last load added its documents (app.InvoiceLoadTask). */
    public Boolean itemsAdded;

    public Resources getTextResources() {
        return getResources();
    }

    /** The documents are in the order. */
    public void onItemsAdded(Boolean added) {
        itemsAdded = added;
    }

    static String decode(byte key, char[] chars, int length) {
        return "";
    }
}
