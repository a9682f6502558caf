/*
 * Contract for managing players and balls and stepping the game with a completion callback.
 */
package org.bradatia.client.engine;

import org.bradatia.client.Ball;
import org.bradatia.client.net.Player;

public interface PongEngineImpl
{
   void addPlayer(Player player);

   void removePlayer(Player player);

   void addBall(Ball ball);

   void removeBall(Ball ball);

   void update(EngineCallback callback);
}
