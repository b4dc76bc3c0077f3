/*
 * Builds the JSON responses that ExtJS forms expect: a success flag with either a message or
 * serialized object data.
 */
package org.quavomex.extjs;

import java.util.Map;

import net.sf.json.util.JSONUtils;

import org.quavomex.util.JsonUtil;

public class ExtFormUtil {

    /**
     * Named values for the boolean status argument of the methods below.
     */
    public final static boolean SUCCESS = true;
    public final static boolean FAILURE = false;
    
    /**
     * On success, msg is placed at the top level with empty errors. On failure, it is nested under
     * errors.msg. msg is written as a JSON string, with quotes, backslashes and line breaks escaped.
     */
    public static String getJsonValue( boolean status, String msg) {

        if(status == SUCCESS){    
                // String.valueOf turns a null msg into the text "null", so the quoted value is
                // never JSON null.
                return "{ \"success\" : true, \"errors\" : {  }, \"msg\" : " + JSONUtils.quote(String.valueOf(msg)) + " }";
        }else{            
                return "{ \"success\" : false, \"errors\" : { \"msg\" : " + JSONUtils.quote(String.valueOf(msg)) + " } }";
        }
    }

    /**
     * A null obj returns "" even on failure, so errorMsg appears only when obj is non-null. On
     * success obj is serialized by JsonUtil under "data".
     */
    public static String getObjectJsonValue( Object obj, boolean status, String errorMsg ) {

        if (obj != null) {
            
            if (status == SUCCESS) {
                return "{ \"success\" : true, \"data\" : " + JsonUtil.convertToJsonString(obj) + " }";
            } else {
                return "{ \"success\" : false, \"errorMessage\" : " + JSONUtils.quote(String.valueOf(errorMsg)) + " }";
            }
        } else {
            return "";
        }
    }

    /**
     * Same as the method above, except that rules is handed unchanged to
     * JsonUtil.convertToJsonString.
     */
    public static String getObjectJsonValue(Object obj, boolean status, String errorMsg, Map<String, String> rules) {

        if (obj != null) {
            
            if (status == SUCCESS) {
                return "{ \"success\" : true, \"data\" : " + JsonUtil.convertToJsonString(obj, rules) + " }";
            } else {
                return "{ \"success\" : false, \"errorMessage\" : " + JSONUtils.quote(String.valueOf(errorMsg)) + " }";
            }
        } else {
            return "";
        }
    }
   
}
