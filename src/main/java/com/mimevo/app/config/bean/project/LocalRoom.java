package com.mimevo.app.config.bean.project;

/**
 * A room being composed on the phone, with its checkbox state. Only its name is sent.
 */
public class LocalRoom {
    public String name;
    public boolean checked;

    public LocalRoom() {
    }

    public LocalRoom(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "LocalRoom{" +
                "name='" + name + '\'' +
                ", checked=" + checked +
                '}';
    }
}
