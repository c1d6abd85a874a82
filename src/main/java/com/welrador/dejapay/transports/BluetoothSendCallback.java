/*
 * Bridges Bluetooth listener events to one BluetoothSendTask: a data read or a dropped link
 * releases the task's latch so the waiting thread can go on.
 */
package com.welrador.dejapay.transports;

import java.nio.charset.StandardCharsets;

/**
 * Hands the terminal's reply to the waiting send task and wakes it.
 */
class BluetoothSendCallback implements IBluetoothService.IBluetoothListener {
    private final BluetoothSendTask task;

    BluetoothSendCallback(BluetoothSendTask task) {
        this.task = task;
    }

    @Override
    public void onReadData(String deviceName, byte[] data) {
        // The UTF-8 reply is stored before the countdown, so the thread the latch wakes already
        // sees it.
        task.response = new String(data, StandardCharsets.UTF_8);
        if (task.responseLatch != null) {
            task.responseLatch.countDown();
        }
    }

    @Override
    public void onUpdatedStatus(String deviceName, IBluetoothService.BluetoothStatus newStatus) {
        // On a drop to None the waiter is woken with the response left as it was, instead of
        // blocking until its wait ends.
        if (newStatus == IBluetoothService.BluetoothStatus.None && task.responseLatch != null) {
            task.responseLatch.countDown();
        }
    }
}
