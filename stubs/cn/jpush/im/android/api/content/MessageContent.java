// Stands in for JMessage's MessageContent: the body of a message.
package cn.jpush.im.android.api.content;

import java.io.Serializable;

public abstract class MessageContent implements Serializable {
}
