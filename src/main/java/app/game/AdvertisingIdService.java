/*
 * Declares a Binder interface for an advertising-id service with four remote calls: read the id,
 * read an id for a package name, check an ad-tracking flag, and set a tracking preference for a
 * package. Stub.asInterface gives callers either the service object itself or a Proxy. Each Proxy
 * method writes the interface descriptor and its arguments into a Parcel, sends it under a fixed
 * code, then reads any remote exception before the result. onTransact on the service side decodes
 * the same codes, so both sides must keep the pairs 1 getId, 2 checkAdTracking, 3 getIdForPackage,
 * 4 setAdTrackingPreference in step.
 */
package app.game;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
	public abstract boolean checkAdTracking(boolean enabled) throws RemoteException;

	public abstract String getId() throws RemoteException;

	public abstract String getIdForPackage(String packageName) throws RemoteException;

	public abstract void setAdTrackingPreference(String packageName, boolean enabled)
			throws RemoteException;

	abstract class Stub extends Binder implements AdvertisingIdService {
		/**
		 * A null binder gives null; when queryLocalInterface finds a matching object, the caller
		 * talks to it directly with no parceling; any other binder is wrapped in a Proxy that
		 * marshals every call.
		 */
		public static AdvertisingIdService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface qin = obj
					.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
			if ((qin != null) && (qin instanceof AdvertisingIdService)) {
				return (AdvertisingIdService) qin;
			}
			return new Proxy(obj);
		}

		static final class Proxy implements AdvertisingIdService {
			private IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			public final IBinder asBinder() {
				return remote;
			}

			public final boolean checkAdTracking(boolean enabled)
					throws RemoteException {
				// Booleans travel as ints: the reply is read back as true for any nonzero value,
				// false only for 0.
				boolean result = true;
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
					data.writeInt(enabled ? 1 : 0);
					this.remote.transact(2, data, reply, 0);
					// readException must come before readInt, because the service side writes the
					// exception status first; if the service reported a failure, it is rethrown
					// here and no result is read.
					reply.readException();
					int i = reply.readInt();
					if (i != 0) {
						return result;
					}
					result = false;
					return result;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final String getId() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
					this.remote.transact(1, data, reply, 0);
					reply.readException();
					String id = reply.readString();
					return id;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final String getIdForPackage(String packageName) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data
							.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
					// The package name is the only argument, so getIdForPackage in onTransact
					// reads exactly one string back.
					data.writeString(packageName);
					this.remote.transact(3, data, reply, 0);
					reply.readException();
					String id = reply.readString();
					return id;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public final void setAdTrackingPreference(String packageName, boolean flag) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
					// Argument order is string then int; case 4 in onTransact reads them back in
					// the same order.
					data.writeString(packageName);
					data.writeInt(flag ? 1 : 0);
					this.remote.transact(4, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}

		/**
		 * Service-side dispatcher: each known code checks the descriptor, reads arguments, calls
		 * the local method, and writes a no-exception marker before the result; codes it does not
		 * know go to Binder's default handling.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
				throws RemoteException {
			switch (code) {
			default:
				return super.onTransact(code, data, reply, flags);
			// This code answers with the descriptor string alone and skips enforceInterface, since
			// the request carries no token or arguments.
			case 1598968902:
				reply.writeString("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				return true;
			case 1:
				// enforceInterface checks the token that writeInterfaceToken put first in the
				// parcel, and must run before any argument is read.
				data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				String id = getId();
				reply.writeNoException();
				reply.writeString(id);
				return true;
			case 2:
				data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				boolean tracking = checkAdTracking(0 != data.readInt());
				reply.writeNoException();
				reply.writeInt(tracking ? 1 : 0);
				return true;
			case 3:
				data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				String packageId = getIdForPackage(data.readString());
				reply.writeNoException();
				reply.writeString(packageId);
				return true;
			case 4:
				data.enforceInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
				String packageName = data.readString();
				boolean flag = false;
				// Same int-to-boolean rule as the Proxy: 1 or any other nonzero value gives true,
				// 0 gives false.
				if (data.readInt() != 0) {
					flag = true;
				}
				setAdTrackingPreference(packageName, flag);
				reply.writeNoException();
				return true;
			}
		}
	}
}
