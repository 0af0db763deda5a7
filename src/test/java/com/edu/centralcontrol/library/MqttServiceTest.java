package com.edu.centralcontrol.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.edu.centralcontrol.library.mqtt.listener.MqttListener;
import com.edu.centralcontrol.library.mqtt.service.MqttService;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** MqttService against the real broker on 127.0.0.1:1883; a plain paho client is the console. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MqttServiceTest {

    private final String senderId = "h4dev" + System.nanoTime();
    private final BlockingQueue<String[]> received = new LinkedBlockingQueue<>();
    private MqttClient console;
    private ServiceController<MqttService> controller;

    @Before
    public void setUp() throws Exception {
        console = new MqttClient("tcp://127.0.0.1:1883", "console" + senderId, new MemoryPersistence());
        MqttConnectOptions options = new MqttConnectOptions();
        options.setCleanSession(true);
        console.connect(options);
        console.subscribe("/edu/cc/bs/#", 1, (topic, msg) -> received.add(new String[]{topic, msg.toString()}));
        MqttService.setMqttServiceAddress("tcp://127.0.0.1:1883");
    }

    @After
    public void tearDown() throws Exception {
        // clear the retained status of this test device
        console.publish("/edu/cc/bs/status/bigscreen/" + senderId, new byte[0], 1, true);
        console.disconnect();
        console.close();
    }

    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private JSONObject next(String topic) throws Exception {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(15);
        while (System.nanoTime() < end) {
            String[] m = received.poll(100, TimeUnit.MILLISECONDS);
            if (m != null && m[0].equals(topic)) {
                return new JSONObject(m[1]);
            }
        }
        throw new AssertionError("nothing on " + topic);
    }

    @Test
    public void connectsPublishesOnlineExchangesMessagesAndGoesOffline() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MqttService.class)
                .putExtra("senderId", senderId).putExtra("tenantId", "t1");
        controller = Robolectric.buildService(MqttService.class, intent).create().startCommand(0, 1);
        MqttService service = controller.get();
        List<String> events = new ArrayList<>();
        List<Bundle> arrived = new ArrayList<>();
        service.setMqttListener(new MqttListener() {
            @Override
            public void arrivedMsg(Bundle bundle) {
                arrived.add(bundle);
            }

            @Override
            public void connectSuccess() {
                events.add("connected");
            }

            @Override
            public void connectLost() {
                events.add("lost");
            }
        });
        idleUntil(() -> events.contains("connected"));

        String statusTopic = "/edu/cc/bs/status/bigscreen/" + senderId;
        JSONObject online = next(statusTopic);
        assertEquals("status", online.getString("type"));
        assertEquals("on", online.getString("action"));
        assertEquals("t1", online.getString("tenant_id"));

        // device -> console
        service.publishMsg("/edu/cc/bs/status/lock/" + senderId, "{\"type\":\"lock\"}", 1, false);
        assertEquals("lock", next("/edu/cc/bs/status/lock/" + senderId).getString("type"));

        // console -> device, on the main thread through the listener
        String cmdTopic = "/edu/cc/bs/cmd/lock/" + senderId;
        assertTrue(service.subscribeTopic(cmdTopic, 1));
        console.publish(cmdTopic, "{\"action\":\"lock\"}".getBytes("UTF-8"), 1, false);
        idleUntil(() -> !arrived.isEmpty());
        assertEquals(cmdTopic, arrived.get(0).getString("topic"));
        assertEquals("{\"action\":\"lock\"}", arrived.get(0).getString("msg"));

        controller.destroy();
        assertEquals("off", next(statusTopic).getString("action"));
    }
}
