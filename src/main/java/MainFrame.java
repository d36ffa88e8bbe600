/*
 * Builds the calculator window: a table picture with a clickable radio button per number, a
 * history list of spun numbers, and buttons to calculate, reset and switch between European and
 * American tables. Picking the last spun number enables the calculate button. Calculating adds
 * that number to the front of the history, scans the three most recent entries and sets a flag for
 * each outside bet (dozen, column, colour, odd/even, half) that none of them hit. BackgroundPanel
 * reads those flags and the european field when it repaints, so the handlers that change them end
 * with a repaint. Reset clears the flags and the history and disables calculate until a new pick.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;

/**
 * Roulette Calculator 2
 * @see BackgroundPanel
 */
public class MainFrame extends JFrame {
  JButton logo = new JButton();
  JButton calculate = new JButton();
  JButton reset = new JButton("Reset");
  /**
   * Index 1 to 36 holds the button for that number, 0 holds zero and 37 holds double zero; each
   * button's name is the text that goes into the history list.
   */
  JRadioButton numbers[] = new JRadioButton[38];
  boolean first12;
  /**
   * Spin history, newest first, holding number names as strings; calculate reads at most its first
   * three entries.
   */
  DefaultListModel listmodel = new DefaultListModel();
  /**
   * Name of the most recently chosen number button, set by the number listeners and added to the
   * history by calculate.
   */
  String selected;
  /**
   * Bet flags read by BackgroundPanel: true means no spin among the last three hit the bet, so its
   * marker is drawn.
   */
  boolean second12, third12, black, red, top, middle, bottom, even, odd,
      one_18, nineteen_36;
  JRadioButton euro = new JRadioButton(), amer = new JRadioButton();
  ButtonGroup table = new ButtonGroup(), number = new ButtonGroup();
  BackgroundPanel back;
  /**
   * Chooses the background image and whether the double zero button shows; starts as European to
   * match euro being selected below.
   */
  boolean european = true;

  /**
	 * Builds and shows the calculator window.
	 *
	 */
  public MainFrame() {
    // The panel takes this frame at construction and reads its fields when painting.
    back = new BackgroundPanel(this);
    Cursor hand = new Cursor(Cursor.HAND_CURSOR);
    setIconImage(Toolkit.getDefaultToolkit().createImage(BackgroundPanel.
        class.getResource("images/f.gif")));
    table.add(euro);
    table.add(amer);
    // Null layout, so every control is placed by the absolute setBounds positions below, which
    // line up with the table image.
    back.setLayout(null);
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    setTitle("Ultimate Roulette Calculator 2");
    setSize(602, 466);
    setVisible(true);
    setResizable(false);
    getInsets();
    setLocation(30, 30);
    add(back);
    euro.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        european = true;
        changeTable();
      }
    });
    amer.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        european = false;
        changeTable();

      }
    });
    reset.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        reset();
      }
    });
    // The list shows listmodel directly, so inserting into or clearing the model updates the
    // display without further calls.
    JList list = new JList(listmodel);
    JScrollPane listScroller = new JScrollPane(list);
    listScroller.setBounds(540, 190, 49, 242);
    back.add(listScroller);
    calculate.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Disabling until a new number is picked stops the same spin from being added twice.
        calculate.setEnabled(false);
        calculate.setText("Select the number last spun using the table below...");
        number.clearSelection();
        // The newest spin goes to index 0, so indexes 0, 1 and 2 are the three latest.
        listmodel.insertElementAt(selected, 0); //add on the top

        // With fewer than three spins recorded, the missing entries repeat the oldest one
        // available: two spins give {newest, older, older}, and one spin appears three times, so
        // the loop below always has three values.
        int last3[] = new int[0];
        if (listmodel.size() > 2) {
          last3 = new int[] {Integer.parseInt( (String) listmodel.get(0)),
              Integer.parseInt( (String) listmodel.get(1)),
              Integer.parseInt( (String) listmodel.get(2))};
        }
        else if (listmodel.size() > 1) {
          last3 = new int[] {Integer.parseInt( (String) listmodel.get(0)),
              Integer.parseInt( (String) listmodel.get(1)),
              Integer.parseInt( (String) listmodel.get(1))};
        }
        else {
          last3 = new int[] {Integer.parseInt( (String) listmodel.get(0)),
              Integer.parseInt( (String) listmodel.get(0)),
              Integer.parseInt( (String) listmodel.get(0))};
        }
        boolean f12 = false, s12 = false, t12 = false, re = false, bl = false,
            od = false, ev = false,
            to = false, mi = false, bo = false, one = false, nineteen = false;
        int n;
        // Each of the three spins sets a hit flag for every outside bet it belongs to; zero and
        // double zero (parseInt turns "00" into 0) fail every test and hit nothing.
        for (int i = 0; i < 3; i++) {
          n = last3[i];
          //first12,second12,third12
          if (n > 0 && n < 13) {
            f12 = true;
          }
          else if (n > 12 && n < 25) {
            s12 = true;
          }
          else if (n > 24 && n < 37) {
            t12 = true;
          }

          //bottom,middle,top
          if (n == 1 || n == 4 || n == 7 || n == 10 || n == 13 || n == 16 ||
              n == 19 || n == 22 || n == 25 || n == 28 || n == 31 || n == 34) {
            bo = true;
          }
          else if (n == 2 || n == 5 || n == 8 || n == 11 || n == 14 || n == 17 ||
                   n == 20 || n == 23 || n == 26 || n == 29 || n == 32 || n == 35) {
            mi = true;
          }
          else if (n == 3 || n == 6 || n == 9 || n == 12 || n == 15 || n == 18 ||
                   n == 21 || n == 24 || n == 27 || n == 30 || n == 33 || n == 36) {
            to = true;
          }

          //odd,even
          if ( (n % 2) == 1) {
            od = true;
          }
          else if (n > 0) {
            ev = true;
          }

          //red,black
          if (n == 2 || n == 4 || n == 6 || n == 8 || n == 10 ||
              n == 11 || n == 13 || n == 15 || n == 17 || n == 20
              || n == 22 || n == 24 || n == 26 || n == 28 || n == 29 ||
              n == 31 || n == 33 || n == 35) {
            bl = true;
          }
          else if (n > 0) {
            re = true;
          }
          //1...18,19...36
          if (n > 0 && n < 19) {
            one = true;
          }
          else if (n > 18 && n < 37) {
            nineteen = true;
          }
        }

        //do the calculation
        first12 = true;
        second12 = true;
        third12 = true;
        black = true;
        red = true;
        top = true;
        middle = true;
        bottom = true;
        even = true;
        odd = true;
        one_18 = true;
        nineteen_36 = true;
        //first12,second12,third12
        if (f12) {
          first12 = false;
        }
        if (s12) {
          second12 = false;
        }
        if (t12) {
          third12 = false;
        }

        //bottom,middle,top
        if (to) {
          top = false;
        }
        if (mi) {
          middle = false;
        }
        if (bo) {
          bottom = false;
        }
        //odd,even
        if (od) {
          odd = false;
        }
        if (ev) {
          even = false;
        }
        //red,black
        if (bl) {
          black = false;
        }
        if (re) {
          red = false;
        }

        if (one) {
          one_18 = false;
        }
        if (nineteen) {
          nineteen_36 = false;
        }

        // Repaint so the panel draws markers for the new flags.
        back.repaint();
      }
    });

    // Buttons are laid out column by column: each number steps through rows y 345, 282 and 219,
    // and after every third number x moves right by 37, so 1 sits at (59, 345), 3 at (59, 219) and
    // 4 at (96, 345).
    int heights[] = new int[] {
        345, 282, 219}, heightC = 0, widths = 59;
    for (int i = 1; i < 37; i++) {
      numbers[i] = new JRadioButton();
      number.add(numbers[i]);
      numbers[i].setCursor(hand);
      numbers[i].setBounds(widths, heights[heightC], 17, 17);
      if (++heightC > 2) {
        widths += 37;
        heightC = 0;
      }
      numbers[i].setOpaque(false);
      back.add(numbers[i]);
      // Black is the default background; the red numbers are recoloured after the loop.
      numbers[i].setBackground(Color.black);
      // This name is the string that the history list stores and that calculate parses back to an
      // int.
      numbers[i].setName(String.valueOf(i));
      numbers[i].addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // Scans the whole group for the chosen button rather than using the event source; a
          // ButtonGroup keeps at most one button selected, so at most one match is found.
          Enumeration < AbstractButton > allRadioButton = number
              .getElements();
          while (allRadioButton.hasMoreElements()) {
            JRadioButton temp = (JRadioButton) allRadioButton.nextElement();
            if (temp.isSelected()) {
              calculate.setText(
                  "Now click this button to calculate the next bet...");
              calculate.setEnabled(true);
              selected = temp.getName();
            }
          }
          if (selected.equals(38)) {
            selected = "00";
          }
        }
      });
    }
    number.add(numbers[0]);
    number.add(numbers[37]);
    // Red numbers; all the others keep the black set in the loop.
    numbers[1].setBackground(Color.red);
    numbers[3].setBackground(Color.red);
    numbers[5].setBackground(Color.red);
    numbers[7].setBackground(Color.red);
    numbers[9].setBackground(Color.red);
    numbers[12].setBackground(Color.red);
    numbers[14].setBackground(Color.red);
    numbers[16].setBackground(Color.red);
    numbers[18].setBackground(Color.red);
    numbers[19].setBackground(Color.red);
    numbers[21].setBackground(Color.red);
    numbers[23].setBackground(Color.red);
    numbers[25].setBackground(Color.red);
    numbers[27].setBackground(Color.red);
    numbers[30].setBackground(Color.red);
    numbers[32].setBackground(Color.red);
    numbers[34].setBackground(Color.red);
    numbers[36].setBackground(Color.red);
    numbers[0] = new JRadioButton();
    number.add(numbers[0]);
    numbers[0].setCursor(hand);
    numbers[0].setOpaque(false);
    numbers[37] = new JRadioButton();
    number.add(numbers[37]);
    numbers[37].setCursor(hand);
    numbers[37].setOpaque(false);
    // Zero sits left of the grid, level with the bottom row; double zero sits above it and stays
    // hidden until the American table is chosen.
    numbers[0].setBounds(20, 345, 17, 17);
    back.add(numbers[0]);

    numbers[37].setBounds(20, 251, 17, 17);
    numbers[37].setVisible(false);

    back.add(numbers[37]);
    numbers[0].setBackground(new Color(0, 72, 76));
    numbers[37].setBackground(new Color(0, 72, 76));

    logo.setBounds(442, 36, 147, 49);

    calculate.setFocusable(false);
    reset.setFocusable(false);
    reset.setFont(new Font("Arial", Font.PLAIN, 13));
    calculate.setFont(new Font("Arial", Font.PLAIN, 18));
    logo.setIcon(new ImageIcon(MainFrame.class.getResource("images/logo.jpg")));

    calculate.setBounds(6, 132, 585, 32);
    reset.setBounds(498, 7, 91, 24);
    euro.setBounds(412, 105, 17, 17);
    amer.setBounds(501, 105, 17, 17);

    // European is the starting table, matching the initial value of european.
    euro.setSelected(true);

    // Opens a fixed web page through the Windows command shell; any IOException from exec is only
    // printed.
    logo.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String[] cmd = new String[4];
        cmd[0] = "cmd.exe";
        cmd[1] = "/C";
        cmd[2] = "start";
        cmd[3] =
            "http://affiliates.example/processing/clickthrgh.asp?btag=AFFILIATE_ID";
        try {
          Runtime.getRuntime().exec(cmd);
        }
        catch (IOException e1) {
          e1.printStackTrace();
        }
      }
    });
    euro.setBackground(Color.black);
    amer.setBackground(Color.black);
    euro.setOpaque(false);
    amer.setOpaque(false);
    euro.setCursor(hand);
    amer.setCursor(hand);
    logo.setCursor(hand);
    calculate.setCursor(hand);
    reset.setCursor(hand);
    back.add(reset);
    back.add(calculate);
    back.add(logo);
    back.add(euro);
    back.add(amer);
    // These names are what the history receives when zero or double zero is picked.
    numbers[0].setName("0");
    numbers[37].setName("00");
    // Same selection handling as the numbered buttons.
    numbers[0].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Enumeration < AbstractButton > allRadioButton = number
            .getElements();
        while (allRadioButton.hasMoreElements()) {
          JRadioButton temp = (JRadioButton) allRadioButton.nextElement();
          if (temp.isSelected()) {
            calculate.setText(
                "Now click this button to calculate the next bet...");
            calculate.setEnabled(true);
            selected = temp.getName();
          }
        }
        if (selected.equals(38)) {
          selected = "00";
        }
      }
    });
    numbers[37].addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Enumeration < AbstractButton > allRadioButton = number
            .getElements();
        while (allRadioButton.hasMoreElements()) {
          JRadioButton temp = (JRadioButton) allRadioButton.nextElement();
          if (temp.isSelected()) {
            calculate.setText(
                "Now click this button to calculate the next bet...");
            calculate.setEnabled(true);
            selected = temp.getName();
          }
        }
        if (selected.equals(38)) {
          selected = "00";
        }
      }
    });
    // Reset runs last, so the window starts with an empty history, no markers, and calculate
    // disabled until a number is picked.
    reset();
    back.repaint();
  }

  /**
   * Called after the table type changes; repaints for the new background and shows the double zero
   * button only for the American table.
   */
  private void changeTable() {
    back.repaint();
    if (european) {
      numbers[37].setVisible(false);
    }
    else {
      numbers[37].setVisible(true);
    }
  }

  /**
   * Clears all bet flags, the history and the selection, then disables calculate until a new
   * number is picked and repaints so that no markers remain.
   */
  private void reset() {
    first12 = false;
    second12 = false;
    third12 = false;
    black = false;
    red = false;
    top = false;
    middle = false;
    bottom = false;
    even = false;
    odd = false;
    one_18 = false;
    nineteen_36 = false;
    listmodel.clear();
    number.clearSelection();
    calculate.setEnabled(false);
    calculate.setText("Select the number last spun using the table below...");
    back.repaint();
  }

  /**
	 * Roulette Calculator 2 main method, creates the MainFrame object
	 *
	 */
  public static void main(String[] args) {
    // Construction builds and shows the window, and the frame exits the program when it is closed.
    new MainFrame();
  }
}
