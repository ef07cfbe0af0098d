/*
 * Computes the SHA-1 fingerprint of the app's first signing certificate as uppercase hexadecimal,
 * and verifySignature compares it with an expected value.
 */
package com.android.farming.Activity.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * <p>Description: APP 签名验证</p>
 */
public class SignatureUtil {

    /**
     * 获取应用签名
     * @param context 上下文
     * @return 返回应用的签名
     */
    public static String getAppSignature(Context context){
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Only signatures[0] is hashed, so any further certificates are ignored.
            packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            byte[] cert = signatures[0].toByteArray();
            MessageDigest md = MessageDigest.getInstance("SHA1");
            byte[] publicKey = md.digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (byte aPublicKey : publicKey) {
                // Masking with 0xFF undoes sign extension, and one-digit results get a leading
                // zero. For example, byte 0x0A gives "0A" and byte -1 gives "FF", so each byte
                // yields exactly two characters.
                String appendString = Integer.toHexString(0xFF & aPublicKey)
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // This value is returned when the package or the SHA1 algorithm cannot be found.
        return "";
    }

    /**
     * 校验应用签名
     * @param context 上下文
     * @param appSignature 应用签名的的 SHA1 签名值
     *
     */
    public static boolean verifySignature(Context context, String appSignature) {
        try {
            String reg = getAppSignature(context);
            // The comparison ignores case, so an expected fingerprint in lowercase also matches.
            return appSignature.equalsIgnoreCase(reg);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
