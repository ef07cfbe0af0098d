/*
 * Finds the clockwise rotation stored in a JPEG's EXIF data. getOrientation walks the JPEG marker
 * segments to the APP1 Exif block and reads the TIFF header to pick the byte order. It then scans
 * the first IFD's 12-byte entries for the orientation tag, with pack reading the multi-byte
 * integers. Missing, truncated or unexpected data all give 0.
 */
package com.android.farming.Activity.tool.watermark.camera;

public class Exif {
    private static final String TAG = "CameraExif";
    // Returns the degrees in clockwise. Values are 0, 90, 180, or 270.
    public static int getOrientation(byte[] jpeg) {
        if (jpeg == null) {
            return 0;
        }

        int offset = 0;
        int length = 0;

        // ISO/IEC 10918-1:1993(E)
        while (offset + 3 < jpeg.length && (jpeg[offset++] & 0xFF) == 0xFF) {
            int marker = jpeg[offset] & 0xFF;

            // Check if the marker is a padding.
            if (marker == 0xFF) {
                continue;
            }
            // Now offset points at the segment's two-byte length, which counts itself but not the
            // marker.
            offset++;

            // Check if the marker is SOI or TEM.
            if (marker == 0xD8 || marker == 0x01) {
                continue;
            }
            // Check if the marker is EOI or SOS.
            if (marker == 0xD9 || marker == 0xDA) {
                break;
            }

            // Get the length and check if it is reasonable.
            length = pack(jpeg, offset, 2, false);
            if (length < 2 || offset + length > jpeg.length) {
                return 0;
            }

            // Break if the marker is EXIF in APP1.
            if (marker == 0xE1 && length >= 8 &&
                    pack(jpeg, offset + 2, 4, false) == 0x45786966 &&
                    pack(jpeg, offset + 6, 2, false) == 0) {
                offset += 8;
                length -= 8;
                break;
            }

            // Skip other markers.
            offset += length;
            length = 0;
        }

        // Jump to the EXIF data.
        if (length > 8) {
            int tag = pack(jpeg, offset, 4, false);
            if (tag != 0x49492A00 && tag != 0x4D4D002A) {
                return 0;
            }
            // The byte order mark decides how every later field is read.
            boolean littleEndian = (tag == 0x49492A00);

            // The IFD0 offset is relative to the TIFF header, and adding 2 also skips the entry
            // count, so an offset of 8 gives 10. offset then ends at the first entry, with the
            // count just behind it. A value below 10, including a negative one, or past the
            // segment is rejected.
            int count = pack(jpeg, offset + 4, 4, littleEndian) + 2;
            if (count < 10 || count > length) {
                return 0;
            }
            offset += count;
            length -= count;

            count = pack(jpeg, offset - 2, 2, littleEndian);
            // Each entry is 12 bytes (tag 2, type 2, count 4, value 4), and the short orientation
            // value sits in the first two value bytes. Mirrored orientations and unknown values
            // fall back to 0.
            while (count-- > 0 && length >= 12) {
                tag = pack(jpeg, offset, 2, littleEndian);
                if (tag == 0x0112) {
                    int orientation = pack(jpeg, offset + 8, 2, littleEndian);
                    switch (orientation) {
                        case 1:
                            return 0;
                        case 3:
                            return 180;
                        case 6:
                            return 90;
                        case 8:
                            return 270;
                    }
                    return 0;
                }
                offset += 12;
                length -= 12;
            }
        }
        return 0;
    }

    private static int pack(byte[] bytes, int offset, int length,
                            boolean littleEndian) {
        // Builds a value from length bytes; for little-endian it starts at the last byte and walks
        // back, so bytes 01 02 give 0x0102 big-endian and 0x0201 little-endian. Four bytes with
        // the top bit set come out negative.
        int step = 1;
        if (littleEndian) {
            offset += length - 1;
            step = -1;
        }

        int value = 0;
        while (length-- > 0) {
            value = (value << 8) | (bytes[offset] & 0xFF);
            offset += step;
        }
        return value;
    }
}
