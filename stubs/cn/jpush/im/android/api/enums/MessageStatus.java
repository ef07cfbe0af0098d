// Stands in for JMessage's MessageStatus: created (not sent yet), sent, or failed to send.
package cn.jpush.im.android.api.enums;

public enum MessageStatus {
    created,
    send_success,
    send_fail
}
