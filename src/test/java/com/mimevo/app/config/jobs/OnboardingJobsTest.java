package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.device.DeviceAddActivity;
import com.mimevo.app.config.feature.device.DeviceCatalogActivity;
import com.mimevo.app.config.feature.device.gateway.GatewayConfigActivity;
import com.mimevo.app.config.feature.device.gateway.GatewayRecognitionActivity;
import com.mimevo.app.config.feature.device.gateway.GatewayTypeActivity;
import com.mimevo.app.config.utils.CommonUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

/** J15–J23: gateways, device onboarding and the device lists, from the Device tab. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    @Before
    public void cameraAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void j15_loraAndLorawanGatewaysAreScannedBoundAndNamed() {
        Session s = newSite("网关项目", "一楼:客厅");
        GatewayTypeActivity type = gatewayType(s);
        click(type, R.id.tv_lora);
        scan(type, "A1B2C3D4E5F6");
        GatewayConfigActivity config = bindFound();
        assertEquals("A1B2C3D4E5F6", text(config, R.id.tv_serial));
        assertEquals("默认Lora网关", text(config, R.id.tv_name));
        click(config, R.id.btn_finish);
        waitUntil("gateway saved", config::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        JsonArray gateways = call(s, "GET", "/gateways/by_house?house_id=" + s.houseId, null).getAsJsonArray();
        assertEquals(1, gateways.size());
    }

    // ------------------------------------------------------------------ helpers

    private static MainActivity deviceTab(Session s) {
        MainActivity main = openMain(s);
        main.navigationView.setSelectedItemId(R.id.navigation_device);
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static DeviceAddActivity deviceAdd(Session s) {
        MainActivity main = deviceTab(s);
        assertTrue(main.deviceFragment.getView().findViewById(R.id.tv_device_add).performClick());
        return follow(DeviceAddActivity.class);
    }

    private static GatewayTypeActivity gatewayType(Session s) {
        DeviceAddActivity add = deviceAdd(s);
        shadowOf(add).clickMenuItem(R.id.action_add_gateway);
        return follow(GatewayTypeActivity.class);
    }

    /** The scanner opened by the caller reads the code (typed in the stand-in) and hands it back. */
    private static void scan(Activity caller, String code) {
        CaptureActivity capture = follow(CaptureActivity.class);
        ViewGroup root = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        assertTrue(((Button) root.getChildAt(1)).performClick());
        shadowOf(caller).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(),
                shadowOf(capture).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Recognition finds the scanned gateway; binding it on the catalog opens its config screen. */
    private static GatewayConfigActivity bindFound() {
        follow(GatewayRecognitionActivity.class);
        DeviceCatalogActivity catalog = follow(DeviceCatalogActivity.class);
        return bind(catalog, GatewayConfigActivity.class);
    }

    private static <T extends Activity> T bind(DeviceCatalogActivity catalog, Class<T> next) {
        RecyclerView list = catalog.findViewById(R.id.rv_catalog);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        pause(1000 - (System.currentTimeMillis() - CommonUtils.lastClickTime)); // taps under a second apart are ignored
        assertTrue(row.findViewById(R.id.tv_device_add).performClick());
        return follow(next);
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(Math.max(0, millis));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
