package com.mimevo.app.config.bean.login;

/**
 * Result of POST /file/upload_head: the stored head file name (AccountInfo.head).
 */
public class UpdateHead {
    /**
     * 头像文件名
     */
    public String head;

    public UpdateHead() {
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    @Override
    public String toString() {
        return "UpdateHead{" +
                "head='" + head + '\'' +
                '}';
    }
}
