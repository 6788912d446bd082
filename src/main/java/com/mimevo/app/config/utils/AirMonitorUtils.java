/*
 * Maps sensor readings given as strings to an AirMonitorEvaluate, a pair of label text and color
 * resource, with one static method per measure. Each method parses its input, picks the first band
 * whose bounds hold and returns a new object. Text that fails to parse as a number is caught and
 * given the same label as low or normal readings.
 */
package com.mimevo.app.config.utils;

import com.mimevo.app.config.R;
import com.mimevo.app.config.bean.room.AirMonitorEvaluate;

public class AirMonitorUtils {
    public static AirMonitorEvaluate getCarbonEvaluate(String arg) {
        try {
            // Integer parsing rejects decimals, so "800.5" goes to the catch and is rated in the
            // lowest band, like 800.
            int ppm = Integer.parseInt(arg);
            // Bands are half-open: 1499 up to 2418 is moderate, 2419 and above is heavy, and
            // anything lower, including negatives, is the good band.
            if (1499 <= ppm && ppm < 2419) {
                return new AirMonitorEvaluate("中度污染", R.color.orange_pressed);
            } else if (2419 <= ppm) {
                return new AirMonitorEvaluate("重度污染", R.color.red);
            } else {
                return new AirMonitorEvaluate("优", R.color.white_60);
            }
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("优", R.color.white_60);
        }
    }

    public static AirMonitorEvaluate getHchoEvaluate(String arg) {
        try {
            // Float parsing accepts forms such as "1e-1" and "NaN". NaN fails both comparisons and
            // lands in the final else.
            float ppm = Float.parseFloat(arg);
            // The thresholds are float literals, so "0.12" and "0.16" compare equal to their
            // parsed values and fall into the higher band.
            if (0.12f <= ppm && ppm < 0.16f) {
                return new AirMonitorEvaluate("中度污染", R.color.orange_pressed);
            } else if (0.16f <= ppm) {
                return new AirMonitorEvaluate("重度污染", R.color.red);
            } else {
                return new AirMonitorEvaluate("优", R.color.white_60);
            }
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("优", R.color.white_60);
        }
    }

    public static AirMonitorEvaluate getPmEvaluate(String arg) {
        try {
            int ppm = Integer.parseInt(arg);
            // Both polluted PM bands use the same red color, so only the label tells 120 apart
            // from 160.
            if (115 <= ppm && ppm < 150) {
                return new AirMonitorEvaluate("中度污染", R.color.red);
            } else if (150 <= ppm) {
                return new AirMonitorEvaluate("重度污染", R.color.red);
            } else {
                return new AirMonitorEvaluate("良", R.color.white_60);
            }
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("良", R.color.white_60);
        }
    }

    public static AirMonitorEvaluate getHumidityEvaluate(String arg) {
        AirMonitorEvaluate airMonitorEvaluate;
        try {
            int humidity = Integer.parseInt(arg);
            // A humidity of 20 or below takes the first label and 80 or above the second. Values
            // 21 through 79 get the comfortable default, which a parse failure also returns.
            if (humidity <= 20) {
                airMonitorEvaluate = new AirMonitorEvaluate("注意加湿", R.color.red);
            } else if (79 < humidity) {
                airMonitorEvaluate = new AirMonitorEvaluate("谨防霉菌", R.color.red);
            } else {
                airMonitorEvaluate = new AirMonitorEvaluate("舒适湿度", R.color.white_60);
            }
            return airMonitorEvaluate;
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("舒适湿度", R.color.white_60);
        }
    }

    public static AirMonitorEvaluate getTemperatureEvaluate(String arg) {
        try {
            float temperature = Float.parseFloat(arg);
            // Each band is closed at its upper end, so exactly 22.0 is still in the cool band and
            // 22.1 is comfortable. Infinities land in the outer bands, so only NaN reaches the
            // final else.
            if (temperature <= -20)
                return new AirMonitorEvaluate("极寒", R.color.blue);
            else if (-20 < temperature && temperature <= 0)
                return new AirMonitorEvaluate("寒冷", R.color.blue);
            else if (0 < temperature && temperature <= 10)
                return new AirMonitorEvaluate("偏寒", R.color.blue);
            else if (10 < temperature && temperature <= 15)
                return new AirMonitorEvaluate("偏冷", R.color.blue);
            else if (15 < temperature && temperature <= 22)
                return new AirMonitorEvaluate("天凉", R.color.blue);
            else if (22 < temperature && temperature <= 28)
                return new AirMonitorEvaluate("舒适", R.color.text_main);
            else if (28 < temperature && temperature <= 36)
                return new AirMonitorEvaluate("炎热", R.color.red);
            else if (36 < temperature && temperature <= 39)
                return new AirMonitorEvaluate("高温", R.color.red);
            else if (39 < temperature)
                return new AirMonitorEvaluate("炙热", R.color.red);
            else
                return new AirMonitorEvaluate("中", R.color.white_60);
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("中", R.color.text_main);
        }
    }

    /**
     * 获取亮度评价
     */
    public static AirMonitorEvaluate getLightnessEvaluate(String arg) {
        try {
            // Integers only, as with CO2 and PM, so "12.5" goes to the catch and is rated
            // moderate.
            int lightness = Integer.parseInt(arg);
            // Readings up to 10 are dark, 11 to 50 dim, 51 to 800 moderate and above 2000 too
            // bright. Every other value, including 801, reaches the final else, which also returns
            // moderate.
            if (lightness <= 10)
                return new AirMonitorEvaluate("黑暗", R.color.white_60);
            else if (10 < lightness && lightness <= 50)
                return new AirMonitorEvaluate("昏暗", R.color.white_60);
            else if (50 < lightness && lightness <= 800)
                return new AirMonitorEvaluate("适中", R.color.white_60);
            else if (801 < lightness && lightness <= 2000)
                return new AirMonitorEvaluate("明亮", R.color.white_60);
            else if (2000 < lightness)
                return new AirMonitorEvaluate("过亮", R.color.white_60);
            else
                return new AirMonitorEvaluate("适中", R.color.white_60);
        } catch (NumberFormatException e) {
            return new AirMonitorEvaluate("适中", R.color.white_60);
        }
    }
}
