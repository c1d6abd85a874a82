/*
 * Completes the future handed over by DeviceAccess with the worker's result. ResultModelReader
 * turns the JSON value into a model list, using the access object's codec and model type, and the
 * list is wrapped in ECommException. A JSON object is first unwrapped through the entry whose key
 * unscramble builds, while any other value is converted directly. Exceptions raised during
 * conversion fail the future instead of escaping, and onFailure passes its throwable straight on.
 */
package o;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.List;

/**
 * Converts the worker's result into a list of models and completes the pending future with it.
 */
final class DeviceListReadCallback implements FutureCallback {

    private static long offset;
    private static char mask = '\ud198';
    /**
     * These counters are static, so every instance shares them, and each update keeps the value in
     * 0 to 127 by taking it modulo 128.
     */
    private static int savedPosition;
    private static int position = 1;
    private static int seed;

    private DeviceAccess eeprom;
    private SettableFuture ppid;

    DeviceListReadCallback(DeviceAccess eeprom, SettableFuture ppid) {
        this.eeprom = eeprom;
        this.ppid = ppid;
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = savedPosition + 71;
        position = i % 128;
        JsonValue element = (JsonValue) obj;
        boolean isObject = element instanceof JsonObjectValue;
        if (i % 2 == 0) {
            ((DeviceListReadCallback) null).baseHashCode();
        }
        if (isObject) {
            try {
                JsonObjectValue bundle = element.asObject();
                bundle.read.get("count").asInt();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The step argument is 172280700 minus the sign of elapsedRealtime, which is -1, 0
                // or 1.
                java.lang.String key = unscramble(new char[]{}, 172280700 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                        (char) TextUtils.getCapsMode("", 0, 0), new char[]{}, new char[]{}).intern();
                JsonValue items = bundle.read.get(key);
                DeviceAccess eeprom = this.eeprom;
                List list = ResultModelReader.read(items, eeprom.basement.codec.read(), eeprom.type);
                this.ppid.read(new ECommException<>(list));
            } catch (Exception e) {
                this.ppid.setException(e);
            }
            return;
        }
        try {
            DeviceAccess eeprom2 = this.eeprom;
            List list = ResultModelReader.read(element, eeprom2.basement.codec.read(), eeprom2.type);
            list.size();
            this.ppid.read(new ECommException<>(list));
        } catch (Exception e) {
            this.ppid.setException(e);
            return;
        }
        // Only the non-object success path reaches this, because the object path returns earlier
        // and a failed conversion returns from its catch.
        int next = position + 43;
        savedPosition = next % 128;
        int parity = next % 2;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        int i = position + 11;
        savedPosition = i % 128;
        int parity = i % 2;
        this.ppid.setException(throwable);
        int next = savedPosition + 67;
        position = next % 128;
        int nextParity = next % 2;
    }

    /**
     * Clones both state arrays so the caller's arrays stay unchanged, folds salt into keys[0] and
     * step into carries[2], then for each input char runs a multiply-with-carry step (multiplier
     * 32718, modulus 65535) over four lanes and XORs the new lane value with the char and the
     * static offset, seed and mask.
     */
    private static java.lang.String unscramble(char[] seedChars, int step, char salt, char[] input, char[] stateChars) {
        java.lang.String str;
        // The loop index and scratch value are static fields of getmOperatorAlphaLong, so the
        // whole body holds its lock.
        synchronized (getmOperatorAlphaLong.lock) {
            char[] keys = (char[]) stateChars.clone();
            char[] carries = (char[]) seedChars.clone();
            keys[0] = (char) (salt ^ keys[0]);
            carries[2] += (char) step;
            int length = input.length;
            char[] output = new char[length];
            getmOperatorAlphaLong.index = 0;
            while (getmOperatorAlphaLong.index < length) {
                // For index 0 the key comes from lane 0 and the carry from lane 2, and lane 3 is
                // overwritten; the lanes rotate every four chars.
                int source = (getmOperatorAlphaLong.index + 2) % 4;
                int target = (getmOperatorAlphaLong.index + 3) % 4;
                getmOperatorAlphaLong.write = (char) ((keys[getmOperatorAlphaLong.index % 4] * 32718 + carries[source])
                        % 65535);
                carries[target] = (char) ((keys[target] * 32718 + carries[source]) / 65535);
                keys[target] = getmOperatorAlphaLong.write;
                int current = getmOperatorAlphaLong.index;
                char inputChar = input[getmOperatorAlphaLong.index];
                output[current] = (char) (int) (keys[target] ^ inputChar ^ offset ^ seed ^ mask);
                getmOperatorAlphaLong.index++;
            }
            str = new java.lang.String(output);
        }
        return str;
    }

    /**
     * Returns Object's identity-based hash code through super.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
