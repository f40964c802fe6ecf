/*
 * Message kinds, each with an integer code for storage.
 */
package com.caldalor.riding.bean;

public enum MessageType {
    Text(0),
    Image(1),
    Audio(2),
    Location(3);

    int code;

    MessageType(int code) {
        this.code = code;
    }

    public static MessageType fromCode(int code) {
        // Indexes values() by position, so codes must match declaration order; code 4 throws
        // ArrayIndexOutOfBoundsException.
        return MessageType.values()[code];
    }

    public int getCode() {
        return code;
    }
}
