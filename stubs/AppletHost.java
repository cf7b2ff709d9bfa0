// Stand-in for a browser's applet host (JDK 17 has no appletviewer and no Java plug-in): reads an
// HTML page's <applet> tag and its <param>s, runs the applet in a Frame of the tag's size and prints
// the addresses that showDocument would open. Not part of the applet.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppletHost extends Frame implements AppletStub, AppletContext
{
 static final Pattern TAG=Pattern.compile("<(applet|param)\\b([^>]*)>",Pattern.CASE_INSENSITIVE);
 static final Pattern ATTR=Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

 URL page;
 Map<String,String> params=new HashMap<String,String>();
 Applet applet;
 boolean active;

 public static void main(String[] args) throws Exception
 {
  open(new File(args[0]).toURI().toURL());
 }

 // Loads the page's applet, makes it displayable, then init(), start() and shows the frame.
 static AppletHost open(URL page) throws Exception
 {
  AppletHost h=new AppletHost();
  h.page=page;
  Map<String,String> tag=null;
  Matcher m=TAG.matcher(new String(page.openStream().readAllBytes(),"UTF-8"));
  while (m.find())
  {
   Map<String,String> a=attrs(m.group(2));
   if (m.group(1).equalsIgnoreCase("applet")) tag=a;
   else h.params.put(a.get("name").toLowerCase(),a.get("value"));
  }
  h.applet=(Applet)Class.forName(tag.get("code").replaceAll("\\.class$","")).getDeclaredConstructor().newInstance();
  h.applet.setStub(h);
  h.applet.setPreferredSize(new Dimension(Integer.parseInt(tag.get("width")),Integer.parseInt(tag.get("height"))));
  h.setTitle(h.applet.getAppletInfo());
  h.add(h.applet);
  h.pack();
  h.addWindowListener(new WindowAdapter() {
   public void windowClosing(WindowEvent e) {h.applet.stop();System.exit(0);}
  });
  h.applet.init();
  h.applet.start();
  h.active=true;
  h.setVisible(true);
  return h;
 }

 static Map<String,String> attrs(String s)
 {
  Map<String,String> a=new HashMap<String,String>();
  Matcher m=ATTR.matcher(s);
  while (m.find()) a.put(m.group(1).toLowerCase(),m.group(3)!=null?m.group(3):m.group(4)!=null?m.group(4):m.group(5));
  return a;
 }

 // AppletStub
 public boolean isActive() {return active;}
 public URL getDocumentBase() {return page;}
 public URL getCodeBase()
 {
  try {return new URL(page,".");} catch (Exception e) {return page;}
 }
 public String getParameter(String name) {return params.get(name.toLowerCase());}
 public AppletContext getAppletContext() {return this;}
 public void appletResize(int width,int height) {}

 // AppletContext
 public Image getImage(URL url) {return Toolkit.getDefaultToolkit().getImage(url);}
 public void showDocument(URL url) {System.out.println(url);}
 public void showDocument(URL url,String target) {showDocument(url);}
 /**
  * Null for any URL, where AppletContext returns a clip for the address.
  */
 public AudioClip getAudioClip(URL url) {return null;}
 /**
  * Null for every name, even the hosted applet's, where AppletContext finds the document's applet
  * by name.
  */
 public Applet getApplet(String name) {return null;}
 public Enumeration<Applet> getApplets() {return Collections.enumeration(Collections.singletonList(applet));}
 public void showStatus(String status) {}
 /**
  * Ignores the stream, so getStream below always gives null, unlike AppletContext, which keeps
  * streams by key.
  */
 public void setStream(String key,InputStream stream) {}
 public InputStream getStream(String key) {return null;}
 public Iterator<String> getStreamKeys() {return Collections.emptyIterator();}
}
