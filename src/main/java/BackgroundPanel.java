/*
 * Draws the roulette table picture and, on top of it, a marker image over each outside bet that
 * the owning MainFrame has flagged. The constructor starts loading the images from the images
 * resource folder and records where each marker goes. paintComponent then reads the frame's
 * european flag to choose between the European and American backgrounds, and reads each bet flag
 * to decide which markers to overlay. The frame sets those flags and calls repaint, so the panel
 * keeps no bet state of its own.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.util.HashMap;

import javax.swing.JPanel;

/**
 * Roulette Calculator 2
 * @see MainFrame
 */
public class BackgroundPanel
	extends JPanel {
	/**
	 * Set at the end of the constructor and read on every paint for the table type and the bet
	 * flags.
	 */
	MainFrame mf;
	Image bg1, bg2, two_1_img, first12_img, second12_img, third12_img,
		one_18_img, nineteen_36_img, odd_img, even_img, black_img, red_img;
	/**
	 * Top-left pixel of each marker image as {x, y}, keyed by the name of the matching bet flag in
	 * MainFrame.
	 */
	HashMap < String, int[] > map = new HashMap < String, int[] > ();

	/**
	 * Loads the table images and the positions of the bet markers.
	 *
	 * @param mf MainFrame
	 */
	public BackgroundPanel(MainFrame mf) {
		// createImage loads in the background. The panel is the observer of each drawImage, so it
		// repaints itself when an image is ready.
		bg1 = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class.
			getResource("images/european.jpg"));
		bg2 = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class.
			getResource("images/american.jpg"));
		two_1_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class.
			getResource("images/two_1.jpg"));
		first12_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class.
			getResource("images/first12.jpg"));
		second12_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.
			class.getResource("images/second12.jpg"));
		third12_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.
			class.getResource("images/third12.jpg"));
		one_18_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class
			.getResource("images/one_18.jpg"));
		nineteen_36_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.
			class.getResource("images/nineteen_36.jpg"));
		odd_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class.
			getResource("images/odd.jpg"));
		even_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class.
			getResource("images/even.jpg"));
		black_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class.
			getResource("images/black.jpg"));
		red_img = Toolkit.getDefaultToolkit().createImage(BackgroundPanel.class.
			getResource("images/red.jpg"));
		// The three column markers stack at x 495, from top (y 176) down to bottom (y 303), with
		// the same 63-pixel spacing as the rows of number buttons in MainFrame.
		map.put("bottom", new int[] {
				495, 303});
		map.put("middle", new int[] {
				495, 239});
		map.put("top", new int[] {
				495, 176});
		// The dozen markers share y 368 and the even-money and half markers share y 399, forming
		// two strips below the numbers.
		map.put("first12", new int[] {
				51, 368});
		map.put("second12", new int[] {
				198, 368});
		map.put("third12", new int[] {
				346, 368});
		map.put("one_18", new int[] {
				51, 399});
		map.put("nineteen_36", new int[] {
				422, 399});
		map.put("even", new int[] {
				122, 399});
		map.put("odd", new int[] {
				346, 399});
		map.put("black", new int[] {
				198, 399});
		map.put("red", new int[] {
				272, 399});
		this.mf = mf;
		repaint();
	}

	/**
	 * The background is painted first so the markers land on top; with every flag false, as after
	 * a reset, only the bare table shows. Each lookup uses a key put in the constructor, so the
	 * arrays found here are not null.
	 */
	public void paintComponent(Graphics g) {
		if (mf.european) {
			g.drawImage(bg1, 0, 0, this);
		}
		else {
			g.drawImage(bg2, 0, 0, this);
		}
		// The three column bets reuse one image and differ only by position.
		if (mf.bottom) {
			int c[] = map.get("bottom");
			g.drawImage(two_1_img, c[0], c[1], this);
		}
		if (mf.middle) {
			int c[] = map.get("middle");
			g.drawImage(two_1_img, c[0], c[1], this);
		}
		if (mf.top) {
			int c[] = map.get("top");
			g.drawImage(two_1_img, c[0], c[1], this);
		}
		if (mf.first12) {
			int c[] = map.get("first12");
			g.drawImage(first12_img, c[0], c[1], this);
		}
		if (mf.second12) {
			int c[] = map.get("second12");
			g.drawImage(second12_img, c[0], c[1], this);
		}
		if (mf.third12) {
			int c[] = map.get("third12");
			g.drawImage(third12_img, c[0], c[1], this);
		}
		if (mf.even) {
			int c[] = map.get("even");
			g.drawImage(even_img, c[0], c[1], this);
		}
		if (mf.odd) {
			int c[] = map.get("odd");
			g.drawImage(odd_img, c[0], c[1], this);
		}
		if (mf.black) {
			int c[] = map.get("black");
			g.drawImage(black_img, c[0], c[1], this);
		}
		if (mf.red) {
			int c[] = map.get("red");
			g.drawImage(red_img, c[0], c[1], this);
		}
		if (mf.one_18) {
			int c[] = map.get("one_18");
			g.drawImage(one_18_img, c[0], c[1], this);
		}
		if (mf.nineteen_36) {
			int c[] = map.get("nineteen_36");
			g.drawImage(nineteen_36_img, c[0], c[1], this);
		}

	}
}
