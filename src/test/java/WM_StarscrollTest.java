/*
 * Checks the starscroll applet in two ways: most tests change params in example/starscroll.html,
 * host the page through AppletHost and read the running applet's fields, buffer and output, while
 * the last three call drawing methods on a bare instance that draws onto a BufferedImage. open()
 * writes each changed page to a temp file under target/, records its host in hosts and waits for
 * movement, and close() stops and disposes every recorded host after each test. Timing checks poll
 * until a deadline rather than counting frames.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;

public class WM_StarscrollTest
{
 /**
  * Holds every host opened in a test, including a second open() in the same test, so close() can
  * shut all of them.
  */
 List<AppletHost> hosts=new ArrayList<AppletHost>();

 // Opens example/starscroll.html through AppletHost, with the given name, value pairs changed.
 WM_Starscroll open(String... nv) throws Exception
 {
  // The copy is written into target/, so the relative bg.png and fg.png references are redirected
  // to still reach the files in example/.
  String page=new String(Files.readAllBytes(Paths.get("example/starscroll.html")),"UTF-8").replace("\"bg.png","\"../example/bg.png").replace("\"fg.png","\"../example/fg.png");
  // Pairs are name then value: for "scrolltextdir","1" the regex keeps name="scrolltextdir"
  // value=" as $1 and replaces the old value up to its quote with 1. A name absent from the page
  // changes nothing, and an odd count throws ArrayIndexOutOfBoundsException.
  for (int i=0;i<nv.length;i+=2) page=page.replaceAll("(name=\""+nv[i]+"\" value=\")[^\"]*","$1"+nv[i+1]);
  // createTempFile needs target/ to exist, and it gives each call a fresh name, so several pages
  // in one test don't overwrite each other.
  Path p=Files.createTempFile(Paths.get("target"),"page",".html");
  Files.write(p,page.getBytes("UTF-8"));
  AppletHost h=AppletHost.open(p.toUri().toURL());
  hosts.add(h);
  // Waits for the first frames, so that no stop() ends the thread inside a class's first use.
  WM_Starscroll a=(WM_Starscroll)h.applet;
  int sx=a.SX;
  // Polls every 10 ms for at most 500 rounds, about 5 s, until SX has moved at least 2*TEXTV
  // either way; if it never does, the applet is returned anyway.
  for (int i=0;i<500&&Math.abs(a.SX-sx)<2*a.TEXTV;i++) Thread.sleep(10);
  return a;
 }

 @After public void close()
 {
  for (AppletHost h : hosts) {h.applet.stop();h.dispose();}
 }

 // Whether colour c shows in the applet's buffer within ms milliseconds.
 static boolean shows(WM_Starscroll a,int c,long ms) throws Exception
 {
  BufferedImage b=(BufferedImage)a.VSCREEN;
  // Rescans the whole buffer every 20 ms until the deadline, masking off alpha so c compares as
  // 0xRRGGBB; with ms 500 that is at most 25 scans.
  for (long end=System.currentTimeMillis()+ms;System.currentTimeMillis()<end;Thread.sleep(20))
   for (int y=0;y<b.getHeight();y++) for (int x=0;x<b.getWidth();x++) if ((b.getRGB(x,y)&0xFFFFFF)==c) return true;
  return false;
 }

 @Test public void starScrollDrawsFillWireAndShadowColours() throws Exception
 {
  // Pure red, green and blue for the three parts, so each colour found proves its own part was
  // drawn.
  String[] colours={"starscrollzoom","1","starscrollcolw","FF0000","starscrollcolf","00FF00","starscrollcols","0000FF"};
  WM_Starscroll a=open(colours);
  assertTrue(shows(a,0xFF0000,3000));
  assertTrue(shows(a,0x00FF00,3000));
  assertTrue(shows(a,0x0000FF,3000));
  // List.of is immutable, so it is copied before the three switches are appended.
  List<String> off=new ArrayList<String>(List.of(colours));
  off.addAll(List.of("starscrollfill","0","starscrollwire","0","starscrollshad","0"));
  a=open(off.toArray(new String[0]));
  assertFalse(shows(a,0xFF0000,500)||shows(a,0x00FF00,500)||shows(a,0x0000FF,500));
 }

 @Test public void scrollTextCrossesAndReentersInBothDirections() throws Exception
 {
  // Right: from off the left edge to the right half, then back off the left edge.
  WM_Starscroll a=open("scrolltextdir","1","scrolltextsp","40");
  // With &&, waitSX(a,-1) only starts after side 1 was seen, so the pair proves a pass and a wrap,
  // each within its own 3 s.
  assertTrue(waitSX(a,1)&&waitSX(a,-1));
  // Left: from the right edge to off the left edge, then back at the right half.
  a=open("scrolltextdir","0","scrolltextsp","40");
  assertTrue(waitSX(a,-1)&&waitSX(a,1));
 }

 // Waits for SX past the middle (side 1) or wholly off the left edge (side -1).
 static boolean waitSX(WM_Starscroll a,int side) throws Exception
 {
  // Side -1 holds once SX + w <= TEXTV: for a width of 300 and TEXTV 4, at SX -296 or less.
  int w=a.getFontMetrics(a.f2).stringWidth(a.TEXT);
  for (long end=System.currentTimeMillis()+3000;System.currentTimeMillis()<end;Thread.sleep(2))
   if (side==1?a.SX>a.apDX/2:a.SX<=-w+a.TEXTV) return true;
  return false;
 }

 @Test public void codesThatFailTheCheckRunInDemoMode() throws Exception
 {
  // "demo" has no colon, and the other has a colon but a made-up signature, so AR_verify gives ""
  // for both and the scrolltext param is overridden.
  for (String code : new String[]{"demo","WWW.EXAMPLE.COM:MEUCIQDmadeupsignature"})
  {
   WM_Starscroll a=open("regcode",code,"scrolltext","Own text");
   assertEquals(1,a.unregistered);
   assertEquals("http://starscroll.example",a.TEXT);
  }
 }

 @Test public void verifyGivesNothingForCodesWithoutAValidCheck()
 {
  // With no colon lastIndexOf gives -1, substring(0,-1) throws and the catch returns ""; for the
  // last code verify either returns false or throws, and both end in "".
  assertEquals("",AR_util.AR_verify("short"));
  assertEquals("",AR_util.AR_verify("QWERTYUIOPASDFGHJKL"));
  assertEquals("",AR_util.AR_verify("WWW.EXAMPLE.COM"));
  assertEquals("",AR_util.AR_verify("WWW.EXAMPLE.COM:MEUCIQDmadeupsignature"));
 }

 @Test public void clickInDemoModeOpensTheMakersAddress() throws Exception
 {
  WM_Starscroll a=open();
  PrintStream out=System.out;
  ByteArrayOutputStream shown=new ByteArrayOutputStream();
  System.setOut(new PrintStream(shown,true));
  // dispatchEvent runs on this thread, and AppletHost prints what showDocument gets, so the
  // captured output is the address the applet asked to open; finally restores System.out even if
  // dispatch throws.
  try {a.dispatchEvent(new MouseEvent(a,MouseEvent.MOUSE_RELEASED,0,0,5,5,1,false));}
  finally {System.setOut(out);}
  assertEquals("http://starscroll.example",shown.toString().trim());
 }

 @Test public void hostShowsAppletInfo() throws Exception
 {
  WM_Starscroll a=open();
  assertTrue(a.getAppletInfo().contains(a.VER));
  // AppletHost.open titles the frame with getAppletInfo before init().
  assertEquals(a.getAppletInfo(),hosts.get(0).getTitle());
 }

 @Test public void stopEndsTheAnimationAndStartRunsItAgain() throws Exception
 {
  WM_Starscroll a=open();
  // Read before stop(), since after start() RUN must hold a live thread again.
  Thread first=a.RUN;
  assertTrue(first.isAlive());
  a.stop();
  first.join(2000);
  assertFalse(first.isAlive());
  int sx=a.SX;
  // With the thread ended, 200 ms must leave SX unchanged; after start() the same wait must move
  // it.
  Thread.sleep(200);
  assertEquals(sx,a.SX);
  a.start();
  Thread.sleep(200);
  assertTrue(a.RUN.isAlive());
  assertNotEquals(sx,a.SX);
 }

 @Test public void waitFpsHoldsNearSixtyFrames() throws Exception
 {
  WM_Starscroll a=open();
  Thread.sleep(2500);
  // 2.5 s lets PFPS settle; the value itself is the failure message.
  assertTrue(String.valueOf(a.PFPS),a.PFPS>=30&&a.PFPS<=66);
 }

 @Test public void posCodesMapToDegrees() throws Exception
 {
  int[][] pos={{0,45},{1,0},{2,315},{90,90}};
  // Each pair opens a new host: codes 0, 1, 2 and 90 must give POS 45, 0, 315 and 90.
  for (int[] p : pos) assertEquals(p[1],open("starscrollpos",String.valueOf(p[0])).POS);
 }

 @Test public void lowerCaseSharesUpperCaseAndOtherCodesDrawNothing() throws Exception
 {
  WM_Starscroll a=open();
  assertSame(a.Alf['A'],a.Alf['a']);
  // Alf is indexed by char, so '#' reads entry 35.
  assertEquals(1,a.Alf['#'].nlines);
 }

 // The drawing calls on an applet with its size and tables set, drawing onto an image.
 static WM_Starscroll bare()
 {
  // No host, init() or start(), so no thread runs and only apDX, apDY and what AR_setLUT sets are
  // ready.
  WM_Starscroll a=new WM_Starscroll();
  a.apDX=100;a.apDY=80;
  a.AR_setLUT();
  return a;
 }

 @Test public void rainMovesDrawsAndPutsBackDrops()
 {
  BufferedImage img=new BufferedImage(100,80,BufferedImage.TYPE_INT_RGB);
  AR_spot[] s={new AR_spot(10,10,0),new AR_spot(30,-10,0),new AR_spot(20,90,0)};
  AR_drops d=bare().AR_rain(1,5,Color.RED,new AR_drops(3,s),img.getGraphics());
  // With 5 as the second argument y grows by 5, 10 to 15, and red shows at the old spot (10,10).
  assertEquals(15,d.drop[0].y);
  assertEquals(0xFF0000,img.getRGB(10,10)&0xFFFFFF);
  // A drop above the top still moves, -10 to -5.
  assertEquals(-5,d.drop[1].y);
  // The drop pushed past the bottom is put back at a random x across the width and a y within one
  // height above the top.
  assertTrue(d.drop[2].x>=0&&d.drop[2].x<100&&d.drop[2].y>=-80&&d.drop[2].y<0);
 }

 @Test public void starsComeNearerAndResetOffScreen()
 {
  BufferedImage img=new BufferedImage(100,80,BufferedImage.TYPE_INT_RGB);
  // At depth -64 the star at x 4 shows at x 8 from the centre, with size 2.
  AR_spot[] s={new AR_spot(4,0,-300),new AR_spot(1000,0,0)};
  AR_stars st=bare().AR_stars(50,40,236,0,0,0,Color.WHITE,new AR_stars(2,s),img.getGraphics());
  // z falls by one per call, -300 to -301.
  assertEquals(-301,st.star[0].z);
  // x 58 is 50 plus the 8 from the note above.
  assertEquals(0xFFFFFF,img.getRGB(58,41)&0xFFFFFF);
  AR_spot r=st.star[1];
  // The star at x 1000 is off screen, so it is reset at random within the asserted ranges, never
  // at x 0.
  assertTrue(r.x>=-50&&r.x<50&&r.x!=0&&r.y>=-40&&r.y<40&&r.z>=-200&&r.z<200);
 }

 @Test public void clearFillsTheAppletAndPutpxOnePixel()
 {
  BufferedImage img=new BufferedImage(100,80,BufferedImage.TYPE_INT_RGB);
  Graphics g=img.getGraphics();
  WM_Starscroll a=bare();
  a.AR_clear(g,Color.BLUE);
  a.AR_putpx(g,3,4,Color.GREEN);
  // (99,79) is the last pixel of the 100 by 80 area, so AR_clear covered all of it.
  assertEquals(0x0000FF,img.getRGB(99,79)&0xFFFFFF);
  assertEquals(0x00FF00,img.getRGB(3,4)&0xFFFFFF);
  // The right neighbour stays blue, so AR_putpx set a single pixel.
  assertEquals(0x0000FF,img.getRGB(4,4)&0xFFFFFF);
 }
}
