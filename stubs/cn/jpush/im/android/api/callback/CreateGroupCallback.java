// Stands in for JMessage's CreateGroupCallback: the result of creating a group, with its id (0 on failure).
package cn.jpush.im.android.api.callback;

public abstract class CreateGroupCallback {

    public abstract void gotResult(int responseCode, String responseMessage, long groupId);
}
