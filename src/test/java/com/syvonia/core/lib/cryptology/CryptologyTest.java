package com.syvonia.core.lib.cryptology;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class CryptologyTest {
    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);

    @Test
    public void aesRoundTripsThroughBase64() {
        assertEquals("hello, pgmp", AESUtils.cbcDecryptBase64(KEY, AESUtils.cbcEncryptBase64(KEY, "hello, pgmp")));
        assertEquals("hello, pgmp", AESUtils.ecbDecryptBase64(KEY, AESUtils.ecbEncryptBase64(KEY, "hello, pgmp")));
    }

    @Test
    public void aesGivesNullForAnEmptyKeyOrValue() {
        assertNull(AESUtils.cbcEncryptBase64("", "value"));
        assertNull(AESUtils.ecbEncryptBase64(KEY, ""));
        assertNull(AESUtils.cbcDecrypt("", KEY));
        assertNull(AESUtils.ecbDecrypt("value", new byte[0]));
    }

    @Test
    public void md5OfAKnownText() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5HashUtils.md5String("abc"));
    }
}
