// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: a knot of a tone curve, x and y in 0..255.
package com.zomato.photofilters.geometry;

public class Point {
    public float X;
    public float Y;

    public Point(float x, float y) {
        this.X = x;
        this.Y = y;
    }
}
