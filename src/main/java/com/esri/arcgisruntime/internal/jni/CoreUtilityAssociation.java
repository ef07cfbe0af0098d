/*
 * Gives a read-only view of a native utility association between two elements. Instances come only
 * from wrapHandle, since the constructor is protected. Each getter calls native code and either
 * decodes an int into an AssociationType or wraps a returned handle. The finalizer destroys the
 * native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityAssociation {

	protected long handle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected static native void nativeDestroy(long handle);

	protected CoreUtilityAssociation() {
	}

	/**
	 * A 0 handle gives null. Any handle made by the constructor chain is destroyed, and the given
	 * handle then belongs to this wrapper, which destroys it when finalized.
	 */
	public static CoreUtilityAssociation wrapHandle(long handle) {
		CoreUtilityAssociation obj = null;
		if (handle != 0) {
			obj = new CoreUtilityAssociation();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	private static native int nativeGetAssociationType(long utilityAssociation);

	public AssociationType getAssociationType() {
		// The native int is turned into the enum by AssociationType.fromValue.
		return AssociationType.fromValue(nativeGetAssociationType(getHandle()));
	}

	private static native long nativeGetFromElement(long utilityAssociation);

	/**
	 * Each call builds a new CoreUtilityElement wrapper from the returned handle.
	 */
	public CoreUtilityElement getFromElement() {
		return CoreUtilityElement.wrapHandle(nativeGetFromElement(getHandle()));
	}

	private static native long nativeGetGlobalId(long utilityAssociation);

	public CoreGUID getGlobalId() {
		return CoreGUID.wrapHandle(nativeGetGlobalId(getHandle()));
	}

	private static native boolean nativeGetIsContainmentVisible(long utilityAssociation);

	public boolean isContainmentVisible() {
		return nativeGetIsContainmentVisible(getHandle());
	}

	private static native long nativeGetToElement(long utilityAssociation);

	public CoreUtilityElement getToElement() {
		return CoreUtilityElement.wrapHandle(nativeGetToElement(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println("Error - exception thrown in finalizer of CoreUtilityAssociation.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	private void dispose() {
		// The atomic check-and-set means nativeDestroy is reached at most once.
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

}
