/*
 * Wraps a native comparison that tests a utility category with a category comparison operator, as
 * a kind of NetworkComparison.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreUtilityCategoryComparison extends NetworkComparison {

	/**
	 * A 0 handle gives null. A handle made by the constructor chain is destroyed before the given
	 * one is adopted.
	 */
	public static CoreUtilityCategoryComparison wrapHandle(long handle) {
		CoreUtilityCategoryComparison obj = null;
		if (handle != 0) {
			obj = new CoreUtilityCategoryComparison();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	private CoreUtilityCategoryComparison() {
	}

	private static native long nativeCreateWithCategory(long category, int comparisonOperator);

	public CoreUtilityCategoryComparison(CoreUtilityCategory category, CategoryComparisonOperator comparisonOperator) {
		// A null category is sent as 0. The operator is dereferenced, so a null operator throws
		// NullPointerException before any native call.
		handle = nativeCreateWithCategory(category != null ? category.getHandle() : 0, comparisonOperator.getValue());
	}

	private static native long nativeGetCategory(long categoryComparison);

	public CoreUtilityCategory getCategory() {
		return CoreUtilityCategory.wrapHandle(nativeGetCategory(getHandle()));
	}

	private static native int nativeGetComparisonOperator(long categoryComparison);

	public CategoryComparisonOperator getComparisonOperator() {
		// The stored operator is read back as an int and mapped by
		// CategoryComparisonOperator.fromValue.
		return CategoryComparisonOperator.fromValue(nativeGetComparisonOperator(getHandle()));
	}

}
