/*
 * Hashes a string's UTF-8 bytes with the JDK's SHA message digest and returns the digest as
 * lowercase hex; null input or any failure gives an empty string.
 */
package org.quavomex.security.encryption;

import java.security.MessageDigest;

/**
 * SHA单向加密类
 * 
 */
public class SHAEncryption {
	/**
	 * SHA加密
	 * 
	 * @param src 待加密的字符串
	 * @return SHA密文字符串
	 */
	public static String encrypt(String src) {
		String result = "";
		try {
			if(src == null) {
				return result;
			}
			
			MessageDigest sha = MessageDigest.getInstance("SHA");
			sha.update(src.getBytes("UTF-8"));
			byte[] messageDigest = sha.digest();
			// 将SHA字节流转换为十六进制字符串
			StringBuffer sbStr = new StringBuffer();
			for(int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF stops sign extension, so byte -1 gives "ff"; single digits are
				// padded, so 0x0a gives "0a".
				String str = Integer.toHexString(0xFF & messageDigest[i]);
				sbStr.append(str.length() < 2 ? "0" + str : str);
			}
			result = sbStr.toString().toLowerCase();
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
}
