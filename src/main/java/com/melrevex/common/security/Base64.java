/*
 * A hand-written standard-alphabet Base64 codec used by DESBase64Util. The decoders first drop
 * characters that isValidBase64Byte rejects. They then size the output from the trailing '=' and
 * decode every full group but the last in a loop. The last group is decoded according to its
 * padding. encodeToString turns each three bytes into four characters and pads the tail with '='.
 * DECODE_TABLE, filled once in the static block, serves both decoding and validation.
 */
package com.melrevex.common.security;

public class Base64 {

    /**
     * Index 0 to 63 gives the output character for a 6-bit value.
     */
    private static final byte[] ENCODE_TABLE = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S',
            'T', 'U', 'V', 'W', 'X', 'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'u', 'v', 'w', 'x', 'y', 'z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
    };

    /**
     * Maps an ASCII code to its 6-bit value, or to -1 for characters outside the alphabet. '='
     * also stays -1 and is recognised by separate checks.
     */
    private static final byte[] DECODE_TABLE = new byte[128];

    static {
        // Every entry starts at -1, so only the letters, digits, '+' and '/' set below are valid;
        // for example 'a' gets 26 and '0' gets 52.
        for (int i = 0; i < 128; i++) {
            DECODE_TABLE[i] = -1;
        }
        for (int i = 'A'; i <= 'Z'; i++) {
            DECODE_TABLE[i] = (byte) (i - 'A');
        }
        for (int i = 'a'; i <= 'z'; i++) {
            DECODE_TABLE[i] = (byte) (i - 'a' + 26);
        }
        for (int i = '0'; i <= '9'; i++) {
            DECODE_TABLE[i] = (byte) (i - '0' + 52);
        }
        DECODE_TABLE['+'] = (byte) 62;
        DECODE_TABLE['/'] = (byte) 63;
    }

    /**
     * 解码为字符串
     */
    public static String decodeToString(byte[] data) {
        byte[] bytes;
        // Filtering drops spaces and line breaks so groups fall every four bytes. At least two
        // bytes must remain, or the '=' checks throw ArrayIndexOutOfBoundsException; empty input
        // fails this way.
        byte[] modiBytes = filterValidBytes(data);

        // Example: "TQ==" gives (1 - 1) * 3 + 1 = 1 byte, "TWE=" gives 2 and "TWFu" gives 3. The
        // sizes are exact only when the length is a multiple of four.
        if (modiBytes[modiBytes.length - 2] == '=') {
            // 最后一个分组有2个=号，说明最后一组只含一个原始字节
            bytes = new byte[((modiBytes.length / 4) - 1) * 3 + 1];
        } else if (modiBytes[modiBytes.length - 1] == '=') {
            // 最后一个分组有1个=号，说明最后一组只含两个原始字节
            bytes = new byte[((modiBytes.length / 4) - 1) * 3 + 2];
        } else {
            bytes = new byte[((modiBytes.length / 4) * 3)];
        }

        int u = 0;
        // Stops before the last group, which may hold '=' and is decoded below; each pass turns
        // four 6-bit values into three bytes.
        for (int i = 0; i < modiBytes.length - 4; i += 4, u += 3) {
            byte b1 = DECODE_TABLE[modiBytes[i]];
            byte b2 = DECODE_TABLE[modiBytes[i + 1]];
            byte b3 = DECODE_TABLE[modiBytes[i + 2]];
            byte b4 = DECODE_TABLE[modiBytes[i + 3]];
            // Table values are 0 to 63, so the right shifts bring in no sign bits. The byte casts
            // keep only the low 8 bits, so b3 << 6 adds just b3's low two bits.
            bytes[u] = (byte) ((b1 << 2) | (b2 >> 4));
            bytes[u + 1] = (byte) ((b2 << 4) | (b3 >> 2));
            bytes[u + 2] = (byte) (b4 | (b3 << 6));
        }

        // With two '=' only the first two characters carry data, giving one byte; with one '='
        // three characters give two bytes.
        if (modiBytes[modiBytes.length - 2] == '=') {
            byte b1 = DECODE_TABLE[modiBytes[modiBytes.length - 4]];
            byte b2 = DECODE_TABLE[modiBytes[modiBytes.length - 3]];
            bytes[bytes.length - 1] = (byte) ((b1 << 2) | (b2 >> 4));
        } else if (modiBytes[modiBytes.length - 1] == '=') {
            byte b1 = DECODE_TABLE[modiBytes[modiBytes.length - 4]];
            byte b2 = DECODE_TABLE[modiBytes[modiBytes.length - 3]];
            byte b3 = DECODE_TABLE[modiBytes[modiBytes.length - 2]];
            bytes[bytes.length - 2] = (byte) ((b1 << 2) | (b2 >> 4));
            bytes[bytes.length - 1] = (byte) ((b2 << 4) | (b3 >> 2));
        } else {
            byte b1 = DECODE_TABLE[modiBytes[modiBytes.length - 4]];
            byte b2 = DECODE_TABLE[modiBytes[modiBytes.length - 3]];
            byte b3 = DECODE_TABLE[modiBytes[modiBytes.length - 2]];
            byte b4 = DECODE_TABLE[modiBytes[modiBytes.length - 1]];
            bytes[bytes.length - 3] = (byte) ((b1 << 2) | (b2 >> 4));
            bytes[bytes.length - 2] = (byte) ((b2 << 4) | (b3 >> 2));
            bytes[bytes.length - 1] = (byte) (b4 | (b3 << 6));
        }

        // Uses the platform default charset, so decodeToBytes is the choice for binary data.
        return new String(bytes);
    }

    /**
     * 解码为二进制
     */
    public static byte[] decodeToBytes(String data) {
        byte[] bytes;
        // Same steps as decodeToString, but on a String and returning the raw bytes, with the same
        // two-character minimum.
        String modiBytes = filterValidChars(data);

        if (modiBytes.charAt(modiBytes.length() - 2) == '=') {
            bytes = new byte[((modiBytes.length() / 4) - 1) * 3 + 1];
        } else if (modiBytes.charAt(modiBytes.length() - 1) == '=') {
            bytes = new byte[((modiBytes.length() / 4) - 1) * 3 + 2];
        } else {
            bytes = new byte[((modiBytes.length() / 4) * 3)];
        }

        int u = 0;

        for (int i = 0; i < modiBytes.length() - 4; i += 4, u += 3) {
            byte b1 = DECODE_TABLE[modiBytes.charAt(i)];
            byte b2 = DECODE_TABLE[modiBytes.charAt(i + 1)];
            byte b3 = DECODE_TABLE[modiBytes.charAt(i + 2)];
            byte b4 = DECODE_TABLE[modiBytes.charAt(i + 3)];
            bytes[u] = (byte) ((b1 << 2) | (b2 >> 4));
            bytes[u + 1] = (byte) ((b2 << 4) | (b3 >> 2));
            bytes[u + 2] = (byte) (b4 | (b3 << 6));
        }

        if (modiBytes.charAt(modiBytes.length() - 2) == '=') {
            byte b1 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 4)];
            byte b2 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 3)];
            bytes[bytes.length - 1] = (byte) ((b1 << 2) | (b2 >> 4));
        } else if (modiBytes.charAt(modiBytes.length() - 1) == '=') {
            byte b1 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 4)];
            byte b2 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 3)];
            byte b3 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 2)];
            bytes[bytes.length - 2] = (byte) ((b1 << 2) | (b2 >> 4));
            bytes[bytes.length - 1] = (byte) ((b2 << 4) | (b3 >> 2));
        } else {
            byte b1 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 4)];
            byte b2 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 3)];
            byte b3 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 2)];
            byte b4 = DECODE_TABLE[modiBytes.charAt(modiBytes.length() - 1)];
            bytes[bytes.length - 3] = (byte) ((b1 << 2) | (b2 >> 4));
            bytes[bytes.length - 2] = (byte) ((b2 << 4) | (b3 >> 2));
            bytes[bytes.length - 1] = (byte) (b4 | (b3 << 6));
        }
        return bytes;
    }

    /**
     * 过滤非法字符
     */
    private static byte[] filterValidBytes(byte[] bytes) {
        byte[] validBytes = new byte[bytes.length];
        int u = 0;
        for (int i = 0; i < bytes.length; i++) {
            if (isValidBase64Byte(bytes[i])) {
                validBytes[u] = bytes[i];
                u++;
            }
        }

        byte[] newBytes = new byte[u];
        System.arraycopy(validBytes, 0, newBytes, 0, u);

        return newBytes;
    }

    /**
     * 过滤非法字符
     */
    private static String filterValidChars(String bytes) {
        // Keeps '=' and alphabet characters and drops others such as spaces and line breaks.
        StringBuffer sb = new StringBuffer();
        for (int i = 0, length = bytes.length(); i < length; i++) {
            if (isValidBase64Byte((byte) bytes.charAt(i))) {
                sb.append(bytes.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * 编码
     */
    public static String encodeToString(byte[] data) {
        byte[] bytes;
        int modulus = data.length % 3;
        // Empty input yields an empty string. Example: 5 bytes give modulus 2, so 4 * (1 + 1) = 8
        // characters, the last one '='.
        if (modulus == 0) {
            bytes = new byte[(4 * data.length) / 3];
        } else {
            bytes = new byte[4 * ((data.length / 3) + 1)];
        }
        // The loop encodes full three-byte groups, and the switch handles the 0 to 2 leftover
        // bytes.
        int dataLength = (data.length - modulus);
        int a1, a2, a3;
        for (int i = 0, j = 0; i < dataLength; i += 3, j += 4) {
            // Masking with 0xff stops bytes above 0x7F from sign-extending ones into the OR'd
            // indices.
            a1 = data[i] & 0xff;
            a2 = data[i + 1] & 0xff;
            a3 = data[i + 2] & 0xff;
            bytes[j] = ENCODE_TABLE[(a1 >>> 2) & 0x3f];
            bytes[j + 1] = ENCODE_TABLE[((a1 << 4) | (a2 >>> 4)) & 0x3f];
            bytes[j + 2] = ENCODE_TABLE[((a2 << 2) | (a3 >>> 6)) & 0x3f];
            bytes[j + 3] = ENCODE_TABLE[a3 & 0x3f];
        }
        switch (modulus) {
            case 0: // nothing left to do
                break;
            case 1:
                // One leftover byte gives two characters and two '='; byte 0x4D gives indices 19
                // and 16, so "TQ==".
                a1 = data[data.length - 1] & 0xff;
                bytes[bytes.length - 4] = ENCODE_TABLE[(a1 >>> 2) & 0x3f];
                bytes[bytes.length - 3] = ENCODE_TABLE[(a1 << 4) & 0x3f];
                bytes[bytes.length - 2] = '=';
                bytes[bytes.length - 1] = '=';
                break;
            case 2:
                a1 = data[data.length - 2] & 0xff;
                a2 = data[data.length - 1] & 0xff;
                bytes[bytes.length - 4] = ENCODE_TABLE[(a1 >>> 2) & 0x3f];
                bytes[bytes.length - 3] = ENCODE_TABLE[((a1 << 4) | (a2 >>> 4)) & 0x3f];
                bytes[bytes.length - 2] = ENCODE_TABLE[(a2 << 2) & 0x3f];
                bytes[bytes.length - 1] = '=';
                break;
        }
        return new String(bytes);
    }

    /**
     * 验证数据合法性
     */
    private static boolean isValidBase64Byte(byte b) {
        // '=' is accepted before the table lookup because it has no entry there, and negative
        // bytes are rejected before they could index the array.
        if (b == '=') return true;
        if ((b < 0) || (b >= 128)) return false;
        return (DECODE_TABLE[b] != -1);
    }
}
