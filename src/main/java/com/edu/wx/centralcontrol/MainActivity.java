/*
 * Runs a device-setup screen in three stages. First the user picks a platform: the public general
 * or higher-education one, or a private address plus a school code. The platform lookup yields a
 * tenant id. Login then yields a token. Finally the user picks building, floor and room plus size,
 * type and stream server, and binds the device. One SharedPreferences store carries state between
 * runs: getSpData reads it at start, and savePlatformInfo, saveSpInfo and login write it. Each
 * server call answers through a CallbackListener that refills a list its adapter already holds,
 * while RxBus events chain the building, floor and room pickers. A successful bind feeds MQTT
 * settings, ControlService and a WebRTC host choice.
 */
package com.edu.wx.centralcontrol;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.edu.centralcontrol.library.mqtt.service.MqttService;
import com.edu.centralcontrol.library.util.CountTimer;
import com.edu.classroom.edulibrary.dialog.UpdateDialog;
import com.edu.classroom.edulibrary.entity.ApkModel;
import com.edu.classroom.edulibrary.listener.OnInstallListener;
import com.edu.classroom.edulibrary.net.EnHttpUtil;
import com.edu.classroom.edulibrary.util.PublicUtils;
import com.edu.classroom.edulibrary.util.SharedPrefUtil;
import com.edu.wx.centralcontrol.adapter.DeviceLocationAdapter;
import com.edu.wx.centralcontrol.adapter.LayerInfoAdapter;
import com.edu.wx.centralcontrol.adapter.RoomInfoAdapter;
import com.edu.wx.centralcontrol.dialog.TipsUpdateDialog;
import com.edu.wx.centralcontrol.dialog.VersionUpdateDialog;
import com.edu.wx.centralcontrol.entity.BindSuccessEntity;
import com.edu.wx.centralcontrol.entity.BuildingInfoEntity;
import com.edu.wx.centralcontrol.entity.BuildingListEntity;
import com.edu.wx.centralcontrol.entity.ClassRoomList;
import com.edu.wx.centralcontrol.entity.DeviceSizeEntity;
import com.edu.wx.centralcontrol.entity.DeviceSizeList;
import com.edu.wx.centralcontrol.entity.DeviceTypeEntity;
import com.edu.wx.centralcontrol.entity.DeviceTypeList;
import com.edu.wx.centralcontrol.entity.FloorInfo;
import com.edu.wx.centralcontrol.entity.FloorInfoList;
import com.edu.wx.centralcontrol.entity.LargeScreenDeviceInfo;
import com.edu.wx.centralcontrol.entity.PlugFlowServer;
import com.edu.wx.centralcontrol.entity.PlugFlowServerListEntity;
import com.edu.wx.centralcontrol.entity.RoomInfo;
import com.edu.wx.centralcontrol.entity.UserEntity;
import com.edu.wx.centralcontrol.listener.CallbackListener;
import com.edu.wx.centralcontrol.net.BindDevice;
import com.edu.wx.centralcontrol.net.CheckServerUsable;
import com.edu.wx.centralcontrol.net.CheckSrsAddress;
import com.edu.wx.centralcontrol.net.GetBuildingListClass;
import com.edu.wx.centralcontrol.net.GetClassRoomListClass;
import com.edu.wx.centralcontrol.net.GetDeviceInfoClass;
import com.edu.wx.centralcontrol.net.GetDeviceSizeClass;
import com.edu.wx.centralcontrol.net.GetDeviceType;
import com.edu.wx.centralcontrol.net.GetFloorListClass;
import com.edu.wx.centralcontrol.net.GetPlugFlowServer;
import com.edu.wx.centralcontrol.net.GetSchoolInfo;
import com.edu.wx.centralcontrol.net.LoginClass;
import com.edu.wx.centralcontrol.receiver.RestartReceiver;
import com.edu.wx.centralcontrol.service.ControlService;
import com.edu.wx.centralcontrol.util.Constants;
import com.edu.wx.centralcontrol.util.ControlUtils;
import com.edu.wx.centralcontrol.util.RxBus;
import com.edu.wx.centralcontrol.util.Utils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Acts as its own click, radio-group, version-update and install listener, so onClick tells views
 * apart by id and onCheckedChanged tells the two radio groups apart by identity.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, VersionUpdateDialog.OnUpdateListener, OnInstallListener {
    private static final String U_DISK_FILE_NAME = "centralcontrol.ini";
    private static final String TAG = "MainActivity";
    private EditText mEdit_Account, mEdit_Pwd, mEdit_address, etScCode;
    private ImageView ivSetting, ivUpdate, ivEye, ivFlip;
    private TextView btnLogin, platformConfirm, platform_hint, tvDeviceName, tvDeviceName1, btnComplete;
    private ImageView mIvClose;
    private Activity mContext;
    private Spinner spinnerSize, spinnerType, spinnerPlug;
    private ConstraintLayout platform_address, platformLayout, bindSuccessLayout, recyclerLayout, layoutSchoolCode, layoutPublic;
    private Group group_login, group_platform, group_location;
    private RecyclerView mRecycler_floor, mRecycler_layer, mRecycler_room;
    private DeviceLocationAdapter mLocationAdapter;
    private LayerInfoAdapter mLayerAdapter;
    private RoomInfoAdapter mRoomAdapter;
    /**
     * Flipped on each tap of the location field and again on each room pick; showLocationDialog
     * opens the picker while it is true and closes it while false.
     */
    private boolean isLocationDialog = false;
    private TextView tv_location;
    /**
     * Backing lists handed to the floor and room adapters in initView; callbacks clear and refill
     * these same instances, then notify the adapter, rather than assigning new lists.
     */
    private List<FloorInfo> floorInfos = new ArrayList<>();
    private List<RoomInfo> roomInfos = new ArrayList<>();
    /**
     * floorName holds the chosen building's name, layerName the floor's and roomName the room's;
     * bindRoom joins them with dashes. spRoomId is the room the device is already bound to,
     * compared with roomId to skip a needless bind.
     */
    private String floorName, layerName, roomName, bindRoom, roomId, spRoomId = "";
    private boolean isShowPwd = false;
    /**
     * tenantId comes from the school lookup and mToken from login; both go with nearly every later
     * request. sizeId, typeId and plugId follow the current spinner choices and are sent on bind.
     */
    private String deviceSn = null, schoolCode, tenantId, mToken, sizeId, typeId, plugId;
    private List<DeviceSizeEntity> mDeviceSizeList = new ArrayList<>();
    private List<DeviceTypeEntity> mDeviceTypeList = new ArrayList<>();
    private List<BuildingInfoEntity> mBuildingInfoList = new ArrayList<>();
    /**
     * Display names for the size and type spinners, filled in the same order as mDeviceSizeList
     * and mDeviceTypeList so a spinner position indexes straight back to an entity.
     */
    private List<String> mDeviceSizes = new ArrayList<>();
    private List<String> mDeviceTypes = new ArrayList<>();
    private ArrayAdapter<String> sizeAdapter, typeAdapter, plugAdapter;
    private CountTimer mSrsHostTimer = null;
    /**
     * Starts at -1 and is replaced by the media-host probe's integer answer; the timer in
     * checkSrsHost writes external addresses only while it is still -1, and 1 makes the probe
     * store internal ones.
     */
    private int srsHostUsable = -1;
    /**
     * Loaded from preferences; while true the spinners reselect the saved ids, otherwise each
     * list's first entry becomes the default.
     */
    private boolean isBind = false;
    /**
     * serverList holds the stream servers and mPlugServers their names, kept in the same order for
     * the plug spinner.
     */
    private List<PlugFlowServer> serverList = new ArrayList<>();
    private List<String> mPlugServers = new ArrayList<>();

    private RadioGroup mRadioAddress, mRadioPlatform;
    /**
     * isPublic chooses the built-in platform over a private address and isGeneral picks general
     * over higher education within the public one; both default to true and savePlatformInfo
     * persists them.
     */
    private boolean isPublic = true;
    private boolean isGeneral = true;
    private AppCompatRadioButton privateButton, defaultButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mContext = this;
        // Views must be bound before setListener, which attaches listeners to many of them and
        // looks up a few more.
        initView();
        setListener();
        // Subscriptions exist before the location picker can be opened, so building, floor and
        // room events have a receiver from the start.
        registerRxBus();
        // Records the real screen size on the application object; saveSpData reads it back from
        // there to persist it.
        CentralControlApplication.getMyApplication().screenWidth = PublicUtils.getRealScreenWidth(this);
        CentralControlApplication.getMyApplication().screenHeight = PublicUtils.getRealScreenHeight(this);
        // Besides storing the size, this starts ControlService on every creation of the activity.
        saveSpData();
        // Runs after initView because it may hide tvDeviceName and may point the API base at a
        // saved private address before its device lookup.
        getSpData();

        // An empty tenant id means no platform has been chosen yet, so the settings panel is
        // opened by a simulated tap, posted 100 ms later rather than run inside onCreate.
        if (tenantId.isEmpty()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivSetting.performClick();
                }
            }, 100);
        }
    }

    /**
     * Restores every saved field, with empty strings or the given booleans as defaults for missing
     * keys, so the isEmpty check in onCreate can run on tenantId.
     */
    private void getSpData() {
        SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
        tenantId = prefUtil.getString(Constants.SP_TENANT_ID, "");
        deviceSn = prefUtil.getString(Constants.SP_ID, "");
        schoolCode = prefUtil.getString(Constants.SP_SCHOOL_CODE, "");
        bindRoom = prefUtil.getString(Constants.SP_BIND_ROOM_NAME, "");
        mToken = prefUtil.getString(Constants.SP_TOKEN, "");
        isBind = prefUtil.getBoolean(Constants.IS_BIND, false);
        sizeId = prefUtil.getString(Constants.SP_SIZE_ID, "");
        typeId = prefUtil.getString(Constants.SP_TYPE_ID, "");
        plugId = prefUtil.getString(Constants.SP_PLUG_ID, "");
        spRoomId = prefUtil.getString(Constants.SP_ROOM_ID, "");
        floorName = prefUtil.getString(Constants.SP_FLOOR_NAME, "");
        layerName = prefUtil.getString(Constants.SP_LAYER_NAME, "");
        roomName = prefUtil.getString(Constants.SP_ROOM_NAME, "");
        isPublic = prefUtil.getBoolean(Constants.SP_ISPUBLIC, true);
        isGeneral = prefUtil.getBoolean(Constants.SP_ISGENERAL_EDU, true);
        String spAddress = prefUtil.getString(Constants.SP_ADDRESS, null);
        // A private platform's saved address becomes the API base here, before any request such as
        // the device lookup below is sent.
        if (!isPublic && !TextUtils.isEmpty(spAddress)) {
            EnHttpUtil.setApiUrl(spAddress);
        }
        // A saved device id starts a lookup that shows the bound room and computer name; with none
        // the name label stays hidden.
        if (!TextUtils.isEmpty(deviceSn)) {
            getDeviceInfos(deviceSn, true);
        } else {
            tvDeviceName.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the request is repeated after returning from a prompt that
        // was denied.
        checkPermission();
    }

    /**
     * Picks the school code to look up: one of the two built-in codes for the public platform, or
     * the typed code for a private one. The callback treats its result as the tenant id, swaps the
     * settings panel back for the login view and persists the platform choice.
     */
    private void getSchoolInfo() {
        String schoolCode = "";
        if (isPublic) {
            if (isGeneral) {
                schoolCode = EnHttpUtil.BASE_GENERAL_SCHOOLCODE;
            } else {
                schoolCode = EnHttpUtil.BASE_HIGHERSCHOOLCODE;
            }
        } else {
            schoolCode = etScCode.getText().toString();
        }
        Log.e("wzpdebug", "wzp debug getSchoolInfo 0000000000000000000000000000 isPublic = " + isPublic + " isGeneral = " + isGeneral + " code = " + schoolCode);
        GetSchoolInfo.getSchoolInfo(mContext, schoolCode, new CallbackListener() {
            @Override
            public void callback(Object object) {
                // tenantId must be set before savePlatformInfo, which writes it to preferences for
                // private platforms.
                tenantId = (String) object;
                group_login.setVisibility(View.VISIBLE);
                group_platform.setVisibility(View.GONE);
                ivSetting.setVisibility(View.VISIBLE);
                ivUpdate.setVisibility(View.VISIBLE);
                savePlatformInfo();
            }
        });
    }

    /**
     * Both flags are always stored, but only a private platform writes its address, tenant id and
     * school code here; for a public platform the tenant id stays in memory until saveSpInfo
     * writes it after a bind.
     */
    private void savePlatformInfo() {
        SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
        prefUtil.putBoolean(Constants.SP_ISPUBLIC, isPublic);
        prefUtil.putBoolean(Constants.SP_ISGENERAL_EDU, isGeneral);
        if (!isPublic) {
            String sAddress = mEdit_address.getText().toString();
            // An empty address field leaves any address saved earlier in place.
            if (!TextUtils.isEmpty(sAddress)) {
                prefUtil.putString(Constants.SP_ADDRESS, sAddress);
            }
            prefUtil.putString(Constants.SP_TENANT_ID, tenantId);
            prefUtil.putString(Constants.SP_SCHOOL_CODE, etScCode.getText().toString());
        }
        prefUtil.commit();
    }

    /**
     * Opens the registration page of the current web host in whatever app handles ACTION_VIEW for
     * that URI.
     */
    private void register() {
        String registerApi = EnHttpUtil.WEB_API_URL + "/educloud/#/register?source=1&platformCode=0";
        Uri uri = Uri.parse(registerApi);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void saveSpData() {
        Log.e("MainActivity", "readSpData START ControlService");
        SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
        prefUtil.putInt(Constants.SP_WIDTH, CentralControlApplication.getMyApplication().screenWidth);
        prefUtil.putInt(Constants.SP_HEIGHT, CentralControlApplication.getMyApplication().screenHeight);
        // The size is committed before the service is started, so it is already stored when
        // ControlService begins.
        prefUtil.commit();
        Intent intent = new Intent(mContext, ControlService.class);
        Utils.startService(mContext, intent);
    }

    /**
     * Wires the three-level location picker. Picking a building clears the rooms and loads that
     * building's floors; picking a floor loads its rooms; picking a room completes the location
     * text and closes the picker. The error consumers are empty, so a failed event is dropped
     * without notice.
     */
    private void registerRxBus() {
        RxBus.getInstance().registerRxBus("BuildingInfo", BuildingInfoEntity.class, new Consumer<BuildingInfoEntity>() {
            @Override
            public void accept(BuildingInfoEntity roomEntity) throws Throwable {
                // Rooms of the previously chosen building are cleared at once, so they are not
                // shown beside the new building's floors while those load.
                roomInfos.clear();
                if (mRoomAdapter != null) {
                    mRoomAdapter.notifyDataSetChanged();
                }
                // The building name is stored in floorName and becomes the first part of bindRoom.
                floorName = roomEntity.getBuildingName();
                getLayerInfo(roomEntity.getBuildingId());
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });


        RxBus.getInstance().registerRxBus("FloorInfo", FloorInfo.class, new Consumer<FloorInfo>() {
            @Override
            public void accept(FloorInfo layerInfo) throws Throwable {
                layerName = layerInfo.getFloorName();
                getRoomInfo(layerInfo.getFloorId());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });

        RxBus.getInstance().registerRxBus("RoomInfo", RoomInfo.class, new Consumer<RoomInfo>() {
            @Override
            public void accept(RoomInfo roomInfo) throws Throwable {
                roomName = roomInfo.getClassroomName();
                roomId = roomInfo.getClassroomId();
                // For example building "A", floor "3F" and room "301" give "A-3F-301", which is
                // shown in the location field and sent as the room name on bind.
                bindRoom = floorName + "-" + layerName + "-" + roomName;
                tv_location.setText(bindRoom);
                // Flipping the flag here keeps it in step with the picker being hidden, so the
                // next tap on the location field opens it again.
                isLocationDialog = !isLocationDialog;
                recyclerLayout.setVisibility(View.GONE);
                ivFlip.setImageResource(R.drawable.svg_control_flip_bottom);
                // The location text is now non-empty, so this enables the complete button.
                judgeCompleteEnable();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });
    }

    /**
     * Loads the rooms of one floor with the current tenant and token; a result of any other type
     * leaves the room list as it was.
     */
    private void getRoomInfo(String floorId) {
        GetClassRoomListClass.getClassRoomList(mContext, tenantId, mToken, floorId, new CallbackListener() {
            @Override
            public void callback(Object object) {

                if (object instanceof ClassRoomList) {
                    ClassRoomList classRoomList = (ClassRoomList) object;
                    roomInfos.clear();
                    roomInfos.addAll(classRoomList.getData());
                    mRoomAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Loads the floors of one building into floorInfos; a result of any other type leaves the
     * floor list unchanged.
     */
    private void getLayerInfo(String bId) {
        GetFloorListClass.getFloorList(mContext, tenantId, mToken, bId, new CallbackListener() {
            @Override
            public void callback(Object object) {

                if (object instanceof FloorInfoList) {
                    FloorInfoList floorInfoList = (FloorInfoList) object;
                    floorInfos.clear();
                    floorInfos.addAll(floorInfoList.getData());
                    mLayerAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * The complete button is enabled exactly when the location field has text, whether from a room
     * pick or from a restored binding.
     */
    private void judgeCompleteEnable() {
        String location = tv_location.getText().toString();
        if (!TextUtils.isEmpty(location)) {
            btnComplete.setEnabled(true);
        } else {
            btnComplete.setEnabled(false);
        }
    }

    /**
     * ivSetting, ivUpdate and platformConfirm are looked up here rather than in initView, so
     * nothing may use them before this method runs.
     */
    private void setListener() {
        btnLogin.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        ivSetting = findViewById(R.id.iv_setting);
        ivSetting.setOnClickListener(this);
        ivUpdate = findViewById(R.id.iv_update);
        ivUpdate.setOnClickListener(this);
        findViewById(R.id.platform_cancel).setOnClickListener(this);
        platformConfirm = findViewById(R.id.platform_cconfirm);
        platformConfirm.setOnClickListener(this);

        // Both radio groups share onCheckedChanged, which tells them apart by comparing the group
        // with mRadioPlatform.
        RadioGroup radioGroup = findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        RadioGroup radioGroup1 = findViewById(R.id.radioGroup1);
        radioGroup1.setOnCheckedChangeListener(this);

        tv_location.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        findViewById(R.id.last).setOnClickListener(this);
        findViewById(R.id.finish).setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);

        mEdit_Account.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Re-evaluates the login button on every change to the account text.
                judgeLoginEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEdit_Pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The eye toggle is visible only while the password field holds text.
                if (mEdit_Pwd.getText().length() > 0) {
                    ivEye.setVisibility(View.VISIBLE);
                } else {
                    ivEye.setVisibility(View.GONE);
                }
                judgeLoginEnable();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEdit_address.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit to the address hides the hint that settingConfirm shows when the server
                // check fails.
                platform_hint.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etScCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The confirm button follows whether a school code has been typed.
                judgeSettingBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        spinnerSize.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mDeviceSizeList directly, which works because mDeviceSizes
                // is built from that list in the same order.
                DeviceSizeEntity sizeEntity = mDeviceSizeList.get(position);
                sizeId = sizeEntity.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same position mapping as the size spinner, here against mDeviceTypeList.
                DeviceTypeEntity typeEntity = mDeviceTypeList.get(position);
                typeId = typeEntity.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinnerPlug.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same position mapping again, against serverList, whose names fill mPlugServers
                // in order.
                PlugFlowServer server = serverList.get(position);
                plugId = server.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    private void judgeSettingBtn() {
        if (!TextUtils.isEmpty(etScCode.getText().toString())) {
            platformConfirm.setEnabled(true);
        } else {
            platformConfirm.setEnabled(false);
        }
    }

    private void judgeLoginEnable() {
        String strAcc = mEdit_Account.getText().toString();
        String strPwd = mEdit_Pwd.getText().toString();
        if (TextUtils.isEmpty(strAcc) || strAcc == null || TextUtils.isEmpty(strPwd) || strPwd == null) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(true);
        }
    }

    /**
     * Binds the views and gives each RecyclerView and spinner an adapter over a list field that
     * later callbacks refill in place.
     */
    private void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setVisibility(View.VISIBLE);
        defaultButton = findViewById(R.id.default_platform_address);
        privateButton = findViewById(R.id.private_address);
        mEdit_Account = findViewById(R.id.account_edit);
        mEdit_Pwd = findViewById(R.id.pwd_edit);
        btnLogin = findViewById(R.id.login);
        platform_address = findViewById(R.id.platform_address_layout);
        platformLayout = findViewById(R.id.platform_layout);
        group_login = findViewById(R.id.login_group);
        group_platform = findViewById(R.id.setting_group);
        mEdit_address = findViewById(R.id.edit_url);
        platform_hint = findViewById(R.id.platform_hint);
        // Puts the cursor at the end of any address text already in the field.
        mEdit_address.setSelection(mEdit_address.getText().length());
        group_location = findViewById(R.id.group_location);
        tv_location = findViewById(R.id.edit_location);
        btnComplete = findViewById(R.id.complete);
        ivFlip = findViewById(R.id.iv_flip);
        mRecycler_floor = findViewById(R.id.recycler_floor);
        mRecycler_layer = findViewById(R.id.recycler_layer);
        mRecycler_room = findViewById(R.id.recycler_room);
        recyclerLayout = findViewById(R.id.recycler_layout);

        ivEye = findViewById(R.id.ivEye);
        ivEye.setOnClickListener(this);
        tvDeviceName = findViewById(R.id.tvDeviceName);
        tvDeviceName1 = findViewById(R.id.tvDeviceName1);
        bindSuccessLayout = findViewById(R.id.bindSuccessLayout);

        // The password starts masked with its eye toggle hidden until something is typed.
        mEdit_Pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        ivEye.setVisibility(View.GONE);
        tvDeviceName.setVisibility(View.GONE);

        etScCode = findViewById(R.id.etScCode);

        spinnerSize = findViewById(R.id.spinnerSize);
        spinnerType = findViewById(R.id.spinnerType);
        spinnerPlug = findViewById(R.id.spinnerPlug);

        mRadioPlatform = (RadioGroup) findViewById(R.id.radioGroup);
        mRadioAddress = (RadioGroup) findViewById(R.id.radioGroup1);
        layoutSchoolCode = findViewById(R.id.school_code_layout);
        layoutPublic = findViewById(R.id.public_address_layout);

        // mBuildingInfoList backs the building column; getBuildingList refills it whenever the
        // picker opens.
        mLocationAdapter = new DeviceLocationAdapter(mContext, mBuildingInfoList);
        mRecycler_floor.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler_floor.setAdapter(mLocationAdapter);

        mLayerAdapter = new LayerInfoAdapter(mContext, floorInfos);
        mRecycler_layer.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler_layer.setAdapter(mLayerAdapter);

        mRoomAdapter = new RoomInfoAdapter(mContext, roomInfos);
        mRecycler_room.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler_room.setAdapter(mRoomAdapter);

        // The size spinner shows mDeviceSizes; getDeviceSize rebuilds that list and notifies this
        // adapter.
        sizeAdapter = new ArrayAdapter<String>(this, R.layout.base_spinner_item, mDeviceSizes);
        sizeAdapter.setDropDownViewResource(R.layout.base_spinner_dropdown_item);
        spinnerSize.setAdapter(sizeAdapter);

        typeAdapter = new ArrayAdapter<String>(this, R.layout.base_spinner_item, mDeviceTypes);
        typeAdapter.setDropDownViewResource(R.layout.base_spinner_dropdown_item);
        spinnerType.setAdapter(typeAdapter);

        plugAdapter = new ArrayAdapter<String>(this, R.layout.base_spinner_item, mPlugServers);
        plugAdapter.setDropDownViewResource(R.layout.base_spinner_dropdown_item);
        spinnerPlug.setAdapter(plugAdapter);

    }

    /**
     * Fetches the size list, chooses sizeId from it, then rebuilds the names the spinner shows.
     */
    private void getDeviceSize() {
        GetDeviceSizeClass.getDeviceSize(mContext, tenantId, mToken, new CallbackListener() {
            @Override
            public void callback(Object object) {
                if (object instanceof DeviceSizeList) {
                    DeviceSizeList sizeList = (DeviceSizeList) object;
                    mDeviceSizeList.clear();
                    mDeviceSizeList.addAll(sizeList.getData());
                    // When not bound, the first size is the default. An empty list from the server
                    // leaves sizeId as it is.
                    if (!isBind && !mDeviceSizeList.isEmpty()) {
                        DeviceSizeEntity entity = mDeviceSizeList.get(0);
                        sizeId = entity.getId();
                    } else {
                        // When bound, the saved sizeId is matched to select its spinner row; an
                        // empty list matches nothing and leaves the selection alone.
                        setSelectSize();
                    }

                    mDeviceSizes.clear();
                    for (int i = 0; i < mDeviceSizeList.size(); i++) {
                        DeviceSizeEntity entity = mDeviceSizeList.get(i);
                        String sizeName = entity.getShowName();
                        mDeviceSizes.add(sizeName);
                    }
                    sizeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Linear search for sizeId in which the first match wins and no match leaves the spinner where
     * it was; for example ids [s1, s2, s3] with sizeId s2 select position 1.
     */
    private void setSelectSize() {
        for (int i = 0; i < mDeviceSizeList.size(); i++) {
            DeviceSizeEntity entity = mDeviceSizeList.get(i);
            if (sizeId.equals(entity.getId())) {
                spinnerSize.setSelection(i);
                break;
            }
        }
    }

    /**
     * When bound, the saved typeId selects its row; otherwise the first type becomes the default,
     * and an empty list leaves typeId unchanged.
     */
    private void getDeviceType() {
        GetDeviceType.getDeviceType(mContext, tenantId, mToken, new CallbackListener() {
            @Override
            public void callback(Object object) {
                if (object instanceof DeviceTypeList) {
                    DeviceTypeList typeList = (DeviceTypeList) object;
                    mDeviceTypeList.clear();
                    mDeviceTypeList.addAll(typeList.getData());
                    if (isBind) {
                        setSelectType();
                    } else if (!mDeviceTypeList.isEmpty()) {
                        DeviceTypeEntity entity = mDeviceTypeList.get(0);
                        typeId = entity.getId();
                    }

                    mDeviceTypes.clear();
                    for (int i = 0; i < mDeviceTypeList.size(); i++) {
                        DeviceTypeEntity entity = mDeviceTypeList.get(i);
                        String typeName = entity.getTypeName();
                        mDeviceTypes.add(typeName);
                    }
                    typeAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Same search as setSelectSize, applied to typeId and the type spinner.
     */
    private void setSelectType() {
        for (int i = 0; i < mDeviceTypeList.size(); i++) {
            DeviceTypeEntity entity = mDeviceTypeList.get(i);
            if (typeId.equals(entity.getId())) {
                spinnerType.setSelection(i);
                break;
            }
        }
    }

    /**
     * Fetches the buildings for the first picker column whenever the location picker opens.
     */
    private void getBuildingList() {
        GetBuildingListClass.getBuildingList(mContext, tenantId, mToken, new CallbackListener() {
            @Override
            public void callback(Object object) {
                if (object instanceof BuildingListEntity) {
                    BuildingListEntity listEntity = (BuildingListEntity) object;
                    mBuildingInfoList.clear();
                    mBuildingInfoList.addAll(listEntity.getData());
                    mLocationAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Passes mToken before tenantId, the reverse of the size and type requests; selection follows
     * the same bound or first-entry rule as those lists.
     */
    public void getPlugFlowServer() {
        GetPlugFlowServer.getPlugFlowServerList(mContext, mToken, tenantId, new CallbackListener() {
            @Override
            public void callback(Object object) {
                if (object instanceof PlugFlowServerListEntity) {
                    PlugFlowServerListEntity serverListEntity = (PlugFlowServerListEntity) object;
                    serverList.clear();
                    serverList.addAll(serverListEntity.getData());
                    if (isBind) {
                        setSelectPlug();
                    } else if (!serverList.isEmpty()) {
                        PlugFlowServer server = serverList.get(0);
                        plugId = server.getId();
                    }
                    mPlugServers.clear();
                    for (int i = 0; i < serverList.size(); i++) {
                        PlugFlowServer server = serverList.get(i);
                        String plugName = server.getName();
                        mPlugServers.add(plugName);
                    }
                    plugAdapter.notifyDataSetChanged();

                }
            }
        });
    }

    /**
     * Same search as setSelectSize, applied to plugId and the stream-server spinner.
     */
    public void setSelectPlug() {
        for (int i = 0; i < serverList.size(); i++) {
            PlugFlowServer server = serverList.get(i);
            if (plugId.equals(server.getId())) {
                spinnerPlug.setSelection(i);
                break;
            }
        }
    }

    /**
     * Dispatches by view id for every view given this listener in setListener and initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.login:
                Log.e("wzp debug", "wzp debug setting 11111111111111111");
                login();
                break;
            case R.id.iv_setting:
                Log.e("wzp debug", "wzp debug setting 0000000000000000000");
                // Settings: hides the login view and header icons, shows the platform panel and
                // fills it from the current platform choice.
                group_login.setVisibility(View.GONE);
                group_platform.setVisibility(View.VISIBLE);
                ivSetting.setVisibility(View.GONE);
                ivUpdate.setVisibility(View.GONE);
                getSettingInfo();
                break;
            case R.id.iv_update:
                VersionUpdateDialog updateDialog = new VersionUpdateDialog(mContext);
                updateDialog.setOnUpdateListener(this);
                updateDialog.show();
                break;
            // Each tap toggles the picker; opening it reloads the building list.
            case R.id.edit_location:
                isLocationDialog = !isLocationDialog;
                showLocationDialog();
                break;
            case R.id.last:
                // Goes back from location selection to the login view and hides the device-name
                // label.
                group_login.setVisibility(View.VISIBLE);
                group_location.setVisibility(View.GONE);
                ivSetting.setVisibility(View.VISIBLE);
                ivUpdate.setVisibility(View.VISIBLE);
                tvDeviceName.setVisibility(View.GONE);
                break;
            case R.id.register:
                register();
                break;
            case R.id.platform_cancel:
                group_login.setVisibility(View.VISIBLE);
                group_platform.setVisibility(View.GONE);
                ivSetting.setVisibility(View.VISIBLE);
                ivUpdate.setVisibility(View.VISIBLE);
                break;
            case R.id.platform_cconfirm:
                settingConfirm();
                break;
            case R.id.complete:
                // Choosing the room the device is already bound to closes the screen with no new
                // bind request.
                if (roomId.equals(spRoomId)) {
                    finish();
                } else {
                    // Sends the device's MAC address, mask and IP together with the chosen room
                    // id, its joined name and the size, type and stream-server ids.
                    BindDevice.bindDevice(mContext, mToken, tenantId, deviceSn, ControlUtils.getMacAddress(),
                            ControlUtils.getMask(), PublicUtils.getIpAddress(mContext), roomId, bindRoom, sizeId, typeId, plugId, 1, new CallbackListener() {
                                @Override
                                public void callback(Object object) {
                                    if (object instanceof BindSuccessEntity) {
                                        BindSuccessEntity bindSuccessEntity = (BindSuccessEntity) object;
                                        PublicUtils.showToast(mContext, R.string.bind_success);
                                        bindSuccessLayout.setVisibility(View.VISIBLE);
                                        ivUpdate.setVisibility(View.VISIBLE);
                                        group_location.setVisibility(View.GONE);
                                        // The id from the bind result is looked up with isShowName
                                        // false, which saves the device info, applies MQTT
                                        // settings and checks overlay permission.
                                        getDeviceInfos(bindSuccessEntity.getId(), false);
                                    }
                                }
                            });
                }
                break;
            case R.id.finish:
                // Passing true means that, with overlay permission granted, ControlService starts
                // and this screen closes.
                startFloatWindow(true);
                break;

            case R.id.ivEye:
                isShowPwd = !isShowPwd;
                // The text length is captured before the input type changes, and the cursor is put
                // back at the end afterwards.
                int pos = mEdit_Pwd.getText().length();
                if (isShowPwd) {
                    ivEye.setImageResource(R.drawable.eye_open_svg);
                    mEdit_Pwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    ivEye.setImageResource(R.drawable.eye_unuse_svg);
                    mEdit_Pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mEdit_Pwd.setSelection(pos);
                break;

            default:
                break;
        }
    }

    /**
     * isShowName true is the startup path, which only records the bound room and shows its name.
     * False is the path after a bind, which saves the info, applies MQTT settings and runs
     * startFloatWindow(false). Both paths then choose a WebRTC server. Any result that is not
     * device info clears the whole preference store.
     */
    private void getDeviceInfos(String deviceId, boolean isShowName) {
        GetDeviceInfoClass.getDeviceInfo(mContext, mToken, tenantId, deviceId, new CallbackListener() {
            @Override
            public void callback(Object object) {
                if (object instanceof LargeScreenDeviceInfo) {
                    LargeScreenDeviceInfo deviceInfo = (LargeScreenDeviceInfo) object;
                    if (isShowName) {
                        bindRoom = deviceInfo.getRoomName();
                        // roomId and spRoomId both become the bound room, so pressing complete
                        // without picking another room simply finishes.
                        spRoomId = deviceInfo.getRoomId();
                        roomId = spRoomId;
                        tvDeviceName.setText(String.format(getString(R.string.device_name), deviceInfo.getRoomName(), deviceInfo.getComputName()));
                        tvDeviceName.setVisibility(View.VISIBLE);
                    } else {
                        tvDeviceName.setVisibility(View.GONE);
                        tvDeviceName1.setText(String.format(getString(R.string.device_name), deviceInfo.getRoomName(), deviceInfo.getComputName()));
                        saveSpInfo(deviceInfo);
                        setMqttInfo(deviceInfo);
                        startFloatWindow(false);
                        Log.e("MainActivity", "ADDR = " + deviceInfo.getExternalMediaIp());
                    }
                    checkSrsHost(deviceInfo);
                } else {
                    // A failed lookup wipes every saved key and resets the in-memory copies;
                    // strings become null rather than the empty strings getSpData would read, and
                    // both platform flags return to true.
                    tvDeviceName.setVisibility(View.GONE);
                    SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
                    prefUtil.clear();
                    tenantId = null;
                    deviceSn = null;
                    schoolCode = null;
                    bindRoom = null;
                    mToken = null;
                    isBind = false;
                    sizeId = null;
                    typeId = null;
                    plugId = null;
                    roomId = null;
                    spRoomId = null;
                    floorName = null;
                    layerName = null;
                    roomName = null;
                    isPublic = true;
                    isGeneral = true;
                }
            }
        });
    }

    /**
     * Starts a CountTimer and at the same time probes the internal media host. If the probe has
     * not answered when the timer finishes, the external protocol, address and port are saved and
     * applied. When the probe answers, it writes its own choice, replacing whatever the timer
     * wrote.
     */
    private void checkSrsHost(LargeScreenDeviceInfo deviceInfo) {
        mSrsHostTimer = new CountTimer(3000, 1000);
        mSrsHostTimer.setOnCountListener(new CountTimer.CountTimerListener() {
            @Override
            public void countTick(long millisUntilFinished) {

            }

            @Override
            public void countFinish() {
                if (srsHostUsable == -1) {
                    SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
                    prefUtil.putString(Constants.SP_WEBRTC_SERVER_PROTOCOL, deviceInfo.getProtocol());
                    prefUtil.putString(Constants.SP_WEBRTC_SERVER_ADDR, deviceInfo.getExternalIp());
                    prefUtil.putString(Constants.SP_WEBRTC_SERVER_PORT, deviceInfo.getExternalHttpPort());
                    prefUtil.commit();
                    //设置静态代码
                    Utils.setWebRtcServerAndPort(deviceInfo.getProtocol(), deviceInfo.getExternalIp(), deviceInfo.getExternalHttpPort());
                }
            }
        });
        mSrsHostTimer.start();

        // The probe URL is built from the internal IP and internal HTTP port.
        String checkSrsAPI = Utils.getCheckSrsApi(deviceInfo.getInternalIp(), deviceInfo.getInternalHttpPort());
        CheckSrsAddress.checkEnable(mContext, checkSrsAPI, new CallbackListener() {
            @Override
            public void callback(Object object) {
                srsHostUsable = (int) object;
                Log.e("MainActivity", "checkSrsHost = " + srsHostUsable);
                SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
                prefUtil.putString(Constants.SP_WEBRTC_SERVER_PROTOCOL, deviceInfo.getProtocol());
                // For example a result of 1 stores the internal IP and port; 0 or any other value
                // stores the external ones, with the protocol the same either way.
                prefUtil.putString(Constants.SP_WEBRTC_SERVER_ADDR, srsHostUsable == 1 ? deviceInfo.getInternalIp() : deviceInfo.getExternalIp());
                prefUtil.putString(Constants.SP_WEBRTC_SERVER_PORT, srsHostUsable == 1 ? deviceInfo.getInternalHttpPort() : deviceInfo.getExternalHttpPort());
                prefUtil.commit();
                //设置静态代码
                Utils.setWebRtcServerAndPort(deviceInfo.getProtocol(), srsHostUsable == 1 ? deviceInfo.getInternalIp() : deviceInfo.getExternalIp(),
                        srsHostUsable == 1 ? deviceInfo.getInternalHttpPort() : deviceInfo.getExternalHttpPort());
            }
        });

    }


    /**
     * Pushes the device's MQTT broker address and credentials into MqttService's static settings.
     */
    private void setMqttInfo(LargeScreenDeviceInfo deviceInfo) {
        MqttService.setMqttServiceAddress(deviceInfo.getMqttAddress());
        MqttService.setMqttUserNameAndPwd(deviceInfo.getMqttUserName(), deviceInfo.getMqttPassWord());
    }

    /**
     * Without network only a toast is shown. A public choice sets one of the two built-in API
     * bases and looks up the school at once. A private choice first makes the typed address the
     * API base and needs the server check to answer "success" before the lookup; any other answer
     * shows the hint. An empty private address does nothing.
     */
    private void settingConfirm() {
        if (!PublicUtils.isNetworkAvalible(mContext)) {
            PublicUtils.showToast(mContext, R.string.toast_net_out);
            return;
        }
        if (isPublic) {
            if (isGeneral) {
                EnHttpUtil.setApiUrl(EnHttpUtil.BASE_GENERALEDU_API);
            } else {
                EnHttpUtil.setApiUrl(EnHttpUtil.BASE_HIGHEREDU_API);
            }
            getSchoolInfo();
        } else {
            Log.e("MainActivity", "SIYY");
            if (!TextUtils.isEmpty(mEdit_address.getText().toString())) {
                String sAddress = mEdit_address.getText().toString();
                Log.e("MainActivity", "SIYY00"+sAddress);
                // The typed address becomes the API base before the server check runs.
                EnHttpUtil.setApiUrl(sAddress);
                CheckServerUsable.checkServer(mContext, new CallbackListener() {
                    @Override
                    public void callback(Object object) {
                        String objectStr = (String) object;
                        Log.e("MainActivity", "SIYY11"+objectStr);
                        if ("success".equals(objectStr)) {
                            getSchoolInfo();
                        } else {
                            platform_hint.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    /**
     * Persists the binding as the server returned it, namely the device, room, type, size and
     * stream-server ids and the MQTT settings. It also stores the locally picked building, floor
     * and room names, the token, the tenant and the school code. IS_BIND true makes later logins
     * reselect these ids.
     */
    private void saveSpInfo(LargeScreenDeviceInfo deviceInfo) {
        SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
        prefUtil.putBoolean(Constants.IS_BIND, true);
        prefUtil.putString(Constants.SP_ID, deviceInfo.getId());
        prefUtil.putString(Constants.SP_TOKEN, mToken);
        prefUtil.putString(Constants.SP_BIND_ROOM_NAME, deviceInfo.getRoomName());
        prefUtil.putString(Constants.SP_MQTT_ADDRESS, deviceInfo.getMqttAddress());
        // The school code comes from the text field, which getSettingInfo fills from the saved
        // code for private platforms.
        prefUtil.putString(Constants.SP_SCHOOL_CODE, etScCode.getText().toString());
        prefUtil.putString(Constants.SP_MQTT_USERNAME, deviceInfo.getMqttUserName());
        prefUtil.putString(Constants.SP_MQTT_PWD, deviceInfo.getMqttPassWord());

        prefUtil.putString(Constants.SP_TYPE_ID, deviceInfo.getTypeId());
        prefUtil.putString(Constants.SP_SIZE_ID, deviceInfo.getSizeId());
        prefUtil.putString(Constants.SP_PLUG_ID, deviceInfo.getServerMangerId());
        prefUtil.putString(Constants.SP_ROOM_ID, deviceInfo.getRoomId());
        prefUtil.putString(Constants.SP_FLOOR_NAME, floorName);
        prefUtil.putString(Constants.SP_LAYER_NAME, layerName);
        prefUtil.putString(Constants.SP_ROOM_NAME, roomName);
        String sAddress = mEdit_address.getText().toString();
        // An empty address field keeps any address saved earlier.
        if (!TextUtils.isEmpty(sAddress)) {
            prefUtil.putString(Constants.SP_ADDRESS, sAddress);
        }
        prefUtil.putString(Constants.SP_TENANT_ID, tenantId);
        prefUtil.commit();
    }

    private void checkPermission() {
        // Requests storage, microphone and camera together unless all three are already held; both
        // the granted and the denied outcome are ignored.
        if (!PermissionsUtil.hasPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA})) {
            PermissionsUtil
                    .requestPermission(this,
                            new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    //用户授予了权限
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {
                                }
                            },
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}

                    );
        }
    }

    /**
     * 判断是否有floatWindow 权限
     */
    private void startFloatWindow(boolean isFinish) {
        // On API 23 and above, a missing overlay permission opens the system settings page for
        // this package, and the result comes back to onActivityResult. With permission granted,
        // isFinish true starts ControlService and closes the screen, while false does nothing
        // more. Below API 23 nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 1 is what onActivityResult matches to recognise the return from
                // this settings page.
                startActivityForResult(intent, 1);
            } else {
                if (isFinish) {
                    Log.e("MainActivity", "startFloatWindow == ControlService");
                    Intent serviceIntent = new Intent(mContext, ControlService.class);
                    Utils.startService(mContext, serviceIntent);
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /** 悬浮窗设置 */
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    Log.e("MainActivity", "onActivityResult noGranted");
                } else {
                    Log.e("MainActivity", "onActivityResult Granted!ControlService");
                    Intent serviceIntent = new Intent(mContext, ControlService.class);
                    Utils.startService(mContext, serviceIntent);
                }
            }
        }
    }

    /**
     * Shows or hides the picker by the flag that the caller has already toggled; opening it
     * fetches buildings afresh, while closing it keeps the loaded lists.
     */
    private void showLocationDialog() {
        if (isLocationDialog) {
            recyclerLayout.setVisibility(View.VISIBLE);
            ivFlip.setImageResource(R.drawable.svg_control_flip_top);
            getBuildingList();
        } else {
            recyclerLayout.setVisibility(View.GONE);
            ivFlip.setImageResource(R.drawable.svg_control_flip_bottom);
        }
    }

    private void login() {
        // Without a tenant id the settings panel is opened and the user is told to choose a
        // platform first.
        if (TextUtils.isEmpty(tenantId)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivSetting.performClick();
                }
            }, 100);
            PublicUtils.showToast(mContext, R.string.please_select_platform);
            return;
        }
        // Account and password are trimmed, so spaces around them never reach the server.
        String strAcc = mEdit_Account.getText().toString().trim();
        String strPwd = mEdit_Pwd.getText().toString().trim();
        LoginClass.login(mContext, strAcc, strPwd, tenantId, new CallbackListener() {
            @Override
            public void callback(Object object) {
                Log.e("wzp debug", "wzp debug setting aaaaaaaaaaaaaaaaaaaa object = " + object.toString());
                if (object instanceof UserEntity) {
                    UserEntity userEntity = (UserEntity) object;
                    // The token from the login result is carried by every later request on this
                    // screen.
                    mToken = userEntity.getCustomToken().getTokenValue();
                    group_login.setVisibility(View.GONE);
                    group_platform.setVisibility(View.GONE);
                    group_location.setVisibility(View.VISIBLE);
                    ivSetting.setVisibility(View.GONE);
                    recyclerLayout.setVisibility(View.GONE);
                    tvDeviceName.setVisibility(View.GONE);
                    // A saved tenant that differs from the current one means a different school,
                    // so the old binding keys are overwritten with empty values and the in-memory
                    // copies reset, letting the spinners fall back to their first entries.
                    SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
                    String spTenant = prefUtil.getString(Constants.SP_TENANT_ID, "");
                    if (!TextUtils.isEmpty(spTenant) && !spTenant.equals(tenantId)) {
                        prefUtil.putBoolean(Constants.IS_BIND, false);
                        prefUtil.putString(Constants.SP_ID, "");
                        prefUtil.putString(Constants.SP_BIND_ROOM_NAME, "");
                        prefUtil.putString(Constants.SP_TYPE_ID, "");
                        prefUtil.putString(Constants.SP_SIZE_ID, "");
                        prefUtil.putString(Constants.SP_ROOM_ID, "");
                        prefUtil.putString(Constants.SP_FLOOR_NAME, "");
                        prefUtil.putString(Constants.SP_LAYER_NAME, "");
                        prefUtil.putString(Constants.SP_ROOM_NAME, "");
                        isBind = false;
                        deviceSn = "";
                        roomId = "";
                        spRoomId = "";
                    }

                    // A device still bound under the same tenant shows its saved room name, which
                    // then enables the complete button.
                    if (isBind) {
                        tv_location.setText(bindRoom);
                    }
                    judgeCompleteEnable();
                    // The three lists are requested one after another without waiting; each
                    // callback picks its own saved or default selection.
                    getDeviceSize();
                    getDeviceType();
                    getPlugFlowServer();
                }
            }
        });
    }

    /**
     * Brings the settings panel in line with isPublic and isGeneral. Checking a radio button can
     * fire onCheckedChanged, which sets the same flags again from what is now checked.
     */
    private void getSettingInfo() {
        Log.e("MainActivity", "getSettingInfo==" + isPublic + "==" + isGeneral);
        if (isPublic) {
            layoutPublic.setVisibility(View.VISIBLE);
            platform_address.setVisibility(View.GONE);
            layoutSchoolCode.setVisibility(View.GONE);
            platform_hint.setVisibility(View.GONE);
            // The public platform needs no school code, so confirm is enabled straight away.
            platformConfirm.setEnabled(true);
            mRadioPlatform.check(R.id.default_platform_address);
            if (isGeneral) {
                mRadioAddress.check(R.id.generalEdu);
            } else {
                mRadioAddress.check(R.id.higherEdu);
            }
        } else {
            layoutPublic.setVisibility(View.GONE);
            layoutSchoolCode.setVisibility(View.VISIBLE);
            platform_address.setVisibility(View.VISIBLE);
            mRadioPlatform.check(R.id.private_address);
            // The saved private address is restored into the field, reapplied as the API base and
            // followed by the cursor.
            SharedPrefUtil prefUtil = new SharedPrefUtil(mContext, Constants.SP_NAME);
            String spAddress = prefUtil.getString(Constants.SP_ADDRESS, null);
            if (!TextUtils.isEmpty(spAddress)) {
                mEdit_address.setText(spAddress);
                EnHttpUtil.setApiUrl(spAddress);
                mEdit_address.setSelection(spAddress.length());
            }
            if (!TextUtils.isEmpty(schoolCode)) {
                etScCode.setText(schoolCode);
            }
            judgeSettingBtn();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == mRadioPlatform) {
            // Switching to the public platform rereads the education-level button so that
            // isGeneral matches what is shown.
            if (R.id.default_platform_address == checkedId) {//Default address
                layoutPublic.setVisibility(View.VISIBLE);
                platform_address.setVisibility(View.GONE);
                layoutSchoolCode.setVisibility(View.GONE);
                isPublic = true;
                platformConfirm.setEnabled(true);
                AppCompatRadioButton radioButton = (AppCompatRadioButton) findViewById(R.id.generalEdu);
                if (radioButton.isChecked()) {
                    isGeneral = true;
                } else {
                    isGeneral = false;
                }

            } else {//Private address
                // Private mode enables confirm only once a school code has been entered.
                isPublic = false;
                layoutPublic.setVisibility(View.GONE);
                platform_address.setVisibility(View.VISIBLE);
                layoutSchoolCode.setVisibility(View.VISIBLE);
                judgeSettingBtn();
            }
        } else {
            //Platform
            if (R.id.generalEdu == checkedId) {
                // The second group sets only isGeneral; the API base changes later, in
                // settingConfirm.
                isGeneral = true;
            } else {
                isGeneral = false;
            }
        }
    }

    @Override
    public void onUpdateListener(ApkModel entity, boolean isExistUdisk) {
        // Opens the install dialog for the chosen package with this activity as its install
        // listener, so onInstallListener receives the resulting path.
        UpdateDialog updateDialog = new UpdateDialog(mContext, entity, R.layout.update_dialog_layout_control, true, this);
        updateDialog.setIcon(R.drawable.svg_icon);
        updateDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the RxBus subscriptions by key so picker events stop reaching this destroyed
        // activity.
        RxBus.getInstance().unSubscribe("RoomInfo");
        RxBus.getInstance().unSubscribe("LayerInfo");
        RxBus.getInstance().unSubscribe("FloorInfo");
        RxBus.getInstance().unSubscribe("BuildingInfo");
    }

    /**
     * Enqueues a one-off RestartWorker that runs after a 10 second delay, with the idle and
     * battery-not-low constraints both off so neither holds it back.
     */
    public void scheduleRestartWork(Context context) {
        // 创建一个OneTimeWorkRequest
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(RestartWorker.class)
                .setInitialDelay(10, TimeUnit.SECONDS) // 设置延迟时间
                .setConstraints(new Constraints.Builder()
                        .setRequiresDeviceIdle(false) // 设置设备是否需要处于空闲状态
                        .setRequiresBatteryNotLow(false) // 设置电池电量是否需要足够
                        .build())
                .build();

        // 使用WorkManager安排任务
        WorkManager.getInstance(context).enqueue(workRequest);
    }

    public void scheduleRestart(Context context) {
        // Schedules a broadcast to RestartReceiver 10 seconds later on the elapsed-realtime clock,
        // waking the device if it is asleep.
        Intent intent = new Intent(context, RestartReceiver.class);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls, so a new
        // alarm replaces a pending one instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // For example an elapsed time of 50,000 ms gives a trigger at 60,000 ms.
        long triggerTime = SystemClock.elapsedRealtime() + 1000 * 10; // 10秒后触发

        // 使用setExactAndAllowWhileIdle在Android 6.0及以上系统中确保在设备空闲时仍然触发
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
        }
    }

    @Override
    public void onInstallListener(String path) {
        // Shows a tips dialog built from the package path that the install dialog reports.
        TipsUpdateDialog updateDialog = new TipsUpdateDialog(mContext, path);
        updateDialog.show();
    }
}
