package o;

import android.util.Log;

import app.BridgeStatus;
import app.ReadResult;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Client socket wrapper class for socket operations.
 */
public final class TcpListener {

  // Server socket.
  public ServerSocket serverSocket = null;

  // Client socket.
  public Socket clientSocket = null;

  // Client inputStream.
  public InputStream inputStream = null;

  // Client dataInputStream.
  public DataInputStream dataIn = null;

  // Client Outputstream.
  public OutputStream outputStream = null;

  // Client dataoutputStream.
  public DataOutputStream dataOut = null;

  /**
   * Constructor.
   *
   * @throws IOException exception
   */
  public TcpListener() throws IOException {
    serverSocket = new ServerSocket(2015, 50, InetAddress.getLoopbackAddress());
  }

  /**
   * Close the socket streams.
   */
  public final void closeAll() {
    if (inputStream != null) {
      try {
        inputStream.close();
        inputStream = null;
      } catch (IOException ignored) {
      }
    }
    if (outputStream != null) {
      try {
        outputStream.close();
        outputStream = null;
      } catch (IOException ignored) {
      }
    }
    if (dataIn != null) {
      try {
        dataIn.close();
        dataIn = null;
      } catch (IOException ignored) {
      }
    }
    if (dataOut != null) {
      try {
        dataOut.close();
        dataOut = null;
      } catch (IOException ignored) {
      }
    }
    if (clientSocket != null) {
      try {
        clientSocket.close();
        clientSocket = null;
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Close the client and the listening socket, so that the next bridge can listen on the port.
   */
  public final void close() {
    closeAll();
    if (serverSocket != null) {
      try {
        serverSocket.close();
        serverSocket = null;
      } catch (IOException ignored) {
      }
    }
  }

  /**
   * Read bytes from socket.
   *
   * @return readResult read result
   * @throws IOException exception
   */
  public final ReadResult read() throws IOException {
    ReadResult readResult = new ReadResult();
    if (clientSocket == null) {
      Log.e("TCPListener", "null ClientSocket");
      readResult.status = BridgeStatus.FAIL;
      return readResult;
    }
    dataIn.available();
    byte[] byteBuffer = new byte[1024];
    try {
      int bytesCount = dataIn.read(byteBuffer, 0, 1024);
      if (bytesCount > 0) {
        readResult.status = BridgeStatus.OK;
        readResult.data = java.util.Arrays.copyOf(byteBuffer, bytesCount);
      } else if (bytesCount < 0) {
        // Close the socket.
        readResult.status = BridgeStatus.CLOSED;
        closeAll();
      } else if (bytesCount == 0) {
        readResult.status = BridgeStatus.NO_DATA;
      }
    } catch (SocketTimeoutException e) {
      return readResult;
    }
    return readResult;
  }
}
