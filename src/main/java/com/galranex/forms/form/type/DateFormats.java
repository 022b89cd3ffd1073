/*
 * Maps integer codes for date and time patterns to enum literals and to java.text SimpleDateFormat
 * instances for formatting and for parsing. The int constants drive every lookup: get(int) turns a
 * code into its literal, and switches on getValue() pick fixed four-digit-year formatters, strict
 * two-digit-year parsers with the same field order, time formatters, or groups of alternative
 * parsers. The AUTOMATIC code, paired with a non-null Locale, instead takes the locale's SHORT
 * date or time pattern, which a resource bundle entry for a language may replace. The fixed
 * formatters and parser arrays are static and shared by all callers, while the Locale paths build
 * their formatters through the DateFormat factories or a new SimpleDateFormat.
 */
package com.galranex.forms.form.type;

import com.obvefen.locale.ObvefenLocaleResolver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import org.eclipse.emf.common.util.Enumerator;

/**
 * A representation of the literals of the enumeration '
 * <em><b>Date Formats</b></em>', and utility methods for working with them.
 */
public enum DateFormats implements Enumerator {

    /**
     * The '<em><b>MMDAS HDD DAS HYYYY</b></em>' literal object.
     */
    MMDAS_HDD_DAS_HYYYY_LITERAL(0, "MMDASHddDASHyyyy", "MMDASHddDASHyyyy"),

    /**
     * The '<em><b>MMSLAS HDD SLAS HYYYY</b></em>' literal object.
     */
    MMSLAS_HDD_SLAS_HYYYY_LITERAL(1, "MMSLASHddSLASHyyyy", "MMSLASHddSLASHyyyy"),

    /**
     * The '<em><b>MMDO TDD DO TYYYY</b></em>' literal object.
     */
    MMDO_TDD_DO_TYYYY_LITERAL(2, "MMDOTddDOTyyyy", "MMDOTddDOTyyyy"),

    /**
     * The '<em><b>DD DASHMMDAS HYYYY</b></em>' literal object.
     */
    DD_DASHMMDAS_HYYYY_LITERAL(3, "ddDASHMMDASHyyyy", "ddDASHMMDASHyyyy"),

    /**
     * The '<em><b>DD SLASHMMSLAS HYYYY</b></em>' literal object.
     */
    DD_SLASHMMSLAS_HYYYY_LITERAL(4, "ddSLASHMMSLASHyyyy", "ddSLASHMMSLASHyyyy"),

    /**
     * The '<em><b>DD DOTM MDOTYYYY</b></em>' literal object.
     */
    DD_DOTM_MDOTYYYY_LITERAL(5, "ddDOTMMdotyyyy", "ddDOTMMdotyyyy"),

    /**
     * The '<em><b>YYYY DASHMMDAS HDD</b></em>' literal object.
     */
    YYYY_DASHMMDAS_HDD_LITERAL(6, "yyyyDASHMMDASHdd", "yyyyDASHMMDASHdd"),

    /**
     * The '<em><b>YYYY SLASHMMSLAS HDD</b></em>' literal object.
     */
    YYYY_SLASHMMSLAS_HDD_LITERAL(7, "yyyySLASHMMSLASHdd", "yyyySLASHMMSLASHdd"),

    /**
     * The '<em><b>YYYY DOTMMDO TDD</b></em>' literal object.
     */
    YYYY_DOTMMDO_TDD_LITERAL(8, "yyyyDOTMMDOTdd", "yyyyDOTMMDOTdd"),

    /**
     * The '<em><b>HHCOLO NMM</b></em>' literal object.
     */
    HHCOLO_NMM_LITERAL(21, "HHCOLONmm", "HHCOLONmm"),

    /**
     * The '<em><b>HHDO TMM</b></em>' literal object.
     */
    HHDO_TMM_LITERAL(22, "HHDOTmm", "HHDOTmm"),

    /**
     * The '<em><b>HH COLO NMMA</b></em>' literal object.
     */
    HH_COLO_NMMA_LITERAL(23, "hhCOLONmma", "hhCOLONmma"),

    /**
     * The '<em><b>HH DO TMMA</b></em>' literal object.
     */
    HH_DO_TMMA_LITERAL(24, "hhDOTmma", "hhDOTmma"),

    /**
     * The '<em><b>HHCOLO NMM COLO NSS</b></em>' literal object.
     */
    HHCOLO_NMM_COLO_NSS_LITERAL(25, "HHCOLONmmCOLONss", "HHCOLONmmCOLONss"),

    /**
     * The '<em><b>HHDO TMM DO TSS</b></em>' literal object.
     */
    HHDO_TMM_DO_TSS_LITERAL(26, "HHDOTmmDOTss", "HHDOTmmDOTss"),

    /**
     * The '<em><b>HH COLO NMM COLO NSSA</b></em>' literal object.
     */
    HH_COLO_NMM_COLO_NSSA_LITERAL(27, "hhCOLONmmCOLONssa", "hhCOLONmmCOLONssa"),

    /**
     * The '<em><b>HH DO TMM DO TSSA</b></em>' literal object.
     */
    HH_DO_TMM_DO_TSSA_LITERAL(28, "hhDOTmmDOTssa", "hhDOTmmDOTssa"),

    /**
     * The '<em><b>AUTOMATIC</b></em>' literal object.
     */
    AUTOMATIC_LITERAL(29, "AUTOMATIC", "AUTOMATIC"),

    /**
     * The '<em><b>MMMDAS HDD DAS HYYYY</b></em>' literal object.
     */
    MMMDAS_HDD_DAS_HYYYY_LITERAL(9, "MMMDASHddDASHyyyy",
            "MMMDASHddDASHyyyy"),

    /**
     * The '<em><b>MMMSLAS HDD SLAS HYYYY</b></em>' literal object.
     */
    MMMSLAS_HDD_SLAS_HYYYY_LITERAL(10, "MMMSLASHddSLASHyyyy",
            "MMMSLASHddSLASHyyyy"),

    /**
     * The '<em><b>MMMDO TDD DO TYYYY</b></em>' literal object.
     */
    MMMDO_TDD_DO_TYYYY_LITERAL(11, "MMMDOTddDOTyyyy", "MMMDOTddDOTyyyy"),

    /**
     * The '<em><b>DD DASHMMMDAS HYYYY</b></em>' literal object.
     */
    DD_DASHMMMDAS_HYYYY_LITERAL(12, "ddDASHMMMDASHyyyy", "ddDASHMMMDASHyyyy"),

    /**
     * The '<em><b>DD SLASHMMMSLAS HYYYY</b></em>' literal object.
     */
    DD_SLASHMMMSLAS_HYYYY_LITERAL(13, "ddSLASHMMMSLASHyyyy",
            "ddSLASHMMMSLASHyyyy"),

    /**
     * The '<em><b>DD DOTMMMDO TYYYY</b></em>' literal object.
     */
    DD_DOTMMMDO_TYYYY_LITERAL(14, "ddDOTMMMDOTyyyy", "ddDOTMMMDOTyyyy"),

    /**
     * The '<em><b>YYYY DASHMMMDAS HDD</b></em>' literal object.
     */
    YYYY_DASHMMMDAS_HDD_LITERAL(15, "yyyyDASHMMMDASHdd", "yyyyDASHMMMDASHdd"),

    /**
     * The '<em><b>YYYY SLASHMMMSLAS HDD</b></em>' literal object.
     */
    YYYY_SLASHMMMSLAS_HDD_LITERAL(16, "yyyySLASHMMMSLASHdd",
            "yyyySLASHMMMSLASHdd"),

    /**
     * The '<em><b>YYYY DOTMMMDO TDD</b></em>' literal object.
     */
    YYYY_DOTMMMDO_TDD_LITERAL(17, "yyyyDOTMMMDOTdd", "yyyyDOTMMMDOTdd");

    /**
     * The '<em><b>MMDAS HDD DAS HYYYY</b></em>' literal value.
     * 
     * @see #MMDAS_HDD_DAS_HYYYY_LITERAL
     */
    public static final int MMDAS_HDD_DAS_HYYYY = 0;

    /**
     * The '<em><b>MMSLAS HDD SLAS HYYYY</b></em>' literal value.
     * 
     * @see #MMSLAS_HDD_SLAS_HYYYY_LITERAL
     */
    public static final int MMSLAS_HDD_SLAS_HYYYY = 1;

    /**
     * The '<em><b>MMDO TDD DO TYYYY</b></em>' literal value.
     * 
     * @see #MMDO_TDD_DO_TYYYY_LITERAL
     */
    public static final int MMDO_TDD_DO_TYYYY = 2;

    /**
     * The '<em><b>DD DASHMMDAS HYYYY</b></em>' literal value.
     * 
     * @see #DD_DASHMMDAS_HYYYY_LITERAL
     */
    public static final int DD_DASHMMDAS_HYYYY = 3;

    /**
     * The '<em><b>DD SLASHMMSLAS HYYYY</b></em>' literal value.
     * 
     * @see #DD_SLASHMMSLAS_HYYYY_LITERAL
     */
    public static final int DD_SLASHMMSLAS_HYYYY = 4;

    /**
     * The '<em><b>DD DOTM MDOTYYYY</b></em>' literal value.
     * 
     * @see #DD_DOTM_MDOTYYYY_LITERAL
     */
    public static final int DD_DOTM_MDOTYYYY = 5;

    /**
     * The '<em><b>YYYY DASHMMDAS HDD</b></em>' literal value.
     * 
     * @see #YYYY_DASHMMDAS_HDD_LITERAL
     */
    public static final int YYYY_DASHMMDAS_HDD = 6;

    /**
     * The '<em><b>YYYY SLASHMMSLAS HDD</b></em>' literal value.
     * 
     * @see #YYYY_SLASHMMSLAS_HDD_LITERAL
     */
    public static final int YYYY_SLASHMMSLAS_HDD = 7;

    /**
     * The '<em><b>YYYY DOTMMDO TDD</b></em>' literal value.
     * 
     * @see #YYYY_DOTMMDO_TDD_LITERAL
     */
    public static final int YYYY_DOTMMDO_TDD = 8;

    /**
     * Codes 21 to 28 are the time formats and no literal uses 18 to 20, so get(int) returns null
     * for those three. Each constant must equal the first constructor argument of its literal,
     * because every switch in this enum matches on these constants rather than on the literals.
     */
    public static final int HHCOLO_NMM = 21;

    public static final int HHDO_TMM = 22;

    public static final int HH_COLO_NMMA = 23;

    public static final int HH_DO_TMMA = 24;

    public static final int HHCOLO_NMM_COLO_NSS = 25;

    public static final int HHDO_TMM_DO_TSS = 26;

    public static final int HH_COLO_NMM_COLO_NSSA = 27;

    public static final int HH_DO_TMM_DO_TSSA = 28;

    /**
     * With a Locale, the Locale-taking overloads treat this code as locale-derived; without one,
     * the one-argument date switches return null for it and the time switch falls back to HH:mm.
     */
    public static final int AUTOMATIC = 29;

    /**
     * The '<em><b>MMMDAS HDD DAS HYYYY</b></em>' literal value.
     * 
     * @see #MMMDAS_HDD_DAS_HYYYY_LITERAL
     */
    public static final int MMMDAS_HDD_DAS_HYYYY = 9;

    /**
     * The '<em><b>MMMSLAS HDD SLAS HYYYY</b></em>' literal value.
     * 
     * @see #MMMSLAS_HDD_SLAS_HYYYY_LITERAL
     */
    public static final int MMMSLAS_HDD_SLAS_HYYYY = 10;

    /**
     * The '<em><b>MMMDO TDD DO TYYYY</b></em>' literal value.
     * 
     * @see #MMMDO_TDD_DO_TYYYY_LITERAL
     */
    public static final int MMMDO_TDD_DO_TYYYY = 11;

    /**
     * The '<em><b>DD DASHMMMDAS HYYYY</b></em>' literal value.
     * 
     * @see #DD_DASHMMMDAS_HYYYY_LITERAL
     */
    public static final int DD_DASHMMMDAS_HYYYY = 12;

    /**
     * The '<em><b>DD SLASHMMMSLAS HYYYY</b></em>' literal value.
     * 
     * @see #DD_SLASHMMMSLAS_HYYYY_LITERAL
     */
    public static final int DD_SLASHMMMSLAS_HYYYY = 13;

    /**
     * The '<em><b>DD DOTMMMDO TYYYY</b></em>' literal value.
     * 
     * @see #DD_DOTMMMDO_TYYYY_LITERAL
     */
    public static final int DD_DOTMMMDO_TYYYY = 14;

    /**
     * The '<em><b>YYYY DASHMMMDAS HDD</b></em>' literal value.
     * 
     * @see #YYYY_DASHMMMDAS_HDD_LITERAL
     */
    public static final int YYYY_DASHMMMDAS_HDD = 15;

    /**
     * The '<em><b>YYYY SLASHMMMSLAS HDD</b></em>' literal value.
     * 
     * @see #YYYY_SLASHMMMSLAS_HDD_LITERAL
     */
    public static final int YYYY_SLASHMMMSLAS_HDD = 16;

    /**
     * The '<em><b>YYYY DOTMMMDO TDD</b></em>' literal value.
     * 
     * @see #YYYY_DOTMMMDO_TDD_LITERAL
     */
    public static final int YYYY_DOTMMMDO_TDD = 17;

    /**
     * An array of all the '<em><b>Date Formats</b></em>' enumerators.
     */
    private static final DateFormats[] VALUES_ARRAY = new DateFormats[] {
            MMDAS_HDD_DAS_HYYYY_LITERAL, MMSLAS_HDD_SLAS_HYYYY_LITERAL,
            MMDO_TDD_DO_TYYYY_LITERAL, DD_DASHMMDAS_HYYYY_LITERAL,
            DD_SLASHMMSLAS_HYYYY_LITERAL, DD_DOTM_MDOTYYYY_LITERAL,
            YYYY_DASHMMDAS_HDD_LITERAL, YYYY_SLASHMMSLAS_HDD_LITERAL,
            YYYY_DOTMMDO_TDD_LITERAL, HHCOLO_NMM_LITERAL, HHDO_TMM_LITERAL,
            HH_COLO_NMMA_LITERAL, HH_DO_TMMA_LITERAL,
            HHCOLO_NMM_COLO_NSS_LITERAL, HHDO_TMM_DO_TSS_LITERAL,
            HH_COLO_NMM_COLO_NSSA_LITERAL, HH_DO_TMM_DO_TSSA_LITERAL,
            AUTOMATIC_LITERAL,
            MMMDAS_HDD_DAS_HYYYY_LITERAL, MMMSLAS_HDD_SLAS_HYYYY_LITERAL,
            MMMDO_TDD_DO_TYYYY_LITERAL, DD_DASHMMMDAS_HYYYY_LITERAL,
            DD_SLASHMMMSLAS_HYYYY_LITERAL, DD_DOTMMMDO_TYYYY_LITERAL,
            YYYY_DASHMMMDAS_HDD_LITERAL, YYYY_SLASHMMMSLAS_HDD_LITERAL,
            YYYY_DOTMMMDO_TDD_LITERAL };

    /**
     * A public read-only list of all the '<em><b>Date Formats</b></em>'
     * enumerators.
     */
    public static final List<DateFormats> VALUES = Collections
            .unmodifiableList(Arrays.asList(VALUES_ARRAY));

    /**
     * Returns the '<em><b>Date Formats</b></em>' literal with the specified
     * literal value.
     */
    public static DateFormats get(String literal) {
        // Scans VALUES_ARRAY in its listed order, where the time literals and AUTOMATIC sit
        // between the numeric-month and named-month dates, so an index into VALUES is not a code:
        // VALUES.get(9) is HHCOLO_NMM_LITERAL, whose code is 21.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DateFormats result = VALUES_ARRAY[i];
            // Matches on toString(), which returns the literal; equals is case-sensitive and never
            // matches a null argument, so null input ends at the null return.
            if (result.toString().equals(literal)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Date Formats</b></em>' literal with the specified name.
     */
    public static DateFormats getByName(String name) {
        // Same scan as get(String) but on the name field; every literal shown has identical name
        // and literal strings, so both lookups resolve a given string to the same entry.
        for (int i = 0; i < VALUES_ARRAY.length; ++i) {
            DateFormats result = VALUES_ARRAY[i];
            if (result.getName().equals(name)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Returns the '<em><b>Date Formats</b></em>' literal with the specified
     * integer value.
     */
    public static DateFormats get(int value) {
        // Turns a stored code back into its literal, e.g. 12 gives DD_DASHMMMDAS_HYYYY_LITERAL;
        // case order does not matter since each code appears once.
        switch (value) {
        case AUTOMATIC:
            return AUTOMATIC_LITERAL;
        case MMDAS_HDD_DAS_HYYYY:
            return MMDAS_HDD_DAS_HYYYY_LITERAL;
        case MMSLAS_HDD_SLAS_HYYYY:
            return MMSLAS_HDD_SLAS_HYYYY_LITERAL;
        case MMDO_TDD_DO_TYYYY:
            return MMDO_TDD_DO_TYYYY_LITERAL;
        case DD_DASHMMDAS_HYYYY:
            return DD_DASHMMDAS_HYYYY_LITERAL;
        case DD_SLASHMMSLAS_HYYYY:
            return DD_SLASHMMSLAS_HYYYY_LITERAL;
        case DD_DOTM_MDOTYYYY:
            return DD_DOTM_MDOTYYYY_LITERAL;
        case YYYY_DASHMMDAS_HDD:
            return YYYY_DASHMMDAS_HDD_LITERAL;
        case YYYY_SLASHMMSLAS_HDD:
            return YYYY_SLASHMMSLAS_HDD_LITERAL;
        case YYYY_DOTMMDO_TDD:
            return YYYY_DOTMMDO_TDD_LITERAL;
        case MMMDAS_HDD_DAS_HYYYY:
            return MMMDAS_HDD_DAS_HYYYY_LITERAL;
        case MMMSLAS_HDD_SLAS_HYYYY:
            return MMMSLAS_HDD_SLAS_HYYYY_LITERAL;
        case MMMDO_TDD_DO_TYYYY:
            return MMMDO_TDD_DO_TYYYY_LITERAL;
        case DD_DASHMMMDAS_HYYYY:
            return DD_DASHMMMDAS_HYYYY_LITERAL;
        case DD_SLASHMMMSLAS_HYYYY:
            return DD_SLASHMMMSLAS_HYYYY_LITERAL;
        case DD_DOTMMMDO_TYYYY:
            return DD_DOTMMMDO_TYYYY_LITERAL;
        case YYYY_DASHMMMDAS_HDD:
            return YYYY_DASHMMMDAS_HDD_LITERAL;
        case YYYY_SLASHMMMSLAS_HDD:
            return YYYY_SLASHMMMSLAS_HDD_LITERAL;
        case YYYY_DOTMMMDO_TDD:
            return YYYY_DOTMMMDO_TDD_LITERAL;
        case HHCOLO_NMM:
            return HHCOLO_NMM_LITERAL;
        case HHDO_TMM:
            return HHDO_TMM_LITERAL;
        case HH_COLO_NMMA:
            return HH_COLO_NMMA_LITERAL;
        case HH_DO_TMMA:
            return HH_DO_TMMA_LITERAL;
        case HHCOLO_NMM_COLO_NSS:
            return HHCOLO_NMM_COLO_NSS_LITERAL;
        case HHDO_TMM_DO_TSS:
            return HHDO_TMM_DO_TSS_LITERAL;
        case HH_COLO_NMM_COLO_NSSA:
            return HH_COLO_NMM_COLO_NSSA_LITERAL;
        case HH_DO_TMM_DO_TSSA:
            return HH_DO_TMM_DO_TSSA_LITERAL;
        }
        // Reached for codes with no literal, such as 18, 20 or any negative number.
        return null;
    }

    /**
     * The code every switch matches on; it is independent of ordinal(), which for
     * AUTOMATIC_LITERAL is 17 while this value is 29.
     */
    private final int value;

    /**
     * Read by getName and getByName; distinct from the enum's own name(), e.g. "AUTOMATIC" here
     * versus AUTOMATIC_LITERAL there.
     */
    private final String name;

    /**
     * Returned by both getLiteral and toString, so get(String) compares against this field.
     */
    private final String literal;

    /**
     * Only this class can construct instances.
     */
    private DateFormats(int value, String name, String literal) {
        this.value = value;
        this.name = name;
        this.literal = literal;
    }

    /**
     * Returns the integer value of the enumerator.
     */
    public int getValue() {
        // The code switched on throughout this enum, e.g. 29 for AUTOMATIC_LITERAL and 0 for
        // MMDAS_HDD_DAS_HYYYY_LITERAL.
        return value;
    }

    /**
     * Returns the name of the enumerator.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the literal value of the enumerator, which is its string
     * representation.
     */
    public String getLiteral() {
        return literal;
    }

    /**
     * Returns the literal value of the enumerator, which is its string
     * representation.
     */
    @Override
    public String toString() {
        // Returning the literal instead of the constant name makes get(String) the inverse of
        // toString().
        return literal;
    }

    /**
     * Whether the browser locale decides the format, i.e. the format is
     * AUTOMATIC and a locale is given.
     */
    public static boolean useLocale(DateFormats df, Locale bLocale) {
        // df must be non-null, since getValue() is called on it first; a fixed code with a locale,
        // or AUTOMATIC without one, gives false. The Locale-taking overloads below repeat this
        // same test inline.
        if (AUTOMATIC == df.getValue() && null != bLocale) {
            return true;
        }
        return false;
    }

    /**
     * Formats with four-digit years, used for formatting.
     */
    private static final SimpleDateFormat s_MMdashdddashyyyy = new SimpleDateFormat(
            "MM-dd-yyyy");

    private static final SimpleDateFormat s_MMslashddslashyyyy = new SimpleDateFormat(
            "MM/dd/yyyy");

    private static final SimpleDateFormat s_MMdotdddotyyyy = new SimpleDateFormat(
            "MM.dd.yyyy");

    private static final SimpleDateFormat s_dddashMMdashyyyy = new SimpleDateFormat(
            "dd-MM-yyyy");

    private static final SimpleDateFormat s_ddslashMMslashyyyy = new SimpleDateFormat(
            "dd/MM/yyyy");

    private static final SimpleDateFormat s_dddotMMdotyyyy = new SimpleDateFormat(
            "dd.MM.yyyy");

    private static final SimpleDateFormat s_yyyydashMMdashdd = new SimpleDateFormat(
            "yyyy-MM-dd");

    private static final SimpleDateFormat s_yyyyslashMMslashdd = new SimpleDateFormat(
            "yyyy/MM/dd");

    private static final SimpleDateFormat s_yyyydotMMdotdd = new SimpleDateFormat(
            "yyyy.MM.dd");

    /**
     * Named-month formatters; MMM prints the month abbreviation of the default locale in effect
     * when the class loads, e.g. "Mar-05-2024" under an English default.
     */
    private static final SimpleDateFormat s_MMMdashdddashyyyy = new SimpleDateFormat(
            "MMM-dd-yyyy");

    private static final SimpleDateFormat s_MMMslashddslashyyyy = new SimpleDateFormat(
            "MMM/dd/yyyy");

    private static final SimpleDateFormat s_MMMdotdddotyyyy = new SimpleDateFormat(
            "MMM.dd.yyyy");

    private static final SimpleDateFormat s_dddashMMMdashyyyy = new SimpleDateFormat(
            "dd-MMM-yyyy");

    private static final SimpleDateFormat s_ddslashMMMslashyyyy = new SimpleDateFormat(
            "dd/MMM/yyyy");

    private static final SimpleDateFormat s_dddotMMMdotyyyy = new SimpleDateFormat(
            "dd.MMM.yyyy");

    private static final SimpleDateFormat s_yyyydashMMMdashdd = new SimpleDateFormat(
            "yyyy-MMM-dd");

    private static final SimpleDateFormat s_yyyyslashMMMslashdd = new SimpleDateFormat(
            "yyyy/MMM/dd");

    private static final SimpleDateFormat s_yyyydotMMMdotdd = new SimpleDateFormat(
            "yyyy.MMM.dd");

    /**
     * HH is the 0 to 23 hour, while hh together with a gives a 01 to 12 hour plus an AM/PM marker,
     * so 13:05 prints as "13:05" here and as "01:05 PM" with hh:mm a in an English locale.
     */
    private static final SimpleDateFormat s_HHcolonmm = new SimpleDateFormat(
            "HH:mm");

    private static final SimpleDateFormat s_HHcolonmmcolonss = new SimpleDateFormat(
            "HH:mm:ss");

    private static final SimpleDateFormat s_hhcolonmma = new SimpleDateFormat(
            "hh:mm a");

    private static final SimpleDateFormat s_hhcolonmmcolonssa = new SimpleDateFormat(
            "hh:mm:ss a");

    /**
     * Dot-separated counterparts of the four colon time layouts above, selected by the DO_T codes.
     */
    private static final SimpleDateFormat s_HHdotmm = new SimpleDateFormat(
            "HH.mm");

    private static final SimpleDateFormat s_HHdotmmdotss = new SimpleDateFormat(
            "HH.mm.ss");

    private static final SimpleDateFormat s_hhdotmma = new SimpleDateFormat(
            "hh.mm a");

    private static final SimpleDateFormat s_hhdotmmdotssa = new SimpleDateFormat(
            "hh.mm.ss a");

    /**
     * Formats with two-digit years, used for parsing.
     */
    private static final SimpleDateFormat s_MMdashdddashyy = new SimpleDateFormat(
            "MM-dd-yy");

    private static final SimpleDateFormat s_MMslashddslashyy = new SimpleDateFormat(
            "MM/dd/yy");

    private static final SimpleDateFormat s_MMdotdddotyy = new SimpleDateFormat(
            "MM.dd.yy");

    private static final SimpleDateFormat s_dddashMMdashyy = new SimpleDateFormat(
            "dd-MM-yy");

    private static final SimpleDateFormat s_ddslashMMslashyy = new SimpleDateFormat(
            "dd/MM/yy");

    private static final SimpleDateFormat s_dddotMMdotyy = new SimpleDateFormat(
            "dd.MM.yy");

    /**
     * Year-first parsers with yy still accept four-digit input: yy reads exactly two digits as a
     * year within about 80 years before and 20 after the moment the formatter was created, and
     * reads any other digit count literally, so "24-03-15" and "2024-03-15" both give 15 March
     * 2024.
     */
    private static final SimpleDateFormat s_yydashMMdashdd = new SimpleDateFormat(
            "yy-MM-dd");

    private static final SimpleDateFormat s_yyslashMMslashdd = new SimpleDateFormat(
            "yy/MM/dd");

    private static final SimpleDateFormat s_yydotMMdotdd = new SimpleDateFormat(
            "yy.MM.dd");

    /**
     * Named-month parsers expect the month abbreviations of the default locale at class load, e.g.
     * "Mar" under an English default.
     */
    private static final SimpleDateFormat s_MMMdashdddashyy = new SimpleDateFormat(
            "MMM-dd-yy");

    private static final SimpleDateFormat s_MMMslashddslashyy = new SimpleDateFormat(
            "MMM/dd/yy");

    private static final SimpleDateFormat s_MMMdotdddotyy = new SimpleDateFormat(
            "MMM.dd.yy");

    private static final SimpleDateFormat s_dddashMMMdashyy = new SimpleDateFormat(
            "dd-MMM-yy");

    private static final SimpleDateFormat s_ddslashMMMslashyy = new SimpleDateFormat(
            "dd/MMM/yy");

    private static final SimpleDateFormat s_dddotMMMdotyy = new SimpleDateFormat(
            "dd.MMM.yy");

    private static final SimpleDateFormat s_yydashMMMdashdd = new SimpleDateFormat(
            "yy-MMM-dd");

    private static final SimpleDateFormat s_yyslashMMMslashdd = new SimpleDateFormat(
            "yy/MMM/dd");

    private static final SimpleDateFormat s_yydotMMMdotdd = new SimpleDateFormat(
            "yy.MMM.dd");

    /**
     * Month-first group: every parser whose text starts with the month, numeric or named, across
     * all three separators, so getCompatibleDateFormats offers a dot or slash parser even for a
     * dash code.
     */
    private static final SimpleDateFormat[] MM_ARRAY = { s_MMdashdddashyy,
            s_MMdotdddotyy, s_MMslashddslashyy, s_MMMdashdddashyy,
            s_MMMdotdddotyy, s_MMMslashddslashyy, };

    /**
     * Day-first group with the same layout: numeric dash, dot, slash, then named-month dash, dot,
     * slash.
     */
    private static final SimpleDateFormat[] DD_ARRAY = { s_dddashMMdashyy,
            s_dddotMMdotyy, s_ddslashMMslashyy, s_dddashMMMdashyy,
            s_dddotMMMdotyy, s_ddslashMMMslashyy, };

    /**
     * Year-first group, six parsers again; the three groups share no instance, so concatenating
     * them for AUTOMATIC yields 18 distinct parsers.
     */
    private static final SimpleDateFormat[] YY_ARRAY = { s_yydashMMdashdd,
            s_yydotMMdotdd, s_yyslashMMslashdd, s_yydashMMMdashdd,
            s_yydotMMMdotdd, s_yyslashMMMslashdd };

    /**
     * Parsing formats are strict.
     */
    static {
        // Runs after the field initializers above it, so every parser already exists. Strict
        // parsing rejects out-of-range fields instead of rolling them over: lenient, "02-30-24"
        // under MM-dd-yy would read as 1 March 2024, here parse throws ParseException. The
        // formatting instances keep SimpleDateFormat's default lenient setting.
        s_MMdashdddashyy.setLenient(false);
        s_MMslashddslashyy.setLenient(false);
        s_MMdotdddotyy.setLenient(false);

        s_dddashMMdashyy.setLenient(false);
        s_ddslashMMslashyy.setLenient(false);
        s_dddotMMdotyy.setLenient(false);

        s_yydashMMdashdd.setLenient(false);
        s_yyslashMMslashdd.setLenient(false);
        s_yydotMMdotdd.setLenient(false);

        s_MMMdashdddashyy.setLenient(false);
        s_MMMslashddslashyy.setLenient(false);
        s_MMMdotdddotyy.setLenient(false);

        s_dddashMMMdashyy.setLenient(false);
        s_ddslashMMMslashyy.setLenient(false);
        s_dddotMMMdotyy.setLenient(false);

        s_yydashMMMdashdd.setLenient(false);
        s_yyslashMMMslashdd.setLenient(false);
        s_yydotMMMdotdd.setLenient(false);
    }

    /**
     * Returns the shared strict two-digit-year parsing format for a date
     * format, or null for time and automatic formats.
     */
    public static SimpleDateFormat getSimpleDateFormatForParsing(DateFormats df)
    {
        // Keeps the field order and separator of the code but shortens the year to yy, e.g.
        // DD_SLASHMMSLAS_HYYYY maps to dd/MM/yy, which accepts both "15/03/24" and "15/03/2024".
        // The result is the single shared instance, so any change a caller makes to it affects
        // every later caller.
        switch (df.getValue()) {
        case DateFormats.MMDAS_HDD_DAS_HYYYY:
            return s_MMdashdddashyy;
        case DateFormats.MMSLAS_HDD_SLAS_HYYYY:
            return s_MMslashddslashyy;
        case DateFormats.MMDO_TDD_DO_TYYYY:
            return s_MMdotdddotyy;
        case DateFormats.DD_DASHMMDAS_HYYYY:
            return s_dddashMMdashyy;
        case DateFormats.DD_SLASHMMSLAS_HYYYY:
            return s_ddslashMMslashyy;
        case DateFormats.DD_DOTM_MDOTYYYY:
            return s_dddotMMdotyy;
        case DateFormats.YYYY_DASHMMDAS_HDD:
            return s_yydashMMdashdd;
        case DateFormats.YYYY_SLASHMMSLAS_HDD:
            return s_yyslashMMslashdd;
        case DateFormats.YYYY_DOTMMDO_TDD:
            return s_yydotMMdotdd;
        case DateFormats.MMMDAS_HDD_DAS_HYYYY:
            return s_MMMdashdddashyy;
        case DateFormats.MMMSLAS_HDD_SLAS_HYYYY:
            return s_MMMslashddslashyy;
        case DateFormats.MMMDO_TDD_DO_TYYYY:
            return s_MMMdotdddotyy;
        case DateFormats.DD_DASHMMMDAS_HYYYY:
            return s_dddashMMMdashyy;
        case DateFormats.DD_SLASHMMMSLAS_HYYYY:
            return s_ddslashMMMslashyy;
        case DateFormats.DD_DOTMMMDO_TYYYY:
            return s_dddotMMMdotyy;
        case DateFormats.YYYY_DASHMMMDAS_HDD:
            return s_yydashMMMdashdd;
        case DateFormats.YYYY_SLASHMMMSLAS_HDD:
            return s_yyslashMMMslashdd;
        case DateFormats.YYYY_DOTMMMDO_TDD:
            return s_yydotMMMdotdd;
        // Time codes and AUTOMATIC have no fixed parser and give null, so the result must be
        // null-checked.
        default:
            return null;
        }
    }

    /**
     * AUTOMATIC with a locale parses with the locale's SHORT date pattern and keeps that pattern's
     * year width (yearOverride false); anything else uses the fixed two-digit-year parser, which
     * is null for AUTOMATIC without a locale.
     */
    public static SimpleDateFormat getSimpleDateFormatForParsing(
            DateFormats df, Locale bLocale, String lang) {
        if ((AUTOMATIC == df.getValue()) && (null != bLocale)) {
            return getLocaleDateFormat(bLocale, lang, false);
        }
        return getSimpleDateFormatForParsing(df);
    }

    /**
     * Returns the shared four-digit-year formatter matching the code's order and separator, e.g.
     * MMDAS_HDD_DAS_HYYYY gives "MM-dd-yyyy", so 15 March 2024 prints as "03-15-2024"; time codes
     * and AUTOMATIC give null.
     */
    public static SimpleDateFormat getSimpleDateFormatForFormatting(DateFormats df)
    {
        switch (df.getValue()) {
        case DateFormats.MMDAS_HDD_DAS_HYYYY:
            return s_MMdashdddashyyyy;
        case DateFormats.MMSLAS_HDD_SLAS_HYYYY:
            return s_MMslashddslashyyyy;
        case DateFormats.MMDO_TDD_DO_TYYYY:
            return s_MMdotdddotyyyy;
        case DateFormats.DD_DASHMMDAS_HYYYY:
            return s_dddashMMdashyyyy;
        case DateFormats.DD_SLASHMMSLAS_HYYYY:
            return s_ddslashMMslashyyyy;
        case DateFormats.DD_DOTM_MDOTYYYY:
            return s_dddotMMdotyyyy;
        case DateFormats.YYYY_DASHMMDAS_HDD:
            return s_yyyydashMMdashdd;
        case DateFormats.YYYY_SLASHMMSLAS_HDD:
            return s_yyyyslashMMslashdd;
        case DateFormats.YYYY_DOTMMDO_TDD:
            return s_yyyydotMMdotdd;
        case DateFormats.MMMDAS_HDD_DAS_HYYYY:
            return s_MMMdashdddashyyyy;
        case DateFormats.MMMSLAS_HDD_SLAS_HYYYY:
            return s_MMMslashddslashyyyy;
        case DateFormats.MMMDO_TDD_DO_TYYYY:
            return s_MMMdotdddotyyyy;
        case DateFormats.DD_DASHMMMDAS_HYYYY:
            return s_dddashMMMdashyyyy;
        case DateFormats.DD_SLASHMMMSLAS_HYYYY:
            return s_ddslashMMMslashyyyy;
        case DateFormats.DD_DOTMMMDO_TYYYY:
            return s_dddotMMMdotyyyy;
        case DateFormats.YYYY_DASHMMMDAS_HDD:
            return s_yyyydashMMMdashdd;
        case DateFormats.YYYY_SLASHMMMSLAS_HDD:
            return s_yyyyslashMMMslashdd;
        case DateFormats.YYYY_DOTMMMDO_TDD:
            return s_yyyydotMMMdotdd;
        default:
            return null;
        }
    }

    /**
     * AUTOMATIC with a locale derives the locale pattern widened to a four-digit year
     * (yearOverride true), so printed dates carry the full year even when the locale's short style
     * uses two digits.
     */
    public static SimpleDateFormat getSimpleDateFormatForFormatting(
            DateFormats df, Locale bLocale, String lang) {
        if ((AUTOMATIC == df.getValue()) && (null != bLocale)) {
            return getLocaleDateFormat(bLocale, lang, true);
        }
        return getSimpleDateFormatForFormatting(df);
    }

    /**
     * Ignores any configured code and always prints yyyy-MM-dd, e.g. "2024-03-15"; it is the same
     * shared instance returned for YYYY_DASHMMDAS_HDD.
     */
    public static SimpleDateFormat getSimpleDateFormatForMobileFormatting() {
        return s_yyyydashMMdashdd;
    }

    /**
     * Three paths: AUTOMATIC with a locale takes the locale's SHORT time style; any other code
     * with a locale gets its fixed pattern in a new formatter; with no locale the shared fixed
     * formatter comes back. df must be non-null here, unlike in the one-argument overload.
     */
    public static SimpleDateFormat getSimpleTimeFormatForFormatting(
            DateFormats df, Locale bLocale, String lang) {
        if ((AUTOMATIC == df.getValue()) && (null != bLocale)) {
            return getLocaleTimeFormat(bLocale, lang);
        }
        // fixed pattern, rebuilt for the browser locale when one is given
        SimpleDateFormat dfl = getSimpleTimeFormatForFormatting(df);
        if (null != bLocale) {
            // A new instance leaves the shared formatter untouched, so the locale's AM/PM text,
            // e.g. for hh:mm a, applies only to this caller's result.
            dfl = new SimpleDateFormat(dfl.toPattern(), bLocale);
        }
        return dfl;
    }

    /**
     * A null df and every non-time code, including all date codes and AUTOMATIC, fall back to
     * HH:mm, so this overload never returns null.
     */
    public static SimpleDateFormat getSimpleTimeFormatForFormatting(
            DateFormats df) {
        if (df == null) {
            return s_HHcolonmm;
        }
        switch (df.getValue()) {
        case DateFormats.HHCOLO_NMM:
            return s_HHcolonmm;
        case DateFormats.HHDO_TMM:
            return s_HHdotmm;
        case DateFormats.HH_COLO_NMMA:
            return s_hhcolonmma;
        case DateFormats.HH_DO_TMMA:
            return s_hhdotmma;
        case DateFormats.HHCOLO_NMM_COLO_NSS:
            return s_HHcolonmmcolonss;
        case DateFormats.HHDO_TMM_DO_TSS:
            return s_HHdotmmdotss;
        case DateFormats.HH_COLO_NMM_COLO_NSSA:
            return s_hhcolonmmcolonssa;
        case DateFormats.HH_DO_TMM_DO_TSSA:
            return s_hhdotmmdotssa;
        default:
            return s_HHcolonmm;
        }
    }

    /**
     * Starts from the locale's SHORT time pattern and lets a bundle entry for lang replace it; a
     * null or empty lang keeps the locale pattern.
     */
    public static SimpleDateFormat getLocaleTimeFormat(Locale browserLocale,
            String lang) {
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT,
                browserLocale);
        // The cast relies on the factory returning a SimpleDateFormat, which toPattern and
        // applyPattern require.
        SimpleDateFormat lsdf = (SimpleDateFormat) timeFormat;
        // Saved before any change so it can be restored if the override pattern is rejected.
        String locTimeFormat = lsdf.toPattern();
        String newTimeFormat = getOverriddenPattern("obvefen.time.format",
                lang, locTimeFormat);
        // locale formats are lenient
        lsdf.setLenient(true);
        try {
            // applyPattern throws IllegalArgumentException for a malformed pattern; the catch then
            // reapplies the locale's own pattern, so a bad bundle value falls back to the locale
            // default instead of failing.
            lsdf.applyPattern(newTimeFormat);
        } catch (Exception e) {
            lsdf.applyPattern(locTimeFormat);
        }
        return lsdf;
    }

    /**
     * Always HH:mm:ss, e.g. "13:05:09", whatever code is configured; it is the shared instance
     * also returned for HHCOLO_NMM_COLO_NSS.
     */
    public static SimpleDateFormat getSimpleTimeFormatForMobileFormatting() {
        return s_HHcolonmmcolonss;
    }

    /**
     * Groups alternative parsers by field order only: every month-first code, numeric or named
     * month and any separator, gets MM_ARRAY, and likewise DD_ARRAY and YY_ARRAY. Non-AUTOMATIC
     * results are the shared static arrays, so writing into them changes what every later caller
     * receives.
     */
    public static SimpleDateFormat[] getCompatibleDateFormats(DateFormats df) {
        switch (df.getValue()) {
        case DateFormats.MMDAS_HDD_DAS_HYYYY:
            return MM_ARRAY;
        case DateFormats.MMSLAS_HDD_SLAS_HYYYY:
            return MM_ARRAY;
        case DateFormats.MMDO_TDD_DO_TYYYY:
            return MM_ARRAY;
        case DateFormats.DD_DASHMMDAS_HYYYY:
            return DD_ARRAY;
        case DateFormats.DD_SLASHMMSLAS_HYYYY:
            return DD_ARRAY;
        case DateFormats.DD_DOTM_MDOTYYYY:
            return DD_ARRAY;
        case DateFormats.YYYY_DASHMMDAS_HDD:
            return YY_ARRAY;
        case DateFormats.YYYY_SLASHMMSLAS_HDD:
            return YY_ARRAY;
        case DateFormats.YYYY_DOTMMDO_TDD:
            return YY_ARRAY;
        case DateFormats.MMMDAS_HDD_DAS_HYYYY:
            return MM_ARRAY;
        case DateFormats.MMMSLAS_HDD_SLAS_HYYYY:
            return MM_ARRAY;
        case DateFormats.MMMDO_TDD_DO_TYYYY:
            return MM_ARRAY;
        case DateFormats.DD_DASHMMMDAS_HYYYY:
            return DD_ARRAY;
        case DateFormats.DD_SLASHMMMSLAS_HYYYY:
            return DD_ARRAY;
        case DateFormats.DD_DOTMMMDO_TYYYY:
            return DD_ARRAY;
        case DateFormats.YYYY_DASHMMMDAS_HDD:
            return YY_ARRAY;
        case DateFormats.YYYY_SLASHMMMSLAS_HDD:
            return YY_ARRAY;
        case DateFormats.YYYY_DOTMMMDO_TDD:
            return YY_ARRAY;
        case DateFormats.AUTOMATIC:
            // AUTOMATIC implies no single field order, so each call builds a new array of all 18
            // parsers: month-first at indexes 0 to 5, day-first at 6 to 11, year-first at 12 to
            // 17.
            SimpleDateFormat[] sdfs = new SimpleDateFormat[MM_ARRAY.length
                    + DD_ARRAY.length + YY_ARRAY.length];
            System.arraycopy(MM_ARRAY, 0, sdfs, 0, MM_ARRAY.length);
            System.arraycopy(DD_ARRAY, 0, sdfs, MM_ARRAY.length,
                    DD_ARRAY.length);
            System.arraycopy(YY_ARRAY, 0, sdfs, MM_ARRAY.length
                    + DD_ARRAY.length, YY_ARRAY.length);
            return sdfs;
        }
        // Reached for the time codes 21 to 28, which no case lists.
        return null;
    }

    /**
     * yearOverride is true on the formatting path and false on the parsing path, so only printed
     * dates are forced to a four-digit year.
     */
    public static SimpleDateFormat getLocaleDateFormat(Locale browserLocale,
            String lang, boolean yearOverride) {
        // SHORT gives the locale's compact numeric date style, the base pattern that a bundle
        // entry may replace.
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT,
                browserLocale);
        SimpleDateFormat lsdf = (SimpleDateFormat) dateFormat;
        // Kept unmodified as the fallback for the catch below, before any year widening.
        String locDateFormat = lsdf.toPattern();
        String newDateFormat = getOverriddenPattern("obvefen.date.format", lang,
                locDateFormat);

        // Ensure our custom formats always have 4 digit year.
        // Silently convert 2 digit years to 4.
        if (yearOverride && !newDateFormat.contains("yyyy")) {
            // String.replace swaps every "yy", so "M/d/yy" becomes "M/d/yyyy"; a pattern with only
            // a single y contains no "yy" and stays as it is.
            newDateFormat = newDateFormat.replace("yy", "yyyy");
        }

        // Lenient, unlike the fixed parsers, so out-of-range fields roll over: "2/30/24" under
        // M/d/yy reads as 1 March 2024 instead of failing.
        lsdf.setLenient(true);
        try {
            lsdf.applyPattern(newDateFormat);
        } catch (Exception e) {
            // The fallback is the locale pattern as it was before widening, so after a rejected
            // override a formatting call prints the locale's own year width.
            lsdf.applyPattern(locDateFormat);
        }
        return lsdf;
    }

    /**
     * Gives the bundle's value for key when the language's bundle has a non-empty one, and
     * oPattern in every other case, e.g. a missing key returns the locale pattern unchanged.
     */
    private static String getOverriddenPattern(String key, String lang,
            String oPattern) {
        ResourceBundle rb;
        String uPattern = "";
        // Without a language there is no bundle to consult, so the resolver is not called at all.
        if ((lang == null) || lang.isEmpty()) {
            return oPattern;
        }
        rb = ObvefenLocaleResolver.getResourceBundle(lang);

        if (rb != null) {
            // containsKey guards getString, which throws MissingResourceException for an absent
            // key.
            if (rb.containsKey(key)) {
                uPattern = rb.getString(key);
            }
        }
        // An empty bundle value counts as no override, so both the empty starting value and a
        // blank entry lead back to oPattern.
        if ((uPattern == null) || uPattern.isEmpty())
            uPattern = oPattern;

        return uPattern;
    }
}
