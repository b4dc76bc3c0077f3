/*
 * Checks that InitServletContext.init stores the config's servlet context in the static
 * SERVLET_CONTEXT field, as the same object and not a copy.
 */
package org.quavomex.servlet;

import static org.junit.Assert.*;

import org.junit.Test;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.mock.web.MockServletContext;

public class InitServletContextTest {

	@Test
	public void initPublishesTheServletContext() throws Exception {
		MockServletContext servletContext = new MockServletContext();
		new InitServletContext().init(new MockServletConfig(servletContext));
		assertSame(servletContext, InitServletContext.SERVLET_CONTEXT);
	}
}
