/*
 * Relays bytes between one TCP client at a time and a device bridge chosen by comm type. The
 * constructor opens a TcpListener, builds the Bridge, initialises and connects it, then sends a
 * framed beep request and drains the answer. run() then loops: it accepts a client, reconnects the
 * bridge if needed, starts it, and on each pass moves data from bridge to client and from client
 * to bridge until the client socket is gone. The listener and bridge fields are shared by both
 * phases. An IOException in run() ends the thread, and the finally block closes both ends.
 */
package app;

import android.content.Context;
import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import o.TcpListener;

public final class BridgeThread extends Thread {
   /**
    * JSON-RPC beep request; sendBeep wraps it between the two byte arrays below.
    */
   private java.lang.String beepRequest = "{\"jsonrpc\": \"2.0\", \"method\": \"beep\", \"id\": 1}";
   /**
    * Bytes copied before the request text, with frameSuffix after it, to form one frame.
    */
   private byte[] framePrefix = new byte[]{2, 0, 45};
   private byte[] frameSuffix = new byte[]{-22, 32, 3};
   /**
    * Both fields stay null if the constructor fails before assigning them, and run() returns at
    * once in that case.
    */
   private TcpListener listener = null;
   private Bridge bridge = null;

   public BridgeThread(CommType commType, Context context) {
      try {
         this.listener = new TcpListener();
         switch (commType) {
         case BT:
            this.bridge = new BluetoothBridge();
            break;
         case USB:
            this.bridge = new UsbBridge();
            break;
         case PAX:
            this.bridge = new PaxBridge();
            break;
         case INTEGRATED_PAX: {
            TerminalVendor vendor = TerminalVendor.PAX;
            this.bridge = new IntegratedBridge(vendor);
            break;
         }
         case INTEGRATED_WIZ: {
            TerminalVendor vendor = TerminalVendor.WIZ;
            this.bridge = new IntegratedBridge(vendor);
            break;
         }
         case INTEGRATED_LANDI: {
            TerminalVendor vendor = TerminalVendor.LANDI;
            this.bridge = new IntegratedBridge(vendor);
            break;
         }
         case INTEGRATED_UROVO: {
            TerminalVendor vendor = TerminalVendor.UROVO;
            this.bridge = new IntegratedBridge(vendor);
            break;
         }
         default:
            throw new ModularityException("Wrong comm type");
         }

         // prepare is called on the static IntegratedBridge.terminal only after init;
         // INTEGRATED_UROVO also builds an IntegratedBridge but gets no prepare call here.
         this.bridge.init(context);
         if (commType == CommType.INTEGRATED_PAX || commType == CommType.INTEGRATED_WIZ || commType == CommType.INTEGRATED_LANDI) {
            IntegratedBridge.terminal.prepare();
         }

         // If connect throws, sendBeep is skipped and the catch below logs the error.
         this.bridge.connect();
         this.sendBeep();
      } catch (IOException e) {
         // An I/O failure during setup is logged. One that left no listener ends run() at once; a
         // failed connect is tried again when a client comes.
         Log.e("ModuBridge", new StringBuilder().append("Exception: ").append(e.getMessage()).toString());
      } catch (ModularityException e) {
         // unsupported comm type: the thread is left without a bridge, and run() ends at once
      }
   }

   private void sendBeep() {
      // Example: 3 prefix bytes + 45 request chars + 3 suffix bytes = 51 bytes; length() counts
      // chars, which matches the encoded byte count because the request is ASCII.
      byte[] frame = new byte[this.framePrefix.length + this.beepRequest.length() + this.frameSuffix.length];
      System.arraycopy(this.framePrefix, 0, frame, 0, this.framePrefix.length);
      System.arraycopy(this.beepRequest.getBytes(), 0, frame, this.framePrefix.length, this.beepRequest.length());
      System.arraycopy(this.frameSuffix, 0, frame, this.framePrefix.length + this.beepRequest.length(), this.frameSuffix.length);

      try {
         this.bridge.send(frame);
         // The 50 ms pause gives the device time to answer; send or sleep failures are ignored and
         // the drain still runs.
         Thread.sleep(50L);
      } catch (InterruptedException | IOException e) {
      }

      // The loop keeps reading while status is OK and discards every chunk; any other status or an
      // IOException stops it.
      ReadResult result = new ReadResult();

      // drain whatever the terminal answers to the beep
      do {
         try {
            result = this.bridge.read();
         } catch (IOException e) {
            break;
         }
      } while (result.status == BridgeStatus.OK);
   }

   @Override
   public final void run() {
      try {
         // A setup that could not listen or pick a bridge leaves nothing to relay.
         if (this.listener == null || this.bridge == null) {
            return;
         }

         while (true) {
            // wait for the next client on the listening socket
            TcpListener tcpListener = this.listener;
            ServerSocket serverSocket = tcpListener.serverSocket;
            BridgeStatus acceptStatus;
            // A missing server socket or a null accept yields FAIL, and the outer loop simply
            // waits for a client again.
            if (serverSocket == null) {
               Log.e("TCPListener", "null ServerSocket");
               acceptStatus = BridgeStatus.FAIL;
            } else {
               Socket socket = serverSocket.accept();
               if (socket == null) {
                  Log.e("TCPListener", "null ClientSocket");
                  acceptStatus = BridgeStatus.FAIL;
               } else {
                  // With a 150 ms read timeout, a blocking read on the client socket returns
                  // instead of stalling the relay loop.
                  socket.setSoTimeout(150);
                  tcpListener.clientSocket = socket;

                  try {
                     tcpListener.inputStream = tcpListener.clientSocket.getInputStream();
                     tcpListener.dataIn = new DataInputStream(tcpListener.inputStream);
                     tcpListener.outputStream = tcpListener.clientSocket.getOutputStream();
                     tcpListener.dataOut = new DataOutputStream(tcpListener.outputStream);
                  } catch (IOException e) {
                     // Even when the streams cannot be opened, acceptStatus is still set to READY
                     // below.
                     tcpListener.closeAll();
                  }

                  tcpListener.serverSocket.getInetAddress();
                  tcpListener.serverSocket.getLocalPort();
                  acceptStatus = BridgeStatus.READY;
               }
            }

            if (acceptStatus == BridgeStatus.READY) {
               // The bridge gets one reconnect attempt per client; if it fails, run() returns and
               // the finally block closes both ends.
               if (!this.bridge.isConnected()) {
                  this.bridge.connect();
                  if (!this.bridge.isConnected()) {
                     Log.e("ModuBridge", "run: FATAL ERROR exiting bridge");
                     return;
                  }
               }

               this.bridge.start();

               // relay data both ways while the client stays connected
               while (true) {
                  Socket clientSocket = this.listener.clientSocket;
                  if (clientSocket == null || !clientSocket.isConnected()) {
                     break;
                  }

                  // Each pass polls both directions once; the flags collect errors so that closing
                  // happens only after both directions are handled.
                  boolean closeListener = false;
                  boolean closeBridge = false;
                  ReadResult bridgeResult = this.bridge.read();
                  // A bridge FAIL closes both ends; a status other than OK or FAIL forwards
                  // nothing this pass.
                  if (bridgeResult.status == BridgeStatus.FAIL) {
                     Log.e("ModuBridge", "run: bridge.read() failed");
                     closeBridge = true;
                     closeListener = true;
                  } else if (bridgeResult.status == BridgeStatus.OK) {
                     TcpListener target = this.listener;
                     byte[] data = bridgeResult.data;
                     BridgeStatus writeStatus;
                     if (target.clientSocket == null) {
                        Log.e("TCPListener", "null ClientSocket");
                        writeStatus = BridgeStatus.FAIL;
                     } else if (data == null) {
                        Log.e("TCPListener", "null data");
                        writeStatus = BridgeStatus.FAIL;
                     } else {
                        // dataOut was opened when this client was accepted.
                        target.dataOut.write(data);
                        target.dataOut.flush();
                        writeStatus = BridgeStatus.OK;
                     }

                     if (writeStatus != BridgeStatus.OK) {
                        Log.e("ModuBridge", "run: listener.write failed - closing");
                        closeListener = true;
                     }
                  }

                  ReadResult listenerResult = this.listener.read();
                  // A closed or failed client closes only the listener side, so the bridge is kept
                  // for the next client.
                  if (listenerResult.status == BridgeStatus.CLOSED || listenerResult.status == BridgeStatus.FAIL) {
                     closeListener = true;
                  } else if (listenerResult.status == BridgeStatus.OK && this.bridge.send(listenerResult.data) != BridgeStatus.OK) {
                     closeListener = true;
                     closeBridge = true;
                  }

                  if (closeListener) {
                     this.listener.closeAll();
                  }

                  // After this close, the next accepted client goes through the isConnected check
                  // and reconnects the bridge.
                  if (closeBridge) {
                     Log.e("ModuBridge", "run: bridge error!! closing");
                     this.bridge.close();
                  }
               }
            }
         }
      } catch (IOException e) {
         // a connection error ends the bridge; both ends are released below
      } finally {
         // Runs after a normal return or an IOException; close errors are logged rather than
         // thrown.
         try {
            if (this.listener != null) {
               this.listener.close();
            }

            if (this.bridge != null) {
               this.bridge.close();
            }
         } catch (IOException e) {
            Log.e("ModuBridge", new StringBuilder().append("Exception: ").append(e.getMessage()).toString());
         }
      }
   }
}
