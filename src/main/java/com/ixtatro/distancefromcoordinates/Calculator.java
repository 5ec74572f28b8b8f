package com.ixtatro.distancefromcoordinates;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigDecimal;

/**
 * Distance between the two points of an array, for both screens, and clearing of their fields.
 */
public class Calculator {

    public static BigDecimal findDistance2D(Coordinates[] points, Context context) {
        return squareRoot(sumOfSquares2D(points), context);
    }

    public BigDecimal findDistance3D(Coordinates[] points, Context context) {
        BigDecimal dz = points[1].z.subtract(points[0].z);
        return squareRoot(sumOfSquares2D(points).add(dz.multiply(dz)), context);
    }

    public void clearEditTexts(EditText[] editTexts) {
        for (EditText editText : editTexts) {
            editText.setText("");
        }
    }

    private static BigDecimal sumOfSquares2D(Coordinates[] points) {
        BigDecimal dx = points[1].x.subtract(points[0].x);
        BigDecimal dy = points[1].y.subtract(points[0].y);
        return dx.multiply(dx).add(dy.multiply(dy));
    }

    /**
     * Square root through double, as BigDecimal.sqrt is missing on older Android versions. Returns
     * null, after a toast, when the sum is too large for a double.
     */
    private static BigDecimal squareRoot(BigDecimal sumOfSquares, Context context) {
        double sum = sumOfSquares.doubleValue();
        if (Double.isInfinite(sum)) {
            Toast.makeText(context, "Coordinates are too large!", Toast.LENGTH_LONG).show();
            return null;
        }
        return BigDecimal.valueOf(Math.sqrt(sum));
    }
}
