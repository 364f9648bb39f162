package unnamed;

import com.google.common.base.Splitter;

public class StepSplitterIterator extends Splitter.a {
    public final LimitSplitterFactory config;

    public StepSplitterIterator(LimitSplitterFactory config, Splitter splitter, CharSequence charSequence) {
        super(splitter, charSequence);
        this.config = config;
    }

    @Override
    public int a(int i) {
        return i;
    }

    // Start of the next fixed-size chunk, or -1 once it would pass the end of the text.
    @Override
    public int b(int i) {
        // With limit 3 and length 9, starts run 0, 3, 6; 9 equals the length, so -1 ends it.
        int plus = i + config.limit;
        if (plus >= this.c.length()) {
            return -1;
        }
        return plus;
    }
}
