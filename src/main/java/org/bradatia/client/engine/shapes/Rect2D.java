/*
 * Axis-aligned rectangle built as a four-vertex polygon around its centre.
 */
package org.bradatia.client.engine.shapes;

public class Rect2D extends Polygon2D
{
   public Rect2D(Vec2D[] vertices)
   {
      super(vertices);
   }

   public Rect2D(double x, double y, double width, double height)
   {
      super(x, y);

      double hW = width / 2;
      double hH = height / 2;

      // Corners run in order, so width 4 and height 2 give (-2,-1), (2,-1), (2,1), (-2,1).
      this.vertices = new Vec2D[] { new Vec2D(-hW, -hH), new Vec2D(hW, -hH), new Vec2D(hW, hH), new Vec2D(-hW, hH) };
   }
}
