// Stands in for JMessage's ConversationType: a one-to-one or a group conversation.
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single,
    group
}
