package o;

/** The transaction an o.ScreenFragmentManager begins (androidx BackStackRecord shape). */
final class ManagerTransaction extends PageTransaction {
    ManagerTransaction(ScreenFragmentManager manager) {
        super(manager);
    }
}
