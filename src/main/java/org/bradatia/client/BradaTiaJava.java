/*
 * Opens an 800×600 black window and runs a collision test scene in it. A background thread tilts
 * one box and pushes its body downward. Then, every 20 ms, it steps both bodies and tests the box
 * against the circle with SAT. It sets the shared drawing colour to green on contact and red
 * otherwise, and shifts the box by the reported overlap. paint draws both boxes and the circle as
 * outlines in that one colour.
 */
package org.bradatia.client;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.bradatia.client.engine.body.Body;
import org.bradatia.client.engine.collision.CollisionInfo;
import org.bradatia.client.engine.collision.CollisionMethods;
import org.bradatia.client.engine.shapes.Circle2D;
import org.bradatia.client.engine.shapes.Rect2D;
import org.bradatia.client.engine.shapes.Vec2D;
import org.bradatia.client.net.ServerConnection;

public class BradaTiaJava extends JPanel {

	private static final long serialVersionUID = 1L;
	private static final int MODE_WEB = 3;

	private static final int STATUS_NEW_GAME = 1;
	private static final int STATUS_RESET = 2;
	
	private JFrame frame;

	private ServerConnection serverHandler;
	// Ball and bats
	protected Ball ball;
	protected Bat bat1, bat2;

	// List of bats
	// TODO: List<Bat> instead of bat1, bat2
	protected Component target;
	protected List<Bat> bats;

	private int gameMode;
	private int status;

	private int lastBallX, lastBallY;
	private boolean hit = false;
	private byte lastHit;
	private int upCount;

	int fps = 0;
	
	public BradaTiaJava() {
		gameMode = MODE_WEB;

		// This is a new game
		status = STATUS_NEW_GAME;
		
		// Create a frame
	    frame = new JFrame("Pong Plus");
	    frame.setBounds(0, 0, 800, 600);
	    // EXIT_ON_CLOSE ends the JVM when the window closes, which also stops the endless drawing
	    // thread started below.
	    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    frame.add(this);
	    this.setBounds(0, 0, 800, 600);
		this.setBackground(Color.BLACK);
		this.setFocusable(true);
		this.requestFocus();
		
		frame.setVisible(true);
		
		// The field initialisers further down run before this constructor body, so rect1, circle
		// and both bodies already exist when the thread starts.
		Thread t = new Thread(new Runnable() {

	            @Override
	            public void run() {
	                // π/49 radians is about 3.7 degrees; it is applied once, before the loop, so
	                // the box stays tilted.
	                rect1.rotate(Math.PI / 49);
	                
	                rectBody.velocity.add(new Vec2D(0, 1));
	                
					while (true) {
		                rectBody.update();
		                circleBody.update();
		                
						if (CollisionMethods.SATPolyCircleCollision(rect1, circle, collisionInfo)) {
							 drawCol = Color.green;
							 repaint();
						} else {
							drawCol = Color.red;
						}
						
						// When the test has set a normal, rect1 moves against it by the overlap
						// amount.
						if (collisionInfo.normal != null) {
							Vec2D seperation = collisionInfo.normal.scale(collisionInfo.overlap);
							rect1.move(-seperation.x, -seperation.y);
						}
						repaint();
						try {
							// A 20 ms pause between steps gives at most 50 steps a second.
							Thread.sleep(Constants.GAME_UPDATE_TIME);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
	    }
		
		});
		t.start();
	}
	
	private CollisionInfo collisionInfo = new CollisionInfo();
	
	private Circle2D circle = new Circle2D(100, 200, 50f);
	private Rect2D rect1 = new Rect2D(100, 100, 50, 50);
	private Rect2D rect2 = new Rect2D(200, 200, 50, 50);
	
	private Body rectBody = new Body(rect1);
	private Body circleBody = new Body(circle);
	double angle = 0;
	Color drawCol = Color.green;

	@Override
	public void paint(Graphics g) {
		super.paint(g);
		
		drawRect(g, rect1);
		drawRect(g, rect2);
		drawCircle(g, circle);
	}

	public void drawRect(Graphics g, Rect2D rect) {
		g.setColor(drawCol);
		// Vertices are offsets from the centre, so each one has the centre added before drawing.
		// The modulo joins the last vertex back to vertex 0, so four vertices give four edges and
		// a closed outline.
		for (int i = 0; i < rect.vertices.length; i++) {
			Vec2D point1 = rect.vertices[i].copy().add(rect.centre);
			Vec2D point2 = rect.vertices[(i + 1) % rect.vertices.length].copy().add(rect.centre);
			g.drawLine((int)point1.x, (int)point1.y, (int)point2.x, (int)point2.y);
		}
	}
	
	public void drawCircle(Graphics g, Circle2D circle) {
		g.setColor(drawCol);
		int r = (int) circle.radius;
		
		// drawOval takes the top-left corner of the bounding square: centre (100, 200) with radius
		// 50 gives (50, 150) and a size of 100.
		int x = (int) (circle.centre.x - r);
		int y = (int) (circle.centre.y - r);
		g.drawOval(x, y, r * 2, r * 2);
		g.drawLine((int)circle.centre.x, (int)circle.centre.y, (int)(circle.centre.x), (int)(circle.centre.y));
	}

	public static final void main(String[] args) {
		new BradaTiaJava();
	}
}
