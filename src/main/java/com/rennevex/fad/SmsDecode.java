/*
 * Lazily loads a resource, applies different reversible byte transforms to its two halves, and
 * uses the data only if the halves then match byte for byte. A match yields 8 integers and up to
 * 50 comma-separated strings, which the getters return; both getters run init first when no stream
 * has been opened yet.
 */
package com.rennevex.fad;

import java.io.InputStream;

public final class SmsDecode {

    private static int numerMobile[] = new int[8];
    private static String stringSms[] = new String[50];
    private static InputStream in;

    private static void init() throws Exception {
        in = (SmsDecode.class).getResourceAsStream("/res/tnntdm");
        byte tbl1[] = new byte[in.available() / 2];
        byte tbl2[] = new byte[in.available() / 2];
        boolean isOke = true;
        in.read(tbl1);
        in.read(tbl2);
        // The two tables get different passes. In tbl1 the order matters, because indexes
        // divisible by 6 receive both passes.
        for (int i = 0; i < tbl1.length; i += 3)
            tbl1[i] -= 20;
        for (int i = 0; i < tbl1.length; i += 2)
            tbl1[i] = (byte) ~tbl1[i];
        for (int i = 0; i < tbl2.length; i += 5)
            tbl2[i] -= 9;
        for (int i = 0; i < tbl2.length; i++)
            tbl2[i] = (byte) ~tbl2[i];
        for (int i = 0; i < tbl1.length; i++) {
            if (tbl1[i] != tbl2[i]) {
                isOke = false;
                break;
            }
        }
        // If the halves differ, the arrays keep their defaults, 0 and null. Because `in` is
        // already set, init is not retried.
        if (isOke) {
            processData(tbl1);
        }
    }

    private static void processData(byte[] buffer) {
        byte b[] = new byte[4];
        int indexPosition = 0;
        // The first 32 bytes become 8 big-endian integers.
        for (int i = 0; i < 8; i++) {
            System.arraycopy(buffer, i * 4, b, 0, 4);
            indexPosition = indexPosition + 4;
            numerMobile[i] = toInt(b);
        }
        // The rest is read with the platform default charset and split on commas. The last piece
        // is stored after the loop because it has no trailing comma.
        String Sbuffer = new String(buffer, 32, buffer.length - 32);
        String temp = "";
        int numberCout = 0;
        for (int i = 0; i < Sbuffer.length(); i++) {
            if (Sbuffer.charAt(i) == ',') {
                stringSms[numberCout] = temp;
                numberCout++;
                temp = "";
            } else {
                temp += Sbuffer.charAt(i);
            }
        }
        stringSms[numberCout] = temp;
    }

    public static String getStringSms(int index) throws Exception {
        if (in == null) {
            init();
        }
        return stringSms[index];
    }

    public static int getNummerMobile(int index) throws Exception {
        if (in == null) {
            init();
        }
        return numerMobile[index];
    }

    /**
     * Treats each byte as unsigned, big-endian: bytes 00 00 01 02 give 258, and a byte of -1
     * counts as 255.
     */
    private static int toInt(byte[] b) {
        int num = 0;
        for (int i = 0; i < 4; i++) {
            if (b[i] < 0) {
                num = (num << 8) + 256 + b[i];
            } else {
                num = (num << 8) + b[i];
            }
        }
        return num;
    }
}
