/*
 * SpringUtil.getManager finds the web application context stored under the servlet context's root
 * attribute and returns the bean of the given name. A static context with one registered Date
 * singleton suffices. refresh must run before the context serves beans, and assertSame checks that
 * the very same instance comes back.
 */
package org.quavomex.util;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;
import org.springframework.mock.web.MockServletContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.StaticWebApplicationContext;

public class SpringUtilTest {

	@Test
	public void getManagerReturnsTheNamedBean() {
		Date clock = new Date();
		StaticWebApplicationContext context = new StaticWebApplicationContext();
		context.getBeanFactory().registerSingleton("clock", clock);
		context.refresh();
		MockServletContext servletContext = new MockServletContext();
		servletContext.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, context);
		assertSame(clock, SpringUtil.getManager(servletContext, "clock"));
	}
}
