/*
 * Orders byte arrays byte by byte, comparing unsigned values; if one array is a prefix of the
 * other, the shorter one sorts first.
 */
package app.game;

import java.util.Comparator;

final class ByteArrayComparator
        implements Comparator<byte[]> {

    @Override
    public final int compare(byte[] bts1, byte[] bts2) {
        int length = Math.min(bts1.length, bts2.length);
        for (int i = 0; i < length; ++i) {
            // Masking with 0xff makes 0x80 compare as 128 rather than -128, so it sorts after
            // 0x7f.
            int byte1 = bts1[i] & 0xff;
            int byte2 = bts2[i] & 0xff;
            if (byte1 != byte2) {
                return byte1 - byte2;
            }
        }

        return bts1.length - bts2.length;
    }
}
