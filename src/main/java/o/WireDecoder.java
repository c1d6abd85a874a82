/*
 * Decodes protocol-buffer wire-format data from a byte array: varints, little-endian fixed-width
 * numbers, length-prefixed strings, bytes and nested messages, repeated fields, groups, and
 * unknown or skipped fields. Every reader takes a start offset and returns the offset just past
 * what it consumed, so callers thread the offset through successive calls. Values not returned
 * directly go into the shared DecodeRegisters (intValue, longValue or value), which each later
 * call overwrites, so a caller must read it before decoding again.
 */
package o;

final class WireDecoder {
    /**
     * Fast path: a byte with its top bit clear is the whole varint; otherwise readVarint32Rest
     * finishes it. The varint must lie inside data; reading past its end throws
     * ArrayIndexOutOfBoundsException.
     */
    static int readVarint32(byte[] data, int offset, DecodeRegisters result) {
        int offset2 = offset + 1;
        byte b = data[offset];
        if (b >= 0) {
            result.intValue = b;
            return offset2;
        }
        return readVarint32Rest(b, data, offset2, result);
    }

    /**
     * Continues a varint whose first byte was already read, adding 7 bits per byte; e.g. 0x96 0x01
     * gives 0x16 | (1 << 7) = 150.
     */
    static int readVarint32Rest(int firstByte, byte[] data, int offset, DecodeRegisters result) {
        int offset2;
        int result2 = firstByte & 127;
        int offset3 = offset + 1;
        byte b = data[offset];
        if (b >= 0) {
            result.intValue = result2 | (b << 7);
            return offset3;
        }
        int result3 = result2 | ((b & 127) << 7);
        int offset4 = offset3 + 1;
        byte b2 = data[offset3];
        if (b2 >= 0) {
            result.intValue = result3 | (b2 << 14);
            return offset4;
        }
        int result4 = result3 | ((b2 & 127) << 14);
        int offset5 = offset4 + 1;
        byte b3 = data[offset4];
        if (b3 >= 0) {
            result.intValue = result4 | (b3 << 21);
            return offset5;
        }
        int result5 = result4 | ((b3 & 127) << 21);
        int offset6 = offset5 + 1;
        byte b4 = data[offset5];
        if (b4 >= 0) {
            // The fifth byte lands at bit 28, so only its low four bits survive in the 32-bit
            // result.
            result.intValue = result5 | (b4 << 28);
            return offset6;
        }
        int result6 = result5 | ((b4 & 127) << 28);
        // Skip the remaining continuation bytes of an over-long varint.
        while (true) {
            offset2 = offset6 + 1;
            if (data[offset6] >= 0) {
                break;
            }
            offset6 = offset2;
        }
        result.intValue = result6;
        return offset2;
    }

    static int readVarint64(byte[] data, int offset, DecodeRegisters result) {
        int offset2 = offset + 1;
        // Widening keeps the byte's sign, so a continuation byte is negative here and a
        // single-byte value 0 to 127 returns at once.
        long b = (long) data[offset];
        if (b >= 0) {
            result.longValue = b;
            return offset2;
        }
        int offset3 = offset2 + 1;
        byte b2 = data[offset2];
        long result2 = (b & 127) | ((long) (b2 & 127) << 7);
        int shift = 7;
        while (b2 < 0) {
            b2 = data[offset3];
            shift += 7;
            result2 |= (long) (b2 & 127) << shift;
            offset3++;
        }
        result.longValue = result2;
        return offset3;
    }

    static int readFixed32(byte[] data, int offset) {
        // Little-endian: bytes 0x01 0x02 0x00 0x00 give 0x0201 = 513; callers must ensure four
        // bytes remain.
        return (data[offset + 0] & 255) | ((data[offset + 1] & 255) << 8) | ((data[offset + 2] & 255) << 16) | ((data[offset + 3] & 255) << 24);
    }

    static long readFixed64(byte[] data, int offset) {
        // Each byte is masked after widening so its sign bits do not spill into higher positions.
        return (((long) data[offset + 0]) & 255) | ((((long) data[offset + 1]) & 255) << 8) | ((((long) data[offset + 2]) & 255) << 16) | ((((long) data[offset + 3]) & 255) << 24) | ((((long) data[offset + 4]) & 255) << 32) | ((((long) data[offset + 5]) & 255) << 40) | ((((long) data[offset + 6]) & 255) << 48) | ((((long) data[offset + 7]) & 255) << 56);
    }

    static double readDouble(byte[] data, int offset) {
        // Reinterprets the eight little-endian bytes as IEEE 754 double bits.
        return Double.longBitsToDouble(readFixed64(data, offset));
    }

    static float readFloat(byte[] data, int offset) {
        return Float.intBitsToFloat(readFixed32(data, offset));
    }

    /**
     * Reads a varint length, then that many bytes decoded as UTF-8 by the String constructor; a
     * negative length throws, and zero returns the empty string without reading further.
     */
    static int readString(byte[] data, int offset, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        int offset2 = readVarint32(data, offset, result);
        int size = result.intValue;
        if (size < 0) {
            throw DejavooRequestTransactionRecord.negativeSize();
        } else if (size == 0) {
            result.value = "";
            return offset2;
        } else {
            result.value = new java.lang.String(data, offset2, size, java.nio.charset.StandardCharsets.UTF_8);
            return offset2 + size;
        }
    }

    /**
     * Same framing as readString, but the bytes go through Utf8Decoder.decode instead of the
     * String constructor.
     */
    static int readStringUtf8(byte[] data, int offset, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        int offset2 = readVarint32(data, offset, result);
        int size = result.intValue;
        if (size < 0) {
            throw DejavooRequestTransactionRecord.negativeSize();
        } else if (size == 0) {
            result.value = "";
            return offset2;
        } else {
            result.value = Utf8Decoder.decode(data, offset2, size);
            return offset2 + size;
        }
    }

    static int readBytes(byte[] data, int offset, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        int offset2 = readVarint32(data, offset, result);
        int size = result.intValue;
        if (size < 0) {
            throw DejavooRequestTransactionRecord.negativeSize();
        } else if (size <= data.length - offset2) {
            if (size == 0) {
                result.value = TetheringPort.EMPTY;
                return offset2;
            }
            result.value = TetheringPort.copyOf(data, offset2, size);
            return offset2 + size;
        } else {
            throw DejavooRequestTransactionRecord.truncatedMessage();
        }
    }

    /**
     * Decodes a length-prefixed nested message whose end must not pass limit: the schema creates
     * an instance with write(), receives it with the byte range through IconCompatParcelizer, and
     * is then handed it through read().
     */
    static int readMessage(AuraInternalTerminal$showOptions$1 schema, byte[] data, int offset, int limit, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        int offset2 = offset + 1;
        // The length's first byte is read inline; as a signed byte it is negative exactly when
        // more varint bytes follow.
        int length = data[offset];
        if (length < 0) {
            offset2 = readVarint32Rest(length, data, offset2, result);
            length = result.intValue;
        }
        // Checked against limit rather than data.length so a nested message cannot run past its
        // enclosing one.
        if (length < 0 || length > limit - offset2) {
            throw DejavooRequestTransactionRecord.truncatedMessage();
        }
        Object message = schema.write();
        int offset3 = offset2 + length;
        schema.IconCompatParcelizer(message, data, offset2, offset3, result);
        schema.read(message);
        result.value = message;
        return offset3;
    }

    /**
     * Groups carry no length prefix, so their end is found by GroupParser.mergeGroup, given
     * endGroup and limit, which returns the next offset; schema must be a GroupParser or the cast
     * throws.
     */
    static int readGroup(AuraInternalTerminal$showOptions$1 schema, byte[] data, int offset, int limit, int endGroup, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        GroupParser groupParser = (GroupParser) schema;
        Object message = groupParser.write();
        int offset2 = groupParser.mergeGroup(message, data, offset, limit, endGroup, result);
        groupParser.read(message);
        result.value = message;
        return offset2;
    }

    /**
     * Reads repeated unpacked varints for one field: the first value is at offset, and each
     * further value is taken only while the next tag equals selectTag.
     */
    static int readPackedVarints(int selectTag, byte[] data, int offset, int limit, WireList<?> targetList, DecodeRegisters result) {
        IntWireList directByteList = (IntWireList) targetList;
        int offset2 = readVarint32(data, offset, result);
        directByteList.addInt(result.intValue);
        while (offset2 < limit) {
            int offset3 = readVarint32(data, offset2, result);
            // On a different tag the offset before that tag is returned, so the caller reads it
            // again; e.g. with selectTag 8, bytes 05 08 07 10 add 5 and 7 and stop at 0x10.
            if (selectTag != result.intValue) {
                break;
            }
            offset2 = readVarint32(data, offset3, result);
            directByteList.addInt(result.intValue);
        }
        return offset2;
    }

    /**
     * Reads a packed field: a byte length, then varints until exactly that many bytes are used.
     */
    static int readPackedVarintsLength(byte[] data, int offset, WireList<?> targetList, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        IntWireList directByteList = (IntWireList) targetList;
        int offset2 = readVarint32(data, offset, result);
        int limit = result.intValue + offset2;
        while (offset2 < limit) {
            offset2 = readVarint32(data, offset2, result);
            directByteList.addInt(result.intValue);
        }
        // Length 0 adds nothing and returns at once; a last varint running past limit, or a
        // negative length, leaves offset2 unequal to limit and throws. E.g. length 3 with 01 96 01
        // adds 1 and 150.
        if (offset2 == limit) {
            return offset2;
        }
        throw DejavooRequestTransactionRecord.truncatedMessage();
    }

    /**
     * Same pattern as readPackedVarints for length-prefixed messages: each value is read by
     * readMessage and appended, stopping before the first tag that differs from selectTag.
     */
    static int readRepeatedMessage(AuraInternalTerminal$showOptions$1<?> schema, int selectTag, byte[] data, int offset, int limit, WireList<?> output, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        int offset2 = readMessage(schema, data, offset, limit, result);
        ((WireList) output).add(result.value);
        while (offset2 < limit) {
            int offset3 = readVarint32(data, offset2, result);
            if (selectTag != result.intValue) {
                break;
            }
            offset2 = readMessage(schema, data, offset3, limit, result);
            ((WireList) output).add(result.value);
        }
        return offset2;
    }

    /**
     * Keeps a field the schema does not know by storing its raw value in unknownFields under its
     * full tag, and returns the offset after it.
     */
    static int readUnknownField(int tag, byte[] data, int offset, int limit, UnknownFieldStore unknownFields, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        // Field number 0 is never valid, so tag >>> 3 must be nonzero.
        if (tag >>> 3 != 0) {
            // Wire types: 0 varint kept as Long, 1 fixed 64-bit as Long, 2 length-delimited bytes,
            // 3 start group, 5 fixed 32-bit as Integer; 4 alone and 6 or 7 are rejected.
            switch (tag & 7) {
                case 0:
                    int offset2 = readVarint64(data, offset, result);
                    unknownFields.store(tag, Long.valueOf(result.longValue));
                    return offset2;
                case 1:
                    unknownFields.store(tag, Long.valueOf(readFixed64(data, offset)));
                    return offset + 8;
                case 2:
                    int offset3 = readVarint32(data, offset, result);
                    int length = result.intValue;
                    if (length < 0) {
                        throw DejavooRequestTransactionRecord.negativeSize();
                    } else if (length > data.length - offset3) {
                        throw DejavooRequestTransactionRecord.truncatedMessage();
                    } else {
                        if (length == 0) {
                            unknownFields.store(tag, TetheringPort.EMPTY);
                        } else {
                            unknownFields.store(tag, TetheringPort.copyOf(data, offset3, length));
                        }
                        return offset3 + length;
                    }
                case 3:
                    UnknownFieldStore group = UnknownFieldStore.create();
                    // End-group tag: same field number, wire type 4.
                    int endTag = (tag & -8) | 4;
                    int tag2 = 0;
                    // Nested fields are collected recursively into their own store until the
                    // matching end tag; e.g. tag 0x0B (field 1, group) ends at 0x0C.
                    while (true) {
                        if (offset >= limit) {
                            break;
                        }
                        int afterTag = readVarint32(data, offset, result);
                        tag2 = result.intValue;
                        if (tag2 == endTag) {
                            offset = afterTag;
                            break;
                        }
                        offset = readUnknownField(tag2, data, afterTag, limit, group, result);
                    }
                    // Reaching limit before the end tag means the group was never closed, which is
                    // a parse failure.
                    if (offset <= limit && tag2 == endTag) {
                        unknownFields.store(tag, group);
                        return offset;
                    }
                    throw DejavooRequestTransactionRecord.parseFailure();
                case 4:
                    throw DejavooRequestTransactionRecord.invalidTag();
                case 5:
                    unknownFields.store(tag, Integer.valueOf(readFixed32(data, offset)));
                    return offset + 4;
                default:
                    throw DejavooRequestTransactionRecord.invalidTag();
            }
        } else {
            throw DejavooRequestTransactionRecord.invalidTag();
        }
    }

    /**
     * Advances past one field without storing it, following the same wire-type rules as
     * readUnknownField.
     */
    static int skipField(int tag, byte[] data, int offset, int limit, DecodeRegisters result) throws DejavooRequestTransactionRecord {
        if (tag >>> 3 != 0) {
            switch (tag & 7) {
                case 0:
                    return readVarint64(data, offset, result);
                case 1:
                    return offset + 8;
                case 2:
                    // Length-delimited fields are skipped by adding the decoded length to the
                    // offset after its prefix.
                    return readVarint32(data, offset, result) + result.intValue;
                case 3:
                    // End-group tag: same field number, wire type 4.
                    int endTag = (tag & -8) | 4;
                    int tag2 = 0;
                    while (offset < limit) {
                        offset = readVarint32(data, offset, result);
                        tag2 = result.intValue;
                        if (tag2 == endTag) {
                            break;
                        }
                        // Nested fields, including inner groups, are skipped recursively until
                        // this group's end tag.
                        offset = skipField(tag2, data, offset, limit, result);
                    }
                    if (offset <= limit && tag2 == endTag) {
                        return offset;
                    }
                    throw DejavooRequestTransactionRecord.parseFailure();
                case 4:
                    throw DejavooRequestTransactionRecord.invalidTag();
                case 5:
                    return offset + 4;
                default:
                    throw DejavooRequestTransactionRecord.invalidTag();
            }
        } else {
            throw DejavooRequestTransactionRecord.invalidTag();
        }
    }
}
