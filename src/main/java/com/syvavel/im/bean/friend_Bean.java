/*
 * Holds one friend's entry. The constructor sets all three package-visible fields, and the class
 * offers only getters, no setters.
 */
package com.syvavel.im.bean;

/**
 * One friend as the friend lists show it: avatar, nickname and uid.
 */
public class friend_Bean {

    String avatar;
    String nickname;
    String uid;

    public friend_Bean(String avatar, String nickname, String uid) {
        this.avatar = avatar;
        this.nickname = nickname;
        this.uid = uid;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }
}
