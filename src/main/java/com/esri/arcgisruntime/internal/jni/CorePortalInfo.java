/*
 * Holds a native portal-info object built from a JSON string and destroys it, once, when the
 * wrapper is finalized.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CorePortalInfo {

	protected long handle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle() {
		return handle;
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected static native void nativeDestroy(long handle);

	/**
	 * The handle stays 0 here unless it is assigned later, and with a 0 handle dispose skips
	 * nativeDestroy.
	 */
	protected CorePortalInfo() {
	}

	private static native long nativeCreateWithJSON(String data);

	public CorePortalInfo(String jsonData) {
		handle = nativeCreateWithJSON(jsonData);
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CorePortalInfo.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	private void dispose() {
		// The atomic flag limits teardown to a single run.
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

}
