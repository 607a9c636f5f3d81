// Stands in for the photo-filter library (AndroidPhotoFilters, com.zomato.photofilters), which no
// registry serves: maps the colour channels through curves drawn smoothly through the given knots.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.graphics.Bitmap;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

import java.util.Arrays;
import java.util.Comparator;

/**
 * The constructor turns each of the four knot lists into a 256-entry lookup table once. Each
 * channel passes through the shared rgb table, then through its own table. A list of fewer than
 * two knots gives an identity table, x values outside the knots take the nearest end knot's y, and
 * the input bitmap is overwritten.
 */
public class ToneCurveSubFilter implements SubFilter {
    private final int[] rgbCurve, redCurve, greenCurve, blueCurve;

    /** A null knot list leaves its channel(s) as they are. */
    public ToneCurveSubFilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        rgbCurve = curve(rgbKnots);
        redCurve = curve(redKnots);
        greenCurve = curve(greenKnots);
        blueCurve = curve(blueKnots);
    }

    @Override
    public Bitmap process(Bitmap inputImage) {
        return Pixels.map(inputImage, rgb -> {
            rgb[0] = redCurve[rgbCurve[rgb[0]]];
            rgb[1] = greenCurve[rgbCurve[rgb[1]]];
            rgb[2] = blueCurve[rgbCurve[rgb[2]]];
        });
    }

    /** 256-entry table of a natural cubic spline through the knots (sorted by x). */
    private static int[] curve(Point[] knots) {
        int[] table = new int[256];
        if (knots == null || knots.length < 2) {
            for (int i = 0; i < 256; i++) {
                table[i] = i;
            }
            return table;
        }
        Point[] p = knots.clone();
        Arrays.sort(p, Comparator.comparingDouble(k -> k.X));
        int n = p.length;
        double[] h = new double[n - 1];
        for (int i = 0; i < n - 1; i++) {
            h[i] = p[i + 1].X - p[i].X;
        }
        // second derivatives, natural ends (Thomas algorithm)
        double[] m = new double[n];
        double[] c = new double[n];
        double[] d = new double[n];
        for (int i = 1; i < n - 1; i++) {
            double a = h[i - 1], b = 2 * (h[i - 1] + h[i]), cc = h[i];
            double r = 6 * ((p[i + 1].Y - p[i].Y) / h[i] - (p[i].Y - p[i - 1].Y) / h[i - 1]);
            double denom = b - a * c[i - 1];
            c[i] = cc / denom;
            d[i] = (r - a * d[i - 1]) / denom;
        }
        for (int i = n - 2; i > 0; i--) {
            m[i] = d[i] - c[i] * m[i + 1];
        }
        int seg = 0;
        for (int x = 0; x < 256; x++) {
            double y;
            if (x <= p[0].X) {
                y = p[0].Y;
            } else if (x >= p[n - 1].X) {
                y = p[n - 1].Y;
            } else {
                while (x > p[seg + 1].X) {
                    seg++;
                }
                double t0 = p[seg + 1].X - x, t1 = x - p[seg].X, hs = h[seg];
                y = m[seg] * t0 * t0 * t0 / (6 * hs) + m[seg + 1] * t1 * t1 * t1 / (6 * hs)
                        + (p[seg].Y / hs - m[seg] * hs / 6) * t0 + (p[seg + 1].Y / hs - m[seg + 1] * hs / 6) * t1;
            }
            table[x] = Pixels.clamp((float) y);
        }
        return table;
    }
}
