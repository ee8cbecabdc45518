/*
 * AES helpers in CBC and ECB modes with PKCS5 padding, each offered over raw key bytes, over UTF-8
 * key strings and over Base64 text through Base64Utils. The String and Base64 overloads only
 * convert their arguments and delegate to the byte-array methods. Those byte-array methods build a
 * new SecretKeySpec and Cipher on every call. Every method catches all exceptions, prints them and
 * returns null, so a key that is not 16, 24 or 32 bytes, bad padding or bad Base64 all appear to
 * the caller as null.
 */
package com.syvonia.core.lib.cryptology;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {
	private static final String algorithm_AES_CBC = "AES/CBC/PKCS5Padding";
	private static final String algorithm_AES_ECB = "AES/ECB/PKCS5Padding";
	
	/**
	 * Decrypts the UTF-8 bytes of input_String directly as ciphertext, with no Base64 step. The
	 * argument order is text then key, the reverse of the byte[] overload.
	 */
	public static String cbcDecrypt(final String input_String, final byte[] aes_key_bytes) {
		String res = null;
		
		try {
			// FOR CHECK
			if (input_String == null || input_String.isEmpty() || aes_key_bytes == null || aes_key_bytes.length <= 0) {
				return null;
			}
			
			res = cbcDecrypt(aes_key_bytes, input_String.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	

	public static String cbcDecrypt(final byte[] aes_key_bytes, final byte[] value) {
		String res = null;

		try {

			// FOR CHECK
			if (aes_key_bytes == null || aes_key_bytes.length <= 0 || value == null || value.length <= 0) {
				return null;
			}

			// Prepare
			Cipher cipher = null;
			byte[] decrypted = null;
			SecretKeySpec skeySpec = new SecretKeySpec(aes_key_bytes, "AES");		// key

			// Init
			cipher = Cipher.getInstance(algorithm_AES_CBC);

			// The IV is the first 16 bytes of the key itself, so encryption and decryption must
			// use the same key bytes. A key shorter than 16 bytes makes IvParameterSpec throw,
			// which is caught and gives null.
			cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(aes_key_bytes, 0, 16));
			decrypted = cipher.doFinal(value);	// decrypt
			res = new String(decrypted);
			// trim strips leading and trailing characters up to U+0020, so plaintext that began or
			// ended with spaces or newlines comes back without them.
			res = res.trim();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		
		return res;
	}
	

	/**
	 * Only the key is Base64-decoded here; input_String still reaches cbcDecrypt as raw UTF-8
	 * bytes.
	 */
	public static String cbcDecryptBase64(final String input_String, final String aes_key_String_Base64) {
		String res = null;
		
		try {
			res = cbcDecrypt(input_String, Base64Utils.decode(aes_key_String_Base64.trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	

	/**
	 * The ciphertext is Base64-decoded and the key bytes are used as given, which matches the
	 * output of cbcEncryptBase64(byte[], String) with the same key.
	 */
	public static String cbcDecryptBase64(final byte[] aes_key_bytes, final String value_Base64) {
		String res = null;
		
		try {
			res = cbcDecrypt(aes_key_bytes, Base64Utils.decode(value_Base64.trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}


	/**
	 * The key string is used as its UTF-8 bytes, so once encoded it must be 16, 24 or 32 bytes
	 * long; an empty key or value gives null.
	 */
	public static byte[] cbcEncrypt(final String aes_key_String, final String value) {
		byte[] res = null;
		
		try {
			// FOR CHECK
			if (aes_key_String == null || aes_key_String.isEmpty() || value == null || value.isEmpty()) {
				return null;
			}
			
			res = cbcEncrypt(aes_key_String.getBytes("UTF-8"), value);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}


	public static byte[] cbcEncrypt(final byte[] aes_key_bytes, final String value) {
		byte[] res = null;
		
		try {
			// FOR CHECK
			if (aes_key_bytes == null || aes_key_bytes.length <= 0 || value == null || value.isEmpty()) {
				return null;
			}
			
			// Prepare
			Cipher cipher = null;
			SecretKeySpec skeySpec = new SecretKeySpec(aes_key_bytes, "AES"); // key

			// Init
			cipher = Cipher.getInstance(algorithm_AES_CBC);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(aes_key_bytes, 0, 16));

			// PKCS5 padding rounds up to the next 16-byte block and always adds at least one byte:
			// a 5-byte value gives 16 bytes of output and a 16-byte value gives 32.
			res = cipher.doFinal(value.getBytes("UTF-8"));	// Encrypt
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	

	/**
	 * Base64-encodes the ciphertext from cbcEncrypt so it can be carried as text.
	 */
	public static String cbcEncryptBase64(final String aes_key_String, final String value) {
		String res = null;
		
		try {
			res = Base64Utils.encode(cbcEncrypt(aes_key_String, value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	

	public static String cbcEncryptBase64(final byte[] aes_key_bytes, final String value) {
		String res = null;
		
		try {
			res = Base64Utils.encode(cbcEncrypt(aes_key_bytes, value));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return res;
	}
	
	public static String ecbDecrypt(final String input_String, final byte[] aes_key_bytes) {
		String res = null;

		try {
			// FOR CHECK
			if (input_String == null || input_String.isEmpty() || aes_key_bytes == null || aes_key_bytes.length <= 0) {
				return null;
			}

			res = ecbDecrypt(aes_key_bytes, input_String.getBytes("UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}


	public static String ecbDecrypt(final byte[] aes_key_bytes, final byte[] value) {
		String res = null;

		try {

			// FOR CHECK
			if (aes_key_bytes == null || aes_key_bytes.length <= 0 || value == null || value.length <= 0) {
				return null;
			}

			// Prepare
			Cipher cipher = null;
			byte[] decrypted = null;
			SecretKeySpec skeySpec = new SecretKeySpec(aes_key_bytes, "AES");		// key

			// Init
			cipher = Cipher.getInstance(algorithm_AES_ECB);

			// ECB takes no IV; each 16-byte block is processed with the key alone, so the key only
			// has to be a valid AES length.
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			decrypted = cipher.doFinal(value);	// decrypt
			res = new String(decrypted);
			res = res.trim();

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return res;
	}


	/**
	 * As with cbcDecryptBase64, only the key is Base64-decoded and the input stays raw UTF-8
	 * bytes.
	 */
	public static String ecbDecryptBase64(final String input_String, final String aes_key_String_Base64) {
		String res = null;

		try {
			res = ecbDecrypt(input_String, Base64Utils.decode(aes_key_String_Base64.trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}


	/**
	 * Base64-decodes the ciphertext and decrypts it with the key bytes, matching
	 * ecbEncryptBase64(byte[], String).
	 */
	public static String ecbDecryptBase64(final byte[] aes_key_bytes, final String value_Base64) {
		String res = null;

		try {
			res = ecbDecrypt(aes_key_bytes, Base64Utils.decode(value_Base64.trim()));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	public static byte[] ecbEncrypt(final String aes_key_String, final String value) {
		byte[] res = null;

		try {
			// FOR CHECK
			if (aes_key_String == null || aes_key_String.isEmpty() || value == null || value.isEmpty()) {
				return null;
			}

			res = ecbEncrypt(aes_key_String.getBytes("UTF-8"), value);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	public static byte[] ecbEncrypt(final byte[] aes_key_bytes, final String value) {
		byte[] res = null;

		try {
			// FOR CHECK
			if (aes_key_bytes == null || aes_key_bytes.length <= 0 || value == null || value.isEmpty()) {
				return null;
			}

			// Prepare
			Cipher cipher = null;
			SecretKeySpec skeySpec = new SecretKeySpec(aes_key_bytes, "AES"); // key

			cipher = Cipher.getInstance(algorithm_AES_ECB);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

			res = cipher.doFinal(value.getBytes("UTF-8"));	// Encrypt

		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	public static String ecbEncryptBase64(final String aes_key_String, final String value) {
		String res = null;

		try {
			res = Base64Utils.encode(ecbEncrypt(aes_key_String, value));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}

	public static String ecbEncryptBase64(final byte[] aes_key_bytes, final String value) {
		String res = null;

		try {
			res = Base64Utils.encode(ecbEncrypt(aes_key_bytes, value));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return res;
	}
}
