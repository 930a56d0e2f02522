package unnamed;

import com.alrolio.icchessapp.R;

/**
 * The attribute sets NumberPickerPreference reads, from res/values/attrs.xml.
 */
public class NumberPickerAttributes {
    public static final int[] DialogPreference = R.styleable.DialogPreference;
    public static final int[] NumberPickerPreference = R.styleable.NumberPickerPreference;
}
