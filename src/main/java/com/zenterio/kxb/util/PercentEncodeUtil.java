/*
 * Percent-encodes strings with Okio buffers and also offers an MD5 hex digest helper.
 * percentEncodeSimple runs percentEncodeRange over the whole string with plusIsSpace and asciiOnly
 * on. That method scans for the first code point needing encoding and either returns the untouched
 * substring or copies the clean prefix and hands the rest to writeCanonical, which encodes code
 * point by code point. Both scanners apply the same encoding test, so a change to one must be
 * mirrored in the other, or the fast path will return text that writeCanonical would have altered.
 */
package com.zenterio.kxb.util;

import android.util.Log;

import java.math.BigInteger;
import java.security.MessageDigest;

import okio.Buffer;

public class PercentEncodeUtil {
    private static final char[] HEX_DIGITS =
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * True when a '%' at i has two hex digits inside limit. For "a%2F" with i=1 and limit=4, 3 < 4
     * and '2' and 'F' are hex, so the result is true. For "%2" the bound check 2 < 2 fails.
     */
    private static boolean isPercentEncodedAt(String input, int i, int limit) {
        return i + 2 < limit
                && input.charAt(i) == '%'
                && hexDigitValue(input.charAt(i + 1)) != -1
                && hexDigitValue(input.charAt(i + 2)) != -1;
    }

    private static String percentEncodeRange(String input, int pos, int limit, String encodeSet,
                                             boolean alreadyEncoded, boolean strict, boolean plusIsSpace,
                                             boolean asciiOnly) {
        for (int i = pos; i < limit; ) {
            int codePoint = input.codePointAt(i);
            // Encoding is needed for control characters below 0x20, for DEL, for non-ASCII when
            // asciiOnly, for any encodeSet member, for a '%' unless the input is already encoded
            // (and, when strict, unless it starts a valid escape), and for '+' when plusIsSpace.
            if (codePoint < 0x20 || codePoint == 0x7f
                    || (codePoint >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%'
                    && (!alreadyEncoded || (strict && !isPercentEncodedAt(input, i, limit))))
                    || (codePoint == '+' && plusIsSpace)) {
                // Slow path: the character at i requires encoding!
                Buffer out = new Buffer();
                // The prefix before i needed no encoding and is copied as is. writeCanonical then
                // handles the rest, starting at the first code point that needs encoding.
                out.writeUtf8(input, pos, i);
                writeCanonical(out, input, i, limit, encodeSet, alreadyEncoded, strict, plusIsSpace,
                        asciiOnly);
                return out.readUtf8();
            }
            // Advancing by charCount treats a surrogate pair as one code point.
            i += Character.charCount(codePoint);
        }

        // Fast path: the string is fully encoded already.
        return input.substring(pos, limit);
    }

    private static void writeCanonical(Buffer out, String input, int pos, int limit, String encodeSet,
                                       boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean asciiOnly) {
        Buffer utf8Buffer = null; // Lazily allocated.
        for (int i = pos; i < limit; ) {
            int codePoint = input.codePointAt(i);
            // When alreadyEncoded is set, tab, newline, form feed and carriage return are dropped
            // from the output instead of being encoded.
            if (alreadyEncoded && (codePoint == '\t' || codePoint == '\n' || codePoint == '\f'
                    || codePoint == '\r')) {
                // Skip this character.
                Log.d(PercentEncodeUtil.class.getName(), "codePoint:" + codePoint);
            } else if (codePoint == '+' && plusIsSpace) {
                // Encode '+' as '%2B' unless the input is already encoded.
                out.writeUtf8(alreadyEncoded ? "+" : "%2B");
            } else if (codePoint < 0x20 || codePoint == 0x7f
                    || (codePoint >= 0x80 && asciiOnly)
                    || encodeSet.indexOf(codePoint) != -1
                    || (codePoint == '%'
                    && (!alreadyEncoded || (strict && !isPercentEncodedAt(input, i, limit))))) {
                // Percent encode this character.
                if (utf8Buffer == null) {
                    utf8Buffer = new Buffer();
                }
                // Each byte of the code point's UTF-8 form becomes %XY. For example, U+00E9 gives
                // bytes C3 A9 and so "%C3%A9".
                utf8Buffer.writeUtf8CodePoint(codePoint);

                // The loop drains the scratch buffer, so it is empty again before the next code
                // point reuses it.
                while (!utf8Buffer.exhausted()) {
                    // Masking with 0xff turns the signed byte into 0..255, so the shifts index
                    // HEX_DIGITS correctly. For 0xC3, the high nibble 12 gives 'C' and the low
                    // nibble 3 gives '3'.
                    int b = utf8Buffer.readByte() & 0xff;
                    out.writeByte('%');
                    out.writeByte(HEX_DIGITS[(b >> 4) & 0xf]);
                    out.writeByte(HEX_DIGITS[b & 0xf]);
                }
            } else {
                // This character doesn't need encoding. Just copy it over.
                out.writeUtf8CodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
    }

    /**
     * With plusIsSpace and asciiOnly fixed to true, every '+' and every non-ASCII code point is
     * encoded. A null input throws NullPointerException at input.length().
     */
    static String percentEncodeSimple(String input, String encodeSet, boolean alreadyEncoded, boolean strict) {
        return percentEncodeRange(input, 0, input.length(), encodeSet, alreadyEncoded, strict,
                true, true);
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns the digest as an
     * unsigned base-16 number. On any exception, the empty string is returned.
     */
    public static String md5(String string) {
        String md5 = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(string.getBytes());
            // Signum 1 reads the digest as a positive number, so no minus sign appears in the hex
            // text.
            BigInteger bi = new BigInteger(1, md.digest());
            md5 = bi.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * Maps a hex character of either case to 0..15 and anything else to -1, which
     * isPercentEncodedAt treats as not a digit.
     */
    private static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') return c - '0';
        if (c >= 'a' && c <= 'f') return c - 'a' + 10;
        if (c >= 'A' && c <= 'F') return c - 'A' + 10;
        return -1;
    }
}
