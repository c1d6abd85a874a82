package o;

/** The transaction an o.verifyAgainstFingerprint begins (androidx BackStackRecord shape). */
final class ManagerTransaction extends PageTransaction {
    ManagerTransaction(verifyAgainstFingerprint manager) {
        super(manager);
    }
}
