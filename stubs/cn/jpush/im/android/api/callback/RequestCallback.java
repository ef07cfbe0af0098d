// Stands in for JMessage's RequestCallback: the result of a request together with the value it fetched.
package cn.jpush.im.android.api.callback;

public abstract class RequestCallback<T> {

    public abstract void gotResult(int responseCode, String responseMessage, T result);
}
