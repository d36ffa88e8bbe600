/*
 * Drives a MainFrame window the way a user would, with one fresh window per test. Before each test
 * main starts a window and the displayable MainFrame is picked from all frames; after each test it
 * is disposed on the event thread. Tests press buttons through click, then check frame fields, the
 * history list model and the marker flags via marked. Colours are checked by reading screen pixels
 * with a Robot, and the logo test reads a file written by a browser stub found on the test PATH.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The calculator's jobs, each through a window started by MainFrame.main.
 */
public class MainFrameTest {
  /**
   * Text of the calculate button while it is disabled before any number is picked, and again after
   * reset.
   */
  static final String FIRST_PROMPT =
      "Select the number last spun using the table below...";
  /** The plain colours of the placeholder images. */
  static final Color EUROPEAN = new Color(0x1e6e32), AMERICAN = new Color(0x1e3c78),
      MARKER = new Color(0xffdc00);
  MainFrame frame;

  @Before
  public void start() {
    MainFrame.main(new String[0]);
    // getFrames also returns frames left by earlier tests, and disposed ones are no longer
    // displayable, so only the live window is kept.
    for (Frame f : Frame.getFrames()) {
      if (f instanceof MainFrame && f.isDisplayable()) {
        frame = (MainFrame) f;
      }
    }
  }

  @After
  public void close() throws Exception {
    // invokeAndWait makes sure the window is gone before the next test searches the frames.
    SwingUtilities.invokeAndWait(frame::dispose);
  }

  /** Clicks the buttons in turn on the event thread, as a user would. */
  void click(AbstractButton... buttons) throws Exception {
    // All clicks run in one event-thread task, so their handlers finish in order before click
    // returns.
    SwingUtilities.invokeAndWait(() -> {
      for (AbstractButton b : buttons) {
        b.doClick(0);
      }
    });
  }

  /** The names of the markers that are set, in a fixed order. */
  String marked() {
    // flags and names must stay aligned index by index, and their order fixes the word order that
    // the tests expect.
    boolean flags[] = {frame.first12, frame.second12, frame.third12,
        frame.black, frame.red, frame.top, frame.middle, frame.bottom,
        frame.even, frame.odd, frame.one_18, frame.nineteen_36};
    String names[] = {"first12", "second12", "third12", "black", "red", "top",
        "middle", "bottom", "even", "odd", "one_18", "nineteen_36"};
    String s = "";
    for (int i = 0; i < flags.length; i++) {
      // For example, with only black and red set this builds " black red", which trims to "black
      // red"; with nothing set the result is "".
      s += flags[i] ? " " + names[i] : "";
    }
    return s.trim();
  }

  /** Waits a bounded time for the screen to show the colour at x, y of the table panel. */
  void assertScreenShows(int x, int y, Color want) throws Exception {
    Robot robot = new Robot();
    Color got = null;
    for (int i = 0; i < 50; i++) {
      // The location is read again on each try because the window may not be placed yet.
      Point p = frame.back.getLocationOnScreen();
      got = robot.getPixelColor(p.x + x, p.y + y);
      // A match needs the three channel differences to sum below 30; for example, (30,112,52)
      // against EUROPEAN (30,110,50) sums to 4 and passes. Up to 50 tries 100 ms apart give about
      // five seconds.
      if (Math.abs(got.getRed() - want.getRed()) + Math.abs(got.getGreen()
          - want.getGreen()) + Math.abs(got.getBlue() - want.getBlue()) < 30) {
        return;
      }
      Thread.sleep(100);
    }
    fail("the screen shows " + got + " at " + x + "," + y + ", not " + want);
  }

  @Test
  public void startsOnTheEuropeanTableWithNothingPicked() throws Exception {
    assertTrue(frame.isShowing());
    assertTrue(frame.european && frame.euro.isSelected());
    assertFalse(frame.calculate.isEnabled());
    assertEquals(FIRST_PROMPT, frame.calculate.getText());
    assertTrue(frame.listmodel.isEmpty());
    assertEquals("", marked());
    // Index 37 is the double-zero button, hidden on the European table.
    assertFalse(frame.numbers[37].isVisible());
    assertScreenShows(200, 60, EUROPEAN);
  }

  @Test
  public void calculateMarksWhatTheLastThreeSpinsMissed() throws Exception {
    // Calculate with no pick adds nothing to the history.
    click(frame.calculate);
    assertTrue(frame.listmodel.isEmpty());
    click(frame.numbers[1]);
    assertTrue(frame.calculate.isEnabled());
    assertEquals("Now click this button to calculate the next bet...",
        frame.calculate.getText());
    click(frame.calculate);
    assertEquals("1", frame.listmodel.get(0));
    assertFalse(frame.calculate.isEnabled());
    // Only groups that 1 is not in are marked: first12, red, bottom, odd and one_18 stay clear.
    assertEquals("second12 third12 black top middle even nineteen_36", marked());
    assertScreenShows(356, 378, MARKER);
    assertScreenShows(61, 378, EUROPEAN);
    click(frame.numbers[20], frame.calculate, frame.numbers[21], frame.calculate);
    assertEquals("third12", marked());
    // 22 pushes 1 out of the last three, so first12 and 1-18 are marked again.
    click(frame.numbers[22], frame.calculate);
    // The history lists the newest spin first.
    assertEquals("[22, 21, 20, 1]", frame.listmodel.toString());
    assertEquals("first12 third12 one_18", marked());
  }

  @Test
  public void zeroHitsNeitherRedNorEven() throws Exception {
    // Zero counts toward no group, so the markers come only from 11 and 13, which leave red and
    // even marked.
    click(frame.numbers[11], frame.calculate, frame.numbers[13], frame.calculate,
        frame.numbers[0], frame.calculate);
    assertEquals("third12 red top even nineteen_36", marked());
  }

  @Test
  public void doubleZeroIsOfferedOnTheAmericanTableAlone() throws Exception {
    click(frame.amer);
    assertFalse(frame.european);
    assertTrue(frame.numbers[37].isVisible());
    assertScreenShows(200, 60, AMERICAN);
    click(frame.numbers[37], frame.calculate);
    assertEquals("00", frame.listmodel.get(0));
    click(frame.euro);
    assertTrue(frame.european);
    assertFalse(frame.numbers[37].isVisible());
  }

  @Test
  public void resetClearsMarkersHistoryAndPick() throws Exception {
    // 7 is picked but never calculated, so reset must also clear the pending pick.
    click(frame.numbers[5], frame.calculate, frame.numbers[7], frame.reset);
    assertTrue(frame.listmodel.isEmpty());
    assertEquals("", marked());
    assertNull(frame.number.getSelection());
    assertFalse(frame.calculate.isEnabled());
    assertEquals(FIRST_PROMPT, frame.calculate.getText());
  }

  @Test
  public void logoHandsItsAddressToTheBrowser() throws Exception {
    // The tests' PATH has stubs/ first, and BROWSER is src/test/browser-recorder.
    Path recorded = Path.of("target/browser-address");
    // Removing the old recording keeps a stale file from passing the test.
    Files.deleteIfExists(recorded);
    click(frame.logo);
    String got = "";
    // The trailing newline shows the recorder finished writing, so reading stops there or after
    // about five seconds.
    for (int i = 0; i < 50 && !got.endsWith("\n"); i++) {
      Thread.sleep(100);
      got = Files.exists(recorded) ? Files.readString(recorded) : "";
    }
    assertEquals("http://affiliates.example/processing/clickthrgh.asp?btag=AFFILIATE_ID\n",
        got);
  }
}
