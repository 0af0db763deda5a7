/*
 * Defines a Binder IPC contract for Ethernet and related network settings: a Stub that a service
 * extends, and a Proxy that clients in other processes receive. A client calls asInterface on a
 * binder. In the same process it gets the Stub itself and calls go straight to the implementation.
 * Otherwise each Proxy method packs an interface token and its arguments into a Parcel, sends them
 * under a numbered code, and unpacks the result. Stub.onTransact checks the token, reads the
 * arguments in the same order, calls the implementing method, and writes a no-exception header
 * before the result. When the remote side reports a code as unhandled, the Proxy reroutes the call
 * to a process-wide default implementation, which can be set once.
 */
package xbh.platform.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

import xbh.platform.aidl.bean.EthernetInfo;
import xbh.platform.aidl.listener.IEthernetListener;

/**
 * Every method declares RemoteException because a Proxy call crosses a process boundary. Booleans
 * travel as int 1 or 0, while strings, the string list and the EthernetInfo result may be null.
 */
public interface IEthernetAidl extends IInterface {
	/**
	 * A service subclasses Stub and implements the interface methods. The subclass instance is the
	 * binder it hands out, and onTransact turns each incoming code into a call on that instance.
	 */
	public static abstract class Stub extends Binder implements xbh.platform.aidl.IEthernetAidl {
		/**
		 * The same text appears as a literal in the constructor, asInterface, onTransact and every
		 * Proxy method. All copies must match, because enforceInterface compares the token the
		 * Proxy wrote against the one the Stub expects.
		 */
		private static final String DESCRIPTOR = "xbh.platform.aidl.IEthernetAidl";

		/**
		 * The codes run from 1 to 29, one per interface method. The onTransact switch and the
		 * Proxy methods use the same numbers as literals, so renumbering a method means changing
		 * all three places together.
		 */
		static final int TRANSACTION_getDialUpUserName = 18;

		static final int TRANSACTION_getDialUpUserPwd = 19;

		static final int TRANSACTION_getEthPlugStatus = 25;

		static final int TRANSACTION_getEthernetDNS1 = 13;

		static final int TRANSACTION_getEthernetDNS2 = 14;

		static final int TRANSACTION_getEthernetEnable = 4;

		static final int TRANSACTION_getEthernetGateWay = 12;

		static final int TRANSACTION_getEthernetIPAddress = 10;

		static final int TRANSACTION_getEthernetInfo = 7;

		static final int TRANSACTION_getEthernetMacAddr = 9;

		static final int TRANSACTION_getEthernetMask = 11;

		static final int TRANSACTION_getEthernetMode = 8;

		static final int TRANSACTION_getEthernetPlugState = 22;

		static final int TRANSACTION_getNetIcEnabled = 27;

		static final int TRANSACTION_getNetworkSharingEnable = 24;

		static final int TRANSACTION_getOpsNetState = 16;

		static final int TRANSACTION_registerEthernetListener = 1;

		static final int TRANSACTION_setDialUp = 17;

		static final int TRANSACTION_setEthernetDHCP = 5;

		static final int TRANSACTION_setEthernetEnable = 3;

		static final int TRANSACTION_setEthernetStatic = 6;

		static final int TRANSACTION_setGlobalProxy = 20;

		static final int TRANSACTION_setNetEnable = 28;

		static final int TRANSACTION_setNetIcEnabled = 26;

		static final int TRANSACTION_setNetWorkCardIp = 29;

		static final int TRANSACTION_setNetworkSharingEnable = 23;

		static final int TRANSACTION_setOpsNetState = 15;

		static final int TRANSACTION_unRegisterEthernetListener = 2;

		static final int TRANSACTION_closeGlobalProxy = 21;

		/**
		 * Attaching this object under the descriptor is what lets queryLocalInterface find it
		 * later. A caller in the same process then receives the Stub directly and no Parcel is
		 * built.
		 */
		public Stub() {
			attachInterface(this, "xbh.platform.aidl.IEthernetAidl");
		}

		/**
		 * Returns null for a null binder. For a binder in this process it returns the attached
		 * Stub cast to the interface. For any other binder it returns a new Proxy that forwards
		 * calls over that binder.
		 */
		public static xbh.platform.aidl.IEthernetAidl asInterface(IBinder binder) {
			if (binder == null) {
				return null;
			}
			// This yields the object attached in the constructor only when the binder lives in
			// this process; for a remote binder it yields null and control falls through to the
			// Proxy.
			IInterface iInterface = binder.queryLocalInterface("xbh.platform.aidl.IEthernetAidl");
			if (iInterface != null && iInterface instanceof
			xbh.platform.aidl.IEthernetAidl) {
				return (xbh.platform.aidl.IEthernetAidl)iInterface;
			}
			// A fresh Proxy is built on every call and nothing is cached, so two calls with the
			// same binder give two distinct wrapper objects around one remote.
			return new Proxy(binder);
		}

		/**
		 * Stays null until setDefaultImpl succeeds. Proxy methods test it for null before using it
		 * as a fallback.
		 */
		public static xbh.platform.aidl.IEthernetAidl getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		/**
		 * May succeed only once per process. A second call with a default already stored throws
		 * IllegalStateException, whatever the argument.
		 */
		public static boolean setDefaultImpl(xbh.platform.aidl.IEthernetAidl iEthernetAidl) {
			if (Proxy.sDefaultImpl != null) {
				throw new IllegalStateException("setDefaultImpl() called twice");
			}
			// A null argument returns false and leaves the slot empty, so a later call with a real
			// implementation can still succeed.
			if (iEthernetAidl != null) {
				Proxy.sDefaultImpl = iEthernetAidl;
				return true;
			}
			return false;
		}

		/**
		 * Returning the Stub itself means writeStrongBinder and same-process callers see the very
		 * object that was constructed.
		 */
		public IBinder asBinder() {
			return this;
		}

		/**
		 * Runs on a Binder thread in the service process for each incoming call. It returns true
		 * for every code it handles and leaves unknown codes to the Binder base class.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			boolean ethernetEnable;
			// The one code outside 1 to 29 handled here is answered at the bottom by writing the
			// descriptor string. That branch reads no interface token.
			if (code != 1598968902) {
				boolean dialUp, globalProxy, networkSharingEnable, networkSharingEnable2, ethPlugStatus, netIcEnabled, b1;
				String ethernetMode, ethernetMacAddr, ethernetIPAddress, ethernetMask, ethernetGateWay, ethernetDNS1, ethernetDNS2, dialUpUserName, dialUpUserPwd;
				boolean netWorkCardIp;
				int type;
				EthernetInfo ethernetInfo;
				switch (code) {
					default:
						// Binder's base handling returns false for codes it does not recognise.
						// The client's transact then returns false, which is the signal the Proxy
						// uses to try its default implementation.
						return super.onTransact(code, data, reply, flags);
					//设置网卡IP
					case 29:
						// The token must be consumed before any argument, since the Proxy wrote it
						// first. A mismatched token makes enforceInterface throw SecurityException
						// instead of calling the implementation.
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						netWorkCardIp = setNetWorkCardIp(data.readString());
						// The header must precede the result because each Proxy method calls
						// readException before reading its value. An exception thrown by the
						// implementation skips this line, so no result is written.
						reply.writeNoException();
						reply.writeInt(netWorkCardIp ? 1 : 0);
						return true;
					//设置网络开关
					case 28:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// Any nonzero int counts as true. For example, a caller sending 2 still
						// enables, while only 0 disables.
						if (data.readInt() != 0) {
							b1 = true;
						} else {
							b1 = false;
						}
						b1 = setNetEnable(b1);
						reply.writeNoException();
						reply.writeInt(b1 ? 1 : 0);
						return true;
					//获取网卡开关
					case 27:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// The int index is passed through unchanged; no range check happens on
						// this side.
						b1 = getNetIcEnabled(data.readInt());
						reply.writeNoException();
						reply.writeInt(b1 ? 1 : 0);
						return true;
					//设置网卡开关
					case 26:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// The type is read before the enable flag to match the Proxy, which writes
						// type first and then 1 or 0. Swapping these reads would hand the flag to
						// the type parameter.
						type = data.readInt();
						if (data.readInt() != 0) {
							netIcEnabled = true;
						} else {
							netIcEnabled = false;
						}
						netIcEnabled = setNetIcEnabled(type, netIcEnabled);
						reply.writeNoException();
						reply.writeInt(netIcEnabled ? 1 : 0);
						return true;
					//获取网口的插拔状态
					case 25:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// The index reaches getEthPlugStatus exactly as the client wrote it.
						ethPlugStatus = getEthPlugStatus(data.readInt());
						reply.writeNoException();
						reply.writeInt(ethPlugStatus ? 1 : 0);
						return true;
					//获得设置共享状态
					case 24:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						networkSharingEnable2 = getNetworkSharingEnable();
						reply.writeNoException();
						reply.writeInt(networkSharingEnable2 ? 1 : 0);
						return true;
					//设置共享状态
					case 23:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						if (data.readInt() != 0) {
							networkSharingEnable2 = true;
						} else {
							networkSharingEnable2 = false;
						}
						// The boolean written back is the implementation's return value, not the
						// requested state. A reply of 0 therefore means the call reported failure,
						// not that sharing is off.
						networkSharingEnable = setNetworkSharingEnable(networkSharingEnable2);
						reply.writeNoException();
						reply.writeInt(networkSharingEnable ? 1 : 0);
						return true;
					//获得网口插拔状态
					case 22:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						networkSharingEnable = getEthernetPlugState();
						reply.writeNoException();
						reply.writeInt(networkSharingEnable ? 1 : 0);
						return true;
					//关闭代理
					case 21:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						globalProxy = closeGlobalProxy();
						reply.writeNoException();
						reply.writeInt(globalProxy ? 1 : 0);
						return true;
					//以太网代理设置
					case 20:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// Java evaluates the arguments left to right, so the host string, port int
						// and string list are read in the order the Proxy wrote them. A list the
						// client sent as null comes back as null.
						globalProxy = setGlobalProxy(data
								.readString(), data.readInt(), data
								.createStringArrayList());
						reply.writeNoException();
						reply.writeInt(globalProxy ? 1 : 0);
						return true;
					//获取密码
					case 19:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// The password string goes into the reply as written, and may be null.
						dialUpUserPwd = getDialUpUserPwd();
						reply.writeNoException();
						reply.writeString(dialUpUserPwd);
						return true;
					//获取用户名
					case 18:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						dialUpUserName = getDialUpUserName();
						reply.writeNoException();
						reply.writeString(dialUpUserName);
						return true;
					//设置用户名密码
					case 17:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// The first readString becomes the id and the second the password,
						// matching the Proxy's write order under left-to-right evaluation.
						dialUp = setDialUp(data.readString(), data.readString());
						reply.writeNoException();
						reply.writeInt(dialUp ? 1 : 0);
						return true;
					//获取网络是否可用
					case 16:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						dialUp = getOpsNetState();
						reply.writeNoException();
						reply.writeInt(dialUp ? 1 : 0);
						return true;
					//设置联网是否可用
					case 15:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						if (data.readInt() != 0) {
							dialUp = true;
						} else {
							dialUp = false;
						}
						// The state is decoded from the int first and then replaced by the
						// implementation's result, so the same variable carries the request in and
						// the outcome out.
						dialUp = setOpsNetState(dialUp);
						reply.writeNoException();
						reply.writeInt(dialUp ? 1 : 0);
						return true;
					//获取DNS2
					case 14:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						ethernetDNS2 = getEthernetDNS2();
						reply.writeNoException();
						reply.writeString(ethernetDNS2);
						return true;
					//获取DNS1
					case 13:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						ethernetDNS1 = getEthernetDNS1();
						reply.writeNoException();
						reply.writeString(ethernetDNS1);
						return true;
					//获取网关
					case 12:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						ethernetGateWay = getEthernetGateWay();
						reply.writeNoException();
						reply.writeString(ethernetGateWay);
						return true;
					//获取子网掩码
					case 11:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						ethernetMask = getEthernetMask();
						reply.writeNoException();
						reply.writeString(ethernetMask);
						return true;
					//获取IP
					case 10:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						ethernetIPAddress = getEthernetIPAddress();
						reply.writeNoException();
						reply.writeString(ethernetIPAddress);
						return true;
					//获取Mac
					case 9:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						ethernetMacAddr = getEthernetMacAddr();
						reply.writeNoException();
						reply.writeString(ethernetMacAddr);
						return true;
					//获取网络模式
					case 8:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						ethernetMode = getEthernetMode();
						reply.writeNoException();
						reply.writeString(ethernetMode);
						return true;
					//获取EthernetInfo
					case 7:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// A null result is allowed and is encoded with a marker instead of the
						// object.
						ethernetInfo = getEthernetInfo();
						reply.writeNoException();
						if (ethernetInfo != null) {
							// Marker 1 tells the Proxy an EthernetInfo follows; marker 0 alone
							// means null. The Proxy must read this int before calling CREATOR.
							reply.writeInt(1);
							// The object writes itself with flag 1, so its own writeToParcel
							// decides the field layout that CREATOR.createFromParcel must mirror
							// on the client.
							ethernetInfo.writeToParcel(reply, 1);
						} else {
							reply.writeInt(0);
						}
						return true;
					//设置静态IP
					case 6:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// Five strings are read in the order the Proxy writes ip, mask,
						// defaultGateway, dnsAddr and dns2Addr. Any of them may arrive as null.
						b1 = setEthernetStatic(data
								.readString(), data
								.readString(), data
								.readString(), data
								.readString(), data
								.readString());
						reply.writeNoException();
						reply.writeInt(b1 ? 1 : 0);
						return true;
					//设置自动获取IP
					case 5:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// No arguments are read for this code; only the token precedes the call.
						b1 = setEthernetDHCP();
						reply.writeNoException();
						reply.writeInt(b1 ? 1 : 0);
						return true;
					//获取网络开关
					case 4:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						ethernetEnable = getEthernetEnable();
						reply.writeNoException();
						reply.writeInt(ethernetEnable ? 1 : 0);
						return true;
					//打开或关闭网络
					case 3:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						if (data.readInt() != 0) {
							ethernetEnable = true;
						} else {
							ethernetEnable = false;
						}
						// As with the other setters, the int written back is the implementation's
						// return value, not an echo of the requested state.
						ethernetEnable = setEthernetEnable(ethernetEnable);
						reply.writeNoException();
						reply.writeInt(ethernetEnable ? 1 : 0);
						return true;
					//注销网络监听
					case 2:
						data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
						// The binder read here is wrapped by IEthernetListener.Stub.asInterface
						// before it reaches the implementation. A client that sent no listener
						// produces a null binder and, through that asInterface, a null listener.
						ethernetEnable = unRegisterEthernetListener(xbh.platform.aidl.listener.IEthernetListener.Stub.asInterface(data.readStrongBinder()));
						reply.writeNoException();
						reply.writeInt(ethernetEnable ? 1 : 0);
						return true;
					//注册网络监听
					case 1:
						// Leaves the switch so code 1 is handled by the statements after it, the
						// only path that reaches them.
						break;
				}
				data.enforceInterface("xbh.platform.aidl.IEthernetAidl");
				// Registration follows the same token, call, header and result order as every case
				// above, with the listener unwrapped from a strong binder.
				ethernetEnable = registerEthernetListener(xbh.platform.aidl.listener.IEthernetListener.Stub.asInterface(data.readStrongBinder()));
				reply.writeNoException();
				reply.writeInt(ethernetEnable ? 1 : 0);
				return true;
			}
			// Replies with the descriptor so a caller can learn which interface this binder
			// serves.
			reply.writeString("xbh.platform.aidl.IEthernetAidl");
			return true;
		}

		private static class Proxy implements xbh.platform.aidl.IEthernetAidl {
			/**
			 * Shared by every Proxy in the process, and assigned only through Stub.setDefaultImpl.
			 * It is read whenever a transact reports the code as unhandled.
			 */
			public static xbh.platform.aidl.IEthernetAidl sDefaultImpl;

			/**
			 * The binder handed to asInterface. Every call is sent through it, and asBinder
			 * returns it.
			 */
			private IBinder mRemote;

			public IBinder asBinder() {
				return this.mRemote;
			}

			/**
			 * Returns the service's boolean outcome for code 21. No arguments follow the token.
			 */
			public boolean closeGlobalProxy() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					IBinder iBinder = this.mRemote;
					// Flags 0 make this a two-way call that blocks the calling thread until the
					// service has written its reply.
					boolean bool = iBinder.transact(21, parcel1, parcel2, 0);
					// The fallback runs only when transact returns false and a default has been
					// set. The default is called with the same arguments, and its result is
					// returned as is.
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().closeGlobalProxy();
					}
					// Rethrows any exception the service recorded in the reply, so the result is
					// read only after a successful header.
					parcel2.readException();
					// The reply int maps 0 to false and any other value to true.
					if (parcel2.readInt() == 0) {
						bool2 = false;
					}
					return bool2;
				} finally {
					// The finally block recycles both Parcels on every exit, including the early
					// fallback return and thrown exceptions. The Parcels must not be touched after
					// this.
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Returns the string the service wrote, which may be null.
			 */
			public String getDialUpUserName() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(18, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getDialUpUserName();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			public String getDialUpUserPwd() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(19, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getDialUpUserPwd();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Sends the caller's index after the token and returns the plug state the service
			 * reports for it.
			 */
			public boolean getEthPlugStatus(int index) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeInt(index);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(25, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						// The fallback sees the caller's original index because the parameter is
						// not reassigned until the reply is read below.
						return IEthernetAidl.Stub.getDefaultImpl().getEthPlugStatus(index);
					}
					parcel2.readException();
					// The parameter is reused to hold the reply int. From here it is a 0 or
					// nonzero flag, not the index.
					index = parcel2.readInt();
					if (index != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Takes no arguments and maps the reply int to a boolean: 0 is false, anything else is
			 * true.
			 */
			public boolean getEthernetEnable() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(4, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetEnable();
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Reverses the Stub's null marker. It reads one int and builds an EthernetInfo from
			 * the reply only when that int is nonzero; otherwise it returns null.
			 */
			public EthernetInfo getEthernetInfo() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(7, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetInfo();
					}
					parcel2.readException();
					EthernetInfo bool1 = null;
					int i = parcel2.readInt();
					if (i != 0) {
						// CREATOR must consume exactly the fields the service's writeToParcel
						// produced, in the same order.
						bool1 = EthernetInfo.CREATOR.createFromParcel(parcel2);
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * The DNS, gateway, IP, MAC, mask and mode getters below differ only in their code, 13
			 * here. Each returns the single string the service wrote, possibly null.
			 */
			public String getEthernetDNS1() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(13, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetDNS1();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			public String getEthernetDNS2() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(14, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetDNS2();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			public String getEthernetGateWay() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(12, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetGateWay();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			public String getEthernetIPAddress() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(10, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetIPAddress();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			public String getEthernetMacAddr() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(9, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetMacAddr();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			public String getEthernetMask() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(11, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetMask();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			public String getEthernetMode() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					boolean bool = this.mRemote.transact(8, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetMode();
					}
					parcel2.readException();
					return parcel2.readString();
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Unlike getEthPlugStatus, this sends no index and uses code 22.
			 */
			public boolean getEthernetPlugState() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(22, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getEthernetPlugState();
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Writes the index after the token, as the Stub's case 27 expects. As in
			 * getEthPlugStatus, the index parameter is overwritten with the reply only after the
			 * fallback check.
			 */
			public boolean getNetIcEnabled(int index) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeInt(index);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(27, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getNetIcEnabled(index);
					}
					parcel2.readException();
					index = parcel2.readInt();
					if (index != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Reads the sharing flag via code 24, the getter paired with setNetworkSharingEnable's
			 * code 23.
			 */
			public boolean getNetworkSharingEnable() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(24, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getNetworkSharingEnable();
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Code 16 carries no arguments; the result is the service's reported state as a
			 * boolean.
			 */
			public boolean getOpsNetState() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(16, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().getOpsNetState();
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * A null listener is sent as a null binder rather than rejected here. What the service
			 * does with that is up to its implementation.
			 */
			public boolean registerEthernetListener(IEthernetListener iEthernetListener) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					// Only the listener's binder crosses the boundary. The service wraps it again
					// on its side, so calls it makes on the listener travel back over that binder.
					parcel1.writeStrongBinder(iEthernetListener != null ? iEthernetListener.asBinder() : null);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(1, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().registerEthernetListener(iEthernetListener);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Writes id before password; the Stub reads the two strings in that order. Both may be
			 * null.
			 */
			public boolean setDialUp(String id, String password) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeString(id);
					parcel1.writeString(password);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(17, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setDialUp(id, password);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					return (i != 0);
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Code 5 sends only the token, and the result reports whether the service accepted the
			 * switch.
			 */
			public boolean setEthernetDHCP() throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(5, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setEthernetDHCP();
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * The flag travels as 1 for true and 0 for false, and the reply int is likewise
			 * treated as true when nonzero.
			 */
			public boolean setEthernetEnable(boolean enable) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeInt(enable ? 1 : 0);
					boolean bool = this.mRemote.transact(3, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setEthernetEnable(enable);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					return (i != 0);
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * The five strings are written in parameter order. The Stub reads them positionally,
			 * so reordering either side silently shifts every value.
			 */
			public boolean setEthernetStatic(String ip, String mask, String defaultGateway, String dnsAddr, String dns2Addr) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeString(ip);
					parcel1.writeString(mask);
					parcel1.writeString(defaultGateway);
					parcel1.writeString(dnsAddr);
					parcel1.writeString(dns2Addr);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(6, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setEthernetStatic(ip, mask, defaultGateway, dnsAddr, dns2Addr);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Writes host, port and the list in that order. A null list is written as a null list
			 * and arrives as null on the service side.
			 */
			public boolean setGlobalProxy(String host, int port, List<String> notHost) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeString(host);
					parcel1.writeInt(port);
					parcel1.writeStringList(notHost);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(20, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setGlobalProxy(host, port, notHost);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Code 28 carries one 1-or-0 int after the token.
			 */
			public boolean setNetEnable(boolean enable) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeInt(enable ? 1 : 0);
					boolean bool = this.mRemote.transact(28, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setNetEnable(enable);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					return (i != 0);
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Writes type then the 1-or-0 flag, matching the Stub's read order. The type parameter
			 * is reused for the reply int after the fallback has already received the original
			 * value.
			 */
			public boolean setNetIcEnabled(int type, boolean enable) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeInt(type);
					parcel1.writeInt(enable ? 1 : 0);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(26, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setNetIcEnabled(type, enable);
					}
					parcel2.readException();
					type = parcel2.readInt();
					return (type != 0);
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Sends one string, possibly null, under code 29 and returns the service's boolean
			 * result.
			 */
			public boolean setNetWorkCardIp(String ip) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeString(ip);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(29, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setNetWorkCardIp(ip);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Code 23 sends the requested state as 1 or 0; the returned boolean is the service's
			 * outcome, not the new state.
			 */
			public boolean setNetworkSharingEnable(boolean enable) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeInt(enable ? 1 : 0);
					IBinder iBinder = this.mRemote;
					boolean bool2 = true, bool = iBinder.transact(23, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setNetworkSharingEnable(enable);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Same encoding as setNetworkSharingEnable, under code 15.
			 */
			public boolean setOpsNetState(boolean enable) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeInt(enable ? 1 : 0);
					IBinder iBinder = this.mRemote;
					boolean bool2 = true, bool = iBinder.transact(15, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().setOpsNetState(enable);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Mirrors registerEthernetListener under code 2, sending the listener's binder or
			 * null.
			 */
			public boolean unRegisterEthernetListener(IEthernetListener iEthernetListener) throws RemoteException {
				Parcel parcel1 = Parcel.obtain();
				Parcel parcel2 = Parcel.obtain();
				boolean bool1 = false, bool2 = true;
				try {
					parcel1.writeInterfaceToken("xbh.platform.aidl.IEthernetAidl");
					parcel1.writeStrongBinder(iEthernetListener != null ? iEthernetListener.asBinder() : null);
					IBinder iBinder = this.mRemote;
					boolean bool = iBinder.transact(2, parcel1, parcel2, 0);
					if (!bool && IEthernetAidl.Stub.getDefaultImpl() != null) {
						return IEthernetAidl.Stub.getDefaultImpl().unRegisterEthernetListener(iEthernetListener);
					}
					parcel2.readException();
					int i = parcel2.readInt();
					if (i != 0) {
						bool1 = bool2;
					}
					return bool1;
				} finally {
					parcel2.recycle();
					parcel1.recycle();
				}
			}

			/**
			 * Only asInterface constructs a Proxy, and only for a binder that is not in this
			 * process.
			 */
			Proxy(IBinder remote) {
				this.mRemote = remote;
			}

			/**
			 * Returns the same descriptor the Proxy writes as its interface token.
			 */
			public String getInterfaceDescriptor() {
				return "xbh.platform.aidl.IEthernetAidl";
			}
		}
	}

	/**
	 * Every method returns false or null without doing any work, and asBinder returns null. An
	 * instance can be passed to Stub.setDefaultImpl so that unhandled codes yield these neutral
	 * values.
	 */
	public static class Default implements IEthernetAidl {
		public IBinder asBinder() {
			return null;
		}

		public boolean closeGlobalProxy() throws RemoteException {
			return false;
		}

		public String getDialUpUserName() throws RemoteException {
			return null;
		}

		public String getDialUpUserPwd() throws RemoteException {
			return null;
		}

		public boolean getEthPlugStatus(int index) throws RemoteException {
			return false;
		}

		public String getEthernetDNS1() throws RemoteException {
			return null;
		}

		public String getEthernetDNS2() throws RemoteException {
			return null;
		}

		public boolean getEthernetEnable() throws RemoteException {
			return false;
		}

		public String getEthernetGateWay() throws RemoteException {
			return null;
		}

		public String getEthernetIPAddress() throws RemoteException {
			return null;
		}

		public EthernetInfo getEthernetInfo() throws RemoteException {
			return null;
		}

		public String getEthernetMacAddr() throws RemoteException {
			return null;
		}

		public String getEthernetMask() throws RemoteException {
			return null;
		}

		public String getEthernetMode() throws RemoteException {
			return null;
		}

		public boolean getEthernetPlugState() throws RemoteException {
			return false;
		}

		public boolean getNetIcEnabled(int index) throws RemoteException {
			return false;
		}

		public boolean getNetworkSharingEnable() throws RemoteException {
			return false;
		}

		public boolean getOpsNetState() throws RemoteException {
			return false;
		}

		public boolean registerEthernetListener(IEthernetListener listener) throws RemoteException {
			return false;
		}

		public boolean setDialUp(String id, String password) throws RemoteException {
			return false;
		}

		public boolean setEthernetDHCP() throws RemoteException {
			return false;
		}

		public boolean setEthernetEnable(boolean enable) throws RemoteException {
			return false;
		}

		public boolean setEthernetStatic(String ip, String mask, String defaultGateway, String dnsAddr, String dns2Addr) throws RemoteException {
			return false;
		}

		public boolean setGlobalProxy(String host, int port, List<String> notHost) throws RemoteException {
			return false;
		}

		public boolean setNetEnable(boolean enable) throws RemoteException {
			return false;
		}

		public boolean setNetIcEnabled(int type, boolean enable) throws RemoteException {
			return false;
		}

		public boolean setNetWorkCardIp(String ip) throws RemoteException {
			return false;
		}

		public boolean setNetworkSharingEnable(boolean enable) throws RemoteException {
			return false;
		}

		public boolean setOpsNetState(boolean enable) throws RemoteException {
			return false;
		}

		public boolean unRegisterEthernetListener(IEthernetListener listener) throws RemoteException {
			return false;
		}
	}

	/**
	 * On a Proxy, every method below becomes a blocking transaction under its fixed code; on a
	 * Stub in the same process, it is a direct call.
	 */
	public boolean closeGlobalProxy() throws RemoteException;

	public String getDialUpUserName() throws RemoteException;

	public String getDialUpUserPwd() throws RemoteException;

	public boolean getEthPlugStatus(int index) throws RemoteException;

	public boolean getEthernetEnable() throws RemoteException;

	/**
	 * May return null. Across processes, null is carried by a 0 marker in the reply.
	 */
	public EthernetInfo getEthernetInfo() throws RemoteException;

	public String getEthernetDNS1() throws RemoteException;

	public String getEthernetDNS2() throws RemoteException;

	public String getEthernetGateWay() throws RemoteException;

	public String getEthernetIPAddress() throws RemoteException;

	public String getEthernetMacAddr() throws RemoteException;

	public String getEthernetMask() throws RemoteException;

	public String getEthernetMode() throws RemoteException;

	public boolean getEthernetPlugState() throws RemoteException;

	/**
	 * The index is passed through untouched by both Stub and Proxy. Its meaning and valid range
	 * are left to the implementation.
	 */
	public boolean getNetIcEnabled(int index) throws RemoteException;

	public boolean getNetworkSharingEnable() throws RemoteException;

	public boolean getOpsNetState() throws RemoteException;

	/**
	 * The listener travels as its binder, and null is sent as a null binder.
	 */
	public boolean registerEthernetListener(IEthernetListener listener) throws RemoteException;

	public boolean setDialUp(String id, String password) throws RemoteException;

	public boolean setEthernetDHCP() throws RemoteException;

	public boolean setEthernetEnable(boolean enable) throws RemoteException;

	/**
	 * Argument order is the wire order, so the implementation receives each string in the same
	 * position the caller passed it.
	 */
	public boolean setEthernetStatic(String ip, String mask, String defaultGateway, String dnsAddr, String dns2Addr) throws RemoteException;

	/**
	 * The host, port and list arrive in that order, and the list may be null.
	 */
	public boolean setGlobalProxy(String host, int port, List<String> notHost) throws RemoteException;

	public boolean setNetEnable(boolean enable) throws RemoteException;

	public boolean setNetIcEnabled(int type, boolean enable) throws RemoteException;

	public boolean setNetWorkCardIp(String ip) throws RemoteException;

	public boolean setNetworkSharingEnable(boolean enable) throws RemoteException;

	public boolean setOpsNetState(boolean enable) throws RemoteException;

	/**
	 * The Stub rebuilds the listener from the binder it receives before calling this method, so
	 * the object passed in is a wrapper around the client's binder.
	 */
	public boolean unRegisterEthernetListener(IEthernetListener listener) throws RemoteException;
}
