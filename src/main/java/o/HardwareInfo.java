package o;

import android.os.Build;

/** The terminal's board, as the setting preferenceDeviceHwType gives it (bits 8-15), else the build's hardware name. */
public final class HardwareInfo {
    private HardwareInfo() {
    }

    public static final class HWTypeDetect {
        /** The stored preferenceDeviceHwType. */
        public static long hwType;

        /** 1: AnyPOS600 found, -1: not, 0: not checked yet. */
        public static int anyPos600State;

        private HWTypeDetect() {
        }

        private static boolean isBoard(int board, String hardware) {
            long b = (hwType >> 8) & 0xff;
            if (b != 0) {
                return b == board;
            }
            String h = Build.HARDWARE;
            return h != null && h.toLowerCase().startsWith(hardware);
        }

        public static boolean isSc1() {
            return isBoard(1, "sc1");
        }

        public static boolean isSc2() {
            return isBoard(2, "sc2");
        }

        public static boolean isSac3Board() {
            return isBoard(3, "sac3");
        }

        public static boolean isSmdk4() {
            return isBoard(4, "smdk4");
        }

        public static boolean isSmdk5() {
            return isBoard(5, "smdk5");
        }
    }
}
