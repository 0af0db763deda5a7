/*
 * Holds one device record as the server returns it: GetDeviceInfoClass hands the response's "data"
 * object to Gson, which fills these fields by matching JSON keys to field names directly, not
 * through the setters. Keys missing from the JSON leave a String field null and the two int fields
 * at 0. Every value except systemType and onlineStatus is kept as text, including ports, addresses
 * and usage figures, so parsing them into numbers is left to the caller. The class implements
 * Serializable, so an instance can go anywhere Java serialization is required.
 */
package com.edu.wx.centralcontrol.entity;

import java.io.Serializable;

public class LargeScreenDeviceInfo implements Serializable{

    /**
     * Uses the same key that BindDevice posts with Build.VERSION.RELEASE; the field keeps whatever
     * the server sends back under that key.
     */
    private String anV;

    private String className;

    /**
     * computName and computerName are separate keys and are filled separately. The bind request
     * sends only computName, so the two values need not match.
     */
    private String computName;

    private String computerName;

    private String cpu;

    private String cpuO;

    private String cpuZ;

    private String createBy;

    private String createTime;

    private String disk;

    /**
     * The port fields are Strings. When the JSON carries a number, Gson stores its text, so a
     * caller needing an int must parse it and handle null.
     */
    private String externalHttpPort;

    private String externalIp;

    private String externalPlayPort;

    private String externalPushPort;

    private String fileAddress;

    /**
     * Uses the same key that BindDevice fills from ControlUtils.getSoftWareVersion().
     */
    private String firV;

    private String gradeName;

    /**
     * GetDeviceInfoClass queries with the serial number as the "id" parameter, and BindDevice
     * sends the serial number under "id" when it is non-empty. That is the value this field
     * carries back.
     */
    private String id;

    /**
     * The inner and plain variants (innerFileAddress/fileAddress, innerSrsAddress/srsAddress, and
     * the internal/external IP and port pairs) are stored independently. Nothing in this class
     * derives one from the other or picks between them.
     */
    private String innerFileAddress;

    private String innerSrsAddress;

    private String internalHttpPort;

    private String internalIp;

    private String internalPlayPort;

    private String internalPushPort;

    private String ip;

    private String mac;

    private String monitor;

    private String mqttAddress;

    private String mqttPassWord;

    private String mqttUserName;

    private String name;

    private String prefix;

    private String protocol;

    /**
     * roomId, sizeId, typeId and serverMangerId share their key names with the fields BindDevice
     * posts. A record read back after binding reports them under the same names.
     */
    private String roomId;

    private String roomName;

    private String serverMangerId;

    private String size;

    private String sizeId;

    private String srsAddress;

    /**
     * An int, unlike most fields. BindDevice always posts 2 for this key, and a value of 0 here
     * means the key was absent or sent as 0.
     */
    private int systemType;

    private String type;

    private String typeId;

    private String useRate;

    private String externalMediaIp;

    /**
     * Defaults to 0 when the key is absent, so a missing status reads the same as a status of 0.
     */
    private int onlineStatus;

    /**
     * The String getters return null for any key the server omitted. Callers should check for null
     * before comparing or parsing.
     */
    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSizeId() {
        return sizeId;
    }

    public void setSizeId(String sizeId) {
        this.sizeId = sizeId;
    }

    public String getExternalMediaIp() {
        return externalMediaIp;
    }

    public void setExternalMediaIp(String externalMediaIp) {
        this.externalMediaIp = externalMediaIp;
    }

    public String getComputName() {
        return computName;
    }

    public void setComputName(String computName) {
        this.computName = computName;
    }

    public String getAnV() {
        return anV;
    }

    public void setAnV(String anV) {
        this.anV = anV;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getComputerName() {
        return computerName;
    }

    public void setComputerName(String computerName) {
        this.computerName = computerName;
    }

    public String getCpu() {
        return cpu;
    }

    public void setCpu(String cpu) {
        this.cpu = cpu;
    }

    public String getCpuO() {
        return cpuO;
    }

    public void setCpuO(String cpuO) {
        this.cpuO = cpuO;
    }

    public String getCpuZ() {
        return cpuZ;
    }

    public void setCpuZ(String cpuZ) {
        this.cpuZ = cpuZ;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDisk() {
        return disk;
    }

    public void setDisk(String disk) {
        this.disk = disk;
    }

    public String getExternalHttpPort() {
        return externalHttpPort;
    }

    public void setExternalHttpPort(String externalHttpPort) {
        this.externalHttpPort = externalHttpPort;
    }

    public String getExternalIp() {
        return externalIp;
    }

    public void setExternalIp(String externalIp) {
        this.externalIp = externalIp;
    }

    public String getExternalPlayPort() {
        return externalPlayPort;
    }

    public void setExternalPlayPort(String externalPlayPort) {
        this.externalPlayPort = externalPlayPort;
    }

    public String getExternalPushPort() {
        return externalPushPort;
    }

    public void setExternalPushPort(String externalPushPort) {
        this.externalPushPort = externalPushPort;
    }

    public String getFileAddress() {
        return fileAddress;
    }

    public void setFileAddress(String fileAddress) {
        this.fileAddress = fileAddress;
    }

    public String getFirV() {
        return firV;
    }

    public void setFirV(String firV) {
        this.firV = firV;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInnerFileAddress() {
        return innerFileAddress;
    }

    public void setInnerFileAddress(String innerFileAddress) {
        this.innerFileAddress = innerFileAddress;
    }

    public String getInnerSrsAddress() {
        return innerSrsAddress;
    }

    public void setInnerSrsAddress(String innerSrsAddress) {
        this.innerSrsAddress = innerSrsAddress;
    }

    public String getInternalHttpPort() {
        return internalHttpPort;
    }

    public void setInternalHttpPort(String internalHttpPort) {
        this.internalHttpPort = internalHttpPort;
    }

    public String getInternalIp() {
        return internalIp;
    }

    public void setInternalIp(String internalIp) {
        this.internalIp = internalIp;
    }

    public String getInternalPlayPort() {
        return internalPlayPort;
    }

    public void setInternalPlayPort(String internalPlayPort) {
        this.internalPlayPort = internalPlayPort;
    }

    public String getInternalPushPort() {
        return internalPushPort;
    }

    public void setInternalPushPort(String internalPushPort) {
        this.internalPushPort = internalPushPort;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getMonitor() {
        return monitor;
    }

    public void setMonitor(String monitor) {
        this.monitor = monitor;
    }

    public String getMqttAddress() {
        return mqttAddress;
    }

    public void setMqttAddress(String mqttAddress) {
        this.mqttAddress = mqttAddress;
    }

    public String getMqttPassWord() {
        return mqttPassWord;
    }

    public void setMqttPassWord(String mqttPassWord) {
        this.mqttPassWord = mqttPassWord;
    }

    public String getMqttUserName() {
        return mqttUserName;
    }

    public void setMqttUserName(String mqttUserName) {
        this.mqttUserName = mqttUserName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getServerMangerId() {
        return serverMangerId;
    }

    public void setServerMangerId(String serverMangerId) {
        this.serverMangerId = serverMangerId;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSrsAddress() {
        return srsAddress;
    }

    public void setSrsAddress(String srsAddress) {
        this.srsAddress = srsAddress;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUseRate() {
        return useRate;
    }

    public void setUseRate(String useRate) {
        this.useRate = useRate;
    }

    /**
     * Returns a primitive, so the result is never null. An absent key appears as 0.
     */
    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }
    public int getSystemType() {
        return systemType;
    }

    public void setSystemType(int systemType) {
        this.systemType = systemType;
    }

}
