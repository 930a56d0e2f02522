/*
 * Integer resource IDs for the dimension defaults of the circle, line and title page indicators.
 * Fields given their value in the static block are not compile-time constants, so code that uses
 * them reads the field at run time. Fields initialized in their declaration are constants that the
 * Java compiler copies into every class that uses them, so changing one means recompiling its
 * users.
 */
package unnamed;

public final class IndicatorDimenIds
{

    public IndicatorDimenIds()
    {
    }

    public static final int default_circle_indicator_radius;
    public static final int default_circle_indicator_stroke_width;
    public static final int default_line_indicator_gap_width = 0x7f0a004a;
    public static final int default_line_indicator_line_width = 0x7f0a004b;
    public static final int default_line_indicator_stroke_width = 0x7f0a004c;
    public static final int default_title_indicator_clip_padding = 0x7f0a004d;
    public static final int default_title_indicator_footer_indicator_height = 0x7f0a004e;
    public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f0a004f;
    public static final int default_title_indicator_footer_line_height = 0x7f0a0050;
    public static final int default_title_indicator_footer_padding = 0x7f0a0051;
    public static final int default_title_indicator_text_size = 0x7f0a0052;
    public static final int default_title_indicator_title_padding = 0x7f0a0053;
    public static final int default_title_indicator_top_padding = 0x7f0a0054;

    static 
    {
        default_circle_indicator_radius = 0x7f0a0048;
        default_circle_indicator_stroke_width = 0x7f0a0049;
    }
}
