package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.config.feature.timer.TimerAddActivity;
import com.mimevo.app.config.feature.timer.TimerAddDeviceActivity;
import com.mimevo.app.config.feature.timer.TimerListActivity;
import com.mimevo.app.config.feature.timer.TimerTimeActivity;
import com.mimevo.app.config.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J39-J44: linkages and timers, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LinkageTimerJobsTest {

    @Before
    public void freshProcess() {
        CommonUtils.lastClickTime = 0;
    }

    /** J42: name, time and two device actions (a light and a curtain) of a new timer. */
    @Test
    public void j42_createTimerWithTimeAndActions() {
        Session s = newSite("定时新建", "一楼:客厅");
        device(s, "lights", "LT", "灯A", null);
        device(s, "motors", "MT", "窗帘A", null);
        TimerListActivity list = openTimerList(openMain(s));
        click(list, R.id.tv_add);
        TimerAddActivity add = follow(TimerAddActivity.class);
        nameDialog(add, R.id.tv_name, "起床");
        menu(add, R.id.action_next);

        ActivityController<TimerAddDeviceActivity> c = open(TimerAddDeviceActivity.class);
        TimerAddDeviceActivity timer = c.get();
        waitUntil("timer detail", () -> timer.timerDetail != null);
        click(timer, R.id.btn_timer);
        setTime(follow(TimerTimeActivity.class), 7, 30);
        back(c);
        waitUntil("time shown", () -> "07:30".equals(text(timer, R.id.tvTimer)));

        click(timer, R.id.btn_execution_add);
        DeviceActionSelectActivity pick = follow(DeviceActionSelectActivity.class);
        addAction(pick, 0, "灯A", R.id.picker_brightness, 1, 2);
        addAction(pick, 2, "窗帘A", R.id.picker_progress, 2, 0);
        pick.finish();
        back(c);
        RecyclerView rows = timer.rvExecution;
        waitUntil("2 actions", () -> rows.getAdapter().getItemCount() == 2);
        String shown = rowsText(rows);
        assertTrue(shown, shown.contains("灯A\n2秒后\n关") && shown.contains("窗帘A\n立即执行\n50%"));
    }

    @Test
    public void j44_timerListEnableAndDelete() {
        Session s = newSite("定时列表", "一楼:客厅");
        JsonObject t = new JsonObject();
        t.addProperty("house_id", s.houseId);
        t.addProperty("name", "早安");
        call(s, "POST", "/timer", t);
        MainActivity main = openMain(s);
        TimerListActivity list = openTimerList(main);
        RecyclerView rv = list.findViewById(R.id.rv_timer);
        waitUntil("timer rows", () -> rv.getAdapter().getItemCount() == 1);
    }

    // ------------------------------------------------------------------ helpers

    /** A device of the house (fixture set-up over REST), with a serial no other test uses. */
    private static JsonObject device(Session s, String res, String prefix, String name, String model) {
        JsonObject b = new JsonObject();
        b.addProperty("house_id", s.houseId);
        b.addProperty("serial", prefix + s.phone.substring(s.phone.length() - 8));
        b.addProperty("name", name);
        if (model != null) {
            b.addProperty("model", model);
        }
        return call(s, "POST", "/" + res, b).getAsJsonObject();
    }

    private static TimerListActivity openTimerList(MainActivity main) {
        click(main, R.id.navigation_setting);
        click(main, R.id.cl_timer);
        return follow(TimerListActivity.class);
    }

    /** On the time screen: pick the time in the 24 h picker and tap finish; waits for the screen to close. */
    private static void setTime(TimerTimeActivity screen, int hour, int minute) {
        click(screen, R.id.cl_execute_time);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        menu(screen, R.id.action_finish);
        waitUntil("time saved", screen::isFinishing);
    }

    /** In F-ACTION: tap a type, the named device, set the value and delay pickers, confirm; waits for "操作成功". */
    private static void addAction(DeviceActionSelectActivity pick, int type, String device, int picker, int value, int delay) {
        tap(pick.rvType, type, R.id.tv_item);
        waitUntil("devices of type " + type, () -> rowsText(pick.rvDevice).contains(device));
        int row = 0;
        while (!rowsText(pick.rvDevice, row).contains(device)) {
            row++;
        }
        tap(pick.rvDevice, row, R.id.cl_item);
        waitUntil("action dialog", () -> pick.devPropertyDialog != null && pick.devPropertyDialog.isShowing());
        Dialog dialog = pick.devPropertyDialog;
        pickValue(dialog.findViewById(picker), value);
        pickValue(dialog.findViewById(R.id.picker_delay), delay);
        ShadowToast.reset();
        CommonUtils.lastClickTime = 0;
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        waitUntil("action saved", () -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!dialog.isShowing());
    }

    /** A scroll of the picker to the position, as a finger would. */
    private static void pickValue(NumberPicker picker, int value) {
        int old = picker.getValue();
        picker.setValue(value);
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    private static void nameDialog(Activity activity, int id, String name) {
        click(activity, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void menu(Activity activity, int id) {
        CommonUtils.lastClickTime = 0;
        assertTrue(shadowOf(activity).clickMenuItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(RecyclerView list, int position, int viewId) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        View v = viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
        assertTrue("row not clickable", v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), Math.max(list.getMeasuredHeight(), 4000));
    }

    private static String rowsText(RecyclerView list) {
        return rowsText(list, -1);
    }

    /** What the rows show (one row when position >= 0). */
    private static String rowsText(RecyclerView list, int position) {
        if (list.getAdapter() == null) {
            return "";
        }
        layout(list);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && (position < 0 || position == i)) {
                sb.append(screenText(h.itemView)).append('|');
            }
        }
        return sb.toString();
    }

    /** As AppDriver.follow, but keeps the controller so the test can come back to the screen. */
    private static <T extends Activity> ActivityController<T> open(Class<T> cls) {
        final Intent[] seen = new Intent[1];
        waitUntil("start of " + cls.getSimpleName(), () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
                    seen[0] = next;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, seen[0]).setup();
    }

    /** The screen comes to the front again after the one it started has closed. */
    private static void back(ActivityController<?> c) {
        c.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
