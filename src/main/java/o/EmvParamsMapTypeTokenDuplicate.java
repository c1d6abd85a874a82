/*
 * Gson TypeToken subclass that captures the same Map<String, EmvParameters> generic type at
 * runtime as well.
 */
package o;

import com.nymph.emv.emvparameter.EmvParameters;

import java.util.Map;

final class EmvParamsMapTypeTokenDuplicate extends com.google.gson.reflect.TypeToken<Map<java.lang.String, EmvParameters>> {
    EmvParamsMapTypeTokenDuplicate() {
    }
}
