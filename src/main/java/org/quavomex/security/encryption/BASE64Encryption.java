package org.quavomex.security.encryption;

import java.util.Base64;

/**
 * BASE64加密/解密类
 * 
 */
public class BASE64Encryption {
	/**
	 * BASE64加密
	 * 
	 * @param key 待加密字节流
	 * @return BASE64密文字符串
	 * @throws Exception
	 */
	private static String encryptBASE64(byte[] key) throws Exception {
		// The output is split into lines of at most 76 characters, each ended by a line break (the
		// last one too), so the result is not one bare Base64 line.
		String lines = Base64.getMimeEncoder(76, "\n".getBytes()).encodeToString(key);
		return lines.isEmpty() ? lines : lines + "\n";
	}
	
	/**
	 * BASE64解密
	 * 
	 * @param key 待解密字符串
	 * @return 解密后的字节流
	 * @throws Exception
	 */
	private static byte[] decryptBASE64(String key) throws Exception {
		return Base64.getMimeDecoder().decode(key);
	}
	
	/**
	 * BASE64加密
	 * 
	 * @param str 待加密的字符串
	 * @return BASE64密文字符串
	 */
	public static String encrypt(String str) {
		String result = "";
		
		try {
			// Null, empty or whitespace-only input returns "" without encoding.
			if(str == null || str.trim().equals("")) {
				return result;
			}
			
			// Uses the platform default charset; decrypt(String) decodes with the same default, so
			// both sides must share it.
			byte bytes[] = str.getBytes();
			result = encryptBASE64(bytes);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * BASE64加密
	 * 
	 * @param bytes 待加密的字节流
	 * @return BASE64密文字节流
	 */
	public static byte[] encrypt(byte bytes[]) {
		String result = "";
		
		try {
			result = encryptBASE64(bytes);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		// If encoding throws, result is still "", so an empty array is returned rather than null.
		return result.getBytes();
	}
	
	/**
	 * BASE64解密
	 * 
	 * @param str 待解密的字符串
	 * @return 解密后的字符串
	 */
	public static String decrypt(String str) {
		String result = "";
		
		try {
			if(str != null && !str.trim().equals("")) {
				byte bytes[] = decryptBASE64(str);
				result = new String(bytes);
			}
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * BASE64解密
	 * 
	 * @param bytes 待解密的字节流
	 * @return 解密后的字节流
	 */
	public static byte[] decrypt(byte bytes[]) {
		String str = new String(bytes);
		try {
			return decryptBASE64(str);
		} catch(Exception ex) {
			ex.printStackTrace();
		}
		
		// Null is returned only when decoding throws.
		return null;
	}
}
