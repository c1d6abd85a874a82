/*
 * Gson TypeToken subclass that keeps the Map<String, EmvParameters> generic type available at
 * runtime.
 */
package o;

import com.nymph.emv.emvparameter.EmvParameters;

import java.util.Map;

final class EmvParamsMapTypeToken extends com.google.gson.reflect.TypeToken<Map<java.lang.String, EmvParameters>> {
    EmvParamsMapTypeToken() {
    }
}
