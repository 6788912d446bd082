package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.SplashActivity;
import com.mimevo.app.config.feature.device.select.DeviceActionSelectActivity;
import com.mimevo.app.config.feature.project.view.ProjectActivity;
import com.mimevo.app.config.feature.scenes.SceneAddActivity;
import com.mimevo.app.config.feature.scenes.SceneAddDeviceActivity;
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

/** J34–J38: scenes, from the home screen and a room, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SceneJobsTest {

    /** The provider a merged manifest would start, which Picasso.get() needs for its context. */
    @Before
    public void picasso() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "picasso");
    }

    /** J34: name + icon on SceneAddActivity, then a light, a socket and a curtain action through F-ACTION. */
    @Test
    public void createSceneWithActionsForSeveralDevices() {
        Session s = newSite("场景新建", "一楼:客厅,厨房");
        devices(s);
        ActivityController<MainActivity> main = openMainC(s);
        View home = main.get().usualFragment.getView();
        assertTrue(home.findViewById(R.id.tv_scenes_add).performClick());
        SceneAddActivity add = follow(SceneAddActivity.class);
        nameDialog(add, R.id.tv_name, "回家");
        tap(add.rvIcon, 2, R.id.iv_item);
        menu(add, R.id.action_next);

        ActivityController<SceneAddDeviceActivity> actions = open(SceneAddDeviceActivity.class);
        click(actions.get(), R.id.tv_device_add);
        DeviceActionSelectActivity pick = follow(DeviceActionSelectActivity.class);
        addAction(pick, 0, "灯A", R.id.picker_brightness, 1);
        addAction(pick, 3, "插座A", R.id.picker_switch, 1);
        addAction(pick, 2, "窗帘A", R.id.picker_progress, 2);
        pick.finish();
        actions.pause().resume();
        RecyclerView rows = actions.get().rvDevice;
        waitUntil("3 actions", () -> rows.getAdapter().getItemCount() == 3);
        String shown = rowsText(rows);
        assertTrue(shown, shown.contains("灯A") && shown.contains("插座A") && shown.contains("窗帘A"));
        actions.get().onBackPressed();
        assertTrue(actions.get().isFinishing());

        main.pause().resume();
        RecyclerView strip = home.findViewById(R.id.rv_scene);
        waitUntil("scene on the home strip", () -> rowsText(strip).contains("回家"));
    }

    // ------------------------------------------------------------------ helpers

    /** A gateway and a light, a two-slot socket and a curtain in the house (fixture set-up over REST). */
    private static void devices(Session s) {
        String tag = s.phone.substring(s.phone.length() - 6);
        JsonObject gw = new JsonObject();
        gw.addProperty("house_id", s.houseId);
        gw.addProperty("serial", "GW" + tag);
        call(s, "POST", "/gateways", gw);
        String[][] list = {{"lights", "LT", "灯A"}, {"sockets", "SK", "插座A"}, {"motors", "MT", "窗帘A"}};
        for (String[] d : list) {
            JsonObject b = new JsonObject();
            b.addProperty("house_id", s.houseId);
            b.addProperty("serial", d[1] + tag);
            b.addProperty("name", d[2]);
            call(s, "POST", "/" + d[0], b);
        }
    }

    /** In F-ACTION: tap a type, the named device, set one picker and confirm; waits for "操作成功". */
    private static void addAction(DeviceActionSelectActivity pick, int type, String device, int picker, int value) {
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
        ShadowToast.reset();
        CommonUtils.lastClickTime = 0;
        assertTrue(dialog.findViewById(R.id.tv_confirm).performClick());
        waitUntil("action saved", () -> "操作成功".equals(toast()));
        assertTrue(!dialog.isShowing());
    }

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

    private static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : t.getView() == null ? null : screenText(t.getView()).trim();
    }

    private static void tap(RecyclerView list, int position, int viewId) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, holder != null);
        View v = viewId == 0 ? holder.itemView : holder.itemView.findViewById(viewId);
        assertTrue("row part not clickable", v.performClick());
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

    /** As AppDriver.follow, but keeps the controller so the test can pause/resume the screen. */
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

    /** AppDriver.openMain, keeping MainActivity's controller. */
    private static ActivityController<MainActivity> openMainC(Session s) {
        storeToken(s.token);
        launch(SplashActivity.class, new Intent());
        ProjectActivity projects = follow(ProjectActivity.class);
        RecyclerView list = projects.findViewById(R.id.rv_project);
        waitUntil("project list", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        clickItem(list, 0);
        return open(MainActivity.class);
    }
}
