package com.mimevo.app.config.utils;

/**
 * The "fake" HSL a light reports, decoded by {@link ColorUtil#getFakeHslFromServer(String)}:
 * h is the hue in degrees (0-360), s the saturation (at most 100) and l the lightness (at most
 * 50). Immutable.
 */
public class ColorFakeHsl {

    public final int h;
    public final int s;
    public final int l;

    public ColorFakeHsl(int h, int s, int l) {
        this.h = h;
        this.s = s;
        this.l = l;
    }

    public int getH() {
        return h;
    }

    public int getS() {
        return s;
    }

    public int getL() {
        return l;
    }

    @Override
    public String toString() {
        return "ColorFakeHsl{" +
                "h=" + h +
                ", s=" + s +
                ", l=" + l +
                '}';
    }
}
