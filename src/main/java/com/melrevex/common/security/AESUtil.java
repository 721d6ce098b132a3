/*
 * Decrypts AES/CBC Base64 text by trying many variants of the input. buildCandidates derives
 * copies of it (trimmed, unquoted, JSON-unescaped, URL-decoded, spaces turned back into '+',
 * '='-padded), and decrypt tries each with three Android Base64 flags and three transforms, then
 * with commons-codec Base64 loaded by reflection. Ciphers come from NativeCryptoMaterial.getCipher
 * on every attempt. Each failure overwrites the static lastDecryptStatus through
 * logDecryptFailure. encrypt takes the reverse path with one fixed transform.
 */
package com.melrevex.common.security;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;

public class AESUtil {
    private static final String TAG = "";
    /**
     * One static field shared by all callers and threads, so concurrent decrypt calls overwrite
     * each other's status. It is reset only at the start of decrypt, so after a success it may
     * still describe a failed attempt from the same call.
     */
    private static volatile String lastDecryptStatus = "none";
    /**
     * Tried in this order for each decoded buffer, and the first doFinal that succeeds wins.
     */
    private static final String[] CIPHER_TRANSFORMS = {
            "AES/CBC/Iso10126Padding",
            "AES/CBC/PKCS5Padding",
            "AES/CBC/NoPadding"
    };
    private static final int[] BASE64_FLAGS = {
            android.util.Base64.NO_WRAP,
            android.util.Base64.DEFAULT,
            android.util.Base64.URL_SAFE
    };

    // 依次尝试多种密文变体、Base64 解码方式和填充方式，全部失败时返回 null 并记录最后的错误状态。
    public static String decrypt(String sSrc) throws Exception {
        // Reset first so a status left by an earlier call is not reported for this one.
        lastDecryptStatus = "none";
        // Whitespace-only input passes this check, but buildCandidates then returns an empty list,
        // so the method returns null with status "none".
        if (TextUtils.isEmpty(sSrc)) {
            Log.e(TAG, "Decrypt source is empty");
            lastDecryptStatus = "source_empty";
            return null;
        }

        // Stays null only when no attempt ran, and that skips the summary log below.
        Throwable lastError = null;
        // Candidate is the outer loop, so every flag, every transform and the commons-codec
        // fallback are used up for one variant before the next variant is tried.
        for (Base64Candidate candidate : buildCandidates(sSrc)) {
            for (int base64Flag : BASE64_FLAGS) {
                byte[] raw;
                try {
                    raw = android.util.Base64.decode(candidate.value, base64Flag);
                } catch (Exception e) {
                    lastError = e;
                    logDecryptFailure("base64_decode", "flag=" + base64Flag + ",candidate=" + candidate.label, candidate.value, e);
                    continue;
                }
                for (String transform : CIPHER_TRANSFORMS) {
                    Cipher cipher;
                    try {
                        cipher = NativeCryptoMaterial.getCipher(transform, Cipher.DECRYPT_MODE);
                    } catch (Exception e) {
                        lastError = e;
                        logDecryptFailure("cipher_init", transform, candidate.value, e);
                        continue;
                    }
                    try {
                        // The padded transforms throw on a padding mismatch, which moves on to the
                        // next transform. The first result returns at once as UTF-8, with
                        // malformed sequences replaced rather than rejected.
                        byte[] result = cipher.doFinal(raw);
                        return new String(result, "UTF-8");
                    } catch (Exception e) {
                        lastError = e;
                        logDecryptFailure("cipher_do_final", transform, candidate.value, e);
                    }
                }
            }
            // 回退到 commons-codec 的 Base64 解码
            try {
                // Reached only after every Android flag and transform failed for this candidate; a
                // null or empty buffer counts as a decode failure.
                byte[] commonsRaw = decodeWithCommonsCodec(candidate.value);
                if (commonsRaw == null || commonsRaw.length <= 0) {
                    lastError = new IllegalArgumentException("apache decode empty");
                    logDecryptFailure("base64_decode", "apache_commons,candidate=" + candidate.label, candidate.value, lastError);
                } else {
                    String commonsFlag = "apache_commons,candidate=" + candidate.label;
                    for (String transform : CIPHER_TRANSFORMS) {
                        Cipher cipher;
                        try {
                            cipher = NativeCryptoMaterial.getCipher(transform, Cipher.DECRYPT_MODE);
                        } catch (Exception e) {
                            lastError = e;
                            logDecryptFailure("cipher_init", transform + "," + commonsFlag, candidate.value, e);
                            continue;
                        }
                        try {
                            byte[] result = cipher.doFinal(commonsRaw);
                            // Only this path strips NoPadding output by hand; an empty or null
                            // result counts as a failure and the loop continues.
                            if ("AES/CBC/NoPadding".equals(transform)) {
                                String stringResult = removePkcs5Padding(result);
                                if (!TextUtils.isEmpty(stringResult)) {
                                    return stringResult;
                                }
                                lastError = new IllegalStateException("manual unpad failed");
                                logDecryptFailure("manual_unpad", transform, candidate.value, lastError);
                            } else {
                                return new String(result, "UTF-8");
                            }
                        } catch (Exception e) {
                            lastError = e;
                            logDecryptFailure("cipher_do_final", transform + "," + commonsFlag, candidate.value, e);
                        }
                    }
                }
            } catch (Throwable e) {
                // Catching Throwable also covers ClassNotFoundException and reflection errors when
                // commons-codec is absent, so the next candidate is still tried.
                lastError = e;
                logDecryptFailure("base64_decode", "apache_commons,candidate=" + candidate.label, candidate.value, e);
            }
        }
        if (lastError != null) {
            Log.e(TAG, "Decrypt failed after fallback. type=" + lastError.getClass().getSimpleName()
                    + ", msg=" + lastError.getMessage());
        }
        // Null means every combination failed or there were no candidates; the cause is in
        // getLastDecryptStatus.
        return null;
    }

    public static String encrypt(String sSrc) throws Exception {
        // Uses the transform decrypt tries first, and NO_WRAP gives one line without breaks. A
        // null sSrc throws NullPointerException.
        Cipher cipher = NativeCryptoMaterial.getCipher("AES/CBC/Iso10126Padding", Cipher.ENCRYPT_MODE);
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("UTF-8"));
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.NO_WRAP);
    }

    /**
     * Skips empty values and exact duplicates so the same text is not decoded twice. The padded
     * copy is added without that check; for example "abcde" (remainder 1) also adds "abcde===".
     */
    private static void addCandidate(List<Base64Candidate> candidates, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        for (Base64Candidate candidate : candidates) {
            if (value.equals(candidate.value)) {
                return;
            }
        }
        candidates.add(new Base64Candidate(label, value));
        String padded = padBase64(value);
        if (!value.equals(padded)) {
            candidates.add(new Base64Candidate(label + "", padded));
        }
    }

    /**
     * Additions set the try order: trimmed raw input first, then unquoted, space-to-plus and
     * JSON-unescaped variants, with URL-decoded ones last.
     */
    private static List<Base64Candidate> buildCandidates(String sSrc) {
        ArrayList<Base64Candidate> candidates = new ArrayList<>();
        if (sSrc == null) {
            return candidates;
        }
        String raw = sSrc.trim();
        if (raw.isEmpty()) {
            return candidates;
        }

        addCandidate(candidates, "raw", raw);
        addCandidate(candidates, "raw_no_whitespace", raw.replaceAll("", ""));

        String unquoted = stripQuotes(raw);
        addCandidate(candidates, "no_quote", unquoted);
        addCandidate(candidates, "space_to_plus", raw.replace(' ', '+'));
        addCandidate(candidates, "no_quote_space_to_plus", unquoted.replace(' ', '+'));

        String unescaped = unescapeJson(raw);
        addCandidate(candidates, "unescaped", unescaped);
        addCandidate(candidates, "unescaped_no_whitespace", unescaped.replaceAll("", ""));
        addCandidate(candidates, "unescaped_space_to_plus", unescaped.replace(' ', '+'));
        addCandidate(candidates, "filtered_base64_chars", filterBase64Chars(raw));
        addCandidate(candidates, "unescaped_filtered_base64_chars", filterBase64Chars(unescaped));

        // Only input containing '%' is URL-decoded. A malformed escape throws
        // IllegalArgumentException, which is ignored so the other candidates remain.
        if (raw.contains("%")) {
            try {
                String decoded = URLDecoder.decode(raw, "UTF-8");
                addCandidate(candidates, "url_decoded", decoded);
                addCandidate(candidates, "url_decoded_space_to_plus", decoded.replace(' ', '+'));
            } catch (Exception ignored) {
            }
        }
        return candidates;
    }

    private static String stripQuotes(String text) {
        // The length guard keeps a lone quote, which both starts and ends with itself, from
        // reaching substring(1, 0). Example: "\"QUJD\"" becomes QUJD.
        if (TextUtils.isEmpty(text) || text.length() < 2) {
            return text;
        }
        boolean wrappedDouble = text.startsWith("\"") && text.endsWith("\"");
        boolean wrappedSingle = text.startsWith("'") && text.endsWith("'");
        if (wrappedDouble || wrappedSingle) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    private static String unescapeJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Undoes the JSON string escapes "\/" and "\"".
        return text
                .replace("\\/", "/")
                .replace("", "")
                .replace("", "")
                .replace("", "")
                .replace("\\\"", "\"");
    }

    private static String filterBase64Chars(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.replaceAll("", "");
    }

    private static String padBase64(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        // Base64 comes in groups of four, so remainder 2 adds two '=' and remainder 3 adds one;
        // remainder 1 adds three, leaving the decoders to reject it.
        int remainder = text.length() % 4;
        if (remainder == 0) {
            return text;
        }
        StringBuilder builder = new StringBuilder(text);
        for (int i = 0; i < 4 - remainder; i++) {
            builder.append('=');
        }
        return builder.toString();
    }

    /**
     * Takes the last byte as the padding length (1 to 16, at most the data length) and drops that
     * many bytes without checking the rest of the padding. Example: 32 bytes ending in 0x05 keep
     * 27. Returns null when nothing remains, such as for 16 bytes of 0x10.
     */
    private static String removePkcs5Padding(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        int paddingLength = data[data.length - 1] & 0xFF;
        if (paddingLength <= 0 || paddingLength > 16 || paddingLength > data.length) {
            return null;
        }
        int contentLength = data.length - paddingLength;
        if (contentLength <= 0) {
            return null;
        }
        return new String(Arrays.copyOf(data, contentLength), StandardCharsets.UTF_8);
    }

    /**
     * Reflection keeps this class free of a compile-time reference to commons-codec. It tries the
     * static decodeBase64(byte[]) first and uses an instance decode(byte[]) when that method is
     * missing or returns a non-array.
     */
    private static byte[] decodeWithCommonsCodec(String value) throws Exception {
        Class<?> cls = Class.forName("org.apache.commons.codec.binary.Base64");
        byte[] input = value.getBytes(StandardCharsets.UTF_8);
        try {
            Method decodeBase64 = cls.getMethod("decodeBase64", byte[].class);
            Object result = decodeBase64.invoke(null, input);
            if (result instanceof byte[]) {
                return (byte[]) result;
            }
        } catch (NoSuchMethodException ignored) {
        }
        Object instance = cls.newInstance();
        Method decode = cls.getMethod("decode", byte[].class);
        Object result = decode.invoke(instance, input);
        if (result instanceof byte[]) {
            return (byte[]) result;
        }
        return null;
    }

    /**
     * Logs at most the first 8 characters, and the markers "null" and "empty" tell a missing value
     * apart from a short one.
     */
    private static String cipherPrefix(String cipher) {
        if (cipher == null) {
            return "null";
        }
        String sanitized = cipher.replaceAll("", "");
        if (sanitized.isEmpty()) {
            return "empty";
        }
        int length = Math.min(8, sanitized.length());
        return sanitized.substring(0, length);
    }

    /**
     * Reports up to four characters outside the standard and URL-safe alphabets (whitespace is
     * allowed) as index:charcode joined by '|'. Example: "ab#c!" gives "2:35|4:33".
     */
    private static String describeInvalidChars(String cipher) {
        if (cipher == null) {
            return "null";
        }
        int found = 0;
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cipher.length(); i++) {
            char ch = cipher.charAt(i);
            boolean valid = (ch >= 'A' && ch <= 'Z')
                    || (ch >= 'a' && ch <= 'z')
                    || (ch >= '0' && ch <= '9')
                    || ch == '+'
                    || ch == '/'
                    || ch == '='
                    || ch == '-'
                    || ch == '_'
                    || Character.isWhitespace(ch);
            if (!valid) {
                if (found > 0) {
                    builder.append('|');
                }
                builder.append(i).append(':').append((int) ch);
                found++;
                if (found >= 4) {
                    break;
                }
            }
        }
        return found == 0 ? "none" : builder.toString();
    }

    private static void logDecryptFailure(String stage, String flag, String cipher, Throwable error) {
        // Only the latest failure's stage, strategy, length, prefix, error and invalid characters
        // survive; the full ciphertext is not logged.
        lastDecryptStatus = "stage=" + stage
                + ",strategy=" + flag
                + ",cipherLen=" + (cipher == null ? 0 : cipher.length())
                + ",cipherPrefix=" + cipherPrefix(cipher)
                + ",errorType=" + error.getClass().getSimpleName()
                + ",msg=" + error.getMessage()
                + ",invalidChars=" + describeInvalidChars(cipher);
        Log.e(TAG, "Decrypt failed " + lastDecryptStatus);
    }

    /**
     * Returns "none" before any failure, "source_empty" for empty input, and otherwise the latest
     * failure description.
     */
    public static String getLastDecryptStatus() {
        return lastDecryptStatus;
    }

    /**
     * Pairs a variant's text with the label that names it in failure logs.
     */
    private static final class Base64Candidate {
        private final String label;
        private final String value;

        private Base64Candidate(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }
}
