/*
 * Holds one row of the conversation list. Name, avatar, last content, timestamp and id are fixed
 * at construction, and only the unread count can change later.
 */
package com.syvavel.im.bean;

/** One row of the conversation list; id is the friend's uid or the group's gid. */
public class Chatting_Bean {
    private String name;
    private String avatar;
    private String content;
    /**
     * Kept as a string, exactly as given, without parsing.
     */
    private String timestamp;
    private String id;
    /**
     * The constructor doesn't set this, so it stays null until setUnread_count is called; it is
     * held as text, not as a number.
     */
    private String unread_count;

    public Chatting_Bean(String name, String avatar, String content, String timestamp, String id) {
        this.name = name;
        this.avatar = avatar;
        this.content = content;
        this.timestamp = timestamp;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getId() {
        return id;
    }

    public String getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(String unread_count) {
        this.unread_count = unread_count;
    }
}
