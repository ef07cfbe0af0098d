/*
 * Gives a read-only view of a native utility domain network. It offers its name, alias, ids, tier
 * structure and network sources. Strings arrive from native code as UTF-8 byte arrays and are
 * decoded here. Collections come back as wrapped CoreArray handles. The instance id is fetched
 * once and cached. The finalizer destroys the native object once.
 */
package com.esri.arcgisruntime.internal.jni;

import com.esri.arcgisruntime.ArcGISRuntimeEnvironment;
import com.esri.arcgisruntime.ArcGISRuntimeException;

import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class CoreUtilityDomainNetwork implements InstanceIdProvider {

	protected long handle;
	private final AtomicBoolean mDisposed = new AtomicBoolean(false);

	static {
		ArcGISRuntimeEnvironment.initialize();
	}

	protected static native void nativeDestroy(long handle);

	protected CoreUtilityDomainNetwork() {
	}

	/**
	 * A 0 handle gives null. Any native object made by the constructor chain is destroyed first.
	 */
	public static CoreUtilityDomainNetwork wrapHandle(long handle) {
		CoreUtilityDomainNetwork obj = null;
		if (handle != 0) {
			obj = new CoreUtilityDomainNetwork();
			if (obj.handle != 0) {
				nativeDestroy(obj.handle);
			}
			obj.handle = handle;
		}
		return obj;
	}

	private static native byte[] nativeGetAlias(long utilityDomainNetwork);

	/**
	 * A null byte array from native code gives a null String, not an empty one.
	 */
	public String getAlias() {
		byte[] bytes = nativeGetAlias(getHandle());
		String obj = null;
		if (bytes != null) {
			try {
				// UTF-8 is always available on the Java platform, so this catch only satisfies the
				// checked exception.
				obj = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return obj;
	}

	private static native int nativeGetDomainNetworkId(long utilityDomainNetwork);

	public int getDomainNetworkId() {
		return nativeGetDomainNetworkId(getHandle());
	}

	private static native long nativeGetInstanceId(long utilityDomainNetwork);

	/**
	 * A volatile field, so a value cached by one thread is seen by the others.
	 */
	private volatile Long mInstanceId;

	@Override
	public Long getInstanceId() {
		// If two threads both see null, each calls native code and the last write stays. After
		// that the cached Long is returned for the life of the wrapper, even after disposal.
		if (mInstanceId == null) {
			mInstanceId = new Long(nativeGetInstanceId(getHandle()));
		}
		return mInstanceId;
	}

	private static native boolean nativeGetIsStructureNetwork(long utilityDomainNetwork);

	public boolean isStructureNetwork() {
		return nativeGetIsStructureNetwork(getHandle());
	}

	private static native byte[] nativeGetName(long utilityDomainNetwork);

	public String getName() {
		byte[] bytes = nativeGetName(getHandle());
		String obj = null;
		if (bytes != null) {
			try {
				obj = new String(bytes, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				throw new ArcGISRuntimeException(
					ErrorCode.COMMONUSERDEFINEDFAILURE.getValue(), ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, null, null, e);
			}
		}
		return obj;
	}

	private static native long nativeGetNetworkSources(long utilityDomainNetwork);

	/**
	 * Each call wraps a new array handle and does not reuse an earlier result.
	 */
	public CoreArray getNetworkSources() {
		return CoreArray.wrapHandle(nativeGetNetworkSources(getHandle()));
	}

	private static native int nativeGetSubnetworkControllerType(long utilityDomainNetwork);

	public SubnetworkControllerType getSubnetworkControllerType() {
		// The native int is mapped by SubnetworkControllerType.fromValue.
		return SubnetworkControllerType.fromValue(nativeGetSubnetworkControllerType(getHandle()));
	}

	private static native long nativeGetTierGroups(long utilityDomainNetwork);

	public CoreArray getTierGroups() {
		return CoreArray.wrapHandle(nativeGetTierGroups(getHandle()));
	}

	private static native int nativeGetTierType(long utilityDomainNetwork);

	public TierType getTierType() {
		return TierType.fromValue(nativeGetTierType(getHandle()));
	}

	private static native long nativeGetTiers(long utilityDomainNetwork);

	public CoreArray getTiers() {
		return CoreArray.wrapHandle(nativeGetTiers(getHandle()));
	}

	private static native long nativeGetTier(long utilityDomainNetwork, String byName);

	public CoreUtilityTier getTier(String byName) {
		// Looks up a tier by name in native code. A 0 result becomes null through
		// CoreUtilityTier.wrapHandle.
		return CoreUtilityTier.wrapHandle(nativeGetTier(getHandle(), byName));
	}

	private static native long nativeGetTierGroup(long utilityDomainNetwork, String tierGroupName);

	public CoreUtilityTierGroup getTierGroup(String tierGroupName) {
		// Same name lookup for tier groups. A 0 handle gives null.
		return CoreUtilityTierGroup.wrapHandle(nativeGetTierGroup(getHandle(), tierGroupName));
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
				"Error - exception thrown in finalizer of CoreUtilityDomainNetwork.\n" + e.getMessage());
			e.printStackTrace();
		} finally {
			super.finalize();
		}
	}

	private void dispose() {
		// The atomic flag keeps nativeDestroy from running twice.
		if (mDisposed.compareAndSet(false, true)) {

			if (getHandle() != 0) {
				nativeDestroy(getHandle());
			}
			handle = 0;
		}
	}

}
