/*
 * Polygon stored as vertex offsets from its centre, which can be rotated in place and can report
 * its bounding box.
 */
package org.bradatia.client.engine.shapes;

import org.bradatia.client.engine.collision.AABB;

public class Polygon2D extends Object2D
{
   public Vec2D[] vertices;

   public Polygon2D(double x, double y)
   {
      super(x, y);

      // Vertices stay null until a subclass or caller fills them, and rotate and generateAABB need
      // them set.
      this.vertices = null;
   }

   public Polygon2D(Vec2D[] vertices)
   {
      super();

      this.vertices = vertices;
   }

   /**
    * Rotates every vertex by the given angle (radians) about the origin.
    */
   public void rotate(double angle)
   {
      for (Vec2D v : this.vertices)
      {
         // Both coordinates are cached because v.x is overwritten before v.y is computed from the
         // old x.
         double x = v.x;
         double y = v.y;

         // With angle π/2, (1, 0) becomes (0, -1).
         v.x = x * Math.cos(angle) + y * Math.sin(angle);
         v.y = -x * Math.sin(angle) + y * Math.cos(angle);
      }
   }

   @Override
   public AABB generateAABB()
   {
      double minX = 0;
      double minY = 0;

      double maxX = 0;
      double maxY = 0;

      for (int i = 0; i < this.vertices.length; i++)
      {
         Vec2D vec = vertices[i];

         // The first vertex seeds all four bounds, so an empty array yields a zero-size box at the
         // centre.
         if (i == 0)
         {
            minX = maxX = vec.x;
            minY = maxY = vec.y;
            continue;
         }

         if (vec.x < minX)
         {
            minX = vec.x;
         }
         else if (vec.x > maxX)
         {
            maxX = vec.x;
         }

         if (vec.y < minY)
         {
            minY = vec.y;
         }
         else if (vec.y > maxY)
         {
            maxY = vec.y;
         }
      }

      // vertices are relative to the centre
      return new AABB(minX + centre.x, minY + centre.y, maxX + centre.x, maxY + centre.y);
   }
}
