/*
 * These Robolectric tests drive the app's Device tab screens end to end: gateway binding,
 * sub-device pairing, Wi-Fi and NB sensor onboarding, the category lists and device replacement.
 * Each test builds a site with newSite and walks the screens by tapping views and following the
 * activity that each tap starts. It then checks shown texts, toasts and the backend records
 * fetched with call. The private helpers create fixtures straight through the backend, hand a code
 * back from the scanner screen, and pass the recognition, connecting and catalog screens that lead
 * to a config screen. Dialog helpers reset ShadowDialog after each use so the next lookup waits
 * for a fresh dialog.
 */
package com.mimevo.app.config.jobs;

import static com.mimevo.app.config.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mimevo.app.config.MainActivity;
import com.mimevo.app.config.R;
import com.mimevo.app.config.feature.device.*;
import com.mimevo.app.config.feature.device.config.*;
import com.mimevo.app.config.feature.device.gateway.*;
import com.mimevo.app.config.feature.device.light.LightAndGroupListActivity;
import com.mimevo.app.config.utils.CommonUtils;
import com.mimevo.app.config.view.LoadingDialog;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

/** Gateways, device onboarding and the device lists, from the Device tab. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingJobsTest {

    /** The user has let the app use the camera. */
    @Before
    public void cameraAllowed() {
        // Runs before each test, and Robolectric gives each test a new application, so every test
        // starts with the camera grant in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * One type screen is used for both gateways. The LoRa code is 12 characters, and the LoRaWAN
     * code carries spaces on both sides that must not reach the serial.
     */
    @Test
    public void loraAndLorawanGatewaysAreScannedBoundAndNamed() {
        Session s = newSite("网关项目", "一楼:客厅");
        GatewayTypeActivity type = gatewayType(s);
        click(type, R.id.tv_lora);
        // A 12-character code passes the type screen's check and leads on to recognition and the
        // catalog.
        scan(type, "A1B2C3D4E5F6");
        GatewayConfigActivity lora = bindFound(GatewayConfigActivity.class);
        assertEquals("A1B2C3D4E5F6", text(lora, R.id.tv_serial));
        assertEquals("默认Lora网关", text(lora, R.id.tv_name));
        // finishGateway clears the toasts, so the second gateway's "操作成功" check cannot match the
        // first one's toast.
        finishGateway(lora);

        click(type, R.id.tv_lorawan);
        // The expected serial below has no spaces, so the scanned code must be trimmed somewhere
        // on the way.
        scan(type, " LW10A1B2C3D4 ");
        GatewayConfigActivity lorawan = bindFound(GatewayConfigActivity.class);
        assertEquals("LW10A1B2C3D4", text(lorawan, R.id.tv_serial));
        rename(lorawan, R.id.cl_name, "车库网关");
        finishGateway(lorawan);

        // The list is read in the order the gateways were bound: index 0 is LoRa and index 1 is
        // LoRaWAN.
        JsonArray gateways = call(s, "GET", "/gateways/by_house?house_id=" + s.houseId, null).getAsJsonArray();
        assertEquals(2, gateways.size());
        // The LoRa gateway was not renamed, so it keeps the default name shown on its config
        // screen; the part after the slash is its product id.
        assertEquals("默认Lora网关/YWHOSMO0100000", nameAndProduct(gateways.get(0)));
        assertEquals("车库网关/LW10", nameAndProduct(gateways.get(1)));
    }

    /**
     * Covers two refusal paths: a 10-character code is refused on the type screen with a toast,
     * while a well-formed but unknown 12-character code reaches recognition, which shows failure.
     */
    @Test
    public void scansThatAreNoGatewayAreRefused() {
        Session s = newSite("扫码项目", "一楼:客厅");
        GatewayTypeActivity type = gatewayType(s);
        click(type, R.id.tv_lora);
        scan(type, "A1B2C3D4E5");
        assertTrue(toastShown("设备ID不合法，请检查二维码"));

        click(type, R.id.tv_lorawan);
        scan(type, "ZZ99ZZ99ZZ99");
        GatewayRecognitionActivity recognition = follow(GatewayRecognitionActivity.class);
        // The failure views and toast can appear only after the lookup answers, so the check is
        // polled rather than asserted once.
        waitUntil("recognition failed", () -> shows(recognition, R.id.tv_failed) && shows(recognition, R.id.iv_failed)
                && toastShown("设备不存在: ZZ99ZZ99ZZ99"));
        // Checked after the failure shows, so success and failure never show at the same time.
        assertFalse("only the failure shows", shows(recognition, R.id.tv_success) || shows(recognition, R.id.iv_success));
    }

    /**
     * The Zigbee path has no scan: a connect screen starts a LAN search and the catalog lists what
     * it found.
     */
    @Test
    public void zigbeeGatewayOnTheLanIsFoundAndBound() {
        Session s = newSite("Zigbee项目", "一楼:客厅");
        GatewayTypeActivity type = gatewayType(s);
        click(type, R.id.tv_zigbee);
        TuyaGatewayConnectActivity connect = follow(TuyaGatewayConnectActivity.class);
        click(connect, R.id.tv_search_gateway);
        // The connecting screen is only passed through; the catalog that follows it is what gets
        // checked.
        follow(DeviceConnectingActivity.class);
        DeviceCatalogActivity catalog = follow(DeviceCatalogActivity.class);
        assertTrue(screenText(catalog.findViewById(R.id.rv_catalog)).contains("Zigbee网关"));
        GatewayConfigActivity config = bind(catalog, GatewayConfigActivity.class);
        assertEquals("ZB0000000001", text(config, R.id.tv_serial));
        finishGateway(config);
        // The only gateway on the site, so index 0.
        assertEquals("Zigbee网关/ZGW1", nameAndProduct(call(s, "GET", "/gateways/by_house?house_id=" + s.houseId, null)
                .getAsJsonArray().get(0)));
    }

    /**
     * Both gateways are bound through the backend, so the list rows follow bind order: row 0 is
     * LoRa and row 1 is Zigbee.
     */
    @Test
    public void gatewaysAreRenamedAndDeletedFromTheGatewayList() {
        Session s = newSite("改网关项目", "一楼:客厅");
        gateway(s, "A1B2C3D4E5F6");
        gateway(s, "ZB0000000001");
        MainActivity main = deviceTab(s);
        DeviceListActivity list = tile(main, "GATEWAY", DeviceListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_detail);
        // The rows arrive only after the list screen's fetch, so the count is polled.
        waitUntil("two gateways", () -> rows.getAdapter().getItemCount() == 2);
        assertTrue(screenText(rows).contains("Zigbee网关"));

        GatewayConfigActivity config = row(rows, 0, GatewayConfigActivity.class);
        waitUntil("gateway read", () -> "A1B2C3D4E5F6".equals(text(config, R.id.tv_serial)));
        assertEquals("默认Lora网关", text(config, R.id.tv_name));
        rename(config, R.id.cl_name, "一楼网关");
        finishGateway(config);

        GatewayConfigActivity zigbee = row(rows, 1, GatewayConfigActivity.class);
        waitUntil("gateway read", () -> "ZB0000000001".equals(text(zigbee, R.id.tv_serial)));
        // clickMenuItem returns true only if the screen handled the delete item.
        assertTrue(shadowOf(zigbee).clickMenuItem(R.id.action_delete_device));
        Dialog confirm = dialog();
        assertTrue(screenText(confirm.getWindow().getDecorView()).contains("是否要删除该网关及其所属设备?"));
        // Confirming starts the delete; the screen then finishes and shows a success toast.
        positive(confirm);
        waitUntil("gateway deleted", () -> zigbee.isFinishing() && toastShown("操作成功"));

        // Only the renamed LoRa gateway remains, and its new name is stored.
        JsonArray left = call(s, "GET", "/gateways/by_house?house_id=" + s.houseId, null).getAsJsonArray();
        assertEquals(1, left.size());
        assertEquals("一楼网关/YWHOSMO0100000", nameAndProduct(left.get(0)));
    }

    /**
     * Floor 一楼 holds rooms 客厅 and 厨房 at indexes 0 and 1, and floor 二楼 holds only 主卧. The add
     * screen first selects the first gateway's first channel.
     */
    @Test
    public void subDevicesPairedOnGatewayChannelsLandInTheChosenRooms() {
        Session s = newSite("配对项目", "一楼:客厅,厨房", "二楼:主卧");
        gateway(s, "A1B2C3D4E5F6");
        gateway(s, "ZB0000000001");
        DeviceAddActivity add = deviceAdd(s);
        waitUntil("first gateway's first channel", () -> "LORA".equals(text(add, R.id.tv_channel)));
        assertEquals("默认Lora网关", text(add, R.id.tv_gateway));

        click(add, R.id.btn_match_lora_zigbee);
        SwitchConfigActivity sw = paired(SwitchConfigActivity.class);
        waitUntil("switch read", () -> "SW0000000001".equals(text(sw, R.id.tv_serial)));
        RecyclerView buttons = sw.findViewById(R.id.rv_button);
        waitUntil("three buttons", () -> buttons.getAdapter().getItemCount() == 3);
        // The switch's first button row has its own floor and room pickers.
        View first = rowAt(buttons, 0);
        first.findViewById(R.id.cl_floor).performClick();
        // Floor index 1 is 二楼. Its only room, 主卧, is room index 0 below.
        choose(1);
        first.findViewById(R.id.cl_room).performClick();
        choose(0);
        // The id comes from the switch screen's intent, defaulting to 0 if absent. The stored
        // detail is compact JSON, so the room appears as "name":"主卧" with no spaces.
        waitUntil("button in 主卧", () -> stored(s, "switches", sw.getIntent().getLongExtra(SwitchConfigActivity.EXTRA_ID, 0))
                .contains("\"name\":\"主卧\""));
        // Closes the switch screen so that later taps and dialogs belong to the add screen again.
        sw.finish();

        click(add, R.id.tv_gateway);
        // Gateway index 1 is the Zigbee gateway, the second one bound, and choosing it changes the
        // channel to ZIGBEE.
        choose(1);
        waitUntil("zigbee channel", () -> "ZIGBEE".equals(text(add, R.id.tv_channel)));
        click(add, R.id.btn_match_lora_zigbee);
        LightConfigActivity light = paired(LightConfigActivity.class);
        waitUntil("light read", () -> "LT0000000001".equals(text(light, R.id.tv_serial)));
        click(light, R.id.cl_floor);
        // Floor index 0 is 一楼, and its room index 1 below is 厨房.
        choose(0);
        click(light, R.id.cl_room);
        choose(1);
        // Both the screen and the stored record must show the room.
        waitUntil("light in 厨房", () -> "厨房".equals(text(light, R.id.tv_room))
                && stored(s, "lights", light.getIntent().getLongExtra(LightConfigActivity.EXTRA_ID, 0)).contains("\"name\":\"厨房\""));
    }

    /**
     * With no gateway bound, both pairing and the gateway picker are refused with toasts.
     */
    @Test
    public void pairingNeedsAGateway() {
        Session s = newSite("无网关项目", "一楼:客厅");
        DeviceAddActivity add = deviceAdd(s);
        click(add, R.id.btn_match_lora_zigbee);
        assertTrue(toastShown("请先绑定网关"));
        click(add, R.id.tv_gateway);
        assertTrue(toastShown("暂无网关，请先添加"));
    }

    /**
     * The first attempt runs with no Wi-Fi connection reported; the second runs on HomeWiFi and
     * checks an empty password before sending a real one.
     */
    @Test
    public void wifiDeviceIsAddedInEzMode() {
        Session s = newSite("Wi-Fi项目", "一楼:客厅");
        gateway(s, "ZB0000000001");
        DeviceAddActivity add = deviceAdd(s);
        click(add, R.id.btn_add_wifi);
        confirmWifi(dialog(), "");
        assertTrue(toastShown("请先连接wifi"));
        // Clears the first dialog so dialog() waits for the one the next tap opens instead of
        // returning the old one.
        ShadowDialog.reset();

        onWifi("HomeWiFi");
        click(add, R.id.btn_add_wifi);
        Dialog wifi = dialog();
        // The dialog shows the network name wrapped in double quotes.
        assertEquals("\"HomeWiFi\"", screenText(wifi.findViewById(R.id.tv_wifi_name)).trim());
        // The same dialog stays open after a refusal, so it is filled again rather than looked up
        // anew.
        confirmWifi(wifi, "");
        assertTrue(toastShown("请输入wifi密码"));
        // With a password the search starts, and paired waits for it to find the IR gateway.
        confirmWifi(wifi, "secret123");
        IRGatewayConfigActivity ir = paired(IRGatewayConfigActivity.class);
        waitUntil("IR gateway read", () -> "IR0000000001".equals(text(ir, R.id.tv_serial)));
        assertEquals("红外网关", text(ir, R.id.tv_name));
    }

    /**
     * The gateway's channels are LORA at index 0 and LORAWAN at index 1; the LoRaWAN scan button
     * shows only while channel 1 is chosen.
     */
    @Test
    public void lorawanDeviceIsScannedOntoTheLorawanChannel() {
        Session s = newSite("LoRaWAN项目", "一楼:客厅");
        long gatewayId = gateway(s, "A1B2C3D4E5F6");
        DeviceAddActivity add = deviceAdd(s);
        waitUntil("channels", () -> "LORA".equals(text(add, R.id.tv_channel)));
        assertEquals(View.GONE, add.findViewById(R.id.btn_scan_lorawan).getVisibility());
        click(add, R.id.tv_channel);
        choose(1);
        assertEquals(View.VISIBLE, add.findViewById(R.id.btn_scan_lorawan).getVisibility());

        click(add, R.id.btn_scan_lorawan);
        // 10 characters are refused; the 12-character code below is accepted.
        scan(add, "8F10000000");
        assertTrue(toastShown("设备ID不合法，请检查二维码"));
        click(add, R.id.btn_scan_lorawan);
        scan(add, "8F1000000001");
        WaterAirConditionerConfigActivity ac = bindFound(WaterAirConditionerConfigActivity.class);
        waitUntil("water AC read", () -> "8F1000000001".equals(text(ac, R.id.tv_serial)));
        // Channel index 1 matches the choice made above. Its id is then compared, as a
        // JsonElement, with the channel id stored on the new water air conditioner.
        JsonObject lorawan = call(s, "GET", "/gateways/" + gatewayId + "/channel", null).getAsJsonArray().get(1).getAsJsonObject();
        assertEquals("LORAWAN", lorawan.get("endpoint").getAsString());
        assertEquals(lorawan.get("id"), call(s, "GET", "/waterairconditioner/by_house?house_id=" + s.houseId, null)
                .getAsJsonArray().get(0).getAsJsonObject().get("gateway_channel_id"));
    }

    /**
     * NB codes are text with ID, IMEI and CCID fields. A code without CCID is invalid, and an ID
     * the app does not accept as a sensor type gets a type error. No gateway is bound here.
     */
    @Test
    public void nbGasAndSmokeSensorsAreScannedAndOtherCodesRefused() {
        Session s = newSite("NB项目", "一楼:厨房");
        DeviceAddActivity add = deviceAdd(s);
        click(add, R.id.btn_add_nb);
        scan(add, "ID:\"330000000001\",IMEI:\"861234567890123\"");
        assertTrue(toastShown("设备信息不合法，请检查二维码"));
        click(add, R.id.btn_add_nb);
        scan(add, "ID:\"ABC000000001\",IMEI:\"861234567890123\",CCID:\"89860012345678901234\"");
        assertTrue(toastShown("设备类型错误，请检查二维码"));

        click(add, R.id.btn_add_nb);
        scan(add, "ID:\"330000000001\",IMEI:\"861234567890123\",CCID:\"89860012345678901234\"");
        SensorGasConfigActivity gas = bindFound(SensorGasConfigActivity.class);
        waitUntil("gas sensor read", () -> "330000000001".equals(text(gas, R.id.tv_serial)));
        gas.finish();

        click(add, R.id.btn_add_nb);
        // Spaces after the commas still parse.
        scan(add, "ID:\"C19000000001\", IMEI:\"861234567890999\", CCID:\"89860012345678909999\"");
        SensorSmokeConfigActivity smoke = bindFound(SensorSmokeConfigActivity.class);
        waitUntil("smoke sensor read", () -> "C19000000001".equals(text(smoke, R.id.tv_serial)));
        // Each bound sensor appears once in its security list.
        JsonObject security = call(s, "GET", "/houses/" + s.houseId + "/security", null).getAsJsonObject();
        assertEquals(1, security.getAsJsonArray("gasSensorList").size());
        assertEquals(1, security.getAsJsonArray("smokeSensorList").size());
    }

    /**
     * Six devices are created through the backend. Only the water sensor gets a name; the other
     * rows are checked for the names the backend returns for them.
     */
    @Test
    public void installedDevicesAreBrowsedByCategory() {
        Session s = newSite("浏览项目", "一楼:客厅,卫生间");
        gateway(s, "A1B2C3D4E5F6");
        device(s, "lights", "LT0000000001", null);
        device(s, "doorsensors", "DS0000000001", null);
        device(s, "gassensors", "330000000001", null);
        long water = device(s, "watersensors", "WS0000000001", "卫生间水浸");
        device(s, "airmonitors", "AM0000000001", null);
        device(s, "airpurifiers", "AP0000000001", null);
        MainActivity main = deviceTab(s);

        LightAndGroupListActivity lights = tile(main, "LIGHT", LightAndGroupListActivity.class);
        waitUntil("light row", () -> screenText(lights.findViewById(R.id.rv_light)).contains("客厅吸顶灯"));
        DeviceListActivity gateways = tile(main, "GATEWAY", DeviceListActivity.class);
        waitUntil("gateway row", () -> screenText(gateways.findViewById(R.id.rv_detail)).contains("默认Lora网关"));
        EnvironmentListActivity environment = tile(main, "ENVIRONMENT", EnvironmentListActivity.class);
        waitUntil("monitor row", () -> screenText(environment.findViewById(R.id.rv_airmonitor)).contains("空气检测仪"));
        OtherListActivity other = tile(main, "OTHER", OtherListActivity.class);
        waitUntil("purifier row", () -> screenText(other.findViewById(R.id.rv_air_cleaner)).contains("空气净化器"));
        // No socket was created, so this list gets the "no devices of this type" toast; the screen
        // itself is not used.
        tile(main, "SOCKET", DeviceListActivity.class);
        waitUntil("no sockets", () -> toastShown("暂无此类型设备"));

        SecurityListActivity security = tile(main, "SECURITY", SecurityListActivity.class);
        waitUntil("security rows", () -> screenText(security.findViewById(R.id.rv_door)).contains("入户门磁")
                && screenText(security.findViewById(R.id.rv_gas)).contains("可燃气体报警器"));
        RecyclerView waterRows = security.findViewById(R.id.rv_water);
        waitUntil("water row", () -> screenText(waterRows).contains("卫生间水浸"));
        SensorWaterConfigActivity sensor = row(waterRows, 0, SensorWaterConfigActivity.class);
        // Row 0 must open the config screen for exactly the water sensor created above.
        assertEquals(water, sensor.getIntent().getLongExtra(SensorWaterConfigActivity.EXTRA_SENSOR_ID, 0));
        waitUntil("water sensor read", () -> "WS0000000001".equals(text(sensor, R.id.tv_serial)));
    }

    /**
     * Both serials come from scans into the two edit fields. After commit, the same light id must
     * carry the new serial.
     */
    @Test
    public void aFaultyDeviceIsReplacedByScanningBothCodes() {
        Session s = newSite("替换项目", "一楼:客厅");
        long id = device(s, "lights", "LT0000000001", null);
        DeviceReplaceActivity replace = replaceScreen(s);
        click(replace, R.id.btnScanOld);
        scan(replace, "LT0000000001");
        click(replace, R.id.btnScanNew);
        scan(replace, "LT0000000002");
        assertEquals("LT0000000001", text(replace, R.id.etOldSerial));
        assertEquals("LT0000000002", text(replace, R.id.etNewSerial));
        click(replace, R.id.btnCommit);
        waitUntil("replaced", () -> replace.isFinishing() && toastShown("操作成功"));
        assertEquals("LT0000000002", call(s, "GET", "/lights/" + id, null).getAsJsonObject().get("serial").getAsString());
    }

    /**
     * The checks run in order: old serial length, new serial length, then old and new differ; each
     * refusal keeps the screen open.
     */
    @Test
    public void replacementSerialsAreChecked() {
        Session s = newSite("替换检查项目", "一楼:客厅");
        DeviceReplaceActivity replace = replaceScreen(s);
        // 10 characters, so the length check for the old serial fires.
        type(replace, R.id.etOldSerial, "LT00000001");
        click(replace, R.id.btnCommit);
        assertTrue(toastShown("老设备的序列号长度应为12，请检查"));
        type(replace, R.id.etOldSerial, "LT0000000001");
        // 11 characters, so the length check for the new serial fires.
        type(replace, R.id.etNewSerial, "LT000000000");
        click(replace, R.id.btnCommit);
        assertTrue(toastShown("新设备的序列号长度应为12，请检查"));
        type(replace, R.id.etNewSerial, "LT0000000001");
        click(replace, R.id.btnCommit);
        assertTrue(toastShown("新老设备不能一样，请修改"));
        click(replace, R.id.btnScanNew);
        // An NB-format code scanned into the new field leaves only its ID part there.
        scan(replace, "ID:\"C19000000001\",IMEI:\"861234567890999\",CCID:\"89860012345678909999\"");
        assertEquals("C19000000001", text(replace, R.id.etNewSerial));
        click(replace, R.id.btnCommit);
        // The local checks pass, but the backend has no light with that serial on the site.
        waitUntil("refused", () -> toastShown("老设备不存在: LT0000000001"));
        assertTrue(!replace.isFinishing());
    }

    /** A site gateway bound to the house as the catalog screen binds it (fixture); returns its id. */
    private static long gateway(Session s, String serial) {
        // The response nests the new record under "gateway", and its id is returned.
        JsonObject body = new JsonObject();
        body.addProperty("house_id", s.houseId);
        body.addProperty("serial", serial);
        return call(s, "POST", "/gateways", body).getAsJsonObject().getAsJsonObject("gateway").get("id").getAsLong();
    }

    /** A device bound to the house (fixture); returns its id. */
    private static long device(Session s, String res, String serial, String name) {
        // A null name is added as JSON null, so the backend receives the field without a value.
        JsonObject body = new JsonObject();
        body.addProperty("house_id", s.houseId);
        body.addProperty("serial", serial);
        body.addProperty("name", name);
        JsonObject detail = call(s, "POST", "/" + res, body).getAsJsonObject();
        // The response key differs per resource, so the first member object that has a serial is
        // taken as the device; Gson keeps the keys in response order.
        for (String key : detail.keySet()) {
            JsonElement e = detail.get(key);
            if (e.isJsonObject() && e.getAsJsonObject().has("serial")) {
                return e.getAsJsonObject().get("id").getAsLong();
            }
        }
        // Fails the test with the whole response if no member has a serial.
        throw new AssertionError("no device in " + detail);
    }

    /** The device as the stand-in holds it, with its floor and room. */
    private static String stored(Session s, String res, long id) {
        // Returns the whole detail as compact Gson JSON, so callers search for fragments like
        // "name":"主卧" without spaces.
        return call(s, "GET", "/" + res + "/" + id + "/detail", null).toString();
    }

    private static String nameAndProduct(JsonElement gateway) {
        // Joins name and product id with a slash, for example "车库网关/LW10", so one assert checks
        // both.
        return gateway.getAsJsonObject().get("name").getAsString() + "/" + gateway.getAsJsonObject().get("product_id").getAsString();
    }

    /** Puts the phone on a Wi-Fi network, as the system reports it to apps. */
    private static void onWifi(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        // Both the connectivity and Wi-Fi services are set, so a screen that checks the active
        // network type and one that reads the SSID see the same connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                        true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /**
     * Opens the main screen on the Device tab.
     */
    private static MainActivity deviceTab(Session s) {
        MainActivity main = openMain(s);
        main.navigationView.setSelectedItemId(R.id.navigation_device);
        // Runs the posted tab switch, so deviceFragment and its view exist when callers reach
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static DeviceAddActivity deviceAdd(Session s) {
        // performClick returns true only if the view has a click listener, so a missing handler
        // fails here.
        assertTrue(deviceTab(s).deviceFragment.getView().findViewById(R.id.tv_device_add).performClick());
        return follow(DeviceAddActivity.class);
    }

    private static DeviceReplaceActivity replaceScreen(Session s) {
        assertTrue(deviceTab(s).deviceFragment.getView().findViewById(R.id.tv_device_replace).performClick());
        return follow(DeviceReplaceActivity.class);
    }

    /** Device tab -> "add device" -> menu "add gateway". */
    private static GatewayTypeActivity gatewayType(Session s) {
        DeviceAddActivity add = deviceAdd(s);
        assertTrue(shadowOf(add).clickMenuItem(R.id.action_add_gateway));
        return follow(GatewayTypeActivity.class);
    }

    /** Taps the Device tab's tile of the type; returns the list screen it opens. */
    private static <T extends Activity> T tile(MainActivity main, String type, Class<T> listClass) {
        // The tile position is the type's index in device_icon_type, for example "GATEWAY" at
        // whatever index the array gives it.
        RecyclerView grid = main.findViewById(R.id.rv_type);
        String[] types = main.getResources().getStringArray(R.array.device_icon_type);
        // indexOf returns -1 for a type missing from the array, so a wrong name fails at the
        // click.
        clickItem(grid, Arrays.asList(types).indexOf(type));
        return follow(listClass);
    }

    private static <T extends Activity> T row(RecyclerView rows, int row, Class<T> screen) {
        // Waits until the row exists: row 1 needs an adapter with at least 2 items.
        waitUntil("rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > row);
        clickItem(rows, row);
        return follow(screen);
    }

    /** The scanner opened by the caller reads the code (typed into the stand-in) and hands it back. */
    private static void scan(Activity caller, String code) {
        CaptureActivity capture = follow(CaptureActivity.class);
        // The scanner's content root holds the code field as child 0 and the confirm view as child
        // 1.
        ViewGroup root = (ViewGroup) ((ViewGroup) capture.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) root.getChildAt(0)).setText(code);
        assertTrue(root.getChildAt(1).performClick());
        // Robolectric does not deliver results by itself, so the scanner's result code and intent
        // are fed to the caller's result handling along with the intent that started the scanner.
        shadowOf(caller).receiveResult(capture.getIntent(), shadowOf(capture).getResultCode(),
                shadowOf(capture).getResultIntent());
        // Runs the work the caller posted while handling the result, such as starting recognition
        // or showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Recognition finds the scanned code on the site; binding it on the catalog opens the next screen. */
    private static <T extends Activity> T bindFound(Class<T> next) {
        // The recognition screen is only passed through; the catalog it opens is bound.
        follow(GatewayRecognitionActivity.class);
        return bind(follow(DeviceCatalogActivity.class), next);
    }

    /** The connecting screen's search finds a device; binding it on the catalog opens the next screen. */
    private static <T extends Activity> T paired(Class<T> next) {
        // A controller is kept so the finished screen can be driven through its lifecycle below.
        ActivityController<DeviceConnectingActivity> connecting = followController(DeviceConnectingActivity.class);
        DeviceConnectingActivity screen = connecting.get();
        // The asserts inside the poll fail the test at once if failure shows, or if searching and
        // success show together or neither shows.
        waitUntil("device found", () -> { // at each look: searching or found, never both, and never failed
            assertFalse("no failure shows", shows(screen, R.id.tv_failed));
            assertTrue("search and outcome apart", shows(screen, R.id.tv_connecting) != shows(screen, R.id.tv_success));
            return shows(screen, R.id.tv_success);
        });
        // The catalog is followed first; the connecting screen finishes after starting it.
        DeviceCatalogActivity catalog = follow(DeviceCatalogActivity.class);
        waitUntil("search closed", () -> connecting.get().isFinishing());
        // Without destroy, Robolectric leaves the finished screen alive.
        connecting.pause().stop().destroy(); // as the system destroys a finished screen: its polling stops
        return bind(catalog, next);
    }

    private static boolean shows(Activity screen, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Taps add on the catalog's first row and returns the screen that opens.
     */
    private static <T extends Activity> T bind(DeviceCatalogActivity catalog, Class<T> next) {
        View row = rowAt(catalog.findViewById(R.id.rv_catalog), 0);
        try { // the screen ignores taps less than a second after the last one
            // Sleeps for the rest of the delay since the last click: with a 1000 ms delay and a
            // click 300 ms ago it sleeps 700 ms. Math.max keeps the value from going negative,
            // which Thread.sleep would reject.
            Thread.sleep(Math.max(0, CommonUtils.MIN_CLICK_DELAY_TIME - (System.currentTimeMillis() - CommonUtils.lastClickTime)));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertTrue(row.findViewById(R.id.tv_device_add).performClick());
        return follow(next);
    }

    private static void finishGateway(GatewayConfigActivity config) {
        click(config, R.id.btn_finish);
        // The screen finishes and shows its toast only after the save answers, so both are polled.
        waitUntil("gateway saved", () -> config.isFinishing() && toastShown("操作成功"));
        // Clears toasts so later toast checks see only new ones.
        ShadowToast.reset();
    }

    private static Dialog dialog() {
        // A LoadingDialog shows while requests run, so it is skipped in favour of the dialog a tap
        // opened.
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !(ShadowDialog.getLatestDialog() instanceof LoadingDialog));
        return ShadowDialog.getLatestDialog();
    }

    /** Picks an item of the pick-list dialog the last tap opens. */
    private static void choose(int which) {
        Dialog d = dialog();
        // The app uses both AndroidX and framework AlertDialogs; any other dialog type would fail
        // the cast.
        ListView items = d instanceof AlertDialog ? ((AlertDialog) d).getListView() : ((android.app.AlertDialog) d).getListView();
        // Passes the index as both position and id; the view is null since only the list's
        // listener needs these.
        items.performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
        // Reset so the next dialog() call waits for a new dialog instead of returning this one.
        ShadowDialog.reset();
    }

    /**
     * row is the view id of the tappable row whose rename dialog holds et_input.
     */
    private static void rename(Activity screen, int row, String name) {
        click(screen, row);
        Dialog d = dialog();
        ((EditText) d.findViewById(R.id.et_input)).setText(name);
        positive(d);
    }

    private static void positive(Dialog d) {
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE)).performClick();
        // Runs the work posted by the button, such as the save request or the dialog's dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
    }

    /**
     * Does not reset ShadowDialog, so a dialog left open after a refusal can be filled and
     * confirmed again.
     */
    private static void confirmWifi(Dialog wifi, String password) {
        ((EditText) wifi.findViewById(R.id.et_password)).setText(password);
        assertTrue(wifi.findViewById(R.id.tv_confirm_wifi).performClick());
        // Runs the confirm handler's posted work before the caller checks toasts or the next
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
