/*
 * Checks that PongEngine keeps at most four players, and that one update moves its balls and
 * notifies observers before the callback runs.
 */
package org.bradatia.client.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.bradatia.client.Ball;
import org.bradatia.client.net.Player;
import org.junit.jupiter.api.Test;

class PongEngineTest
{
   @Test
   void keepsFourPlayersAndUpdateStepsItsBallsNotifiesAndCallsBack()
   {
      PongEngine engine = new PongEngine();
      // Five players are added, but only four are kept.
      for (int i = 0; i < 5; i++)
         engine.addPlayer(new Player());
      assertEquals(4, engine.players.size());

      Ball ball = new Ball();
      ball.velocity = 5;
      engine.addBall(ball);
      List<String> events = new ArrayList<String>();
      engine.addObserver((observable, argument) -> events.add("observer"));
      // A ball with velocity 5 moves from x 0 to 5 in one update, and the observer fires before
      // the callback.
      engine.update(() -> events.add("callback"));

      assertEquals(5, ball.x);
      assertEquals(List.of("observer", "callback"), events);
   }
}
