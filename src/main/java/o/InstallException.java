/*
 * Builds an install error for a nonzero integer code. The message is "Install Error(code):
 * description", and the description comes from two lookup maps in _5. The constructor builds the
 * message first and only then rejects a zero code.
 */
package o;

import java.util.Map;

public final class InstallException extends InstallRequestException {

    public InstallException(int i) {
        // The call to super must come first, so the message is built even for a code of 0, just
        // before that code is rejected.
        super(buildMessage(i));
        if (i == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    private static java.lang.String buildMessage(int i) {
        java.lang.String format;
        Map<Integer, java.lang.String> hashMap = _5.IconCompatParcelizer;
        Integer valueOf = Integer.valueOf(i);
        // A code must be in both maps to get a description, otherwise the description is empty; if
        // 5 were missing from either map, the result would be "Install Error(5): ".
        if (!hashMap.containsKey(valueOf) || !_5.read.containsKey(valueOf)) {
            format = "";
        } else {
            java.lang.String str = hashMap.get(valueOf);
            java.lang.String str2 = _5.read.get(valueOf);
            // Sizes the builder for both strings plus the fixed link text and the closing
            // parenthesis.
            StringBuilder sb = new StringBuilder(java.lang.String.valueOf(str).length() + 103 + java.lang.String.valueOf(str2).length());
            sb.append(str);
            sb.append(" (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#");
            sb.append(str2);
            sb.append(")");
            format = sb.toString();
        }
        return java.lang.String.format("Install Error(%d): %s", Integer.valueOf(i), format);
    }
}
