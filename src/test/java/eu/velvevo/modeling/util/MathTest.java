/*
 * Checks the coordinate helpers on comma-separated strings, where the count of values picks the
 * shape. It also pins down how each helper formats its result: values passed through keep their
 * text as written, computed ones print as doubles, and malformed input yields the empty string.
 */
package eu.velvevo.modeling.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Each helper over a point (2 values), a circle (3), two corners (4) and a polygon (more). */
class MathTest {

  /**
   * The circle's max is its centre, not the centre plus the radius; the polygon takes the max x of
   * 6, 10 and 4 and the max y of 5, 1 and 8.
   */
  @Test
  void coordsMax() {
    assertEquals("3.0,4.0", Math.coordsMax("3,4"));
    assertEquals("10.0,20.0", Math.coordsMax("10,20,5"));
    assertEquals("50.0,80.0", Math.coordsMax("10,20,50,80"));
    assertEquals("10.0,8.0", Math.coordsMax("6,5,10,1,4,8"));
  }

  @Test
  void coordsMin() {
    assertEquals("3.0,4.0", Math.coordsMin("3,4"));
    assertEquals("10.0,20.0", Math.coordsMin("10,20,5"));
    assertEquals("10.0,20.0", Math.coordsMin("10,20,50,80"));
    assertEquals("4.0,1.0", Math.coordsMin("6,5,10,1,4,8"));
  }

  /**
   * The scalar is added to every value, the circle's radius included, so 5 + 5 gives 10.
   */
  @Test
  void coordsAdd() {
    assertEquals("15.0,25.0", Math.coordsAdd("10,20", "5"));
    assertEquals("15.0,25.0,10.0", Math.coordsAdd("10,20,5", "5"));
    assertEquals("-1.5,-0.5,0.5,1.5", Math.coordsAdd("1,2,3,4", "-2.5"));
  }

  /**
   * Halves round toward positive infinity, so 2.5 gives 3 but -2.5 gives -2, and the results print
   * as whole numbers.
   */
  @Test
  void coordsRound() {
    assertEquals("1,3,-2", Math.coordsRound("1.4,2.5,-2.5"));
    assertEquals("2,-1,0,10", Math.coordsRound("1.5,-0.6,0.2,9.5"));
  }

  @Test
  void coordsRatio() {
    assertEquals("20.0,40.0,10.0", Math.coordsRatio("10,20,5", "2"));
    assertEquals("0.5,1.0,1.5,2.0", Math.coordsRatio("1,2,3,4", "0.5"));
  }

  /**
   * A point has no size, and a circle spans its diameter, 2 × 5; the polygon gives 10 − 4 = 6 and
   * 8 − 1 = 7.
   */
  @Test
  void coordsDims() {
    assertEquals("", Math.coordsDims("3,4"));
    assertEquals("10.0,10.0", Math.coordsDims("10,20,5"));
    assertEquals("40.0,60.0", Math.coordsDims("10,20,50,80"));
    assertEquals("6.0,7.0", Math.coordsDims("6,5,10,1,4,8"));
  }

  /**
   * For a circle the radius is taken off the centre, 10 − 5 and 20 − 5; for two corners the first
   * pair comes back as written.
   */
  @Test
  void coordsTopLeft() {
    assertEquals("3,4", Math.coordsTopLeft("3,4"));
    assertEquals("5.0,15.0", Math.coordsTopLeft("10,20,5"));
    assertEquals("10,20", Math.coordsTopLeft("10,20,50,80"));
    assertEquals("4.0,1.0", Math.coordsTopLeft("6,5,10,1,4,8"));
  }

  @Test
  void coordsBottomRight() {
    assertEquals("3,4", Math.coordsBottomRight("3,4"));
    assertEquals("15.0,25.0", Math.coordsBottomRight("10,20,5"));
    assertEquals("50,80", Math.coordsBottomRight("10,20,50,80"));
    assertEquals("10.0,8.0", Math.coordsBottomRight("6,5,10,1,4,8"));
  }

  /**
   * Top is the smaller y, so the circle gives 10 + 5 and 20 − 5.
   */
  @Test
  void coordsTopRight() {
    assertEquals("3,4", Math.coordsTopRight("3,4"));
    assertEquals("15.0,15.0", Math.coordsTopRight("10,20,5"));
    assertEquals("50,20", Math.coordsTopRight("10,20,50,80"));
    assertEquals("10.0,1.0", Math.coordsTopRight("6,5,10,1,4,8"));
  }

  @Test
  void coordsBottomLeft() {
    assertEquals("3,4", Math.coordsBottomLeft("3,4"));
    assertEquals("5.0,25.0", Math.coordsBottomLeft("10,20,5"));
    assertEquals("10,80", Math.coordsBottomLeft("10,20,50,80"));
    assertEquals("4.0,8.0", Math.coordsBottomLeft("6,5,10,1,4,8"));
  }

  @Test
  void coordsCentroid() {
    assertEquals("3,4", Math.coordsCentroid("3,4"));
    assertEquals("10,20", Math.coordsCentroid("10,20,5"));
    assertEquals("30.0,50.0", Math.coordsCentroid("10,20,50,80"));
    assertEquals("2.0,1.0", Math.coordsCentroid("0,0,6,0,0,3"));
    // Collinear points: zero area, no division.
    assertEquals("0.0,0.0", Math.coordsCentroid("0,0,1,1,2,2"));
  }

  /**
   * Both coordinates of the circle at 50,50 with radius 10 move by the same amount. In the polygon
   * tie, (10,1) wins over (4,1) even though its x is larger.
   */
  @Test
  void coordsAnchor() {
    assertEquals("3,4", Math.coordsAnchor("3,4"));
    assertEquals("43.0,43.0", Math.coordsAnchor("50,50,10"));
    assertEquals("10,20", Math.coordsAnchor("10,20,50,80"));
    // The first of the vertices with the smallest y.
    assertEquals("10.0,1.0", Math.coordsAnchor("6,5,10,1,4,1"));
  }

  /**
   * Points and vertices are clamped into the box 0,0,10,10, so 12,-3 becomes 10,0 and 5,-1 becomes
   * 5,0. A circle comes back untouched even when it lies outside the box.
   */
  @Test
  void coordsCrop() {
    assertEquals("10.0,0.0", Math.coordsCrop("12,-3", "0,0,10,10"));
    assertEquals("12,5,3", Math.coordsCrop("12,5,3", "0,0,10,10"));
    assertEquals("0.0,5.0,10.0,10.0", Math.coordsCrop("-5,5,15,20", "0,0,10,10"));
    assertEquals("5.0,5.0,10.0,5.0,5.0,0.0", Math.coordsCrop("5,5,20,5,5,-1", "0,0,10,10"));
  }

  @Test
  void errorsGiveEmpty() {
    assertEquals("", Math.coordsMax("1;2"));
    assertEquals("", Math.coordsAdd("1,2", "x"));
    assertEquals("", Math.coordsAnchor("1,2,3,x,5,6"));
    assertEquals("", Math.coordsCrop("1,2", "0,0,10"));
  }

  @Test
  void otherDelimiter() {
    assertEquals("40.0;60.0", Math.coordsDims("10;20;50;80", ";"));
  }

}
