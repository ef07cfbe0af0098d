/*
 * Signs text with MD5withRSA using a fresh 512-bit RSA key pair made on every call, so the same
 * text gives a different signature each time and only the signature is returned. The private key
 * is encoded as PKCS#8 and parsed back through KeyFactory before signing. Both the text bytes and
 * the returned String use the platform default charset. Any exception prints its trace and returns
 * text unchanged.
 */
package com.android.farming.wxpay;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;

public class Sha256 {

	 public static String jdkRSA(String text) { 
	        try { 
	            // 生成密钥对，由PKCS#8规格的编码生成一个私钥对象 
	            KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance("RSA");  
	            keyPairGen.initialize(512);  
	            KeyPair keyPair = keyPairGen.generateKeyPair();
	            RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
	            RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate( );  
	            PKCS8EncodedKeySpec  spec = new PKCS8EncodedKeySpec(privateKey.getEncoded()); 
		        KeyFactory  factory = KeyFactory.getInstance("RSA");
		        PrivateKey privateKey2 = factory.generatePrivate(spec);
	            
	            // 签名 
	            Signature sig = Signature.getInstance("MD5withRSA"); 
	            sig.initSign(privateKey2); 
	            sig.update(text.getBytes( )); 
	            byte[] signData = sig.sign( ); 
	            return  new String(signData);
	        } 
	        catch (Exception e) { 
	            e.printStackTrace( );
	            return text;
	        } 
	    }

}
