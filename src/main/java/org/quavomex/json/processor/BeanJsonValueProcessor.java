/*
 * Converts Date bean properties during json-lib serialization. A property whose name has a pattern
 * in rules is formatted with SimpleDateFormat, and any other Date becomes its epoch milliseconds
 * as a string. Non-Date values pass through unchanged.
 */
package org.quavomex.json.processor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.sf.json.JsonConfig;
import net.sf.json.processors.JsonValueProcessor;

public class BeanJsonValueProcessor implements JsonValueProcessor {
	//规则
	private Map<String, String> rules = new HashMap<String, String>();
	
	public BeanJsonValueProcessor(){}
	
	public BeanJsonValueProcessor(Map<String, String> rules){
		// Keeps the caller's map itself rather than a copy, so later changes to it affect
		// formatting.
		this.rules = rules;
	}
	
	@Override
	public Object processArrayValue(Object array, JsonConfig jsonConfig) {
		// Array values are not converted; each one comes back as null.
		return null;
	}

	@Override
	public Object processObjectValue(String key, Object obj,
			                         JsonConfig jsonConfig) {
		if(obj == null){
			return obj;
		}
		if(obj instanceof Date){
			//定义时间格式（传字段名字、变量名字用不同的时间格式）
			if(rules.containsKey(key)){
				SimpleDateFormat formater = new SimpleDateFormat(rules.get(key));
				return formater.format((Date)obj);
			}
			else{
				//默认是转化为毫秒
				return String.valueOf(((Date)obj).getTime());
			}
		}
		return obj;
	}

	//================================================================================
	// Getting & Setting	
	//================================================================================
	public Map<String, String> getRules() {
		return rules;
	}

	public void setRules(Map<String, String> rules) {
		this.rules = rules;
	}
}
