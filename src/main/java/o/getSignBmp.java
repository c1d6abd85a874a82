/*
 * Key with an optional maxResults limit that is checked only when non-null; label always starts as
 * null.
 */
package o;

public class getSignBmp {

    public java.lang.String key;
    public Integer maxResults;
    public java.lang.String label;

    public getSignBmp(java.lang.String str, Integer num) {
        this.key = str;
        if (num != null) {
            UartParam.checkArgument("maxResults", num.intValue());
        }
        this.maxResults = num;
        this.label = null;
    }
}
