package org.quavomex.validator;

import java.util.HashMap;
import java.util.Map;

public class HKIDCardValidator {
	/**
	 * Letters of the number map to their alphabet position, A=1 through Z=26. Digits are not in
	 * the table.
	 */
	private static Map<String, Integer> mappingTable;

	static{
		mappingTable = new HashMap<String, Integer>();

		mappingTable.put("A", new Integer(1));mappingTable.put("K", new Integer(11));mappingTable.put("U", new Integer(21));
		mappingTable.put("B", new Integer(2));mappingTable.put("L", new Integer(12));mappingTable.put("V", new Integer(22));
		mappingTable.put("C", new Integer(3));mappingTable.put("M", new Integer(13));mappingTable.put("W", new Integer(23));
		mappingTable.put("D", new Integer(4));mappingTable.put("N", new Integer(14));mappingTable.put("X", new Integer(24));
		mappingTable.put("E", new Integer(5));mappingTable.put("O", new Integer(15));mappingTable.put("Y", new Integer(25));
		mappingTable.put("F", new Integer(6));mappingTable.put("P", new Integer(16));mappingTable.put("Z", new Integer(26));
		mappingTable.put("G", new Integer(7));mappingTable.put("Q", new Integer(17));
		mappingTable.put("H", new Integer(8));mappingTable.put("R", new Integer(18));
		mappingTable.put("I", new Integer(9));mappingTable.put("S", new Integer(19));
		mappingTable.put("J", new Integer(10));mappingTable.put("T", new Integer(20));
	}

	/**
	 * A non-letter is parsed as a number. Non-numeric text throws NumberFormatException, which the
	 * caller turns into false.
	 */
	private static int convert(String str){
		Integer  value = mappingTable.get(str);
		if(value!=null)
			return value;
		else
			return Integer.parseInt(str);

	}

   	/**
	* Method: validate(String idCardNo, String verificationCode)
	* Validate Hong Kong Standard Id Card
	* @param idCardNo String, The Id Card No. (7 characters)
	* @param verificationCode String, The verification from your Id Card
	* @return boolean, true(valid) or false(invalid)
	*
	*/
	public static boolean validate(String idCardNo, String verificationCode){
		try{
			// The number must be exactly 7 characters with nothing trimmed, e.g. "A123456"; the
			// check code must not be blank.
			if(idCardNo==null || idCardNo.trim().equals("") || idCardNo.length()!=7 || verificationCode==null || verificationCode.trim().equals(""))
				return false;


			// Lowercase is accepted because every character is uppercased before lookup. The check
			// code A stands for 10.
			int vc = verificationCode.equalsIgnoreCase("A") ? 10 : convert(verificationCode.toUpperCase());

			int num1 = convert(idCardNo.substring(0, 1).toUpperCase())*8;
			int num2 = convert(idCardNo.substring(1, 2).toUpperCase())*7;
			int num3 = convert(idCardNo.substring(2, 3).toUpperCase())*6;
			int num4 = convert(idCardNo.substring(3, 4).toUpperCase())*5;
			int num5 = convert(idCardNo.substring(4, 5).toUpperCase())*4;
			int num6 = convert(idCardNo.substring(5, 6).toUpperCase())*3;
			int num7 = convert(idCardNo.substring(6, 7).toUpperCase())*2;

			// Weights run 8 down to 2. For "1234567": 8+14+18+20+20+18+14 = 112.
			int num = num1 + num2 + num3 + num4 + num5 + num6 + num7 ;

			// The code must bring the sum to a multiple of 11. With 112 the code must be 9, since
			// 121 = 11*11.
			if( (num + vc) % 11 != 0 )
				return false;
		}catch(Exception ex){
			ex.printStackTrace();
			return false;
		}

		return true;
	}

   	/**
	* Method: validate(String idCardFullNo)
	* Validate Hong Kong Standard Id Card
	* @param idCardFullNo String, the Id Card No. followed by the verification code in brackets
	* @return boolean, true(valid) or false(invalid)
	*
	*/
	public static boolean validate(String idCardFullNo){
		if(idCardFullNo==null || idCardFullNo.trim().equals("") || idCardFullNo.indexOf("(")==-1 || idCardFullNo.indexOf(")")==-1)
			return false;

		// Uses the text before the first "(" and between it and the first ")". Anything after ")"
		// is ignored.
		String idCardNo = idCardFullNo.substring(0, idCardFullNo.indexOf("("));
		String verificationCode = idCardFullNo.substring(idCardFullNo.indexOf("(")+1, idCardFullNo.indexOf(")"));

		return validate(idCardNo, verificationCode);
	}

}
