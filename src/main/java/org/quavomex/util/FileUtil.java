package org.quavomex.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;

/**
 * 文件操作工具类
 */
public class FileUtil {
	// 文件操作常量
	public static final Integer MEGABYTE = 0;// 兆
	/**
	 * Unit codes for getFileSize, matching its switch cases 0 and 1.
	 */
	public static final Integer GIGABYTE = 1;// 吉
	
	/**
	 * 创建目录
	 * 
	 * @param path
	 * @return
	 */
	public static boolean createDirectory(String path) {
		// 检查目录路径是否为空
		if(path == null || path.trim().equals("")) {
			return false;
		}
		
		try {
			// 目录
			File f = new File(path);
			// 检查路径目录是否存在
			if(f.exists()) {
			    // An existing directory returns false. copyDirectory treats that as failure and
			    // copies nothing.
			    return false;
			} else {
				// 创建目录
				return f.mkdirs();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 按照指定的路径创建文件
	 * 
	 * @param path
	 * @param fileName
	 * @return
	 */
	public static boolean createFile(String path, String fileName) {
		// 检查文件路径是否为空
		if(path == null || path.trim().equals("")) {
			return false;
		}
		// 检查文件名称是否为空
		if(fileName == null || fileName.trim().equals("")) {
			return false;
		}
		
		try {
			// 文件父目录
			File f = new File(path);
			// 文件
			File file = new File(path + fileName);
			if(!f.exists()) {// 文件目录不存在,则创建文件目录和文件
				// The mkdirs result is not checked. If it fails, createNewFile throws IOException,
				// which is caught, and false is returned.
				f.mkdirs();
				if (!file.exists()) {
					return file.createNewFile();
				} else {
					return false;
				}
			} else {// 文件目录存在
				if (file.exists()) {
					// An existing file is never overwritten; false is returned instead.
					return false;
				} else {
					return file.createNewFile();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 按照指定的路径删除目录
	 * 
	 * @param path
	 */
	public static boolean removeDirectory(String path) {
		// 检查目录路径是否为空
		if(path == null || path.trim().equals("")) {
			return false;
		}
		
		try {
			// 根目录
			File f = new File(path);
			// 检查目录是否存在
			if(f.exists()) {
				// 根目录子文件、子目录
				File[] files = null;
				// If path names a file, listFiles returns null and the loop throws. The exception
				// is caught and false is returned.
				files = f.listFiles();
				// 删除根目录下的子文件、子目录
				for(File file : files) {
					removeChilds(file, files);
				}
				// 删除根目录
				f.delete();
				// 目录是否删除成功
				if(!f.exists()) {
					// Success is judged by the directory no longer existing, not by the return
					// value of delete.
					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 删除子文件或者子目录
	 * 
	 * @param file
	 * @param files
	 */
	private static void removeChilds(File file, File[] files) {
		if(file.isFile()) {
			file.delete();// 删除文件
			// This also tries to remove the parent. File.delete removes only empty directories, so
			// it succeeds only after the last file in the parent is gone.
			file.getParentFile().delete();// 删除空目录
		}
		// Depth-first: children go before the directory itself, because File.delete fails on a
		// non-empty directory.
		if(file.isDirectory()) {// 递归调用
			files = file.listFiles();
			for(File f : files) {
				removeChilds(f, files);
			}
			// 删除空目录
			file.delete();
			return;
		}
	}

	/**
	 * 删除指定的文件
	 * 
	 * @param filePath
	 * @return
	 */
	public static boolean removeFile(String filePath) {
		// 检查文件路径是否为空
		if(filePath == null || filePath.trim().equals("")) {
			return false;
		}
		
		try {
			File file = new File(filePath);
			if(file.exists() == false) {
				return false;
			} else {
				return file.delete();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return false;
	}
	
	/**
	 * 复制源目录及目录下的所有子目录和文件到目标目录(保持原目录名称、层级结构不变)
	 * <p>
	 * 复制到名称与原目录名称相同的目录下
	 * 
	 * @param path 源目录路径
	 * @param targetPath 目标目录路径
	 */
	public static boolean copyDirectory(String path, String targetPath) {
		// 检查源目录路径、目标目录路径是否为空
		if(path == null || path.trim().equals("") || targetPath == null || targetPath.trim().equals("")) {
			return false;
		}
		
		// 源目录下的子目录、子文件
		File[] files = null;
		// 源目录
		File catalog = new File(path);
		// 目标目录
		File targetCatalog = new File(targetPath);
		// 检查源目录、目标目录是否存在,创建新目录
		if(catalog.exists() && targetCatalog.exists()) {
			// Copies into a subdirectory named after the source. For example, "/data/src" with
			// "/backup/" gives "/backup/src/". If that directory already exists, nothing is
			// copied and false is returned, as it is when any file below fails to copy.
			if(createDirectory(targetPath + catalog.getName()) == false) {
				return false;
			}
			targetPath = targetPath + catalog.getName() + "/";
			// 复制源目录下所有子目录和文件到目标目录
			files = catalog.listFiles();
			boolean copied = true;
			for(File file : files) {
				// 复制源目录子目录和文件
				copied = copyChilds(file, targetPath, files) && copied;
			}
			return copied;
		}
		return false;
	}
	
	/**
	 * 复制源目录及目录下的所有子目录和文件到目标目录(保持原目录名称、层级结构不变)
	 * <p>
	 * 复制到新目录名称的目录下
	 * 
	 * @param path 源目录路径
	 * @param targetPath 目标目录路径 
	 * @param newDirectoryName 新目录名称 
	 */
	public static boolean copyDirectory(String path, String targetPath, String newDirectoryName) {
		// 检查源目录路径、目标目录路径、新目录名称是否为空
		if(path == null || path.trim().equals("") || targetPath == null 
				|| targetPath.trim().equals("") || newDirectoryName == null || newDirectoryName.trim().equals("")) {
			return false;
		}
		
		// 源目录下的子目录、子文件
		File[] files = null;
		// 源目录
		File catalog = new File(path);
		// 目标目录
		File targetCatalog = new File(targetPath);
		// 检查源目录、目标目录是否存在,创建新目录
		if(catalog.exists() && targetCatalog.exists()) {
			// Same as above, with newDirectoryName as the subdirectory. An existing one aborts the
			// copy.
			if(createDirectory(targetPath + newDirectoryName) == false) {
				return false;
			}
			targetPath = targetPath + newDirectoryName + "/";
			// 复制源目录下所有子目录和文件到目标目录
			files = catalog.listFiles();
			boolean copied = true;
			for(File file : files) {
				// 复制源目录子目录和文件
				copied = copyChilds(file, targetPath, files) && copied;
			}
			return copied;
		}
		return false;
	}
	
	/**
	 * 复制源目录子目录和文件（递归调用实现）
	 * 
	 * @param file 源目录下的子文件或者子目录
	 * @param targetPath 目标目录或者目标目录的子目录路径
	 * @param files 当前递归调用的源目录或者源目录的子目录下的文件（包含所有子目录和子文件）
	 */
	private static boolean copyChilds(File file, String targetPath, File[] files) {
		// 是否复制成功
		boolean copied = false;
		// 判断源目录下的子文件
		if(file.isFile()) {
			// 创建文件
			if(createFile(targetPath, file.getName())) {
				// 以字节流读取文件
				byte fileByteStream[] = readFile(file.getPath());
				// 新文件
				file = new File(targetPath + file.getName());
				// file now refers to the copy, so the isDirectory check below is false for it.
				if(file.exists() && fileByteStream != null) {
					// 将文件字节流写入新文件中
					copied = writeToFile(file, fileByteStream, fileByteStream.length);
				}
			}
		}
		// 判断源目录下的子目录
		if(file.isDirectory()) {
			// targetPath already ends in "/", so this doubles the separator, e.g.
			// "/backup/src//sub/". File collapses the doubled separator.
			targetPath = targetPath + "/" +file.getName() + "/";
			// 创建子目录
			if(createDirectory(targetPath)) {
				// 递归调用
				files = file.listFiles();
				copied = true;
				for(File f : files) {
					copied = copyChilds(f, targetPath, files) && copied;
				}
			}
		}
		return copied;
	}
	
	/**
     * 复制源文件到目标文件(与源文件名称相同)
     * 
     * @param filePath
     * @param targetPath
     */
	public static boolean copyFile(String filePath, String targetPath) {
		// 源文件
		File file = new File(filePath);
		// 源文件存在
		if(file.exists()) {
			// 复制文件
			File newFile = null;
			// 将源文件内容读取成一个字节数组
			byte[] bytes = readFile(filePath);
			// 创建文件
			if(bytes != null && createFile(targetPath, file.getName())) {
				// 创建新文件
				newFile = new File(targetPath + file.getName());
				// 将字节数组写入新文件
				return writeToFile(newFile, bytes, bytes.length);
			}
		}
		return false;
	}
	
	/**
     * 复制源文件到目标文件(与源文件名称不相同)
     * 
     * @param filePath
     * @param targetPath
     * @param newFileName
     */
	public static boolean copyFile(String filePath, String targetPath, String newFileName) {
		// 源文件
		File file = new File(filePath);
		// 源文件存在
		if(file.exists()) {
			// 复制文件
			File newFile = null;
			// 将源文件内容读取成一个字节数组
			byte[] bytes = readFile(filePath);
			// 创建文件
			if(bytes != null && createFile(targetPath, newFileName)) {
				// 创建新文件
				newFile = new File(targetPath + newFileName);
				// 将字节数组写入新文件
				return writeToFile(newFile, bytes, bytes.length);
			}
		}
		return false;
	}
	
	/**
	 * 移动源目录及目录下的所有子目录和文件到目标目录(保持原目录名称、层级结构不变)
	 * <p>
	 * 移动到名称与原目录名称相同的目录下
	 * 
	 * @param path 源目录路径
	 * @param targetPath 目标目录路径
	 */
	public static void moveDirectory(String path, String targetPath) {
		// 复制源目录及目录下的所有子目录和文件到目标目录
		if(copyDirectory(path, targetPath)) {
			// 删除源目录
			removeDirectory(path);
		}
	}

	/**
	 * 移动源目录及目录下的所有子目录和文件到目标目录(保持原目录名称、层级结构不变)
	 * <p>
	 * 移动到新目录名称的目录下
	 * 
	 * @param path 源目录路径
	 * @param targetPath 目标目录路径 
	 * @param newDirectoryName 新目录名称 
	 */
	public static void moveDirectory(String path, String targetPath, String newDirectoryName) {
		// 复制源目录及目录下的所有子目录和文件到目标目录
		if(copyDirectory(path, targetPath, newDirectoryName)) {
			// 删除源目录
			removeDirectory(path);
		}
	}
	
	/**
     * 移动源文件到目标文件(与源文件名称相同)
     * 
     * @param filePath
     * @param targetPath
     */
	public static void moveFile(String filePath, String targetPath) {
		// 复制源文件到目标文件(与源文件名称相同)
		if(copyFile(filePath, targetPath)) {
			// 删除源文件
			removeFile(filePath);
		}
	}
	
	/**
     * 移动源文件到目标文件(与源文件名称不相同)
     * 
     * @param filePath
     * @param targetPath
     * @param newFileName
     */
	public static void moveFile(String filePath, String targetPath, String newFileName) {
		// 复制源文件到目标文件(与源文件名称不相同)
		if(copyFile(filePath, targetPath, newFileName)) {
			// 删除源文件
			removeFile(filePath);
		}
	}
	
	/**
	 * 以字节保存的方式读取文件
	 * 
	 * @param filePath
	 * @return
	 */
	public static byte[] readFile(String filePath) {
		// The whole file is read into one array sized by file.length() cast to int. A missing file
		// has length 0, so an empty array is returned, not null. A file that exists but cannot be
		// opened or read gives null.
		File file = new File(filePath);
		// 只转换小文件
		byte byteStream[] = new byte[(int) file.length()];
		try (FileInputStream fileInputStream = new FileInputStream(file)) {
			fileInputStream.read(byteStream, 0, (int) file.length());
		} catch(FileNotFoundException e) {
			e.printStackTrace();
			return file.exists() ? null : byteStream;
		} catch(IOException e) {
			e.printStackTrace();
			return null;
		}
		
		return byteStream;
	}
	
	/**
	 * 将字节流保存到文件
	 * 
	 * @param file
	 * @param byteStream
	 * @param byteStreamLength
	 */
	public static boolean writeToFile(File file, byte byteStream[], int byteStreamLength) {
		// FileOutputStream truncates any existing content of file before writing.
		try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
			fileOutputStream.write(byteStream, 0, byteStreamLength);
			return true;
		} catch(IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 获取扩展文件类型,比如,.jpg .amr
	 * 
	 * @param file
	 * @return
	 */
	public static String getExtensionFileType(File file) {
	    if(file == null) {
	        return "";
	    }
	    
	    String fileName = file.getName();
	    if(fileName == null || fileName.trim().equals("")) {
	        return "";
	    }

	    // The last dot wins and is kept in the result: "a.tar.gz" gives ".gz", and ".bashrc" gives
	    // ".bashrc".
	    int index = fileName.lastIndexOf(".");
	    // 没有扩展名
	    if(index < 0) {
	        return "";
	    }

	    return fileName.substring(index);
	}
	
	/**
	 * 获取指定文件的大小,保留小数（0.00）
	 * 
	 * @param filePath
	 * @param unit
	 * @return
	 */
	public static double getFileSize(String filePath, Integer unit) {
	    File file = new File(filePath);
	    // A directory or a missing path falls through to 0.
	    if(file.isFile() && file.exists()) {// 文件存在
	        // "#.00" keeps two decimals and drops a leading zero, e.g. 0.5 becomes ".50".
	        // Double.valueOf parses that back as 0.5.
	        DecimalFormat df = new DecimalFormat("#.00");
	        
	        double fileSize = 0;
	        // unit is unboxed, so null throws NullPointerException. Codes other than 0 and 1
	        // return 0.0.
	        switch(unit) {
    	        case 0:// 兆
    	            // e.g. 1,572,864 bytes / 1,048,576 = 1.5.
    	            fileSize = Long.valueOf(file.length()).doubleValue() / (1024 * 1024);
    	            break;
    	        case 1:// 吉
    	            // 1024 * 1024 * 1024 = 1,073,741,824, which still fits in an int, so the
    	            // product does not overflow.
    	            fileSize = Long.valueOf(file.length()).doubleValue() / (1024 * 1024 * 1024);
    	            break;
	        }
	        
	        return Double.valueOf(df.format(fileSize));
	    }
	    
	    return 0;
	}
}
