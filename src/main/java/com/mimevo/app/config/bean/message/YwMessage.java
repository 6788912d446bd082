/*
 * Holds one message record: an id and an account id, text content, a read flag, a creation time
 * and an int type. Each is exposed both as a public field and through a getter/setter pair.
 */
package com.mimevo.app.config.bean.message;

public class YwMessage {

    /**
     * With no constructor, a new instance starts with every long at 0, read false, type 0 and
     * content null until setters or direct field writes fill them.
     */
    public long id;
    public long account_id;
    public String content;
    public boolean read;
    public long create_time;
    public int type;

    public long getAccount_id() {
        return account_id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isRead() {
        return read;
    }

    public void setAccount_id(long account_id) {
        this.account_id = account_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setType(int type) {
        this.type = type;
    }
}
