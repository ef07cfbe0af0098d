/*
 * Wraps a native utility propagator built from a network attribute, a propagator function type, a
 * comparison operator, a value and an optional substitution attribute. Instances come from one of
 * two constructors or from wrapHandle. Getters read the parts back from native code, mapping enum
 * ints with fromValue and wrapping handles. The finalizer destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityPropagator {

	protected long handle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected static native void nativeDestroy(long handle);

	/**
	 * Leaves the handle at 0, so wrapHandle can fill it and dispose skips nativeDestroy while it
	 * stays 0.
	 */
	protected CoreUtilityPropagator() {
	}

	private static native long nativeCreateWithAttribute(long networkAttribute, int propFunctionType, int comparisonOperator, long value);

	public CoreUtilityPropagator(CoreUtilityNetworkAttribute networkAttribute, PropagatorFunctionType propFunctionType, NetworkAttributeComparisonOperator comparisonOperator, CoreElement value) {
		// Form without a substitution attribute. Null attribute or value objects become 0. Both
		// enum arguments are dereferenced, so null enums throw NullPointerException.
		handle = nativeCreateWithAttribute(networkAttribute != null ? networkAttribute.getHandle() : 0, propFunctionType.getValue(), comparisonOperator.getValue(), value != null ? value.getHandle() : 0);
	}

	private static native long nativeCreateWithAttributeAndSubstitutionAttribute(long networkAttribute, int propFunctionType, int comparisonOperator, long value, long substitutionNetworkAttribute);

	public CoreUtilityPropagator(CoreUtilityNetworkAttribute networkAttribute, PropagatorFunctionType propFunctionType, NetworkAttributeComparisonOperator comparisonOperator, CoreElement value, CoreUtilityNetworkAttribute substitutionNetworkAttribute) {
		// Same as the four-argument form plus a substitution attribute, which is sent as 0 when
		// null.
		handle = nativeCreateWithAttributeAndSubstitutionAttribute(networkAttribute != null ? networkAttribute.getHandle() : 0, propFunctionType.getValue(), comparisonOperator.getValue(), value != null ? value.getHandle() : 0, substitutionNetworkAttribute != null ? substitutionNetworkAttribute.getHandle() : 0);
	}

	/**
	 * A 0 handle gives null. The handle from the protected constructor is 0, so the destroy branch
	 * is skipped, and the wrapper then takes ownership of the given handle.
	 */
	public static CoreUtilityPropagator wrapHandle(long handle) {
		CoreUtilityPropagator obj = null;
		if (handle != 0) {
			obj = new CoreUtilityPropagator();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	private static native int nativeGetComparisonOperator(long propagator);

	public NetworkAttributeComparisonOperator getComparisonOperator() {
		return NetworkAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
	}

	private static native long nativeGetNetworkAttribute(long propagator);

	public CoreUtilityNetworkAttribute getNetworkAttribute() {
		return CoreUtilityNetworkAttribute.wrapHandle(nativeGetNetworkAttribute(getHandle()));
	}

	private static native int nativeGetPropagatorFunctionType(long propagator);

	public PropagatorFunctionType getPropagatorFunctionType() {
		// The native int is mapped by PropagatorFunctionType.fromValue.
		return PropagatorFunctionType.fromValue(nativeGetPropagatorFunctionType(getHandle()));
	}

	private static native long nativeGetSubstitutionNetworkAttribute(long propagator);

	public CoreUtilityNetworkAttribute getSubstitutionNetworkAttribute() {
		// The result goes through wrapHandle, so a 0 handle returns null.
		return CoreUtilityNetworkAttribute.wrapHandle(nativeGetSubstitutionNetworkAttribute(getHandle()));
	}

	private static native long nativeGetValue(long propagator);

	public CoreElement getValue() {
		return CoreElement.wrapHandle(nativeGetValue(getHandle()));
	}

	public long getHandle() {
		return handle;
	}

	@Override
	protected void finalize() throws Throwable {
		try {
			dispose();
		} catch (Exception e) {
			System.err.println(
				"Error - exception thrown in finalizer of CoreUtilityPropagator.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	private void dispose() {
		// The check-and-set means nativeDestroy runs at most once, and the handle is set to 0
		// afterwards.
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

}
