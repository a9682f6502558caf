/*
 * Runs two ServerConnections against the test server. It checks joining, client ids and the host
 * role, then two rounds that relay each bat's keys, the game status and the host's ball, and
 * finally that one client closing shuts the server down.
 */
package org.bradatia.client.net;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.bradatia.client.Bat;
import org.bradatia.client.PongGame;
import org.bradatia.client.WebBall;
import org.bradatia.client.inputs.WebController;
import org.bradatia.server.RunningServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

class ServerConnectionTest {
  @Test
  @Timeout(value = 30, threadMode = ThreadMode.SEPARATE_THREAD)
  void twoClientsJoinThenTheServerRelaysBatsStatusAndTheHostsBall() throws Exception {
    RunningServer.start();
    // Each constructor blocks until both clients have joined.
    CompletableFuture<ServerConnection> joining = CompletableFuture.supplyAsync(() -> new ServerConnection("localhost"));
    ServerConnection[] both = { new ServerConnection("localhost"), joining.get(10, TimeUnit.SECONDS) };
    // Sorting by clientID puts the client with id 0 first; the other is the host.
    Arrays.sort(both, Comparator.comparingInt(connection -> connection.clientID));
    ServerConnection player1 = both[0];
    ServerConnection host = both[1];
    
    assertEquals(0, player1.clientID);
    assertFalse(player1.isHost());
    assertTrue(host.isHost());
    // Each side lists the other player: player 1 sees number 2 and the host sees number 1, named
    // after this JVM's user.
    assertEquals(2, player1.getPlayers().get(0).playerNumber);
    assertEquals(1, host.getPlayers().get(0).playerNumber);
    assertEquals(System.getProperty("user.name"), host.getPlayers().get(0).playerName);
    
    // Player 1 holds up and the host holds down; each WebController reads the other side's bat.
    Bat bat1 = new Bat(null, null);
    bat1.isUp = true;
    player1.addLocalBat(bat1);
    Bat bat2 = new Bat(null, null);
    bat2.isDown = true;
    host.addLocalBat(bat2);
    WebController bat1AtHost = new WebController(host, host.getPlayers().get(0));
    bat1AtHost.init();
    WebController bat2AtPlayer1 = new WebController(player1, player1.getPlayers().get(0));
    bat2AtPlayer1.init();
    // Only the host's ball values, hit flag and RESET status are set for sending.
    player1.updateBall = new WebBall(player1);
    host.updateBall = new WebBall(host);
    host.updateBall.spinAngle = 0.01;
    host.updateBall.velocity = 4;
    host.updateBall.direction = 1;
    host.hit = true;
    host.status = PongGame.STATUS_RESET;
    
    // The server takes player 1 first in each round, so both can run on one thread in that order.
    player1.update();
    host.update();
    // After round one, the host sees player 1's up key, and player 1 receives STATUS_NEW_GAME.
    assertTrue(bat1AtHost.isKeyUp());
    assertFalse(bat1AtHost.isKeyDown());
    assertEquals(PongGame.STATUS_NEW_GAME, player1.status);
    
    // The host's hit reaches player 1 in the next round, though player 1 flags none.
    host.hit = false;
    player1.update();
    host.update();
    // Round two delivers the host's down key, the RESET status and the ball values to player 1.
    assertTrue(bat2AtPlayer1.isKeyDown());
    assertEquals(PongGame.STATUS_RESET, player1.status);
    assertEquals(0.01, player1.updateBall.spinAngle);
    assertEquals(4, player1.updateBall.velocity);
    assertEquals(1, player1.updateBall.direction);
    
    // A client leaving ends the server: it closes the other client and stops listening.
    player1.close();
    // A read of -1 shows the server closed the host's stream; a new connection then fails because
    // nothing listens.
    assertEquals(-1, host.input.read());
    assertThrows(UncheckedIOException.class, () -> new ServerConnection("localhost"));
  }
}
