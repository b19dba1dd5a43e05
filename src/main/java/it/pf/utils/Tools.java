/*
 * Utility routines shared across the program: reflection helpers that copy bean properties and map
 * rows onto beans, text conversions for dates, timestamps, Base64 and URL escaping, and file
 * helpers for resources and bean lists. beanToString and stringToBean form a pair: one writes each
 * getter value followed by " ;", the other feeds the tokens back to setters. Both walk method
 * names in the sorted order that getOrderedMethods gives. vectorToFile and fileToVector build on
 * that pair to store one bean per line. Every member is static, and the class keeps no state apart
 * from the CRLF, Alfabeto and Alphabet tables.
 */
package it.pf.utils;

import it.pf.base.ConfigSingleton;
import it.pf.base.ObjectBean;
import it.pf.dbaccess.DataField;
import it.pf.dbaccess.DataRow;
import it.pf.dbaccess.DateFormatter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.ParseException;
import java.util.BitSet;
import java.util.Collections;
import java.util.StringTokenizer;
import java.util.Vector;

import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.util.URIUtil;

public final class Tools {

   /**
    * Two-byte line ending that vectorToFile writes after each bean, so the file uses CR LF on
    * every platform.
    */
   protected static byte[] CRLF={0x0d,0x0a};



//.........................................................................................
   public static void copyBean(Object from, Object to) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException {

      Method methodget;
      // Includes inherited public methods, so getClass and similar methods appear and have to be
      // filtered out by name below.
      Method[] methods=from.getClass().getMethods();
      for(int j=0; j<methods.length; j++) {
         methodget=methods[j];
         String nome=methodget.getName();
         if(nome!=null) {
            if(nome.startsWith("get") &&
               !nome.equals("getSerializer") &&
               !nome.equals("getDeserializer") &&
               !nome.equals("getOMElement") &&
               !nome.equals("getPullParser") &&
               !nome.equals("getTypeDesc") &&
               !nome.equals("getSerializer") &&
               !nome.equals("getClass") &&
               !nome.equals("getClasse")) {
               // The getter is called with no arguments, so a public method whose name starts with
               // "get" and that takes parameters makes invoke throw IllegalArgumentException,
               // which propagates to the caller.
               Object value=methodget.invoke(from, null);
               if(value!=null) {
                  try {
                     // Class.getMethod matches parameter types exactly, so the setter must take
                     // the value's runtime class. For example, an Integer value does not find
                     // setX(int), and that property is skipped through the NoSuchMethodException
                     // catch.
                     Method methodset=to.getClass().getMethod(new StringBuilder("set").append(methodget.getName().substring(3)).toString(), value.getClass());
                     if(methodset!=null) {
                        methodset.invoke(to, value);
                     }

                  } catch(NoSuchMethodException e) {
                     // non fa niente tanto lo abbiamo invocato a casaccio loop su tutti i metodi
                  }
               }
            }
         }
      }
   }

//---------------------------------------------------------------------------------------
   public static String ping(String host) {
      try {
         // String.valueOf turns a null host into the text "null" instead of throwing.
         String target=String.valueOf(host).trim();
         // An argument starting with "-" would be read by ping as an option, so such input returns
         // null without starting a process.
         if(target.startsWith("-")) {
            return null;
         }
         // Passing the command as an array hands the host to ping as one argument, with no shell
         // parsing.
         Process ping=Runtime.getRuntime().exec(new String[] {"ping", target});
         BufferedReader br=new BufferedReader(new InputStreamReader(ping.getInputStream()));
         String line=null;
         StringBuilder sb=new StringBuilder();
         // Collects at most 10 lines of output; then the process is ended.
         for(int count=0; ((line=br.readLine())!=null&&count<10); count++) {
            sb.append(line).append("\n");
         }
         br.close();
         ping.destroy();    // a ping that goes on past ten lines is stopped
         return sb.toString();
      } catch(IOException e) {
         e.printStackTrace();
         return null;
      }
   }


   /**
    * Returns a java.sql.Date, or null when the input is null or the formatter throws
    * ParseException.
    */
   public static Object getObjectValueForDate(String stringDateValue, String _dateFormat) {
      if(stringDateValue==null) {
         return null;
      }
      Date result=null;
      try {
         DateFormatter pfDateFormatter=new DateFormatter(_dateFormat);
         String dateToFormat=null;
         // Input longer than the format is cut to the format's length. For example, format
         // "dd/MM/yyyy" (10 characters) turns "25/12/2020 10:30" into "25/12/2020".
         if(stringDateValue.length()>_dateFormat.length()) {
            dateToFormat=stringDateValue.substring(0, _dateFormat.length());
         } else {
            dateToFormat=stringDateValue;
         }
         pfDateFormatter.format(dateToFormat);
         int day, month, year;
         // The formatter reports a missing field as -1, and each such field becomes 0 before the
         // Date is built.
         day=(pfDateFormatter.getDay()!=-1)?pfDateFormatter.getDay():0;
         month=(pfDateFormatter.getMonth()!=-1)?pfDateFormatter.getMonth():0;
         year=(pfDateFormatter.getYear()!=-1)?pfDateFormatter.getYear():0;
         // The deprecated constructor expects a year offset from 1900 and a zero-based month, so
         // 2020 and 12 become 120 and 11.
         result=new Date(year-1900, month-1, day);
      } catch(ParseException pe) {
      }
      return result;
   }

   public static Object getObjectValueForTimeStamp(String stringTimeStampValue, String _timestampFormat) {

      // The configured database name picks the timestamp variant: a name starting with "DB2" uses
      // the DB2 routine, any other name uses the ORA one, and a missing entry falls back to DB2.
      ObjectBean t=ConfigSingleton.getResources().getFilteredAttribute("CONFIG:DATA_BASE:PARAMETER", "NAME", "dbname");
      if(t==null) {
         //fallback NON SI DEVE PRESENTARE SE TUTTO CORRETTO
         return getObjectValueForTimeStamp4DB2(stringTimeStampValue, _timestampFormat);
      }
      String dbname=(String)t.getAttributeValue("value");

      if(dbname.startsWith("DB2")) {
         return getObjectValueForTimeStamp4DB2(stringTimeStampValue, _timestampFormat);
      } else {
         return getObjectValueForTimeStamp4ORA(stringTimeStampValue, _timestampFormat);
      }
   }

   /**
    * Builds a Timestamp from all fields the formatter reports, passing the nanos value through
    * unchanged. It returns null on ParseException.
    */
   public static Object getObjectValueForTimeStamp4DB2(String stringTimeStampValue,
                                                String _timestampFormat) {
      Timestamp result=null;
      try {
         DateFormatter pfDateFormatter=new DateFormatter(_timestampFormat);
         pfDateFormatter.format(stringTimeStampValue);
         int day, month, year, hour, minute, second, nano;
         day=(pfDateFormatter.getDay()!=-1)?pfDateFormatter.getDay():0;
         month=(pfDateFormatter.getMonth()!=-1)?pfDateFormatter.getMonth():0;
         year=(pfDateFormatter.getYear()!=-1)?pfDateFormatter.getYear():0;
         hour=(pfDateFormatter.getHours()!=-1)?pfDateFormatter.getHours():0;
         minute=(pfDateFormatter.getMinutes()!=-1)?pfDateFormatter.getMinutes():0;
         second=(pfDateFormatter.getSeconds()!=-1)?pfDateFormatter.getSeconds():0;
         // Unlike the ORA variant, the value from getNanos is used as nanoseconds with no scaling.
         nano=(pfDateFormatter.getNanos()!=0)?pfDateFormatter.getNanos():0;
         result=new Timestamp(year-1900, month-1, day, hour, minute, second, nano);
         if(nano!=0) {
            result.setNanos(nano);
         }
      } catch(ParseException pe) {
      }
      return result;
   }

   /**
    * Same as the DB2 variant except that getNanos is treated as milliseconds.
    */
   public static Object getObjectValueForTimeStamp4ORA(String stringTimeStampValue,
                                                final String _timestampFormat) {
      Timestamp result=null;
      try {
         DateFormatter pfDateFormatter=new DateFormatter(_timestampFormat);
         pfDateFormatter.format(stringTimeStampValue);
         int day, month, year, hour, minute, second, nano;
         day=(pfDateFormatter.getDay()!=-1)?pfDateFormatter.getDay():0;
         month=(pfDateFormatter.getMonth()!=-1)?pfDateFormatter.getMonth():0;
         year=(pfDateFormatter.getYear()!=-1)?pfDateFormatter.getYear():0;
         hour=(pfDateFormatter.getHours()!=-1)?pfDateFormatter.getHours():0;
         minute=(pfDateFormatter.getMinutes()!=-1)?pfDateFormatter.getMinutes():0;
         second=(pfDateFormatter.getSeconds()!=-1)?pfDateFormatter.getSeconds():0;
         // millisecondi convertiti in nanosecondi
         nano=(pfDateFormatter.getNanos()!=0)?pfDateFormatter.getNanos()*1000000:0;

         // For example, getNanos 250 becomes 250000000 nanoseconds, which is 0.25 seconds.
         result=new Timestamp(year-1900, month-1, day, hour, minute, second, nano);
      } catch(ParseException pe) {
      }
      return result;
   }


   /**
    * Returns the path of a file found among the resources.
    * 
    * @param resource
    * @return the path of the resource file, or null if not found
    */

   public static final String getFileFromResource(String resource) {
      URL curl=null;
      String cfile="";
      // A null resource name returns null without a lookup, and a resource that is not found also
      // returns null.
      if(resource != null) {
         curl=Tools.class.getResource(resource);
         if(curl == null) {
            return null;
         }
         cfile=curl.getPath();
         // If OS is identified Windows Strip the initial / character
         if(System.getProperty("os.name").startsWith("W")) {
            // On a system whose os.name starts with "W", the URL path "/C:/app/x.xml" becomes
            // "C:/app/x.xml" so File can open it.
            cfile=cfile.substring(1);
         }
         return cfile;
      } else
         return null;
   }//getFileFromResource

   /**
    * Reads a classpath resource whole as ISO-8859-1 text with line breaks flattened to spaces. The
    * resource must exist, because qurl is used without a null check.
    */
   public static final String readQueryFileISO(String qFile) throws Exception {
      URL qurl=Tools.class.getResource(qFile);

      String queryFile=qurl.getPath();
      if(System.getProperty("os.name").startsWith("W")) {
         queryFile=queryFile.substring(1);
      }

      FileInputStream in=null;

      File f=null;

      f=new File(queryFile);
      in=new FileInputStream(f);

      // The buffer is sized from the file length, so a file over Integer.MAX_VALUE bytes would
      // wrap in intValue.
      Long l=new Long(f.length());
      int size=l.intValue();

      // Bytes left unfilled because the stream ended early stay 0 in the array.
      byte[] content=new byte[size];

      int byteread=0;
      // CR e LF vengono sostituiti da spazi
      for(int i=0; i<size; i++) {
         if((byteread=in.read())!=-1) {
            byte b=(byte)byteread;
            if(b==0x0d | b==0x0a) {
               content[i]=0x20;
            } else {
               content[i]=(byte)byteread;
            }
         }
      }

      // Convert Byte array to String
      String stmt=new String(content, "ISO-8859-1");

      // The stream is closed only on the normal path, so an exception thrown earlier leaves it
      // open.
      in.close();
      return stmt;
   }

   /**
    * Scrive gli oggetti del vector nel file di nome filename,
    * un oggetto per riga.
    *
    * @param vb vector con gli oggetti da scrivere
    * @param filename
    */
   public static final void vectorToFile(Vector vb, String filename) throws Exception {

      // The file is created or truncated, and beans are written one per line in vector order.
      FileOutputStream fos=new FileOutputStream(filename);
      for(int i=0; i<vb.size(); i++) {
         Object o=vb.elementAt(i);
         String s=beanToString(o);
         // getBytes uses the platform default charset, which the FileReader in fileToVector also
         // uses when reading back.
         byte[] sb=s.getBytes();
         fos.write(sb);
         fos.write(CRLF);
      }//for
      fos.close();
   }

   /**
    * Apre il file di nome filename, legge la lista degli oggetti
    * che contiene ed li ritorna in un vector.
    *
    * @param filename
    * @param bean classe di cui sono oggetti in lista
    * @return vector with objects in list
    */
   public static final Vector fileToVector(String filename,Class bean) throws Exception {
      // Reverses vectorToFile: each line becomes a new instance of bean, filled by stringToBean.
      String s;
      BufferedReader rdr=new BufferedReader(new FileReader(filename));
      Vector vb=new Vector();
      while((s=rdr.readLine())!=null) {
         // The bean class needs an accessible no-argument constructor for newInstance.
         Object inst=bean.newInstance();
         stringToBean(s, inst);
         vb.add(inst);
      }//while
      rdr.close();
      return vb;
   }//fileToVector

   /**
    * Concatenates the getter values in sorted name order, each trimmed and followed by " ;". For
    * example, getAge()=30 and getName()="Bob" give "30 ;Bob ;".
    */
   public static final String beanToString(Object o) throws Exception {
      String s=new String("");
      Class cl=o.getClass();
      // Sorting by name gives the same order that stringToBean uses for the matching setters.
      String[] methods=getOrderedMethods(cl);
      for(int i=0; i<methods.length; i++) {
         // Looks up each getter with no parameters, so a get method that needs arguments raises
         // NoSuchMethodException, which propagates.
         if(methods[i].startsWith("get")&!methods[i].equalsIgnoreCase("getClass"))
            try {
               Method m=cl.getMethod(methods[i], null);
               Class type=m.getReturnType();
               if(type.getName().equalsIgnoreCase("java.lang.String")) {
                  String f=(String)m.invoke(o, null);
                  // A null String becomes " " and trims to empty, so a null field writes " ;".
                  // That space before the separator keeps a token that StringTokenizer will not
                  // skip.
                  if(f==null) {
                     f=new String(" ");
                  }
                  s+=f.trim()+" ;";
               } else {

                  Object f=m.invoke(o, null);
                  if(f==null) {
                     // Non-String nulls are written the same way as String nulls, keeping one
                     // token per field.
                     s+=" ;";
                  } else {
                     s+=f.toString().trim()+" ;";
                  }
               }//else
            } catch(java.lang.IllegalArgumentException e) {
               e.printStackTrace();
               throw(new Exception("Argomento non previsto."));
            } catch(java.lang.IllegalAccessException e) {
               e.printStackTrace();
               throw(new Exception("Metodo get.. non accessibile."));
            } catch(java.lang.reflect.InvocationTargetException e) {
               e.printStackTrace();
               throw(new Exception("Errore di invocazione del metodo."));
            }
      }//for
      return s;
   }//beanToString

   /**
    * Trasforma la stringa in un oggetto della classe specificata.
    * Utilizza i metodi set..() per la scrittura dei dati della classe
    * mediante la reflection
    *
    * @param s stringa con i dati da inserire in o
    * @param o istanza di bean, probabilmente appartenente
    *          ad un vector, ma non obbligatoriamente
    * @throws Exception
    */
   public static final void stringToBean(String s,Object o) throws Exception {
      // Fills o's setters in sorted name order from the ";" tokens of s. Tokens and setters line
      // up only when each setter pairs with a getter of the same suffix, as beanToString wrote
      // them.
      Class cl=o.getClass();
      String[] methods=getOrderedMethods(cl);// ottiene i nomi dei metodi di classe cl
      Method[] mo=cl.getMethods();// ottiene i riferimenti
      //ai metodi di classe cl
      StringTokenizer st=new StringTokenizer(s, ";");
      // If there are more setters than tokens, nextToken throws NoSuchElementException. Extra
      // tokens are ignored.
      for(int i=0; i<methods.length; i++) {
         // Every public method starting with "set" consumes one token, including any inherited
         // setter.
         if(methods[i].startsWith("set"))
            try {
               Method m=getMethodFromName(methods[i], mo);// recupera
               //il riferimento al metodo di nome methods[i]
               Class[] argtypes=m.getParameterTypes();// recupera i tipi
               //degli argomenti del metodo reflesso m
               Class argtype=argtypes[0];
               String type=argtype.getName();

               // Empty fields arrive as " " and trim to "". A numeric setter then gets "" and its
               // constructor throws NumberFormatException, which is not caught here.
               String d=st.nextToken().trim();
               // Only the int, long, float and double primitive parameter types are parsed. Every
               // other type goes to the reflective branch.
               if(type.equalsIgnoreCase("int")) {
                  Integer f=new Integer(d);
                  Object[] args=new Object[1];
                  args[0]=f;
                  m.invoke(o, args);
               } else if(type.equalsIgnoreCase("long")) {
                  Long f=new Long(d);
                  Object[] args=new Object[1];
                  args[0]=f;
                  m.invoke(o, args);
               } else if(type.equalsIgnoreCase("float")) {
                  Float f=new Float(d);
                  Object[] args=new Object[1];
                  args[0]=f;
                  m.invoke(o, args);
               } else if(type.equalsIgnoreCase("double")) {
                  Double f=new Double(d);
                  Object[] args=new Object[1];
                  args[0]=f;
                  m.invoke(o, args);
               } else {
                  // The parameter's class must have a public constructor taking one String, and
                  // the object it builds is cast to String before it is trimmed and passed.
                  Object[] args=new Object[1];
                  Object[] dv=new Object[1];
                  dv[0]=d;
                  Class x=Class.forName(argtype.getName());
                  Class cc=Class.forName("java.lang.String");
                  Class[] ccv={cc};
                  Constructor c=x.getConstructor(ccv);
                  String sx=(String)c.newInstance(dv);
                  args[0]=sx.trim();
                  m.invoke(o, args);
               }//else
            } catch(java.lang.IllegalArgumentException e) {
               e.printStackTrace();
               throw(new Exception("Argomento non previsto."));
            } catch(java.lang.IllegalAccessException e) {
               e.printStackTrace();
               throw(new Exception("Metodo get.. non accessibile."));
            } catch(java.lang.reflect.InvocationTargetException e) {
               e.printStackTrace();
               throw(new Exception("Errore di invocazione del metodo."));
            }//catch
      }//for
   }//stringToBean

   /**
    * Returns the names of all public methods, including inherited ones, sorted in natural String
    * order. Overloads appear once per overload.
    */
   private static String[] getOrderedMethods(Class cl) {
      java.lang.reflect.Method[] meth=cl.getMethods();
      String[] methodnames=new String[meth.length];
      java.util.Vector vm=new java.util.Vector(meth.length);
      for(int i=0; i<meth.length; i++) {
         vm.add(meth[i].getName());
      }//for
      // The sort is case-sensitive, so uppercase letters come before lowercase in the order used
      // by both serializers.
      Collections.sort(vm);
      for(int i=0; i<meth.length; i++) {
         methodnames[i]=(String)vm.elementAt(i);
      }
      return methodnames;
   }//getOrderedMethods

   /**
    * Matches ignoring case and returns the first hit or null. Among overloads, whichever comes
    * first in mv wins.
    */
   private static Method getMethodFromName(String name, Method mv[]) {

      for(int i=0; i<mv.length; i++) {
         if(name.equalsIgnoreCase(mv[i].getName()))
            return mv[i];
      }
      return null;
   }//getMethodFromName


   //*-------------------------------------------------------------------------------------
   /**
    * Tabella di 256 byte in cui Alfabeto[i] vale (byte)i
    */
   //*-------------------------------------------------------------------------------------
   public static byte[] Alfabeto;
   static {
      // Fills the table with every byte value from 0 to 255 in index order.
      byte[] bs=new byte[256];
      for(int i=0; i<256; i++) {
         bs[i]=(byte)i;
      }
      Alfabeto=bs;
   }
   //*-------------------------------------------------------------------------------------

   //----------------------------------------------------------------------------------
   /**
    * Alfabeto tradizionale per operazioni BASE64
    */
   //----------------------------------------------------------------------------------
   public static String Alphabet="ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
   //----------------------------------------------------------------------------------

   //----------------------------------------------------------------------------------
   public static String DecodeBase64(byte[] secret) {
      // Decodes Base64 bytes into a string whose characters carry the decoded byte values 0 to
      // 255. It returns null for a truncated single-character tail.
      StringBuffer output=new StringBuffer();
      boolean inalphabet[]=new boolean[256];
      char[] decoder=new char[256];
      for(int i=0; i<256; i++) {
         inalphabet[i]=false;
         decoder[i]=0;
      }//for

      // Lookup tables map each alphabet character to its 6-bit value, and the inalphabet flags let
      // other characters be recognised.
      for(int i=Alphabet.length()-1; i>=0; i--) {
         inalphabet[Alphabet.charAt(i)]=true;
         decoder[Alphabet.charAt(i)]=(char)i;
      }

      int inidx=0;
      int c=0;
      int char_count=0;
      int bits=0;
      boolean error=false;
      // The first '=' ends decoding, and any input after it is ignored.
      while(inidx<secret.length) {
         if((c=secret[inidx++]&0xff)=='=') {
            break;
         }
         // Characters outside the alphabet, such as line breaks, are skipped without counting
         // toward a group.
         if(c>255||!inalphabet[c]) {
            continue;
         }
         // Each character adds 6 bits, and after four characters the 24 bits are split into three
         // 8-bit values.
         bits+=decoder[c];
         if(++char_count==4) {
            output.append((char)(bits>>16));
            output.append((char)((bits>>8)&0xff));
            output.append((char)(bits&0xff));
            bits=0;
            char_count=0;
         }//end if(++char_count==4)
         else {
            bits<<=6;
         }
      }//while

      // For empty input c stays 0, char_count is 0 and the result is an empty string.
      if(c==0) {
         if(char_count!=0) {
            System.out.println("base64 encoding incomplete: at least "+((4-char_count)*6)+" bits truncated");
            error=true;
         }
      } else { // c== '='

         // Padding case: two characters hold 12 bits (one byte), three hold 18 bits (two bytes),
         // and one holds only 6 bits, which is reported as an error.
         switch(char_count) {
         case 1: System.out.println("output so far: "+output.toString());
            System.out.println("base64 encoding incomplete: at least 2 bits missing");
            error=true;
            break;
         // For example, "TWE=" stops with char_count 3 and bits (19<<18)|(22<<12)|(4<<6). bits>>16
         // is 77 ('M') and (bits>>8)&0xff is 97 ('a'), giving "Ma".
         case 2: output.append((char)(bits>>10));
            break;
         case 3: output.append((char)(bits>>16));
            output.append((char)((bits>>8)&0xff));
            break;
         default:
            break;
         }//end switch
      }//end else
      if(!error) {
         return output.toString();
      } else {
         return null;
      }
   }//DecodeBase64

   //----------------------------------------------------------------------------------
   public static String EncodeBase64(byte[] secret) {
      // Encodes each byte as 8 bits, three bytes to four alphabet characters, and adds '=' padding
      // for a one- or two-byte tail.
      StringBuffer output=new StringBuffer();
      int c;
      int inidx=0;
      int char_count=0;
      int bits=0;
      boolean error=false;
      // The &0xff mask turns a negative signed byte into its unsigned value 0 to 255.
      while(inidx<secret.length) {
         if((c=secret[inidx++]&0xff)>255) {
            System.out.println("encountered char > 255 (decimal %d): "+c);
            error=true;
            break;
         }
         bits+=c;
         // For example, "Man" (77, 97, 110) forms the 24-bit value 0x4D616E, which splits into 19,
         // 22, 5, 46 and gives "TWFu".
         if(++char_count==3) {
            output.append(Alphabet.charAt(bits>>18));
            output.append(Alphabet.charAt((bits>>12)&(0x3f)));
            output.append(Alphabet.charAt((bits>>6)&(0x3f)));
            output.append(Alphabet.charAt(bits&0x3f));
            bits=0;
            char_count=0;
         }//end if
         else {
            bits<<=8;
         }
      }//end while
      if(!error) {
         if(char_count!=0) {
            // Left-aligns a partial group to 24 bits. One byte b is shifted to b<<16, while two
            // bytes already fill 24 bits and get a shift of 0.
            bits<<=16-(8*char_count);
            output.append(Alphabet.charAt(bits>>18));
            output.append(Alphabet.charAt((bits>>12)&0x3f));
            // One leftover byte gives two characters plus "==", and two leftover bytes give three
            // characters plus "=". For example, "Ma" becomes "TWE=".
            if(char_count==1) {
               output.append("==");
            } else {
               output.append(Alphabet.charAt((bits>>6)&0x3f));
               output.append('=');
            }//end else
         }//end if (char_count!=0)
         return output.toString();
      } else {
         return null;
      }//end else (!error)
   }//EncodeBase64

   //----------------------------------------------------------------------------------
   public static String HTTPDecodeBase64(String secret) {
      // Same decoder as DecodeBase64, but it reads the characters of a String.
      StringBuffer output=new StringBuffer();
      boolean inalphabet[]=new boolean[256];
      char[] decoder=new char[256];
      for(int i=0; i<256; i++) {
         inalphabet[i]=false;
         decoder[i]=0;
      }//for

      for(int i=Alphabet.length()-1; i>=0; i--) {
         inalphabet[Alphabet.charAt(i)]=true;
         decoder[Alphabet.charAt(i)]=(char)i;
      }//end for

      int inidx=0;
      int c=0;
      int char_count=0;
      int bits=0;
      boolean error=false;
      while(inidx<secret.length()) {
         if((c=secret.charAt(inidx++))=='=') {
            break;
         }//end if
         // The c>255 test keeps characters beyond Latin-1 from indexing past the 256-entry tables,
         // and those characters are skipped.
         if(c>255||!inalphabet[c]) {
            continue;
         }
         bits+=decoder[c];
         if(++char_count==4) {
            output.append((char)(bits>>16));
            output.append((char)((bits>>8)&0xff));
            output.append((char)(bits&0xff));
            bits=0;
            char_count=0;
         } else {
            bits<<=6;
         }//end else
      }//end while

      if(c==0) {
         if(char_count!=0) {
            System.out.println("base64 encoding incomplete: at least "+((4-char_count)*6)+" bits truncated");
            error=true;
         }//end if
      }//end if(c==0)
      else { // c== '='

         switch(char_count) {
         case 1: System.out.println("output so far: "+output.toString());
            System.out.println("base64 encoding incomplete: at least 2 bits missing");
            error=true;
            break;
         case 2: output.append((char)(bits>>10));
            break;
         case 3: output.append((char)(bits>>16));
            output.append((char)((bits>>8)&0xff));
            break;
         default:
            break;
         }//end switch
      }//end else
      if(!error) {
         return output.toString();
      } else {
         return null;
      }//end else
   }//HTTPDecodeBase64

   //----------------------------------------------------------------------------------
   public static String HTTPEncodeBase64(String secret) {
      // Same encoder as EncodeBase64, but it takes each String character as one byte value.
      StringBuffer output=new StringBuffer();
      int c;
      int inidx=0;
      int char_count=0;
      int bits=0;
      boolean error=false;
      while(inidx<secret.length()) {
         // Any character above 255 stops encoding, and the method returns null.
         if((c=secret.charAt(inidx++))>255) {
            System.out.println("encountered char > 255 (decimal %d): "+c);
            error=true;
            break;
         }//end if
         bits+=c;
         if(++char_count==3) {
            output.append(Alphabet.charAt(bits>>18));
            output.append(Alphabet.charAt((bits>>12)&(0x3f)));
            output.append(Alphabet.charAt((bits>>6)&(0x3f)));
            output.append(Alphabet.charAt(bits&0x3f));
            bits=0;
            char_count=0;
         }//end if (++char_count==3)
         else {
            bits<<=8;
         }//end else
      }//end while
      if(!error) {
         if(char_count!=0) {
            bits<<=16-(8*char_count);
            output.append(Alphabet.charAt(bits>>18));
            output.append(Alphabet.charAt((bits>>12)&0x3f));
            if(char_count==1) {
               output.append("==");
            } else {
               output.append(Alphabet.charAt((bits>>6)&0x3f));
               output.append('=');
            }//end else (char_count==1)
         }//end if (char_count!=0)
         return output.toString();
      } else {
         return null;
      }//end else (!error)
   }//HTTPEncodeBase64

   public static final boolean isEven(int i) {
      // Compares i/2 with its rounded value. For 7, 3.5 rounds to 4, the difference is -0.5 and
      // the result is false. For 6, the difference is 0 and the result is true.
      float f=(float)i;
      float meta=(float)java.lang.Math.round(f/2);
      float diff=(f/2)-meta;
      if(diff!=0) {
         return false;
      } else {
         return true;
      }
   }//isEven(int i)


   /**
    * Returns the negation of isEven, so both share the float-based test.
    */
   public static final boolean isOdd(int i) {
      boolean result=Tools.isEven(i);
      return !result;
   }//isOdd


   public static final String encodeHttp(String toEncode) {
      // tutti i caratteri vengono codificati tranne ' @ " !
      BitSet bs=new BitSet(256);
      bs.clear();    // the set holds the characters left as they are
      // Flipping bits that were just cleared sets exactly these four characters.
      bs.flip('\'');
      bs.flip('@');
      bs.flip('\"');
      bs.flip('!');
      String encoded=null;
      try {
         encoded=URIUtil.encode(toEncode, bs);
         // Any '+' in the encoded text is replaced by a space before returning.
         encoded=encoded.replace('+', ' ');
         return encoded;
      } catch(URIException e) {
         e.printStackTrace();
         return "";
      }
   }//encodeHttp

   public static final String decodeHttp(String toDecode) {
      String decoded=null;
      try {
         // Returns an empty string instead of throwing when URIUtil reports a URIException.
         decoded=URIUtil.decode(toDecode);
         return decoded;
      } catch(URIException e) {
         e.printStackTrace();
         return "";
      }
   }//decodeHttp

   /**
    * Slides container forward one character at a time until it starts with contained. An empty
    * contained returns true at once, and a null argument throws NullPointerException.
    */
   public static final boolean stringContains(String container,String contained) {
      String t=container;
      while(t.length()>=contained.length()) {
         if(t.startsWith(contained)) {
            return true;
         }
         t=t.substring(1);
      }
      return false;
   }

   /**
    * Esegue il mapping di una DataRow su un bean corrispondente
    * @param dr
    * @param bean
    * @throws Exception
    */
   public static void mapDRtoBean(DataRow dr,Object bean) throws Exception {
      // Copies DataRow columns into bean through its setters, matching each declared field by
      // name.
      Class beanClass=null;
      try {
         beanClass=Class.forName(bean.getClass().getName());
      } catch(Exception e) {
         e.printStackTrace();
         return;
      }
      // getDeclaredFields covers only fields of the bean's own class, not those of its
      // superclasses, while setters come from all public methods.
      Field[] fields=beanClass.getDeclaredFields();
      Method[] methods=beanClass.getMethods();
      for(int i=0; i<fields.length; i++) {
         // The column is looked up by the field name with its first letter capitalized. For
         // example, field "codice" looks for column "Codice" and setter "setCodice".
         String fieldname=Tools.getCapitalized(fields[i].getName());

         DataField df=dr.getColumn(fieldname);

         if(df!=null) {
            Object fieldvalue=dr.getColumn(fieldname).getObjectValue();
            try {
               // Fields without a setter of exactly that name are skipped silently. If there are
               // overloads, the first one returned by getMethods is used.
               Method method=getMethod(methods, new StringBuilder("set").append(fieldname.trim()).toString());
               if(method!=null) {
                  // A failed setter call surfaces here as -1. The exception thrown for it is
                  // caught just below and wrapped again with its message.
                  if(setInvoke(bean, method, fieldvalue)<0) {
                     throw new Exception("Errore in popolamento bean");
                  }
               }
            }
            catch(Exception e) {
               System.out.println("ERRORE in storeResult:");
               System.out.println(e.getMessage());
               throw new Exception(new StringBuilder("I/O error in lettura input:").append(e.getMessage()).toString());
            }
         }//if
      }
   }//mapDRtoBean

   /**
    * Upper-cases only the first character. For example, "name" becomes "Name", "x" becomes "X",
    * and "" is returned unchanged.
    */
   protected static String getCapitalized(String s) {
      if(s.length()==0) {
         return s;
      }
      if(s.length()==1) {
         return s.toUpperCase();
      }
      String capitalized=s.substring(1);
      String fchar=s.substring(0, 1).toUpperCase();
      return new StringBuilder(fchar).append(capitalized).toString();
   }

   /**
    * Exact, case-sensitive name match that returns the first method found, or null.
    */
   protected static java.lang.reflect.Method getMethod(Method m[], String match) {
      for(int i=0; i<m.length; i++) {
         String methodName=m[i].getName();
         if(methodName.equals(match)) {
            return m[i];
         }
      }
      return null;
   }

   /**
    * Returns 0 on success and -1 on any reflection failure, after printing the error.
    */
   protected static int setInvoke(Object beanInst, Method setter, Object value) {
      Object[] args=new Object[1];
      args[0]=value;
      try {
         setter.invoke(beanInst, args);
      } catch(java.lang.reflect.InvocationTargetException e) {
         System.out.println(new StringBuilder("java.lang.reflect.InvocationTargetException").append(e.getMessage()).toString());
         e.printStackTrace();
         return -1;
      } catch(IllegalAccessException es) {
         System.out.println(new StringBuilder("IllegalAccessException").append(es.getMessage()).toString());
         es.printStackTrace();
         return -1;
      } catch(IllegalArgumentException es) {
         System.out.println(new StringBuilder("IllegalArgumentException").append(es.getMessage()).toString());
         es.printStackTrace();
         return -1;
      }
      return 0;
   }

   /**
    * Matches on the method name only. args is not consulted, so any overload of that name counts.
    */
   public static final boolean classHasMethod(Class clazz, String method, Object[] args) {
      Method[] methods=clazz.getMethods();
      for(int i=0; i<methods.length; i++) {
         String methodName=methods[i].getName();
         if(methodName.equals(method)) {
            return true;
         }
      }//for
      return false;
   }

}


//--- FINE CLASSE ------------------------------------------------------------
