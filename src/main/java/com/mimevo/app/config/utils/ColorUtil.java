package com.mimevo.app.config.utils;

import androidx.core.graphics.ColorUtils;

import android.graphics.Color;

public class ColorUtil {

    /**
     * Builds a display color from the fake HSL values, with the lightness raised by 0.1.
     * The real color is given by {@link ColorUtil#convertServerColorToInt(String)}.
     */
    public static int getColorFromHsl(ColorFakeHsl storedHsl) {
        float h = storedHsl.getH();
        float s = storedHsl.getS() / 100.0f;
        // h stays in degrees while s and l become fractions. Lightness is raised by 0.1, so a
        // stored l of 50 gives 0.6.
        float l = storedHsl.getL() / 100.0f + 0.1f;
        return ColorUtils.HSLToColor(new float[]{h, s, l});
    }

    /**
     * Only one-character input is padded. Null throws NullPointerException.
     */
    public static String getTwoDigit(String val) {
        if (val.length() == 1) {
            return "0" + val;
        }
        return val;
    }

    /**
     * Gets the color that has been converted by the server.
     */
    public static int convertServerColorToInt(String serverColorHexStr) {
        // Color.parseColor accepts six or eight hex digits after "#" and throws
        // IllegalArgumentException otherwise.
        return Color.parseColor("#" + serverColorHexStr);
    }

    /**
     * Convert the transferred color(B) into the hsl value of the original data(A), and convert to hexadecimal.
     * @return Hue, Saturation and Lightness, each as two hex digits.
     */
    public static String getTransferHslFromLocal(int localColor, int saturation, int lightness) {
        String hue = getHueInHSL(localColor);
        // Saturation and lightness fit two hex digits only from 0 to 255. 100 becomes "64", and 5
        // becomes "5", which getTwoDigit pads to "05".
        String saturationS = Integer.toHexString(saturation);
        String lightnessS = Integer.toHexString(lightness);
        String hslOutPutStr = getTwoDigit(hue) + getTwoDigit(saturationS) + getTwoDigit(lightnessS);
        return hslOutPutStr;
    }

    /**
     * Use the hue to represent the current color, calculate its hue H and return the original hue value in hexadecimal.
     * @param hexColor the color as an int
     * @return the whole hue in degrees divided by 3.6, in hexadecimal
     */
    public static String getHueInHSL(int hexColor) {
        int red = Color.red(hexColor);
        int green = Color.green(hexColor);
        int blue = Color.blue(hexColor);
        float hsv[] = new float[3];
        ColorUtils.RGBToHSL(red, green, blue, hsv);

        // An hsv[0] of 200.7 truncates to 200, divides to 55.55, then truncates to 55, giving
        // "37". Whole hues below 58 yield a single digit.
        String hStr = Integer.toHexString((int) ((int) hsv[0] / 3.6));
        return hStr;
    }

    public static float getHueInColor(int hexColor) {
        int red = Color.red(hexColor);
        int green = Color.green(hexColor);
        int blue = Color.blue(hexColor);
        float hsv[] = new float[3];
        ColorUtils.RGBToHSL(red, green, blue, hsv);

        return hsv[0];
    }

    /**
     * Return the hue, lightness, and saturation of the color from the server, and correct to the actual hue, lightness, and saturation that Android needs.
     * @param originHslHex the color in Hex(HSL), e.g. "12c880"
     * @return <ol><li>hue[0-360] divide by 360 is the hue we want.</li>
     * <li>saturation, at most 100</li>
     * <li>lightness, at most 50</li></ol>
     */
    public static ColorFakeHsl getFakeHslFromServer(String originHslHex) {
        // Needs at least six characters, or a StringIndexOutOfBoundsException is thrown. Non-hex
        // pairs throw NumberFormatException.
        String hHex = originHslHex.substring(0, 2);
        String sHex = originHslHex.substring(2, 4);
        String lHex = originHslHex.substring(4, 6);

        int hDex = Integer.parseInt(hHex, 16);
        // For "12c880", 0x12 is 18, and 18 × 3.6 = 64.8 truncates to 64.
        int h = (int) (hDex * 3.6);

        // Saturation from the server is offset by 20 and scaled; capped at 100 below
        int serverSaturation = Integer.parseInt(sHex, 16);
        // For "12c880", 0xc8 is 200, and (200 − 20) × 1.25 = 225, which the cap below cuts to 100.
        int s = (int) Math.ceil((serverSaturation - 20) * 1.25);

        int l = Integer.parseInt(lHex, 16);

        // Only upper bounds are applied. A server saturation of 16 gives s = −5, and l of 0x80
        // (128) becomes 50.
        if (h > 360) h = 360;
        if (s > 100) s = 100;
        if (l > 50) l = 50;
        return new ColorFakeHsl(h, s, l);
    }
}
