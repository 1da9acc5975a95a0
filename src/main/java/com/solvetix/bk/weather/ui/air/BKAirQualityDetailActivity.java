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

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import com.blankj.utilcode.util.LogUtils;

/**
 * Detail screen for one pollutant reading. It shows six threshold bands as progress bars and
 * slides the value label over the band the reading falls in. Its data comes from the static
 * mQualityParameterBean, not from the Intent.
 */
public final class BKAirQualityDetailActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Set by actionStart and read only after the first layout. A later actionStart overwrites it
     * for any instance that has not laid out yet. Nothing here clears it, so it outlives the
     * screen.
     */
    public static BKQualityParameterBean mQualityParameterBean;

    /**
     * Pixel widths of progressBar_air_detail_1 to 6, filled once in the global layout callback.
     * They stay 0 until then, and a 0 width puts every label offset at 0.
     */
    public int width_1, width_2, width_3, width_4, width_5, width_6;

    public static final class Companion  {
        public Companion() {
        }

        /**
         * The listener argument is ignored; this constructor only lets the static Companion field
         * be built with null.
         */
        public Companion(DefaultConstructorMarker loadListener) {
            this();
        }

        /**
         * The bean travels through the static field, so it is assigned before startActivity. A
         * null bean is accepted, and init then finds no type and leaves every view at its layout
         * default.
         */
        public final void actionStart(Context context, BKQualityParameterBean qualityParameterBean) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, BKAirQualityDetailActivity.class);
            mQualityParameterBean = qualityParameterBean;
            context.startActivity(intent);
        }
    }

    @Override
    public void initData() {
    }

    /**
     * iArr must hold at least six ascending thresholds. Band 1 spans 0 to iArr[0], and band k
     * spans iArr[k-2] to iArr[k-1]. This must run after the widths are measured, since every label
     * offset is built from them.
     */
    private final void airAualityIndex(int[] iArr) {
        TextView textView = (TextView) findViewById(R.id.tv_air_detail_1);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_air_detail_1");
        textView.setText(String.valueOf(iArr[0]));
        TextView textView2 = (TextView) findViewById(R.id.tv_air_detail_2);
        Intrinsics.checkNotNullExpressionValue(textView2, "tv_air_detail_2");
        textView2.setText(String.valueOf(iArr[1]));
        TextView textView3 = (TextView) findViewById(R.id.tv_air_detail_3);
        Intrinsics.checkNotNullExpressionValue(textView3, "tv_air_detail_3");
        textView3.setText(String.valueOf(iArr[2]));
        TextView textView4 = (TextView) findViewById(R.id.tv_air_detail_4);
        Intrinsics.checkNotNullExpressionValue(textView4, "tv_air_detail_4");
        textView4.setText(String.valueOf(iArr[3]));
        TextView textView5 = (TextView) findViewById(R.id.tv_air_detail_5);
        Intrinsics.checkNotNullExpressionValue(textView5, "tv_air_detail_5");
        textView5.setText(String.valueOf(iArr[4]));
        TextView textView6 = (TextView) findViewById(R.id.tv_air_detail_6);
        Intrinsics.checkNotNullExpressionValue(textView6, "tv_air_detail_6");
        textView6.setText(String.valueOf(iArr[5]));
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar_air_detail_1);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar_air_detail_1");
        // Each bar's max is the length of its band, not the absolute threshold, so each fraction
        // below is a position inside one band. For {35, 75, 115, 150, 250, 500} the maxes are 35,
        // 40, 40, 35, 100 and 250.
        progressBar.setMax(iArr[0]);
        ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progressBar_air_detail_2);
        Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar_air_detail_2");
        progressBar2.setMax(iArr[1] - iArr[0]);
        ProgressBar progressBar3 = (ProgressBar) findViewById(R.id.progressBar_air_detail_3);
        Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar_air_detail_3");
        progressBar3.setMax(iArr[2] - iArr[1]);
        ProgressBar progressBar4 = (ProgressBar) findViewById(R.id.progressBar_air_detail_4);
        Intrinsics.checkNotNullExpressionValue(progressBar4, "progressBar_air_detail_4");
        progressBar4.setMax(iArr[3] - iArr[2]);
        ProgressBar progressBar5 = (ProgressBar) findViewById(R.id.progressBar_air_detail_5);
        Intrinsics.checkNotNullExpressionValue(progressBar5, "progressBar_air_detail_5");
        progressBar5.setMax(iArr[4] - iArr[3]);
        ProgressBar progressBar6 = (ProgressBar) findViewById(R.id.progressBar_air_detail_6);
        Intrinsics.checkNotNullExpressionValue(progressBar6, "progressBar_air_detail_6");
        progressBar6.setMax(iArr[5] - iArr[4]);
        BKQualityParameterBean bKQualityParameterBean = mQualityParameterBean;
        Intrinsics.checkNotNull(bKQualityParameterBean);
        // Values at or below the first threshold, zero included, go to band 1 with fraction value
        // / iArr[0]. A negative value would give a negative offset.
        if (bKQualityParameterBean.getValue() <= iArr[0]) {
            ((TextView) findViewById(R.id.tv_air_value)).setBackgroundResource(R.mipmap.air_value_bg_1);
            BKQualityParameterBean bKQualityParameterBean2 = mQualityParameterBean;
            Intrinsics.checkNotNull(bKQualityParameterBean2 == null ? null : Integer.valueOf(bKQualityParameterBean2.getValue()));
            double intValue = (double) ((Integer) bKQualityParameterBean2.getValue()).intValue();
            ProgressBar progressBar7 = (ProgressBar) findViewById(R.id.progressBar_air_detail_1);
            Intrinsics.checkNotNullExpressionValue(progressBar7, "progressBar_air_detail_1");
            double div = BKArithUtil.div(intValue, (double) progressBar7.getMax());
            LogUtils.d(Intrinsics.stringPlus("air detail  rate ", Double.valueOf(div)));
            TextView textView7 = (TextView) findViewById(R.id.tv_air_value);
            Intrinsics.checkNotNullExpressionValue(textView7, "tv_air_value");
            // Band 1 starts at the label's origin, so the offset is just the fraction of width_1.
            // For a value of 14 with iArr[0] = 35 and width_1 = 350, that is 0.4 * 350 = 140 px.
            textView7.setTranslationX((float) (((double) ((float) this.width_1)) * div));
        } else {
            // Each level re-reads the bean and checks which of the six ranges the value falls into
            BKQualityParameterBean rangeBean1 = mQualityParameterBean;
            Intrinsics.checkNotNull(rangeBean1);
            int rangeValue1 = rangeBean1.getValue();
            // The test is inverted: true means the value lies outside [iArr[0], iArr[1]], so the
            // search descends to the next band, and the else branch is the match. Both ends are
            // inclusive and checked from the low band up, so a value equal to a threshold lands at
            // the end of the lower band with fraction 1.
            if (iArr[0] > rangeValue1 || iArr[1] < rangeValue1) {
                BKQualityParameterBean rangeBean2 = mQualityParameterBean;
                Intrinsics.checkNotNull(rangeBean2);
                int rangeValue2 = rangeBean2.getValue();
                if (iArr[1] > rangeValue2 || iArr[2] < rangeValue2) {
                    BKQualityParameterBean rangeBean3 = mQualityParameterBean;
                    Intrinsics.checkNotNull(rangeBean3);
                    int rangeValue3 = rangeBean3.getValue();
                    if (iArr[2] > rangeValue3 || iArr[3] < rangeValue3) {
                        BKQualityParameterBean rangeBean4 = mQualityParameterBean;
                        Intrinsics.checkNotNull(rangeBean4);
                        int rangeValue4 = rangeBean4.getValue();
                        if (iArr[3] > rangeValue4 || iArr[4] < rangeValue4) {
                            BKQualityParameterBean rangeBean5 = mQualityParameterBean;
                            Intrinsics.checkNotNull(rangeBean5);
                            int rangeValue5 = rangeBean5.getValue();
                            // A value above iArr[5] matches no band. The label then keeps its
                            // previous background and translation.
                            if (iArr[4] <= rangeValue5 && iArr[5] >= rangeValue5) {
                                ((TextView) findViewById(R.id.tv_air_value)).setBackgroundResource(R.mipmap.air_value_bg_6);
                                BKQualityParameterBean bKQualityParameterBean3 = mQualityParameterBean;
                                Intrinsics.checkNotNull(bKQualityParameterBean3 == null ? null : Integer.valueOf(bKQualityParameterBean3.getValue()));
                                double intValue2 = (double) (((Integer) bKQualityParameterBean3.getValue()).intValue() - iArr[4]);
                                ProgressBar progressBar8 = (ProgressBar) findViewById(R.id.progressBar_air_detail_6);
                                Intrinsics.checkNotNullExpressionValue(progressBar8, "progressBar_air_detail_6");
                                double div2 = BKArithUtil.div(intValue2, (double) progressBar8.getMax());
                                TextView textView8 = (TextView) findViewById(R.id.tv_air_value);
                                Intrinsics.checkNotNullExpressionValue(textView8, "tv_air_value");
                                // The offset is the summed width of bands 1 to 5 plus the fraction
                                // of band 6.
                                textView8.setTranslationX(((float) ((this.width_1 + this.width_2 + this.width_3) + this.width_4 + this.width_5)) + ((float) (div2 * ((double) this.width_6))));
                            }
                        } else {
                            ((TextView) findViewById(R.id.tv_air_value)).setBackgroundResource(R.mipmap.air_value_bg_5);
                            BKQualityParameterBean bKQualityParameterBean4 = mQualityParameterBean;
                            Intrinsics.checkNotNull(bKQualityParameterBean4 == null ? null : Integer.valueOf(bKQualityParameterBean4.getValue()));
                            double intValue3 = (double) (((Integer) bKQualityParameterBean4.getValue()).intValue() - iArr[3]);
                            ProgressBar progressBar9 = (ProgressBar) findViewById(R.id.progressBar_air_detail_5);
                            Intrinsics.checkNotNullExpressionValue(progressBar9, "progressBar_air_detail_5");
                            double div3 = BKArithUtil.div(intValue3, (double) progressBar9.getMax());
                            TextView textView9 = (TextView) findViewById(R.id.tv_air_value);
                            Intrinsics.checkNotNullExpressionValue(textView9, "tv_air_value");
                            // The offset is the summed width of bands 1 to 4 plus the fraction of
                            // band 5.
                            textView9.setTranslationX(((float) ((this.width_1 + this.width_2 + this.width_3) + this.width_4)) + ((float) (div3 * ((double) this.width_5))));
                        }
                    } else {
                        ((TextView) findViewById(R.id.tv_air_value)).setBackgroundResource(R.mipmap.air_value_bg_4);
                        BKQualityParameterBean bKQualityParameterBean5 = mQualityParameterBean;
                        Intrinsics.checkNotNull(bKQualityParameterBean5 == null ? null : Integer.valueOf(bKQualityParameterBean5.getValue()));
                        double intValue4 = (double) (((Integer) bKQualityParameterBean5.getValue()).intValue() - iArr[2]);
                        ProgressBar progressBar10 = (ProgressBar) findViewById(R.id.progressBar_air_detail_4);
                        Intrinsics.checkNotNullExpressionValue(progressBar10, "progressBar_air_detail_4");
                        double div4 = BKArithUtil.div(intValue4, (double) progressBar10.getMax());
                        TextView textView10 = (TextView) findViewById(R.id.tv_air_value);
                        Intrinsics.checkNotNullExpressionValue(textView10, "tv_air_value");
                        // The offset is the summed width of bands 1 to 3 plus the fraction of band
                        // 4.
                        textView10.setTranslationX(((float) (this.width_1 + this.width_2 + this.width_3)) + ((float) (div4 * ((double) this.width_4))));
                    }
                } else {
                    ((TextView) findViewById(R.id.tv_air_value)).setBackgroundResource(R.mipmap.air_value_bg_3);
                    BKQualityParameterBean bKQualityParameterBean6 = mQualityParameterBean;
                    Intrinsics.checkNotNull(bKQualityParameterBean6 == null ? null : Integer.valueOf(bKQualityParameterBean6.getValue()));
                    // The lower threshold is subtracted so the fraction is measured from the start
                    // of band 3. With {35, 75, 115, 150, 250, 500} and a value of 95: (95 - 75) /
                    // 40 = 0.5, which places the label at width_1 + width_2 + width_3 / 2.
                    double intValue5 = (double) (((Integer) bKQualityParameterBean6.getValue()).intValue() - iArr[1]);
                    ProgressBar progressBar11 = (ProgressBar) findViewById(R.id.progressBar_air_detail_3);
                    Intrinsics.checkNotNullExpressionValue(progressBar11, "progressBar_air_detail_3");
                    double div5 = BKArithUtil.div(intValue5, (double) progressBar11.getMax());
                    TextView textView11 = (TextView) findViewById(R.id.tv_air_value);
                    Intrinsics.checkNotNullExpressionValue(textView11, "tv_air_value");
                    textView11.setTranslationX(((float) (this.width_1 + this.width_2)) + ((float) (div5 * ((double) this.width_3))));
                }
            } else {
                ((TextView) findViewById(R.id.tv_air_value)).setBackgroundResource(R.mipmap.air_value_bg_2);
                BKQualityParameterBean bKQualityParameterBean7 = mQualityParameterBean;
                Intrinsics.checkNotNull(bKQualityParameterBean7 == null ? null : Integer.valueOf(bKQualityParameterBean7.getValue()));
                double intValue6 = (double) (((Integer) bKQualityParameterBean7.getValue()).intValue() - iArr[0]);
                ProgressBar progressBar12 = (ProgressBar) findViewById(R.id.progressBar_air_detail_2);
                Intrinsics.checkNotNullExpressionValue(progressBar12, "progressBar_air_detail_2");
                double div6 = BKArithUtil.div(intValue6, (double) progressBar12.getMax());
                TextView textView12 = (TextView) findViewById(R.id.tv_air_value);
                Intrinsics.checkNotNullExpressionValue(textView12, "tv_air_value");
                // The offset is width_1 plus the fraction of width_2.
                textView12.setTranslationX(((float) this.width_1) + ((float) (div6 * ((double) this.width_2))));
            }
        }
    }

    /**
     * Picks thresholds, image and texts from the bean's type. A null or unknown type leaves every
     * view at its layout default, and airAualityIndex is never called, so the label is never
     * positioned.
     */
    private final void init() {
        BKQualityParameterBean bKQualityParameterBean = mQualityParameterBean;
        String type = bKQualityParameterBean == null ? null : bKQualityParameterBean.getType();
        if (type != null) {
            switch (type) {
                // ozone
                case "\u81ed\u6c27": {
                    TextView textView = (TextView) findViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(textView, "tv_title");
                    BKQualityParameterBean bKQualityParameterBean7 = mQualityParameterBean;
                    textView.setText(bKQualityParameterBean7 == null ? null : bKQualityParameterBean7.getType());
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_o3);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_o3_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_o3_health));
                    airAualityIndex(new int[]{160, 200, 300, 400, 800, 1200});
                    TextView textView2 = (TextView) findViewById(R.id.tv_air_value);
                    Intrinsics.checkNotNullExpressionValue(textView2, "tv_air_value");
                    StringCompanionObject toastUtils = StringCompanionObject.INSTANCE;
                    StringBuilder sb = new StringBuilder();
                    BKQualityParameterBean bKQualityParameterBean8 = mQualityParameterBean;
                    // The label shows the number directly followed by the status text from
                    // getO3Status(value, 1), with no separator.
                    sb.append((Object) String.valueOf(bKQualityParameterBean8 == null ? null : Integer.valueOf(bKQualityParameterBean8.getValue())));
                    BKWeatherTools bKWeatherTools = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean bKQualityParameterBean9 = mQualityParameterBean;
                    Intrinsics.checkNotNull(bKQualityParameterBean9 == null ? null : Integer.valueOf(bKQualityParameterBean9.getValue()));
                    sb.append((Object) bKWeatherTools.getO3Status(((Integer) bKQualityParameterBean9.getValue()).intValue(), 1));
                    Object[] objArr = new Object[0];
                    // The built text is passed to String.format as a pattern with an empty
                    // argument array. It comes back unchanged only while it contains no %
                    // conversions.
                    String format = String.format(sb.toString(), Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    textView2.setText(format);
                    break;
                }
                // carbon monoxide
                case "\u4e00\u6c27\u5316\u78b3": {
                    TextView textView3 = (TextView) findViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(textView3, "tv_title");
                    BKQualityParameterBean bKQualityParameterBean11 = mQualityParameterBean;
                    textView3.setText(bKQualityParameterBean11 == null ? null : bKQualityParameterBean11.getType());
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_co);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_co_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_co_health));
                    airAualityIndex(new int[]{5, 10, 35, 60, 90, 150});
                    TextView textView4 = (TextView) findViewById(R.id.tv_air_value);
                    Intrinsics.checkNotNullExpressionValue(textView4, "tv_air_value");
                    StringCompanionObject toastUtils2 = StringCompanionObject.INSTANCE;
                    StringBuilder sb2 = new StringBuilder();
                    BKQualityParameterBean bKQualityParameterBean12 = mQualityParameterBean;
                    // The label is the number immediately followed by the getCOStatus(value, 1)
                    // text.
                    sb2.append((Object) String.valueOf(bKQualityParameterBean12 == null ? null : Integer.valueOf(bKQualityParameterBean12.getValue())));
                    BKWeatherTools bKWeatherTools2 = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean bKQualityParameterBean13 = mQualityParameterBean;
                    Intrinsics.checkNotNull(bKQualityParameterBean13 == null ? null : Integer.valueOf(bKQualityParameterBean13.getValue()));
                    sb2.append((Object) bKWeatherTools2.getCOStatus(((Integer) bKQualityParameterBean13.getValue()).intValue(), 1));
                    Object[] objArr2 = new Object[0];
                    String format2 = String.format(sb2.toString(), Arrays.copyOf(objArr2, objArr2.length));
                    Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                    textView4.setText(format2);
                    break;
                }
                // nitrogen dioxide
                case "\u4e8c\u6c27\u5316\u6c2e": {
                    TextView textView5 = (TextView) findViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(textView5, "tv_title");
                    BKQualityParameterBean bKQualityParameterBean14 = mQualityParameterBean;
                    textView5.setText(bKQualityParameterBean14 == null ? null : bKQualityParameterBean14.getType());
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_no2);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_no2_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_no2_health));
                    airAualityIndex(new int[]{100, 200, 700, 1200, 2340, 3840});
                    TextView textView6 = (TextView) findViewById(R.id.tv_air_value);
                    Intrinsics.checkNotNullExpressionValue(textView6, "tv_air_value");
                    StringCompanionObject toastUtils3 = StringCompanionObject.INSTANCE;
                    StringBuilder sb3 = new StringBuilder();
                    BKQualityParameterBean bKQualityParameterBean15 = mQualityParameterBean;
                    // The label is the number immediately followed by the getNo2Status(value, 1)
                    // text.
                    sb3.append((Object) String.valueOf(bKQualityParameterBean15 == null ? null : Integer.valueOf(bKQualityParameterBean15.getValue())));
                    BKWeatherTools bKWeatherTools3 = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean bKQualityParameterBean16 = mQualityParameterBean;
                    Intrinsics.checkNotNull(bKQualityParameterBean16 == null ? null : Integer.valueOf(bKQualityParameterBean16.getValue()));
                    sb3.append((Object) bKWeatherTools3.getNo2Status(((Integer) bKQualityParameterBean16.getValue()).intValue(), 1));
                    Object[] objArr3 = new Object[0];
                    String format3 = String.format(sb3.toString(), Arrays.copyOf(objArr3, objArr3.length));
                    Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
                    textView6.setText(format3);
                    break;
                }
                // sulfur dioxide
                case "\u4e8c\u6c27\u5316\u786b": {
                    TextView textView7 = (TextView) findViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(textView7, "tv_title");
                    BKQualityParameterBean bKQualityParameterBean17 = mQualityParameterBean;
                    textView7.setText(bKQualityParameterBean17 == null ? null : bKQualityParameterBean17.getType());
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_so2);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_so2_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_so2_health));
                    airAualityIndex(new int[]{50, 150, 475, 800, 1600, 2100});
                    TextView textView8 = (TextView) findViewById(R.id.tv_air_value);
                    Intrinsics.checkNotNullExpressionValue(textView8, "tv_air_value");
                    StringCompanionObject toastUtils4 = StringCompanionObject.INSTANCE;
                    StringBuilder sb4 = new StringBuilder();
                    BKQualityParameterBean bKQualityParameterBean18 = mQualityParameterBean;
                    // The label is the number immediately followed by the getSo2Status(value, 1)
                    // text.
                    sb4.append((Object) String.valueOf(bKQualityParameterBean18 == null ? null : Integer.valueOf(bKQualityParameterBean18.getValue())));
                    BKWeatherTools bKWeatherTools4 = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean bKQualityParameterBean19 = mQualityParameterBean;
                    Intrinsics.checkNotNull(bKQualityParameterBean19 == null ? null : Integer.valueOf(bKQualityParameterBean19.getValue()));
                    sb4.append((Object) bKWeatherTools4.getSo2Status(((Integer) bKQualityParameterBean19.getValue()).intValue(), 1));
                    Object[] objArr4 = new Object[0];
                    String format4 = String.format(sb4.toString(), Arrays.copyOf(objArr4, objArr4.length));
                    Intrinsics.checkNotNullExpressionValue(format4, "java.lang.String.format(format, *args)");
                    textView8.setText(format4);
                    break;
                }
                // coarse particulate matter (PM10)
                case "\u7c97\u9897\u7c92\u7269": {
                    TextView textView17 = (TextView) findViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(textView17, "tv_title");
                    BKQualityParameterBean bKQualityParameterBean36 = mQualityParameterBean;
                    String type3 = bKQualityParameterBean36 == null ? null : bKQualityParameterBean36.getType();
                    BKQualityParameterBean bKQualityParameterBean39 = mQualityParameterBean;
                    // This title joins type and name; the first four cases show the type alone.
                    textView17.setText(Intrinsics.stringPlus(type3, bKQualityParameterBean39 == null ? null : bKQualityParameterBean39.getName()));
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_pm10);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_pm10_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_pm10_health));
                    airAualityIndex(new int[]{50, 150, 250, 350, 420, 600});
                    TextView textView18 = (TextView) findViewById(R.id.tv_air_value);
                    Intrinsics.checkNotNullExpressionValue(textView18, "tv_air_value");
                    StringCompanionObject toastUtils10 = StringCompanionObject.INSTANCE;
                    StringBuilder sb9 = new StringBuilder();
                    BKQualityParameterBean bKQualityParameterBean37 = mQualityParameterBean;
                    sb9.append((Object) String.valueOf(bKQualityParameterBean37 == null ? null : Integer.valueOf(bKQualityParameterBean37.getValue())));
                    BKWeatherTools bKWeatherTools9 = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean bKQualityParameterBean38 = mQualityParameterBean;
                    Intrinsics.checkNotNull(bKQualityParameterBean38 == null ? null : Integer.valueOf(bKQualityParameterBean38.getValue()));
                    // The status comes from getPM10Status(value, 1) and is appended to the number
                    // with no separator.
                    sb9.append((Object) bKWeatherTools9.getPM10Status(((Integer) bKQualityParameterBean38.getValue()).intValue(), 1));
                    Object[] objArr9 = new Object[0];
                    String format10 = String.format(sb9.toString(), Arrays.copyOf(objArr9, objArr9.length));
                    Intrinsics.checkNotNullExpressionValue(format10, "java.lang.String.format(format, *args)");
                    textView18.setText(format10);
                    break;
                }
                // fine particulate matter (PM2.5)
                case "\u7ec6\u9897\u7c92\u7269": {
                    TextView textView15 = (TextView) findViewById(R.id.tv_title);
                    Intrinsics.checkNotNullExpressionValue(textView15, "tv_title");
                    StringCompanionObject toastUtils8 = StringCompanionObject.INSTANCE;
                    BKQualityParameterBean bKQualityParameterBean32 = mQualityParameterBean;
                    String type2 = bKQualityParameterBean32 == null ? null : bKQualityParameterBean32.getType();
                    BKQualityParameterBean bKQualityParameterBean33 = mQualityParameterBean;
                    Object obj = null;
                    if (bKQualityParameterBean33 != null) {
                        obj = bKQualityParameterBean33.getName();
                    }
                    Object[] titleArgs = new Object[0];
                    // The title is also used as a format pattern with no arguments, so the same
                    // no-% rule applies to type and name.
                    String format8 = String.format(Intrinsics.stringPlus(type2, obj), Arrays.copyOf(titleArgs, titleArgs.length));
                    Intrinsics.checkNotNullExpressionValue(format8, "java.lang.String.format(format, *args)");
                    textView15.setText(format8);
                    ((ImageView) findViewById(R.id.iv_standard_ld)).setImageResource(R.mipmap.air_standard_pm25);
                    ((TextView) findViewById(R.id.tv_source)).setText(getResources().getString(R.string.air_pm25_source));
                    ((TextView) findViewById(R.id.tv_health_impact)).setText(getResources().getString(R.string.air_pm25_health));
                    airAualityIndex(new int[]{35, 75, 115, 150, 250, 500});
                    TextView textView16 = (TextView) findViewById(R.id.tv_air_value);
                    Intrinsics.checkNotNullExpressionValue(textView16, "tv_air_value");
                    StringCompanionObject toastUtils9 = StringCompanionObject.INSTANCE;
                    StringBuilder sb8 = new StringBuilder();
                    BKQualityParameterBean bKQualityParameterBean34 = mQualityParameterBean;
                    sb8.append((Object) String.valueOf(bKQualityParameterBean34 == null ? null : Integer.valueOf(bKQualityParameterBean34.getValue())));
                    BKWeatherTools bKWeatherTools8 = BKWeatherTools.INSTANCE;
                    BKQualityParameterBean bKQualityParameterBean35 = mQualityParameterBean;
                    Intrinsics.checkNotNull(bKQualityParameterBean35 == null ? null : Integer.valueOf(bKQualityParameterBean35.getValue()));
                    // The status comes from getPM2_5Status(value, 1) and is appended to the number
                    // with no separator.
                    sb8.append((Object) bKWeatherTools8.getPM2_5Status(((Integer) bKQualityParameterBean35.getValue()).intValue(), 1));
                    Object[] objArr8 = new Object[0];
                    String format9 = String.format(sb8.toString(), Arrays.copyOf(objArr8, objArr8.length));
                    Intrinsics.checkNotNullExpressionValue(format9, "java.lang.String.format(format, *args)");
                    textView16.setText(format9);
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
        BKStatusBarUtil bKStatusBarUtil = BKStatusBarUtil.INSTANCE;
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.rl_air_detail_top);
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "rl_air_detail_top");
        bKStatusBarUtil.setPaddingSmart(this, relativeLayout);
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BKAirQualityDetailActivity.this.finish();
            }
        });
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar_air_detail_1);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar_air_detail_1");
        ViewTreeObserver viewTreeObserver = progressBar.getViewTreeObserver();
        Intrinsics.checkNotNullExpressionValue(viewTreeObserver, "progressBar_air_detail_1.viewTreeObserver");
        // Widths are still 0 during initView, so measuring and init wait for the first global
        // layout.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ProgressBar progressBar1_air_detail_1 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_1);
                Intrinsics.checkNotNullExpressionValue(progressBar1_air_detail_1, "progressBar_air_detail_1");
                // Removed first so the callback runs once. The setText calls in init can request
                // further layout passes, which would otherwise rerun init and re-read the widths.
                progressBar1_air_detail_1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Widths are only known after layout; they position the value marker
                BKAirQualityDetailActivity activity = BKAirQualityDetailActivity.this;
                ProgressBar progressBar12 = (ProgressBar) activity.findViewById(R.id.progressBar_air_detail_1);
                Intrinsics.checkNotNullExpressionValue(progressBar12, "progressBar_air_detail_1");
                activity.width_1 = progressBar12.getWidth();
                BKAirQualityDetailActivity activity2 = BKAirQualityDetailActivity.this;
                ProgressBar progressBar22 = (ProgressBar) activity2.findViewById(R.id.progressBar_air_detail_2);
                Intrinsics.checkNotNullExpressionValue(progressBar22, "progressBar_air_detail_2");
                activity2.width_2 = progressBar22.getWidth();
                BKAirQualityDetailActivity activity3 = BKAirQualityDetailActivity.this;
                ProgressBar progressBar32 = (ProgressBar) activity3.findViewById(R.id.progressBar_air_detail_3);
                Intrinsics.checkNotNullExpressionValue(progressBar32, "progressBar_air_detail_3");
                activity3.width_3 = progressBar32.getWidth();
                BKAirQualityDetailActivity activity4 = BKAirQualityDetailActivity.this;
                ProgressBar progressBar42 = (ProgressBar) activity4.findViewById(R.id.progressBar_air_detail_4);
                Intrinsics.checkNotNullExpressionValue(progressBar42, "progressBar_air_detail_4");
                activity4.width_4 = progressBar42.getWidth();
                BKAirQualityDetailActivity activity5 = BKAirQualityDetailActivity.this;
                ProgressBar progressBar52 = (ProgressBar) activity5.findViewById(R.id.progressBar_air_detail_5);
                Intrinsics.checkNotNullExpressionValue(progressBar52, "progressBar_air_detail_5");
                activity5.width_5 = progressBar52.getWidth();
                BKAirQualityDetailActivity activity6 = BKAirQualityDetailActivity.this;
                ProgressBar progressBar62 = (ProgressBar) activity6.findViewById(R.id.progressBar_air_detail_6);
                Intrinsics.checkNotNullExpressionValue(progressBar62, "progressBar_air_detail_6");
                activity6.width_6 = progressBar62.getWidth();
                StringBuilder sb = new StringBuilder();
                sb.append("air detail 1 ");
                ProgressBar progressBar13 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_1);
                Intrinsics.checkNotNullExpressionValue(progressBar13, "progressBar_air_detail_1");
                sb.append((Object) String.valueOf(progressBar13.getWidth()));
                sb.append(" ---");
                ProgressBar progressBar14 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_2);
                Intrinsics.checkNotNullExpressionValue(progressBar14, "progressBar_air_detail_2");
                sb.append((Object) String.valueOf(progressBar14.getWidth()));
                Object[] objArr = new Object[1];
                objArr[0] = sb.toString();
                // Debug output only. It re-reads the same widths and does not affect positioning.
                LogUtils.d(objArr);
                StringBuilder sb3 = new StringBuilder();
                sb3.append("air detail 2 ");
                ProgressBar progressBar23 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_3);
                Intrinsics.checkNotNullExpressionValue(progressBar23, "progressBar_air_detail_3");
                sb3.append((Object) String.valueOf(progressBar23.getWidth()));
                sb3.append(" ---");
                ProgressBar progressBar24 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_4);
                Intrinsics.checkNotNullExpressionValue(progressBar24, "progressBar_air_detail_4");
                sb3.append((Object) String.valueOf(progressBar24.getWidth()));
                Object[] objArr2 = new Object[1];
                objArr2[0] = sb3.toString();
                LogUtils.d(objArr2);
                StringBuilder sb5 = new StringBuilder();
                sb5.append("air detail 3 ");
                ProgressBar progressBar25 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_5);
                Intrinsics.checkNotNullExpressionValue(progressBar25, "progressBar_air_detail_5");
                sb5.append((Object) String.valueOf(progressBar25.getWidth()));
                sb5.append(" ---");
                ProgressBar progressBar26 = (ProgressBar) BKAirQualityDetailActivity.this.findViewById(R.id.progressBar_air_detail_6);
                Intrinsics.checkNotNullExpressionValue(progressBar26, "progressBar_air_detail_6");
                sb5.append((Object) String.valueOf(progressBar26.getWidth()));
                Object[] objArr3 = new Object[1];
                objArr3[0] = sb5.toString();
                LogUtils.d(objArr3);
                // Runs last so that airAualityIndex sees all six measured widths.
                BKAirQualityDetailActivity.this.init();
            }
        });
    }
}
