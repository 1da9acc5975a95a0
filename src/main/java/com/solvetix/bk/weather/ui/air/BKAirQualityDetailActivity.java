/*
 * Shows a detail screen for one air pollutant reading: a title, a standard image, source and
 * health texts, six threshold labels over six bar segments, and a value label slid along the bars
 * to where the reading falls. A caller passes the reading through Companion.actionStart, which
 * stores it in a static field before starting the screen. initView wires the back button and waits
 * for the first layout pass. Once the bars have real widths it stores them in the width fields and
 * calls init. init picks the pollutant's thresholds and texts from the reading's type and calls
 * airQualityIndex, which finds the band holding the value, sets that band's background on the
 * label and turns the value into a horizontal pixel offset.
 */
package com.solvetix.bk.weather.ui.air;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKQualityParameterBean;
import com.solvetix.bk.weather.ui.base.BaseActivity;
import com.solvetix.bk.weather.util.BKArithUtil;
import com.solvetix.bk.weather.util.BKStatusBarUtil;
import com.solvetix.bk.weather.util.BKWeatherTools;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.LogUtils;

/**
 * Everything here hangs on two inputs, the static reading and the six measured bar widths. Screen
 * content is filled only after both exist, which is why init runs from the layout callback and not
 * from initView.
 */
public final class BKAirQualityDetailActivity extends BaseActivity {

    /**
     * Single static holder for the launch helper, used as
     * BKAirQualityDetailActivity.Companion.actionStart(context, bean).
     */
    public static final Companion Companion = new Companion();

    /**
     * The reading shown by the screen, shared by every instance because it is static. actionStart
     * writes it and init and airQualityIndex only read it, so the most recent actionStart call
     * decides what any later layout pass displays. A null value makes init skip all content.
     */
    public static BKQualityParameterBean mQualityParameterBean;

    /**
     * Pixel widths of the six bar segments, bar 1 to bar 6. They hold 0 until the layout listener
     * measures them. airQualityIndex adds up the widths of the bands below the matched band to get
     * that band's starting offset, so these must be set before it runs.
     */
    public int width_1, width_2, width_3, width_4, width_5, width_6;

    /**
     * Plain holder for the static launch method, reached through the Companion field.
     */
    public static final class Companion  {
        public Companion() {
        }

        /**
         * The intent carries no extras. The reading reaches the new screen only through the static
         * field, so it is stored before startActivity is called. context must not be null, because
         * the Kotlin check throws at once. qualityParameterBean may be null and is stored as
         * given.
         */
        public final void actionStart(Context context, BKQualityParameterBean qualityParameterBean) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, BKAirQualityDetailActivity.class);
            mQualityParameterBean = qualityParameterBean;
            context.startActivity(intent);
        }
    }

    /**
     * Left empty. All setup happens in initView and in the layout callback it registers.
     */
    @Override
    public void initData() {
    }

    /**
     * Needs at least six strictly ascending thresholds, because entries 0 to 5 are read and each
     * band's span is a difference of neighbours. Bar k gets a maximum equal to its band's span, so
     * (value minus band start) divided by that maximum gives the position inside the band. The
     * label's offset is then the widths of the earlier bars plus that fraction of the matched
     * bar's width. Example with PM2.5 {35,75,115,150,250,500} and value 95: band 3, (95-75)/40 =
     * 0.5, offset width_1 + width_2 + 0.5 * width_3.
     */
    private final void airQualityIndex(int[] thresholds) {
        // The threshold texts go under their segments, so label k shows the upper bound of band k.
        TextView label1 = (TextView) findViewById(R.id.tv_air_detail_1);
        label1.setText(String.valueOf(thresholds[0]));
        TextView label2 = (TextView) findViewById(R.id.tv_air_detail_2);
        label2.setText(String.valueOf(thresholds[1]));
        TextView label3 = (TextView) findViewById(R.id.tv_air_detail_3);
        label3.setText(String.valueOf(thresholds[2]));
        TextView label4 = (TextView) findViewById(R.id.tv_air_detail_4);
        label4.setText(String.valueOf(thresholds[3]));
        TextView label5 = (TextView) findViewById(R.id.tv_air_detail_5);
        label5.setText(String.valueOf(thresholds[4]));
        TextView label6 = (TextView) findViewById(R.id.tv_air_detail_6);
        label6.setText(String.valueOf(thresholds[5]));
        // Only the maximum of each bar is set here, and it is the span of one band and not a
        // cumulative value. For CO {5,10,35,60,90,150} the maxima are 5, 5, 25, 25, 30 and 60.
        // Each fraction below divides by these maxima. Every array init passes ascends strictly,
        // so none of them is zero.
        ProgressBar bar1 = (ProgressBar) findViewById(R.id.progressBar_air_detail_1);
        bar1.setMax(thresholds[0]);
        ProgressBar bar2 = (ProgressBar) findViewById(R.id.progressBar_air_detail_2);
        bar2.setMax(thresholds[1] - thresholds[0]);
        ProgressBar bar3 = (ProgressBar) findViewById(R.id.progressBar_air_detail_3);
        bar3.setMax(thresholds[2] - thresholds[1]);
        ProgressBar bar4 = (ProgressBar) findViewById(R.id.progressBar_air_detail_4);
        bar4.setMax(thresholds[3] - thresholds[2]);
        ProgressBar bar5 = (ProgressBar) findViewById(R.id.progressBar_air_detail_5);
        bar5.setMax(thresholds[4] - thresholds[3]);
        ProgressBar bar6 = (ProgressBar) findViewById(R.id.progressBar_air_detail_6);
        bar6.setMax(thresholds[5] - thresholds[4]);
        // The Kotlin check throws if the reading is null. init only calls this method after
        // reading a non-null type from the same bean, so the check holds on that path.
        BKQualityParameterBean bean = mQualityParameterBean;
        Intrinsics.checkNotNull(bean);
        // Values at or below the first threshold, zero included, go to band 1 with fraction value
        // / thresholds[0]. A negative value would give a negative offset.
        if (bean.getValue() <= thresholds[0]) {
            findViewById(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_value_bg_1);
            BKQualityParameterBean valueBean = mQualityParameterBean;
            Intrinsics.checkNotNull(valueBean == null ? null : Integer.valueOf(valueBean.getValue()));
            double value = (double) ((Integer) valueBean.getValue()).intValue();
            ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar_air_detail_1);
            // Fraction of band 1 that the value covers. The band starts at 0, so no lower bound is
            // subtracted. The result is logged for debugging only.
            double fraction = BKArithUtil.div(value, (double) bar.getMax());
            LogUtils.d(Intrinsics.stringPlus("air detail  rate ", Double.valueOf(fraction)));
            TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
            // Band 1 starts at the label's origin, so the offset is just the fraction of width_1.
            // For a value of 14 with thresholds[0] = 35 and width_1 = 350, that is 0.4 * 350 = 140 px.
            valueLabel.setTranslationX((float) (((double) ((float) this.width_1)) * fraction));
        } else {
            // Each level re-reads the bean and checks which of the six ranges the value falls into
            BKQualityParameterBean rangeBean1 = mQualityParameterBean;
            // Same null check as above, repeated because the static field is read afresh at each
            // level.
            Intrinsics.checkNotNull(rangeBean1);
            int rangeValue1 = rangeBean1.getValue();
            // The test is inverted: true means the value lies outside [thresholds[0], thresholds[1]], so the
            // search descends to the next band, and the else branch is the match. Both ends are
            // inclusive and checked from the low band up, so a value equal to a threshold lands at
            // the end of the lower band with fraction 1.
            if (thresholds[0] > rangeValue1 || thresholds[1] < rangeValue1) {
                BKQualityParameterBean rangeBean2 = mQualityParameterBean;
                Intrinsics.checkNotNull(rangeBean2);
                int rangeValue2 = rangeBean2.getValue();
                if (thresholds[1] > rangeValue2 || thresholds[2] < rangeValue2) {
                    BKQualityParameterBean rangeBean3 = mQualityParameterBean;
                    Intrinsics.checkNotNull(rangeBean3);
                    int rangeValue3 = rangeBean3.getValue();
                    if (thresholds[2] > rangeValue3 || thresholds[3] < rangeValue3) {
                        BKQualityParameterBean rangeBean4 = mQualityParameterBean;
                        Intrinsics.checkNotNull(rangeBean4);
                        int rangeValue4 = rangeBean4.getValue();
                        if (thresholds[3] > rangeValue4 || thresholds[4] < rangeValue4) {
                            BKQualityParameterBean rangeBean5 = mQualityParameterBean;
                            Intrinsics.checkNotNull(rangeBean5);
                            int rangeValue5 = rangeBean5.getValue();
                            // A value above thresholds[5] matches no band. The label then keeps its
                            // previous background and translation.
                            if (thresholds[4] <= rangeValue5 && thresholds[5] >= rangeValue5) {
                                // Band 6 covers values from thresholds[4] to thresholds[5]. Ozone
                                // {160,200,300,400,800,1200} with value 1000 gives (1000-800)/400
                                // = 0.5. The label then sits after the first five bars plus half
                                // of width_6.
                                findViewById(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_value_bg_6);
                                BKQualityParameterBean valueBean = mQualityParameterBean;
                                Intrinsics.checkNotNull(valueBean == null ? null : Integer.valueOf(valueBean.getValue()));
                                // The lower bound of band 6 is subtracted so the fraction runs
                                // from 0 at the band's start to 1 at its end.
                                double value = (double) (((Integer) valueBean.getValue()).intValue() - thresholds[4]);
                                ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar_air_detail_6);
                                double fraction = BKArithUtil.div(value, (double) bar.getMax());
                                TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                                // The offset is the sum of the first five widths, which is where
                                // bar 6 starts, plus the fraction of width_6. The cast to float
                                // happens before the two parts are added.
                                valueLabel.setTranslationX(((float) ((this.width_1 + this.width_2 + this.width_3) + this.width_4 + this.width_5)) + ((float) (fraction * ((double) this.width_6))));
                            }
                        } else {
                            // Band 5 lies between thresholds[3] and thresholds[4]. SO2
                            // {50,150,475,800,1600,2100} with value 1200 gives (1200-800)/800 =
                            // 0.5, placing the label at the start of bar 5 plus half of width_5.
                            findViewById(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_value_bg_5);
                            BKQualityParameterBean valueBean = mQualityParameterBean;
                            Intrinsics.checkNotNull(valueBean == null ? null : Integer.valueOf(valueBean.getValue()));
                            double value = (double) (((Integer) valueBean.getValue()).intValue() - thresholds[3]);
                            ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar_air_detail_5);
                            double fraction = BKArithUtil.div(value, (double) bar.getMax());
                            TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                            // Bar 5 starts after bars 1 to 4, so those four widths are added
                            // before the fraction of width_5.
                            valueLabel.setTranslationX(((float) ((this.width_1 + this.width_2 + this.width_3) + this.width_4)) + ((float) (fraction * ((double) this.width_5))));
                        }
                    } else {
                        // Band 4 lies between thresholds[2] and thresholds[3]. NO2
                        // {100,200,700,1200,...} with value 950 gives (950-700)/500 = 0.5, placing
                        // the label at width_1 + width_2 + width_3 + 0.5 * width_4.
                        findViewById(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_value_bg_4);
                        BKQualityParameterBean valueBean = mQualityParameterBean;
                        Intrinsics.checkNotNull(valueBean == null ? null : Integer.valueOf(valueBean.getValue()));
                        double value = (double) (((Integer) valueBean.getValue()).intValue() - thresholds[2]);
                        ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar_air_detail_4);
                        double fraction = BKArithUtil.div(value, (double) bar.getMax());
                        TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                        valueLabel.setTranslationX(((float) (this.width_1 + this.width_2 + this.width_3)) + ((float) (fraction * ((double) this.width_4))));
                    }
                } else {
                    // Band 3 lies between thresholds[1] and thresholds[2]. With widths of 100 px
                    // each, the PM2.5 value 95 traced above gives 100 + 100 + 0.5 * 100 = 250 px.
                    findViewById(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_value_bg_3);
                    BKQualityParameterBean valueBean = mQualityParameterBean;
                    Intrinsics.checkNotNull(valueBean == null ? null : Integer.valueOf(valueBean.getValue()));
                    double value = (double) (((Integer) valueBean.getValue()).intValue() - thresholds[1]);
                    ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar_air_detail_3);
                    double fraction = BKArithUtil.div(value, (double) bar.getMax());
                    TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                    valueLabel.setTranslationX(((float) (this.width_1 + this.width_2)) + ((float) (fraction * ((double) this.width_3))));
                }
            } else {
                // Band 2 covers values above thresholds[0] up to thresholds[1]. CO value 8 gives
                // (8-5)/5 = 0.6. With widths of 100 px, the label moves to 100 + 0.6 * 100 = 160
                // px.
                findViewById(R.id.tv_air_value).setBackgroundResource(R.mipmap.air_value_bg_2);
                BKQualityParameterBean valueBean = mQualityParameterBean;
                Intrinsics.checkNotNull(valueBean == null ? null : Integer.valueOf(valueBean.getValue()));
                // thresholds[0] is both the end of band 1 and the start of band 2. A value exactly
                // at thresholds[0] is caught by the first branch instead, so here the fraction is
                // always above 0.
                double value = (double) (((Integer) valueBean.getValue()).intValue() - thresholds[0]);
                ProgressBar bar = (ProgressBar) findViewById(R.id.progressBar_air_detail_2);
                double fraction = BKArithUtil.div(value, (double) bar.getMax());
                TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                valueLabel.setTranslationX(((float) this.width_1) + ((float) (fraction * ((double) this.width_2))));
            }
        }
    }

    /**
     * Picks thresholds, image and texts from the bean's type. A null or unknown type leaves every
     * view at its layout default, and airQualityIndex is never called, so the label is never
     * positioned.
     */
    private final void init() {
        // The type string alone selects the thresholds, image and texts. It must match one of the
        // case labels exactly, including characters.
        BKQualityParameterBean bean = mQualityParameterBean;
        String type = bean == null ? null : bean.getType();
        if (type != null) {
            switch (type) {
                // ozone
                case "臭氧": {
                    TextView title = (TextView) findViewById(R.id.tv_title);
                    BKQualityParameterBean typeBean = mQualityParameterBean;
                    // The title is the type string itself. A null bean would give a null text, but
                    // this branch is only reached with a non-null type.
                    title.setText(typeBean == null ? null : typeBean.getType());
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_o3);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_o3_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_o3_health));
                    // Ozone thresholds for the six segments.
                    airQualityIndex(new int[]{160, 200, 300, 400, 800, 1200});
                    TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                    StringBuilder text = new StringBuilder();
                    BKQualityParameterBean valueBean = mQualityParameterBean;
                    // The value text starts with the number. It is followed by the status text
                    // that BKWeatherTools returns for the same value. The second argument, 1, is
                    // passed the same way in every case.
                    text.append((Object) String.valueOf(valueBean == null ? null : Integer.valueOf(valueBean.getValue())));
                    BKWeatherTools tools = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean statusBean = mQualityParameterBean;
                    Intrinsics.checkNotNull(statusBean == null ? null : Integer.valueOf(statusBean.getValue()));
                    text.append((Object) tools.getO3Status(((Integer) statusBean.getValue()).intValue(), 1));
                    Object[] noArgs = new Object[0];
                    // The built text is passed as the format string with an empty argument array.
                    String formatted = String.format(text.toString(), Arrays.copyOf(noArgs, noArgs.length));
                    valueLabel.setText(formatted);
                    break;
                }
                // carbon monoxide
                case "一氧化碳": {
                    TextView title = (TextView) findViewById(R.id.tv_title);
                    BKQualityParameterBean typeBean = mQualityParameterBean;
                    // Same title rule as ozone: the type string alone.
                    title.setText(typeBean == null ? null : typeBean.getType());
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_co);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_co_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_co_health));
                    // CO thresholds, much smaller than the others. The bar maxima become 5, 5, 25,
                    // 25, 30 and 60.
                    airQualityIndex(new int[]{5, 10, 35, 60, 90, 150});
                    TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                    StringBuilder text = new StringBuilder();
                    BKQualityParameterBean valueBean = mQualityParameterBean;
                    text.append((Object) String.valueOf(valueBean == null ? null : Integer.valueOf(valueBean.getValue())));
                    BKWeatherTools tools = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean statusBean = mQualityParameterBean;
                    Intrinsics.checkNotNull(statusBean == null ? null : Integer.valueOf(statusBean.getValue()));
                    // The CO status lookup gets the same integer value that was written as the
                    // number in front of it.
                    text.append((Object) tools.getCOStatus(((Integer) statusBean.getValue()).intValue(), 1));
                    Object[] noArgs = new Object[0];
                    String formatted = String.format(text.toString(), Arrays.copyOf(noArgs, noArgs.length));
                    valueLabel.setText(formatted);
                    break;
                }
                // nitrogen dioxide
                case "二氧化氮": {
                    TextView title = (TextView) findViewById(R.id.tv_title);
                    BKQualityParameterBean typeBean = mQualityParameterBean;
                    title.setText(typeBean == null ? null : typeBean.getType());
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_no2);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_no2_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_no2_health));
                    // NO2 thresholds. The last band's span is 1500, so its bar maximum is the
                    // largest of any pollutant here.
                    airQualityIndex(new int[]{100, 200, 700, 1200, 2340, 3840});
                    TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                    StringBuilder text = new StringBuilder();
                    BKQualityParameterBean valueBean = mQualityParameterBean;
                    text.append((Object) String.valueOf(valueBean == null ? null : Integer.valueOf(valueBean.getValue())));
                    BKWeatherTools tools = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean statusBean = mQualityParameterBean;
                    Intrinsics.checkNotNull(statusBean == null ? null : Integer.valueOf(statusBean.getValue()));
                    text.append((Object) tools.getNo2Status(((Integer) statusBean.getValue()).intValue(), 1));
                    Object[] noArgs = new Object[0];
                    String formatted = String.format(text.toString(), Arrays.copyOf(noArgs, noArgs.length));
                    valueLabel.setText(formatted);
                    break;
                }
                // sulfur dioxide
                case "二氧化硫": {
                    TextView title = (TextView) findViewById(R.id.tv_title);
                    BKQualityParameterBean typeBean = mQualityParameterBean;
                    title.setText(typeBean == null ? null : typeBean.getType());
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_so2);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_so2_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_so2_health));
                    // SO2 thresholds for the six segments.
                    airQualityIndex(new int[]{50, 150, 475, 800, 1600, 2100});
                    TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                    StringBuilder text = new StringBuilder();
                    BKQualityParameterBean valueBean = mQualityParameterBean;
                    text.append((Object) String.valueOf(valueBean == null ? null : Integer.valueOf(valueBean.getValue())));
                    BKWeatherTools tools = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean statusBean = mQualityParameterBean;
                    Intrinsics.checkNotNull(statusBean == null ? null : Integer.valueOf(statusBean.getValue()));
                    text.append((Object) tools.getSo2Status(((Integer) statusBean.getValue()).intValue(), 1));
                    Object[] noArgs = new Object[0];
                    String formatted = String.format(text.toString(), Arrays.copyOf(noArgs, noArgs.length));
                    valueLabel.setText(formatted);
                    break;
                }
                // coarse particulate matter (PM10)
                case "粗颗粒物": {
                    TextView title = (TextView) findViewById(R.id.tv_title);
                    BKQualityParameterBean typeBean = mQualityParameterBean;
                    // Unlike the four gaseous types, the title here is the type string followed
                    // directly by the bean's name, with no separator.
                    String typeName = typeBean == null ? null : typeBean.getType();
                    BKQualityParameterBean nameBean = mQualityParameterBean;
                    // Kotlin string concatenation joins the type and the name into one title text.
                    title.setText(Intrinsics.stringPlus(typeName, nameBean == null ? null : nameBean.getName()));
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_pm10);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_pm10_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_pm10_health));
                    // PM10 thresholds for the six segments.
                    airQualityIndex(new int[]{50, 150, 250, 350, 420, 600});
                    TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                    StringBuilder text = new StringBuilder();
                    BKQualityParameterBean valueBean = mQualityParameterBean;
                    text.append((Object) String.valueOf(valueBean == null ? null : Integer.valueOf(valueBean.getValue())));
                    BKWeatherTools tools = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean statusBean = mQualityParameterBean;
                    Intrinsics.checkNotNull(statusBean == null ? null : Integer.valueOf(statusBean.getValue()));
                    text.append((Object) tools.getPM10Status(((Integer) statusBean.getValue()).intValue(), 1));
                    Object[] noArgs = new Object[0];
                    String formatted = String.format(text.toString(), Arrays.copyOf(noArgs, noArgs.length));
                    valueLabel.setText(formatted);
                    break;
                }
                // fine particulate matter (PM2.5)
                case "细颗粒物": {
                    TextView title = (TextView) findViewById(R.id.tv_title);
                    BKQualityParameterBean typeBean = mQualityParameterBean;
                    String typeName = typeBean == null ? null : typeBean.getType();
                    BKQualityParameterBean nameBean = mQualityParameterBean;
                    // The name is read only when the bean is non-null. Otherwise name stays null
                    // before being joined to the type.
                    Object name = null;
                    if (nameBean != null) {
                        name = nameBean.getName();
                    }
                    Object[] titleArgs = new Object[0];
                    // The joined type and name pass through String.format with no arguments before
                    // becoming the title, a step the PM10 case does not take.
                    String formattedTitle = String.format(Intrinsics.stringPlus(typeName, name), Arrays.copyOf(titleArgs, titleArgs.length));
                    title.setText(formattedTitle);
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_pm25);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_pm25_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_pm25_health));
                    // PM2.5 thresholds, used in the band examples above.
                    airQualityIndex(new int[]{35, 75, 115, 150, 250, 500});
                    TextView valueLabel = (TextView) findViewById(R.id.tv_air_value);
                    StringBuilder text = new StringBuilder();
                    BKQualityParameterBean valueBean = mQualityParameterBean;
                    text.append((Object) String.valueOf(valueBean == null ? null : Integer.valueOf(valueBean.getValue())));
                    BKWeatherTools tools = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean statusBean = mQualityParameterBean;
                    Intrinsics.checkNotNull(statusBean == null ? null : Integer.valueOf(statusBean.getValue()));
                    // The PM2.5 status lookup uses the same value as the number shown in front of
                    // it.
                    text.append((Object) tools.getPM2_5Status(((Integer) statusBean.getValue()).intValue(), 1));
                    Object[] noArgs = new Object[0];
                    String formatted = String.format(text.toString(), Arrays.copyOf(noArgs, noArgs.length));
                    valueLabel.setText(formatted);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_air_quality_detail;
    }

    @Override
    public void initView(Bundle bundle) {
        BKStatusBarUtil statusBarUtil = BKStatusBarUtil.INSTANCE;
        RelativeLayout topBar = (RelativeLayout) findViewById(R.id.rl_air_detail_top);
        // Pads the top bar via the status bar helper. The helper's exact behaviour lies outside
        // this class.
        statusBarUtil.setPaddingSmart(this, topBar);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BKAirQualityDetailActivity.this.finish();
            }
        });
        ProgressBar firstBar = (ProgressBar) findViewById(R.id.progressBar_air_detail_1);
        ViewTreeObserver viewTreeObserver = firstBar.getViewTreeObserver();
        // The listener is attached to the first bar's tree. The callback fires after a layout
        // pass, when getWidth returns measured sizes instead of 0.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ProgressBar firstBar = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_1);
                // Removed first so the callback runs only once. Without this, every later layout
                // pass would re-measure, call init again and reset every text and the label's
                // translation.
                firstBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Widths are only known after layout; they position the value marker
                BKAirQualityDetailActivity activity = BKAirQualityDetailActivity.this;
                ProgressBar bar1 = (ProgressBar) activity.findViewById(R.id.progressBar_air_detail_1);
                // Each width is stored in its own field. The order of these six reads does not
                // matter, as long as all of them finish before init.
                activity.width_1 = bar1.getWidth();
                BKAirQualityDetailActivity activity2 = BKAirQualityDetailActivity.this;
                ProgressBar bar2 = (ProgressBar) activity2.findViewById(R.id.progressBar_air_detail_2);
                activity2.width_2 = bar2.getWidth();
                BKAirQualityDetailActivity activity3 = BKAirQualityDetailActivity.this;
                ProgressBar bar3 = (ProgressBar) activity3.findViewById(R.id.progressBar_air_detail_3);
                activity3.width_3 = bar3.getWidth();
                BKAirQualityDetailActivity activity4 = BKAirQualityDetailActivity.this;
                ProgressBar bar4 = (ProgressBar) activity4.findViewById(R.id.progressBar_air_detail_4);
                activity4.width_4 = bar4.getWidth();
                BKAirQualityDetailActivity activity5 = BKAirQualityDetailActivity.this;
                ProgressBar bar5 = (ProgressBar) activity5.findViewById(R.id.progressBar_air_detail_5);
                activity5.width_5 = bar5.getWidth();
                BKAirQualityDetailActivity activity6 = BKAirQualityDetailActivity.this;
                ProgressBar bar6 = (ProgressBar) activity6.findViewById(R.id.progressBar_air_detail_6);
                activity6.width_6 = bar6.getWidth();
                // Logs the measured widths in three pairs, bars 1 and 2, 3 and 4, then 5 and 6.
                // These log lines do not affect layout or content.
                StringBuilder log1 = new StringBuilder();
                log1.append("air detail 1 ");
                ProgressBar loggedBar1 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_1);
                log1.append((Object) String.valueOf(loggedBar1.getWidth()));
                log1.append(" ---");
                ProgressBar loggedBar2 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_2);
                log1.append((Object) String.valueOf(loggedBar2.getWidth()));
                Object[] logArgs1 = new Object[1];
                logArgs1[0] = log1.toString();
                // LogUtils.d takes a varargs array, so the built text is wrapped in a one-element
                // array.
                LogUtils.d(logArgs1);
                StringBuilder log2 = new StringBuilder();
                log2.append("air detail 2 ");
                ProgressBar loggedBar3 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_3);
                log2.append((Object) String.valueOf(loggedBar3.getWidth()));
                log2.append(" ---");
                ProgressBar loggedBar4 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_4);
                log2.append((Object) String.valueOf(loggedBar4.getWidth()));
                Object[] logArgs2 = new Object[1];
                logArgs2[0] = log2.toString();
                LogUtils.d(logArgs2);
                StringBuilder log3 = new StringBuilder();
                log3.append("air detail 3 ");
                ProgressBar loggedBar5 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_5);
                log3.append((Object) String.valueOf(loggedBar5.getWidth()));
                log3.append(" ---");
                ProgressBar loggedBar6 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_6);
                log3.append((Object) String.valueOf(loggedBar6.getWidth()));
                Object[] logArgs3 = new Object[1];
                logArgs3[0] = log3.toString();
                LogUtils.d(logArgs3);
                // Runs last so that airQualityIndex sees all six measured widths.
                BKAirQualityDetailActivity.this.init();
            }
        });
    }
}
