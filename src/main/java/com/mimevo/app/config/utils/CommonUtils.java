/*
 * Gathers static helpers: click throttling, resource lookups through App.getInstance(), array
 * search, small string and time conversions, and regex checks on input. The three throttle methods
 * share the static lastClickTime, so a call to any of them moves the window the others measure
 * against. isNormalClick and isRepeatClick always record the current time, while isColorRgbControl
 * records it only when it lets the call through.
 */
package com.mimevo.app.config.utils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;

import com.mimevo.app.config.App;

import java.util.Arrays;
import java.util.List;

public class CommonUtils {

    public static final int MIN_CLICK_DELAY_TIME = 1000;
    public static final int COLOR_RGB_INTERVAL = 100;
    // the last click time（ms）
    public static long lastClickTime = 0;

    /**
     * Determine if the click is too fast
     * @return false Click too fast
     * , true 点击正常
     */
    public static boolean isNormalClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The time is stored even when a click is rejected, so rapid tapping keeps pushing the
        // window forward. After an accepted click at 0 ms, taps at 600 and 1200 ms are both
        // rejected, because each is measured from the tap before it.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 获取重复点击的结果
     * @return true 点击过快（重复点击） false 正常点击
     */
    public static boolean isRepeatClick() {
        boolean result = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            result = true;
        }
        LogUtils.d("curClickTime - lastClickTime:" + (curClickTime - lastClickTime) + "，curClickTime：" + curClickTime + "，lastClickTime：" + lastClickTime);
        lastClickTime = curClickTime;
        // Inverse of the check in isNormalClick: true means the gap since the last recorded click
        // was under 1000 ms.
        return !result;
    }

    /**
     * Give a fixed time for calling
     * @return false call forbidden
     * , true normal call
     */
    public static boolean isColorRgbControl() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= COLOR_RGB_INTERVAL) {
            flag = true;
            // Only accepted calls advance the timestamp, so at a steady 60 ms pace every second
            // call passes: 0 passes, 60 fails and 120 passes.
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * 取消列表刷新动画
     */
    public static void cancelListRefreshAnimation(RecyclerView recyclerView) {
        // The cast requires the list's item animator to be a DefaultItemAnimator. Any other
        // animator throws ClassCastException, and a null one fails on the next line.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator)recyclerView.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
    }

    public static String[] getStringArray(int id) {
        return App.getInstance().getResources().getStringArray(id);
    }

    public static List<String> getStringList(int id) {
        String[] stringArray = App.getInstance().getResources().getStringArray(id);
        return Arrays.asList(stringArray);
    }

    public static int[] getIntArray(int id) {
        return App.getInstance().getResources().getIntArray(id);
    }

    /**
     * A TypedArray is a pooled resource that the caller owns and should recycle when done.
     */
    public static TypedArray getIconArray(int id) {
        return App.getInstance().getResources().obtainTypedArray(id);
    }

    public static int getIndexInArray(String[] array, String target) {
        for (int i = 0, size = array.length; i < size; i++) {
            if (array[i].equals(target)) {
                return i;
            }
        }
        // A missing target or an empty array also returns 0, which cannot be told apart from a
        // match at the first element.
        return 0;
    }

    public static int getIndexInArray(int[] array, int target) {
        for (int i = 0, size = array.length; i < size; i++) {
            if (array[i] == target) {
                return i;
            }
        }
        return 0;
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(App.getInstance(), id);
    }

    public static String getString(int id) {
        return App.getInstance().getString(id);
    }

    public static Resources.Theme getTheme() {
        return App.getInstance().getTheme();
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(App.getInstance(), id);
    }

    public static String getDoubleDigit(String val) {
        if (val.length() == 1) {
            return "0" + val;
        }
        return val;
    }

    public static float getDimens(int id) {
        return App.getInstance().getResources().getDimension(id);
    }

    public static int secondToMinute(int second) {
        // Integer division truncates, so 119 seconds gives 1 minute.
        int minute = second / 60;
        return minute;
    }

    public static int minuteToSecond(int minute) {
        return minute * 60;
    }

    public static String getLengthTenString(String val) {
        if (val.length() <= 10) {
            return val;
        }
        // Longer strings keep their first ten characters plus an ellipsis, so a 12-character input
        // becomes 13 characters.
        return val.substring(0, 10) + "...";
    }

    /**
     * 判断纯数字
     */
    public static boolean isAllNumber(CharSequence arg) {
        // The star quantifier lets the empty string count as all digits.
        return RegexUtils.isMatch("^[0-9]*$", arg);
    }

    /**
     * 判断正式手机号码
     */
    public static boolean isMobileExact(CharSequence arg) {
        // Eleven digits in all: a listed three-digit prefix starting with 1, then eight more
        // digits.
        return RegexUtils.isMatch("^((13[0-9])|(14[1,5,7])|(15[0-3,5-9])|(16[6])|(17[0,1,3,4-8])|(18[0-9])|(19[8,9]))\\d{8}$", arg);
    }

    /**
     * 判断名称合法性（1到20个字符）
     */
    public static boolean isProfileName(CharSequence arg) {
        return RegexUtils.isMatch("^[\\w\\u4e00-\\u9fa5 `~!@#$%^&*()+=|{}':;',//[//].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]{1,20}", arg);
    }

    /**
     * 将服务器给的颜色转换为颜色值
     * @param serverColor 服务器给的
     * @return 颜色值
     */
    public static int convertServerColorToInt(String serverColor) {
        return Color.parseColor("#" + serverColor);
    }
}
