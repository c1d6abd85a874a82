package o;

/** The flag behind o.TelApprovalFlag: whether it is on (TelApprovalFlag.isEnabled() forwards to it). */
public interface TelApprovalFlagValue {
    boolean write();
}
