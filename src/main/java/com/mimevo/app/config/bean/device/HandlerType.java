/*
 * Pairs an icon name with an int drawableRes value, both set through the constructor and
 * changeable afterwards through the setters or the public fields.
 */
package com.mimevo.app.config.bean.device;

public class HandlerType {

    public String iconName;
    public int drawableRes;

    /**
     * The constructor does not check for null, so iconName may be null; toString then prints null
     * inside the quotes.
     */
    public HandlerType(String iconName, int drawableRes) {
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
        return "HandlerType{" +
                "iconName='" + iconName + '\'' +
                ", drawableRes=" + drawableRes +
                '}';
    }
}
