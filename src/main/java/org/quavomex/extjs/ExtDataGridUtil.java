/*
 * Builds the JSON that ExtJS grid stores load and reads grid paging parameters from a request.
 * Both getJsonValue variants wrap a serialized list with a count written as a quoted string; the
 * second lets the caller choose both key names. A null or empty list gives a zero count and an
 * empty array, and any exception gives "". getExtDataGridParam copies start, limit, sort and dir
 * into an ExtDataGridParam.
 */
package org.quavomex.extjs;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.quavomex.util.JsonUtil;
import org.quavomex.util.NumberUtil;

public class ExtDataGridUtil {
	
	public static String getJsonValue(long totalCount, List list){
	    
		try{
	
	        if (list != null && list.size()>0) {
	
	            // totalCount is the caller's overall count, not list.size(), so a page of 10 rows
	            // can report "totalCount":"250".
	            String totalCountStr = "\"totalCount\""+ ":" + "\"" + totalCount + "\""; 

	            String jsonStr = JsonUtil.convertToJsonString(list);             
	            String entitiesStr = "\"entities\"" + ":" + jsonStr;

	            String result = "{" + totalCountStr + "," + entitiesStr + "}";
	            if (result != null && !result.trim().equals("")) {
	                return result;
	            }
	            return "";
	
	        } else {
	            return "{ \"totalCount\" : \"0\", \"entities\" : [  ] }";
	        }
		
		}catch(Exception ex){
			 ex.printStackTrace();
			 return "";
		}	
	}

    public static String getJsonValue(long totalCount, List list, String totalCountSign, String entitiesSign){
		     
    	try{
	    	
	        if(list != null && list.size()>0){

	            String totalCountStr = "\"" + totalCountSign + "\"" + ":" + "\"" + totalCount + "\""; 

	            String jsonStr = JsonUtil.convertToJsonString(list);        
	            String entitiesStr = "\"" + entitiesSign + "\"" + ":" + jsonStr;
	            
	            String result = "{" + totalCountStr + "," + entitiesStr + "}";
	            if(result == null || result.trim().equals("")) return ""; 
		            
	            return result;
	                
	        }else{
	            // The empty result uses the caller's key names too, so the client reads the same
	            // fields either way.
	            return "{ \"" + totalCountSign + "\" : \"0\", \"" + entitiesSign + "\" : [  ] }";
	        }
        
    	}catch(Exception ex){
    		   ex.printStackTrace();
    		   return "";
    	}	
    }
    
    public static ExtDataGridParam getExtDataGridParam(HttpServletRequest request) {

        try {

            String start = request.getParameter("start");
            String limit = request.getParameter("limit");

            String sort = request.getParameter("sort");
            String dir = request.getParameter("dir");
            
            // A missing start or limit, or one rejected by NumberUtil.isNumber, gives null. sort
            // and dir may be null and are copied as they are.
            if (start == null || limit == null || 
                        !NumberUtil.isNumber(start) || !NumberUtil.isNumber(limit)) {
                return null;
            }

            ExtDataGridParam param = new ExtDataGridParam();

            // If Integer.valueOf rejects a value the check accepted, the catch returns null.
            param.setStartIndex(Integer.valueOf(start));
            // limit becomes endIndex, matching the DAO paging where endIndex is the page size.
            param.setEndIndex(Integer.valueOf(limit));

            param.setSorterProperty(sort);
            param.setSorterDirection(dir);

            return param;

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
