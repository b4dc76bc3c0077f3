/*
 * Turns text into QR code PNG files and reads text back out of an image file.
 * generateWebsiteQRCode renders the PNG in memory with QRGen and then copies the bytes to disk,
 * while encode builds a ZXing BitMatrix and writes it straight to a file. decode loads an image,
 * reduces it to black and white, and runs the ZXing reader on it. All three stop quietly on null
 * or blank input. Failures are printed rather than thrown, so callers get no exception from any of
 * them.
 */
package org.quavomex.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.glxn.qrgen.QRCode;
import net.glxn.qrgen.image.ImageType;

public class QRCoder {

    /**
     * 生成网站的二维码并输出到文件
     * 
     * @param websiteURL
     * @param imgPath
     * @param width
     * @param height
     */
    public static void generateWebsiteQRCode(String  websiteURL, String imgPath,  int width, int height){
    	
    	// A null or whitespace-only text or path ends the method before anything is rendered, so
    	// no file is created or touched.
    	if(websiteURL==null || imgPath==null
    			|| websiteURL.trim().equals("") || imgPath.trim().equals("")){
    		return;
    	}

        // The whole PNG is produced in memory at the requested width and height before the output
        // file is opened.
        ByteArrayOutputStream   out  =  QRCode.from(websiteURL).to(ImageType.PNG).withSize(width,  height).stream();
        
        // try-with-resources closes the stream even when the write fails. An existing file at the
        // path is overwritten.
        try (FileOutputStream fout = new FileOutputStream(new File(imgPath))) {
		     fout.write(out.toByteArray());
		     fout.flush();
		} catch (FileNotFoundException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			 ex.printStackTrace();
		}
       
    }
    
    /**
     * 生成二维码
     * 
     * @param barCodeContent
     * @param imgPath
     * @param width
     * @param height
     */
    public static void encode(String  barCodeContent, String imgPath,  int width, int height) {
    	
    	if(barCodeContent==null || imgPath==null
    			|| barCodeContent.trim().equals("") || imgPath.trim().equals("")){
    		return;
    	}
    			
        try {  
            File file = new File(imgPath);
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();  
            // 调用这个方法生成二维码图片  
            BitMatrix byteMatrix = multiFormatWriter.encode(barCodeContent,  
                        BarcodeFormat.QR_CODE, width, height);
            // Any failure in encoding or in writing, such as content too long for a QR code, lands
            // in the catch below and is only printed.
            MatrixToImageWriter.writeToFile(byteMatrix, "png", file);
        } catch (Exception ex){  
            ex.printStackTrace();
        }  
    } 
    
    /**
     * 解析二维码
     * 
     * @param imgPath imgPath
     * @return resultStr
     */
    public static String decode(String imgPath) {
    	
    	// The empty string is the only "no result" value this method returns, whether the input is
    	// bad, the file is missing or decoding fails.
    	if(imgPath==null || imgPath.trim().equals("")){
    		return "";
    	}
    		
    	 String resultStr = "";  
        
          BufferedImage bufferedimage;  
          Result result;  
          try {  
              
              File imgFile = new File(imgPath);  
              // A missing file returns "" without trying to read it.
              if (!imgFile.exists()) {  
                  return resultStr;  
              }  
              
              // ImageIO.read gives null when no reader fits the file; the general catch below
              // turns the resulting failure into an empty result.
              bufferedimage = ImageIO.read(imgFile);  
              LuminanceSource source = new BufferedImageLuminanceSource(bufferedimage);  
              // HybridBinarizer thresholds the grayscale luminance into black and white by local
              // blocks. A MultiFormatReader without hints tries every supported format, so other
              // barcode types decode here too.
              BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));  
              // When no code is found, decode throws NotFoundException, which the catch turns into
              // "".
              result = (new MultiFormatReader()).decode(bitmap);  
              resultStr = result.getText();  
              
              // Text made only of whitespace is normalised to "".
              if(resultStr==null || resultStr.trim().equals("")){
            	  resultStr = "";
              }
              
          } catch (Exception ex) {  
        	  resultStr = "";
              ex.printStackTrace();
          }  
          
          return resultStr;  
    }
    
}
