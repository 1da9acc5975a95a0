package com.solvetix.bk.weather.util;

/** Writes whole numbers in Chinese numerals, e.g. 4721 as 四千七百二十一. */
public final class BKChineseNumerals {
    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    private BKChineseNumerals() {
    }

    /** A number of zero or more: a run of zeros inside it reads as one 零, trailing zeros not at all. */
    public static String formatInteger(int number) {
        // e.g. 100000001 splits into 1 and 1, giving 一亿零一.
        if (number >= 100000000) {
            return group(number / 100000000, "亿", number % 100000000, 10000000);
        }
        if (number >= 10000) {
            // e.g. 10500 splits into 1 and 500, giving 一万零五百, while 15000 gives 一万五千.
            return group(number / 10000, "万", number % 10000, 1000);
        }
        // Only a bare 0 gets here; group skips a zero low part, so 零 never ends a number.
        if (number == 0) {
            return DIGITS[0];
        }
        StringBuilder builder = new StringBuilder();
        boolean zero = false;
        // Only places 3 to 0 are needed, since by here number is below 10000.
        for (int place = 3; place >= 0; place--) {
            int digit = number / (int) Math.pow(10, place) % 10;
            if (digit == 0) {
                // A zero marks a pending 零 only after a digit was written, and it is only written
                // before a later digit, so 1005 gives 一千零五 and 1500 gives 一千五百.
                zero = builder.length() > 0;
                continue;
            }
            if (zero) {
                builder.append(DIGITS[0]);
                zero = false;
            }
            // Teens keep the 一, e.g. 15 gives 一十五.
            builder.append(DIGITS[digit]).append(UNITS[place]);
        }
        return builder.toString();
    }

    private static String group(int high, String unit, int low, int full) {
        String text = formatInteger(high) + unit;
        if (low == 0) {
            return text;
        }
        // A low part below full has a zero in its top place, so a 零 bridges the gap.
        return text + (low < full ? DIGITS[0] : "") + formatInteger(low);
    }
}
