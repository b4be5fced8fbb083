/*
 * Drives the Swing bindings from Scheme and then inspects the real AWT frames the scripts created.
 * PANEL is a shared prelude: its paint lambda sets a colour and a font and then signals a
 * semaphore, so a script can block until the first paint. Its mouse-clicked handler sets a system
 * property that the Java side reads back. Tests find frames by title, and every frame is disposed
 * after each test.
 */
package net.obsara.scmlib2;

import static net.obsara.scmlib2.Repl.lines;
import static net.obsara.scmlib2.Repl.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Needs a display: .ci/run gives one with Xvfb.
 */
public class GuiTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    static final String PANEL =
        "(define sem (semaphore-create 0))\n"
        + "(define pnl (create-panel (lambda (g) (set-color g (pick-color 0 0 255))"
        + " (set-font g (create-font \"Serif\" 12)) (semaphore-signal sem))"
        + " (list (list 'mouse-clicked (lambda () (set-system-property \"gui.clicked\" \"yes\"))))))\n"
        + "(set-background pnl (pick-color 255 0 0))\n"
        + "(set-preferred-size pnl 200 100)\n";

    @After
    public void closeFrames() {
        // frame() skips frames that are not displayable, so a disposed frame from an earlier test
        // never matches.
        for (Frame f : Frame.getFrames()) f.dispose();
    }

    static JFrame frame(String title) {
        // Returns the first displayable frame whose title matches exactly, and fails the test if
        // there is none.
        for (Frame f : Frame.getFrames()) {
            if (f.isDisplayable() && f.getTitle().equals(title)) return (JFrame)f;
        }
        throw new AssertionError("no frame " + title);
    }

    @Test
    public void panelPaintsWithItsLambda() throws Exception {
        // semaphore-wait returns only after the paint lambda has signalled, so "painted" proves
        // the lambda ran.
        assertEquals(lines("painted"), run(PANEL
            + "(define f (create-frame \"paint\" pnl))\n(pack f)\n(repaint pnl)\n"
            + "(semaphore-wait sem)\n(display \"painted\")\n(newline)\n"));
    }

    @Test
    public void frameShowsPackedWithThePanelColour() throws Exception {
        // Waiting on the semaphore means the frame has painted before Java inspects it; the script
        // itself prints nothing.
        assertEquals("", run(PANEL + "(define f (create-frame \"pack\" pnl))\n(pack f)\n"
            + "(semaphore-wait sem)\n"));
        JFrame f = frame("pack");
        assertTrue(f.isShowing());
        // After pack, the content pane takes the preferred size set in PANEL.
        assertEquals(new Dimension(200, 100), f.getContentPane().getSize());
        // The pause gives the screen time to show the red background before Robot samples the pane
        // centre, at 100, 50 inside the 200 by 100 pane.
        Thread.sleep(300);
        Point p = f.getContentPane().getLocationOnScreen();
        assertEquals(Color.RED, new Robot().getPixelColor(p.x + 100, p.y + 50));
    }

    @Test
    public void labelShowsAScaledIconAndText() throws Exception {
        // A 64 by 64 image scaled to 32 by 16 checks that scale-icon! sets width and height
        // independently.
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(img, "png", new File(tmp.getRoot(), "icon.png"));
        assertEquals("", run("(chdir \"" + tmp.getRoot().getPath() + "\")\n"
            + "(define ic (load-icon \"icon.png\"))\n(scale-icon! ic 32 16)\n"
            + "(define lbl (create-label ic))\n(label-set-text lbl \"hello\")\n"
            + "(define f (create-frame \"label\" lbl))\n(pack f)\n"));
        JLabel l = (JLabel)frame("label").getContentPane().getComponent(0);
        assertEquals("hello", l.getText());
        assertEquals(32, l.getIcon().getIconWidth());
        assertEquals(16, l.getIcon().getIconHeight());
    }

    @Test
    public void layoutAndSizes() throws Exception {
        // Both the panel and the label go into the content pane, and set-bounds runs after pack,
        // so its size is the one that stays.
        assertEquals("", run(PANEL
            + "(set-min-size pnl 10 20)\n(set-max-size pnl 300 400)\n(set-focusable pnl #f)\n"
            + "(define f (create-frame \"layout\" pnl (create-label \"x\")))\n"
            + "(set-layout f (create-flow-layout))\n(pack f)\n(set-bounds f 5 6 300 200)\n"));
        JFrame f = frame("layout");
        JPanel pnl = (JPanel)f.getContentPane().getComponent(0);
        assertTrue(f.getContentPane().getLayout() instanceof FlowLayout);
        assertEquals(2, f.getContentPane().getComponentCount());
        assertEquals(new Dimension(10, 20), pnl.getMinimumSize());
        assertEquals(new Dimension(300, 400), pnl.getMaximumSize());
        assertEquals(false, pnl.isFocusable());
        // An empty task run with invokeAndWait waits for the events already queued, so set-bounds
        // has taken effect before getBounds reads it.
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(new java.awt.Rectangle(5, 6, 300, 200), f.getBounds());
    }

    @Test
    public void mouseClickRunsTheHandler() throws Exception {
        System.clearProperty("gui.clicked");
        run(PANEL + "(define f (create-frame \"mouse\" pnl))\n(pack f)\n");
        Component pnl = frame("mouse").getContentPane().getComponent(0);
        // The assertion right after this relies on the handler having run by the time
        // invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> pnl.dispatchEvent(new MouseEvent(pnl,
            MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 10, 10, 1, false)));
        assertEquals("yes", System.getProperty("gui.clicked"));
    }

    @Test
    public void guiErrors() throws Exception {
        // The third argument to pick-color is a string, so it is reported as not an integer.
        assertEquals(lines("; create-panel: too few arguments.", "; pack: window or frame required.",
                "; set-color: graphics required.", "; pick-color: integer required."),
            run("(create-panel)\n(pack 1)\n(set-color 1 2)\n(pick-color 1 2 \"3\")\n"));
    }
}
