/*
 * Builds or fills Android Matrix objects from six affine coefficients a to f.
 */
package unnamed;

import android.graphics.Matrix;

public class MatrixUtils {

	public static Matrix createMatrix(float a, float b, float c, float d, float e, float f) {
		Matrix matrix = new Matrix();
		setMatrixValues(matrix, a, b, c, d, e, f);
		return matrix;
	}
	
	public static Matrix createMatrixFromArray(float[] values) {
		return createMatrix(values[0], values[1], values[2], values[3], values[4],
				values[5]);
	}
	
	public static void setMatrixValues(Matrix matrix, float a, float b, float c, float d,
			float e, float f) {
		// The coefficients go into row-major order [a c e; b d f; 0 0 1], so e and f are the
		// translation. For example, (1,0,0,1,10,20) moves points by 10 in x and 20 in y.
		matrix.setValues(new float[] { a, c, e, b, d, f, 0, 0, 1 });
	}
	
	public static void setMatrixValuesFromArray(Matrix matrix, float[] values) {
		setMatrixValues(matrix, values[0], values[1], values[2], values[3], values[4],
				values[5]);
	}
}
