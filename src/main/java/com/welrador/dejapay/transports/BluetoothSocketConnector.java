/*
 * Opens an RFCOMM socket to a device by trying candidate UUIDs in order. For each UUID, connect2
 * creates a secure or insecure socket according to the flag and connects it. If that throws, it
 * closes the socket, waits 500 ms and tries a second socket obtained by calling createRfcommSocket
 * with argument 1 on the remote device through reflection. The first socket that connects is
 * returned behind SocketWrapper, so callers use either kind the same way. When all candidates
 * fail, an IOException naming the device address is thrown.
 */
package com.welrador.dejapay.transports;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class BluetoothSocketConnector {
    private boolean secure;
    private BluetoothDevice device;
    private List<UUID> uuids;
    /**
     * Kept across calls, so a second connect2 on the same connector continues with the untried
     * UUIDs and throws at once when none remain.
     */
    private int nextUuidIndex;

    private BluetoothSocketConnector.SocketWrapper socket;

    public BluetoothSocketConnector(BluetoothDevice device, boolean secure, BluetoothAdapter adapter, List<UUID> uuidCandidates) {
        this.device = device;
        this.secure = secure;
        this.uuids = uuidCandidates;

        // A null or empty candidate list becomes a single-element list holding the serial-port
        // UUID.
        if ((uuids == null) || (uuids.isEmpty())) {
            this.uuids = new ArrayList<UUID>();
            this.uuids.add(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        }

    }

    public BluetoothSocketConnector.SocketWrapper connect2() throws IOException {
        boolean connectionSuccessful = false;
        boolean hasUuid;

        // One iteration per UUID until a socket connects. With two UUIDs that both fail, four
        // connects are attempted, a standard one and a fallback one for each, and then the
        // IOException is thrown.
        do {
            hasUuid = false;

            if (nextUuidIndex < uuids.size()) {
                UUID uuid = uuids.get(nextUuidIndex++);

                BluetoothSocket socket = null;
                if (secure) {
                    socket = device.createRfcommSocketToServiceRecord(uuid);
                } else {
                    socket = device.createInsecureRfcommSocketToServiceRecord(uuid);
                }

                this.socket = new StandardSocketWrapper(socket);
                hasUuid = true;
            }

            if (hasUuid) {
                try {
                    this.socket.connect();
                    connectionSuccessful = true;
                } catch (IOException error) {
                    try {
                        // The cast holds because this.socket was set to a StandardSocketWrapper
                        // earlier in the same iteration.
                        BluetoothSocket socket = ((StandardSocketWrapper) this.socket).getSocket();
                        try {
                            socket.close();
                        } catch (IOException closeE) {
                            // Ignored, the fallback socket is tried next
                        }

                        // The constructor throws SocketSetupException when the reflective lookup
                        // or call fails; the catch below handles it like a failed connect.
                        this.socket = new ReflectiveRfcommSocket(socket);
                        // An interrupt during this pause is caught below and moves the loop on to
                        // the next UUID.
                        Thread.sleep(500);

                        this.socket.connect();
                        connectionSuccessful = true;
                    } catch (SocketSetupException | IOException | InterruptedException innerE) {
                        // Intentional so it can retry with new uuid
                        innerE.getMessage();
                        try {
                            // If the fallback could not be built, this.socket is still the
                            // already-closed standard wrapper; in every case the current wrapper
                            // is closed before the next UUID.
                            this.socket.close();
                        } catch (IOException closeE) {
                            // Ignored, the next uuid is tried
                        }
                    }
                }
            }
        } while (hasUuid && !connectionSuccessful);

        // Still false only when the loop ran out of UUIDs.
        if (!connectionSuccessful) {
            throw new IOException("Could not connect to device=" + this.device.getAddress());
        }

        return this.socket;
    }

    /**
     * Gives the caller one interface whether the standard socket or the reflective fallback
     * connected.
     */
    static interface SocketWrapper {
        void close() throws IOException;

        OutputStream openOutputStream() throws IOException;

        InputStream openInputStream() throws IOException;

        void connect() throws IOException;
    }

    static class StandardSocketWrapper implements SocketWrapper {
        private BluetoothSocket socket;

        public StandardSocketWrapper(BluetoothSocket socket) {
            this.socket = socket;
        }

        @Override
        public void close() throws IOException {
            this.socket.close();
        }

        @Override
        public OutputStream openOutputStream() throws IOException {
            return this.socket.getOutputStream();
        }

        @Override
        public InputStream openInputStream() throws IOException {
            return this.socket.getInputStream();
        }

        @Override
        public void connect() throws IOException {
            this.socket.connect();
        }

        /**
         * Used by connect2 to get the raw socket whose remote device the fallback is built from.
         */
        public BluetoothSocket getSocket() {
            return this.socket;
        }
    }

    static class SocketSetupException extends Exception {
        private static final long serialVersionUID = 1L;

        public SocketSetupException(Exception e) {
            super(e);
        }
    }

    static class ReflectiveRfcommSocket extends StandardSocketWrapper {
        /**
         * All overridden operations use this socket; the inherited one only supplies the remote
         * device, and getSocket still returns it.
         */
        private BluetoothSocket socket2;

        public ReflectiveRfcommSocket(BluetoothSocket socket) throws SocketSetupException {
            super(socket);

            try {
                //noinspection JavaReflectionMemberAccess
                Method m = socket.getRemoteDevice().getClass().getMethod("createRfcommSocket", new Class[]{int.class});
                // Calls the method on the same remote device with the boxed integer 1 as its only
                // argument.
                this.socket2 = (BluetoothSocket) m.invoke(socket.getRemoteDevice(), new Object[]{Integer.valueOf(1)});
            } catch (Exception e) {
                // Any failure, including a missing method or a failing invoke, is wrapped so
                // connect2 can catch one type.
                throw new SocketSetupException(e);
            }
        }

        @Override
        public void close() throws IOException {
            this.socket2.close();
        }

        @Override
        public OutputStream openOutputStream() throws IOException {
            return this.socket2.getOutputStream();
        }

        @Override
        public InputStream openInputStream() throws IOException {
            return this.socket2.getInputStream();
        }

        @Override
        public void connect() throws IOException {
            this.socket2.connect();
        }
    }
}
