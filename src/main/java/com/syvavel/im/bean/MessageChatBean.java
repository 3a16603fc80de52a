/*
 * Holds one chat row, whose type chooses among the five kinds of row. The short constructor fills
 * only the fields a text or notice row uses, and the long one also sets picture, image and uid for
 * rows with pictures.
 */
package com.syvavel.im.bean;

/** One row of a chat: type 1 received text, 2 sent text, 3 notice, 4 received picture, 5 sent picture. */
public class MessageChatBean {
    private String friends;
    private String name;
    private String picture;
    /**
     * The no-argument constructor leaves this 0, which is none of the five kinds until setType is
     * called.
     */
    private int type;
    private String date;
    private int state;
    private String image;
    private String uid;

    public MessageChatBean() {
    }

    /**
     * Leaves picture, image and uid null.
     */
    public MessageChatBean(String friends, int type, String date, int state, String name) {
        this.friends = friends;
        this.type = type;
        this.date = date;
        this.state = state;
        this.name = name;
    }

    /**
     * Sets every field, including picture, image and uid.
     */
    public MessageChatBean(String friends, String name, String picture, int type, String date, int state, String image, String uid) {
        this.friends = friends;
        this.name = name;
        this.picture = picture;
        this.type = type;
        this.date = date;
        this.state = state;
        this.image = image;
        this.uid = uid;
    }

    public String getFriends() {
        return friends;
    }

    public void setFriends(String friends) {
        this.friends = friends;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImage() {
        return image;
    }
}
