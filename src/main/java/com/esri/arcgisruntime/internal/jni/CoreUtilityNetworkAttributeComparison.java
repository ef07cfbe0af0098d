/*
 * Wraps a native comparison of a network attribute with an operator. The right-hand side can be a
 * second network attribute or a fixed value, depending on which constructor is used. Getters read
 * each part back from native code and wrap the handles. A 0 handle comes back as null.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityNetworkAttributeComparison extends NetworkComparison {

	/**
	 * A 0 handle gives null. A native object made by the constructor chain is destroyed before the
	 * given handle is adopted.
	 */
	public static CoreUtilityNetworkAttributeComparison wrapHandle(long handle) {
		CoreUtilityNetworkAttributeComparison obj = null;
		if (handle != 0) {
			obj = new CoreUtilityNetworkAttributeComparison();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	private CoreUtilityNetworkAttributeComparison() {
	}

	private static native long nativeCreateWithAttribute(long networkAttribute, int comparisonOperator, long otherNetworkAttribute);

	public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute networkAttribute, NetworkAttributeComparisonOperator comparisonOperator, CoreUtilityNetworkAttribute otherNetworkAttribute) {
		// Attribute-to-attribute form. Null attributes are sent as 0, but the operator must not be
		// null, because getValue() is called on it.
		handle = nativeCreateWithAttribute(networkAttribute != null ? networkAttribute.getHandle() : 0, comparisonOperator.getValue(), otherNetworkAttribute != null ? otherNetworkAttribute.getHandle() : 0);
	}

	private static native long nativeCreateWithValue(long networkAttribute, int comparisonOperator, long value);

	public CoreUtilityNetworkAttributeComparison(CoreUtilityNetworkAttribute networkAttribute, NetworkAttributeComparisonOperator comparisonOperator, CoreElement value) {
		// Attribute-to-value form. A null value is sent as 0.
		handle = nativeCreateWithValue(networkAttribute != null ? networkAttribute.getHandle() : 0, comparisonOperator.getValue(), value != null ? value.getHandle() : 0);
	}

	private static native int nativeGetComparisonOperator(long networkAttributeComparison);

	public NetworkAttributeComparisonOperator getComparisonOperator() {
		// The native int is mapped back by NetworkAttributeComparisonOperator.fromValue.
		return NetworkAttributeComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
	}

	private static native long nativeGetNetworkAttribute(long networkAttributeComparison);

	public CoreUtilityNetworkAttribute getNetworkAttribute() {
		return CoreUtilityNetworkAttribute.wrapHandle(nativeGetNetworkAttribute(getHandle()));
	}

	private static native long nativeGetOtherNetworkAttribute(long networkAttributeComparison);

	public CoreUtilityNetworkAttribute getOtherNetworkAttribute() {
		// The result goes through wrapHandle, so a 0 handle from native code returns null.
		return CoreUtilityNetworkAttribute.wrapHandle(nativeGetOtherNetworkAttribute(getHandle()));
	}

	private static native long nativeGetValue(long networkAttributeComparison);

	/**
	 * A 0 handle from native code returns null through CoreElement.wrapHandle.
	 */
	public CoreElement getValue() {
		return CoreElement.wrapHandle(nativeGetValue(getHandle()));
	}

}
