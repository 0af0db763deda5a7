// Stand-in for the screen vendor's service. Each getXxxInterface() returns the interface the
// com.talrarex helpers call, answered in this process: every call is logged (tag "XbhStandIn") and
// kept in calls(); a setXxx(value, ...) stores its first argument, which a later getXxx()/isXxx()
// of the same interface returns; any other call answers false, 0, "", an empty list or null.
package xbh.platform.aidl;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class XbhAidlApi {
    private static final String TAG = "XbhStandIn";
    private static volatile XbhAidlApi sInstance;
    private final List<Call> mCalls = Collections.synchronizedList(new ArrayList<Call>());
    private final Map<String, Object> mValues = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> mInterfaces = new ConcurrentHashMap<>();

    /**
     * One call that reached the service: the interface's simple name, the method and its arguments.
     */
    public static class Call {
        public final String target;
        public final String method;
        public final Object[] args;

        Call(String target, String method, Object[] args) {
            this.target = target;
            this.method = method;
            this.args = args == null ? new Object[0] : args;
        }

        @Override
        public String toString() {
            String a = Arrays.deepToString(args);
            return target + "." + method + "(" + a.substring(1, a.length() - 1) + ")";
        }
    }

    private XbhAidlApi() {
    }

    public static XbhAidlApi getInstance() {
        if (sInstance == null) {
            synchronized (XbhAidlApi.class) {
                if (sInstance == null) {
                    sInstance = new XbhAidlApi();
                }
            }
        }
        return sInstance;
    }

    /**
     * The calls received so far, oldest first (a live list; clear() empties it).
     */
    public List<Call> calls() {
        return mCalls;
    }

    public void record(String method, Object... args) {
        Call call = new Call("XbhAidlApi", method, args);
        Log.i(TAG, call.toString());
        mCalls.add(call);
    }

    public ISystemAidl getSystemInterface() {
        return service(ISystemAidl.class);
    }

    public IPicAidl getPicInterface() {
        return service(IPicAidl.class);
    }

    public ISourceManagerAidl getSourceManagerInterface() {
        return service(ISourceManagerAidl.class);
    }

    public IWifiManagerAidl getWifiManagerInterface() {
        return service(IWifiManagerAidl.class);
    }

    public ISoundAidl getSoundInterface() {
        return service(ISoundAidl.class);
    }

    public IBoeYiYunAidl getBoeYiYunInterface() {
        return service(IBoeYiYunAidl.class);
    }

    public ISystemUIAidl getSystemUIInterface() {
        return service(ISystemUIAidl.class);
    }

    public IWindowAidl getWindowInterface() {
        return service(IWindowAidl.class);
    }

    public IEthernetAidl getEthernetInterface() {
        return service(IEthernetAidl.class);
    }

    public IOpsProcessAidl getOpsProcessInterface() {
        return service(IOpsProcessAidl.class);
    }

    public IUserKeyProcessAidl getUserKeyProcessInterface() {
        return service(IUserKeyProcessAidl.class);
    }

    public IDeviceAidl getDeviceInterface() {
        return service(IDeviceAidl.class);
    }

    public IUserAidl getUserInterface() {
        return service(IUserAidl.class);
    }

    public IAppCommAidl getAppCommInterface() {
        return service(IAppCommAidl.class);
    }

    public IAirSensorAidl getAirSensorInterface() {
        return service(IAirSensorAidl.class);
    }

    public INfcByMcuAidl getNfcByMcuInterface() {
        return service(INfcByMcuAidl.class);
    }

    public IProximitySensorAidl getProximitySensorInterface() {
        return service(IProximitySensorAidl.class);
    }

    public IDisplayAidl getIDisplayInterface() {
        return service(IDisplayAidl.class);
    }

    public IHallSensorAidl getHallSensorInterface() {
        return service(IHallSensorAidl.class);
    }

    public IMotionSensorAidl getMotionSensorInterface() {
        return service(IMotionSensorAidl.class);
    }

    public IRtcTimerAidl getRtcTimerInterface() {
        return service(IRtcTimerAidl.class);
    }

    public ISerialPortAidl getSerialPortInterface() {
        return service(ISerialPortAidl.class);
    }

    public IInterceptorAidl getInterceptorInterface() {
        return service(IInterceptorAidl.class);
    }

    public IDatabaseAidl getDatabaseInterface() {
        return service(IDatabaseAidl.class);
    }

    @SuppressWarnings("unchecked")
    private <T> T service(final Class<T> type) {
        Object service = mInterfaces.get(type);
        if (service == null) {
            InvocationHandler handler = new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    return answer(type, proxy, method, args);
                }
            };
            service = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
            mInterfaces.put(type, service);
        }
        return (T) service;
    }

    private Object answer(Class<?> type, Object proxy, Method method, Object[] args) {
        String name = method.getName();
        Class<?> ret = method.getReturnType();
        if (method.getDeclaringClass() == Object.class) {
            if (name.equals("equals")) {
                return proxy == args[0];
            }
            return name.equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
        }
        if (name.equals("asBinder")) {
            return null;
        }
        Call call = new Call(type.getSimpleName(), name, args);
        Log.i(TAG, call.toString());
        mCalls.add(call);
        if (name.equals("screenShotWithDirectory")) {
            return screenShot((String) args[0]);
        }
        if (name.startsWith("set") && args != null && args.length > 0 && args[0] != null) {
            mValues.put(type.getSimpleName() + "." + name.substring(3), args[0]);
        } else if ((name.startsWith("get") || name.startsWith("is")) && (args == null || args.length == 0)) {
            Object stored = mValues.get(type.getSimpleName() + "." + name.substring(name.startsWith("is") ? 2 : 3));
            if (stored != null && box(ret).isInstance(stored)) {
                return stored;
            }
        }
        return plain(ret);
    }

    /**
     * The screen here shows nothing: the shot is a plain grey image, written where it is asked.
     */
    private static String screenShot(String path) {
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(64, 36, android.graphics.Bitmap.Config.ARGB_8888);
            shot.eraseColor(0xFF808080);
            shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            return path;
        } catch (java.io.IOException e) {
            Log.e(TAG, "screenShotWithDirectory " + path + " e = " + e);
            return "";
        }
    }

    private static Object plain(Class<?> type) {
        if (type == boolean.class) {
            return false;
        } else if (type == int.class) {
            return 0;
        } else if (type == long.class) {
            return 0L;
        } else if (type == float.class) {
            return 0f;
        } else if (type == String.class) {
            return "";
        } else if (type == List.class) {
            return new ArrayList<>();
        }
        return null;
    }

    private static Class<?> box(Class<?> type) {
        if (type == boolean.class) {
            return Boolean.class;
        } else if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == float.class) {
            return Float.class;
        }
        return type;
    }
}
