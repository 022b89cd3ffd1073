/*
 * Turns a control's raw XML string values into display text. The XSD simple type of the control's
 * binding picks the route: date, time, dateTime, credit card or money, with money also chosen by
 * the control's display type. Time zone and mobile choice come from the configuration of the form,
 * or of its flow when there is one. Each route copies the input list and rewrites entries in the
 * copy. An entry that cannot be parsed is left as it was. Shared format objects are locked with
 * synchronized while in use.
 */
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

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility for converting the raw (xml) string value of a data value node
 * into a formatted string.  The format to use is specified in the
 * form control type.
 */
public class ValueFormatter {

    /**
     * Uses the default locale. NumberFormat is not thread-safe, so formatMoney and unformatMoney
     * lock on this instance.
     */
    private static NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();

    private static final SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    private static final Logger LOG = LoggerFactory.getLogger("com.obvefen.forms.form.instance.util.ValueFormatter");
    static {
        Calendar local = Calendar.getInstance();
        // Offset in milliseconds of the default time zone at class load, including any daylight
        // saving in effect at that moment. Assigning it here is legal even though the field is
        // declared further down.
        localOffsetFromUTC = local.getTimeZone().getOffset(local.getTimeInMillis());
        // Makes parse return BigDecimal, which unformatMoney relies on when it casts the parse
        // result.
        if(currencyFormat instanceof DecimalFormat) {
            ((DecimalFormat)currencyFormat).setParseBigDecimal(true);
        }

    }

    public static int localOffsetFromUTC;

    public static List<String> format(Control c, List<String> values) {
        ConfigurationAdapter ca = ConfigurationAdapter.get(c.getForm());
        if (ca != null && ca.getFlow() != null) {
            ca = ConfigurationAdapter.get(ca.getFlow());
        }
        // With no configuration the values are formatted as non-mobile.
        boolean isMobile = (ca!=null)? ca.isPhone() || ca.isTablet() : false;
        return format(c, values, isMobile);
    }

    public static List<String> format(Control c, List<String> values, boolean isMobile) {

        // Null or empty input is returned as the very same object.
        if (values==null || values.isEmpty()) {
            return values;
        }

        ControlType ct = (ControlType) c.getType();
        // no type info?  -- simple type -- no formatting
        if (ct.getBindingType() == null) {
            return values;
        }
        // Without an XSD definition there is no type to route on, so values pass through
        // unchanged.
        XSDSimpleTypeDefinition xsdDef = (XSDSimpleTypeDefinition) ct.getBindingType().getTypeDefinition();
        if (xsdDef==null)
            return values;

        TimeZone tz = TimeZone.getDefault();
        ConfigurationAdapter ca = ConfigurationAdapter.get(c.getForm());
        if (ca != null && ca.getFlow() != null) {
            ca = ConfigurationAdapter.get(ca.getFlow());
        }
        // The configured form time zone replaces the JVM default. If it is null, formatDateTime
        // falls back to Constants.zulu.
        if (ca != null) {
            tz = ca.getFormTz();
        }

        if (XSDSimpleTypes.isDateTypeDefinition(xsdDef)) {
            // Each branch copies into a new list, so the caller's list is never rewritten. A type
            // matching no branch returns the original list.
            List<String> newValues = new BasicEList<String>();
            newValues.addAll(values);
            Locale bLocale = FormLocaleResolver.get(c.getForm()).getBrowserLocale();
            String lang = FormLocaleResolver.get(c.getForm()).getLocale();
            formatDate(ct, newValues, tz, isMobile, bLocale, lang);
            return newValues;
        } else if (XSDSimpleTypes.isTimeTypeDefinition(xsdDef)) {
            List<String> newValues = new BasicEList<String>();
            newValues.addAll(values);
            Locale bLocale = FormLocaleResolver.get(c.getForm()).getBrowserLocale();
            String lang = FormLocaleResolver.get(c.getForm()).getLocale();
            formatTimeOfDay(ct, newValues, isMobile, bLocale, lang);
            return newValues;
        } else if (XSDSimpleTypes.isDateTimeTypeDefinition(xsdDef)) {
            List<String> newValues = new BasicEList<String>();
            newValues.addAll(values);
            Locale bLocale = FormLocaleResolver.get(c.getForm()).getBrowserLocale();
            String lang = FormLocaleResolver.get(c.getForm()).getLocale();
            formatDateTime(ct, newValues, tz, isMobile, bLocale, lang);
            return newValues;
        } else if (XSDSimpleTypes.isCreditCardTypeDefinition(xsdDef)) {
            List<String> newValues = new BasicEList<String>();
            newValues.addAll(values);
            formatCreditCard(newValues);
            return newValues;
        } else if (XSDSimpleTypes.isMoneyTypeDefinition(xsdDef)
                || TextDisplayTypes.MONEY_LITERAL.toString().equals(ct.getDisplayType())) {
            List<String> newValues = new BasicEList<String>();
            newValues.addAll(values);
            formatMoney(newValues);
            return newValues;
        }
        return values;
    }

    public static void formatDate(ControlType ct,
            List<String> values, TimeZone tz, boolean isMobile, Locale bLocale, String lang) {
        // Controls that are not date/time controls leave the values unformatted.
        if (!(ct instanceof DateTimeControlType)) return;
        DateTimeControlType ict = (DateTimeControlType) ct;
        SimpleDateFormat sdf = isMobile ?
                DateFormats.getSimpleDateFormatForMobileFormatting()
                : DateFormats.getSimpleDateFormatForFormatting(ict.getDateFormat(), bLocale,lang);
        String s;
        synchronized (sdf) {
            for (Object o : values) {
                s = null;
                try {
                    // A new formatter is built from the shared pattern for each value. The shared
                    // sdf is only read through toPattern while its lock is held.
                    SimpleDateFormat sdf1 = new SimpleDateFormat(sdf.toPattern(),bLocale);
                    SimpleDateFormat isoParser = new SimpleDateFormat("yyyy-MM-dd");
                    // Strict parsing rejects out-of-range fields instead of rolling them over, so
                    // such values stay unchanged.
                    isoParser.setLenient(false);
                    s = sdf1.format(isoParser.parse((String) o));
                } catch (ParseException e) {
                    s = null;
                } catch(Exception ee) {
                    LOG.info("Got exception formatting a date value (ignoring)", ee);
                    s = null;
                }
                // indexOf finds the current entry because earlier equal entries have already been
                // rewritten.
                if (s != null) values.set(values.indexOf(o), s);
            }
        }
    }


    public static void formatTimeOfDay(ControlType ct,
            List<String> values, boolean isMobile, Locale bLocale, String lang) {
        if (!(ct instanceof DateTimeControlType)) return;

        DateTimeControlType ict = (DateTimeControlType) ct;
        SimpleDateFormat sdf = isMobile ?
                DateFormats.getSimpleTimeFormatForMobileFormatting():
                    DateFormats.getSimpleTimeFormatForFormatting(ict.getTimeFormat(), bLocale, lang);

        // The parser is local, so parsing needs no lock. Only the shared sdf is locked, around
        // format.
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
        String s;
        // Tracks the position so the entry is replaced by index rather than by indexOf.
        int i =0;
        for (String s1: values) {
            s = null;
            try {
                // DateFormat.parse(String) only needs a match at the start, so trailing text such
                // as fractional seconds is ignored. Text that does not start with a time throws
                // ParseException and is kept.
                Date parsedTime = timeFormat.parse(s1);
                if (parsedTime != null) {
                    synchronized (sdf) {
                        s = sdf.format(parsedTime);
                    }

                }
            } catch (ParseException e) {
                s = null;
            }
            if (s != null) values.set(i, s);
            i++;
        }
    }

    public static void formatDateTime(ControlType ct,
            List<String> values, TimeZone tz, boolean isMobile, Locale bLocale, String lang) {
        if (!(ct instanceof DateTimeControlType)) return;

        DateTimeControlType ict = (DateTimeControlType) ct;
        SimpleDateFormat df = isMobile ?
                DateFormats.getSimpleDateFormatForMobileFormatting():
                    DateFormats.getSimpleDateFormatForFormatting(ict.getDateFormat(), bLocale,lang);
        SimpleDateFormat tf = isMobile ?
                DateFormats.getSimpleTimeFormatForMobileFormatting():
                    DateFormats.getSimpleTimeFormatForFormatting(ict.getTimeFormat(), bLocale, lang);
        String sd=null;
        String st=null;
        // The output has two entries per input, the date text followed by the time text, so the
        // list is cleared and rebuilt from this copy.
        List<String> vcopy = new ArrayList<String>(values);
        values.clear();
        synchronized(df) {
            for (Object o : vcopy) {
                sd=null;
                st=null;
                String s = (String) o;

                // A null result means the value is not an XML dateTime and sends it to the split
                // fallback below.
                Date parsedTime = ValueParser.parseXMLDateTime(s, tz);

                if (parsedTime != null) {
                    SimpleDateFormat df1 = new SimpleDateFormat(df.toPattern(),bLocale);
                    // The shared time format is cloned so that setting the time zone does not
                    // alter the instance other callers use.
                    DateFormat tf1 = (DateFormat)tf.clone();
                    df1.setTimeZone((tz!=null)?tz:Constants.zulu);
                    tf1.setTimeZone((tz!=null)?tz:Constants.zulu);
                    sd = df1.format(parsedTime);
                    st = tf1.format(parsedTime);
                }

                if (sd != null) {
                    values.add(sd);
                    // st is non-null whenever sd is, since both are set together.
                    values.add(st);
                }
                else { //not an XML dateTime: split on __T__, format the date portion and keep the time portion as is
                    // For a value "X__T__Y", X is formatted if it parses as yyyy-MM-dd and kept
                    // raw otherwise, and Y is kept as is. With no "__T__" the second entry becomes
                    // the empty string.
                    String ivalues[] = ((String)o).split("__T__");
                    if(ivalues !=null && ivalues.length>0){
                        SimpleDateFormat df1 = new SimpleDateFormat(df.toPattern(),bLocale);
                        df1.setTimeZone((tz!=null)?tz:Constants.zulu);
                        try {
                            SimpleDateFormat dateParser = new SimpleDateFormat("yyyy-MM-dd");
                            // Parsing and formatting in the same zone keep the calendar day from
                            // shifting.
                            dateParser.setTimeZone(df1.getTimeZone());
                            Date parsedDate = dateParser.parse(ivalues[0]);
                            values.add(df1.format(parsedDate));
                        } catch (Exception e) {
                            values.add(ivalues[0]);
                        }
                        if (ivalues.length>1) {
                            values.add(ivalues[1]);
                        } else values.add("");
                    }
                }
            }
        }
    }

    // first writes all asterisks, and shows the last 4 digits.
    public static void formatCreditCard(List<String> values) {
        String pfx;
        for (Object o : values) {
            // Null entries and entries shorter than four characters are skipped. An entry of
            // exactly four characters gets an empty prefix and stays the same.
            if (o == null || ((String) o).length() < 4)
                continue;
            String s = (String) o;
            pfx = s.substring(0, s.length()-4);
            // The regex dot masks every character except line terminators. For example,
            // "1234567812345678" becomes "************5678".
            pfx = pfx.replaceAll(".", "*");
            s = pfx + s.substring(s.length()-4, s.length());
            values.set(values.indexOf(o), s);
        }
    }

    public static void formatMoney(List<String> values) {
        String s;
        synchronized (currencyFormat) {
            for (Object o : values) {
                s = null;
                try {
                    // Non-numeric text throws NumberFormatException and is kept unchanged.
                    s = currencyFormat.format(new BigDecimal((String) o));
                } catch (NumberFormatException e) {
                    s = null;
                } catch (Exception ee) {
                    LOG.info("Got exception formatting a money value (ignoring)", ee);
                    s = null;
                }
                // The currency text is parsed straight back, so the stored value is a plain
                // number. For example, 1234.5 becomes 1234.50 when the round trip succeeds. The
                // nested lock in unformatMoney is re-entrant, so this call does not block.
                if (s != null) values.set(values.indexOf(o), unformatMoney(s));
            }
        }
    }

    public static String unformatMoney(String s) {
        // Null or empty input is returned as given.
        if (s == null || s.length() == 0) {
            return s;
        }
        s = s.trim();
        synchronized (currencyFormat) {
            try {
                String symbol = currencyFormat.getCurrency().getSymbol();
                String value = s;
                // A parenthesised amount without the symbol gets the symbol inserted after "(". A
                // leading "-" amount is rewritten as "(symbol amount)", so "-12.5" becomes "(" +
                // symbol + "12.5)".
                if (value.startsWith("(")) {
                    if (!value.substring(1).startsWith(symbol)) {
                        value = "(" + symbol + value.substring(1, value.length());
                    }
                } else if (value.startsWith("-")) {
                    if (!value.substring(1).startsWith(symbol)) {
                        value = "(" + symbol + value.substring(1, value.length()) + ")";
                    }
                }
                BigDecimal bdVal = (BigDecimal) currencyFormat.parse(value);
                // Rounds half-up to two places, so 12.345 gives "12.35".
                return bdVal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } catch(ParseException e2){
                try {
                    // When the currency format rejects the text, such as a plain number with no
                    // symbol, the trimmed input is parsed as a double. "12.5" stays "12.5" with no
                    // rescaling, and unparseable text yields null.
                    return String.valueOf(Double.parseDouble(s));
                } catch (Exception ee) {
                    return null;
                }
            } catch(Exception ee) {
                LOG.info("Got exception unformatting a money value (ignoring)", ee);
                return null;
            }
        }
    }
}
