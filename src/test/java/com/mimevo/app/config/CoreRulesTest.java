/*
 * Pins the shared rules under the app's screens by calling the app's code directly: how an
 * envelope's code and data are judged, how HttpResultFunc passes or rejects an envelope, and how
 * App restores its account and house once its fields are cleared. It also checks the sensor
 * evaluation bands and the conversions between server colour strings and local colours.
 */
package com.mimevo.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;

import com.mimevo.app.config.base.BaseResponse;
import com.mimevo.app.config.base.HttpResultFunc;
import com.mimevo.app.config.bean.login.AccountInfo;
import com.mimevo.app.config.network.ApiException;
import com.mimevo.app.config.network.NetUtils;
import com.mimevo.app.config.utils.AirMonitorUtils;
import com.mimevo.app.config.utils.ColorFakeHsl;
import com.mimevo.app.config.utils.ColorUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The rules every screen rests on: the envelope checks, the session cache, the sensor bands, colours. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /**
     * Only code and data are set; 0 is the success code in every check below.
     */
    private static <T> BaseResponse<T> envelope(int code, T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.setCode(code);
        response.setData(data);
        return response;
    }

    @Test
    public void envelopeChecksReadCodeAndData() {
        assertTrue(NetUtils.isHttpSuccess(envelope(0, null)));
        assertFalse(NetUtils.isHttpSuccess(envelope(403, null)));
        // A null envelope counts as a failure rather than an exception.
        assertFalse(NetUtils.isHttpSuccess(null));
        assertTrue(NetUtils.isDataNotNull(envelope(0, "x")));
        // Data alone is not enough: a non-zero code makes this false.
        assertFalse(NetUtils.isDataNotNull(envelope(5, "x")));
        assertTrue(NetUtils.isDataNull(envelope(0, null)));
        assertTrue(NetUtils.isListNotEmpty(envelope(0, Collections.singletonList(1))));
        assertFalse(NetUtils.isListNotEmpty(envelope(0, new ArrayList<Integer>())));
        // isListNotEmpty needs both code 0 and at least one item.
        assertFalse(NetUtils.isListNotEmpty(envelope(7, Collections.singletonList(1))));
    }

    @Test
    public void httpResultFuncPassesSuccessAndThrowsOnBusinessErrors() {
        BaseResponse<String> ok = envelope(0, "data");
        // Success hands back the very same envelope object.
        assertSame(ok, new HttpResultFunc<String>().apply(ok));
        try {
            new HttpResultFunc<String>().apply(envelope(101, null));
            fail("a non-zero code must throw");
        } catch (ApiException e) {
            // Code 101 becomes an ApiException carrying the message mapped to that code.
            assertEquals("密码错误", e.getMessage());
        }
    }

    @Test
    public void cachedAccountSurvivesARestart() {
        AccountInfo info = new com.google.gson.Gson().fromJson("{\"name\":\"张工\"}", AccountInfo.class);
        App.getInstance().setAccountInfo(info);
        // getAccountInfo must then rebuild the account from what setAccountInfo stored.
        App.getInstance().accountInfo = null; // what a new process starts with
        assertEquals("张工", App.getInstance().getAccountInfo().getName());
        App.getInstance().setCurHouseId(42);
        // 0 means no house in memory, so the stored 42 must come back.
        App.getInstance().curHouseId = 0;
        assertEquals(42, App.getInstance().getCurHouseId());
    }

    @Test
    public void temperatureBandsCoverColdToHot() {
        assertEquals("极寒", AirMonitorUtils.getTemperatureEvaluate("-25").evaluate);
        assertEquals("寒冷", AirMonitorUtils.getTemperatureEvaluate("-5").evaluate);
        assertEquals("偏寒", AirMonitorUtils.getTemperatureEvaluate("5").evaluate);
        assertEquals("天凉", AirMonitorUtils.getTemperatureEvaluate("18").evaluate);
        assertEquals("舒适", AirMonitorUtils.getTemperatureEvaluate("25").evaluate);
        assertEquals("炙热", AirMonitorUtils.getTemperatureEvaluate("45").evaluate);
        // A reading that is not a number yields the middle evaluation instead of an exception.
        assertEquals("中", AirMonitorUtils.getTemperatureEvaluate("warm").evaluate);
        assertEquals("注意加湿", AirMonitorUtils.getHumidityEvaluate("15").evaluate);
        assertEquals("谨防霉菌", AirMonitorUtils.getHumidityEvaluate("85").evaluate);
    }

    @Test
    public void serverColourRoundTripsThroughTheLocalPicker() {
        // Server colours are six hex digits, two per channel, as convertServerColorToInt with
        // 123456 shows at the end.
        ColorFakeHsl hsl = ColorUtil.getFakeHslFromServer("32c832");
        assertEquals(180, hsl.getH());
        assertEquals(100, hsl.getS()); // (200 - 20) * 1.25 capped
        assertEquals(50, hsl.getL());
        int cyan = Color.HSVToColor(new float[]{180f, 1f, 1f});
        // The way back yields a server string, though not the one that went in.
        assertEquals("326432", ColorUtil.getTransferHslFromLocal(cyan, 100, 50));
        assertEquals("05", ColorUtil.getTwoDigit("5"));
        assertEquals(Color.rgb(0x12, 0x34, 0x56), ColorUtil.convertServerColorToInt("123456"));
    }
}
