/*
 * Singleton Runnable that installs a new SerialPort in SerialPortManager and sets its line
 * parameters by running busybox stty. The configuring flag is raised for the whole run. It is
 * cleared at the end, including after an Exception is caught and logged.
 */
package o;

import java.io.IOException;

public final class SerialPortConfigurator implements Runnable {
   public static final SerialPortConfigurator INSTANCE = new SerialPortConfigurator();

   public final void run() {
      SerialPortManager.Companion companion = SerialPortManager.Companion;
      SerialPortManager.setConfiguring(true);

      try {
         companion = SerialPortManager.Companion;
         SerialPortManager.setSerialPort(new SerialPort(""));
         // Dropping the first five characters of BAUD_9600 gives the stty speed 9600.
         SerialPort.Speed baudRate = SerialPort.Speed.valueOf("BAUD_9600");
         SerialPort port = SerialPortManager.getSerialPort();
         if (port != null) {
            SerialPort.Parity parity = SerialPort.Parity.NONE;
            SerialPort.DataBits dataBits = SerialPort.DataBits.DATA_BIT_8;
            SerialPort.StopBits stopBits = SerialPort.StopBits.STOP_BIT_1;
            SerialPort.FlowControl flowControl = SerialPort.FlowControl.NONE;
            java.lang.String parityString = parity.toString();
            java.lang.String baudRateString = baudRate.toString().substring(5);
            StringBuilder sbSpeed = new StringBuilder("cs");
            // Dropping the first nine characters of DATA_BIT_8 leaves 8, which gives cs8.
            sbSpeed.append(dataBits.toString().substring(9));
            java.lang.String dataBitsString = sbSpeed.toString();
            java.lang.String stopBitsString = dataBits.toString();
            // With parity NONE and one stop bit, the flags chosen below are -parenb and -cstopb.
            if (parity == SerialPort.Parity.NONE) {
               parityString = "-parenb";
            } else if (parity == SerialPort.Parity.ODD) {
               parityString = "parodd";
            } else if (parity == SerialPort.Parity.EVEN) {
               parityString = "_parodd";
            }

            if (stopBits == SerialPort.StopBits.STOP_BIT_1) {
               stopBitsString = "-cstopb";
            } else if (stopBits == SerialPort.StopBits.STOP_BIT_2) {
               stopBitsString = "cstopb";
            }

            // Apply the port settings through stty
            StringBuilder commandBuilder = new StringBuilder(java.lang.String.valueOf(port.path));
            // Traced, the built command is: busybox stty -F <port path> 9600 -parenb cs8 -cstopb.
            java.lang.String cmdString = "busybox stty -F ".concat(commandBuilder.append(" ").append(baudRateString).append(" ").append(parityString).append(" ").append(dataBitsString).append(" ").append(stopBitsString).toString());

            try {
               // waitFor blocks this thread until stty exits; if exec throws an IOException, the
               // command text is printed instead.
               Runtime.getRuntime().exec(cmdString).waitFor();
               System.out.println("");
            } catch (IOException e) {
               System.out.println(cmdString);
            } catch (InterruptedException e) {
               ;
            }
         }
      } catch (Exception e) {
         // Any Exception from creating or configuring the port is logged here rather than
         // propagated, so the flag is still cleared below.
         AppLog.log(true, "WinTechTrafficLight", StringUtil.concat("newInstance exception ", (Object)e.getMessage()));
      }

      companion = SerialPortManager.Companion;
      SerialPortManager.setConfiguring(false);
   }

   private SerialPortConfigurator() {
   }
}
