/*
 * Stand-in for the AM300A / AM300B stimulator and EMG device on the far side of the BLE link
 * (GATT service ffb0, one characteristic ffb2 for writes and notifications). It takes the frames
 * the app writes (AA 55, group, length, key, payload, CRC; any chunking) and answers them the way
 * the app's handlers read them: acknowledgements (reply key = request key - 0x80), the work-state
 * poll, the EMG stream at 10 Hz, electrode fall-off, battery, version, serial number, end of
 * stimulation, auto-cure and the IAP firmware pages. Timing runs on the main looper.
 */
package stubs.device

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.welsanex.vm.protocol.manager.CRCManager
import java.io.ByteArrayOutputStream
import java.util.UUID

/** name: the advertised name, e.g. "AM300B:2123456789ABC"; firmware: e.g. 0x3113. */
class Am300Device(val name: String, private val firmware: Int = 0x3113) {
    val service = BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    /**
     * The app writes and the device notifies on this one characteristic. Over the air the two values travel apart; here
     * both pass through its value field, the app's writes from the app's threads and the notifications on the main
     * thread, so each thread keeps the value it set (else a notification could stand in for a write, or the reverse).
     */
    val characteristic = object : BluetoothGattCharacteristic(CHARACTERISTIC,
        PROPERTY_WRITE or PROPERTY_NOTIFY, PERMISSION_WRITE or PERMISSION_READ) {
        private val current = ThreadLocal<ByteArray?>()
        @Deprecated("as the platform's") override fun setValue(value: ByteArray?): Boolean { current.set(value); return true }
        @Deprecated("as the platform's") override fun getValue(): ByteArray? = current.get()
    }

    private val model = name.substringAfter(':').take(1)
    /** B0, B1, B3, B8 are single-channel, 1-cell devices; the A series and the other B are 2-channel. */
    val singleChannel = name.startsWith("AM300B") && model in listOf("0", "1", "3", "8")
    /** B1 firmware below 3200 has its own single-channel replies; 3200 and up speak the B2 frames. */
    private val b1Frames = singleChannel && firmware < 0x3200
    private val handler = Handler(Looper.getMainLooper())
    private val input = ByteArrayOutputStream()
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null

    /** Per channel (index 0 = A, 1 = B): the last 0x91 payload (freq, pulse LE16; rise, stim, fall, rest) and the 0x92 level. */
    private val params = arrayOf(IntArray(8), IntArray(8))
    val levels = IntArray(2)
    private val stimulating = BooleanArray(2)
    private var emgOn = false
    private var emgTick = 0
    var probe = 0
    var electrode = 0
    var charging = false
    var millivolts = if (singleChannel) 3800 else 7500
    var wave = 0
    private var autoCure = IntArray(4)
    private var autoCureEnd = 0L
    private val pages = HashMap<Int, Array<ByteArray?>>()
    /** True once the app has enabled notifications (CCCD written). */
    var subscribed = false
    /** Every frame the app wrote, in order. */
    val received = ArrayList<IntArray>()

    init {
        characteristic.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
        service.addCharacteristic(characteristic)
    }

    /** Joins a new GATT link: returns the callback to install in front of the app's one. */
    fun connect(gatt: BluetoothGatt, appCallback: BluetoothGattCallback): BluetoothGattCallback {
        this.gatt = gatt
        app = appCallback
        input.reset()
        subscribed = false
        return object : BluetoothGattCallback() {
            override fun onConnectionStateChange(g: BluetoothGatt, status: Int, newState: Int) =
                appCallback.onConnectionStateChange(g, status, newState)
            override fun onServicesDiscovered(g: BluetoothGatt, status: Int) = appCallback.onServicesDiscovered(g, status)
            override fun onMtuChanged(g: BluetoothGatt, mtu: Int, status: Int) = appCallback.onMtuChanged(g, 23, status)
            override fun onDescriptorWrite(g: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) {
                subscribed = true
                appCallback.onDescriptorWrite(g, d, status)
            }
            override fun onReadRemoteRssi(g: BluetoothGatt, rssi: Int, status: Int) = appCallback.onReadRemoteRssi(g, rssi, status)
            @Suppress("DEPRECATION")
            override fun onCharacteristicWrite(g: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
                // Taken before the app's callback, which may already write the next piece.
                c.value?.let { receive(it.copyOf()) }
                appCallback.onCharacteristicWrite(g, c, status)
            }
        }
    }

    /** Bytes written by the app; whole frames are answered. */
    fun receive(bytes: ByteArray) {
        input.write(bytes)
        var buf = input.toByteArray()
        while (true) {
            val start = (0 until buf.size - 1).firstOrNull { buf[it] == 0xAA.toByte() && buf[it + 1] == 0x55.toByte() } ?: break
            if (buf.size - start < 4) { buf = buf.copyOfRange(start, buf.size); break }
            val total = (buf[start + 3].toInt() and 0xFF) + 4
            if (buf.size - start < total) { buf = buf.copyOfRange(start, buf.size); break }
            val frame = buf.copyOfRange(start, start + total)
            buf = buf.copyOfRange(start + total, buf.size)
            if (CRCManager.calculateCRC(frame, total - 1) == frame[total - 1]) handle(IntArray(total) { frame[it].toInt() and 0xFF })
        }
        input.reset()
        input.write(buf)
    }

    private fun handle(f: IntArray) {
        synchronized(received) { received.add(f) }
        val key = f[4]
        val p = f.copyOfRange(5, f.size - 1)
        if (f[2] == 0xF0) {
            when (key) {
                0x81 -> send(0xF0, 0x01, *version(firmware))
                0x82 -> send(0xF0, 0x02, *name.substringAfter(':').takeLast(12).map { it.code }.toIntArray())
                0x83 -> send(0xF0, 0x03, if (singleChannel) 1 else 80, millivolts and 0xFF, millivolts shr 8)
            }
            return
        }
        when (key) {
            0x91 -> {
                channels(p[8]).forEach { params[it] = p.copyOfRange(0, 8) }
                send(0x69, 0x11, 0)
            }
            0x92 -> {
                val ch = if (b1Frames) 1 else p[2]
                channels(ch).forEach { levels[it] = p[0] }
                if (b1Frames) send(0x69, 0x12, 3, p[0]) else send(0x69, 0x12, 0, p[0], ch)
                if (p[1] > 0) burst(ch, p[1] * 1000L)
            }
            0x93 -> {
                send(0x69, 0x13, 0)
                val ch = p[0]
                val c = params[channels(ch).first()]
                burst(ch, (c[4] + c[6]) * 100L + c[5] * 1000L)
            }
            0x94, 0x95 -> {
                channels(p.getOrElse(0) { 3 }).forEach { stimulating[it] = false }
                send(0x69, key - 0x80, 0)
            }
            0x9A -> { send(0x69, 0x1A, 0); burst(1, 1000) }
            0x9C -> {
                val status = IntArray(2) { if (charging) 5 else if (stimulating[it]) 1 else 0 }
                if (b1Frames) send(0x69, 0x1C, status[0]) else send(0x69, 0x1C, status[0], status[1])
            }
            0x81, 0x97 -> { send(0x69, key - 0x80, 0); startEmg() }
            0x82, 0x98, 0x99 -> { emgOn = false; send(0x69, key - 0x80, 0) }
            0x84 -> if (p[0] == 1) send(0x69, 0x04, probe, electrode)
            0x9D -> send(0x69, 0x1D, *(if (singleChannel) params[0] else params[0] + params[1]))
            0x9E -> send(0x69, 0x1E, levels[0], levels[1])
            0xAE -> { wave = p[0]; send(0x69, 0x2E, 0) }
            0xAF -> send(0x69, 0x2F, wave)
            0xB4 -> send(0x69, 0x34, 0)
            0xB6 -> {
                if (p.size >= 6) {
                    autoCure = intArrayOf(p[0], p[1], p[2], p[3])
                    autoCureEnd = SystemClock.uptimeMillis() + (p[4] or (p[5] shl 8)) * 1000L
                }
                val left = if (autoCure[0] == 0) 0 else ((autoCureEnd - SystemClock.uptimeMillis()) / 1000).coerceAtLeast(0).toInt()
                send(0x69, 0x36, autoCure[1], 0, autoCure[2], autoCure[3], left and 0xFF, left shr 8)
            }
            0xC0 -> send(0x69, 0x40, *version(firmware))
            0xC1 -> if (millivolts <= 3660) send(0x69, 0x41, 1) else { send(0x69, 0x41, 0); send(0x69, 0x42) } // refuses IAP on low battery
            0xC3 -> { pages.clear(); send(0x69, 0x43, 0) }
            0xC4 -> pages.getOrPut(p[0]) { arrayOfNulls(16) }[p[1]] = ByteArray(32) { p[2 + it].toByte() }
            0xC5 -> {
                val frames = pages[p[0]] ?: arrayOfNulls(16)
                var flag = 0
                frames.forEachIndexed { i, b -> if (b != null) flag = flag or (1 shl i) }
                if (flag == 0xFFFF) {
                    val page = frames.fold(ByteArray(0)) { acc, b -> acc + b!! }
                    if (CRCManager.calculateCRC(page, page.size) != p[1].toByte()) flag = 0
                }
                send(0x69, 0x45, p[0], flag shr 8, flag and 0xFF)
            }
            0xC6 -> send(0x69, 0x46, 0)
            0xC7 -> send(0x69, 0x47, 0)
        }
    }

    /** Pages received by IAP, in order. */
    fun firmware(): ByteArray = pages.keys.sorted().fold(ByteArray(0)) { acc, k -> pages[k]!!.fold(acc) { a, b -> a + (b ?: ByteArray(32)) } }

    /** The electrode or probe comes off (or back on): the device reports it at once. */
    fun fallOff(probe: Int, electrode: Int) {
        this.probe = probe
        this.electrode = electrode
        send(0x69, 0x04, probe, electrode)
    }

    private fun version(v: Int): IntArray =
        if (singleChannel && v >= 0x3200) intArrayOf(v shr 8, v and 0xFF, 0x11) else intArrayOf(v and 0xFF, v shr 8, 0x11)

    private fun channels(ch: Int) = when (ch) { 1 -> listOf(0); 2 -> listOf(1); else -> listOf(0, 1) }

    private fun burst(ch: Int, millis: Long) {
        channels(ch).forEach { stimulating[it] = true }
        // B1 frames report the state (1 stimulating, 0 at rest); the B2 and A frames report which channel ended.
        if (b1Frames) send(0x69, 0x16, 1)
        handler.postDelayed({
            if (channels(ch).any { stimulating[it] }) {
                channels(ch).forEach { stimulating[it] = false }
                send(0x69, 0x16, if (b1Frames) 0 else ch)
            }
        }, millis)
    }

    private fun startEmg() {
        if (emgOn) return
        emgOn = true
        handler.postDelayed(object : Runnable {
            override fun run() {
                if (!emgOn) return
                // A slow wave between 0 and 200.0 µV on A, half of it on B, tenths of µV on the wire.
                val a = (emgTick++ % 20) * 100
                if (b1Frames) send(0x69, 0x03, a and 0xFF, a shr 8)
                else send(0x69, 0x03, a and 0xFF, a shr 8, (a / 2) and 0xFF, (a / 2) shr 8, 0)
                handler.postDelayed(this, 100)
            }
        }, 100)
    }

    /** Frames a reply and notifies it in 20-byte pieces. */
    fun send(group: Int, key: Int, vararg payload: Int) {
        val frame = ByteArray(payload.size + 6)
        frame[0] = 0xAA.toByte(); frame[1] = 0x55; frame[2] = group.toByte()
        frame[3] = (payload.size + 2).toByte(); frame[4] = key.toByte()
        payload.forEachIndexed { i, b -> frame[5 + i] = b.toByte() }
        CRCManager.getCRC(frame, frame.size)
        notify(frame)
    }

    @Suppress("DEPRECATION")
    fun notify(bytes: ByteArray) {
        for (from in bytes.indices step 20) {
            val chunk = bytes.copyOfRange(from, minOf(bytes.size, from + 20))
            handler.post {
                val g = gatt ?: return@post
                characteristic.value = chunk
                app?.onCharacteristicChanged(g, characteristic, chunk)
            }
        }
    }

    companion object {
        val SERVICE: UUID = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb")
        val CHARACTERISTIC: UUID = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb")
        val CCCD: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }
}
