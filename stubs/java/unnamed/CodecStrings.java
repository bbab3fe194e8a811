// Stands in for the media library's codec string helpers.
package unnamed;

public final class CodecStrings {
    private CodecStrings() {
    }

    /**
     * The RFC 6381 codecs value of an H.265 stream (ISO/IEC 14496-15 annex E), e.g. "hvc1.1.6.L93.B0":
     * profile space letter and profile, compatibility flags in reverse bit order, tier and level,
     * then the constraint bytes without trailing zero bytes.
     */
    public static String buildHevcCodec(int profileSpace, boolean tierFlag, int profileIdc,
            int profileCompatibilityFlags, int[] constraintBytes, int levelIdc) {
        StringBuilder codec = new StringBuilder("hvc1.")
                .append(profileSpace == 0 ? "" : String.valueOf((char) ('A' + profileSpace - 1)))
                .append(profileIdc).append('.')
                .append(Integer.toHexString(Integer.reverse(profileCompatibilityFlags)).toUpperCase())
                .append('.').append(tierFlag ? 'H' : 'L').append(levelIdc);
        int length = constraintBytes.length;
        while (length > 0 && constraintBytes[length - 1] == 0) {
            length--;
        }
        for (int i = 0; i < length; i++) {
            codec.append('.').append(String.format("%02X", constraintBytes[i]));
        }
        return codec.toString();
    }
}
