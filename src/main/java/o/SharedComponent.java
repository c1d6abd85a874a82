package o;

/** The one shared component that SharedComponentFactory provides. */
public final class SharedComponent {
    public static final SharedComponent INSTANCE = new SharedComponent();

    private SharedComponent() {
    }
}
