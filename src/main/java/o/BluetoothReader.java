/*
 * Keeps one Bluetooth serial connection: a singleton thread runs a Looper whose handler copies
 * incoming bytes into a shared ring buffer, while static methods connect, write, read and close.
 * The thread must be started first so its handler exists before connect is called. After a
 * successful connect, a message to that handler starts a loop that polls the input stream every 10
 * ms until it is interrupted or fails, then closes everything. readBytes drains that ring buffer
 * from callers' threads.
 */
package o;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.UUID;

import app.ByteRingBuffer;

public class BluetoothReader extends Thread {

	/**
	 * 单例实例
	 */
	private static volatile BluetoothReader instance = null;

	private BluetoothReader() {

	}

	/**
	 * Double-checked locking; the volatile field makes the instance built inside the lock visible
	 * to other threads.
	 */
	public static BluetoothReader getInstance() {
		if (instance == null) {
			synchronized (BluetoothReader.class) {
				if (instance == null) {
					instance = new BluetoothReader();
				}
			}
		}
		return instance;

	}

	private static final UUID SERVICE_UUID = UUID
			.fromString("00001101-0000-1000-8000-00805F9B34FB"); // 蓝牙串口服务的 UUID

	private static Handler handler = null;
	private static Looper looper = null;

	private static BluetoothSocket socket = null;
	private static DataInputStream inputStream = null;
	private static DataOutputStream outputStream = null;

	private static ByteRingBuffer buffer = new ByteRingBuffer();

	@Override
	public void start() {
		super.start();
	}

	@Override
	public void run() {
		// The looper binds to this thread, so ReaderHandler created next handles its messages
		// here, and loop blocks until release quits it.
		Looper.prepare();
		looper = Looper.myLooper();
		handler = new ReaderHandler();
		Looper.loop();
	}

	public static boolean connect(String address) {
		return connectDevice(address);
	}

	private static boolean connectDevice(String deviceID) {
		boolean success = false;
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // 获得本地蓝牙适配器
		if (bluetoothAdapter == null) // 本地不支持蓝牙
		{
			return success;
		}

		// 根据蓝牙地址获取远程设备
		BluetoothDevice btDev = bluetoothAdapter.getRemoteDevice(deviceID);

		try {
			socket = btDev.createRfcommSocketToServiceRecord(SERVICE_UUID); // 建立连接
		} catch (IOException e1) {
			return success;
		}

		// Discovery is stopped before connecting, since an active scan slows the connection.
		bluetoothAdapter.cancelDiscovery();

		try {
			socket.connect();
			outputStream = new DataOutputStream(socket.getOutputStream());
			inputStream = new DataInputStream(socket.getInputStream());

			success = true;
		} catch (IOException e) {
			// On failure the socket is closed here and the field is set to null below.
			try {
				socket.close();
			} catch (IOException e2) {
			}
		}

		if (success) {
			// Reading is handed to the looper thread, which keeps running the read loop after this
			// returns.
			Message msg = handler.obtainMessage(ReaderHandler.MSG_START_BT);
			handler.sendMessage(msg);
		} else {
			socket = null;
		}

		return success;
	}

	public static void close() {
		closeStreams();
	}

	/**
	 * Each field is set to null only after its own close succeeds.
	 */
	private static void closeStreams() {

		try {
			if (inputStream != null) {
				inputStream.close();
				inputStream = null;
			}
			if (outputStream != null) {
				outputStream.close();
				outputStream = null;
			}
			if (socket != null) {
				socket.close();
				socket = null;
			}
		} catch (Exception e) {
		}
	}

	public static int write(byte[] b, int start, int end) {
		return writeBytes(b, start, end);
	}

	/**
	 * The third argument is passed as the byte count and returned as is; 0 means no stream or an
	 * IOException, which also closes the connection.
	 */
	private static int writeBytes(byte[] b, int start, int end) {
		if (outputStream != null) {
			try {
				outputStream.write(b, start, end);
				outputStream.flush();
				return end;

			} catch (IOException e) {
				closeStreams();
			}

		}

		return 0;
	}

	/**
	 * Spins until a byte arrives or timeout ms pass; with timeout 100 and a byte arriving at 30 ms
	 * it returns 1, otherwise 0 after 100 ms. The class lock serializes concurrent readers.
	 */
	public static int readBytes(byte[] buffer, int size, final int timeout) {
		synchronized (BluetoothReader.class) {
			long start = System.currentTimeMillis();
			int len = 0;

			// 超时控制
			while (System.currentTimeMillis() - start < timeout) {
				ByteRingBuffer ringBuffer = BluetoothReader.buffer;
				// read under the buffer's lock, so the reader thread's writes are seen
				boolean ready;
				synchronized (ringBuffer.lock) {
					ready = ringBuffer.head != ringBuffer.tail;
				}
				if (ready) {
					buffer[len] = BluetoothReader.buffer.take();
					len++;
				}

				// 读到一个字节就返回
				if (len == 1) {
					break;
				}
			}

			return len;
		}
	}

	/**
	 * Setting both indices equal discards all unread bytes.
	 */
	public static void clearBuffer() {
		ByteRingBuffer ringBuffer = BluetoothReader.buffer;
		synchronized (ringBuffer.lock) {
			ringBuffer.head = 0;
			ringBuffer.tail = 0;
		}
	}

	/**
	 * Quitting the looper ends run, and clearing instance lets getInstance build a fresh thread.
	 */
	public static void release() {
		synchronized (BluetoothReader.class) {
			try {
				if (looper != null) {
					looper.quit();
					looper = null;
				}

				if (instance != null) {
					instance.interrupt();
				}
				instance = null;
			} catch (Exception e) {
			}
		}
	}

	static final class ReaderHandler extends Handler {

		public static final int MSG_START_BT = 1000;

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			// This loop occupies the looper thread, so later messages wait until it ends.
			case MSG_START_BT:
				ByteRingBuffer buffer = BluetoothReader.buffer;
				int len = -1;
				byte[] array = new byte[4096];
				try {
					while (true) {
						len = -1;

						if (inputStream != null) {
							int available = inputStream.available();
							// Reading at most what is available keeps read from blocking; with
							// 5000 available, 4096 are read now and the rest on the next pass.
							if (available > 0) {
								len = inputStream.read(array, 0,
										(available > array.length) ? array.length
												: available);
							}
						}

						if (len > 0) {
							for (int i = 0; i < len; i++) {
								buffer.put(array[i]);
							}

						}

						try {
							Thread.sleep(10);
						} catch (InterruptedException e1) {
							// An interrupt during the sleep, as from release, ends the loop.
							break;
						}
					}
				} catch (Exception e) {
				} finally {
					// Streams are closed however the loop ends.
					close();
				}
				break;
			}

		}

	}

}
