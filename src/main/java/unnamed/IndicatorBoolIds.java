/*
 * Integer resource IDs for the page indicators' default boolean settings. The two set in the
 * static block are read at run time; the other three are compile-time constants copied into
 * calling code.
 */
package unnamed;

public final class IndicatorBoolIds
{

    public IndicatorBoolIds()
    {
    }

    public static final int default_circle_indicator_centered;
    public static final int default_circle_indicator_snap;
    public static final int default_line_indicator_centered = 0x7f09000a;
    public static final int default_title_indicator_selected_bold = 0x7f09000b;
    public static final int default_underline_indicator_fades = 0x7f09000c;

    static 
    {
        default_circle_indicator_centered = 0x7f090008;
        default_circle_indicator_snap = 0x7f090009;
    }
}
