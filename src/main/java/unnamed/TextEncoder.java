package unnamed;

import com.google.zxing.datamatrix.encoder.HighLevelEncoder;

public final class TextEncoder extends BaseEncoder {
    public TextEncoder() {
    }

    @Override
    public int getEncodingMode() {
        return 2;
    }

    @Override
    public int encodeChar(char ch, StringBuilder buffer) {
        int subModeCh;
        if (ch == ' ') {
            buffer.append('\u0003');
            return 1;
        } else if (ch >= '0' && ch <= '9') {
            buffer.append((char) ((ch - '0') + 4));
            return 1;
        } else if (ch >= 'a' && ch <= 'z') {
            buffer.append((char) ((ch - 'a') + 14));
            return 1;
        } else if (ch >= 0 && ch <= 31) {
            buffer.append('\0');
            buffer.append(ch);
            return 2;
        } else if (ch >= '!' && ch <= '/') {
            buffer.append('\u0001');
            subModeCh = ch - '!';
        } else if (ch >= ':' && ch <= '@') {
            buffer.append('\u0001');
            subModeCh = (ch - ':') + 15;
        } else if (ch >= '[' && ch <= '_') {
            buffer.append('\u0001');
            subModeCh = (ch - '[') + 22;
        } else if (ch == '`') {
            buffer.append('\u0002');
            subModeCh = ch - '`';
        } else if (ch >= 'A' && ch <= 'Z') {
            buffer.append('\u0002');
            subModeCh = (ch - 'A') + 1;
        } else if (ch >= '{' && ch <= 127) {
            buffer.append('\u0002');
            subModeCh = (ch - '{') + 27;
        } else if (ch < 128) {
            // illegalCharacter always throws
            HighLevelEncoder.illegalCharacter(ch);
            throw null;
        } else {
            buffer.append("\u0001\u001e");
            return 2 + encodeChar((char) (ch - 128), buffer);
        }
        buffer.append((char) subModeCh);
        return 2;
    }
}
