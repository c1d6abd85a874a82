package o;

import android.content.Context;

/**
 * Made once the clearing service is bound (o.ClearingServiceConnection): gives the clearing screens
 * their LocalDataWarehouse, which reads the app's preferences through the context given here.
 */
public final class CardInfoFactory {
    private static CardInfoFactory instance;
    private final Context context;

    private CardInfoFactory(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new CardInfoFactory(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized CardInfoFactory getInstance() {
        return instance;
    }

    /** A new warehouse on the factory's context. */
    public static LocalDataWarehouse create() {
        LocalDataWarehouse warehouse = new LocalDataWarehouse();
        CardInfoFactory factory = getInstance();
        if (factory != null) {
            warehouse.context = factory.context;
        }
        return warehouse;
    }

    /** ClearingFragment3's name for create. */
    public static LocalDataWarehouse RemoteActionCompatParcelizer() {
        return create();
    }
}
