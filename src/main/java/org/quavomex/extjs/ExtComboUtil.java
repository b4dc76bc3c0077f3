/*
 * Wraps combo items as JSON with a quoted totalCount and an items array. A null or empty list
 * gives totalCount "0" and an empty array.
 */
package org.quavomex.extjs;

import java.util.List;

import org.quavomex.util.JsonUtil;

public class ExtComboUtil {

	public static String getJsonValue(List<ExtComboItem> list) {		
		
		if(list != null && list.size()>0){	
			
	        String itemsJsonStr = JsonUtil.convertToJsonString(list);
			return "{ \"totalCount\" : \"" + list.size() + "\", \"items\" : " + itemsJsonStr + " }";
		
		}else{
			return "{ \"totalCount\" : \"0\", \"items\" : [  ] }";
		}		
	}
		
}
