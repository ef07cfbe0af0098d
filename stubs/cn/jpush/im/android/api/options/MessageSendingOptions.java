// Stands in for JMessage's MessageSendingOptions: how a message is sent (here: whether it is kept for offline users).
package cn.jpush.im.android.api.options;

public class MessageSendingOptions {

    private boolean retainOffline = true;

    /**
     * The flag is stored but nothing here reads it, so it changes nothing. In JMessage it decides
     * whether the message is kept for receivers who are offline.
     */
    public void setRetainOffline(boolean retainOffline) {
        this.retainOffline = retainOffline;
    }
}
