/*
 * Holds global switches and integer thresholds as public static fields with no methods, so any
 * code in the process can set or read them directly. Booleans not given a value start false by
 * Java default, and each value lasts until something assigns it.
 */
package org.webrtc.mozi;

public class WebrtcGrayConfig {

    public static boolean sFallbackFramerateBitrateAdjuster;

    public static boolean sEnlargeEncoderMaxQueueSize;
    public static boolean sVideoEncoderBitrateChipAdjust;

    public static boolean sFixHWEncoderDecoderLogic;

    public static boolean sHWDecoderAdaptivePlayback;
    public static boolean sUseNewMethodForGetBufferFromCodec;

    public static boolean sFixHWDecoderDropFrame;
    public static boolean sFixHWDecoderDeadlock;
    public static boolean sEnableLowLatencyDecode;
    public static boolean sEnableLowLatencyDecodeForQcom;
    public static boolean sEnableLowLatencyDecodeForHisi;
    public static boolean sEnableLowLatencyDecodeForAmlogic;
    public static boolean sEnableLowLatencyDecodeForExynos;
    /**
     * Starts at Integer.MAX_VALUE, the largest int. The UNISOC encoder field below starts the same
     * way, while the MTK encoder field starts at 29.
     */
    public static int sEnableHardwareDecoderForUNISOCMinOS = Integer.MAX_VALUE;
    public static int sEnableHardwareEncoderForUNISOCMinOS = Integer.MAX_VALUE;
    public static int sEnableHardwareEncoderForMTKSocMinOS = 29;
    /**
     * The only boolean here given an explicit initial value, and it starts true.
     */
    public static boolean sHWDecoderSetTextureSizeSynchronously = true;
    public static boolean sFixCamera1Mirror;
    public static boolean sOptScreenCapturerSizeChange;
    public static boolean sEnableCameraVideoFrameMonitor;

    public static boolean sFixEglLeak;

    public static boolean sSWDecoderSupportHighProfile;

    public static boolean sHWCodecImprove;
    public static boolean sReportVideoCodecErrorCodes;
    public static boolean sReportHWDecoderTextureDeliverFailed;
}
