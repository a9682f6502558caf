package org.bradatia.client.engine.collision;

import java.util.ArrayList;
import java.util.List;

import org.bradatia.client.engine.shapes.Circle2D;
import org.bradatia.client.engine.shapes.Line2D;
import org.bradatia.client.engine.shapes.Polygon2D;
import org.bradatia.client.engine.shapes.Rect2D;
import org.bradatia.client.engine.shapes.Vec2D;

public class CollisionMethods
{
   /**
    * Checks whether two circles overlap.
    */
   public static boolean CircleCircleCollision(Circle2D circle1, Circle2D circle2)
   {
      // find the sum of two radii, then use pythagoras (a^2 + b^2 = c^2)
      // to find distance between two points (s^2 = a^2 + b^2)
      double r = circle1.radius + circle2.radius;
      double dx = circle1.centre.x - circle2.centre.x;
      double dy = circle1.centre.y - circle2.centre.y;
      // Squared distance is compared with squared radius sum to avoid a square root; circles that
      // only touch return false. E.g. radii 1 and 2 with centres 3 apart: 9 < 9 is false.
      if (dx * dx + dy * dy < r * r)
      {
         return true;
      }

      return false;
   }

   /**
    * Checks whether two boxes overlap; boxes that only touch return false.
    */
   public static boolean AABBCollision(AABB aabb1, AABB aabb2)
   {
      return aabb1.minX < aabb2.maxX && aabb2.minX < aabb1.maxX && aabb1.minY < aabb2.maxY && aabb2.minY < aabb1.maxY;
   }

   public static boolean PolyPolyCollision(Polygon2D poly1, Polygon2D poly2)
   {
      return SATPolyPolyCollision(poly1, poly2);
   }

   private static class SATMinMax
   {
      public double min;
      public double max;
      public Line2D edge1;
      public Line2D edge2;

      public SATMinMax(double min, double max, Line2D edge1, Line2D edge2)
      {
         this.min = min;
         this.max = max;
         this.edge1 = edge1;
         this.edge2 = edge2;
      }
   }

   private static SATMinMax SATGetMinMax(Vec2D normal, Polygon2D poly)
   {
      double min = 0d;
      double min2 = 0d;
      double max = 0d;
      double max2 = 0d;

      // This centre projection is added to every vertex projection, so min and max both shift by
      // the same amount.
      double pCentre = normal.Dot(poly.centre);

      Vec2D edge = null;
      Vec2D minVec1 = null;
      Vec2D minVec2 = null;
      Vec2D maxVec1 = null;
      Vec2D maxVec2 = null;

      for (Vec2D p : poly.vertices)
      {
         // careful of negation
         double dotP = normal.Dot(p) + pCentre;

         // The first vertex seeds min, max, their runners-up and all four vertex references, so a
         // non-empty polygon never builds its Line2Ds from null.
         if (minVec1 == null) // max and min must be initialised
         {
            min = min2 = max = max2 = dotP;

            minVec1 = minVec2 = maxVec1 = maxVec2 = p;
            continue;
         }

         if (dotP < min)
         {
            minVec1 = p;
            min = dotP;
         }
         else if (dotP >= min && dotP < min2) // >= allows for same values of dotP
         {
            minVec2 = p;
            min2 = dotP;
         }
         else if (dotP > max) // maybe >=
         {
            maxVec1 = p;
            max = dotP;
         }
         else if (dotP <= max && dotP > max2) // maybe <=
         {
            maxVec2 = p;
            max2 = dotP;
         }
      }

      return new SATMinMax(min, max, new Line2D(minVec1, minVec2), new Line2D(maxVec1, maxVec2));
   }

   /**
    * Returns the two edge vectors leading away from the first vertex of the rectangle.
    */
   public static Vec2D[] ConstructVecList(Rect2D rect)
   {
      // Needs at least four vertices in order around the rect; vertices 1 and 3 are the neighbours
      // of vertex 0. E.g. Rect2D(0, 0, 4, 2) gives (4,0) and (0,2).
      Vec2D[] list = new Vec2D[2];
      list[0] = new Vec2D(rect.vertices[1].x - rect.vertices[0].x, rect.vertices[1].y - rect.vertices[0].y);
      list[1] = new Vec2D(rect.vertices[3].x - rect.vertices[0].x, rect.vertices[3].y - rect.vertices[0].y);
      
      return list;
   }

   public static double ColinearLineCollisionOverlap(SATMinMax minMaxA, SATMinMax minMaxB)
   {
      return ColinearLineCollisionOverlap(minMaxA.min, minMaxB.min, minMaxA.max, minMaxB.max, null);
   }

   /**
    * Returns how far [minA,maxA] and [minB,maxB] overlap, or 0 when they are apart or only touch.
    * E.g. [0,5] and [3,8] give 5-3=2, and swapped they also give 2. edge is never read.
    */
   public static double ColinearLineCollisionOverlap(double minA, double minB, double maxA, double maxB, CollisionInfo edge)
   {
      if (minA <= minB)
      { // Start first line
         if (maxA >= minB)
         { // First line head intersects
            return maxA - minB;
         }
      }
      else
      { // Start second line
         if (maxB >= minA)
         { // Second line head intersects
            return maxB - minA;
         }
      }

      return 0;
   }

   /**
    * Separating axis test: returns true only if the two projections overlap on every edge normal
    * of both polygons.
    */
   public static boolean SATPolyPolyCollision(Polygon2D poly1, Polygon2D poly2)
   {
      // get vertex arrays
      Vec2D[] verts1 = poly1.vertices;
      Vec2D[] verts2 = poly2.vertices;

      // first set of normals (poly1 edge normals)
      int len = verts1.length; // n
      // this is a list of which normals have been tested
      List<Vec2D> TestedNormals = new ArrayList<Vec2D>();
      // get the 'gradients' of each edge
      for (int i = 0; i < len; i++)
      {
         // Edge i runs from vertex i to vertex i+1; the modulo wraps the last edge back to vertex
         // 0, closing the polygon.
         Vec2D vec = verts1[(i + 1) % len].copy();
         vec.subtract(verts1[i]);
         // set new coords to the normal vector of length 1
         Vec2D n = vec.getNormal();
         n.normalise();

         // only check normals which haven't been tested yet
         if (!TestedNormals.contains(n))
         {
            TestedNormals.add(n);

            // project both polygons onto the normal to work out overlap
            SATMinMax minMaxA = SATGetMinMax(n, poly1);
            SATMinMax minMaxB = SATGetMinMax(n, poly2);

            // A zero overlap on one axis is enough to rule out a collision, so the remaining axes
            // are skipped.
            if (ColinearLineCollisionOverlap(minMaxA, minMaxB) == 0)
            {
               // no need to keep looking if distance between mins/maxs > 0
               return false;
            }
         }
      }

      // second set of normals (poly2 edge normals)
      len = verts2.length;
      // These normals are not checked against TestedNormals, so an axis shared with poly1 is
      // projected again.
      for (int i = 0; i < len; i++)
      {
         Vec2D vec = verts2[(i + 1) % len].copy();
         vec.subtract(verts2[i]);
         Vec2D n = vec.getNormal();
         n.normalise();

         
         SATMinMax minMaxA = SATGetMinMax(n, poly1);
         SATMinMax minMaxB = SATGetMinMax(n, poly2);

         if (ColinearLineCollisionOverlap(minMaxA, minMaxB) == 0)
         {
            // no need to keep looking if distance between mins/maxs > 0
            return false;
         }
      }

      // no separating axis found
      return true;
   }

   public static boolean SATPolyCircleCollision(Polygon2D poly1, Circle2D circle1)
   {
      // Passes null, so no collision details are asked for.
      return SATPolyCircleCollision(poly1, circle1, null);
   }

   /**
    * Separating axis test of a polygon against a circle, on the polygon's edge normals and the axis
    * from the circle's centre to the polygon's nearest vertex. On a collision, info holds the
    * smallest overlap and its axis as a unit normal pointing from the polygon towards the circle;
    * otherwise it holds no normal and zero overlap.
    */
   public static boolean SATPolyCircleCollision(Polygon2D poly1, Circle2D circle1, CollisionInfo info)
   {
      Vec2D[] verts = poly1.vertices;
      int len = verts.length;
      Vec2D[] axes = new Vec2D[len + 1];
      Vec2D nearest = null;

      for (int i = 0; i < len; i++)
      {
         axes[i] = verts[(i + 1) % len].copy().subtract(verts[i]).getNormal().normalise();

         // vertices are relative to the polygon's centre
         Vec2D toVertex = verts[i].copy().add(poly1.centre).subtract(circle1.centre);
         if (nearest == null || toVertex.getMagnitudeSqr() < nearest.getMagnitudeSqr())
         {
            nearest = toVertex;
         }
      }
      axes[len] = nearest.normalise();

      double overlap = 0;
      Vec2D normal = null;
      for (Vec2D axis : axes)
      {
         SATMinMax minMaxA = SATGetMinMax(axis, poly1);
         double centre = axis.Dot(circle1.centre);
         double minB = centre - circle1.radius;
         double axisOverlap = ColinearLineCollisionOverlap(minMaxA.min, minB, minMaxA.max, centre + circle1.radius, info);

         if (axisOverlap == 0)
         {
            if (info != null)
            {
               info.set(0, null);
            }
            return false;
         }

         if (normal == null || axisOverlap < overlap)
         {
            overlap = axisOverlap;
            // the polygon starts first on this axis when the circle lies ahead of it
            normal = minMaxA.min <= minB ? axis : axis.copy().invert();
         }
      }

      if (info != null)
      {
         info.set(overlap, normal);
      }
      return true;
   }
}
