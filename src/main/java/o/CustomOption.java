/*
 * A ConfigValue whose read keeps a String value and turns anything else, null included, into null.
 */
package o;

final class CustomOption extends ConfigValue
{
    CustomOption(final CustomFields customFields, final java.lang.String optionName, final java.lang.String value, final boolean flag) {
        super(customFields, optionName, value, true);
    }
    
    @Override
    final Object read(final Object value) {
        if (value instanceof java.lang.String) {
            return (java.lang.String)value;
        }
        return null;
    }
}
