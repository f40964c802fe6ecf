package com.caldalor.riding.bean;

/**
 * Delivery stages of a sent message; fromCode indexes values(), so codes 0 to 4 must match
 * declaration order.
 */
public enum SendStatus {
    SendStart(0),
    SendSucceed(1),
    SendReceived(2),
    SendFailed(3),
    HaveRead(4);

    int code;

    SendStatus(int code) {
        this.code = code;
    }

    public static SendStatus fromCode(int code) {
        return SendStatus.values()[code];
    }

    public int getCode() {
        return code;
    }
}
