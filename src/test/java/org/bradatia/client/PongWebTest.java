/*
 * Tests PongWeb both through a live server and offline. The networked test runs two games on a
 * two-thread pool, because their blocking calls must meet at the server. It presses a key in one
 * game, checks that both games move that bat, then checks scoring and the end of the loop once the
 * peer leaves. The offline tests build two key-controlled bats and a ball, then drive
 * handleCollisions, Ball.update, onHit and reset directly.
 */
package org.bradatia.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.KeyEvent;
import java.io.UncheckedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.function.IntConsumer;

import javax.swing.JPanel;

import org.bradatia.client.inputs.KeyController;
import org.bradatia.client.net.Player;
import org.bradatia.server.RunningServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.Timeout.ThreadMode;

class PongWebTest {
	/**
	 * Threshold for each bat's y: the bat whose key was pressed must end below this value, and
	 * every other bat at or above it.
	 */
	private static final int CENTRED_BAT_Y = (600 + Constants.BAT_HEIGHT) / 2;

	@Test
	@Timeout(value = 30, threadMode = ThreadMode.SEPARATE_THREAD)
	void aKeyPressMovesThatBatInBothGames() throws Exception {
		RunningServer.start();
		PongWeb[] games = { new PongWeb("localhost"), new PongWeb("localhost") };
		JPanel[] panels = { panel(), panel() };
		ExecutorService pool = Executors.newFixedThreadPool(2);
		// init blocks until both games have joined, and each step waits for the server's round.
		onBoth(pool, i -> games[i].init(panels[i]));
		// The first key listener on panel 0 is the controller init registered, so pressing up on
		// it moves the bat that game 0 lists first.
		KeyController keys = (KeyController) panels[0].getKeyListeners()[0];
		keys.keyPressed(new KeyEvent(panels[0], KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_UP, KeyEvent.CHAR_UNDEFINED));
		// One counter per game for the repaint callback; ten updates must yield exactly ten calls.
		int[] repaints = new int[2];
		for (int tick = 0; tick < 10; tick++)
			onBoth(pool, i -> games[i].update(() -> repaints[i]++));

		assertEquals(10, repaints[1]);
		// In both games, only the bat of the player whose key was pressed may have risen above the
		// threshold.
		int moving = games[0].bats.get(0).player.playerNumber;
		for (PongWeb game : games)
			for (Bat bat : game.bats)
				assertEquals(bat.player.playerNumber == moving, bat.y < CENTRED_BAT_Y, "bat of player " + bat.player.playerNumber);

		// The host decides the points: its point restarts both games, a ball out in the other alone scores nothing.
		PongWeb other = moving == 1 ? games[0] : games[1];
		// A ball at x 810 is out on the right in both games, which scores for bat1; two steps are
		// run before both games are checked.
		for (PongWeb game : games) {
			game.ball.x = 810;
			game.ball.y = 50;
		}
		for (int tick = 0; tick < 2; tick++)
			onBoth(pool, i -> games[i].update(() -> {}));
		for (PongWeb game : games)
			assertEquals("1:0", game.bat1.score + ":" + game.bat2.score);
		// Now the ball is out on the left in the non-host game only; that game alone must leave
		// the score at 1:0.
		other.ball.x = -10;
		onBoth(pool, i -> games[i].update(() -> {}));
		assertEquals("1:0", other.bat1.score + ":" + other.bat2.score);

		// Once the other player has left, the game's loop ends rather than running on.
		games[0].destroy();
		// With game 0 destroyed, game 1's update must throw UncheckedIOException within five steps
		// instead of looping.
		assertThrows(UncheckedIOException.class, () -> {
			for (int tick = 0; tick < 5; tick++)
				games[1].update(() -> {});
		});
	}

	@Test
	void theBallReboundsOffTheTopBackIntoTheField() {
		PongWeb game = offlineGame();
		game.ball.x = 400;
		// A ball just above the top edge and heading upward must be back in the field after one
		// collision pass and one step, still moving right.
		game.ball.y = -2;
		game.ball.direction = -0.5;
		game.handleCollisions();
		game.ball.update();
		assertTrue(game.ball.y >= 0);
		assertTrue(game.ball.x > 400);
	}

	@Test
	void aStruckBallHeadsToTheOtherSideStaysSoAndReachesIt() {
		PongWeb game = offlineGame();
		Ball ball = game.ball;
		// Direction π+0.3 points left; bat2 must keep it leftward, bat1 must turn it right, and a
		// second bat1 hit must not turn it back.
		ball.direction = Math.PI + 0.3;
		ball.onHit(game.bat2);
		assertTrue(Math.cos(ball.direction) < 0);
		ball.onHit(game.bat1);
		assertTrue(Math.cos(ball.direction) > 0);
		ball.onHit(game.bat1);
		assertTrue(Math.cos(ball.direction) > 0);

		// A bat moving at full speed gives the most spin.
		game.bat1.yVel = -13.5;
		// Velocity is zeroed so that the check after the hit shows onHit itself sets it to
		// BALL_SPEED.
		ball.velocity = 0;
		ball.onHit(game.bat1);
		assertEquals(Constants.BALL_SPEED, ball.velocity);
		ball.x = 40;
		// Even with maximum spin, the ball must travel from x 40 to 700 within 400 steps with
		// collisions handled.
		for (int tick = 0; tick < 400 && ball.x < 700; tick++) {
			ball.update();
			game.handleCollisions();
		}
		assertTrue(ball.x >= 700);
	}

	@Test
	void aBallOutByASideScoresForTheOtherBatAndRestartsFromTheCentre() {
		PongWeb game = offlineGame();
		game.ball.x = 2;
		game.ball.y = 50;
		// handleCollisions only flags STATUS_RESET; reset then scores for bat2, recentres the ball
		// at 400,300, serves leftward and sets STATUS_NEW_GAME.
		game.handleCollisions();
		assertEquals(PongGame.STATUS_RESET, game.status);
		game.reset();
		assertEquals(0, game.bat1.score);
		assertEquals(1, game.bat2.score);
		assertEquals(400, game.ball.x);
		assertEquals(300, game.ball.y);
		assertTrue(Math.cos(game.ball.direction) < 0);
		assertEquals(PongGame.STATUS_NEW_GAME, game.status);

		// A ball out on the right scores for bat1 and is served rightward.
		game.ball.x = 799;
		game.ball.y = 50;
		game.handleCollisions();
		game.reset();
		assertEquals(1, game.bat1.score);
		assertTrue(Math.cos(game.ball.direction) > 0);
	}

	private static JPanel panel() {
		JPanel panel = new JPanel();
		// 800 by 600 is the field size the positions in these tests assume.
		panel.setSize(800, 600);
		return panel;
	}

	/**
	 * Both bats on key controllers and a ball served, with no server.
	 */
	private static PongWeb offlineGame() {
		// Both controllers share the up and down keys and are numbered 1 and 2; reset comes last
		// and serves the ball.
		PongWeb game = new PongWeb("localhost");
		game.target = panel();
		for (int number = 1; number <= 2; number++) {
			Player player = new Player();
			player.playerNumber = number;
			game.addController(new KeyController(game.target, KeyEvent.VK_UP, KeyEvent.VK_DOWN, player));
		}
		game.addBall(new Ball());
		game.reset();
		return game;
	}

	/**
	 * Runs the work for game 0 and game 1 concurrently and waits for both; get rethrows any
	 * failure inside an ExecutionException, which fails the test.
	 */
	private static void onBoth(ExecutorService pool, IntConsumer work) throws Exception {
		Future<?> first = pool.submit(() -> work.accept(0));
		Future<?> second = pool.submit(() -> work.accept(1));
		first.get();
		second.get();
	}
}
