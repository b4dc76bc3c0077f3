/*
 * Date helpers built on a fresh default-zone Calendar per call: extract year, month (1 to 12),
 * day, hour (0 to 23), minute, second and weekday (Monday 1 to Sunday 7), compare two dates after
 * reducing both to a DateConverter format, test inclusive range membership, and recognise the CST
 * form of Date.toString. compare returns 1, 2 or 0 rather than a signed value, and
 * isWithinDateTimeRange builds on the format-taking compare.
 */
package org.quavomex.util;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.quavomex.util.converter.DateConverter;

/**
 * 日期时间工具类
 */
public class DateUtil {
	// 星期
	private static final int MONDAY = 1;   // 星期一
	private static final int TUESDAY = 2;  // 星期二
	private static final int WEDNESDAY = 3;// 星期三
	private static final int THURSDAY = 4; // 星期四
	private static final int FRIDAY = 5;   // 星期五
	private static final int SATURDAY = 6; // 星期六
	private static final int SUNDAY = 7;   // 星期日
	
	/**
     * 获取年      
     * 
     * @param date Date对象
     * @return
     */  
	public static int getYear(Date date) {
        // Fields come from Calendar.getInstance, so they follow the JVM's default time zone; a
        // null date fails inside setTime.
        int year = 0;      
        // 创建Calendar对象      
        Calendar calendar = Calendar.getInstance();
        // 设置时间      
        calendar.setTime(date);
        // 取得年数      
        year = calendar.get(Calendar.YEAR);
        
        return year;
    }
    
    /**
     * 获取月     
     * 
     * @param date Date对象
     * @return
     */    
	public static int getMonth(Date date) {
        int month = 0;     
        // 创建Calendar对象      
        Calendar calendar = Calendar.getInstance();
        // 设置时间      
        calendar.setTime(date);
        // 取得月份数,月份从0开始      
        month = calendar.get(Calendar.MONTH);
        // March reads as 2 and is returned as 3.
        month++;            
        
        return month;
    }
    
    /**
     * 获取日
     * 
     * @param date Date对象
     * @return
     */  
	public static int getDay(Date date) {
        int day = 0;      
        // 创建Calendar对象      
        Calendar calendar = Calendar.getInstance();
        // 设置时间      
        calendar.setTime(date);
        // 取得天数      
        day = calendar.get(Calendar.DAY_OF_MONTH);
        
        return day;
    }
    
    /**
     * 获取小时 (24小时制)      
     * 
     * @param date Date对象
     * @return
     */    
	public static int getHour(Date date) {
        int hour = 0;      
        // 创建Calendar对象      
        Calendar calendar = Calendar.getInstance();
        // 设置时间      
        calendar.setTime(date);
        // 取得小时数      
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        
        return hour;
    }
    
    /**
     * 获取分钟      
     * 
     * @param date Date对象
     * @return
     */    
	public static int getMinute(Date date) {
        int min = 0;      
        // 创建Calendar对象      
        Calendar calendar = Calendar.getInstance();
        // 设置时间      
        calendar.setTime(date);
        // 取得分钟数      
        min = calendar.get(Calendar.MINUTE);
        
        return min;
    }
    
    /**
     * 获取秒钟      
     * 
     * @param date Date对象
     * @return
     */    
	public static int getSecond(Date date) {
        int sec = 0;      
        // 创建Calendar对象      
        Calendar calendar = Calendar.getInstance();
        // 设置时间      
        calendar.setTime(date);
        // 取得秒数      
        sec = calendar.get(Calendar.SECOND);
        
        return sec;
    }
    
    /**
     * 获取星期(星期一为1,星期日为7)
     * 
     * @param date Date对象
     * @return
     */
    public static int getWeekDay(Date date) {
        int day;
        // 创建Calendar对象      
        Calendar calendar = Calendar.getInstance();
        // 设置时间      
        calendar.setTime(date);
        // 取得日期      
        day = calendar.get(Calendar.DAY_OF_WEEK);
        // Calendar numbers Sunday 1 through Saturday 7; this chain remaps to the class constants,
        // so Sunday's 1 becomes 7 and Monday's 2 becomes 1.
        if (day == Calendar.SUNDAY) {
        	return SUNDAY;
        } else if (day == Calendar.MONDAY) {
        	return MONDAY;
        } else if (day == Calendar.TUESDAY) {
        	return TUESDAY;
        } else if (day == Calendar.WEDNESDAY) {
        	return WEDNESDAY;
        } else if (day == Calendar.THURSDAY) {
        	return THURSDAY;
        } else if (day == Calendar.FRIDAY) {
        	return FRIDAY;
        } else if (day == Calendar.SATURDAY) {
        	return SATURDAY;
        } else {
        	return day;
        }
    }
    
    /**
     * 日期比较      
     * 
     * @param date1 日期对象
     * @param date2 日期对象
     * @return 1: 日期1大于日期2<br>
     *         2: 日期1小于日期2<br>
     *         0: 日期1等于日期2<br>
     */
    public static int compare(Date date1, Date date2) {
    	// Both dates go to text and back through DateConverter, so parts the format does not print
    	// are ignored; if SIMPLE_FORMAT leaves out the time, two times on the same day compare as
    	// 0.
    	String date1Str = DateConverter.convert(date1, DateConverter.SIMPLE_FORMAT);
    	String date2Str = DateConverter.convert(date2, DateConverter.SIMPLE_FORMAT);
    	// A null or blank formatted string returns 0, the code for equal dates, so a failed
    	// conversion reads as equality.
    	if (date1Str == null || date2Str == null || date1Str.trim().equals("") || date2Str.trim().equals("")) {
    		return 0;
    	}
    	date1 = DateConverter.convert(date1Str, DateConverter.SIMPLE_FORMAT);
    	date2 = DateConverter.convert(date2Str, DateConverter.SIMPLE_FORMAT);
    	
    	if (date1 == null || date2 == null) {
    		return 0;
    	}
    	
    	// 得到指定日期的毫秒      
        long time1 = date1.getTime();
        // 得到指定日期的毫秒      
        long time2 = date2.getTime();
        
        // Returns 1 when date1 is later and 2 when it is earlier, so callers test for 2, not for a
        // negative number.
        if (time1 == time2) {
        	return 0;
        } else if (time1 > time2) {
        	return 1;
        } else if (time1 < time2) {
        	return 2;
        }
    	return 0;
    }
    
    /**
     * 指定格式的日期比较      
     * 
     * @param date1 日期对象
     * @param date2 日期对象
     * @param format 格式化类型
     * @return 1: 日期1大于日期2<br>
     *         2: 日期1小于日期2<br>
     *         0: 日期1等于日期2<br>
     */
    public static int compare(Date date1, Date date2, String format) {
    	// Same as the two-argument form, but the caller's format decides which parts survive the
    	// round trip.
    	String date1Str = DateConverter.convert(date1, format);
    	String date2Str = DateConverter.convert(date2, format);
    	if (date1Str == null || date2Str == null || date1Str.trim().equals("") || date2Str.trim().equals("")) {
    		return 0;
    	}
    	date1 = DateConverter.convert(date1Str, format);
    	date2 = DateConverter.convert(date2Str, format);
    	
    	if (date1 == null || date2 == null) {
    		return 0;
    	}
    	
    	// 得到指定日期的毫秒      
        long time1 = date1.getTime();
        // 得到指定日期的毫秒      
        long time2 = date2.getTime();
        
        if (time1 == time2) {
        	return 0;
        } else if (time1 > time2) {
        	return 1;
        } else if (time1 < time2) {
        	return 2;
        }
    	return 0;
    }
    
    /**
     * 检查指定日期时间是否在给定的时间段区间内
     * 
     * @param date 指定日期
     * @param fromDate 开始日期
     * @param toDate 结束日期
     * @return true或者false
     */
    public static boolean isWithinDateTimeRange(Date date, Date fromDate, Date toDate) {
    	// Inclusive at both ends: date must compare 1 or 0 against fromDate and 2 or 0 against
    	// toDate in IMPERFECT_FORMAT. Because a failed conversion also gives 0, such inputs pass
    	// both tests and return true; compare runs up to four times.
    	if ((compare(date, fromDate, DateConverter.IMPERFECT_FORMAT) == 1 || compare(date, fromDate, DateConverter.IMPERFECT_FORMAT) == 0) 
    			&& (compare(date, toDate, DateConverter.IMPERFECT_FORMAT) == 2 || compare(date, toDate, DateConverter.IMPERFECT_FORMAT) == 0)) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * 检查是否为CST时区格式的日期字符串
     * 
     * @param date 日期字符串
     * @return
     */
    public static boolean isCSTDate(String date) {
    	// Matches the shape of Date.toString in the CST zone: weekday and month abbreviations, a
    	// two-digit day, 24-hour hh:mm:ss with hours limited to 00 to 23, the literal CST, then a
    	// four-digit year; the whole string must match.
    	try {
    		// 正则表达式
	        Pattern pattern = Pattern.compile("(Mon|Tue|Wed|Thu|Fri|Sat|Sun)\\s(Jan|Feb|Mar|Apr|May|Jun|Jul|Aug|Sep|Oct|Nov|Dec)\\s(\\d{2})\\s([01]\\d|2[0-3]):([0-5]\\d):([0-5]\\d)\\sCST\\s(\\d{4})");
	        // 进行格式匹配
	        Matcher matcher = pattern.matcher(date);
	        // A null string makes matcher throw NullPointerException, which the catch turns into
	        // false.
	        return matcher.matches();
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    	return false;
    }
}
