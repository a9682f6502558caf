/*
 * Mutable holder for a collision's overlap depth and unit normal, plus an edge slot.
 */
package org.bradatia.client.engine.collision;

import org.bradatia.client.engine.shapes.Line2D;
import org.bradatia.client.engine.shapes.Vec2D;

public class CollisionInfo
{
   public double  overlap = 0;
   public Vec2D   normal  = null;
   public Line2D  edge    = null;

   public CollisionInfo()
   {
   }

   public CollisionInfo(double overlap, Vec2D normal)
   {
      set(overlap, normal);
   }

   public void set(double overlap, Vec2D normal)
   {
      // Edge is left untouched, so an edge set earlier survives.
      this.overlap = overlap;
      this.normal = normal;
   }
}
