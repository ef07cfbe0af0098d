/*
 * Returns the MD5 digest of a string's UTF-8 bytes as 32 lowercase hexadecimal characters, or null
 * for null input. The checked algorithm and encoding exceptions are wrapped as RuntimeException.
 */
package com.android.farming.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Encoder {

    public static final String codeSalt = "YOUR_CODE_SALT";

    public static String encode(String original) {
        if(original == null){
            return null;
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] messageDigest = md.digest(original.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (byte b : messageDigest) {
                // Masking with 0xFF keeps negative bytes positive, and single-digit results get a
                // leading zero. For example, byte 0x0A gives "a", which becomes "0a".
                String hex = Integer.toHexString(0xFF & b);
                if (hex.length() == 1)
                    hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("MD5 algorithm not found", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 encoding not supported", e);
        }
    }
}
