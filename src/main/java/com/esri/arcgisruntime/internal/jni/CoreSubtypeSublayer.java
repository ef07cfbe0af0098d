/*
 * Exposes a native subtype sublayer's labeling, scale range, opacity, renderer and subtype through
 * getter and setter pairs. Each call forwards the handle to native code. No values are cached in
 * Java, so a getter always reads the current native state, including changes made by the setters.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeSublayer extends CoreArcGISSublayer {

	/**
	 * A 0 handle gives null. Any native object made by the constructor chain is destroyed before
	 * the passed handle is adopted.
	 */
	public static CoreSubtypeSublayer wrapHandle(long handle) {
		CoreSubtypeSublayer obj = null;
		if (handle != 0) {
			obj = new CoreSubtypeSublayer();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	private CoreSubtypeSublayer() {
	}

	private static native long nativeGetLabelDefinitions(long subtypeSublayer);

	public CoreVector getLabelDefinitions() {
		return CoreVector.wrapHandle(nativeGetLabelDefinitions(getHandle()));
	}

	private static native boolean nativeGetLabelsEnabled(long subtypeSublayer);

	/**
	 * Overrides the superclass getter so the value comes from the subtype sublayer's own native
	 * accessor.
	 */
	@Override
	public boolean isLabelsEnabled() {
		return nativeGetLabelsEnabled(getHandle());
	}

	private static native void nativeSetLabelsEnabled(long subtypeSublayer, boolean value);

	/**
	 * The value is stored on the native side, and isLabelsEnabled reads it back from there.
	 */
	public void setLabelsEnabled(boolean labelsEnabled) {
		nativeSetLabelsEnabled(getHandle(), labelsEnabled);
	}

	private static native double nativeGetMaxScale(long subtypeSublayer);

	@Override
	public double getMaxScale() {
		return nativeGetMaxScale(getHandle());
	}

	private static native void nativeSetMaxScale(long subtypeSublayer, double value);

	/**
	 * The value is written straight to the native object. This wrapper does not check it against
	 * the min scale.
	 */
	public void setMaxScale(double maxScale) {
		nativeSetMaxScale(getHandle(), maxScale);
	}

	private static native double nativeGetMinScale(long subtypeSublayer);

	@Override
	public double getMinScale() {
		return nativeGetMinScale(getHandle());
	}

	private static native void nativeSetMinScale(long subtypeSublayer, double value);

	public void setMinScale(double minScale) {
		nativeSetMinScale(getHandle(), minScale);
	}

	private static native float nativeGetOpacity(long subtypeSublayer);

	@Override
	public float getOpacity() {
		return nativeGetOpacity(getHandle());
	}

	private static native void nativeSetOpacity(long subtypeSublayer, float opacity);

	public void setOpacity(float opacity) {
		nativeSetOpacity(getHandle(), opacity);
	}

	private static native long nativeGetRenderer(long subtypeSublayer);

	@Override
	public CoreRenderer getRenderer() {
		// A new Java wrapper is built from the native renderer handle on every call.
		return CoreRenderer.createFromHandle(nativeGetRenderer(getHandle()));
	}

	private static native void nativeSetRenderer(long subtypeSublayer, long renderer);

	public void setRenderer(CoreRenderer renderer) {
		// A null renderer is sent as handle 0.
		nativeSetRenderer(getHandle(), renderer != null ? renderer.getHandle() : 0);
	}

	private static native long nativeGetSubtype(long subtypeSublayer);

	public CoreFeatureSubtype getSubtype() {
		return CoreFeatureSubtype.wrapHandle(nativeGetSubtype(getHandle()));
	}

}
