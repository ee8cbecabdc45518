/*
 * Produces the lowercase hex MD5 digest of a string's UTF-8 bytes. md5 hashes the string with
 * MessageDigest, and hashByte2MD5 writes each of the 16 digest bytes as two hex digits, giving 32
 * characters. A null text throws out of md5, because only the two checked exceptions are caught
 * there.
 */
package com.syvonia.core.lib.cryptology;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5HashUtils {
	/**
	 * A null array fails in the loop and is caught, so the result is null.
	 */
	private static String hashByte2MD5(byte[] bb) {
		String res = null;

		try {
			// Convert to hex string
	        StringBuilder builder = new StringBuilder();
	        for (byte b : bb) {
	            // Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints as ff
	            // rather than ffffffff.
	            int value = b & 0xFF;
	            if (value < 16) {
	                // A leading zero keeps every byte two characters wide, so 10 prints as 0a.
	                builder.append("0" + Integer.toHexString(value));	// if value's bit length is 4
	            } else {
	                builder.append(Integer.toHexString(value));	
	            }
	        }

	        res = builder.toString();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	

	private static byte[] md5(String text) {
		byte[] res = null;
		
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(text.getBytes("UTF-8"));
			res = md5.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	// MD5 Hash Function String
	public static String md5String(String text) {
		return hashByte2MD5(md5(text));
	}

}
