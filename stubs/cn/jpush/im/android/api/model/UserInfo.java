// Stands in for JMessage's UserInfo: an IM user, known by user name, with a nickname.
package cn.jpush.im.android.api.model;

import java.io.Serializable;

public class UserInfo implements Serializable {

    private final String userName;
    private final String nickname;

    public UserInfo(String userName, String nickname) {
        this.userName = userName;
        this.nickname = nickname == null ? "" : nickname;
    }

    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }
}
