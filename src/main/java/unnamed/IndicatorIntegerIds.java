/*
 * Integer resource IDs for the page indicators' default integer settings, such as orientation,
 * footer style, line position and fade timing; one is assigned in the static block.
 */
package unnamed;

public final class IndicatorIntegerIds
{

    public IndicatorIntegerIds()
    {
    }

    public static final int default_circle_indicator_orientation;
    public static final int default_title_indicator_footer_indicator_style = 0x7f0c0005;
    public static final int default_title_indicator_line_position = 0x7f0c0006;
    public static final int default_underline_indicator_fade_delay = 0x7f0c0007;
    public static final int default_underline_indicator_fade_length = 0x7f0c0008;

    static 
    {
        default_circle_indicator_orientation = 0x7f0c0004;
    }
}
