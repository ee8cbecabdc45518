package com.syvonia.core.lib.cryptology;

import java.util.Base64;

public class Base64Utils {
	public static String encode(byte[] bb) {
		return Base64.getEncoder().encodeToString(bb);
	}
	
	public static byte[] decode(String base64) {
		return Base64.getDecoder().decode(base64);
	}
}
