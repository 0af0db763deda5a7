/*
 * Sends and receives raw bytes over numbered serial ports through the platform service's serial
 * interface, and registers listeners for those ports. The generic send, receive, open and close
 * methods take a port number. The HK and JX helpers and the listener methods hard-code port 0.
 * Each call fetches the interface through XbhAidlApi.getInstance() anew, and a RemoteException is
 * printed and mapped to false or null, so callers must check for those values.
 */
package com.talrarex.sdk4.serialportservice;

import android.os.RemoteException;

import java.util.Arrays;

import xbh.platform.aidl.XbhAidlApi;
import xbh.platform.aidl.listener.ISerialPortListener;

public class SerialPortHelper {
    private static final String TAG = "XBH-SDK-" + SerialPortHelper.class.getSimpleName();

    /**
     * 通过指定串口发送数据
     *
     * @param port 串口，分别如下：
     *             <p>
     *             0（SerialPort表示串口与主板对接，路径：/dev/ttyS3，波特率：57600）
     *             3（SerialPort3表示串口用于出厂数据存储与校验，路径：/dev/ttyS3，波特率：9600）
     */
    public boolean sendMsg(int port, byte[] msg) {
        try {
            // Port and bytes reach the service as given; nothing here checks the port against the
            // list above or the message length.
            return XbhAidlApi.getInstance().getSerialPortInterface().sendMsg(port, msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 通过指定串口接收数据
     *
     * @param port 串口，分别如下：
     *             <p>
     *             0（SerialPort表示串口与主板对接，路径：/dev/ttyS3，波特率：57600）
     *             3（SerialPort3表示串口用于出厂数据存储与校验，路径：/dev/ttyS3，波特率：9600）
     */
    public byte[] receiveMsg(int port) {
        try {
            return XbhAidlApi.getInstance().getSerialPortInterface().receiveMsg(port);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Null marks a failed remote call, so callers must null-check before reading any bytes.
        return null;
    }

    /**
     * 打开指定串口
     *
     * @param port     串口
     * @param baudrate 波特率
     */
    public boolean openSerialPort(int port, int baudrate) {
        try {
            // Port and baudrate are forwarded unchecked; the service alone decides whether the
            // pair is accepted.
            return XbhAidlApi.getInstance().getSerialPortInterface().openSerialPort(port,baudrate);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 关闭指定串口
     *
     * @param port 串口
     */
    public boolean closeSerialPort(int port) {
        try {
            // False comes back both when the service refuses and when the call threw.
            return XbhAidlApi.getInstance().getSerialPortInterface().closeSerialPort(port);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 与按键板通信，用于按键接收
     * 定义格式规范
     * 0：接收消息类型；1：灯的状态；2：主板Reset状态；3：主板Power状态；
     *
     * @return 按键数据；返回长度为4的字节数据；
     */
    public byte[] receiveHKMsg() {
        try {
            // Reads port 0 and keeps indexes 0 to 3 through Arrays.copyOfRange: a 6-byte reply is
            // cut to its first four bytes, and a 2-byte reply gets two zero bytes appended. So
            // whenever the service returns an array, the result has length 4.
            return Arrays.copyOfRange(XbhAidlApi.getInstance().getSerialPortInterface().receiveMsg(0), 0,4);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 与主板通信，用于接收和发送数据
     *
     * @param msg 自定义命令
     * @return 返回发送结果, true-发送成功;false-发送失败。
     */
    public boolean sendHKMsg(byte[] msg) {
        try {
            // Same call as sendMsg(0, msg).
            return XbhAidlApi.getInstance().getSerialPortInterface().sendMsg(0, msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 与主板通信，用于接收和发送数据
     *
     * @param msg 自定义命令
     * @return 返回发送结果, true-发送成功;false-发送失败。
     */
    public boolean sendJXMsg(byte[] msg) {
        try {
            // Identical to sendHKMsg; both write the bytes to port 0.
            return XbhAidlApi.getInstance().getSerialPortInterface().sendMsg(0, msg);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 注册串口监听回调
     * 注册时串口固定为0.
     */
    public boolean registerSerialPortListener(ISerialPortListener listener) {
        try {
            // Registration is always made for port 0. To remove it, pass the same listener
            // instance to unRegisterSerialPortListener, which also uses port 0.
            return XbhAidlApi.getInstance().getSerialPortInterface().registerSerialPortListener(0, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 取消注册串口监听回调;
     * 取消注册时串口固定为0.
     */
    public boolean unRegisterSerialPortListener(ISerialPortListener listener) {
        try {
            // Port 0 here matches the port used when registering.
            return XbhAidlApi.getInstance().getSerialPortInterface().unRegisterSerialPortListener(0, listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }
}
