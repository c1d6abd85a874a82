package o;

import java.util.Arrays;

/**
 * Stand-in for the printer SDK's magnetic-stripe parser: the reply holds up to three tracks, each
 * ended by a 0x1c separator and the whole by 0x0d; parse is true once the reply is complete.
 */
public class TrackParser {
    public byte[] track1;
    public byte[] track2;
    public byte[] track3;

    public boolean parse(byte[] data) {
        if (data == null || data.length == 0 || data[data.length - 1] != 0x0d) {
            return false;
        }
        byte[][] tracks = new byte[3][];
        int start = 0;
        int n = 0;
        for (int i = 0; i < data.length - 1 && n < 3; i++) {
            if (data[i] == 0x1c) {
                tracks[n++] = Arrays.copyOfRange(data, start, i);
                start = i + 1;
            }
        }
        if (n < 3 && start < data.length - 1) {
            tracks[n] = Arrays.copyOfRange(data, start, data.length - 1);
        }
        track1 = tracks[0];
        track2 = tracks[1];
        track3 = tracks[2];
        return true;
    }
}
