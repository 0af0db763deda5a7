// Stand-in for the other board's system data service (com.obnetec.system.service/.DataManagerService):
// it keeps and logs every DataInfo it is handed, answers getDataInfo with an empty result and
// holds the registered callbacks. Its asBinder() is the binder to hand to the app's bind.
package com.obnetec.system.service;

import android.content.ComponentName;
import android.util.Log;

import com.obnetec.system.service.aidl.DataInfo;
import com.obnetec.system.service.aidl.IDataCallback;
import com.obnetec.system.service.aidl.IDataManagerService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DataManagerStandIn extends IDataManagerService.Stub {
    private static final String TAG = "DataManagerStandIn";
    /** The component CentralControlApplication.initXsAidlService binds. */
    public static final ComponentName COMPONENT =
            new ComponentName("com.obnetec.system.service", "com.obnetec.system.service.DataManagerService");
    private final List<DataInfo> mReceived = Collections.synchronizedList(new ArrayList<DataInfo>());
    private final List<IDataCallback> mCallbacks = Collections.synchronizedList(new ArrayList<IDataCallback>());

    /**
     * Every DataInfo handed to setDataInfo or getDataInfo, oldest first (a live list).
     */
    public List<DataInfo> received() {
        return mReceived;
    }

    public List<IDataCallback> callbacks() {
        return mCallbacks;
    }

    @Override
    public DataInfo getDataInfo(DataInfo info) {
        keep("getDataInfo", info);
        DataInfo answer = new DataInfo(info == null ? null : info.type);
        if (info != null) {
            answer.action = info.action;
            answer.tag = info.tag;
        }
        answer.result = "";
        return answer;
    }

    @Override
    public void setDataInfo(DataInfo info) {
        keep("setDataInfo", info);
    }

    @Override
    public void register(IDataCallback callback) {
        Log.i(TAG, "register " + callback);
        mCallbacks.add(callback);
    }

    @Override
    public void unregister(IDataCallback callback) {
        Log.i(TAG, "unregister " + callback);
        mCallbacks.remove(callback);
    }

    private void keep(String method, DataInfo info) {
        if (info == null) {
            Log.i(TAG, method + " null");
        } else {
            Log.i(TAG, method + " type=" + info.type + " action=" + info.action + " value=" + info.value
                    + " valueList=" + Arrays.toString(info.valueList));
        }
        mReceived.add(info);
    }
}
