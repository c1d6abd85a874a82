/*
 * Holds one promotion rule record, with each public field tied by its FieldName annotation to the
 * external name given there.
 */
package o;

import java.util.Date;

public class PromotionRule {
    @FieldName(name = "id")
    public java.lang.String mId;

    @FieldName(name = "rule_name")
    public java.lang.String mRuleName;

    @FieldName(name = "rule_type")
    public int mRuleType;

    @FieldName(name = "rule_code")
    public java.lang.String mRuleCode;

    @FieldName(name = "action_item")
    public java.lang.String mActionItem;

    /**
     * Start, stop, value and minimum are boxed Doubles, so each of them may be null.
     */
    @FieldName(name = "action_start")
    public Double mActionStart;

    @FieldName(name = "action_stop")
    public Double mActionStop;

    @FieldName(name = "action_value")
    public Double mActionValue;

    @FieldName(name = "action_minimum")
    public Double mActionMinimum;

    @FieldName(name = "start_date")
    public Date mStartDate;

    @FieldName(name = "stop_date")
    public Date mStopDate;

    /**
     * Priority and attributes are primitive ints, so a field that is never set stays 0 rather than
     * null.
     */
    @FieldName(name = "rule_priority")
    public int mRulePriority;

    @FieldName(name = "rule_attributes")
    public int mRuleAttributes;

    @FieldName(name = "retailerid")
    public int mRetailersID;
}
