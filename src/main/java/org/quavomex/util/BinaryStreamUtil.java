/*
 * Reads a JDBC Blob fully into a byte array sized by the blob's length, returning null if reading
 * or closing the stream fails.
 */
package org.quavomex.util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.sql.Blob;

/**
 * 二进制流工具类
 */
public class BinaryStreamUtil {
	/**
	 * 将Blob对象读取为字节数组,失败时返回null
	 * 
	 * @param blob Blob对象
	 * @return
	 */
	public static byte[] blobToBytes(Blob blob) {
		BufferedInputStream is = null;
		try {
			is = new BufferedInputStream(blob.getBinaryStream());
			byte[] bytes = new byte[(int) blob.length()];
			int len = bytes.length;
			int offset = 0;
			int read = 0;
			// A single read may return fewer bytes than asked, so it loops until the array is full
			// or the stream reports its end with -1.
			while (offset < len && (read = is.read(bytes, offset, len - offset)) >= 0) {
				offset += read;
			}

			return bytes;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
            try {
                if (is != null) {
                    is.close();
                }
                is = null;
            } catch (IOException e) {
                e.printStackTrace();
                // 关闭失败时放弃读取结果
                return null;
            }
		}
		return null;
	}
}
