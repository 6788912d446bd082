/*
 * Switches status bar icons between dark and light on two vendor-specific Android builds by
 * reaching hidden window fields and methods through reflection. Each method returns true only when
 * every reflective step succeeds; on a device without those members the exception is swallowed and
 * false is returned.
 */
package com.mimevo.app.config.utils;

import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SnackBarUtils {

    // flyme 修改状态栏字体显示的颜色
    public static boolean flymeSetStatusBarLightMode(Window window, boolean dark){
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp  = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The static flag field supplies a bit mask that is set for dark icons and cleared
                // for light ones, e.g. with bit 0x200 and current value 0x1, dark gives 0x201 and
                // light gives 0x1.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The changed attributes take effect only once they are written back with
                // setAttributes.
                window.setAttributes(lp);
                result=true;
            } catch (Exception e){

            }
        }
        return  result;
    }

    // miui 修改状态栏字体显示的颜色
    public static boolean miuiSetStatusBarLightMode(Window window, boolean dark){
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag ;
                Class layoutParams  = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The flag comes from a public static field; setExtraFlags is then given the flag
                // twice for dark icons, or 0 and the flag to clear it.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class ,int.class );
                if(dark){
                    //状态栏显示黑色字体
                    extraFlagField.invoke(window,darkModeFlag,darkModeFlag);
                }else{
                    //清除黑色字体
                    extraFlagField.invoke(window,0,darkModeFlag);
                }
                result=true;
            }catch (Exception e){

            }
        }
        return result;
    }
}
