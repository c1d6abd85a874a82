/*
 * Checks one device against a cloud table and copies that device's record into local preferences
 * and DeviceSettings. run() waits for a CloudSession, looks up the row matching retailerId and
 * device_id, and reports the outcome through the host's event sender as NEW, INACTIVE_DEVICE,
 * SUCCESS or FAIL. Each stored document index is written only when the record's value is larger
 * than the one stored, so these indexes never move backwards. A negative use-temporary value, or a
 * third thrown exception, clears one fixed set of preference keys and resets DeviceSettings.
 * buildString produces the event key while holding the shared DecoderState lock.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.Calendar;

final class DeviceVerifyTask implements Runnable {
    // Parity counters: sequence always stays even and sequenceState odd,
    // so the parity checks in run() never take their failing branch.
    private static int sequence;
    private static int sequenceState = 1;
    /**
     * These three static values are XORed into every character that buildString produces, and all
     * instances share them.
     */
    private static int decodeKey = 855490187;
    private static char decodeChar;
    private static long decodeSeed;
    /**
     * The constructor sets these four fields and nothing changes them later; run() uses retailerId
     * and deviceId both as query filters and as arguments to host callbacks.
     */
    private int retailerId;
    private DeviceSyncHost host;
    private java.lang.String deviceId;
    private Context context;

    /**
     * The constructor only stores its arguments; no querying or sending happens until run() is
     * called.
     */
    DeviceVerifyTask(DeviceSyncHost host, int retailerId, java.lang.String deviceId, Context context) {
        this.host = host;
        this.retailerId = retailerId;
        this.deviceId = deviceId;
        this.context = context;
    }

    @Override
    public final void run() {
        char[] keyChars = new char[]{};
        long cpuTime = android.os.Process.getElapsedCpuTime();
        // The offset depends on the sign of the elapsed CPU time: a positive value adds 1, zero
        // adds 0 and a negative value adds -1 to 1544379067. The string is interned once, so every
        // sendEvent call in this run receives the same key instance.
        java.lang.String key = buildString(keyChars, (cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1)) + 1544379067, (char) TextUtils.getTrimmedLength(""), new char[]{}, new char[]{}).intern();
        // Only the catch block decrements this counter. Each other path leaves through return or
        // break, so the loop repeats only after an exception.
        int attempts = 3;

        // Retries the verification up to three times; the last failure resets the stored device state.
        while (attempts > 0) {
            try {
                // With no session, the task waits 500 ms and hands the same retailer and device
                // back to the host, then returns without sending an event and without using an
                // attempt. An interrupt during the sleep goes to the catch block and does use an
                // attempt.
                if (!(CloudSession.getSession() != null)) {
                    Thread.sleep(500L);
                    DeviceSyncHost.access$6000(this.host, this.retailerId, this.deviceId);
                    return;
                }

                // The query filters on retailerid = retailerId AND device_id = deviceId.
                // execute().get() blocks until the results arrive, and any exception it throws
                // counts as a failed attempt.
                SyncTable dataSource = DeviceSyncHost.access$3900();
                Query query = new Query<>();
                query.dataSource = dataSource;
                query.where.field("retailerid");
                Integer retailerIdValue = this.retailerId;
                query.where.equalTo(retailerIdValue);
                query.where.and();
                query.where.field("device_id");
                java.lang.String deviceIdValue = this.deviceId;
                query.where.equalTo(deviceIdValue);
                ResultList records = (ResultList) query.execute().get();
                // When no row matches, the task sends NEW and break ends the loop, so run()
                // finishes with no preference changes.
                if (records.size() <= 0) {
                    DeviceSyncHost.access$4300(this.host).sendEvent(key, "NEW", (java.lang.String) null);
                    break;
                }

                // Every value is read from the first matching row, and any further matches are
                // ignored.
                long invoiceIndex = ((DeviceRecord) records.get(0)).mInvoiceIndex;
                long zDocIndex = ((DeviceRecord) records.get(0)).mZDocIndex;
                long refundIndex = ((DeviceRecord) records.get(0)).mRefundIndex;
                long orderIndex = ((DeviceRecord) records.get(0)).mOrderIndex;
                long invoiceNoReceiptIndex = ((DeviceRecord) records.get(0)).mInvoiceNoReceiptIndex;
                long receiptIndex = ((DeviceRecord) records.get(0)).mReceiptIndex;
                long invoiceDealIndex = ((DeviceRecord) records.get(0)).mInvoiceDealIndex;
                long deliveryNoteIndex = ((DeviceRecord) records.get(0)).mDeliveryNoteIndex;
                long quotationIndex = ((DeviceRecord) records.get(0)).mQuotationIndex;
                long generalDocIndex = ((DeviceRecord) records.get(0)).mGeneralDocIndex;
                long appointmentIndex = ((DeviceRecord) records.get(0)).mAppointmentIndex;
                long stocktakingIndex = ((DeviceRecord) records.get(0)).mStocktakingIndex;
                long voucherIndex = ((DeviceRecord) records.get(0)).mVoucherIndex;
                java.lang.String zDocInvoicePos = ((DeviceRecord) records.get(0)).mZDocInvoicePos;

                // An unparsable Z document time is treated as missing.
                try {
                    // The parse result is thrown away; the call only checks that the text can be
                    // parsed before the time is compared further down.
                    if (!Util.isEmpty(zDocInvoicePos)) {
                        int next = sequence + 93;
                        sequenceState = next % 128;
                        Util.getDateFormat().parse(zDocInvoicePos);
                    }
                } catch (Exception parseError) {
                    zDocInvoicePos = "";
                }

                long hwType = ((DeviceRecord) records.get(0)).mHwType;
                // A negative value marks the device as blocked. The task then logs, resets
                // DeviceSettings, sets status -1, removes the stored indexes and hardware type,
                // and sends INACTIVE_DEVICE with the record's device index as text.
                int useTemporary = ((DeviceRecord) records.get(0)).mUseTemporary;
                if (useTemporary < 0) {
                    char[] tagChars = new char[]{};
                    int tagOffset = 119991428 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    char tagMask = (char) (-16777216 - Color.rgb(0, 0, 0));
                    char[] tagData = new char[]{};
                    char[] tagState = new char[]{};
                    java.lang.String blockedTag = buildString(tagChars, tagOffset, tagMask, tagData, tagState);
                    Util.logEvent(true, blockedTag.intern(), "VerifyDevice detected blocked device");
                    DeviceSettings.reset();
                    CloudSession.getDeviceStatus().setStatus(-1);
                    DeviceSyncHost.access$3000().edit().remove("preferenceLastInvoiceIndex").remove("preferenceRetailerIndex").remove("preferenceLastZDocIndex").remove("preferenceLastZDocInvoiceTime").remove("preferenceLastRefundIndex").remove("preferenceLastOrderIndex").remove("preferenceLastInvoiceNoReceiptIndex").remove("preferenceLastReceiptIndex").remove("preferenceLastInvoiceDealIndex").remove("preferenceLastDeliveryNoteIndex").remove("preferenceLastGeneralDocIndex").remove("preferenceLastStocktakingDocIndex").remove("preferenceLastAppointmentDocIndex").remove("preferenceLastVoucherDocIndex").remove("preferenceDeviceHwType").commit();
                    DeviceSyncHost.access$4300(this.host).sendEvent(key, "INACTIVE_DEVICE", java.lang.String.valueOf(((DeviceRecord) records.get(0)).mDeviceIndex));
                    return;
                }

                // A negative invoice index skips the whole index and Z-time sync but still reaches
                // the hardware-type and mode steps below.
                if (invoiceIndex >= 0L) {
                    DeviceSettings.setDeviceIndex(((DeviceRecord) records.get(0)).mDeviceIndex);
                    // If the stored retailer index differs from this retailer (or is missing, read
                    // as -1), the host is told about the change before any index is written.
                    if (DeviceSyncHost.access$3000().getInt("preferenceRetailerIndex", -1) != this.retailerId) {
                        DeviceSyncHost.access$6200(this.host, this.retailerId);
                    }

                    // A missing key reads as -1, so any record value of 0 or more gets stored. For
                    // example, stored 40 and record 42 writes 42, while stored 42 and record 40
                    // leaves 42 in place.
                    if (DeviceSyncHost.access$3000().getLong("preferenceLastInvoiceIndex", -1L) < invoiceIndex) {
                        int next = sequence + 71;
                        sequenceState = next % 128;
                        boolean committed = DeviceSyncHost.access$3000().edit().putLong("preferenceLastInvoiceIndex", invoiceIndex).commit();
                        if (next % 2 == 0) {
                            int unused = 31 / 0;
                        }
                        // A failed commit is only logged; the loop neither retries nor counts it
                        // as a failed attempt.
                        if (!committed) {
                            Util.log(true, "service", "Verify device index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastZDocIndex", -1L) < zDocIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastZDocIndex", zDocIndex).commit()) {
                            Util.log(true, "service", "Verify device ZDoc index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastRefundIndex", -1L) < refundIndex) {
                        int next = sequence + 93;
                        sequenceState = next % 128;
                        boolean committed = DeviceSyncHost.access$3000().edit().putLong("preferenceLastRefundIndex", refundIndex).commit();
                        if (next % 2 == 0) {
                            ((DeviceVerifyTask) null).superHashCode();
                        }
                        if (!committed) {
                            Util.log(true, "service", "Verify device refund index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastOrderIndex", -1L) < orderIndex) {
                        int next = sequenceState + 77;
                        sequence = next % 128;
                        boolean committed = DeviceSyncHost.access$3000().edit().putLong("preferenceLastOrderIndex", orderIndex).commit();
                        if (next % 2 != 0) {
                            int length = ((Object[]) null).length;
                        }
                        if (!committed) {
                            Util.log(true, "service", "Verify device order index commit error");
                        }
                    }

                    // The remaining index keys follow the same rule: the record value is written
                    // only when it is strictly greater than the stored value or the -1 default.
                    if (DeviceSyncHost.access$3000().getLong("preferenceLastInvoiceNoReceiptIndex", -1L) < invoiceNoReceiptIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastInvoiceNoReceiptIndex", invoiceNoReceiptIndex).commit()) {
                            Util.log(true, "service", "Verify device InvoiceNoReceipt index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastReceiptIndex", -1L) < receiptIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastReceiptIndex", receiptIndex).commit()) {
                            Util.log(true, "service", "Verify device Receipt index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastInvoiceDealIndex", -1L) < invoiceDealIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastInvoiceDealIndex", invoiceDealIndex).commit()) {
                            Util.log(true, "service", "Verify device LastDeal index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastDeliveryNoteIndex", -1L) < deliveryNoteIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastDeliveryNoteIndex", deliveryNoteIndex).commit()) {
                            Util.log(true, "service", "Verify device Last delivery note index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastQuotationIndex", -1L) < quotationIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastQuotationIndex", quotationIndex).commit()) {
                            int next = sequence + 35;
                            sequenceState = next % 128;
                            Util.log(true, "service", "Verify device LastDeal index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastGeneralDocIndex", -1L) < generalDocIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastGeneralDocIndex", generalDocIndex).commit()) {
                            Util.log(true, "service", "Verify device LastDeal index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastStocktakingDocIndex", -1L) < stocktakingIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastStocktakingDocIndex", stocktakingIndex).commit()) {
                            int next = sequenceState + 49;
                            sequence = next % 128;
                            Util.log(true, "service", "Verify device stocktaking commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastAppointmentDocIndex", -1L) < appointmentIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastAppointmentDocIndex", appointmentIndex).commit()) {
                            Util.log(true, "service", "Verify device last appointment index commit error");
                        }
                    }

                    if (DeviceSyncHost.access$3000().getLong("preferenceLastVoucherDocIndex", -1L) < voucherIndex) {
                        if (!DeviceSyncHost.access$3000().edit().putLong("preferenceLastVoucherDocIndex", voucherIndex).commit()) {
                            Util.log(true, "service", "Verify device last voucher index commit error");
                        }
                    }

                    // The Z time is merged in three cases. With nothing stored, the received value
                    // is stored even if it is empty. With a stored value but an empty received
                    // one, the key is removed. With both present, the later of the two times is
                    // kept.
                    java.lang.String storedTime = DeviceSyncHost.access$3000().getString("preferenceLastZDocInvoiceTime", "");
                    try {
                        if (Util.isEmpty(storedTime)) {
                            if (!DeviceSyncHost.access$3000().edit().putString("preferenceLastZDocInvoiceTime", zDocInvoicePos).commit()) {
                                Util.log(true, "service", "Verify device ZDoc time commit error");
                            }
                        } else if (Util.isEmpty(zDocInvoicePos)) {
                            // apply() returns nothing, so a failure to remove the key is not
                            // logged here, unlike the commit() paths.
                            DeviceSyncHost.access$3000().edit().remove("preferenceLastZDocInvoiceTime").apply();
                        } else {
                            // Both strings go through the same date format, so comparing epoch
                            // milliseconds orders them in time. A stored string that cannot be
                            // parsed lands in the catch, which drops the key.
                            Calendar storedCalendar = Calendar.getInstance();
                            storedCalendar.setTime(Util.getDateFormat().parse(storedTime));
                            Calendar receivedCalendar = Calendar.getInstance();
                            receivedCalendar.setTime(Util.getDateFormat().parse(zDocInvoicePos));
                            if (storedCalendar.getTimeInMillis() < receivedCalendar.getTimeInMillis()) {
                                if (!DeviceSyncHost.access$3000().edit().putString("preferenceLastZDocInvoiceTime", zDocInvoicePos).commit()) {
                                    int next = sequence + 109;
                                    sequenceState = next % 128;
                                    Util.log(true, "service", "Verify device ZDoc invoice time commit error");
                                }
                            }
                        }
                    } catch (Exception dateError) {
                        Util.log(true, "service", "Verify device date exception " + dateError.getMessage());
                        DeviceSyncHost.access$3000().edit().remove("preferenceLastZDocInvoiceTime").apply();
                    }
                }

                // Zero removes the stored hardware type and any other value, including a negative
                // one, is stored. This step runs whatever the invoice index is.
                if (hwType == 0L) {
                    DeviceSyncHost.access$3000().edit().remove("preferenceDeviceHwType").apply();
                } else {
                    DeviceSyncHost.access$3000().edit().putLong("preferenceDeviceHwType", hwType).apply();
                }

                // Only 1 turns on temporary use, while 24 and 6 each select their own mode. For
                // example, 24 gives useTemporary false, mode24 true and mode6 false, and 0 turns
                // all three off.
                boolean temporary = useTemporary == 1;
                DeviceSettings.setUseTemporary(Boolean.valueOf(temporary));
                DeviceSettings.setTemporaryMode24(useTemporary == 24);
                DeviceSettings.setTemporaryMode6(useTemporary == 6);
                DeviceSyncHost.access$001(this.host, this.context, ((DeviceRecord) records.get(0)).mSiteID);
                // The 1 or 0 passed here is read back from DeviceSettings, so it matches the value
                // set from useTemporary == 1 a few lines above.
                DeviceSyncHost.access$4500(this.host, this.retailerId, DeviceSettings.getUseTemporary().booleanValue() ? 1 : 0, 5, ((DeviceRecord) records.get(0)).mDeviceIndex);
                // The refresh call happens only when DeviceSettings reports that one is required,
                // while access$6400 on the next step runs on every successful pass.
                if (DeviceSettings.isRefreshRequired()) {
                    int next = sequenceState + 65;
                    sequence = next % 128;
                    DeviceSyncHost.access$6300(this.host);
                }

                DeviceSyncHost.access$6400(this.host);
                // The updater is refreshed only when sync is enabled and at least one of the
                // primary or secondary flags is on. The primary flag is read first, before that
                // check.
                if (DeviceSettings.isSyncEnabled()) {
                    int next = sequenceState + 85;
                    sequence = next % 128;
                    boolean primaryEnabled = DeviceSettings.isPrimarySyncEnabled();
                    if (next % 2 != 0) {
                        int unused = 57 / 0;
                    }
                    if (primaryEnabled || DeviceSettings.isSecondarySyncEnabled()) {
                        CloudSession.getUpdater().refresh();
                    }
                }

                // SUCCESS with FINAL is sent only after all preference and settings updates above
                // have finished, and return ends the retry loop.
                DeviceSyncHost.access$4300(this.host).sendEvent(key, "SUCCESS", "FINAL");
                return;
            } catch (Exception error) {
                // For example, if two attempts throw and the third succeeds, the result is
                // SUCCESS. If three attempts throw, the reset below runs and FAIL is sent.
                --attempts;
                if (attempts <= 0) {
                    Util.log(true, "service", "Verify device exception :" + Util.formatMessage(error.getMessage()));
                    CloudSession.getSession();
                    DeviceSettings.reset();
                    CloudSession.getDeviceStatus().setStatus(-1);
                    // This removes the same fifteen keys as the blocked-device path, and it is
                    // done before FAIL is sent.
                    DeviceSyncHost.access$3000().edit().remove("preferenceLastInvoiceIndex").remove("preferenceRetailerIndex").remove("preferenceLastZDocIndex").remove("preferenceLastZDocInvoiceTime").remove("preferenceLastRefundIndex").remove("preferenceLastOrderIndex").remove("preferenceLastInvoiceNoReceiptIndex").remove("preferenceLastReceiptIndex").remove("preferenceLastInvoiceDealIndex").remove("preferenceLastDeliveryNoteIndex").remove("preferenceLastGeneralDocIndex").remove("preferenceLastStocktakingDocIndex").remove("preferenceLastAppointmentDocIndex").remove("preferenceLastVoucherDocIndex").remove("preferenceDeviceHwType").commit();
                    DeviceSyncHost.access$4300(this.host).sendEvent(key, "FAIL", (java.lang.String) null);
                    return;
                }
            }
        }

    }

    /**
     * Builds a string with one character per entry of data. The work is done on copies of state
     * and seed padded to at least four entries, so the caller's arrays are left unchanged. The
     * mask is XORed into the first key, the offset is added to the third carry, and then a
     * multiply-and-carry step runs for each character. The lock is needed because the loop counter
     * and current value live in static DecoderState fields that other calls would otherwise
     * overwrite.
     */
    private static java.lang.String buildString(char[] seed, int offset, char mask, char[] data, char[] state) {
        synchronized (DecoderState.lock) {
            // The hidden text's tables are not in the source: a missing entry reads as 0.
            char[] keys = java.util.Arrays.copyOf(state, Math.max(4, state.length));
            char[] carries = java.util.Arrays.copyOf(seed, Math.max(4, seed.length));
            keys[0] = (char) (mask ^ keys[0]);
            // The addition is cast to char, so a large offset contributes only its low 16 bits.
            carries[2] = (char) (carries[2] + offset);
            char[] result = new char[data.length];
            // The shared index must be reset on every call, because the previous call left it at
            // that call's output length.
            DecoderState.index = 0;

            while (true) {
                if (DecoderState.index >= result.length) {
                    break;
                }

                // The slots rotate with the position. At index 0, the step reads keys[0] and
                // carries[2] and writes keys[3] and carries[3]; at index 1, it reads keys[1] and
                // carries[3] and writes keys[0] and carries[0].
                int carryIndex = (DecoderState.index + 2) % 4;
                int slot = (DecoderState.index + 3) % 4;
                DecoderState.current = (char) ((keys[DecoderState.index % 4] * 32718 + carries[carryIndex]) % 65535);
                // This line has to run before the next one, because it reads the old keys[slot]
                // before that slot is replaced by the new value.
                carries[slot] = (char) ((keys[slot] * 32718 + carries[carryIndex]) / 65535);
                keys[slot] = DecoderState.current;
                int position = DecoderState.index;
                char dataChar = data[DecoderState.index];
                long keyValue = (long) keys[slot];
                // Each output character is the low 16 bits of the new key XORed with the data
                // character and the three static fields.
                result[position] = (char) ((int) (keyValue ^ dataChar ^ DeviceVerifyTask.decodeSeed ^ (long) decodeKey ^ (long) decodeChar));
                ++DecoderState.index;
            }

            java.lang.String decoded = new java.lang.String(result);
            return decoded;
        }
    }

    /**
     * Returns Object's identity hash code for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
