/*
 * Keeps mutable lists of players and balls, and advances the game one step per update call. Each
 * update moves every ball, then marks the observable changed and notifies observers, then calls
 * the given callback, in that order.
 */
package org.bradatia.client.engine;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

import org.bradatia.client.Ball;
import org.bradatia.client.net.Player;

public class PongEngine extends Observable implements PongEngineImpl
{
   public List<Player> players = new LinkedList<Player>();
   public List<Ball>   balls   = new LinkedList<Ball>();

   @Override
   public void addPlayer(Player player)
   {
      // A fifth or later player is silently ignored, so the call then has no effect.
      if (this.players.size() < 4)
         this.players.add(player);
   }

   @Override
   public void removePlayer(Player player)
   {
      this.players.remove(player);
   }

   @Override
   public void addBall(Ball ball)
   {
      this.balls.add(ball);
   }

   @Override
   public void removeBall(Ball ball)
   {
      this.balls.remove(ball);
   }

   @Override
   public void update(EngineCallback callback)
   {
      for (Ball ball : this.balls)
         ball.update();

      setChanged();
      notifyObservers();
      callback.onUpdate();
   }

   private boolean isColliding(Ball ball, Player player)
   {
      return false;
   }
}
