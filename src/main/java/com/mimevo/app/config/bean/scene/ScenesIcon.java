/*
 * Pairs an icon name with an int resource value. Both are given to the constructor and can be
 * replaced later through the setters.
 */
package com.mimevo.app.config.bean.scene;

public class ScenesIcon {

    public String iconName;
    /**
     * Stored exactly as passed in. No check is made that it refers to a real resource.
     */
    public int drawableRes;

    public ScenesIcon(String iconName, int drawableRes) {
        this.iconName = iconName;
        this.drawableRes = drawableRes;
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public String getIconName() {
        return iconName;
    }

    public void setDrawableRes(int drawableRes) {
        this.drawableRes = drawableRes;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    @Override
    public String toString() {
        return "ScenesIcon{" +
                "iconName='" + iconName + '\'' +
                ", drawableRes=" + drawableRes +
                '}';
    }
}
