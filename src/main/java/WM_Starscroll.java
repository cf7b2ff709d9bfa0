/*
 * Renders an applet animation in which text lines from the "starscrolllines" parameter are drawn
 * as 3D glyph outlines that drift away in perspective, with a horizontally scrolling text line, a
 * bottom caption and background and foreground images. init reads every parameter, runs the
 * registration check, builds the sine/cosine tables and the glyph outline table Alf, then
 * allocates the off-screen buffer VSCREEN. start launches run on a thread, and each frame run
 * draws into VSCREEN before copying it to the screen through paint. The projection helpers
 * AR_fill_poly, AR_wire_poly, AR_line and AR_stars all read LUTC/LUTS, so AR_setLUT must run
 * before any of them.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;

public class WM_Starscroll extends Applet implements Runnable
{
 /**
  * Version text shown in getAppletInfo and in the demo caption drawn by run.
  */
 String VER="1.12";

 /**
  * Starts at 1 and drops to 0 only when the check in init matches the registration code against
  * the document address; while it is 1, the scroll text, caption, click target and fps label are
  * replaced.
  */
 int unregistered=1;

 String REGCODE;
 Image IMG,FG_IMG;
 Dimension apDIM;
 /**
  * FG_X/FG_Y place FG_IMG, OMBRA turns the shadow pass on when 1, and SX is the current left x of
  * the scrolling text.
  */
 int apDX, apDY,FG_X,FG_Y,OMBRA,SX,RX,RY,RZ;
 /**
  * TIME is the end of the previous frame in milliseconds, and TFPS adds up frame durations until a
  * second has passed.
  */
 long TIME, TFPS;
 /**
  * FPS counts frames in the current second, and PFPS holds the last completed count for display.
  */
 int FPS,PFPS;

 int BTXTPOS, TEXTF, WIRE, FILL, NUM, TEXTH,DIR,TEXTV,ANGLE,ZU,POS;
 double SP;
 String TEXT = null;
 String BTEXT = null;
 String URL = null;
 String LINEE = null;
 Color TEXTCOL,COL1,COL2,COL3,BTEXTCOL;

 Font f1 = new Font("TimesRoman", Font.PLAIN, 12);
 Font f2;
 Thread RUN;
 /**
  * Each frame is composed off-screen here and copied whole in paint, so a half-drawn frame never
  * reaches the screen.
  */
 Image VSCREEN;
 Graphics GVSCREEN;

 // Name: getAppletInfo()
 // Parameters: none
 // Returns: String
 // Description: returns the applet info

 public String getAppletInfo()
 {
  // Builds the info string around VER.
  return("Webmatic Starscroll "+VER+" by Example Author - " + "http://starscroll.example");
 }

 // Name: init()
 // Parameters: none
 // Returns: nothing
 // Description: initialize the applet

 public void init()
 {
  // Only InterruptedException is caught, so a missing or non-numeric parameter makes parseInt
  // throw and ends init early.
  try
  {
   REGCODE=getParameter("regcode");
   IMG=getImage(getDocumentBase(),getParameter("bgimg"));
   FG_IMG=getImage(getDocumentBase(),getParameter("fgimg"));
   FG_X=Integer.parseInt(getParameter("fgimgx"));
   FG_Y=Integer.parseInt(getParameter("fgimgy"));
   LINEE=getParameter("starscrolllines");
   // The speed is given in tenths of a unit per frame: a parameter of 15 becomes SP = 1.5, because
   // SP is a double and the division is done in floating point.
   SP=Integer.parseInt(getParameter("starscrollsp"));SP/=10;
   ZU=Integer.parseInt(getParameter("starscrollzoom"));
   // The increment here and the 90 added in run give a table index of 91 + parameter, which must
   // stay within 0..359, so the parameter must lie between -91 and 268.
   ANGLE=Integer.parseInt(getParameter("starscrollangle"));ANGLE++;
   // Codes 0, 1 and 2 map to z rotations of 45, 0 and 315 degrees. Any other value is used
   // directly as the angle index.
   POS=Integer.parseInt(getParameter("starscrollpos"));if (POS==0) POS=45;if (POS==1) POS=0;if (POS==2) POS=315;
   // Colours are hex RGB strings: "FF8000" parses to 0xFF8000.
   COL1=new Color(Integer.parseInt(getParameter("starscrollcolw"),16));
   COL2=new Color(Integer.parseInt(getParameter("starscrollcolf"),16));
   COL3=new Color(Integer.parseInt(getParameter("starscrollcols"),16));
   WIRE=Integer.parseInt(getParameter("starscrollwire"));
   FILL=Integer.parseInt(getParameter("starscrollfill"));
   OMBRA=Integer.parseInt(getParameter("starscrollshad"));

   TEXT=getParameter("scrolltext");
   TEXTH=Integer.parseInt(getParameter("scrolltexth"));
   DIR=Integer.parseInt(getParameter("scrolltextdir"));
   TEXTV=Integer.parseInt(getParameter("scrolltextsp"));
   TEXTCOL=new Color(Integer.parseInt(getParameter("scrolltextcol"),16));
   TEXTF=Integer.parseInt(getParameter("scrolltextfont"));
   BTEXT=getParameter("bottomtext");
   BTEXTCOL=new Color(Integer.parseInt(getParameter("bottomtextcol"),16));
   BTXTPOS=Integer.parseInt(getParameter("bottomtextalign"));
   URL=getParameter("urltolink");

   // Blocks until the background and foreground images have loaded, so the first frame draws them.
   MediaTracker mt = new MediaTracker(this);mt.addImage(IMG,0);mt.waitForID(0);
   mt.addImage(FG_IMG,1);mt.waitForID(1);
   }
  catch(InterruptedException exc) {}

  // A code shorter than 10 characters leaves the applet unregistered. Otherwise the string from
  // AR_verify must occur in the upper-cased document address.
  if (REGCODE.length()>=10) {

                // For an http address the seven-character scheme prefix is skipped before
                // searching, and other addresses are searched whole.
                if (getDocumentBase().toString().toUpperCase().startsWith("HTTP://")) {
                if(getDocumentBase().toString().substring(7).toUpperCase().indexOf(AR_util.AR_verify(REGCODE))!=-1) unregistered=0;}
                else
                {if (getDocumentBase().toString().toUpperCase().indexOf(AR_util.AR_verify(REGCODE))!=-1) unregistered=0;}

                // An empty AR_verify result would match any address through indexOf, so it is
                // forced back to unregistered.
                if (AR_util.AR_verify(REGCODE).equals("")) unregistered=1;}
                else {unregistered=1;}

  apDIM=getSize();
  apDX=apDIM.width;
  apDY=apDIM.height;
  // TEXTF 0, 1 and 2 pick the font for the scrolling text at TEXTH points. Any other value leaves
  // f2 null.
  if (TEXTF==0) f2=new Font("TimesRoman", Font.BOLD, TEXTH);if (TEXTF==1) f2=new Font("Arial", Font.BOLD, TEXTH);if (TEXTF==2) f2=new Font("Courier", Font.BOLD, TEXTH);
  if (unregistered==1) {TEXT="http://starscroll.example";}

  // With DIR 1 the text starts just off the left edge and moves right: a 200-pixel-wide text
  // starts at SX = -200. Otherwise it starts at the right edge and moves left.
  if (DIR==1) SX=-getFontMetrics(f2).stringWidth(TEXT);else SX=apDX;


  VSCREEN = createImage(apDX, apDY);
  GVSCREEN = VSCREEN.getGraphics();

  // The tables must be filled before any projection call reads LUTC or LUTS.
  AR_setLUT();
  // Holds 24 slots because the largest outline, at 0x40, uses 24 points.
  AR_spot Temp[]=new AR_spot[24];
  // Codes without a shape get a single point at the origin. With one point, AR_fill_poly passes
  // zero vertices and AR_wire_poly draws no segments, so these characters leave a blank gap.
  for (int i=0x00;i<=0x1F;i++)
  {
   Temp[0]=new AR_spot(0,0,0);
   Alf[i]=new AR_poly(1,Temp);
  }
   Temp[0]=new AR_spot(0,0,0);
   Alf[0x20]=new AR_poly(1,Temp);
  for (int i=0x21;i<=0x2D;i++)
  {
   Temp[0]=new AR_spot(0,0,0);
   Alf[i]=new AR_poly(1,Temp);
  }
   // Each outline is a closed path on a grid with x in -3..3 and y in -4..4, all at z 0, and its
   // last point repeats the first. The count passed to AR_poly includes that repeat, and drawing
   // scales the coordinates by ZU.
   Temp[0]=new AR_spot(-1,2,0);
   Temp[1]=new AR_spot(-1,4,0);
   Temp[2]=new AR_spot(1,4,0);
   Temp[3]=new AR_spot(1,2,0);
   Temp[4]=new AR_spot(-1,2,0);
   Alf[0x2E]=new AR_poly(5,Temp);

   Temp[0]=new AR_spot(1,-4,0);
   Temp[1]=new AR_spot(-3,4,0);
   Temp[2]=new AR_spot(-1,4,0);
   Temp[3]=new AR_spot(3,-4,0);
   Temp[4]=new AR_spot(1,-4,0);
   Alf[0x2F]=new AR_poly(5,Temp);

   Temp[0]=new AR_spot(-2,4,0);
   Temp[1]=new AR_spot(2,4,0);
   Temp[2]=new AR_spot(3,3,0);
   Temp[3]=new AR_spot(3,-3,0);
   Temp[4]=new AR_spot(2,-4,0);
   Temp[5]=new AR_spot(-2,-4,0);
   Temp[6]=new AR_spot(-3,-3,0);
   Temp[7]=new AR_spot(-3,3,0);
   Temp[8]=new AR_spot(-2,4,0);
   Alf[0x30]=new AR_poly(9,Temp);

   Temp[0]=new AR_spot(-1,-4,0);
   Temp[1]=new AR_spot(-3,-2,0);
   Temp[2]=new AR_spot(-3,-1,0);
   Temp[3]=new AR_spot(-1,-1,0);
   Temp[4]=new AR_spot(-1,2,0);
   Temp[5]=new AR_spot(-3,2,0);
   Temp[6]=new AR_spot(-3,4,0);
   Temp[7]=new AR_spot(3,4,0);
   Temp[8]=new AR_spot(3,2,0);
   Temp[9]=new AR_spot(1,2,0);
   Temp[10]=new AR_spot(1,-4,0);
   Temp[11]=new AR_spot(-1,-4,0);
   Alf[0x31]=new AR_poly(12,Temp);

   Temp[0]=new AR_spot(-1,-4,0);
   Temp[1]=new AR_spot(-3,-2,0);
   Temp[2]=new AR_spot(-3,-1,0);
   Temp[3]=new AR_spot(-1,-1,0);
   Temp[4]=new AR_spot(0,-2,0);
   Temp[5]=new AR_spot(1,-1,0);
   Temp[6]=new AR_spot(1,0,0);
   Temp[7]=new AR_spot(-3,2,0);
   Temp[8]=new AR_spot(-3,4,0);
   Temp[9]=new AR_spot(3,4,0);
   Temp[10]=new AR_spot(3,2,0);
   Temp[11]=new AR_spot(-1,2,0);
   Temp[12]=new AR_spot(3,0,0);
   Temp[13]=new AR_spot(3,-2,0);
   Temp[14]=new AR_spot(1,-4,0);
   Temp[15]=new AR_spot(-1,-4,0);
   Alf[0x32]=new AR_poly(16,Temp);

   Temp[0]=new AR_spot(-2,4,0);
   Temp[1]=new AR_spot(-3,3,0);
   Temp[2]=new AR_spot(-3,2,0);
   Temp[3]=new AR_spot(-2,2,0);
   Temp[4]=new AR_spot(-1,3,0);
   Temp[5]=new AR_spot(0,2,0);
   Temp[6]=new AR_spot(0,1,0);
   Temp[7]=new AR_spot(-2,0,0);
   Temp[8]=new AR_spot(0,-1,0);
   Temp[9]=new AR_spot(0,-2,0);
   Temp[10]=new AR_spot(-1,-3,0);
   Temp[11]=new AR_spot(-2,-2,0);
   Temp[12]=new AR_spot(-3,-2,0);
   Temp[13]=new AR_spot(-3,-3,0);
   Temp[14]=new AR_spot(-2,-4,0);
   Temp[15]=new AR_spot(1,-4,0);
   Temp[16]=new AR_spot(2,-3,0);
   Temp[17]=new AR_spot(2,-1,0);
   Temp[18]=new AR_spot(1,0,0);
   Temp[19]=new AR_spot(2,1,0);
   Temp[20]=new AR_spot(2,3,0);
   Temp[21]=new AR_spot(1,4,0);
   Temp[22]=new AR_spot(-2,4,0);
   Alf[0x33]=new AR_poly(23,Temp);

   Temp[0]=new AR_spot(0,-4,0);
   Temp[1]=new AR_spot(-3,3,0);
   Temp[2]=new AR_spot(0,3,0);
   Temp[3]=new AR_spot(0,4,0);
   Temp[4]=new AR_spot(2,4,0);
   Temp[5]=new AR_spot(2,3,0);
   Temp[6]=new AR_spot(3,3,0);
   Temp[7]=new AR_spot(3,1,0);
   Temp[8]=new AR_spot(2,1,0);
   Temp[9]=new AR_spot(2,-4,0);
   Temp[10]=new AR_spot(0,-4,0);
   Alf[0x34]=new AR_poly(11,Temp);

   Temp[0]=new AR_spot(-3,-4,0);
   Temp[1]=new AR_spot(-3,0,0);
   Temp[2]=new AR_spot(-2,1,0);
   Temp[3]=new AR_spot(1,1,0);
   Temp[4]=new AR_spot(1,2,0);
   Temp[5]=new AR_spot(-3,2,0);
   Temp[6]=new AR_spot(-3,4,0);
   Temp[7]=new AR_spot(2,4,0);
   Temp[8]=new AR_spot(3,3,0);
   Temp[9]=new AR_spot(3,0,0);
   Temp[10]=new AR_spot(2,-1,0);
   Temp[11]=new AR_spot(-1,-1,0);
   Temp[12]=new AR_spot(-1,-2,0);
   Temp[13]=new AR_spot(3,-2,0);
   Temp[14]=new AR_spot(3,-4,0);
   Temp[15]=new AR_spot(-3,-4,0);
   Alf[0x35]=new AR_poly(16,Temp);

   Temp[0]=new AR_spot(-1,-4,0);
   Temp[1]=new AR_spot(-3,-2,0);
   Temp[2]=new AR_spot(-3,3,0);
   Temp[3]=new AR_spot(-2,4,0);
   Temp[4]=new AR_spot(2,4,0);
   Temp[5]=new AR_spot(3,3,0);
   Temp[6]=new AR_spot(3,1,0);
   Temp[7]=new AR_spot(2,0,0);
   Temp[8]=new AR_spot(-1,0,0);
   Temp[9]=new AR_spot(-1,-1,0);
   Temp[10]=new AR_spot(0,-2,0);
   Temp[11]=new AR_spot(1,-2,0);
   Temp[12]=new AR_spot(1,-1,0);
   Temp[13]=new AR_spot(3,-1,0);
   Temp[14]=new AR_spot(3,-3,0);
   Temp[15]=new AR_spot(2,-4,0);
   Temp[16]=new AR_spot(-1,-4,0);
   Alf[0x36]=new AR_poly(17,Temp);

   Temp[0]=new AR_spot(-3,-4,0);
   Temp[1]=new AR_spot(-3,-2,0);
   Temp[2]=new AR_spot(0,-2,0);
   Temp[3]=new AR_spot(-3,4,0);
   Temp[4]=new AR_spot(-1,4,0);
   Temp[5]=new AR_spot(3,-4,0);
   Temp[6]=new AR_spot(-3,-4,0);
   Alf[0x37]=new AR_poly(7,Temp);

   Temp[0]=new AR_spot(-2,4,0);
   Temp[1]=new AR_spot(-3,3,0);
   Temp[2]=new AR_spot(-3,1,0);
   Temp[3]=new AR_spot(-2,0,0);
   Temp[4]=new AR_spot(-3,-1,0);
   Temp[5]=new AR_spot(-3,-3,0);
   Temp[6]=new AR_spot(-2,-4,0);
   Temp[7]=new AR_spot(2,-4,0);
   Temp[8]=new AR_spot(3,-3,0);
   Temp[9]=new AR_spot(3,-1,0);
   Temp[10]=new AR_spot(2,0,0);
   Temp[11]=new AR_spot(3,1,0);
   Temp[12]=new AR_spot(3,3,0);
   Temp[13]=new AR_spot(2,4,0);
   Temp[14]=new AR_spot(-2,4,0);
   Alf[0x38]=new AR_poly(15,Temp);

   Temp[0]=new AR_spot(1,4,0);
   Temp[1]=new AR_spot(3,2,0);
   Temp[2]=new AR_spot(3,-3,0);
   Temp[3]=new AR_spot(2,-4,0);
   Temp[4]=new AR_spot(-2,-4,0);
   Temp[5]=new AR_spot(-3,-3,0);
   Temp[6]=new AR_spot(-3,-1,0);
   Temp[7]=new AR_spot(-2,0,0);
   Temp[8]=new AR_spot(1,0,0);
   Temp[9]=new AR_spot(1,1,0);
   Temp[10]=new AR_spot(0,2,0);
   Temp[11]=new AR_spot(-1,2,0);
   Temp[12]=new AR_spot(-1,1,0);
   Temp[13]=new AR_spot(-3,1,0);
   Temp[14]=new AR_spot(-3,3,0);
   Temp[15]=new AR_spot(-2,4,0);
   Temp[16]=new AR_spot(1,4,0);
   Alf[0x39]=new AR_poly(17,Temp);

   // These codes and 0x5B..0x60 get the same one-point blank entries as the lower codes.
   for (int i=0x3A;i<=0x3F;i++)
   {
   Temp[0]=new AR_spot(0,0,0);
   Alf[i]=new AR_poly(1,Temp);
   }

   Temp[0]=new AR_spot(-2,-3,0);
   Temp[1]=new AR_spot(-2,2,0);
   Temp[2]=new AR_spot(0,4,0);
   Temp[3]=new AR_spot(2,4,0);
   Temp[4]=new AR_spot(3,3,0);
   Temp[5]=new AR_spot(3,2,0);
   Temp[6]=new AR_spot(2,3,0);
   Temp[7]=new AR_spot(1,3,0);
   Temp[8]=new AR_spot(0,2,0);
   Temp[9]=new AR_spot(-1,1,0);
   Temp[10]=new AR_spot(-1,-1,0);
   Temp[11]=new AR_spot(0,-2,0);
   Temp[12]=new AR_spot(2,-2,0);
   Temp[13]=new AR_spot(2,-1,0);
   Temp[14]=new AR_spot(1,0,0);
   Temp[15]=new AR_spot(1,-1,0);
   Temp[16]=new AR_spot(0,-1,0);
   Temp[17]=new AR_spot(0,1,0);
   Temp[18]=new AR_spot(1,1,0);
   Temp[19]=new AR_spot(3,-1,0);
   Temp[20]=new AR_spot(3,-3,0);
   Temp[21]=new AR_spot(2,-4,0);
   Temp[22]=new AR_spot(-1,-4,0);
   Temp[23]=new AR_spot(-2,-3,0);
   Alf[0x40]=new AR_poly(24,Temp);

   Temp[0]=new AR_spot(-1,-4,0);
   Temp[1]=new AR_spot(1,-4,0);
   Temp[2]=new AR_spot(3,4,0);
   Temp[3]=new AR_spot(2,4,0);
   Temp[4]=new AR_spot(1,2,0);
   Temp[5]=new AR_spot(-1,2,0);
   Temp[6]=new AR_spot(-2,4,0);
   Temp[7]=new AR_spot(-3,4,0);
   Temp[8]=new AR_spot(-1,-4,0);
   Alf[0x41]=new AR_poly(9,Temp);

   Temp[0]=new AR_spot(-2,-4,0);
   Temp[1]=new AR_spot(2,-4,0);
   Temp[2]=new AR_spot(3,-3,0);
   Temp[3]=new AR_spot(3,-2,0);
   Temp[4]=new AR_spot(0,0,0);
   Temp[5]=new AR_spot(3,2,0);
   Temp[6]=new AR_spot(3,3,0);
   Temp[7]=new AR_spot(2,4,0);
   Temp[8]=new AR_spot(-2,4,0);
   Temp[9]=new AR_spot(-2,-4,0);
   Alf[0x42]=new AR_poly(10,Temp);

   Temp[0]=new AR_spot(-2,4,0);
   Temp[1]=new AR_spot(-3,3,0);
   Temp[2]=new AR_spot(-3,-3,0);
   Temp[3]=new AR_spot(-2,-4,0);
   Temp[4]=new AR_spot(3,-4,0);
   Temp[5]=new AR_spot(3,-2,0);
   Temp[6]=new AR_spot(0,-2,0);
   Temp[7]=new AR_spot(0,2,0);
   Temp[8]=new AR_spot(3,2,0);
   Temp[9]=new AR_spot(3,4,0);
   Temp[10]=new AR_spot(-2,4,0);
   Alf[0x43]=new AR_poly(11,Temp);

   Temp[0]=new AR_spot(-2,4,0);
   Temp[1]=new AR_spot(-2,-4,0);
   Temp[2]=new AR_spot(1,-4,0);
   Temp[3]=new AR_spot(2,-3,0);
   Temp[4]=new AR_spot(3,-1,0);
   Temp[5]=new AR_spot(3,1,0);
   Temp[6]=new AR_spot(2,3,0);
   Temp[7]=new AR_spot(1,4,0);
   Temp[8]=new AR_spot(-2,4,0);
   Alf[0x44]=new AR_poly(9,Temp);

   Temp[0]=new AR_spot(-2,4,0);
   Temp[1]=new AR_spot(-2,-4,0);
   Temp[2]=new AR_spot(3,-4,0);
   Temp[3]=new AR_spot(3,-2,0);
   Temp[4]=new AR_spot(0,-2,0);
   Temp[5]=new AR_spot(0,-1,0);
   Temp[6]=new AR_spot(2,-1,0);
   Temp[7]=new AR_spot(2,1,0);
   Temp[8]=new AR_spot(0,1,0);
   Temp[9]=new AR_spot(0,2,0);
   Temp[10]=new AR_spot(3,2,0);
   Temp[11]=new AR_spot(3,4,0);
   Temp[12]=new AR_spot(-2,4,0);
   Alf[0x45]=new AR_poly(13,Temp);

   Temp[0]=new AR_spot(-2,-4,0);
   Temp[1]=new AR_spot(-2,4,0);
   Temp[2]=new AR_spot(0,4,0);
   Temp[3]=new AR_spot(0,1,0);
   Temp[4]=new AR_spot(2,1,0);
   Temp[5]=new AR_spot(2,-1,0);
   Temp[6]=new AR_spot(0,-1,0);
   Temp[7]=new AR_spot(0,-2,0);
   Temp[8]=new AR_spot(3,-2,0);
   Temp[9]=new AR_spot(3,-4,0);
   Temp[10]=new AR_spot(-2,-4,0);
   Alf[0x46]=new AR_poly(11,Temp);

   Temp[0]=new AR_spot(-2,-4,0);
   Temp[1]=new AR_spot(-3,-3,0);
   Temp[2]=new AR_spot(-3,3,0);
   Temp[3]=new AR_spot(-2,4,0);
   Temp[4]=new AR_spot(2,4,0);
   Temp[5]=new AR_spot(3,3,0);
   Temp[6]=new AR_spot(3,0,0);
   Temp[7]=new AR_spot(0,0,0);
   Temp[8]=new AR_spot(0,1,0);
   Temp[9]=new AR_spot(1,1,0);
   Temp[10]=new AR_spot(1,2,0);
   Temp[11]=new AR_spot(-1,2,0);
   Temp[12]=new AR_spot(-1,-2,0);
   Temp[13]=new AR_spot(3,-2,0);
   Temp[14]=new AR_spot(3,-3,0);
   Temp[15]=new AR_spot(2,-4,0);
   Temp[16]=new AR_spot(-2,-4,0);
   Alf[0x47]=new AR_poly(17,Temp);

   Temp[0]=new AR_spot(-3,4,0);
   Temp[1]=new AR_spot(-3,-4,0);
   Temp[2]=new AR_spot(-1,-4,0);
   Temp[3]=new AR_spot(-1,-1,0);
   Temp[4]=new AR_spot(1,-1,0);
   Temp[5]=new AR_spot(1,-4,0);
   Temp[6]=new AR_spot(3,-4,0);
   Temp[7]=new AR_spot(3,4,0);
   Temp[8]=new AR_spot(1,4,0);
   Temp[9]=new AR_spot(1,1,0);
   Temp[10]=new AR_spot(-1,1,0);
   Temp[11]=new AR_spot(-1,4,0);
   Temp[12]=new AR_spot(-3,4,0);
   Alf[0x48]=new AR_poly(13,Temp);

   Temp[0]=new AR_spot(-1,4,0);
   Temp[1]=new AR_spot(-1,-4,0);
   Temp[2]=new AR_spot(1,-4,0);
   Temp[3]=new AR_spot(1,4,0);
   Temp[4]=new AR_spot(-1,4,0);
   Alf[0x49]=new AR_poly(5,Temp);

   Temp[0]=new AR_spot(-2,1,0);
   Temp[1]=new AR_spot(-2,3,0);
   Temp[2]=new AR_spot(-1,4,0);
   Temp[3]=new AR_spot(2,4,0);
   Temp[4]=new AR_spot(3,3,0);
   Temp[5]=new AR_spot(3,-4,0);
   Temp[6]=new AR_spot(1,-4,0);
   Temp[7]=new AR_spot(1,2,0);
   Temp[8]=new AR_spot(0,2,0);
   Temp[9]=new AR_spot(0,1,0);
   Temp[10]=new AR_spot(-2,1,0);
   Alf[0x4A]=new AR_poly(11,Temp);

   Temp[0]=new AR_spot(-3,4,0);
   Temp[1]=new AR_spot(-3,-4,0);
   Temp[2]=new AR_spot(-1,-4,0);
   Temp[3]=new AR_spot(-1,-1,0);
   Temp[4]=new AR_spot(2,-4,0);
   Temp[5]=new AR_spot(3,-3,0);
   Temp[6]=new AR_spot(0,0,0);
   Temp[7]=new AR_spot(3,3,0);
   Temp[8]=new AR_spot(2,4,0);
   Temp[9]=new AR_spot(-1,1,0);
   Temp[10]=new AR_spot(-1,4,0);
   Temp[11]=new AR_spot(-3,4,0);
   Alf[0x4B]=new AR_poly(12,Temp);

   Temp[0]=new AR_spot(-2,-4,0);
   Temp[1]=new AR_spot(-2,4,0);
   Temp[2]=new AR_spot(3,4,0);
   Temp[3]=new AR_spot(3,2,0);
   Temp[4]=new AR_spot(0,2,0);
   Temp[5]=new AR_spot(0,-4,0);
   Temp[6]=new AR_spot(-2,-4,0);
   Alf[0x4C]=new AR_poly(7,Temp);

   Temp[0]=new AR_spot(-3,-4,0);
   Temp[1]=new AR_spot(-3,4,0);
   Temp[2]=new AR_spot(-1,4,0);
   Temp[3]=new AR_spot(-1,-1,0);
   Temp[4]=new AR_spot(0,0,0);
   Temp[5]=new AR_spot(1,-1,0);
   Temp[6]=new AR_spot(1,4,0);
   Temp[7]=new AR_spot(3,4,0);
   Temp[8]=new AR_spot(3,-4,0);
   Temp[9]=new AR_spot(1,-4,0);
   Temp[10]=new AR_spot(0,-3,0);
   Temp[11]=new AR_spot(-1,-4,0);
   Temp[12]=new AR_spot(-3,-4,0);
   Alf[0x4D]=new AR_poly(13,Temp);

   Temp[0]=new AR_spot(-3,-4,0);
   Temp[1]=new AR_spot(-3,4,0);
   Temp[2]=new AR_spot(-1,4,0);
   Temp[3]=new AR_spot(-1,-1,0);
   Temp[4]=new AR_spot(1,4,0);
   Temp[5]=new AR_spot(3,4,0);
   Temp[6]=new AR_spot(3,-4,0);
   Temp[7]=new AR_spot(1,-4,0);
   Temp[8]=new AR_spot(1,1,0);
   Temp[9]=new AR_spot(-1,-4,0);
   Temp[10]=new AR_spot(-3,-4,0);
   Alf[0x4E]=new AR_poly(11,Temp);

   Temp[0]=new AR_spot(-2,4,0);
   Temp[1]=new AR_spot(2,4,0);
   Temp[2]=new AR_spot(3,3,0);
   Temp[3]=new AR_spot(3,-3,0);
   Temp[4]=new AR_spot(2,-4,0);
   Temp[5]=new AR_spot(-2,-4,0);
   Temp[6]=new AR_spot(-3,-3,0);
   Temp[7]=new AR_spot(-3,3,0);
   Temp[8]=new AR_spot(-2,4,0);
   Alf[0x4F]=new AR_poly(9,Temp);

   Temp[0]=new AR_spot(-2,-4,0);
   Temp[1]=new AR_spot(-2,4,0);
   Temp[2]=new AR_spot(0,4,0);
   Temp[3]=new AR_spot(0,0,0);
   Temp[4]=new AR_spot(2,0,0);
   Temp[5]=new AR_spot(3,-1,0);
   Temp[6]=new AR_spot(3,-3,0);
   Temp[7]=new AR_spot(2,-4,0);
   Temp[8]=new AR_spot(-2,-4,0);
   Alf[0x50]=new AR_poly(9,Temp);

   Temp[0]=new AR_spot(1,-4,0);
   Temp[1]=new AR_spot(-2,-4,0);
   Temp[2]=new AR_spot(-3,-3,0);
   Temp[3]=new AR_spot(-3,3,0);
   Temp[4]=new AR_spot(-2,4,0);
   Temp[5]=new AR_spot(2,4,0);
   Temp[6]=new AR_spot(3,3,0);
   Temp[7]=new AR_spot(2,2,0);
   Temp[8]=new AR_spot(2,-3,0);
   Temp[9]=new AR_spot(1,-4,0);
   Alf[0x51]=new AR_poly(10,Temp);

   Temp[0]=new AR_spot(-2,-4,0);
   Temp[1]=new AR_spot(-2,4,0);
   Temp[2]=new AR_spot(0,4,0);
   Temp[3]=new AR_spot(0,1,0);
   Temp[4]=new AR_spot(2,4,0);
   Temp[5]=new AR_spot(3,4,0);
   Temp[6]=new AR_spot(3,3,0);
   Temp[7]=new AR_spot(1,0,0);
   Temp[8]=new AR_spot(2,0,0);
   Temp[9]=new AR_spot(3,-1,0);
   Temp[10]=new AR_spot(3,-3,0);
   Temp[11]=new AR_spot(2,-4,0);
   Temp[12]=new AR_spot(-2,-4,0);
   Alf[0x52]=new AR_poly(13,Temp);

   Temp[0]=new AR_spot(-3,-3,0);
   Temp[1]=new AR_spot(-3,-1,0);
   Temp[2]=new AR_spot(0,1,0);
   Temp[3]=new AR_spot(0,2,0);
   Temp[4]=new AR_spot(-1,2,0);
   Temp[5]=new AR_spot(-1,1,0);
   Temp[6]=new AR_spot(-3,1,0);
   Temp[7]=new AR_spot(-3,3,0);
   Temp[8]=new AR_spot(-2,4,0);
   Temp[9]=new AR_spot(2,4,0);
   Temp[10]=new AR_spot(3,3,0);
   Temp[11]=new AR_spot(3,1,0);
   Temp[12]=new AR_spot(0,-1,0);
   Temp[13]=new AR_spot(0,-2,0);
   Temp[14]=new AR_spot(1,-2,0);
   Temp[15]=new AR_spot(1,-1,0);
   Temp[16]=new AR_spot(3,-1,0);
   Temp[17]=new AR_spot(3,-3,0);
   Temp[18]=new AR_spot(2,-4,0);
   Temp[19]=new AR_spot(-2,-4,0);
   Temp[20]=new AR_spot(-3,-3,0);
   Alf[0x53]=new AR_poly(21,Temp);

   Temp[0]=new AR_spot(1,4,0);
   Temp[1]=new AR_spot(-1,4,0);
   Temp[2]=new AR_spot(-1,-2,0);
   Temp[3]=new AR_spot(-3,-2,0);
   Temp[4]=new AR_spot(-3,-4,0);
   Temp[5]=new AR_spot(3,-4,0);
   Temp[6]=new AR_spot(3,-2,0);
   Temp[7]=new AR_spot(1,-2,0);
   Temp[8]=new AR_spot(1,4,0);
   Alf[0x54]=new AR_poly(9,Temp);

   Temp[0]=new AR_spot(-3,-4,0);
   Temp[1]=new AR_spot(-3,3,0);
   Temp[2]=new AR_spot(-2,4,0);
   Temp[3]=new AR_spot(2,4,0);
   Temp[4]=new AR_spot(3,3,0);
   Temp[5]=new AR_spot(3,-4,0);
   Temp[6]=new AR_spot(1,-4,0);
   Temp[7]=new AR_spot(1,2,0);
   Temp[8]=new AR_spot(-1,2,0);
   Temp[9]=new AR_spot(-1,-4,0);
   Temp[10]=new AR_spot(-3,-4,0);
   Alf[0x55]=new AR_poly(11,Temp);

   Temp[0]=new AR_spot(-3,-4,0);
   Temp[1]=new AR_spot(-3,-3,0);
   Temp[2]=new AR_spot(-1,4,0);
   Temp[3]=new AR_spot(1,4,0);
   Temp[4]=new AR_spot(3,-3,0);
   Temp[5]=new AR_spot(3,-4,0);
   Temp[6]=new AR_spot(1,-4,0);
   Temp[7]=new AR_spot(1,-3,0);
   Temp[8]=new AR_spot(0,2,0);
   Temp[9]=new AR_spot(-1,-3,0);
   Temp[10]=new AR_spot(-1,-4,0);
   Temp[11]=new AR_spot(-3,-4,0);
   Alf[0x56]=new AR_poly(12,Temp);

   Temp[0]=new AR_spot(-2,4,0);
   Temp[1]=new AR_spot(-3,3,0);
   Temp[2]=new AR_spot(-3,-4,0);
   Temp[3]=new AR_spot(-2,-4,0);
   Temp[4]=new AR_spot(-1,1,0);
   Temp[5]=new AR_spot(0,0,0);
   Temp[6]=new AR_spot(1,1,0);
   Temp[7]=new AR_spot(2,-4,0);
   Temp[8]=new AR_spot(3,-4,0);
   Temp[9]=new AR_spot(3,3,0);
   Temp[10]=new AR_spot(2,4,0);
   Temp[11]=new AR_spot(1,4,0);
   Temp[12]=new AR_spot(0,3,0);
   Temp[13]=new AR_spot(-1,4,0);
   Temp[14]=new AR_spot(-2,4,0);
   Alf[0x57]=new AR_poly(15,Temp);

   Temp[0]=new AR_spot(-3,4,0);
   Temp[1]=new AR_spot(-3,3,0);
   Temp[2]=new AR_spot(-1,0,0);
   Temp[3]=new AR_spot(-3,-3,0);
   Temp[4]=new AR_spot(-3,-4,0);
   Temp[5]=new AR_spot(-1,-4,0);
   Temp[6]=new AR_spot(-1,-3,0);
   Temp[7]=new AR_spot(0,-1,0);
   Temp[8]=new AR_spot(1,-3,0);
   Temp[9]=new AR_spot(1,-4,0);
   Temp[10]=new AR_spot(3,-4,0);
   Temp[11]=new AR_spot(3,-3,0);
   Temp[12]=new AR_spot(1,0,0);
   Temp[13]=new AR_spot(3,3,0);
   Temp[14]=new AR_spot(3,4,0);
   Temp[15]=new AR_spot(1,4,0);
   Temp[16]=new AR_spot(1,3,0);
   Temp[17]=new AR_spot(0,1,0);
   Temp[18]=new AR_spot(-1,3,0);
   Temp[19]=new AR_spot(-1,4,0);
   Temp[20]=new AR_spot(-3,4,0);
   Alf[0x58]=new AR_poly(21,Temp);

   Temp[0]=new AR_spot(-3,-4,0);
   Temp[1]=new AR_spot(-3,-3,0);
   Temp[2]=new AR_spot(-1,0,0);
   Temp[3]=new AR_spot(-1,4,0);
   Temp[4]=new AR_spot(1,4,0);
   Temp[5]=new AR_spot(1,0,0);
   Temp[6]=new AR_spot(3,-3,0);
   Temp[7]=new AR_spot(3,-4,0);
   Temp[8]=new AR_spot(1,-4,0);
   Temp[9]=new AR_spot(1,-3,0);
   Temp[10]=new AR_spot(0,-1,0);
   Temp[11]=new AR_spot(-1,-3,0);
   Temp[12]=new AR_spot(-1,-4,0);
   Temp[13]=new AR_spot(-3,-4,0);
   Alf[0x59]=new AR_poly(14,Temp);

   Temp[0]=new AR_spot(-3,-4,0);
   Temp[1]=new AR_spot(-3,-2,0);
   Temp[2]=new AR_spot(1,-2,0);
   Temp[3]=new AR_spot(-3,2,0);
   Temp[4]=new AR_spot(-3,4,0);
   Temp[5]=new AR_spot(3,4,0);
   Temp[6]=new AR_spot(3,2,0);
   Temp[7]=new AR_spot(-1,2,0);
   Temp[8]=new AR_spot(3,-2,0);
   Temp[9]=new AR_spot(3,-4,0);
   Temp[10]=new AR_spot(-3,-4,0);
   Alf[0x5A]=new AR_poly(11,Temp);

   for (int i=0x5B;i<=0x60;i++)
   {
   Temp[0]=new AR_spot(0,0,0);
   Alf[i]=new AR_poly(1,Temp);
   }

   // lowercase letters share the uppercase glyphs
   for (int i=0x61;i<=0x7A;i++)
   {
   Alf[i]=Alf[i-0x20];
   }



  }

  // Name: mouseUp()
  // Parameters: Event e
  // Returns: boolean
  // Description: Handles the mouse button up

  public final boolean mouseUp(Event e, int x, int y)
  {
   // Inside this method, URL in a type position means java.net.URL, while URL.compareTo refers to
   // the String field. An empty field still builds a URL but opens nothing.
   try {
   if (unregistered==0) {
   URL Url=new URL(getCodeBase(),URL);
   if (URL.compareTo("")!=0) getAppletContext().showDocument(Url);
   }
   else
   {
   // Unregistered copies always open the fixed address, whatever the urltolink parameter says.
   URL Url=new URL(getCodeBase(),"http://starscroll.example");
   getAppletContext().showDocument(Url);
   }
       }catch (MalformedURLException e1) {}
   return true;
  }

  // Name: paint()
  // Parameters: Graphics g
  // Returns: nothing
  // Description: paint the applet

  public void paint(Graphics g)
  {
  // Only copies the finished buffer; all drawing happens in run.
  g.drawImage(VSCREEN,0,0,null);
  }

  // Name: run()
  // Parameters: none
  // Returns: nothing
  // Description: draws the applet

  public void run()
  {
   StringTokenizer st;
   int count=0,cc=0;
   int ass,yy;
   // Lines are separated by '|', so "AB|CD" gives two lines. countTokens is read before any
   // nextToken, so list, yos and count all agree.
   st=new StringTokenizer(LINEE,"|");
   String list[]=new String[st.countTokens()];
   double yos[]=new double[st.countTokens()];
   count=st.countTokens();
   while (st.hasMoreTokens())
   {
    list[cc++]=st.nextToken();
    // Line n starts at depth (105 + 10n) * ZU: with ZU 1, the lines sit at 105, 115, 125 and so
    // on. Only lines that have reached 105 or less are drawn, so the lines appear one after
    // another.
    yos[cc-1]=(105+10*(cc-1))*ZU;
   }
   // The reset depth is 30 units per line below zero: three lines give yy = -90.
   yy=-count*10*3;
   char cin;

        while (true)
        {

         GVSCREEN.drawImage(IMG,0,0,null);

         GVSCREEN.setColor(BTEXTCOL);
         for (cc=0;cc<count;cc++)
         {
         // Each character indexes Alf directly, so the text may only use character codes up to
         // 0x7A, the last entry filled in init.
         for (int i=0;i<list[cc].length();i++)
         	{
         	cin=list[cc].charAt(i);
                 if( yos[cc]<=105)
                   {
         	// Centres the line with 7*ZU units per character. For "ABC" with ZU 1 the offsets are
         	// -7, 0 and 7. For "ABCD" they are -14, -7, 0 and 7, shifted by 3 to -11, -4, 3 and 10
         	// so that even lengths stay centred.
         	ass=(i-list[cc].length()/2)*7*ZU;
                if(list[cc].length()%2==0)ass+=(3)*ZU;

              // Draw order matters: the shadow is drawn 4 pixels down and right in COL3 first,
              // then the fill in COL1, then the outline in COL2 on top. The x rotation of 90+ANGLE
              // tilts the text plane away from the viewer, and POS sets the z rotation.
              if (OMBRA==1)  AR_fill_poly((apDX>>1)+4,(apDY>>1)+4,ass,(int)(yos[cc]),0,90+ANGLE,0,POS, COL3, Alf[cin],ZU,GVSCREEN);
              if (FILL==1)  AR_fill_poly(apDX>>1,apDY>>1,ass,(int)(yos[cc]),0,90+ANGLE,0,POS, COL1, Alf[cin],ZU,GVSCREEN);
              if (WIRE==1)  AR_wire_poly(apDX>>1,apDY>>1,ass,(int)(yos[cc]),0,90+ANGLE,0,POS, COL2, Alf[cin] ,ZU,GVSCREEN);

                  }
          	}
         // Each line moves SP units further along the plane every frame, and once it passes yy it
         // goes back to 105*ZU to start over.
         yos[cc]-=SP;
         if(yos[cc]<=yy)yos[cc]=105*ZU;
         }

         //linea di base
         GVSCREEN.setColor(BTEXTCOL);
         // BTEXTCOL was already set before the glyph loop; this repeat keeps the caption colour
         // correct if that loop changes.
         if (unregistered==1) 	GVSCREEN.drawString("Webmatic Starscroll "+VER+" (demo)",1,apDY-1);
         else
         {
         // BTXTPOS 0, 1 and 2 align the caption left, centred or right, with widths measured in
         // f1.
         if (BTXTPOS==0)GVSCREEN.drawString(BTEXT,1,apDY-1);
         if (BTXTPOS==1)GVSCREEN.drawString(BTEXT,(apDX-getFontMetrics(f1).stringWidth(BTEXT))/2,apDY-1);
         if (BTXTPOS==2)GVSCREEN.drawString(BTEXT,apDX-getFontMetrics(f1).stringWidth(BTEXT),apDY-1);
         }

         // Drawn after the glyphs and caption so the foreground image covers them, while the
         // scrolling text is drawn later and stays on top.
         GVSCREEN.drawImage(FG_IMG,FG_X,FG_Y,null);
         //scritta scrollante

         GVSCREEN.setFont(f2);
         GVSCREEN.setColor(TEXTCOL);
         GVSCREEN.drawString(TEXT,SX,(apDY>>1));
         GVSCREEN.setColor(BTEXTCOL);
         // The text wraps only once it is fully off-screen: moving right it restarts at minus its
         // width after SX reaches apDX, and moving left it restarts at apDX once its right end
         // passes x 0.
         if (DIR==1) {SX+=TEXTV;if(SX>=apDX)SX=-getFontMetrics(f2).stringWidth(TEXT);}
         else
         {SX-=TEXTV;if(SX<=-getFontMetrics(f2).stringWidth(TEXT))SX=apDX;}
         // Restores f1 so the next frame's caption and the fps label are drawn in the font their
         // widths are measured with.
         GVSCREEN.setFont(f1);

         //fps
	 AR_waitfps(60);

          // Copies the frame to the screen immediately through paint, and disposes of the Graphics
          // obtained here after each frame.
          Graphics g=getGraphics();paint(g);g.dispose();
          try {Thread.yield();} catch (Exception wxc) {}
       }
   }

  // Name: start()
  // Parameters: none
  // Returns: nothing
  // Description: starts the animation thread

  public void start ()
  {
   RUN=new Thread (this); // create an thread
   // Minimum priority lets the endless frame loop in run give way to other threads.
   RUN.setPriority(Thread.MIN_PRIORITY);
   RUN.start(); // run the applet
   }

   // Name: stop()
   // Parameters: none
   // Returns: nothing
   // Description: stops the applet

   public void stop() {
   RUN.stop(); // stops the animation thread
   }

   /**
    * Cosine and sine for each whole index 0..359, filled by AR_setLUT. Every rotation argument
    * passed to the projection methods must fall in that range.
    */
   double LUTC[]=new double[360];
   double LUTS[]=new double[360];


  /**
   * Glyph outline table indexed by character code, with 256 slots. Only codes 0x00..0x7A are
   * filled by init, and the rest stay null.
   */
  AR_poly Alf[]=new AR_poly[0xFF+1];
  public void AR_clear(Graphics g,Color c)
  {
   //pulisco
   g.setColor(c);
   g.fillRect(0,0,apDX,apDY);

  }

  /**
   * Each drop is drawn at the position it had before this call's move. A drop that had already
   * left the area is repositioned after it is drawn, so it shows one last time outside the bounds.
   */
  public AR_drops AR_rain(int DIM,int VEL,Color Col,AR_drops Gocce,Graphics g)
  {
   for (int i=0;i<Gocce.ndrops;i++)
   {
    int x=Gocce.drop[i].x;
    int y=Gocce.drop[i].y;
    Gocce.drop[i].y+=VEL;
    // Drops that leave the applet's sides or bottom get new AR_rand positions, with y shifted up by
    // apDY, and fall back in.
    if ((x>apDX)||(x<0)||(y>apDY))
    {
     Gocce.drop[i].x=AR_util.AR_rand(apDX);
     Gocce.drop[i].y=AR_util.AR_rand(apDY)-apDY;
    }
    g.setColor(Col);
    g.fillRect(x,y,DIM,DIM+1);
   }
   return Gocce;
  }

  public void AR_wire_poly(int CX,int CY,int X,int Y,int Z,int xrot,int yrot,int zrot,Color Col,AR_poly polyg,int Fatt,Graphics g)
  {
   // Draws nlines-1 segments between consecutive points. Because each outline ends on its first
   // point, the last segment closes the shape, and a one-point entry draws nothing.
   for (int i=0;i<polyg.nlines-1;i++)
   {
    AR_line(CX,CY,X,Y,Z,xrot,yrot,zrot,Col,polyg.punto[i].x,polyg.punto[i].y,polyg.punto[i].z,polyg.punto[i+1].x,polyg.punto[i+1].y,polyg.punto[i+1].z,Fatt,g);
   }
  }


  public void AR_fill_poly(int CX,int CY,int X,int Y,int Z,int xrot,int yrot,int zrot,Color Col,AR_poly polyg,int Fatt,Graphics g)
  {

     // Arrays are sized nlines, but only the first nlines-1 projected points are handed to
     // fillPolygon, which dropping the repeated closing point that fillPolygon would close on its
     // own.
     int x[]=new int[polyg.nlines];
     int y[]=new int[polyg.nlines];

     double w1,w2,w3,ww1,ww2;
     int x2,y2;
     int x1,y1,z1;
     int con=128;
     for (int i=0;i<polyg.nlines;i++)
     {
      // Each point is scaled by Fatt and offset by X/Y/Z, then rotated about x, then y, then z
      // using the lookup tables.
      x1=polyg.punto[i].x*Fatt+X;
      y1=polyg.punto[i].y*Fatt+Y;
      z1=polyg.punto[i].z*Fatt+Z;
      w2=y1*LUTC[xrot]+z1*LUTS[xrot];
      w3=y1*LUTS[xrot]-z1*LUTC[xrot];
      ww1=x1*LUTC[yrot]+w3*LUTS[yrot];
      ww2=x1*LUTS[yrot]-w3*LUTC[yrot];
      w1=ww1*LUTC[zrot]+w2*LUTS[zrot];
      w2=ww1*LUTS[zrot]-w2*LUTC[zrot];
      // Perspective divide with a viewing distance of 128: a rotated point at x 64 and depth 0
      // lands 64 pixels from the centre, and at depth 128 it lands 128*64/256 = 32 pixels from the
      // centre.
      w3=ww2+con;
      x2=(int)((con*w1)/w3);
      y2=(int)((con*w2)/w3);
      // CX/CY move the projected origin to the chosen screen point, which run sets to the applet
      // centre.
      x[i]=x2+CX;
      y[i]=y2+CY;

     }
  g.setColor(Col);
  g.fillPolygon(x,y,polyg.nlines-1);
  }

  /**
   * Projects both endpoints exactly as AR_fill_poly projects its vertices, then joins them on
   * screen.
   */
  public void AR_line(int CX,int CY,int X,int Y,int Z,int xrot,int yrot,int zrot,Color Col,int cx1,int cy1,int cz1,int cx2,int cy2,int cz2,int Fatt,Graphics g)
  {
   int x1,y1,z1,x2,y2,x3,y3;

   int con=128;
   double w1,w2,w3,ww1,ww2;

         //PUNTO 1
      x1=cx1*Fatt+X;
      y1=cy1*Fatt+Y;
      z1=cz1*Fatt+Z;
      w2=y1*LUTC[xrot]+z1*LUTS[xrot];
      w3=y1*LUTS[xrot]-z1*LUTC[xrot];
      ww1=x1*LUTC[yrot]+w3*LUTS[yrot];
      ww2=x1*LUTS[yrot]-w3*LUTC[yrot];
      w1=ww1*LUTC[zrot]+w2*LUTS[zrot];
      w2=ww1*LUTS[zrot]-w2*LUTC[zrot];
      w3=ww2+con;
      x2=(int)((con*w1)/w3);
      y2=(int)((con*w2)/w3);
          //PUNTO 2
      x1=cx2*Fatt+X;
      y1=cy2*Fatt+Y;
      z1=cz2*Fatt+Z;
      w2=y1*LUTC[xrot]+z1*LUTS[xrot];
      w3=y1*LUTS[xrot]-z1*LUTC[xrot];
      ww1=x1*LUTC[yrot]+w3*LUTS[yrot];
      ww2=x1*LUTS[yrot]-w3*LUTC[yrot];
      w1=ww1*LUTC[zrot]+w2*LUTS[zrot];
      w2=ww1*LUTS[zrot]-w2*LUTC[zrot];
      w3=ww2+con;
      x3=(int)((con*w1)/w3);
      y3=(int)((con*w2)/w3);


      g.setColor(Col);
      g.drawLine(x2+CX,y2+CY,x3+CX,y3+CY);


  }

  /**
   * A line from a point to itself paints that single pixel.
   */
  public void AR_putpx(Graphics g,int X,int Y,Color Col)
  {
     g.setColor(Col);
     g.drawLine(X,Y,X,Y);
  }

  public AR_stars AR_stars(int CX,int CY,int Z,int xrot,int yrot,int zrot,Color Col,AR_stars Stelle,Graphics g)
  {
   int x1,y1,z1,x2,y2;
   double w1,w2,w3,ww1,ww2;
   int con=128;
   for (int i=0;i<Stelle.nstars;i++)
   {
    x1=Stelle.star[i].x;
    y1=Stelle.star[i].y;
    // Only z gets the Z offset here, unlike the polygon methods, which offset all three axes and
    // scale by a factor.
    z1=Stelle.star[i].z+Z;
    w2=y1*LUTC[xrot]+z1*LUTS[xrot];
    w3=y1*LUTS[xrot]-z1*LUTC[xrot];
    ww1=x1*LUTC[yrot]+w3*LUTS[yrot];
    ww2=x1*LUTS[yrot]-w3*LUTC[yrot];
    w1=ww1*LUTC[zrot]+w2*LUTS[zrot];
    w2=ww1*LUTS[zrot]-w2*LUTC[zrot];
    w3=ww2+con;
    // Prevents a division by zero when a star sits exactly at the viewing distance.
    if (w3==0) w3=1;
    x2=(int)((con*w1)/w3);
    y2=(int)((con*w2)/w3);
    int xx=x2+CX;int yy=y2+CY;

      // Every call moves each star one unit in -z. A star is reborn at a new AR_rand position once
      // it projects outside the applet or its offset depth drops below -200.
      Stelle.star[i].z--;
    if ((xx>apDX)||(xx<0)||(yy>apDY)||(yy<0)||z1<-200)
    {
     Stelle.star[i].x=AR_util.AR_rand(apDX)-(apDX>>1);
     // Keeps x nonzero after the reset.
     if (Stelle.star[i].x==0) Stelle.star[i].x=1;
     Stelle.star[i].y=AR_util.AR_rand(apDY)-(apDY>>1);
     Stelle.star[i].z=AR_util.AR_rand(400)-200;
    }

    // Star size grows in steps of 128 units of -z: z = -150 gives 150>>7 = 1, and z = -10 gives 0,
    // which is raised to 1.
    int dim=((-Stelle.star[i].z)>>7);

    if (dim==0) dim=1;
    g.setColor(Col);
     g.fillOval(xx,yy,dim,dim);
   }
   return Stelle;

  }


  public void AR_setLUT()
  {
     for (int i=0;i<360;i++)
     {
      // Entry i holds the cosine and sine of AR_util.AR_rad(i), so the projection code reads a
      // stored value instead of calling Math each time.
      LUTC[i]=Math.cos(AR_util.AR_rad(i));
      LUTS[i]=Math.sin(AR_util.AR_rad(i));
     }
  }
  public final synchronized void AR_waitfps(int FPS2)
  {
   // Frame budget in whole milliseconds: 60 fps gives 1000/60 = 16. If 10 ms have passed since the
   // last frame ended, the thread sleeps 6 ms.
   long p=1000/FPS2;
   long utime=System.currentTimeMillis()-TIME;
   if(utime<p)
   {try {Thread.sleep(p-(utime));}
   catch (InterruptedException e){}}

   // Adds each frame's full duration, including the sleep. When the total reaches 1000 ms, PFPS
   // takes the frame count for that second. On the first call TIME is still 0, so the elapsed time
   // is the whole clock value, which immediately completes the first second with a count of 1.
   TFPS+=System.currentTimeMillis()-TIME;
   FPS++;if(TFPS>=1000){TFPS=0;PFPS=FPS;FPS=0;}
   // The fps label is drawn into VSCREEN right-aligned at the top, before the frame is copied to
   // the screen.
   if (unregistered==1) GVSCREEN.drawString("fps: "+String.valueOf(PFPS),apDX-getFontMetrics(f1).stringWidth("fps: "+String.valueOf(PFPS)),11);
   // Measured after the sleep and drawing, so the next frame's budget starts from here.
   TIME=System.currentTimeMillis();
  }
}
