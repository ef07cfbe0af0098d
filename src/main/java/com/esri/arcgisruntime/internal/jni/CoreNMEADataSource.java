/*
 * Wraps a native NMEA data source that is reached through a long handle. The constructor creates
 * the native object, and parseData passes raw bytes to it. Native code reports each location back
 * through onOnLocationChanged, which hands it to the registered listener. The listener is held
 * only weakly. Finalization disposes once, removing the callback registration before the native
 * object is destroyed.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreNMEADataSource {

	protected long handle;
	/**
	 * Makes sure the teardown in dispose runs at most once, even if several threads call it.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle() {
		return handle;
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected static native void nativeDestroy(long handle);

	public CoreNMEADataSource() {
		handle = nativeCreate();
	}

	private static native long nativeCreate();

	@Override
	protected void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreNMEADataSource.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	private void dispose() {
		// Only the first caller gets past this check; later calls do nothing.
		if (mDisposed.compareAndSet(false, true)) {
			// The callback is unregistered first, while the handle is still valid, because the
			// unregister call passes that handle.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			// A zero handle marks the wrapper as dead, so getHandle returns 0 afterwards.
			handle = 0;
		}
	}

	private void disposeCallbacks() {
		destroyOnLocationChangedCallback();
	}

	private void destroyOnLocationChangedCallback() {
		if (mOnLocationChangedCallbackHandle != 0) {
			nativeDestroyNMEADataSourceOnLocationChangedCallback(handle,
					mOnLocationChangedCallbackHandle);
			mOnLocationChangedCallbackHandle = 0;
			mOnLocationChangedCallbackListener = null;
		}
	}

	private static native void nativeDestroyNMEADataSourceOnLocationChangedCallback(
			long nmeaDataSource, long callback);

	private static native void nativeParseData(long nmeaDataSource, byte[] data);

	public void parseData(byte[] data) {
		nativeParseData(getHandle(), data);
	}

	/**
	 * The handle is 0 when no callback is registered, and destroyOnLocationChangedCallback relies
	 * on that.
	 */
	private long mOnLocationChangedCallbackHandle;
	private WeakReference<NMEALocationListener> mOnLocationChangedCallbackListener;

	/**
	 * Entry point for location reports, since the callback is registered with this object and not
	 * with the listener.
	 */
	protected void onOnLocationChanged(long location) {
		final CoreNMEALocation locationObj = CoreNMEALocation.createFromHandle(location);
		// The field is copied to a local so that a listener reset between the null check and get()
		// cannot cause a NullPointerException.
		WeakReference<NMEALocationListener> listenerRef = mOnLocationChangedCallbackListener;
		NMEALocationListener listener = null;
		if (listenerRef != null) {
			listener = listenerRef.get();
		}
		if (listener != null) {
			listener.onLocationChanged(locationObj);
		} else {
			// no listener takes the location, so its native object is released here
			if (locationObj != null) {
				locationObj.destroy();
			}
		}
	}

	private static native long nativeSetOnLocationChangedCallback(
			long nmeaDataSource, Object listener);

	/**
	 * Any earlier registration is removed first, so passing null just clears it. Only a weak
	 * reference is kept, so the caller must hold the listener to keep receiving locations.
	 */
	public void setOnLocationChangedListener(NMEALocationListener l) {
		destroyOnLocationChangedCallback();
		if (l != null) {
			mOnLocationChangedCallbackListener = new WeakReference<NMEALocationListener>(
					l);
			mOnLocationChangedCallbackHandle = nativeSetOnLocationChangedCallback(
					handle, this);
		}
	}

}
