package com.ixtatro.distancefromcoordinates;

import java.math.BigDecimal;

/**
 * A point on the 2D screen (x, y) or on the 3D screen (x, y, z). A 2D point has no z.
 */
public class Coordinates {
    final BigDecimal x, y, z;

    public Coordinates(BigDecimal x, BigDecimal y) {
        this(x, y, null);
    }

    public Coordinates(BigDecimal x, BigDecimal y, BigDecimal z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
