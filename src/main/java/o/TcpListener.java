package o;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Client socket wrapper class for socket operations.
 */
final class TcpListener {

  // Server socket.
  ServerSocket serverSocket = null;

  // Client socket.
  Socket clientSocket = null;

  // Client inputStream.
  InputStream inputStream = null;

  // Client dataInputStream.
  DataInputStream dataIn = null;

  // Client Outputstream.
  OutputStream outputStream = null;

  // Client dataoutputStream.
  DataOutputStream dataOut = null;

  /**
   * Constructor.
   *
   * @throws IOException exception
   */
  TcpListener() throws IOException {
    serverSocket = new ServerSocket(2015);
  }

  /**
   * Close the socket streams.
   */
  final void closeAll() {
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
   * Read bytes from socket.
   *
   * @return readResult read result
   * @throws IOException exception
   */
  final ReadResult read() throws IOException {
    ReadResult readResult = new ReadResult();
    if (clientSocket == null) {
      Log.e("TCPListener", "null ClientSocket");
      readResult.status = ReadStatus.FAIL;
      return readResult;
    }
    dataIn.available();
    byte[] byteBuffer = new byte[1024];
    try {
      int bytesCount = dataIn.read(byteBuffer, 0, 1024);
      if (bytesCount > 0) {
        readResult.status = ReadStatus.OK;
        readResult.data = byteBuffer;
      } else if (bytesCount < 0) {
        // Close the socket.
        readResult.status = ReadStatus.CLOSED;
        closeAll();
      } else if (bytesCount == 0) {
        readResult.status = ReadStatus.NO_DATA;
      }
    } catch (SocketTimeoutException e) {
      return readResult;
    }
    return readResult;
  }
}
