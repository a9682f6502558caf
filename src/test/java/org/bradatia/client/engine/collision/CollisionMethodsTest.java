/*
 * Checks the collision helpers. It covers SAT between a polygon and a circle, with the normal and
 * overlap it writes into CollisionInfo and pushing the polygon out along them. It also covers
 * polygon overlap with negative projections, AABB overlap for circles, rectangles and lines, line
 * intersection, and circle-circle tests.
 */
package org.bradatia.client.engine.collision;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bradatia.client.engine.body.Body;
import org.bradatia.client.engine.shapes.Circle2D;
import org.bradatia.client.engine.shapes.Line2D;
import org.bradatia.client.engine.shapes.Point2D;
import org.bradatia.client.engine.shapes.Polygon2D;
import org.bradatia.client.engine.shapes.Rect2D;
import org.bradatia.client.engine.shapes.Vec2D;
import org.junit.jupiter.api.Test;

class CollisionMethodsTest
{
   /**
    * The demo's shapes: the turned square falls onto the circle and is pushed back out.
    */
   @Test
   void demoSquareFallsOntoTheCircleAndIsPushedOutAlongTheNormal()
   {
      // A circle and a slightly turned square that start apart; a miss must leave the normal null.
      Circle2D circle = new Circle2D(100, 200, 50f);
      Rect2D square = new Rect2D(100, 100, 50, 50);
      square.rotate(Math.PI / 49);
      Body body = new Body(square);
      body.velocity.add(new Vec2D(0, 1));
      CollisionInfo info = new CollisionInfo();

      assertFalse(CollisionMethods.SATPolyCircleCollision(square, circle, info));
      assertNull(info.normal);

      // Thirty steps of the body, which holds the square with a downward velocity of one, bring it
      // into the circle.
      for (int i = 0; i < 30; i++)
      {
         body.update();
      }
      assertTrue(CollisionMethods.SATPolyCircleCollision(square, circle, info));
      // The normal points from the square toward the circle, and the overlap stays small.
      assertTrue(info.normal.y > 0.9, "normal points from the square down to the circle");
      assertTrue(info.overlap > 0 && info.overlap < 10);

      // Moving the square back by normal times overlap must separate the shapes exactly; the
      // failed test then clears the normal and resets the overlap to 0.
      Vec2D separation = info.normal.scale(info.overlap);
      square.move(-separation.x, -separation.y);
      assertFalse(CollisionMethods.SATPolyCircleCollision(square, circle, info));
      assertNull(info.normal);
      assertEquals(0, info.overlap);

      // A circle above the square gives an upward normal, so the direction always runs from the
      // polygon to the circle.
      assertTrue(CollisionMethods.SATPolyCircleCollision(square, new Circle2D(100, 60, 50f), info));
      assertTrue(info.normal.y < -0.9, "normal points from the square up to a circle above it");
   }

   @Test
   void polygonsProjectingToZeroOrBelowStillCollide()
   {
      // A small square centred inside a unit diamond around the origin, so projections on the axes
      // can be zero or negative.
      Polygon2D diamond = new Polygon2D(new Vec2D[] { new Vec2D(0, -1), new Vec2D(1, 0), new Vec2D(0, 1), new Vec2D(-1, 0) });
      Polygon2D square = new Polygon2D(new Vec2D[] { new Vec2D(-0.2, -0.2), new Vec2D(0.2, -0.2), new Vec2D(0.2, 0.2), new Vec2D(-0.2, 0.2) });
      assertTrue(CollisionMethods.PolyPolyCollision(diamond, square));

      // every projection on (1, 0) is negative, and the largest is not the last
      Polygon2D triangle = new Polygon2D(new Vec2D[] { new Vec2D(-3, 0), new Vec2D(-1, 0), new Vec2D(-2, 2) });
      // The square sits inside the triangle, while the rectangle at the origin lies right of the
      // triangle's x range of -3 to -1.
      Polygon2D inside = new Polygon2D(new Vec2D[] { new Vec2D(-2.2, 0.3), new Vec2D(-1.8, 0.3), new Vec2D(-1.8, 0.7), new Vec2D(-2.2, 0.7) });
      assertTrue(CollisionMethods.PolyPolyCollision(triangle, inside));
      assertFalse(CollisionMethods.PolyPolyCollision(triangle, new Rect2D(0, 0, 1, 1)));
   }

   @Test
   void boxesOfEachShapeOverlapOnlyWhenTheyCross()
   {
      // Moving the rectangle from x 1.5 to 2 leaves the boxes only touching at an edge, and
      // touching counts as no overlap.
      AABB circle = new Circle2D(0, 0, 1f).generateAABB();
      assertTrue(CollisionMethods.AABBCollision(circle, new Rect2D(1.5, 0, 2, 2).generateAABB()));
      assertFalse(CollisionMethods.AABBCollision(circle, new Rect2D(2, 0, 2, 2).generateAABB()), "touching");
      assertFalse(CollisionMethods.AABBCollision(circle, new Rect2D(0, 3, 2, 2).generateAABB()));

      // The endpoints come in either order; the box takes the minimum and maximum of each
      // coordinate, giving x 0.5 to 3 and y -2 to -0.5.
      AABB line = new Line2D(new Vec2D(3, -2), new Vec2D(0.5, -0.5)).generateAABB();
      assertTrue(CollisionMethods.AABBCollision(circle, line));
      assertEquals(0.5, line.minX);
      assertEquals(-2, line.minY);
      assertEquals(3, line.maxX);
      assertEquals(-0.5, line.maxY);
   }

   @Test
   void linesIntersectWhereTheyCross()
   {
      // x = 1 crosses y = 3 at (1, 3), compared within 1e-9.
      Line2D vertical = new Line2D(new Vec2D(1, 0), new Vec2D(1, 4));
      Point2D point = vertical.getIntersection(new Line2D(new Vec2D(-2, 3), new Vec2D(4, 3)));
      assertEquals(1, point.x, 1e-9);
      assertEquals(3, point.y, 1e-9);
   }

   @Test
   void circlesCollideOnlyWhenCloserThanTheirRadii()
   {
      // The centres are √8 ≈ 2.83 apart, below the radius sum of 3, so they collide; the second
      // pair is exactly 3 apart, and touching does not count.
      assertTrue(CollisionMethods.CircleCircleCollision(new Circle2D(0, 0, 1f), new Circle2D(2, 2, 2f)));
      assertFalse(CollisionMethods.CircleCircleCollision(new Circle2D(0, 0, 1f), new Circle2D(3, 0, 2f)));
   }
}
