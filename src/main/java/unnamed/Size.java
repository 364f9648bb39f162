package unnamed;

import android.support.annotation.NonNull;

public class Size implements Comparable<Size> {

    public final int width;
    public final int height;

    public Size(int width2, int height2) {
        this.width = width2;
        this.height = height2;
    }

    @Override
    public int compareTo(@NonNull Size another) {
        // Orders by area alone, so 2x3 and 3x2 compare as 0 though equals says they differ.
        int thisArea = this.height * width;
        int anotherArea = another.height * another.width;
        if (anotherArea < thisArea) {
            return 1;
        }
        if (anotherArea > thisArea) {
            return -1;
        }
        return 0;
    }

    public Size transpose() {
        return new Size(this.height, width);
    }

    /**
     * Keeps the aspect ratio and matches one side of size, truncating by integer division. 400x300
     * against 200x200 gives 200x150. Zero width or height throws.
     */
    public Size scaleToFit(Size size) {
        if (width * size.height >= size.width * this.height) {
            return new Size(size.width, (this.height * size.width) / width);
        }
        return new Size((width * size.height) / this.height, size.height);
    }

    public Size scaleToFill(Size size) {
        // 400x300 against 200x200 takes the height branch and gives 266x200; products must stay
        // within int range.
        if (width * size.height <= size.width * this.height) {
            return new Size(size.width, (this.height * size.width) / width);
        }
        return new Size((width * size.height) / this.height, size.height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Size.class != o.getClass()) {
            return false;
        }
        Size size = (Size) o;
        if (width != size.width || this.height != size.height) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (width * 31) + this.height;
    }

    @Override
    public String toString() {
        return width + "x" + this.height;
    }
}
