package org.bradatia.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.bradatia.client.engine.EngineCallback;
import org.bradatia.client.inputs.Controller;
import org.bradatia.client.inputs.KeyController;
import org.bradatia.client.inputs.WebController;
import org.bradatia.client.net.Player;
import org.bradatia.client.net.ServerConnection;

/**
 * Networked game where the server connection decides which client applies bat hits to the ball.
 */
public class PongWeb extends PongGame {
	/**
	 * Must be set before onHit runs, because onHit dereferences it without a null check.
	 */
	private ServerConnection serverHandler;
	private int playerNum;
	private String host;
	
	public PongWeb(String host) {
		this.host = host;
	}
	
	/**
	 * Joins the server (blocking until both players have), makes the local bat, one for each
	 * other player and the ball, then serves.
	 */
	@Override
	public void init(Component component) {
		target = component;
		serverHandler = new ServerConnection(host);
		
		Player local = new Player();
		local.playerNumber = playerNum = serverHandler.clientID + 1;
		addController(new KeyController(component, KeyEvent.VK_UP, KeyEvent.VK_DOWN, local));
		// The local bat is the first one made.
		serverHandler.addLocalBat(bats.get(0));
		for (Player player : serverHandler.getPlayers())
			addPlayer(player);
		
		WebBall webBall = new WebBall(serverHandler);
		serverHandler.updateBall = webBall;
		addBall(webBall);
		reset();
	}

	/**
	 * Player 1's bat stands at the left edge (x its left side), player 2's at the right (x its
	 * right side); y is a bat's bottom edge.
	 */
	public void addController(Controller controller) {
		Bat bat = new Bat(controller, controller.getDescriptor());
		if (bat.player.playerNumber == 1) {
			bat1 = bat;
		} else {
			bat2 = bat;
			bat.x = target.getWidth();
		}
		bat.y = (target.getHeight() + Constants.BAT_HEIGHT) / 2;
		bats.add(bat);
		controller.init();
	}

	public void removeController(Controller controller) {
		bats.removeIf(bat -> bat.controller == controller);
		controller.destroy();
	}
	
	/**
	 * Steps the bats and the ball, applies the rules, then exchanges with the server. A non-host
	 * takes the host's status, so a point is scored once and both games restart together. A failed
	 * exchange, as when the other player has left, is thrown on and ends the game's loop.
	 */
	@Override
	public void update() {
		for (Bat bat : bats)
			bat.update();
		ball.update();
		handleCollisions();
		
		serverHandler.hit = hit;
		serverHandler.status = status;
		try {
			serverHandler.update();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		if (!serverHandler.isHost())
			status = serverHandler.status;
		if (status == STATUS_RESET)
			reset();
	}
	
	@Override
	public void refresh(Graphics g) {
		g.setColor(Color.WHITE);
		g.fillRect(bat1.x, bat1.y - Constants.BAT_HEIGHT, Constants.BAT_WIDTH, Constants.BAT_HEIGHT);
		g.fillRect(bat2.x - Constants.BAT_WIDTH, bat2.y - Constants.BAT_HEIGHT, Constants.BAT_WIDTH, Constants.BAT_HEIGHT);
		g.fillOval(ball.x - Constants.BALL_RADIUS, ball.y - Constants.BALL_RADIUS, Constants.BALL_DIAMETER, Constants.BALL_DIAMETER);
		g.drawString(String.valueOf(bat1.score), target.getWidth() / 4, 30);
		g.drawString(String.valueOf(bat2.score), target.getWidth() * 3 / 4, 30);
	}

	@Override
	public void destroy() {
		for (Bat bat : bats)
			bat.controller.destroy();
		serverHandler.close();
	}
	
	/**
	 * Only the host applies a hit to the ball. Other clients leave the ball unchanged here, so a
	 * hit has a single source.
	 */
	@Override
	public void onHit(Bat bat) {
		// TODO: Change connectionhandler to server handler to handle
		// multiple players
		if (serverHandler.isHost()) 
			ball.onHit(bat);
		
	}

	@Override
	public void update(EngineCallback callback) {
		update();
		callback.onUpdate();
	}

	/**
	 * A remote player's bat, driven by what the server relays.
	 */
	@Override
	public void addPlayer(Player player) {
		addController(new WebController(serverHandler, player));
	}

	@Override
	public void removePlayer(Player player) {
		bats.stream().filter(bat -> bat.player == player).findFirst()
				.ifPresent(bat -> removeController(bat.controller));
	}

	@Override
	public void addBall(Ball ball) {
		this.ball = ball;
	}

	@Override
	public void removeBall(Ball ball) {
		this.ball = null;
	}

	/**
	 * Starts the game client: java org.bradatia.client.PongWeb [server host, localhost if none]
	 */
	public static final void main(String[] args) throws InterruptedException {
		PongWeb game = new PongWeb(args.length > 0 ? args[0] : "localhost");
		JFrame frame = new JFrame("Pong Plus");
		JPanel panel = new JPanel() {
			private static final long serialVersionUID = 1L;

			@Override
			public void paint(Graphics g) {
				super.paint(g);
				// Nothing to draw until init has joined the game and made its ball.
				if (game.ball != null)
					game.refresh(g);
			}
		};
		frame.setBounds(0, 0, 800, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(panel);
		panel.setBackground(Color.BLACK);
		panel.setFocusable(true);
		frame.setVisible(true);
		panel.requestFocus();
		
		game.init(panel);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				game.destroy();
			}
		});
		while (true) {
			game.update(panel::repaint);
			Thread.sleep(Constants.GAME_UPDATE_TIME);
		}
	}
}
