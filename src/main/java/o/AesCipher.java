package o;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {
    private static long key = 1775291956507596875L;
    private static int counter = 1;
    private static int lastCounter;

    private IvParameterSpec iv;
    private Cipher cipher;
    private SecretKeySpec secretKey;

    public AesCipher() {
        decodeString((new char[]{}), 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16)).intern();
    }

    private void initCipher(java.lang.String key) {
        float length = PointF.length(0.0f, 0.0f);
        CommonUtils.logDebug(true, decodeString((new char[]{}), (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 1).intern(), "doKey");
        iv = new IvParameterSpec(decodeString((new char[]{}), 1 - Color.red(0)).intern().getBytes());
        java.lang.String formattedKey = java.lang.String.format("%1$-" + 16 + "s", key);
        secretKey = new SecretKeySpec(formattedKey.getBytes(), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (Exception e) {
            CommonUtils.logError(true, decodeString((new char[]{}), View.resolveSizeAndState(0, 0, 0) + 1).intern(), new StringBuilder().append("doKey exception").append(e.getMessage()).toString());
            return;
        }
        int i = counter + 87;
        lastCounter = i % 128;
        int i2 = i % 2;
        return;
    }

    public final java.lang.String encrypt(java.lang.String value, java.lang.String key) {
        CommonUtils.logDebug(true, decodeString((new char[]{}), Color.green(0) + 1).intern(), "encrypt");
        if (!CommonUtils.isEmpty(value)) {
            int i2 = counter + 75;
            lastCounter = i2 % 128;
            int i3 = i2 % 2;
            if (!CommonUtils.isEmpty(key)) {
                initCipher(key);
                byte[] encrypted;
                try {
                    cipher.init(1, secretKey, iv);
                    CommonUtils.logDebug(true, decodeString((new char[]{}), 1 - Color.argb(0, 0, 0, 0)).intern(), "padString");
                    int length = value.getBytes().length;
                    StringBuilder padded = new StringBuilder(value);
                    // Pad the input towards the 16-byte AES block size
                    int count = 0;
                    while (count < 16 - length % 16) {
                        int i4 = lastCounter + 65;
                        counter = i4 % 128;
                        if (i4 % 2 != 0) {
                            padded.append(' ');
                            count++;
                        } else {
                            padded.append('\u0002');
                            count += 85;
                        }
                        int i5 = lastCounter + 5;
                        counter = i5 % 128;
                        int i6 = i5 % 2;
                    }
                    encrypted = cipher.doFinal(padded.toString().getBytes());
                } catch (Exception e) {
                    float minVolume = AudioTrack.getMinVolume();
                    CommonUtils.logError(true, decodeString((new char[]{}), (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 1).intern(), new StringBuilder().append("encrypt exception ").append(e.getMessage()).toString());
                    return null;
                }
                return toHex(encrypted);
            }
        }
        CommonUtils.logDebug(true, decodeString((new char[]{}), (ViewConfiguration.getEdgeSlop() >> 16) + 1).intern(), "encrypt empty data");
        return null;
    }

    public final java.lang.String decrypt(java.lang.String hex, java.lang.String key) {
        float length = PointF.length(0.0f, 0.0f);
        CommonUtils.logDebug(true, decodeString((new char[]{}), 1 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1))).intern(), "decrypt");
        if (!CommonUtils.isEmpty(hex)) {
            int i4 = counter + 3;
            lastCounter = i4 % 128;
            boolean emptyKey;
            if (i4 % 2 != 0) {
                emptyKey = CommonUtils.isEmpty(key);
                ((AesCipher) null).superHashCode();
            } else {
                emptyKey = CommonUtils.isEmpty(key);
            }
            if (!emptyKey) {
                initCipher(key);
                byte[] decrypted;
                try {
                    cipher.init(2, secretKey, iv);
                    CommonUtils.logDebug(true, decodeString((new char[]{}), TextUtils.indexOf("", "") + 1).intern(), "hexToBytes");
                    byte[] bytes;
                    if (hex == null) {
                        int i3 = lastCounter + 77;
                        counter = i3 % 128;
                        int i5 = i3 % 2;
                        bytes = null;
                    } else if (hex.length() < 2) {
                        bytes = null;
                    } else {
                        int count = hex.length() / 2;
                        bytes = new byte[count];
                        for (int i5 = 0; i5 < count; i5++) {
                            int offset = i5 << 1;
                            bytes[i5] = (byte) Integer.parseInt(hex.substring(offset, offset + 2), 16);
                        }
                    }
                    decrypted = cipher.doFinal(bytes);
                } catch (Exception e) {
                    CommonUtils.logError(true, decodeString((new char[]{}), 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)).intern(), new StringBuilder().append("decrypt exception ").append(e.getMessage()).toString());
                    return null;
                }
                return CommonUtils.trimText(new java.lang.String(decrypted, StandardCharsets.UTF_8));
            }
        }
        CommonUtils.logDebug(true, decodeString((new char[]{}), -TextUtils.indexOf("", '0', 0, 0)).intern(), "decrypt empty data");
        int i3 = lastCounter + 5;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            int size = ((Object[]) null).length;
            return null;
        }
        return null;
    }

    private static java.lang.String toHex(byte[] bytes) {
        CommonUtils.logDebug(true, decodeString((new char[]{}), TextUtils.getOffsetBefore("", 0) + 1).intern(), "bytesToHex");
        int i = ((bytes == null ? 21 : 'z') != 21 ? 1 : 0);
        if (i != 0) {
            StringBuilder sb = new StringBuilder();
            int length = bytes.length;
            int i2 = lastCounter + 107;
            counter = i2 % 128;
            int i3 = i2 % 2;
            for (int i4 = 0; i4 < length; i4++) {
                int i5 = lastCounter + 91;
                counter = i5 % 128;
                int i6 = i5 % 2;
                int i7 = bytes[i4] & 255;
                if ((i7 < 16 ? 'S' : '+') != 'S') {
                    sb.append(Integer.toHexString(i7));
                } else {
                    sb.append("0");
                    sb.append(Integer.toHexString(i7));
                }
            }
            return sb.toString();
        }
        return null;
    }

    // Decodes an obfuscated string literal; the first four chars are the XOR seed
    private static java.lang.String decodeString(char[] input, int i) {
        java.lang.String str;
        synchronized (DecodeState.lock) {
            char[] stringCrypt = DecodeState.expand(key, input, i);
            DecodeState.index = 4;
            while (DecodeState.index < stringCrypt.length) {
                DecodeState.offset = DecodeState.index - 4;
                stringCrypt[DecodeState.index] = (char) (stringCrypt[DecodeState.index] ^ stringCrypt[DecodeState.index % 4] ^ (DecodeState.offset * key));
                DecodeState.index++;
            }
            str = new java.lang.String(stringCrypt, 4, stringCrypt.length - 4);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
