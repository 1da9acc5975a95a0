/*
 * Collects mortgage inputs on three swipeable pages (business loan, provident-fund loan, and a
 * combination of both), validates them, and passes a ZSMortgage bean to ZSMortgageResultActivity.
 * Three header buttons and the ViewPager stay in step. A button press sets the pager's current
 * item, and a page change calls updateDefault to clear every button before highlighting the one
 * for the new page. The three page views are inflated once, kept in mViews and handed out by an
 * inline PagerAdapter, so typed values persist across swipes. The repayment method in way is
 * shared state: only the business page's radio group writes it, and all three submit handlers read
 * it.
 */
package com.solvetix.bk.weather.ui.convert

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.ZSMortgage
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.bk.weather.util.BKRxUtils
import com.solvetix.bk.weather.util.calcu.ZSStyleUtils

class ZSMortgageActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.zs_activity_mortgage

    /**
     * Starts as the equal-installment value, matching the rb_equal_installment option. The fund
     * and combination pages have no listener of their own here, so they submit whatever the
     * business page last set, or this default.
     */
    var way = "等额本息" // 贷款方式（等额本金，等额本息）

    override fun initData() {
        // Opens on page 0, the business page, whose header button initView highlights first.
        findViewById<ViewPager>(R.id.viewPager).currentItem = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        BKStatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tv_title).text = "房贷计算"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        // Only the business button gets the highlighted look up front. The other two keep their
        // layout defaults until updateDefault or a page change restyles them.
        findViewById<Button>(R.id.mor_btn_business).setBackgroundResource(ZSStyleUtils.getButtonBg(this))
        findViewById<Button>(R.id.mor_btn_business).setTextColor(resources.getColor(R.color.zs_tab_text_selected))
        findViewById<Button>(R.id.mor_btn_business).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Sets the page first. When this changes the page, onPageSelected also resets and
                // highlights; the lines below then apply the same highlight directly, so the
                // button ends up highlighted either way.
                findViewById<ViewPager>(R.id.viewPager).currentItem = 0
                updateDefault()
                findViewById<Button>(R.id.mor_btn_business).setBackgroundResource(ZSStyleUtils.getButtonBg(this@ZSMortgageActivity))
                findViewById<Button>(R.id.mor_btn_business).setTextColor(resources.getColor(R.color.zs_tab_text_selected))
            }
        })
        findViewById<Button>(R.id.mor_btn_provident_fund).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<ViewPager>(R.id.viewPager).currentItem = 1
                updateDefault()
                findViewById<Button>(R.id.mor_btn_provident_fund).setBackgroundResource(ZSStyleUtils.getButtonBg(this@ZSMortgageActivity))
                findViewById<Button>(R.id.mor_btn_provident_fund).setTextColor(resources.getColor(R.color.zs_tab_text_selected))
            }
        })
        findViewById<Button>(R.id.mor_btn_combination).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                findViewById<ViewPager>(R.id.viewPager).currentItem = 2
                updateDefault()
                findViewById<Button>(R.id.mor_btn_combination).setBackgroundResource(ZSStyleUtils.getButtonBg(this@ZSMortgageActivity))
                findViewById<Button>(R.id.mor_btn_combination).setTextColor(resources.getColor(R.color.zs_tab_text_selected))
            }
        })

        // 配置adapter
        val inflater = LayoutInflater.from(this)
        // Each page is inflated once with no parent. The adapter reuses these same View objects
        // for the activity's lifetime, so text typed on a page survives swiping away and back.
        val tab01 = inflater.inflate(R.layout.zs_mortgage_tab_business, null)
        val tab02 = inflater.inflate(R.layout.zs_mortgage_tab_fund, null)
        val tab03 = inflater.inflate(R.layout.zs_mortgage_tab_combination, null)

        // 商业贷款
        tab01.findViewById<RadioGroup>(R.id.rb_way).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
                // Any other checked id leaves way unchanged.
                when (checkedId) {
                    R.id.rb_equal_installment -> {
                        way = "等额本息"
                    }
                    R.id.rb_equal_principal -> {
                        way = "等额本金"
                    }
                    else -> {
                    }
                }
            }
        })

        // The tap goes through BKRxUtils.doubleClick rather than a plain listener. It guards the
        // start of the result screen.
        BKRxUtils.doubleClick(tab01.findViewById<Button>(R.id.bt_start_1), object : BKRxUtils.OnEvent {
            // Checks run in a fixed order, and the first failure shows its toast and returns:
            // empty amount, empty rate, empty or zero years, then the amount range, then the
            // 30-year cap. Example: amount "10000", rate "4.9", years "20" passes the presence
            // checks, then 10000 > 9999 shows the maximum-amount toast.
            override fun onEventClick() {
                if (tab01.findViewById<EditText>(R.id.et_mor_amount).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab01.findViewById<EditText>(R.id.et_mor_rate).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入利率！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab01.findViewById<EditText>(R.id.et_mor_time).text.toString().length == 0 || tab01.findViewById<EditText>(R.id.et_mor_time).text.toString().toInt() == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT).show()
                    return
                } else if ((tab01.findViewById<EditText>(R.id.et_mor_amount).text.toString().toDoubleOrNull() ?: 0.0) > 9999) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款金额最高为9999w元！", Toast.LENGTH_SHORT).show()
                    return
                } else if ((tab01.findViewById<EditText>(R.id.et_mor_amount).text.toString().toDoubleOrNull() ?: 0.0) < 1) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab01.findViewById<EditText>(R.id.et_mor_time).text.toString().toInt() > 30) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款期限最高为30年！", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    // Positional arguments are way, then business amount and rate, then the two
                    // fund slots left null for this page, then the term. All values are passed as
                    // the raw strings typed in.
                    var mortgage = ZSMortgage(way,
                            tab01.findViewById<EditText>(R.id.et_mor_amount).text.toString(),
                            tab01.findViewById<EditText>(R.id.et_mor_rate).text.toString(),
                            null,
                            null,
                            tab01.findViewById<EditText>(R.id.et_mor_time).text.toString())
                    toActivityResult(mortgage)
                }

            }
        })

        // 公积金
        BKRxUtils.doubleClick(tab02.findViewById<Button>(R.id.bt_start_2), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_amount).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_rate).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入利率！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_time).text.toString().length == 0 || tab02.findViewById<EditText>(R.id.et_mor_provident_fund_time).text.toString().toInt() == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT).show()
                    return
                } else if ((tab02.findViewById<EditText>(R.id.et_mor_provident_fund_amount).text.toString().toDoubleOrNull() ?: 0.0) > 100) {
                    Toast.makeText(this@ZSMortgageActivity, "公积金贷款金额最高为100w元！", Toast.LENGTH_SHORT).show()
                    return
                } else if ((tab02.findViewById<EditText>(R.id.et_mor_provident_fund_amount).text.toString().toDoubleOrNull() ?: 0.0) < 1) {
                    Toast.makeText(this@ZSMortgageActivity, "公积金贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab02.findViewById<EditText>(R.id.et_mor_provident_fund_time).text.toString().toInt() > 30) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款期限最高为30年！", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    // Mirrors the business call: the business slots are null, and the fund amount
                    // and rate fill the fourth and fifth positions. way still comes from the
                    // business page's radio group.
                    var mortgage = ZSMortgage(way,
                            null,
                            null,
                            tab02.findViewById<EditText>(R.id.et_mor_provident_fund_amount).text.toString(),
                            tab02.findViewById<EditText>(R.id.et_mor_provident_fund_rate).text.toString(),
                            tab02.findViewById<EditText>(R.id.et_mor_provident_fund_time).text.toString())
                    toActivityResult(mortgage)
                }
            }
        })

        // 组合贷款
        BKRxUtils.doubleClick(tab03.findViewById<Button>(R.id.bt_start_3), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                // All five fields are checked for presence first, and only then do the range
                // checks run, business before fund. So a blank fund rate is reported even when the
                // business amount is out of range.
                if (tab03.findViewById<EditText>(R.id.et_mor_bus_amount).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入商业贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_mor_bus_rate).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入商业贷款利率！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_mor_fund_amount).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入公积金贷款金额！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_mor_fund_rate).text.toString().length == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入公积金贷款利率！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_mor_com_time).text.toString().length == 0 || tab03.findViewById<EditText>(R.id.et_mor_com_time).text.toString().toInt() == 0) {
                    Toast.makeText(this@ZSMortgageActivity, "请输入贷款年限！", Toast.LENGTH_SHORT).show()
                    return
                }
                // 商业贷款
                if ((tab03.findViewById<EditText>(R.id.et_mor_bus_amount).text.toString().toDoubleOrNull() ?: 0.0) > 9999) {
                    Toast.makeText(this@ZSMortgageActivity, "商业贷款金额最高为9999w元！", Toast.LENGTH_SHORT).show()
                    return
                } else if ((tab03.findViewById<EditText>(R.id.et_mor_bus_amount).text.toString().toDoubleOrNull() ?: 0.0) < 1) {
                    Toast.makeText(this@ZSMortgageActivity, "商业贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                    return
                } else if ((tab03.findViewById<EditText>(R.id.et_mor_fund_amount).text.toString().toDoubleOrNull() ?: 0.0) > 100) {
                    Toast.makeText(this@ZSMortgageActivity, "公积金贷款金额最高为100w元！", Toast.LENGTH_SHORT).show()
                    return
                } else if ((tab03.findViewById<EditText>(R.id.et_mor_fund_amount).text.toString().toDoubleOrNull() ?: 0.0) < 1) {
                    Toast.makeText(this@ZSMortgageActivity, "公积金贷款金额最低为1w元！", Toast.LENGTH_SHORT).show()
                    return
                } else if (tab03.findViewById<EditText>(R.id.et_mor_com_time).text.toString().toInt() > 30) {
                    Toast.makeText(this@ZSMortgageActivity, "贷款期限最多30年！", Toast.LENGTH_SHORT).show()
                    return
                } else {
                    // This is the only call that fills all five text arguments; the single term
                    // field applies to both parts.
                    var mortgage = ZSMortgage(way,
                            tab03.findViewById<EditText>(R.id.et_mor_bus_amount).text.toString(),
                            tab03.findViewById<EditText>(R.id.et_mor_bus_rate).text.toString(),
                            tab03.findViewById<EditText>(R.id.et_mor_fund_amount).text.toString(),
                            tab03.findViewById<EditText>(R.id.et_mor_fund_rate).text.toString(),
                            tab03.findViewById<EditText>(R.id.et_mor_com_time).text.toString())
                    toActivityResult(mortgage)
                }
            }
        })

        // The order here fixes page indices 0, 1 and 2, which the header buttons and
        // onPageSelected depend on. The list must be filled before the adapter is attached, since
        // getCount reads its size.
        mViews.add(tab01)
        mViews.add(tab02)
        mViews.add(tab03)

        mAdapter = object : PagerAdapter() {

            /**
             * 删除一个View
             */
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // Removes the view from the container but keeps it in mViews, so instantiateItem
                // can add the same instance back later.
                container.removeView(mViews.get(position))
            }

            override fun getCount(): Int {
                return mViews.size
            }

            /**
             * 返回一个View
             */
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Returns the view itself as the page key, which is why isViewFromObject can match
                // pages by comparing the view with that object.
                val view = mViews.get(position)
                container.addView(view)
                return view
            }

            /**
             * 判断View是否与该页面对象对应
             */
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }
        }

        // Assigned only after mViews holds all three pages.
        findViewById<ViewPager>(R.id.viewPager).adapter = mAdapter

        findViewById<ViewPager>(R.id.viewPager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The button to highlight is chosen from the pager's current item, after
                // updateDefault has cleared all three.
                var pos = findViewById<ViewPager>(R.id.viewPager).currentItem
                updateDefault()
                // Any other index leaves all three buttons in the default look.
                when (pos) {
                    0 -> {
                        findViewById<Button>(R.id.mor_btn_business).setBackgroundResource(ZSStyleUtils.getButtonBg(this@ZSMortgageActivity))
                        findViewById<Button>(R.id.mor_btn_business).setTextColor(resources.getColor(R.color.zs_tab_text_selected))
                    }
                    1 -> {
                        findViewById<Button>(R.id.mor_btn_provident_fund).setBackgroundResource(ZSStyleUtils.getButtonBg(this@ZSMortgageActivity))
                        findViewById<Button>(R.id.mor_btn_provident_fund).setTextColor(resources.getColor(R.color.zs_tab_text_selected))
                    }
                    2 -> {
                        findViewById<Button>(R.id.mor_btn_combination).setBackgroundResource(ZSStyleUtils.getButtonBg(this@ZSMortgageActivity))
                        findViewById<Button>(R.id.mor_btn_combination).setTextColor(resources.getColor(R.color.zs_tab_text_selected))
                    }
                }
            }
        })
    }

    /**
     * Assigned in initView. Like any lateinit property, reading it before that assignment throws.
     */
    lateinit var mAdapter: PagerAdapter
    /**
     * 装多个View，相当于多个页面
     */
    val mViews: MutableList<View> = ArrayList()

    /**
     * 跳转到结果页
     */
    private fun toActivityResult(mortgage: ZSMortgage) {
        // Called only from the three submit handlers, after every check on that page has passed.
        // The bean carries the inputs as unconverted strings.
        ZSMortgageResultActivity.actionStart(this, mortgage)
    }

    /**
     * 默认状态
     */
    private fun updateDefault() {
        // Clears selection, text colour and background on all three buttons, so callers only need
        // to restyle the active one afterwards. The highlight paths set background and text colour
        // only, not isSelected.
        findViewById<Button>(R.id.mor_btn_business).isSelected = false
        findViewById<Button>(R.id.mor_btn_provident_fund).isSelected = false
        findViewById<Button>(R.id.mor_btn_combination).isSelected = false

        findViewById<Button>(R.id.mor_btn_business).setTextColor(resources.getColor(R.color.zs_tab_text_default)) // 默认字体颜色
        findViewById<Button>(R.id.mor_btn_provident_fund).setTextColor(resources.getColor(R.color.zs_tab_text_default))
        findViewById<Button>(R.id.mor_btn_combination).setTextColor(resources.getColor(R.color.zs_tab_text_default))

        // Resource id 0 removes any background, including the one set from
        // ZSStyleUtils.getButtonBg.
        findViewById<Button>(R.id.mor_btn_business).setBackgroundResource(0) // 默认无背景
        findViewById<Button>(R.id.mor_btn_provident_fund).setBackgroundResource(0)
        findViewById<Button>(R.id.mor_btn_combination).setBackgroundResource(0)
    }
}
