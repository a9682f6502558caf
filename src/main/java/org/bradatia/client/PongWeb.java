package org.bradatia.client;

import java.awt.Component;
import java.awt.Graphics;

import org.bradatia.client.engine.EngineCallback;
import org.bradatia.client.inputs.Controller;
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
	
	@Override
	public void init(Component component) {
		throw new Error("Unresolved compilation problems: \n\tThe constructor WebController(ServerConnection, Player) is undefined\n\tThe method getDescriptor() is undefined for the type Controller\n");
	}

	public void addController(Controller controller) {
		throw new Error("Unresolved compilation problems: \n\tbats cannot be resolved\n\tThe constructor Bat(Controller) is undefined\n");
	}

	public void removeController(Controller controller) {
		throw new Error("Unresolved compilation problems: \n\tbats cannot be resolved\n\tThe constructor Bat(Controller) is undefined\n");
	}
	
	@Override
	public void update() {
		
	}
	
	@Override
	public void refresh(Graphics g) {
	}

	@Override
	public void destroy() {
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
		throw new Error("Unresolved compilation problem: \n\tThe type PongWeb must implement the inherited abstract method PongEngineImpl.update(EngineCallback)\n");
	}

	@Override
	public void addPlayer(Player player) {
		throw new Error("Unresolved compilation problem: \n\tThe type PongWeb must implement the inherited abstract method PongEngineImpl.addPlayer(Player)\n");
	}

	@Override
	public void removePlayer(Player player) {
		throw new Error("Unresolved compilation problem: \n\tThe type PongWeb must implement the inherited abstract method PongEngineImpl.removePlayer(Player)\n");
	}

	@Override
	public void addBall(Ball ball) {
		throw new Error("Unresolved compilation problem: \n\tThe type PongWeb must implement the inherited abstract method PongEngineImpl.addBall(Ball)\n");
	}

	@Override
	public void removeBall(Ball ball) {
		throw new Error("Unresolved compilation problem: \n\tThe type PongWeb must implement the inherited abstract method PongEngineImpl.removeBall(Ball)\n");
	}
}
