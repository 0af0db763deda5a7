/*
 * Builds device identifiers for this SDK from the IMEI, Android ID, Wi-Fi MAC address or a stored
 * random UUID, and hashes them with md5 into 32-character lowercase hex strings. getUniqueDeviceId
 * first returns any "DEVICE_ID" already held by DataCacheUtil, checking the sdcard store before
 * the cache store. Otherwise it hashes "IMEI-AndroidId-Mac" and writes the result to both stores.
 * getUniqueDeviceId2 hashes "iflytek" followed by either the IMEI or a UUID kept in the "sysstate"
 * preferences, so its value differs from getUniqueDeviceId's.
 */
package com.iflytek.oauth.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.iflytek.oauth.log.Logger;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.UUID;

public class DeviceUtil {
	
	/**
	 * 获取设备IMEI号
	 * @param context
	 * @return 设备的IMEI号
	 */
	private static String getDeviceId(Context context){
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);  
		try {
			// Reading the IMEI without phone-state permission throws SecurityException; returning
			// null here makes getUniqueDeviceId2 fall back to the UUID branch.
			return tm.getDeviceId();
		} catch (SecurityException e) {
			Logger.printExcep(e);
			return null;
		}
	}
	
	/**
	 * 获取mac地址
	 * @param context
	 * @return 设备的macAddress
	 */
	private static String getMac(Context context){
		//获取mac地址：  
		WifiManager wifiMgr = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);  
		return wifiMgr.getConnectionInfo().getMacAddress();
	}
	/**
	 * 获取android Id
	 * @param context
	 * @return 设备的AndriodId
	 */
	public static String getAndriodId(Context context) {
		ContentResolver cr = context.getContentResolver();
		// When there is no ContentResolver the result is "", not null.
		if (cr != null) {
			return Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
		}
		return "";
	}
	
	/**
	 * 根据设备ID生成特定编码
	 * @param context
	 * @return 根据设备ID生成特定编码
	 */
	public static String getUniqueDeviceId2(Context context) {
		StringBuilder sb = new StringBuilder();
		sb.append("iflytek");
		String imei = getDeviceId(context);
		// The IMEI wins over the UUID, so the hashed input is e.g. "iflytekimei" followed by the
		// IMEI digits.
		if (!TextUtils.isEmpty(imei)) {
			sb.append("imei");
			sb.append(imei);
			Logger.log("getDeviceId : ", sb.toString());
			return md5(sb.toString());
		} else {
			String devIDShort = getUUID(context);
			if ((devIDShort != null && !devIDShort.equals(""))) {
				sb.append("uuid");
				sb.append(devIDShort);
				Logger.log("getUUID : ", sb.toString());
				return md5(sb.toString());
			}
		}
		return md5(sb.toString());
	}
	
	/**
	 * 生成UUID
	 * @param context
	 * @return UUID
	 */
	private static String getUUID(Context context) {
		// The UUID is persisted, so every later call returns the same value; commit() writes
		// synchronously before returning.
		SharedPreferences mShare = context.getSharedPreferences("sysstate", Context.MODE_PRIVATE);
		String uuid = mShare.getString("uuid", "");
		if (TextUtils.isEmpty(uuid)) {
			uuid = UUID.randomUUID().toString();
			mShare.edit().putString("uuid", uuid).commit();
		}
		Logger.log("getUUID : " + uuid);
		return uuid;
	}
	
	/**
	 * 加密算法
	 * @param string
	 * @return 加密后的算号
	 */
	public static String md5(String string) {
		byte[] hash;
		try {
			// Hashing the UTF-8 bytes keeps the digest the same whatever the platform's default
			// charset is.
			hash = MessageDigest.getInstance("MD5").digest(
					string.getBytes("UTF-8"));
		} catch (NoSuchAlgorithmException e) {
			throw new RuntimeException("NoSuchAlgorithmException", e);
		} catch (UnsupportedEncodingException e) {
			throw new RuntimeException("UnsupportedEncodingException", e);
		}
		// MD5 yields 16 bytes, so the hex string is always 32 characters long.
		StringBuilder hex = new StringBuilder(hash.length * 2);
		for (byte b : hash) {
			// Integer.toHexString drops leading zeros, so a byte 0x0A would give "a"; prepending
			// "0" yields "0a".
			if ((b & 0xFF) < 0x10)
				hex.append("0");
			hex.append(Integer.toHexString(b & 0xFF));
		}
		return hex.toString();
	}
	
	/**
	 * 获取设备唯一标识
	 * @param context
	 * @return 设备的唯一标识
	 */
	public static String getUniqueDeviceId(Context context){
		// The sdcard copy is consulted before the app cache, and the first non-empty value is
		// returned unchanged.
		String result =DataCacheUtil.getSdcardString(context, "DEVICE_ID");
		if(!TextUtils.isEmpty(result)){
			return result;
		}
		result = DataCacheUtil.getCacheString(context, "DEVICE_ID");
		if(!TextUtils.isEmpty(result)){
			return result;
		}
		// String.format prints a missing part as "null", e.g. a device with no readable IMEI
		// hashes "null-<androidId>-<mac>".
		result = md5(String.format("%s-%s-%s", getIMEI(context), getAndroidId(context), getWifiMac(context)));
		// Writing both stores lets later calls return early at the sdcard or cache lookup instead
		// of recomputing.
		DataCacheUtil.putSdcardString(context, "DEVICE_ID", result);
		DataCacheUtil.putCacheString(context, "DEVICE_ID", result);
		return result;
	}
	
	/**
	 * 获取MAC
	 * @param context
	 * @return 设备MAC
	 */
	public static String getWifiMac(Context context){  
		String mac = "";
		// From API 23 the MAC is read from the network interfaces rather than from WifiManager.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			try {
				// 如果是Android 6.0以上
				Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
				while (interfaces != null && interfaces.hasMoreElements()) {
					NetworkInterface nif = interfaces.nextElement();
					byte[] buf = nif.getHardwareAddress();
					// Interfaces with no hardware address, such as loopback, are skipped.
					if (buf == null || buf.length == 0) continue;
					// Only wlan0 or eth0 is used, and the first one with a non-empty address ends
					// the loop.
					if ("wlan0".equalsIgnoreCase(nif.getName()) || "eth0".equalsIgnoreCase(nif.getName())) {
						StringBuilder wifiMac = new StringBuilder();
						for (byte b : buf) {
							// Each byte becomes two uppercase hex digits plus a colon, e.g.
							// 0x02,0x1A gives "02:1A:", and the trailing colon is then removed.
							wifiMac.append(String.format("%02X:", b));
						}
						if (wifiMac.length() > 0) {
							wifiMac.deleteCharAt(wifiMac.length() - 1);
						}
						mac = wifiMac.toString();
						if (mac.length()> 0) {
							break;
						}
					}
				}
			} catch (Exception e) {
				// On any failure the MAC keeps whatever value it had so far, which is "" if no
				// matching interface was formatted yet.
				Logger.printExcep(e);
			}
		} else {
			try {
				// The application context is used to obtain WifiManager.
				WifiManager wifiManager = (WifiManager) context.getApplicationContext()
						.getSystemService(Context.WIFI_SERVICE);
				if (wifiManager != null) {
					mac = wifiManager.getConnectionInfo().getMacAddress();
				}
			} catch (Throwable e) {
				Logger.printExcep(e);
			}
		}

		return mac;
	}
	
	/**
	 * 获取androidID
	 * @param context
	 * @return androidID
	 */
	private static String getAndroidId(Context context) {
		try {
			// Any exception gives null, which getUniqueDeviceId formats as "null".
			return android.provider.Settings.Secure.getString(
					context.getContentResolver(),
					android.provider.Settings.Secure.ANDROID_ID);
		} catch (Exception e) {
			return null;
		} 
	}
	
	/**
	 * 获取IMEI
	 * @param context
	 * @return IMEI
	 */
	private static String getIMEI(Context context){
		// The permission is checked before TelephonyManager is asked, so a missing grant returns
		// null without an exception.
		if(checkPermission(context,Permission.READ_PHONE_STATE)){
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if(telephonyManager != null){
				try {
					return telephonyManager.getDeviceId();
				} catch (SecurityException e) {
					Logger.printExcep(e);
				}
			}
		}
		return null;
	}

	/**
	 * 获取IMSI
	 * @param context
	 * @return IMSI
	 */
	private static String getIMSI(Context context){
		if(checkPermission(context,Permission.READ_PHONE_STATE)){
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if(telephonyManager != null){
				return telephonyManager.getSubscriberId();
			}
		}
		return null;
	}
	
	
	/** 
	 * check permission exist 
	 * @param context 
	 * @param permission 
	 * @return boolean 
	 */ 
	private static boolean checkPermission(Context context, String permission) {
		PackageManager pkgManager = context.getPackageManager();
		// Only an explicit PERMISSION_GRANTED for this app's own package counts, and a null
		// PackageManager counts as not granted.
		if (pkgManager != null && PackageManager.PERMISSION_GRANTED == pkgManager.checkPermission(permission, context.getPackageName())) {
			return true;
		}
		else{
			return false;
		}
	}
	
	/**
	 * Holds the permission string passed to checkPermission.
	 */
	static class Permission{
		/**
		 * 获取IMEI和两位的号码类型
		 */
		private static final String READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
	}
}
