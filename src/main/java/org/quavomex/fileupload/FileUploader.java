/*
 * Parses a multipart HTTP request with Commons FileUpload and sorts its items. Plain form fields
 * go into one map. Each uploaded file is written under a time-based subfolder of an upload root,
 * and its details go into a second map keyed by field name. initialize must run first: it builds
 * the factory and parser that uploadFile2Disk uses and creates the temp and root directories.
 * After uploadFile2Disk, getParameter, getUploadFileInfo and getAllUploadFiles read the two maps.
 * Neither map is ever cleared, so a second upload on the same instance adds to or overwrites the
 * entries of the first.
 */
package org.quavomex.fileupload;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.quavomex.util.DateUtil;
import org.quavomex.util.FileUtil;
import org.quavomex.util.converter.StringEncodingConverter;

/**
 * 该上传组件支持单文件、多文件、多文件域上传（每个文件域只保留一个文件的信息）
 */
public class FileUploader {

	// 上传文件大小不限制
	public static final long SIZE_NO_LIMIT = -1l;
	// 国标编码
	public static final String GBK = "gbk";
	// utf-8编码
	public static final String UTF8 = "utf-8";
	
	//临时目录的路径
	private String tempDirectoryPath = null;
	//文件上传的全路径
	private String fileUploadRootPath = null;
	// 磁盘文件项工厂
	private DiskFileItemFactory factory = null;
	// 解析request中上传内容的对象
	private ServletFileUpload upload = null;
	// 存放从<input type="text">取出的值
	private Map<String, String> paramsMap = new HashMap<String, String>();
	// 存放从<input type="file">取出的值
	private Map<String, UploadFileInfo> filesMap = new HashMap<String, UploadFileInfo>();
	
	//================================================================================
	// 判断是否是FORM表单传送方式
	//================================================================================
	public static boolean isMultipartForm(HttpServletRequest request){
		// Delegates to Commons FileUpload, which accepts only a POST whose content type starts
		// with multipart/; check this before uploadFile2Disk, whose parser expects multipart
		// content.
		return ServletFileUpload.isMultipartContent(request);
	}

	//================================================================================
	// 设定文件上传大小、临时目录、文件编码存储方式
	//================================================================================
	public void initialize(String tempDirectoryPath, 
			               String fileUploadRootPath, 
			               String charset, 
			               long sizeMax){
		// Any exception is printed and swallowed, so a failure partway leaves the later fields
		// unset; if upload stays null, uploadFile2Disk later fails and returns false.
		try {
			//取得临时文件的全路径
			this.tempDirectoryPath = fillFull(tempDirectoryPath);
			//取得文件上传的全路径
			this.fileUploadRootPath = fillFull(fileUploadRootPath);
			// 实例化磁盘文件项工厂
			factory = new DiskFileItemFactory();
			/* 基于工厂创建上传解析对象 */
			upload = new ServletFileUpload(factory);
			//创建临时文件目录
			File tempDirectory = new File(this.tempDirectoryPath);
			// mkdirs also creates missing parent folders; its boolean result is ignored here.
			if(!tempDirectory.exists()){
				tempDirectory.mkdirs();
			}
			//创建上传文件的主路径
			File fileUploadRootDirectory = new File(this.fileUploadRootPath);
			if(!fileUploadRootDirectory.exists()){
				fileUploadRootDirectory.mkdirs();
			}
			// 设置配置文件变量
			factory.setSizeThreshold(10000000);
			// Uploads larger than the 10000000-byte threshold set above are buffered in this temp
			// directory while parsing; smaller ones stay in memory until written.
			factory.setRepository(tempDirectory);
			// 设置上传文件的总大小的上限（为－1时，表示无限制）
			upload.setSizeMax(sizeMax);
			// 设置上传表单的编码
			upload.setHeaderEncoding(charset);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//================================================================================
	// 把上传的文件按“文件上传的主路径+/yyyy/mm/dd/hh/[quarter1-quarter4/]”存储在服务器上，
	// 解析或保存失败时返回false
	//================================================================================
	@SuppressWarnings("unchecked")
	public boolean uploadFile2Disk(HttpServletRequest request){
		// Returns true once every item is handled, including when request is null and nothing is
		// parsed. An exception from parsing, from a total size over sizeMax or from a disk write
		// reaches the catch and yields false. Entries stored in the maps before the failure are
		// kept.
		try {
			if (request != null) {
				// 取得上传文件
				List<FileItem> fileItems = upload.parseRequest(request);
				// 依次处理每个上传的文件
				Iterator<FileItem> iterator = fileItems.iterator();

				while (iterator.hasNext()) {
					FileItem item = iterator.next();
					/* 如果是普通表单域 */
					if (item.isFormField()) {
						// 取出表单中的字段名
						String name = item.getFieldName();
						// getString decodes the bytes with the item's charset or the library
						// default, then StringEncodingConverter is applied with its UTF8 setting;
						// a repeated field name keeps only the last value.
						String value = item.getString();
						paramsMap.put(name, StringEncodingConverter.convert(value, StringEncodingConverter.UTF8));
					} 
					/* 如果是文件域 */
					else {
						// ** 保存用户上传的文件 *******************************************
						// ***********************************************************
						// 根据系统时间生成随机数，避免上传文件的同名进行覆盖
						String fileName = item.getName();
						// A file input left empty still gets an entry, a File on the empty path
						// plus empty strings, so callers can tell the field was sent without a
						// chosen file.
						if(fileName == null || fileName.trim().equals("")){
							filesMap.put(item.getFieldName(), new UploadFileInfo(new File(""), "", "", ""));
						}
						else{
							// 客户端上传的原始文件
							File fullFile = new File(item.getName());

							// 文件上传的主目录
							File fileUploadRootDirectory = new File(this.fileUploadRootPath);
							
							// If the root directory no longer exists, the file is skipped and its
							// field gets no entry at all.
							if (fileUploadRootDirectory.exists()) {
								//文件主路径
								String rootFolderPath = this.fileUploadRootPath;
								//文件子路径
								String subFolderPath = getSubFolderPath();
								// The root ends in '/' through fillFull and the subfolder ends in
								// '/' by construction, so plain concatenation gives
								// root/<year>/<month>/<day>/<hour>/quarterN/.
								File subFolder = new File(rootFolderPath + subFolderPath);
								if(!subFolder.exists()){
									subFolder.mkdirs();
								}
								String filePath = rootFolderPath + subFolderPath;
								String randomFileName = getRandomFileName(fullFile);
								File fileOnServer = new File(filePath, randomFileName);
								// write moves the temp file or copies the in-memory bytes to
								// fileOnServer; fullFile.getName() below keeps only the last path
								// element of the client's name, split by File on this server's
								// separator.
								item.write(fileOnServer);

								// 记录上传文件的信息及其在服务器上的路径
								filesMap.put(item.getFieldName(), 
										     new UploadFileInfo(fileOnServer, 
										    		            fullFile.getName(), 
										    		            filePath + randomFileName, 
										    		            FileUtil.getExtensionFileType(fullFile)));
							}
						}
					}
				}
			}
			return true;
		} 
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
	//================================================================================
	// 取得上传的文件上传的主路径+/yyyy/mm/dd/hh/[quarter1-quarter4/]	
	//================================================================================
	private String getSubFolderPath(){
		// 获取当前时间
		Date currentDate = new Date();
		//15分钟的位置
		String partFolderName = "";
		// Each range below is checked on its own: minutes 0 to 15 (16 values) give quarter1, 16 to
		// 30 quarter2, 31 to 45 quarter3 and 46 to 59 quarter4; e.g. minute 31 yields quarter3.
		int min = DateUtil.getMinute(currentDate);
		if(min >= 0 && min <= 15){
			partFolderName = "quarter1";
		}
		if(min > 15 && min <= 30){
			partFolderName = "quarter2";
		}
		if(min > 30 && min <= 45){
			partFolderName = "quarter3";
		}
		if(min > 45 && min <= 59){
			partFolderName = "quarter4";
		}
		//目录路径
		return DateUtil.getYear(currentDate) + "/" + DateUtil.getMonth(currentDate) + "/" 
		             + DateUtil.getDay(currentDate) + "/" + DateUtil.getHour(currentDate) + "/"
                     + partFolderName + "/";
	}
	
	//================================================================================
	// 取得最多6位的随机数	
	//================================================================================
	private long randomNo(){
		// Math.random is in [0,1), so this yields 0 to 999999; small draws give fewer digits, e.g.
		// 0.004271 gives 4271.
		return (long) (Math.random() * 1000000);
	}
	
	//================================================================================
	// 文件名前部:yyyyMMddHHmmss,后部：6位随机数 + 扩展名	
	//================================================================================
	private String getRandomFileName(File file){
		// A null file gives an empty name. Otherwise the name is the local time as yyyyMMddHHmmss,
		// a hyphen, the random number left-padded with zeros to six digits, and then whatever
		// FileUtil.getExtensionFileType returns, appended as is.
		if(file != null){
			String extensionFileType = FileUtil.getExtensionFileType(file);
			SimpleDateFormat st = new SimpleDateFormat("yyyyMMddHHmmss");
			long randomNo = randomNo();
			String dateStr = st.format(new Date());
			String randomNoStr = String.valueOf(randomNo);
			if(randomNoStr == null || randomNoStr.trim().equals("")){
				return "";
			}
			// The length checks do the padding: 4271 has four digits, matches the length-4 case
			// and becomes 004271, giving yyyyMMddHHmmss-004271 followed by the extension.
			if(randomNoStr.length() == 6){
				return dateStr + "-" + randomNoStr + extensionFileType;
			}
			if(randomNoStr.length() == 5){
				return dateStr + "-" + "0" + randomNoStr + extensionFileType;
			}
			if(randomNoStr.length() == 4){
				return dateStr + "-" + "00" + randomNoStr + extensionFileType;
			}
			if(randomNoStr.length() == 3){
				return dateStr + "-" + "000" + randomNoStr + extensionFileType;
			}
			if(randomNoStr.length() == 2){
				return dateStr + "-" + "0000" + randomNoStr + extensionFileType;
			}
			if(randomNoStr.length() == 1){
				return dateStr + "-" + "00000" + randomNoStr + extensionFileType;
			}
		}
		return "";
	}
	
	//================================================================================
	// 在路径的后面添加"/"	
	//================================================================================
	private String fillFull(String path){
		// Null or blank paths come back unchanged, and initialize then uses that value as given.
		if(path == null || path.trim().equals("")){
			return path;
		}
		String lastStr = path.substring(path.length() - 1);
		// Only a forward slash counts as the end marker; a path ending in a backslash or a space
		// still gets '/' added, e.g. /data/upload becomes /data/upload/.
		if(lastStr.trim().equals("/")){
			return path;
		}
		else{
			return path + "/";
		}
	}
	
	//================================================================================
	// 取得普通表单域的值	
	//================================================================================
	public String getParameter(String key) {
		// 根据key取得封装参数对象
		return paramsMap.get(key);
	}
	
	//================================================================================
	// 取得上传文件的详细信息	
	//================================================================================
	public UploadFileInfo getUploadFileInfo(String key) {
		// Returns null for a field name that never appeared as a file input, and the empty
		// placeholder for one submitted without a file.
		return filesMap.get(key);
	}
	
	//================================================================================
	// 取得上传文件的详细信息List	
	//================================================================================
	public List<UploadFileInfo> getAllUploadFiles(){
		UploadFileInfo uploadFileInfo = null;
		// Copies the map values into a new list, so changing the list leaves the map alone. The
		// order follows HashMap iteration, not form order, and placeholders for empty file inputs
		// are included.
		List<UploadFileInfo> uploadFileInfoList = new ArrayList<UploadFileInfo>();
		Collection<UploadFileInfo> fileCollection = filesMap.values();
		Iterator<UploadFileInfo> fileIterator = fileCollection.iterator(); 
		while(fileIterator.hasNext()){
			uploadFileInfo = fileIterator.next();
			uploadFileInfoList.add(uploadFileInfo);
		}
		return uploadFileInfoList;
	}
}
