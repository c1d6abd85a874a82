package o;

/** The flag behind o.TelApprovalFlag: off unless a flag store turns it on (none does here). */
final class TelApprovalFlagDefault implements TelApprovalFlagValue {
    @Override
    public boolean write() {
        return false;
    }
}
