/*
 * Servlet whose init stores the container's ServletContext in a public static field, so code
 * without a request can reach it.
 */
package org.quavomex.servlet;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServlet;

/**
 * 初始化ServletContext
 */
public class InitServletContext extends HttpServlet {
	private static final long serialVersionUID = -3265787668452870910L;
	// servlet上下文对象
	public static ServletContext SERVLET_CONTEXT;
	
	public void init() {
		ServletContext servletContext = getServletContext();
		// The field stays null until the container calls init.
		if(servletContext != null) {
			InitServletContext.SERVLET_CONTEXT = servletContext;
		}
	}
}
