/*
 * Checks HKIDCardValidator on check digits given in parentheses or as a separate argument. A
 * lowercase letter, seven bare digits and the check character A pass; a wrong digit, a wrong
 * length or a space fail.
 */
package org.quavomex.validator;

import static org.junit.Assert.*;

import org.junit.Test;

public class HKIDCardValidatorTest {

	@Test
	public void checkCodes() {
		assertTrue(HKIDCardValidator.validate("A123456(3)"));
		assertTrue(HKIDCardValidator.validate("a123456", "3"));
		assertTrue(HKIDCardValidator.validate("1234567", "9"));
		assertTrue(HKIDCardValidator.validate("A123458(A)"));
		assertFalse(HKIDCardValidator.validate("A123456(4)"));
		assertFalse(HKIDCardValidator.validate("A123456", "?"));
		assertFalse(HKIDCardValidator.validate("A12345(6)"));
		assertFalse(HKIDCardValidator.validate("A1234567", "3"));
		assertFalse(HKIDCardValidator.validate("A123456 3"));
	}
}
