package app

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID
import o.AppUtils as BtLog

//Classe usada para gerenciar conexões com um dispositivo externo via bluetooth. Ao abrir uma porta (Criar uma instância desta classe) inicia-se uma connectThread para conectar-se ao dispositivo bluetooth,
// ao conectar-se a mesma será desativada dando lugar a uma ConnectedThread (Read/Write) onde receberá dados enviados do dispositivo. Envio de dados ao dispotivo ocorre apenas chamando o método sendMessage.
// Fecahr uma porta equivale a parar a connectThread/Read/Write e notificar a mesma (Via callback) quando a porta estiver fechada.
class BluetoothSerialPort(address: String) {

    /**
     * Both callbacks run on the port's worker threads, not on the caller's thread. onStateChanged
     * is called while the port's lock is held.
     */
    interface SerialListener {
        fun onStateChanged()
        fun onData(data: String)
    }


    private var adapter: BluetoothAdapter? = null

    /**
     * The code uses 0 for disconnected, 1 for a failed or lost connection, 2 for connecting and 3
     * for connected. Writes are accepted only in state 3.
     */
    @Volatile
    private var state = 0
    /**
     * The code uses 0 for open, 1 for no Bluetooth adapter, 2 for Bluetooth disabled, and 3 for a
     * missing device or a failed connection.
     */
    private var portStatus = 0
    private var connectThread: ConnectThread? = null
    private var connectedThread: ConnectedThread? = null
    var listener: SerialListener? = null
    private var retryCount = 0

    //Tenta abrir a porta, para se conectar ao dipositivo bluetooth
    init {
        BtLog.log(true, "BT578SerialBlueToothPort", "init")
        BtLog.log(true, "BT578SerialBlueToothPort", "init ")

        //o portStatus indica que a porta pode ser acessada (0 - Aberta, outro estado são de erro).
        portStatus = 0

        // The checks and the connection start run on a background thread, so the constructor
        // returns at once. Until this thread records an error, getPortStatus reads 0.
        Thread(Runnable {
            try {
                //Seta o estado para disconectado, este estado será pode ser mudado para conectado a partir do método connected(socket) (Após conectar via connectThread) ou na função que
                //recebe um erro ao conectar-se a Bluetooth (onConnectionFailed())
                setState(0)
                adapter = BluetoothAdapter.getDefaultAdapter()
                if (adapter == null) {
                    portStatus = 1
                    return@Runnable
                }

                //Verifica se o bluetooth está ativo
                if (!adapter!!.isEnabled) {
                    portStatus = 2
                } else if (!BtLog.isEmpty(address)) {
                    // Get a BluetoothDevice object for the given address
                    BtLog.log(true, "BT578SerialBlueToothPort", "opening port")
                    portStatus = 0
                    retryCount = 0
                    // For a malformed address getRemoteDevice throws IllegalArgumentException,
                    // which the catch below logs and reports as status 3.
                    val device = adapter?.getRemoteDevice(address) //Obtém o dispositivo com o endereço passado por parâmetro
                    if (device == null) { //Se retornou nulo, então o dispositivo não existe
                        portStatus = 3
                        return@Runnable
                    }

                    // Start the thread to connect with the given device
                    val t = ConnectThread(device)
                    connectThread = t
                    t.start()

                    // Calls setState() com uma mensagem que a porta está conectando-se
                    setState(2)
                }
            } catch (e: Exception) {
                BtLog.error(
                    true,
                    "BT578SerialBlueToothPort",
                    "newInstance exception" + e.message
                )
                portStatus = 3
                state = 0
            }
        }).start()
    }


    fun getPortStatus(): Int {
        synchronized(this) {
            return portStatus
        }
    }


    //Chamada para enviar dados ao dispositivo bluetooth conectado.
    fun sendMessage(message: String) {
        if (currentState() != 3) return
        if (BtLog.isEmpty(message)) return
        this.writeBytes(message.toByteArray())
    }

    //Escreve os bytes no dispositivo conectado
    private fun writeBytes(out: ByteArray?): Boolean {
        if (currentState() != 3) return false
        if (out == null) return false
        // The state is checked again under the lock, and the connected thread is taken there.
        // connected() assigns connectedThread before it sets state 3, so the non-null assertion
        // holds. The write runs outside the lock, so a slow write does not block close() or state
        // reads.
        val r = synchronized(this) {
            if (state != 3) return false
            connectedThread
        }!!
        // Envia a mensagem (Bytes) pelo OutputStream da ConnectedThread,
        // responsável pela tratativa de enviodo de dados ao dispotivo externo.
        try {
            if (r.outputStream != null) {
                r.outputStream!!.write(out)
            }
        } catch (e: IOException) {
            BtLog.log(
                true,
                "BT578SerialBlueToothPort",
                "Exception during write" + e.message
            )
        }
        return true
    }

    //Fechar a porta, fechando a conexão do dispotivo
    fun close() {
        synchronized(this) {
            BtLog.log(
                true,
                "BT578SerialBlueToothPort",
                "close"
            )
            if (connectedThread != null) {
                // The reader checks this flag only between reads; closing the socket makes its
                // blocking read return.
                connectedThread!!.running = false
                try {
                    connectedThread!!.socket.close()
                } catch (e: IOException) {
                    BtLog.log(true, "BT578SerialBlueToothPort", "close() of socket failed " + e.message)
                }
                connectedThread = null
            }
            if (connectThread != null) {
                connectThread!!.cancelled = true
                // Closing the socket makes a pending connect() in ConnectThread throw, which ends
                // that attempt.
                connectThread!!.cancel()
                connectThread = null
            }
            adapter = null
            setState(0)
        }

    }

    //Estado atual da conexão
    fun currentState(): Int {
        synchronized(this) { return state }
    }

    //Muda o estado atual da conexão (onde pode ser possível muda-la para "conectado")
    @Synchronized
    private fun setState(newState: Int) {
        BtLog.log(
            true,
            "BT578SerialBlueToothPort",
            "setState() " + state + " -> " + newState
        )
        // The listener is called only when the value actually changes, and only if one is set at
        // that moment.
        if (state != newState && listener != null) {
            state = newState
            listener!!.onStateChanged()
        } else {
            state = newState
        }
    }

    //Conecta a partir de um Socket gerado por um dispositivo bluetooth
    @Synchronized
    private fun connected(socket: BluetoothSocket) {
        // This method is synchronized, so close() cannot run between replacing the reader thread
        // and setting state 3.
        BtLog.log(true, "BT578SerialBlueToothPort", "connect")
        // Encerra a thread de leitura/escrita atual
        if (connectedThread != null) {
            connectedThread!!.running = false
        }
        connectedThread = null

        // Start o thread para capitular os dados vindo do dispostivo (Receber dados enviados)
        val r = ConnectedThread(socket)
        connectedThread = r
        r.start()

        // Seta o estado do aplicativo
        setState(3)
    }


    //Avisa dos que não conseguiu conectar-se ou que a conexão caiu, então:-Seta o estado para não conectado. é utilziada em um erro na função ConnecThread.run e ConnectedThread.run
    private fun onConnectionFailed() {
        // This is called from the connect or reader thread, so the listener hears state 1 on that
        // thread.
        setState(1)
        portStatus = 3 //para ser notificado no CallBack
    }

    //Thread usada para fazer a conexão realizada a partir da Porta serial a um dispositivo
    private inner class ConnectThread(//Dispositivo BT para o qual será tentada a conexão
        private val device: BluetoothDevice
    ) : Thread() {//Objetos necessários para se conectar a um dispositivo bluetooth
        private var socket: BluetoothSocket? = null
        @Volatile
        var cancelled = false

        override fun run() {
            BtLog.log(true, "BT578SerialBlueToothPort", "BEGIN mConnectThread")
            name = "ConnectionThread"
            BtLog.log(true, "BT578SerialBlueToothPort", "ConnectionThread run")
            var connected = false

            // Get a BluetoothSocket for a connection with the
            // given BluetoothDevice
            try {
                // This looks up the Serial Port Profile service record. connect() blocks until the
                // link is up or fails.
                socket = device.createRfcommSocketToServiceRecord(SPP_UUID)
                if (socket != null) {
                    socket!!.connect()
                    connected = true
                }
            } catch (e: Exception) {
                BtLog.log(
                    true,
                    "BT578SerialBlueToothPort",
                    "unable to connect() socket during connection failure " + e.message
                )
            }


            //Segunda tentativa de utilizar método provado da classe hidden para tentar conectar-se ao dispositivo
            //caso a primeira seja mal sucedida.
            if (!connected && !cancelled) {
                try {
                    // As a fallback, reflection calls the hidden createRfcommSocket(int) to
                    // connect straight to RFCOMM channel 1 without a service lookup. Any failure,
                    // including the method being absent, lands in the catch.
                    val m = device.javaClass.getMethod("createRfcommSocket", Integer.TYPE)
                    cancel()
                    socket = m.invoke(device, 1) as BluetoothSocket

                    socket!!.connect()
                    connected = true
                } catch (e: Exception) {
                    BtLog.log(
                        true,
                        "BT578SerialBlueToothPort",
                        "second try: unable to connect() socket during connection failure " + e.message
                    )
                }
            }

            //Tentativa falhou, encerrar aqui
            if (!connected) {
                // Any half-open socket is closed before the failure is reported.
                cancel()
                onConnectionFailed()
                return
            }
            BtLog.log(true, "BT578SerialBlueToothPort", "ConnectionThread 1 *")
            // Reset the ConnectThread because we're done
            synchronized(this@BluetoothSerialPort) {
                if (cancelled) {
                    cancel()
                    return
                }
                connectThread = null

                // Inicia as Threads para executar a conexão da Serial com o Dispostivo

                connected(socket as BluetoothSocket)
            }
        }

        //Encerrar a thread responsável por conectar-se ao dipositivo via Bluetooth;
        fun cancel() {
            BtLog.log(
                true,
                "BT578SerialBlueToothPort",
                "cancel"
            )
            try {
                if (socket != null) socket!!.close()
            } catch (e: IOException) {
                BtLog.log(
                    true,
                    "BT578SerialBlueToothPort",
                    "close() of connect socket failed " + e.message
                )
            }
        }
    }


    //classe para lidar com a a conexão da Serial ao dispositivo e escutar dados via Bluetooth/ Soket/(Read/Write)
    private inner class ConnectedThread(
        //Socket de conexão
        val socket: BluetoothSocket
    ) : Thread() {

        private val inputStream: InputStream?

        val outputStream: OutputStream?
        @Volatile
        var running = false

        init {
            BtLog.log(
                true,
                "BT578SerialBlueToothPort",
                "create RWThread"
            )
            retryCount = 0
            touch()
            var tmpIn: InputStream? = null
            var tmpOut: OutputStream? = null // Get the BluetoothSocket input and output streams
            try {
                tmpIn = socket.inputStream
                tmpOut = socket.outputStream
            } catch (e: IOException) {
                BtLog.log(
                    true,
                    "BT578SerialBlueToothPort",
                    "temp sockets not created " + e.message
                )
            }

            inputStream = tmpIn
            this.outputStream = tmpOut
            running = true
        }

        override fun run() {
            BtLog.log(true, "BT578SerialBlueToothPort", "BEGIN mRWThread")
            //Buffer to get dispos bytes
            var response: ByteArray

            //Will be used in the loop, return parameter of InputStream read, will tell the quantity of read bytes.
            var returnOfInStreamRead = 0

            //Buffer that receive buffer bytes from device
            val buffer = ByteArray(1024)

            // Keep listening to the InputStream while connected
            while (running) {
                try {
                    // Read from the InputStream

                    if (inputStream == null) {
                        returnOfInStreamRead = -1
                    } else {
                        // read() returns at most 1024 bytes per call, or -1 at end of stream.
                        returnOfInStreamRead = //Lendo bytes vindos do dispositivo, irá aguardar até ler os dados ou dar o tempo timeout do dispositivo
                            inputStream.read(buffer) //Bloquing Code
                    }
                    if (returnOfInStreamRead < 0) throw IOException("end of stream")
                    // loggingLevel() always returns 0, so this log is never written.
                    if (loggingLevel() != 0) BtLog.log(
                        true,
                        "BT578SerialBlueToothPort",
                        "read size: $returnOfInStreamRead"
                    )
                    touch()
                    // Send the obtained bytes to the listener
                    val currentListener = listener
                    if (currentListener != null) {
                        // Each callback carries the bytes of a single read, so one message may be
                        // split across calls. String() decodes as UTF-8, so a multi-byte character
                        // cut at a read boundary is not rejoined.
                        response = trimToBytes(buffer, returnOfInStreamRead)
                        currentListener.onData(String(response)) //Pass read data to the Listener
                    }
                } catch (e: IOException) {
                    BtLog.log(
                        true,
                        "BT578SerialBlueToothPort",
                        "disconnected: " + e.message
                    )
                    // After a read error on a running reader the state becomes 1 and the streams
                    // are closed below. No reconnect is attempted here.
                    if (running) onConnectionFailed()
                    break
                }
            }

            running = false

            //Fecha os streams
            try {
                inputStream?.close()
                outputStream?.close()
            } catch (e: IOException) {
                BtLog.log(
                    true,
                    "BT578SerialBlueToothPort",
                    "exit RWThread exception " + e.message
                )
            }
        }
    }

    //Remove os bytes nulos do buffer lido, parando num byte nulo seguido de um não nulo.
    private fun trimToBytes(array: ByteArray, last: Int): ByteArray {
        // A lone zero byte is dropped, and reading stops at a zero that is followed by a non-zero
        // byte. For example, [65,0,66] gives [65], [65,0,0,66] gives [65], [0,65] gives [], and
        // [65,0] gives [65]. When last is 0 or -1, the result is empty.
        val ret = ArrayList<Byte>()
        var k = 0
        while (k < last) {

            // This keeps array[k] inside the 1024-byte read buffer even if last is larger.
            if (k < 1024) {
                if (array[k] != 0.toByte()) {
                    ret.add(array[k])

                } else {

                    // A zero in the final slot is dropped without looking past the end of the
                    // buffer.
                    if (k + 1 < 1024 && array[k + 1] != 0.toByte()) {
                        break
                    }
                }
            }

            k++
        }
        return ret.toByteArray()
    }

    private fun touch() {

    }

    private fun loggingLevel(): Int {
        return 0
    }

    /**
     * The no-argument constructor is private, so instances only come from the callback
     * constructor, and callback is always set before handle runs.
     */
    class Delegate private constructor() : FragmentResumer.Handler {
        lateinit var callback: (FragmentResumer.CancelSignal)-> Any?
        constructor(callback: (FragmentResumer.CancelSignal)-> Any?) : this() {
            this.callback = callback
        }
        override fun handle(v: FragmentResumer.CancelSignal): Any? {
            return callback(v)
        }


    }


    companion object {

        //UUID usada para se conectar a serial.
        private val SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
    }

}
