/*
 * Holds one calendar date as a "yyyy-mm-dd" string and offers parsing, validation, day arithmetic,
 * comparison and formatting on it. Most constructors and setters build an eight-character
 * "yyyymmdd" string and pass it through setDatainterna(String). That method parses it with
 * parsingDateString and checks it with verifydate, and a date failing either step leaves the
 * string empty. The getters cut year, month and day out of the string at fixed offsets, so every
 * other method depends on that layout, and several return early, or return 0 or "", when it is
 * empty. getPasqua fills pasqualim as a side effect, so getPasqualim reads it only afterwards.
 */
package it.pf.utils;

import java.util.Calendar;
import java.util.StringTokenizer;

public final class DataUtil {
    
    /**
     * Date as "yyyy-mm-dd" (ten characters), or "" after failed validation; parsingDateString can
     * briefly leave it null before verifydate turns that into "". Every getter reads the fixed
     * offsets 0-4, 5-7 and 8-10 of it.
     */
    private String datainterna = null;

    /**
     * Set only by the no-argument constructor; when present, getSQLTimestamp returns this instant
     * instead of one built from the date fields.
     */
    private Calendar now  = null;

    /**
     * Compared by isEndDate against the stored string, so it uses the same "yyyy-mm-dd" layout.
     */
    private String endDate = "9999-12-31";

    /**
     * Per-century pair filled by setCoeff and consumed by getPasqua; meaningful only right after
     * setCoeff has run for the same year.
     */
    private int coef1, coef2 ;
    /**
     * Result of the last validation in a constructor or setDatainterna(String);
     * setDatainterna(int, int, int) changes it only through its call to setDatainterna(String).
     */
    private boolean valid;
    
    /**
     * Marker text left by the last getPasqua call; empty until then, and empty for results other
     * than 22 March and 25 April.
     */
    private String pasqualim = "";

    // each format name is followed by the offsets of year, month and day
    static private Object [] formats ={"AAAAMMGG",new Integer(0),new Integer(4),new Integer(6),
                                       "YYYYMMDD",new Integer(0),new Integer(4),new Integer(6),
                                       "aaaammgg",new Integer(0),new Integer(4),new Integer(6),
                                       "yyyymmdd",new Integer(0),new Integer(4),new Integer(6),
                                       "GG.MM.AAAA",new Integer(6),new Integer(3),new Integer(0),
                                       "gg.mm.aaaa",new Integer(6),new Integer(3),new Integer(0),
                                       "DD.MM.YYYY",new Integer(6),new Integer(3),new Integer(0),
                                       "dd.mm.yyyy",new Integer(6),new Integer(3),new Integer(0),
                                       "GG/MM/AAAA",new Integer(6),new Integer(3),new Integer(0),
                                       "gg/mm/aaaa",new Integer(6),new Integer(3),new Integer(0),
                                       "DD/MM/YYYY",new Integer(6),new Integer(3),new Integer(0),
                                       "dd/mm/yyyy",new Integer(6),new Integer(3),new Integer(0),
                                       "GG-MM-AAAA",new Integer(6),new Integer(3),new Integer(0),
                                       "gg-mm-aaaa",new Integer(6),new Integer(3),new Integer(0),
                                       "DD-MM-YYYY",new Integer(6),new Integer(3),new Integer(0),
                                       "dd-mm-yyyy",new Integer(6),new Integer(3),new Integer(0),
                                       "MM.GG.AAAA",new Integer(6),new Integer(0),new Integer(3),
                                       "mm.gg.aaaa",new Integer(6),new Integer(0),new Integer(3),
                                       "MM.DD.YYYY",new Integer(6),new Integer(0),new Integer(3),
                                       "mm.dd.yyyy",new Integer(6),new Integer(0),new Integer(3),
                                       "MM/GG/AAAA",new Integer(6),new Integer(0),new Integer(3),
                                       "mm/gg/aaaa",new Integer(6),new Integer(0),new Integer(3),
                                       "MM/DD/YYYY",new Integer(6),new Integer(0),new Integer(3),
                                       "mm/dd/yyyy",new Integer(6),new Integer(0),new Integer(3),
                                       "MM-GG-AAAA",new Integer(6),new Integer(0),new Integer(3),
                                       "mm-gg-aaaa",new Integer(6),new Integer(0),new Integer(3),
                                       "MM-DD-YYYY",new Integer(6),new Integer(0),new Integer(3),
                                       "mm-dd-yyyy",new Integer(6),new Integer(0),new Integer(3) };
    /**
     * Uses today's date and keeps the Calendar itself in now, so getSQLTimestamp returns the
     * creation instant including its time of day. Calendar months are zero-based, hence the +1,
     * and single digits are zero-padded so the "yyyymmdd" string has eight characters.
     */
    public DataUtil (){
        
        Calendar d=Calendar.getInstance();
        String anno = new Integer(d.get(Calendar.YEAR)).toString();
        String mese = new Integer(d.get(Calendar.MONTH)+1).toString();
        String giorno = new Integer(d.get(Calendar.DATE)).toString();
        if(mese.length()<2){
            mese="0"+mese;
        }
        if(giorno.length()<2){
            giorno="0"+giorno;
        }
        // An eight-character string with no separators takes the short path in parsingDateString,
        // which inserts the dashes.
        this.setDatainterna(new StringBuilder().append(anno).append(mese).append(giorno).toString());
        now = d;
        valid = true;
    }

        /**
         * Builds a date from numeric year, month and day. The year is not padded, so only
         * four-digit years yield the eight characters the short parsing path needs; anything else
         * ends as an empty, invalid date. Example: (2024, 2, 30) builds "20240230", which parses
         * to "2024-02-30" and fails verifydate, so isValid() is false.
         */
        public DataUtil (int a, int m, int g){

        String anno = new Integer(a).toString();
        String mese = new Integer(m).toString();
        String giorno = new Integer(g).toString();
        if(mese.length()<2){
            mese="0"+mese;
        }
        if(giorno.length()<2){
            giorno="0"+giorno;
        }
        boolean pista;
        // A month or day with more than two digits cannot fit the fixed layout, so the string is
        // emptied without parsing.
        pista = (giorno.length() > 2) | (mese.length() > 2);
        if (pista)
            this.datainterna = "";
        else
            this.setDatainterna(new StringBuilder().append(anno).append(mese).append(giorno).toString());
        // Rechecks after setDatainterna so that an empty string from the pista branch also marks
        // the object invalid.
        if (!this.verifydate()) {
            this.datainterna = "";
            valid = false;
        }
        else
            valid = true;
    }

    /**
     * Accepts any form parsingDateString reads, such as "3/4/2024" or "20240403"; unreadable or
     * impossible dates give an empty string and isValid() false.
     */
    public DataUtil (String d){
        this.parsingDateString(d);
        if (!this.verifydate()) {
            this.datainterna = "";
            valid = false;
        }
        else
            valid = true;
    }

    /**
     * Takes the date part of the java.sql.Date as seen by Calendar.getInstance() in the default
     * time zone and discards the time.
     */
    public DataUtil (java.sql.Date d) {
        Calendar ct = Calendar.getInstance();
        ct.setTime(d);

        String anno = new Integer(ct.get(Calendar.YEAR)).toString();
        String mese = new Integer(ct.get(Calendar.MONTH)+1).toString();
        String giorno = new Integer(ct.get(Calendar.DATE)).toString();
        if(mese.length()<2){
            mese="0"+mese;
        }
        if(giorno.length()<2){
            giorno="0"+giorno;
        }
        this.setDatainterna(new StringBuilder().append(anno).append(mese).append(giorno).toString());
        if (!this.verifydate()) {
            this.datainterna = "";
            valid = false;
        }
        else
            valid = true;
    }

    /**
     * Reads the date with a named layout from formats, whose entries give the start offsets of the
     * four-digit year and the two-digit month and day. Example: "03.04.2024" with "GG.MM.AAAA"
     * takes the year at 6, the month at 3 and the day at 0, and stores "2024-04-03". An unknown
     * format leaves the date empty and invalid; a string too short for the offsets makes substring
     * throw StringIndexOutOfBoundsException.
     */
    public DataUtil(String data, String format) {
        int pa, pm, pg;
        String anno, mese, giorno;
        this.datainterna = "";
        valid = false;

        // Steps by four because each table entry is a name followed by three offsets.
        for (int i=0; i<formats.length; i+=4)
          if (format.equals(formats[i])) {
                pa = ((Integer)formats[i+1]).intValue();
                pm = ((Integer)formats[i+2]).intValue();
                pg = ((Integer)formats[i+3]).intValue();
                anno = data.substring(pa, pa+4);
                mese = data.substring(pm, pm+2);
                giorno = data.substring(pg, pg+2);
                if(mese.length()<2){
                    mese="0"+mese;
                }
                if(giorno.length()<2){
                    giorno="0"+giorno;
                }
                this.setDatainterna(new StringBuilder().append(anno).append(mese).append(giorno).toString());
                if (!this.verifydate()) {
                    this.datainterna = "";
                    valid = false;
                }
                else
                    valid = true;
                break;
          }
    }

    /**
     * Moves the date by the given number of days using its own month-length table, recomputing
     * February whenever the year changes. An empty date or zero days leaves it unchanged. Forward
     * example: 2024-01-30 plus 5 gives day 35, minus January's 31 leaves 4 in February, so
     * 2024-02-04.
     */
    public void addDays(int days) {
       int[] mesi = new int[12];
       
       mesi[0]=31;
       mesi[1]=28;
       mesi[2]=31;
       mesi[3]=30;
       mesi[4]=31;
       mesi[5]=30;
       mesi[6]=31;
       mesi[7]=31;
       mesi[8]=30;
       mesi[9]=31;
       mesi[10]=30;
       mesi[11]=31;
       
       if (this.datainterna.equalsIgnoreCase("")) 
          return;
       int anno = Integer.parseInt(this.getYear());
       int mese = Integer.parseInt(this.getMonth())-1;
       int giorno = Integer.parseInt(this.getDay());
       // February length for the starting year; the loops below reset it each time they cross into
       // another year.
       if (this.isBisestile(anno)) mesi[1]=29;
       
       if (days==0) 
          return;
       else if (days>=0){
          giorno+=days;
          while (giorno>mesi[mese]){
            giorno-=mesi[mese];
            if ((++mese)>11){
              mese=0; 
              anno++;
              if (this.isBisestile(anno)) mesi[1]=29;
              else mesi[1]=28;
            }
          }
       }
       else{
          // Backward: while the remaining days reach the current day number, that part of the
          // month is used up and the date jumps to the last day of the previous month. Example:
          // 2024-03-05 minus 5 uses up all 5 days, lands in February of a leap year and ends at
          // 2024-02-29.
          days*=-1;
          if (days>=giorno){
            while(days>0){
               if (days<giorno){
                 giorno-=days;
                 days=0;
               }
               else {
                 days-=giorno;
                 if ((--mese)<0) {
                   anno--;
                   mese=11; 
                   if(this.isBisestile(anno)) mesi[1]=29;
                   else mesi[1]=28;
                 }   
                 giorno=mesi[mese];
               }
            }
          }
          else
            giorno-=days;

       }
       
       // Back to a 1-based month; setDatainterna(int, int, int) rebuilds and revalidates the
       // string.
       mese++;
       this.setDatainterna(anno, mese, giorno);
    }
    
    /**
     * Compares the stored strings; with the fixed-width "yyyy-mm-dd" layout, string order equals
     * date order, and an empty, invalid date sorts before every valid one.
     */
    public int compareTo(DataUtil datetocompare){
        String thisdate=this.getDatainterna();
        String tocomp=datetocompare.getDatainterna();
        return thisdate.compareTo(tocomp);
    }
     /**
      * Returns the days from the argument to this date: positive when this date is later, negative
      * when earlier, 0 when equal or when either date is empty. It walks the earlier date forward
      * one day at a time until it matches the later one, so the cost grows with the gap. Example:
      * this 2024-03-01, argument 2024-02-28: 28 to 29, then 29 to 1 March, giving 2.
      */
     public  int diffDate(DataUtil data){
         int diffdays=0;

         int[] giorni = new int[12];
         giorni[0]=31;
         giorni[1]=28;
         giorni[2]=31;
         giorni[3]=30;
         giorni[4]=31;
         giorni[5]=30;
         giorni[6]=31;
         giorni[7]=31;
         giorni[8]=30;
         giorni[9]=31;
         giorni[10]=30;
         giorni[11]=31;
         if (this.datainterna.equalsIgnoreCase("")) return 0;
         if (data.getDatainterna().equalsIgnoreCase("")) return 0;
         int canno = this.getIntYear();
         int cmese = this.getIntMonth()-1;
         int cgiorno = this.getIntDay();
         int panno=data.getIntYear();
         int pmese = data.getIntMonth()-1;
         int pgiorno = data.getIntDay();
         if(this.compareTo(data)==0){
               return 0;
         }
         else if(this.compareTo(data)>0){

                 boolean go=true;
                 while(go){
                       // Leap status is recomputed at each step from the year of the date being
                       // advanced.
                       if(this.isBisestile(panno)){
                            giorni[1]=29;
                 }
                 else{
                           giorni[1]=28;
                 }
                 if(pgiorno<giorni[pmese]){
                           diffdays++;
                           pgiorno++;
                 }
                 else{
                           diffdays++;
                           pgiorno=1;
                     pmese++;
                           if(pmese>11){
                              panno++;
                      pmese=0;
                                 if(this.isBisestile(panno)){
                                     giorni[1]=29;
                         }
                         else{
                                   giorni[1]=28;
                         }
                  }
                 }
             // The loop ends only on an exact match of year, month and day with the later date.
             if((panno==canno)&(pmese==cmese)&(pgiorno==cgiorno)){
                 go=false;
             }
          }
         }
         else{
                boolean go=true;
                while(go){
                      if(this.isBisestile(canno)){
                          giorni[1]=29;
                    }
                    else{
                           giorni[1]=28;
                    }
                    if(cgiorno<giorni[cmese]){
                              diffdays++;
                             cgiorno++;
                        }
                        else{
                              diffdays++;
                              cgiorno=1;
                       cmese++;
                              if(cmese>11){
                                  canno++;
                          cmese=0;
                                 if(this.isBisestile(canno)){
                                    giorni[1]=29;
                                }
                                else{
                                   giorni[1]=28;
                                }
                           }
                       }
                       if((panno==canno)&(pmese==cmese)&(pgiorno==cgiorno)){
                             go=false;
                  }
         }
         // The walk ran from this date up to the later argument, so the count is negated.
         diffdays=diffdays*(-1);
         }
     return diffdays;
     }

    /**
     * Returns the stored "yyyy-mm-dd" string unchanged, or "" for an invalid date.
     */
    public String getDataForDB2(){
        return  datainterna;
    }

    public String getDataForMap(){
        return getDataForMap(".");
    }
    
    /**
     * Reverses the dashed fields into day, month and year joined by sep; for example "2024-04-03"
     * with "/" gives "03/04/2024", and an empty date gives "".
     */
    public String getDataForMap(String sep){
        String wtmp = this.getDatainterna();
        String[] wdatas = null;
        if (datainterna.equalsIgnoreCase("")) 
            return "";
        else if (wtmp != null){
            wdatas = new String[3];
            StringTokenizer std = new StringTokenizer(wtmp,"-");
            for (int j=0; j<3; j++)
                wdatas[j]=std.nextToken();
            wtmp = new StringBuilder(wdatas[2]).append(sep).append(wdatas[1]).append(sep).append(wdatas[0]).toString();
        }
        else
            wtmp = "";
        return   wtmp;
    }

    public String getDatainterna() {
        return datainterna;
    }

    /**
     * Calendar.set leaves the time-of-day fields from Calendar.getInstance() untouched, so the
     * result carries the current time of day rather than midnight.
     */
    public java.sql.Date getSQLDate(){
        java.sql.Date d;
        Calendar c = Calendar.getInstance();
        c.set(this.getIntYear ( ),this.getIntMonth( ) - 1,this.getIntDay( ));
        d = new  java.sql.Date(c.getTimeInMillis( ));
        return d;
    }

    /**
     * Same construction as getSQLDate, so the value includes the current time of day and
     * milliseconds.
     */
    public long getTimeInMillis() {
        Calendar c = Calendar.getInstance();
        c.set(this.getIntYear ( ),this.getIntMonth( ) - 1,this.getIntDay( ));
        return c.getTimeInMillis();
    }

    /**
     * When now is set, that stored instant is returned and the date fields are ignored, even if
     * the date has been changed since.
     */
    public java.sql.Timestamp getSQLTimestamp(){
        java.sql.Timestamp ts; 
        if(now==null){
            Calendar c = Calendar.getInstance();
            c.set(this.getIntYear ( ),this.getIntMonth( ) - 1,this.getIntDay( ));       
            ts = new java.sql.Timestamp(c.getTimeInMillis( )) ; 
        } else {
            ts = new java.sql.Timestamp(now.getTimeInMillis( )) ;
        }
        return ts;
    }
    /**
     * Day as the two characters at offsets 8-10, or "" for an empty date.
     */
    public String getDay( ){
        if (this.datainterna.equalsIgnoreCase("")) 
            return "";
        String wd = this.getDatainterna();
        return wd.substring(8, 10);
    }
    /**
     * The numeric getters return 0 for an empty date; zero is never a valid day or month.
     */
    public int getIntDay ( ){
        if (this.datainterna.equalsIgnoreCase("")) 
            return 0;
        String wd = this.getDatainterna();
        return new Integer(wd.substring(8, 10)).intValue();
    }
    /**
     * Month from offsets 5-7, 1-based.
     */
    public int getIntMonth ( ){
        if (this.datainterna.equalsIgnoreCase("")) 
            return 0;
        String wd = this.getDatainterna();
        return new Integer(wd.substring(5, 7)).intValue();    
    }
    public int getIntYear ( ){
        if (this.datainterna.equalsIgnoreCase("")) 
            return 0;
        String wd = this.getDatainterna();
        return   new Integer(wd.substring(0, 4)).intValue();
    }    
    public String getMonth( ){
        if (this.datainterna.equalsIgnoreCase("")) 
            return "";
        String wd = this.getDatainterna();
        return wd.substring(5, 7);
    }
    public String getYear( ){
        if (this.datainterna.equalsIgnoreCase("")) 
            return "";
        String wd = this.getDatainterna();
        return wd.substring(0, 4);
    }
    /**
     * Leap test: divisible by 4, and not a century unless divisible by 400. Dividing the float
     * copy and the int compares an exact quotient with a truncated one, so they match only when
     * the division has no remainder. Example: 2100 gives 525 both ways for 4 and 21 for 100, but
     * 5.25 against 5 for 400, so it is not a leap year. Returns false when this object's date is
     * empty or the year is outside 0-9999.
     */
    private boolean isBisestile(int a){

        float af;
        boolean century=false, quarter=false;

        af = a;
        
        if (this.datainterna.equalsIgnoreCase("")) 
            return false;
        
        if (((a < 0) | (a > 9999)))
            return false;
        if (af / 4 != a / 4)
            return false;
         
        if ((af / 100 == a / 100))
             century = true;  
        if ((af / 400 == a / 400))
             quarter = true;   
 
        if ((century & !quarter))
            return false;
            
        return true;
    }
    
    public boolean isValid() {
        return this.valid;
    }

    /**
     * True only for the sentinel 9999-12-31.
     */
    public boolean isEndDate(){
        if (this.datainterna.equalsIgnoreCase(this.endDate))
            return true;
        else
            return false;
    }

    /**
     * Only the day of the week is checked: Saturday and Sunday give false, every other day gives
     * true.
     */
    public boolean isWorkDay( ){
        Calendar d=Calendar.getInstance();
        d.set(this.getIntYear ( ),this.getIntMonth( ) - 1,this.getIntDay( ));
        int day = d.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY | day == Calendar.SUNDAY)
            return false;
        else
            return true;
    }
    /**
     * Last Sunday of March of this date's year, as a new DataUtil.
     */
    public DataUtil getOraLegaleStart(){
        return getOraLegale(Calendar.MARCH);
    }
    
    public DataUtil getOraLegaleEnd(){
        return getOraLegale(Calendar.OCTOBER);
    }
    // last Sunday of the given month of this year
    private DataUtil getOraLegale(int mese){
        // Starts from the 31st, which exists in both months used, and steps back one day until
        // Sunday, so the result lies between the 25th and the 31st. mese is zero-based for
        // Calendar, hence mese+1 for the constructor.
        Calendar d=Calendar.getInstance();
        d.set(this.getIntYear ( ), mese, 31);
        int day = d.get(Calendar.DAY_OF_WEEK);
        while(day != Calendar.SUNDAY){
            d.add(Calendar.DATE,-1);
            day = d.get(Calendar.DAY_OF_WEEK);
        }
        DataUtil ret = new DataUtil(this.getIntYear(),mese+1,d.get(Calendar.DATE));
        return ret;
    }
    /**
     * Same checks as the int constructor; on the pista branch valid keeps its earlier value.
     */
    public void setDatainterna(int a, int m, int g) {
        String anno = new Integer(a).toString();
        String mese = new Integer(m).toString();
        String giorno = new Integer(g).toString();
        if(mese.length()<2){
            mese="0"+mese;
        }
        if(giorno.length()<2){
            giorno="0"+giorno;
        }
        boolean pista;
        pista = (giorno.length() > 2) | (mese.length() > 2);
        if (pista)
            this.datainterna = "";
        else
            this.setDatainterna(new StringBuilder().append(anno).append(mese).append(giorno).toString());
        if (!this.verifydate()) 
            this.datainterna = "";
    }
    /**
     * Parses any form accepted by parsingDateString and validates it; a null parse result fails
     * verifydate and becomes "".
     */
    public void setDatainterna(String d) {
        this.parsingDateString(d);
        if (!this.verifydate()) {
            this.datainterna = "";
            valid = false;
        }
        else
            valid = true;
    }
    /**
     * Checks the stored string field by field: month 1-12, day 1-31, year 0-9999, no 31st in
     * April, June, September or November, and in February no day above 29 and a 29th only in leap
     * years. Null or strings shorter than ten characters fail. Example: "1900-02-29" fails because
     * 1900 is a century not divisible by 400, while "2000-02-29" passes.
     */
    public boolean verifydate(){
        int err=0;
        int a,m,g;
        float af;

        boolean century=false, quarter=false;

        String dt = this.getDatainterna();
        if (dt ==null)
            return false;
        if (dt.length()<10)
            return false;

        // Relies on the dashed layout; non-digit characters at these offsets make new Integer
        // throw NumberFormatException.
        Integer a1 = new Integer(dt.substring(0, 4));
        Integer m1 = new Integer(dt.substring(5, 7));
        Integer g1 = new Integer(dt.substring(8, 10));

        a=a1.intValue();
        m=m1.intValue();
        g=g1.intValue();
        
        af=a;

        // Each failing rule overwrites err; only whether it ends nonzero matters.
        if ((m < 1) | (m > 12))
            err = 2;
        if ((g < 1) | (g > 31))
            err = 4;
        if ((a < 0) |(a > 9999))
            err = 6;

        if (((m == 4) | (m == 6) | (m == 9) | (m == 11)) && (g == 31) )
            err = 7;


        if (m == 2){
            if (g > 29)
                err = 9;

            // The float and int quotients differ exactly when the year is not divisible by 4.
            if ((g == 29) & (af / 4 != a / 4))
                err = 10;

            if ((af / 100 == a / 100))
                 century = true;

            if (af / 400 == a / 400)
                 quarter=true;

            if (((g == 29) & century & !quarter))
                err = 9;
        }
        if (err>0)
            return false;
        else
            return true;

    }
    /**
     * The pair changes per century. Years before 1583 share the Julian pair. Nothing is set from 2600 on,
     * which getPasqua rules out.
     */
    private void setCoeff(int anno){
        if (anno < 1583){    // Julian calendar
                this.coef1=15;
                this.coef2=6;
        }else if (anno < 1700){
                this.coef1=22;
                this.coef2=2;
        }else if (anno < 1800){
                this.coef1=23;
                this.coef2=3;
        }else if (anno < 1900){
                this.coef1=23;
                this.coef2=4;
        }else if (anno < 2000){
                this.coef1=24;
                this.coef2=5;
        }else if (anno < 2100){
                // 2000-2099 uses the same pair as 1900-1999.
                this.coef1=24;
                this.coef2=5;
        }else if (anno < 2200){
                this.coef1=24;
                this.coef2=6;
        }else if (anno < 2300){
                this.coef1=25;
                this.coef2=0;
        }else if (anno < 2400){
                this.coef1=26;
                this.coef2=1;
        }else if (anno < 2500){
                this.coef1=25;
                this.coef2=1;
        }else if (anno < 2600){
                this.coef1=26;
                this.coef2=2;
        }
    }
    /**
     * Computes the Easter Sunday date for this date's year from its remainders by 19, 4 and 7 and
     * the per-century pair, returning "d.m.yyyy" without zero padding. Example for 2024: a=10,
     * b=0, c=1, d=(190+24)%30=4, e=(0+4+24+5)%7=5, and 22+4+5=31, so "31.3.2024". Years outside
     * 1-2599, including an empty date, get a fixed message instead, and pasqualim then keeps its
     * earlier value.
     */
    public String getPasqua(){

        String pasquadate;
        int a,b,c,d,e;

        int anno = this.getIntYear( );
        
        if (anno<1 | anno > 2599){
            return " non calcolabile";
        }

        int mese;
        int giorno;

        setCoeff(anno);

        a = anno % 19;
        b = anno % 4;
        c = anno % 7;
        d = (19 * a + this.coef1) % 30;
        e = (2 * b + 4 * c + 6 * d + this.coef2) % 7;

        if(( 22 + d + e) <=31)  {
           mese= 3;
           giorno= 22 + d + e ;
        }else{
           mese=4;
           giorno= d + e - 9;

           // These corrections replace an April 26th, and a 25th when a > 10 and d == 28, with the
           // date one week earlier.
           if(giorno==26){
             giorno= 19;
           }else if (giorno == 25 && a > 10 && d == 28){
                giorno= 18;
           }
        }
        // Marks the two extreme results, 25 April and 22 March; getPasqualim returns this after
        // the call.
        String flag = null;
        if (giorno == 25 & mese == 4)
            flag = "  <-- limite massimo";
        else if (giorno == 22 & mese == 3)
            flag = "  <-- limite minimo";
        else
            flag = "";
        this.pasqualim = flag; 
        pasquadate = new StringBuilder(new Integer(giorno).toString()).append(".")
                .append(new Integer(mese).toString())
                .append(".")
                .append(this.getYear()).toString();
        return pasquadate;
    }

    /**
     * Splits on any of "-:/. ". A token of exactly four characters is the year; of the other two,
     * the first is the day and the second the month, unless the year comes first (yyyy-mm-dd),
     * when the month comes before the day. Example: "03/04/2024" and "2024-04-03" both become
     * "2024-04-03". A null result means the input could not be read.
     */
    private void parsingDateString(String d) {        
       String [] wdatas   = new String[3];
       int    [] wdataval = new int[3];
       int i = 0, j;
       int iy = -1, im = -1, id = -1;
       int xpd, xpm;

       Integer x;
       if (d==null){
          this.datainterna = null;
          return;
       }
       String token = null;
       StringTokenizer st = new StringTokenizer(d,"-:/. ");
       // With fewer than three tokens only eight characters whose parts parse as integers are
       // accepted, read as year, month and day and joined with dashes; anything else becomes "".
       if (st.countTokens()<3){
           if (d.length()==8){
               try{
                   x = new Integer ( d.substring(0, 4));
                   x = new Integer ( d.substring(4, 6));
                   x = new Integer ( d.substring(6, 8));
                   this.datainterna = new StringBuilder(d.substring(0, 4)).append("-")
                                         .append(d.substring(4, 6)).append("-").append(d.substring(6, 8)).toString();
                   return;
               }catch (NumberFormatException nfe){
                  this.datainterna = "";
                  return;
               }
           } else {
               this.datainterna = "";
               return;
           }
       }
       
       // Reads at most three tokens, so trailing fields such as the time in "03/04/2024 10:20" are
       // ignored. A one-character token gets a leading zero; if several tokens have four
       // characters, the last one becomes the year.
       while (st.hasMoreTokens() & i<=2){
            token = st.nextToken();
            if (token.length()== 4){
               iy = i;
               wdatas[i++]  = token;                
            }
            else if (token.length()<2)
               wdatas[i++] = new StringBuilder("0").append(token).toString();
            else 
               wdatas[i++] = token;
       }
       
       // Without a four-character token there is no year, and the null result is later rejected by
       // verifydate.
       if (iy == -1){
          this.datainterna = null;
          return; 
       }
     
        
       for (j=0;j<3;j++)
           try {
              x = new Integer ( wdatas[j]);
              wdataval[j] = x.intValue();
           }catch (NumberFormatException nfe){
              this.datainterna = null;
              return; 
           }
       // the first non-year field is taken as day, the second as month; when the year comes
       // first (yyyy-mm-dd) the month comes before the day
       xpm =  xpd = -1;
       for (j=0;j<3;j++)
           if (j!=iy){
               if (xpd == -1){
                  xpd = wdataval[j];
                  id  = j;
               }   
               else{
                  xpm = wdataval[j];
                  im = j;
               }                  
           }
       // A zero day or month is rejected before any reordering.
       if (xpd == 0 || xpm == 0){
          this.datainterna = null;
          return;           
       }
       
       if (iy == 0){
           int t = id; id = im; im = t;
           t = xpd; xpd = xpm; xpm = t;
       }
       // a month above 12 means day and month are swapped
       if (xpm > 12){
           int tid = id; int tim = im;
           id = tim; im = tid;   
       }
           
       if (iy != -1 && im != -1 && id != -1)    
          this.datainterna = new StringBuilder( wdatas[iy]).append("-").append( wdatas[im]).append("-")
                 .append( wdatas[id]).toString();                                          
       else
          this.datainterna = null;
    }
    
    /**
     * Same effect as addDays but hands month and year rollover and leap years to Calendar.add;
     * days may be negative. Example: 2024-12-30 plus 3 gives 2025-01-02.
     */
    public void addDaysToDate(int days) {
       if (this.datainterna.equalsIgnoreCase("")) 
          return;
       int anno = this.getIntYear ( );
       int mese = this.getIntMonth( )-1;
       int giorno = this.getIntDay( );
       
     Calendar d=Calendar.getInstance();
     d.set(anno, mese, giorno);
     d.add(Calendar.DATE, days);
     
     anno = d.get(Calendar.YEAR);
     mese = d.get(Calendar.MONTH);
     giorno = d.get(Calendar.DATE);
     
     mese++;
     this.setDatainterna(anno, mese, giorno);
    }
    
     /**
      * Returns the stored string, which is "" for an invalid date.
      */
     public String toString(){
       return this.datainterna;
     }
     /**
      * Filled only by getPasqua, so that call must come first.
      */
     public String getPasqualim() {
         return pasqualim;
     }   
}
