/*
 * Wraps a native navigation-resources object that asks Java to load an abbreviation dictionary.
 * Native code calls onLoadAbbreviationDictionary with UTF-8 bytes and a resource handle. The bytes
 * are decoded and passed, together with the wrapped resource, to a weakly held listener. With no
 * listener, the resource is destroyed right away. Disposal runs once from the finalizer: it
 * unregisters the callback and then destroys the native object.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreNavigationResources {

	protected long handle;
	/**
	 * Makes dispose idempotent through an atomic check-and-set, so a second call does nothing.
	 */
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	public long getHandle() {
		return handle;
	}

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected static native void nativeDestroy(long handle);

	public CoreNavigationResources() {
		handle = nativeCreate();
	}

	private static native long nativeCreate();

	@Override
	protected void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err
					.println("Error - exception thrown in finalizer of CoreNavigationResources.\n"
							+ e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	private void dispose() {
		if (mDisposed.compareAndSet(false, true)) {
			// Callbacks are unregistered before nativeDestroy, while the handle they need is still
			// nonzero.
			disposeCallbacks();
			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

	private void disposeCallbacks() {
		destroyLoadAbbreviationDictionaryCallback();
	}

	private void destroyLoadAbbreviationDictionaryCallback() {
		if (mLoadAbbreviationDictionaryCallbackHandle != 0) {
			nativeDestroyNavigationResourcesLoadAbbreviationDictionaryCallback(
					handle, mLoadAbbreviationDictionaryCallbackHandle);
			mLoadAbbreviationDictionaryCallbackHandle = 0;
			mLoadAbbreviationDictionaryCallbackListener = null;
		}
	}

	private static native void nativeDestroyNavigationResourcesLoadAbbreviationDictionaryCallback(
			long coreNavigationResources, long callback);

	/**
	 * The value 0 means no callback is registered.
	 */
	private long mLoadAbbreviationDictionaryCallbackHandle;
	private WeakReference<AbbreviationDictionaryListener> mLoadAbbreviationDictionaryCallbackListener;

	/**
	 * The callback handle is wrapped in a CoreLocalizedResource before the listener is looked up,
	 * so it is either handed to the listener or destroyed in the else branch.
	 */
	protected void onLoadAbbreviationDictionary(byte[] data, long callback) {
		final CoreLocalizedResource callbackObj = CoreLocalizedResource
				.wrapHandle(callback);
		// Reading the field into a local keeps the null check and get() on the same reference,
		// even if the listener is replaced concurrently.
		WeakReference<AbbreviationDictionaryListener> listenerRef = mLoadAbbreviationDictionaryCallbackListener;
		AbbreviationDictionaryListener listener = null;
		if (listenerRef != null) {
			listener = listenerRef.get();
		}
		if (listener != null) {
			String localData;
			try {
				// UTF-8 is a charset every Java platform must support, so the catch only satisfies
				// the checked exception. If it did fire, the runtime exception would leave the
				// callback before the listener runs.
				localData = new String(data, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
						ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(),
						ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
			listener.loadAbbreviationDictionary(localData, callbackObj);
		} else {
			// no listener takes the resource, so its native object is released here
			if (callbackObj != null) {
				callbackObj.destroy();
			}
		}
	}

	private static native long nativeSetLoadAbbreviationDictionaryCallback(
			long coreNavigationResources, Object listener);

	/**
	 * Replaces any earlier listener, and null unregisters it. The native side receives this
	 * object, so the listener is reachable only through a weak reference.
	 */
	public void setAbbreviationDictionaryListener(AbbreviationDictionaryListener l) {
		destroyLoadAbbreviationDictionaryCallback();
		if (l != null) {
			mLoadAbbreviationDictionaryCallbackListener = new WeakReference<AbbreviationDictionaryListener>(
					l);
			mLoadAbbreviationDictionaryCallbackHandle = nativeSetLoadAbbreviationDictionaryCallback(
					handle, this);
		}
	}

}
