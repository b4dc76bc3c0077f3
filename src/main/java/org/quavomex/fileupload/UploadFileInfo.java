/*
 * Holds, unchangeable after construction, where FileUploader put one uploaded file and what the
 * client called it. Per FileUploaderTest, a part sent with an empty filename still gets an
 * instance, with empty strings for name, path and extension.
 */
package org.quavomex.fileupload;

import java.io.File;

/**
 * 上传文件的信息（由FileUploader记录）
 */
public class UploadFileInfo {

	// 服务器上的文件
	private File fileOnServer;
	// 客户端上传的原始文件名
	private String originalFileName;
	// 文件在服务器上的路径
	private String pathOnServer;
	// 扩展名,比如 .jpg
	private String extension;

	public UploadFileInfo(File fileOnServer, String originalFileName, String pathOnServer, String extension) {
		this.fileOnServer = fileOnServer;
		this.originalFileName = originalFileName;
		this.pathOnServer = pathOnServer;
		this.extension = extension;
	}

	public File getFileOnServer() {
		return fileOnServer;
	}

	public String getOriginalFileName() {
		return originalFileName;
	}

	public String getPathOnServer() {
		return pathOnServer;
	}

	public String getExtension() {
		return extension;
	}
}
