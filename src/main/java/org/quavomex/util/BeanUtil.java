/*
 * Reflection and JSON helpers: create an instance, test whether a class itself declares a named
 * field or a method with given parameter types, and bind a JSON string onto a bean with json-lib.
 * Each catches every exception, prints it, and reports failure as null or false instead of
 * throwing.
 */
package org.quavomex.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.sf.json.JSONObject;

/**
 * JavaBean工具类
 */
public class BeanUtil {
	 /**
     * 获取JavaBean对象实例
     * 
     * @param clazz JavaBean类对象
     * @return
     */
    @SuppressWarnings("unchecked")
	public static Object getInstance(Class clazz) {
        try {
        	// Needs an accessible no-argument constructor; for an interface, an abstract class or
        	// a throwing constructor the result is null.
        	return clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
    
    /**
     * 判断JavaBean中是否包含指定字段
     * 
     * @param clazz JavaBean类对象
     * @param fieldName 字段名称
     * @return
     */
	@SuppressWarnings("unchecked")
	public static boolean isBeansField(Class clazz, String fieldName) {
    	try {
	        // Only fields declared on this class count, not inherited ones; an unknown name throws
	        // NoSuchFieldException, which the catch turns into false.
	        Field f = clazz.getDeclaredField(fieldName);
	        if (f == null) {
	        	return false;
	        } else {
	        	return true;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	        return false;
	    }
    }
    
    /**
	 * 判断JavaBean中是否包含指定方法
	 * @param clazz JavaBean类对象
	 * @param methodName 方法名称
	 * @param paramsClass 方法参数类型Class数组
	 * @return
	 */
    @SuppressWarnings("unchecked")
	public static boolean isBeansMethod(Class clazz, String methodName, Class[] paramsClass) {
        try {
        	// Parameter types must match exactly, so int.class and Integer.class differ, and
        	// inherited methods are not found.
        	Method m = clazz.getDeclaredMethod(methodName, paramsClass);
        	if (m == null) {
	        	return false;
	        } else {
	        	return true;
	        }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
    
    /**
     * 将JSON对象转换为Java对象
     * 
     * @param jsonString JSON对象字符串
     * @param clazz 转换后Java对象的类对象
     * @return
     */
    @SuppressWarnings("unchecked")
	public static Object jsonToObject(String jsonString, Class clazz) {
    	// If parsing or binding throws, the exception is printed and null is returned.
    	try {
    		// 将JSON字符串转换为JSON对象
            JSONObject jsonObject = JSONObject.fromObject(jsonString);
            // 将JSON对象转换为Java对象
            return JSONObject.toBean(jsonObject, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return null;
    }
}
