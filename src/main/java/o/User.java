package o;

import org.json.JSONObject;

/**
 * A cashier (user) of the retailer, as the cloud's cashiers table holds it: the keys are the ones
 * UserManagementFragment sends when it creates or edits a cashier. mPermissions is the bit set that
 * screen builds (a decimal integer; "0" is a disabled cashier).
 */
public class User {
    public String mId;
    public String mUser;
    public String mFriendlyName;
    public String mPermissions;
    public String mUserID;
    public String mEMail;
    public String mPhone;
    public String mAddress;
    public String mBirthday;
    public String mPosition;
    public String mStartEmployment;
    public Double mMaxDiscount;

    static User fromJson(JSONObject row) {
        User user = new User();
        user.mId = row.optString("id", "");
        user.mUser = row.optString("username", "");
        user.mFriendlyName = row.optString("friendly_name", "");
        user.mPermissions = row.optString("permissions", "0");
        user.mUserID = row.optString("user_identification", "");
        user.mEMail = row.optString("email", "");
        user.mPhone = row.optString("phone", "");
        user.mAddress = row.optString("address", "");
        user.mBirthday = row.optString("birthday", "");
        user.mPosition = row.optString("position", "");
        user.mStartEmployment = row.optString("start_employment", "");
        user.mMaxDiscount = row.isNull("max_discount") ? null : Double.valueOf(row.optDouble("max_discount"));
        return user;
    }
}
