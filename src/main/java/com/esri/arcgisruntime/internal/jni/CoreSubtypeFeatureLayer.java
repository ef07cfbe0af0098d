/*
 * Extends the feature-layer wrapper for a native subtype feature layer. It can be built from a
 * feature table or adopted from an existing handle. Sublayer lookups by subtype code or subtype
 * name return wrapped sublayer handles.
 */
package com.esri.arcgisruntime.internal.jni;

public class CoreSubtypeFeatureLayer extends CoreFeatureLayer {

	/**
	 * Returns null for a 0 handle. Otherwise, any native object made by the constructor chain is
	 * destroyed before the wrapper takes over the given handle, so the wrapper owns one native
	 * object.
	 */
	public static CoreSubtypeFeatureLayer wrapHandle(long handle) {
		CoreSubtypeFeatureLayer obj = null;
		if (handle != 0) {
			obj = new CoreSubtypeFeatureLayer();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	private CoreSubtypeFeatureLayer() {
	}

	private static native long nativeCreateWithFeatureTable(long featureTable);

	public CoreSubtypeFeatureLayer(CoreArcGISFeatureTable featureTable) {
		// A null table is passed to native code as 0.
		handle = nativeCreateWithFeatureTable(featureTable != null ? featureTable
				.getHandle() : 0);
	}

	private static native long nativeGetSubtypeSublayers(long subtypeFeatureLayer);

	public CoreVector getSubtypeSublayers() {
		return CoreVector.wrapHandle(nativeGetSubtypeSublayers(getHandle()));
	}

	private static native long nativeGetSublayerWithSubtypeCode(long subtypeFeatureLayer, long subtypeCode);

	public CoreSubtypeSublayer getSublayerWithSubtypeCode(CoreElement subtypeCode) {
		// A null subtype code is passed as 0. A result handle of 0 becomes null through
		// wrapHandle.
		return CoreSubtypeSublayer.wrapHandle(nativeGetSublayerWithSubtypeCode(getHandle(), subtypeCode != null ? subtypeCode.getHandle() : 0));
	}

	private static native long nativeGetSublayerWithSubtypeName(long subtypeFeatureLayer, String subtypeName);

	public CoreSubtypeSublayer getSublayerWithSubtypeName(String subtypeName) {
		return CoreSubtypeSublayer.wrapHandle(nativeGetSublayerWithSubtypeName(getHandle(), subtypeName));
	}

}
