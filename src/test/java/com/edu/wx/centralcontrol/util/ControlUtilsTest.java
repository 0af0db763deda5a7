package com.edu.wx.centralcontrol.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import xbh.platform.aidl.XbhAidlApi;

/** Each ControlUtils job reaches the vendor service stand-in with the values it computed. */
@RunWith(RobolectricTestRunner.class)
public class ControlUtilsTest {
    private final List<XbhAidlApi.Call> calls = XbhAidlApi.getInstance().calls();

    @Before
    public void setUp() {
        ControlUtils.init(RuntimeEnvironment.getApplication());
        calls.clear();
    }

    /** The calls that reached the service, as "Interface.method(args)". */
    private List<String> seen() {
        List<String> out = new ArrayList<>();
        synchronized (calls) {
            for (XbhAidlApi.Call c : calls) {
                out.add(c.toString());
            }
        }
        return out;
    }

    private XbhAidlApi.Call last(String method) {
        for (int i = calls.size() - 1; i >= 0; i--) {
            if (calls.get(i).method.equals(method)) {
                return calls.get(i);
            }
        }
        throw new AssertionError(method + " not called: " + seen());
    }

    @Test
    public void initBindsTheSdkAndReadsTheBuildTime() {
        calls.clear();
        ControlUtils.init(RuntimeEnvironment.getApplication());
        assertEquals("UserAPI.init", calls.get(0).method);
        assertEquals("ISystemAidl.getCurrentBuildTime()", calls.get(1).toString());
    }

    @Test
    public void rebootAndPowerDialog() {
        ControlUtils.reboot(RuntimeEnvironment.getApplication());
        ControlUtils.powerOff();
        assertEquals(Arrays.asList("ISystemAidl.reboot()", "ISystemUIAidl.showWXPowerDialog()"), seen());
    }

    @Test
    public void usbSwitch() {
        ControlUtils.disEnableUsb();
        ControlUtils.enableUsb();
        assertEquals(Arrays.asList("ISystemAidl.setUsbEnable(false)", "ISystemAidl.setUsbEnable(true)"), seen());
    }

    @Test
    public void screenBlankFlags() {
        ControlUtils.restScreen(RuntimeEnvironment.getApplication());
        ControlUtils.lightScreen(RuntimeEnvironment.getApplication());
        assertEquals(Arrays.asList("ISystemAidl.setScreenBlank(false, false, false)",
                "ISystemAidl.setScreenBlank(true, false, false)"), seen());
    }

    @Test
    public void hotspot() {
        ControlUtils.enableHotspot("pass1234");
        ControlUtils.disEnableHotspot();
        assertEquals(Arrays.asList("IWifiManagerAidl.enableHotspot(pass1234)",
                "IWifiManagerAidl.disEnableHotspot()"), seen());
    }

    @Test
    public void timerPowerOffSendsMode7AsZero() {
        ControlUtils.setTimerPowerOff(7, 22, 15);
        ControlUtils.setTimerPowerOff(3, 6, 5);
        assertEquals(Arrays.asList("ISystemUIAidl.setTimerPowerOff(0, 22, 15)",
                "ISystemUIAidl.setTimerPowerOff(3, 6, 5)"), seen());
    }

    @Test
    public void timerPowerOnReplacesRecord6WithTheWeekdays() {
        // mask 34 = Monday (bit 1) and Friday (bit 5): Calendar days 2 and 6
        ControlUtils.setTimerPowerOn(34, 7, 45);
        assertEquals("ISystemUIAidl.clearBootTimeAndShutdownTimeById(6)", calls.get(0).toString());
        @SuppressWarnings("unchecked")
        Map<String, String> record = (Map<String, String>) last("setBootTimeAndShutdownTime").args[0];
        assertEquals("6", record.get("id"));
        assertArrayEquals(new String[]{"7", "45", "0"},
                new String[]{record.get("boot.hour"), record.get("boot.minute"), record.get("boot.second")});
        assertEquals("0", record.get("shutdown.hour"));
        assertEquals("true", record.get("bootEnabled"));
        assertEquals("true", record.get("shutdownEnabled"));
        assertEquals("[2, 6]", record.get("weekly"));
    }

    @Test
    public void softwareVersionComesFromTheService() {
        assertEquals("", ControlUtils.getSoftWareVersion());
        assertEquals(Arrays.asList("ISystemAidl.getCurrentBuildVersion()"), seen());
    }

    @Test
    public void silentInstallAndUninstall() {
        ControlUtils.installApk(RuntimeEnvironment.getApplication(), "/sdcard/Download/update.apk");
        ControlUtils.unInstallApk(RuntimeEnvironment.getApplication(), "com.example.old");
        assertEquals(Arrays.asList("IAppCommAidl.silentInstallApp(/sdcard/Download/update.apk)",
                "IAppCommAidl.silentUninstallApp(com.example.old)"), seen());
    }
}
