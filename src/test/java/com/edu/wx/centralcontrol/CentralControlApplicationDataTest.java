package com.edu.wx.centralcontrol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obnetec.system.service.DataManagerStandIn;
import com.obnetec.system.service.aidl.DataInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's timer, screen, USB and version calls hand the system data service the DataInfo they build. */
@RunWith(RobolectricTestRunner.class)
public class CentralControlApplicationDataTest {
    private final DataManagerStandIn service = new DataManagerStandIn();
    private CentralControlApplication app;

    @Before
    public void bindService() {
        app = (CentralControlApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(DataManagerStandIn.COMPONENT, service);
        app.initXsAidlService();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        CentralControlApplication.dataManagerService = null;
    }

    private DataInfo last() {
        return service.received().get(service.received().size() - 1);
    }

    @Test
    public void bindRegistersTheCallback() {
        assertEquals(1, service.callbacks().size());
    }

    @Test
    public void timerPowerOffWeekdayFlagsStartWithBit0x40() {
        app.setTimerPowerOff(0x41, 7, 30);
        DataInfo info = last();
        assertEquals("timing", info.type);
        assertEquals("setTimingShutdown", info.action);
        assertEquals("1,1,0,0,0,0,0", info.value);
        assertArrayEquals(new String[]{"0", "7", "27000"}, info.valueList);
    }

    @Test
    public void timerPowerOnSendsSecondsSinceMidnight() {
        app.setTimerPowerOn(0x22, 8, 5);
        DataInfo info = last();
        assertEquals("setTimingBoot", info.action);
        assertEquals("0,0,1,0,0,0,1", info.value);
        assertArrayEquals(new String[]{"1", "7", "29100"}, info.valueList);
    }

    @Test
    public void screenAndUsbSwitches() {
        app.setBacklightSwitch(0);
        app.setBacklightSwitch(1);
        app.disEnableUsb();
        app.enableUsb();
        String[] seen = new String[4];
        for (int i = 0; i < 4; i++) {
            DataInfo info = service.received().get(i);
            seen[i] = info.type + "/" + info.action;
        }
        assertArrayEquals(new String[]{"screen/screenOn", "screen/screenOff", "usb/usbLock", "usb/usbUnlock"}, seen);
    }

    @Test
    public void softwareVersionAsksTheDeviceCategory() {
        assertEquals("", app.getSoftWareVersion());
        assertEquals("device/getSoftWareVersion", last().type + "/" + last().action);
    }

    @Test
    public void callsBeforeTheBindAreDropped() {
        CentralControlApplication.dataManagerService = null;
        app.setTimerPowerOff(0x7f, 1, 0);
        assertTrue(service.received().isEmpty());
    }
}
