/*
 * Looks up a bean by name in the Spring web application context stored in the servlet context and
 * returns it as Object for the caller to cast.
 */
package org.quavomex.util;

import javax.servlet.ServletContext;

import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class SpringUtil {

	public static Object getManager(ServletContext servletContext, String beanName) {

		WebApplicationContext webAppContext = WebApplicationContextUtils.getWebApplicationContext(servletContext);
		return webAppContext.getBean(beanName);
	}

}
