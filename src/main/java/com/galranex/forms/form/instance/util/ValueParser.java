package com.galranex.forms.form.instance.util;

import com.galranex.forms.form.instance.Control;
import com.galranex.forms.form.type.ControlType;
import com.galranex.forms.form.type.DateFormats;
import com.galranex.forms.form.type.DateTimeControlType;
import com.galranex.forms.form.type.TextDisplayTypes;
import com.galranex.forms.locale.FormLocaleResolver;
import com.galranex.util.ConfigurationAdapter;
import com.galranex.util.Constants;
import com.galranex.xsd.XSDSimpleTypes;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ValueParser {

  private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.form.instance.util.ValueParser");
  /**
   * Rewrites each value in place into the canonical form for the control's XSD simple type. Types
   * are checked in order: date, time, date time, money (by XSD type or money display type), then
   * number. A null list, a missing type definition or any other type returns true and leaves the
   * values untouched.
   */
  public static boolean parse(Control c, List<String> values) {

    if (values == null)
      return true;

    ControlType ct = (ControlType) c.getType();
    XSDSimpleTypeDefinition xsdDef =
            (XSDSimpleTypeDefinition) ct.getBindingType().getTypeDefinition();

    // without a simple type definition there is nothing to parse
    if (xsdDef == null)
      return true;

    // The flow's configuration, when there is one, overrides the form's own zone. With no
    // configuration the JVM default zone stays.
    TimeZone tz = TimeZone.getDefault();
    ConfigurationAdapter ca = ConfigurationAdapter.get(c.getForm());
    if(ca != null) {
      if(ca.getFlow() != null) {
        ConfigurationAdapter fca = ConfigurationAdapter.get(ca.getFlow());
        if (fca != null)
          ca = fca;
      }
    }
    if(ca != null) {
      tz = ca.getFormTz();
    }

    // properly formatted date.
    if (XSDSimpleTypes.isDateTypeDefinition(xsdDef)) {
      String lang = FormLocaleResolver.get(c.getForm()).getLocale();
      Locale bLocale = FormLocaleResolver.get(c.getForm()).getBrowserLocale();
      // Dates get no zone, so parseADate parses and formats in the same default zone and the
      // calendar day typed in is kept.
      return parseDate(ct, values, null, bLocale, lang);
    }

    // properly formatted time of day
    else if (XSDSimpleTypes.isTimeTypeDefinition(xsdDef)) {
      String lang = FormLocaleResolver.get(c.getForm()).getLocale();
      Locale bLocale = FormLocaleResolver.get(c.getForm()).getBrowserLocale();
      return parseTimeOfDay(ct, values, bLocale, lang);
    }

    // date time
    else if (XSDSimpleTypes.isDateTimeTypeDefinition(xsdDef)) {
      // Only date times need a zone to turn into an instant, so only this branch falls back to
      // Constants.zulu.
      if (tz == null)
        tz = Constants.zulu;
      Locale bLocale = FormLocaleResolver.get(c.getForm()).getBrowserLocale();
      String lang = FormLocaleResolver.get(c.getForm()).getLocale();
      return parseDateTime(ct, values, tz, bLocale, lang);

    }
    else if (XSDSimpleTypes.isMoneyTypeDefinition(xsdDef)
            || TextDisplayTypes.MONEY_LITERAL.toString().equals(ct.getDisplayType())) {
      return parseMoney(values);
    }
    else if (isNumberControl(c)) {
      return parseNumber(values);
    }
    return true;
  }


  public static boolean isDateControl(Control c) {
    ControlType ct = (ControlType) c.getType();
    XSDSimpleTypeDefinition xsdDef =
      (XSDSimpleTypeDefinition) ct.getBindingType().getTypeDefinition();
    if (xsdDef != null) {
      // properly formatted date.
      if (XSDSimpleTypes.isDateTypeDefinition(xsdDef))
        return true;
    }
    return false;
  }

  public static boolean isTimeControl(Control c) {
    ControlType ct = (ControlType) c.getType();
    XSDSimpleTypeDefinition xsdDef =
      (XSDSimpleTypeDefinition) ct.getBindingType().getTypeDefinition();

    if (xsdDef != null) {
      // properly formatted time of day
      if (XSDSimpleTypes.isTimeTypeDefinition(xsdDef))
        return true;
    }
    return false;
  }

  public static boolean isDateTimeControl(Control c) {
    ControlType ct = (ControlType) c.getType();
    XSDSimpleTypeDefinition xsdDef =
      (XSDSimpleTypeDefinition) ct.getBindingType().getTypeDefinition();

    if (xsdDef != null) {
      // date time
      if (XSDSimpleTypes.isDateTimeTypeDefinition(xsdDef))
        return true;
    }
    return false;
  }

  public static boolean isMoneyControl(Control c) {
    ControlType ct = (ControlType) c.getType();
    XSDSimpleTypeDefinition xsdDef =
      (XSDSimpleTypeDefinition) ct.getBindingType().getTypeDefinition();

    if (xsdDef != null) {
      if ((XSDSimpleTypes.isMoneyTypeDefinition(xsdDef))
              || (TextDisplayTypes.MONEY_LITERAL.toString()
                                                .equals(ct
                                                         .getDisplayType()))
              )
        return true;
    }
    return false;
  }

  public static boolean isNumberControl(Control c) {
    ControlType ct = (ControlType) c.getType();
    XSDSimpleTypeDefinition xsdDef =
      (XSDSimpleTypeDefinition) ct.getBindingType().getTypeDefinition();

    if (xsdDef != null) {
      // properly formatted number
      if ((XSDSimpleTypes.isDoubleTypeDefinition(xsdDef))
              || (XSDSimpleTypes.isDecimalTypeDefinition(xsdDef)))
        return true;
    }
    return false;
  }

  /**
   * Reads each value as a US currency amount and replaces it with the plain number. "$1,234.50"
   * becomes "1234.5" and "$12.00" becomes "12". A blank or unreadable value returns false at once,
   * and values after it are left as they are.
   */
  private static boolean parseMoney(List<String> values) {

    // The shared NumberFormat is not thread safe, so every use of it is serialized here.
    synchronized (n) {

      for (Object o : values) {
        String s = (String) o;
        String parsedMoney = null;
        if (s != null)
          s = s.trim();
        if ((s == null) || (s.length() == 0))
          return false;

        // handle money values with commas in them.
        try {
          parsedMoney = n.parse(s).toString();
        } catch (Exception e) {

          if(!(e instanceof ParseException)) {
            LOG.info("Got exception parsing money value (ignoring)", e);
          }

          // handle (xxx) representation for negative currency amounts
          if (s.charAt(0) == '-') {

            // A leading minus is tried both as "($5.00)" and as "-$5.00", so it is accepted
            // whichever negative form the currency format produces.
            String currencyStr = negCurrencyPrefix + s.substring(1).trim()
                    + negCurrencySuffix;
            parsedMoney = fullyParseMoney(currencyStr);
            if (parsedMoney == null) {
              currencyStr = '-' + currencySymbol + s.substring(1).trim();
              parsedMoney = fullyParseMoney(currencyStr);
              if (parsedMoney == null) {
                return false;
              }
            }
          } else {
            // A bare "1,234.5" fails the first parse without the symbol and is retried as
            // "$1,234.5".
            String currencyStr = currencySymbol + s;
            parsedMoney = fullyParseMoney(currencyStr);
            if (parsedMoney == null)
              return false;
          }
        }
        // set() is not a structural change, so the for-each iterator does not throw while values
        // are replaced.
        values.set(values.indexOf(o), parsedMoney);
      }
    }
    return true;
  }

  private static String fullyParseMoney(String currencyValue) {
    try {
      ParsePosition p = new ParsePosition(0);
      int length = currencyValue.length();
      // This overload reports failure with a null result rather than an exception. The index check
      // rejects trailing text, so "$12abc" gives null instead of 12.
      Number money = n.parse(currencyValue, p);
      // We didn't use up the entire string in the parse
      // operation, so it must not be valid.
      if ((money == null) || (p.getIndex() != length))
        return null;

      return money.toString();
    } catch (Exception exa) {

      if(!(exa instanceof ParseException)) {
        LOG.info("Got exception parsing money value (ignoring)", exa);
      }

      return null;
    }
  }

  /*
    * Values starting with a four-digit year are first tried as ISO dates.
    */
  private static final Pattern dp =
    Pattern.compile("^[0-9]{4}-");
  private static final SimpleDateFormat monthDayShortYearFormat =
    new SimpleDateFormat("MMM dd yy");
  private static final SimpleDateFormat monthDayCommaYearFormat =
    new SimpleDateFormat("MMM dd, yy");
  private static final SimpleDateFormat monthDayYearFormat =
    new SimpleDateFormat("MM-dd-yyyy");
  private static final SimpleDateFormat x =
    new SimpleDateFormat("yyyy-MM-dd");
  private static final SimpleDateFormat y = new SimpleDateFormat("HH:mm:ss");
  private static final String timePattern1 = new String("HH:mm");
  private static final String timePattern2 = new String("HH.mm");
  private static final String timePattern3 = new String("HH:mm:ss");
  private static final String timePattern4 = new String("HH.mm.ss");
  private static final String timePattern5 = new String("HHmm");
  private static final String timePattern6 = new String("HHmmss");
  private static final String timePattern7 = new String("h:mm a");
  private static final String timePattern8 = new String("h.mm a");
  private static final String timePattern9 = new String("h:mm:ss a");
  private static final String timePattern10 = new String("h.mm.ss a");
  private static final String timePattern11 = new String("hmm a");
  private static final String timePattern12 = new String("hmmss a");
  private static final String timePattern13 = new String("HH:mm:ss.SSS");
  private static final String timePattern14 = new String("HH.mm.ss.SSS");
  private static SimpleDateFormat tod =  new SimpleDateFormat("HH:mm:ss");
  private static final SimpleDateFormat timeFormat1 = new SimpleDateFormat(timePattern1);
  private static final SimpleDateFormat timeFormat2 = new SimpleDateFormat(timePattern2);
  private static final SimpleDateFormat timeFormat3 = new SimpleDateFormat(timePattern3);
  private static final SimpleDateFormat timeFormat4 = new SimpleDateFormat(timePattern4);
  private static final SimpleDateFormat timeFormat5 = new SimpleDateFormat(timePattern5);
  private static final SimpleDateFormat timeFormat6 = new SimpleDateFormat(timePattern6);
  private static final SimpleDateFormat timeFormat7 = new SimpleDateFormat(timePattern7);
  private static final SimpleDateFormat timeFormat8 = new SimpleDateFormat(timePattern8);
  private static final SimpleDateFormat timeFormat9 = new SimpleDateFormat(timePattern9);
  private static final SimpleDateFormat timeFormat10 = new SimpleDateFormat(timePattern10);
  private static final SimpleDateFormat timeFormat11 = new SimpleDateFormat(timePattern11);
  private static final SimpleDateFormat timeFormat12 = new SimpleDateFormat(timePattern12);
  private static final SimpleDateFormat timeFormat13 = new SimpleDateFormat(timePattern13);
  private static final SimpleDateFormat timeFormat14 = new SimpleDateFormat(timePattern14);
  private static final SimpleDateFormat dateTimeFormat =
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");


  private static final SimpleDateFormat zoneDateTimeFormat =
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

  private static final SimpleDateFormat zoneDateTimeFractionFormat =
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

  private static final SimpleDateFormat zoneDateTimeNoSecFormat =
    new SimpleDateFormat("yyyy-MM-dd'T'HH:mmZ");

  /**
   * Matches only a seconds fraction followed by an offset with a colon or a "Z", such as
   * "T09:40:30.5+02:00".
   */
  private static Pattern isoDateTimeWithSecFraction = Pattern.compile(
    "\\d{4}-[01]\\d-[0-3]\\dT[0-2]\\d:[0-5]\\d:[0-5]\\d\\.\\d+([+-][0-2]\\d:[0-5]\\d|Z)");

  /**
   * Takes XML date time string and converts it to a java.util.Date object
   */
  public static Date parseXMLDateTime(String s, TimeZone defaultTz) {
    String rawDt = s;
    s = xmlTimeToJavaTime(s, defaultTz);
    // The formats are tried from most to least common. Each attempt gets the value already
    // rewritten to a "+hhmm" offset.
    Date d = doParseXMLDateTime(s, zoneDateTimeFormat);
    if (d == null)
      d = doParseXMLDateTime(s, zoneDateTimeFractionFormat);

    if (d == null)
      d = doParseXMLDateTime(s, zoneDateTimeNoSecFormat);

    // support iso date time format e.g. 1971-07-10T09:40:30.000-07:00
    // drop the fraction, if thats the only problem
    if (d == null) {
      // Cuts the fraction at the seconds, keeping the offset. "T09:40:30.5+02:00" is retried as
      // "T09:40:30+02:00".
      Matcher m = isoDateTimeWithSecFraction.matcher(rawDt);
      if (m.find()) {
        s = xmlTimeToXMLTimeWithTZ(rawDt, defaultTz);
        d = doParseXMLDateTime(xmlTimeToJavaTime(s, defaultTz), zoneDateTimeFormat);
      }
    }

    return d;
  }

  /**
   * Do the actual parsing.
   * @return null only if the given string does not match the given format
   * otherwise return a non null date obj.
   */
  private static Date doParseXMLDateTime(String s, DateFormat df) {
    try {
      // The SimpleDateFormat instances passed in are shared statics, and they are not thread safe.
      synchronized (df) {
        return df.parse(s);
      }
    }
    catch (ParseException e) {
      // ignore
    }
    catch (Exception ee) {

      LOG.info("Got exception parsing XML date/time value (ignoring)", ee);

    }
    return null;
  }

  /**
   * Converts a XML date time to ISO date time format
   */
  public static String xmlTimeToXMLTimeWithTZ(String s, TimeZone defaultTz) {
    // Always ends with seconds and an offset. "T10:15Z" becomes "T10:15:00Z", "T10:15-05:00"
    // becomes "T10:15:00-05:00", and a value with no zone gets the offset of defaultTz at that
    // local time.
    Pattern p1 = Pattern.compile("([-+][0-9][0-9]:)");
    Pattern p2 = Pattern.compile("([0-2][0-9]:[0-5][0-9]:[0-5][0-9])");
    /**
     * Since time included zone is GMT so we just need to add seconds if necessary
     */
    if (s.endsWith("Z")) {
      Matcher m = p2.matcher(s);
      if (m.find()) {
        return s.substring(0, m.end()) + "Z";
      }
      return s.substring(0, s.lastIndexOf('Z')) + ":00Z";
    }

    Matcher m = p1.matcher(s);
    if (m.find()) {
      int tzPos = m.start();
      m = p2.matcher(s);
      if (m.find()) {
        return s.substring(0, m.end()) + s.substring(tzPos);
      } 
      return s.substring(0, tzPos) + ":00" + s.substring(tzPos);
    }
    m = JAVA_OFFSET_PATTERN.matcher(s);
    if (m.find()) {
      // A Java offset such as "+0530" is written as "+05:30" and then read as above.
      return xmlTimeToXMLTimeWithTZ(s.substring(0, m.start()) + javaTimeToXmlTime(m.group()), defaultTz);
    }
    /**
     * If datetime doesn't included zone we just get zone offset from datetime value. If this is daylight saving
     * time, then offset should contain added daylight saving offset so, getOffset(dateinmillis) returns offset
     * for the given time.
     */
    m = p2.matcher(s);
    if (m.find()) {
      return s.substring(0, m.end()) + makeOffsetForDateTime(s, defaultTz, false);
    }
    return s + ":00" + makeOffsetForDateTime(s + ":00", defaultTz, false);
  }

  private static Pattern JAVA_OFFSET_PATTERN = Pattern.compile("([-+][0-9][0-9][0-9][0-9])");
  private static Pattern XML_OFFSET_PATTERN = Pattern.compile("([-+][0-9][0-9]:)");
  public static final String INVALID_DT_SEPARATOR = "__T__";

  static String xmlTimeToJavaTime(String s, TimeZone defaultTz) {
    //if we have 'Z' - we replace it with zone offset '+0000'
    if (s.endsWith("Z")) {
      // "Z" becomes "+0000", the form the Z pattern letter accepts.
      return s.replaceFirst("Z", "+0000");
    }

    Matcher m = XML_OFFSET_PATTERN.matcher(s);

    if (m.find()) { // convert xml time with zone offset included to regular java format with zone
      String s1 = m.group();
      // The index lands on the offset's colon, so "+05:30" becomes "+0530".
      int index = s.indexOf(s1) + 3;
      return s.substring(0, index) + s.substring(index + 1);
    }

    m = JAVA_OFFSET_PATTERN.matcher(s);

    // if we found zone
    if (m.find()) {
      return s;
    }

    // we don't found zone - add zone given
    return s + makeOffsetForDateTime(s, defaultTz, true);
  }


  private static String makeOffsetForDateTime(String dateTimeNoTz, TimeZone tz, boolean javaStyle) {
    // The offset at the current instant is used when the value cannot be read with seconds.
    // Otherwise the offset at that date time is used, so daylight saving is included.
    Calendar cal = Calendar.getInstance(tz);
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    long offset = tz.getOffset(cal.getTimeInMillis());
    try {
      offset = tz.getOffset(df.parse(dateTimeNoTz).getTime());
    } catch (ParseException e) {
      // ignore it - we used current date
    }
    StringBuilder sb = new StringBuilder();
    Formatter f = new Formatter(sb);
    // The sign comes from the offset and both parts are printed as magnitudes. For -12600000 ms,
    // division truncates to -3 hours and -30 minutes, giving "-0330", or "-03:30" when javaStyle
    // is false.
    long hours = (offset / (1000 * 60 * 60));
    double minutes = (offset % (1000 * 60 * 60));
    minutes = minutes / (1000 * 60);
    String format = null;
    if (javaStyle) {
      format = offset < 0 ? "-%02d%02d" : "+%02d%02d";
    } else {
      format = offset < 0 ? "-%02d:%02d" : "+%02d:%02d";
    }
    f.format(format, hours < 0 ? -hours : hours, Math.abs((long) minutes));
    f.close();
    return sb.toString();
  }

  protected static boolean parseDateTime(ControlType ct,
                                         List<String> values,
                                         TimeZone tz,
                                         Locale bLocale,
                                         String lang) {
    // there are 2 formats allowed
    // [1] the 'xml date time' (xsd date time) format:
    //	ISO 8601 standard representation of date time
    //	yyyy-MM-dd'T'HH:mm:ss with some options
    // [2] pairs of date and time strings, each parsed with the control's
    //  date and time formats and a set of fallback formats.

    if (!(ct instanceof DateTimeControlType)) return false;

    boolean xsdCompatible = false;
    // If any value reads as an XML date time, all such values are normalized and the method
    // returns without trying the pair format on the rest.
    synchronized (dateTimeFormat) {

      for (int i = values.size() - 1; i >= 0; i--) {
        String s = values.get(i);

        Date d = parseXMLDateTime(s, tz);
        if (d != null) {
          // normalize to a full xml date time with zone offset
          values.set(i, xmlTimeToXMLTimeWithTZ(s, tz));
          xsdCompatible = true;
        }
      }
    }

    if (xsdCompatible) {
      return true;
    }

    boolean dateParsed = true;
    // Locks are taken as x, then y, then tod inside parseTimeOfDay. parseDate takes x again, which
    // is reentrant. Keep this order to avoid deadlock.
    synchronized (x) {
      synchronized (y) {
        // values are (date, time) pairs; a lone date gets an empty time
        if (values.size() == 1) {
          values.add(null);
        }
        // Walking backwards two at a time means removing entries i and i-1 never shifts a pair not
        // yet visited.
        for (int i = values.size() - 1; i >= 0; i -= 2) {
          boolean tParsed = false;
          String t = values.get(i);
          String d = values.get(i - 1);
          values.remove(i);
          if ((d != null) && (d.length() != 0)) {
            List<String> dvs = new ArrayList<String>(1);
            dvs.add(d);
            // A blank time means midnight.
            if ((t == null) || (t.length() == 0))
              t = "00:00:00";
            dateParsed = parseDate(ct, dvs, null, bLocale, lang);
            if (dateParsed) {
              List<String> tvs = new ArrayList<String>(1);
              tvs.add(t);
              tParsed = parseTimeOfDay(ct, tvs, bLocale, lang);
              if (tParsed) {
                // The date and time are read in the form zone and stored in UTC. At UTC-5,
                // "T09:30:00" is stored as "T14:30:00Z".
                String dt = parseADateTime(dvs.get(0) + 'T' + tvs.get(0),
                                           dateTimeFormat,
                                           tz);
                if ((dt != null) && (dt.length() > 0))
                  values.set(i - 1, dt);
                else {
                  // combined value could not be parsed -
                  // keep it as an invalid date/time
                  tParsed = false;
                }
              }
              if (!tParsed)
                values.set(i - 1, dvs.get(0) + INVALID_DT_SEPARATOR + t);
            } else {
              values.set(i - 1, d + INVALID_DT_SEPARATOR + t);
            }
          } else {
            values.remove(i - 1);
          }
        }
      }
    }


    // Failures are carried by the separator in the values, not by the return value.
    return true;
  }

  /**
   * parse(String) ignores trailing text, so longer and 12-hour patterns must come first. Otherwise
   * "HH:mm" would take "2:15 PM" as 02:15, or drop the seconds of "10:15:30".
   */
  public static final SimpleDateFormat[] timeFormats =
    {timeFormat9, timeFormat10, timeFormat7, timeFormat8,
     timeFormat3, timeFormat4, timeFormat1, timeFormat2, timeFormat12,
     timeFormat11, timeFormat6, timeFormat5, timeFormat13, timeFormat14};

  static boolean parseTimeOfDay(ControlType ct,
                                List<String> values,
                                Locale bLocale, String lang) {

    if (!(ct instanceof DateTimeControlType)) return false;
    
    boolean parsed = false;
    synchronized (tod) {

      for (int i = values.size() - 1; i >= 0; i--) {
        String s = values.get(i);

        // The locale's own time format is tried first when the control's time format calls for it.
        if (DateFormats.useLocale(((DateTimeControlType) ct).getTimeFormat(), bLocale)) {
          Date d = doParseXMLDateTime(s, DateFormats.getLocaleTimeFormat(bLocale, lang));
          if (d != null) {
        	parsed = true;
            // Times are always stored as HH:mm:ss, so "2:05 PM" becomes "14:05:00".
            values.set(i, tod.format(d));
            continue;
          }
        }

        for (SimpleDateFormat df : timeFormats) {
          SimpleDateFormat dfl = df;
          // A per-call copy in the browser locale matches localized am/pm markers and leaves the
          // shared format untouched.
          if (bLocale != null)
            dfl = new SimpleDateFormat(df.toPattern(), bLocale);
          Date d = doParseXMLDateTime(s, dfl);
          if (d != null) {
            parsed = true;
            values.set(i, tod.format(d));
            break;
          }
        }
      }
    }
    return parsed;
  }

  /*
      * Values that look like ISO dates are tried with the ISO format first;
      * otherwise the control's date format, its compatible formats and a few
      * fallback formats are tried in turn.
      */
  static boolean parseDate(ControlType ct,
                           List<String> values,
                           TimeZone tz,
                           Locale bLocale, String lang) {
    if (!(ct instanceof DateTimeControlType)) return false;

    boolean parsed = true;
    boolean failed = false;

    DateTimeControlType ict = (DateTimeControlType) ct;
    SimpleDateFormat sdf = DateFormats.getSimpleDateFormatForParsing(ict.getDateFormat(), bLocale, lang);

    synchronized (x) {

      for (Object o : values) {
        String s = null;
        Matcher m = dp.matcher((String) o);

        // Values starting with a four-digit year are tried as ISO dates first. If that fails, the
        // remaining formats are still tried.
        if (m.find()) {
          s = parseADate((String) o, x, tz, bLocale);
          if (s != null) {
            values.set(values.indexOf(o), s);
            parsed = true;
            continue;
          } else
            parsed = false;
        }

        // Next come the control's format and its compatible formats, then three fixed fallbacks.
        // Every success is stored as yyyy-MM-dd.
        s = parseADate((String) o,
                       sdf,
                       DateFormats.getCompatibleDateFormats(ict.getDateFormat()),
                       tz,
                       bLocale);
        if (s != null) {
          values.set(values.indexOf(o), s);
          parsed = true;
          continue;
        } else
          parsed = false;

        s = parseADate((String) o, monthDayShortYearFormat, tz, bLocale);
        if (s != null) {
          values.set(values.indexOf(o), s);
          parsed = true;
        }
        else {
          parsed = false;
          s = parseADate((String) o, monthDayCommaYearFormat, tz, bLocale);
          if (s != null) {
            values.set(values.indexOf(o), s);
            parsed = true;
          }
          else {
            parsed = false;
            s = parseADate((String) o, monthDayYearFormat, tz, bLocale);
            if (s != null) {
              values.set(values.indexOf(o), s);
              parsed = true;
            }
            else
              parsed = false;
          }
        }
        if (!parsed)
          failed = true;
      }
    }
    return !failed;
  }

  /**
   * parse a date string using the given df.
   * first try with primary followed by all others.
   */
  private static String parseADate(String value, SimpleDateFormat d, SimpleDateFormat[] dfs, TimeZone tz, Locale locale) {
    String s = parseADate(value, d, tz, locale);
    if (s != null)
      return s;

    for(SimpleDateFormat df : dfs) {
      // Identity check, so the primary format is not tried twice.
      if (df == d)
        continue;

      s = parseADate(value, df, tz, locale);
      if (s != null)
        return s;
    }

    return null;
  }

  private static String parseADate(String s, SimpleDateFormat d, TimeZone tz, Locale locale) {
    try {
      SimpleDateFormat d1 = locale != null ? new SimpleDateFormat(d.toPattern(), locale)
                                           : (SimpleDateFormat) d.clone();
      // Strict parsing rejects out-of-range fields, such as a 13th month, instead of rolling them
      // over.
      d1.setLenient(false);
      if (tz != null)
        d1.setTimeZone(tz);

      // will throw if badly formatted
      Date parsedDate = d1.parse(s);

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
      // The output uses the same zone as the parse, so the calendar day does not shift.
      if (tz != null)
        sdf.setTimeZone(tz);

      return sdf.format(parsedDate);
    }
    catch (ParseException e) {
      // ignore
    } catch (Exception ee) {
      LOG.info("Got exception parsing a date value (ignoring)",ee);
    }
    return null;
  }

  /*
      * Converts a java zone offset at the end of the string ("+hhmm") to the
      * xml form ("+hh:mm") by inserting a colon before the last two characters.
      */
  public static String javaTimeToXmlTime(String s) {
    // Expects the value to end in a four-digit offset, as in "+0530", which becomes "+05:30".
    int l = s.length();
    return (s.substring(0, l - 2) + ":" + s.substring(l - 2));
  }

  /*
      * Parses the date time with the given format in the given zone and
      * returns it in GMT in the form "yyyy-MM-dd'T'HH:mm:ss" followed by "Z".
      */
  private static String parseADateTime(String s, DateFormat d, TimeZone tz) {
    try {
      // The clone keeps setTimeZone from changing the shared dateTimeFormat.
      DateFormat d1 = (DateFormat) d.clone();
      if (tz != null)
        d1.setTimeZone(tz);
      Date parsedDate = d1.parse(s);

      SimpleDateFormat z = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
      z.setTimeZone(Constants.zulu);

      return z.format(parsedDate) + "Z";
    }
    catch (ParseException e) {
      // ignore
    } catch (Exception ee) {
      LOG.info("Got exception parsing a date/time value (ignoring)",ee);
    }
    return null;
  }

  /*
      * Numbers can potentially have a life of there own as the user types to get
      * value into a field. So, this doesn't do any actual parsing but simply strips
      * white space from the numbers.
      */
  private static boolean parseNumber(List<String> values) {
    if (values == null)
      return true;

    // Null entries stay null. Everything else is only trimmed.
    for (int i = 0; i < values.size(); i++) {
      String s = values.get(i);
      if (s != null)
        s = s.trim();
      values.set(i, s);
    }
    return true;
  }

  /**
   * Static fields initialize in textual order, so currencySymbol and the negative affixes must
   * stay after n.
   */
  private static NumberFormat n = NumberFormat.getCurrencyInstance(Locale.US);
  private static String currencySymbol = n.getCurrency().getSymbol();
  private static String negCurrencyPrefix = "(" + currencySymbol;
  private static String negCurrencySuffix = ")";

}
