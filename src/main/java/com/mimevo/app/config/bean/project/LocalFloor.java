package com.mimevo.app.config.bean.project;

/**
 * A floor being composed on the phone, with its checkbox state. Only its name is sent.
 */
public class LocalFloor {
    public String name;
    public boolean checked;

    public LocalFloor() {
    }

    public LocalFloor(String name, boolean checked) {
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
        return "LocalFloor{" +
                "name='" + name + '\'' +
                ", checked=" + checked +
                '}';
    }
}
