package androidx.cardview;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int cardElevation = 2130968705;

        public static final int cardViewStyle = 2130968710;

        public static final int cardBackgroundColor = 2130968703;

        public static final int contentPaddingLeft = 2130968811;

        public static final int contentPaddingRight = 2130968812;

        public static final int contentPaddingTop = 2130968814;

        public static final int contentPaddingBottom = 2130968809;

        public static final int contentPadding = 2130968808;

        public static final int cardCornerRadius = 2130968704;

        public static final int cardMaxElevation = 2130968707;

        public static final int cardPreventCornerOverlap = 2130968708;

        public static final int cardUseCompatPadding = 2130968709;

    }

    public static final class color {

        private color() {
        }

        public static final int cardview_light_background = 2131099707;

        public static final int cardview_shadow_start_color = 2131099709;

        public static final int cardview_shadow_end_color = 2131099708;

        public static final int cardview_dark_background = 2131099706;

    }

    public static final class dimen {

        private dimen() {
        }

        public static final int cardview_default_radius = 2131165935;

        public static final int cardview_compat_inset_shadow = 2131165933;

        public static final int cardview_default_elevation = 2131165934;

    }

    public static final class style {

        private style() {
        }

        public static final int CardView = 2131951846;

        public static final int CardView_Dark = 2131951847;

        public static final int CardView_Light = 2131951848;

        public static final int Base_CardView = 2131951633;

    }

    public static final class styleable {

        private styleable() {
        }

        /**
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <thead>
         * <tr>
         * <th>Attribute</th>
         * <th>Description</th>
         * </tr>
         * </thead>
         * <tr>
         * <td>{@link #CardView_android_minWidth androidx.cardview:android_minWidth}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_android_minHeight androidx.cardview:android_minHeight}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_cardBackgroundColor androidx.cardview:cardBackgroundColor}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_cardCornerRadius androidx.cardview:cardCornerRadius}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_cardElevation androidx.cardview:cardElevation}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_cardMaxElevation androidx.cardview:cardMaxElevation}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_cardPreventCornerOverlap
         * androidx.cardview:cardPreventCornerOverlap}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_cardUseCompatPadding androidx.cardview:cardUseCompatPadding}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_contentPadding androidx.cardview:contentPadding}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_contentPaddingBottom
         * androidx.cardview:contentPaddingBottom}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_contentPaddingLeft androidx.cardview:contentPaddingLeft}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_contentPaddingRight
         * androidx.cardview:contentPaddingRight}</td>
         * <td></td>
         * </tr>
         * <tr>
         * <td>{@link #CardView_contentPaddingTop androidx.cardview:contentPaddingTop}</td>
         * <td></td>
         * </tr>
         * </table>
         *
         * @see #CardView_android_minWidth
         * @see #CardView_android_minHeight
         * @see #CardView_cardBackgroundColor
         * @see #CardView_cardCornerRadius
         * @see #CardView_cardElevation
         * @see #CardView_cardMaxElevation
         * @see #CardView_cardPreventCornerOverlap
         * @see #CardView_cardUseCompatPadding
         * @see #CardView_contentPadding
         * @see #CardView_contentPaddingBottom
         * @see #CardView_contentPaddingLeft
         * @see #CardView_contentPaddingRight
         * @see #CardView_contentPaddingTop
         */
        public static final int[] CardView = {0x0101013f, 0x01010140,
                R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation,
                R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
                R.attr.cardUseCompatPadding, R.attr.contentPadding,
                R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
                R.attr.contentPaddingRight, R.attr.contentPaddingTop};

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;

    }

}
