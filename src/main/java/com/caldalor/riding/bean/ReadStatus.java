/*
 * Read state of a message; fromCode indexes values(), so the codes must stay 0 and 1 in
 * declaration order.
 */
package com.caldalor.riding.bean;

public enum ReadStatus {
    Unread(0),
    HaveRead(1);

    int code;

    ReadStatus(int code) {
        this.code = code;
    }

    public static ReadStatus fromCode(int code) {
        return ReadStatus.values()[code];
    }

    public int getCode() {
        return code;
    }
}
