/*
 * Binds the home screen's check-in calendar item: it sets up a CalendarView spanning ten months
 * either side of now, draws each day with a pending, missed or signed background, and toggles
 * between a one-row week view and a six-row month view. Each month scroll posts a DailyCheckEvent
 * over RxBus with the visible date range. Separately, the listener registered on HomeMultiEntity
 * refills dateList from the item's check-in records and makes the calendar rebind. calendarView,
 * firstDate, currentMonth and endMonth are read by MonthWeekStartListener and
 * MonthWeekEndListener, which the week-mode checkbox attaches to its height animator.
 */
package com.fennolor.am300.ui.home.adapter

import android.animation.ValueAnimator
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fennolor.am300.R
import com.fennolor.am300.data.entity.HomeMultiEntity
import com.fennolor.am300.event.DailyCheckEvent
import com.fennolor.am300.event.DailySearch
import com.fennolor.am300.util.daysOfWeekFromLocale
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.InDateStyle
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.utils.Size
import com.kizitonwose.calendarview.utils.next
import com.kizitonwose.calendarview.utils.previous
import com.welsanex.module_common.ext.setVisible
import com.lib.common.rx.RxBus
import java.time.LocalDate
import java.time.MonthDay
import java.time.YearMonth
import java.time.format.DateTimeFormatter

class RecordProvider:BaseItemProvider<HomeMultiEntity>() {
    /**
     * Dates with a check-in, in the yyyy-MM-dd form of LocalDate.toString(); filled by the
     * onChanged listener and matched by string in the day binder.
     */
    private val dateList = mutableListOf<String>()
    /**
     * Refreshed on every convert so the pending/missed split in the day binder uses the current
     * date.
     */
    private var today = LocalDate.now()
    /**
     * Assigned in convert; the click, scroll and animation code all use !!, so none of it may run
     * before the item is bound.
     */
    var calendarView :CalendarView? = null
    private val monthTitleFormatter = DateTimeFormatter.ofPattern("MMMM")
    /**
     * Sunday that starts the current week, used as the scroll target for week mode here and in
     * MonthWeekEndListener.
     */
    var firstDate :LocalDate? = null
    var currentMonth :YearMonth? = null
    /**
     * Last month of the calendar range, currentMonth plus ten.
     */
    var endMonth :YearMonth? = null
    override val layoutId: Int
        get() = R.layout.item_home_record


    /**
     * Returns the live list itself, so callers see later refills and can modify it.
     */
    fun  getDateList (): MutableList<String>{
        return  dateList
    }
    override fun convert(helper: BaseViewHolder,  item: HomeMultiEntity) {
        today= LocalDate.now()
        // Assignment replaces whatever listener HomeMultiEntity held before, so only the most
        // recent binding's listener reacts to onChanged.
        HomeMultiEntity.onDailyCheckForTimeListener = (object : HomeMultiEntity.OnDailyCheckForTimeListener{
            override fun onChanged() {
                dateList.clear()
                item.dailCheckBytime?.forEach {
                    dateList.add(it.date)
                    // When today's date is among the check-ins, the sign-in icon switches to the
                    // checked image and is tagged true under the R.id.iv_signin key.
                    if (it.date==today.toString()){
                        helper.getView<ImageView>(R.id.iv_signin).setBackgroundResource(R.mipmap.ic_check_clock)
                        helper.getView<ImageView>(R.id.iv_signin).setTag(R.id.iv_signin,true)
                    }
                }
                    //消除闪烁
                    val animator: RecyclerView.ItemAnimator? = calendarView?.itemAnimator
                    // A zero change duration stops the rebind below from cross-fading every day
                    // cell.
                    animator?.changeDuration = 0
                    //更新calendarview
                    calendarView?.notifyCalendarChanged()

                //显示累计次数
                val result = "累计打卡<font color=\"#4CB7BC\"><big><big>${HomeMultiEntity.dailyTotal}</big></big></font>天"

                // Html.fromHtml renders the font color and nested big tags around the total.
                helper.getView<TextView>(R.id.tv_prompt).text = Html.fromHtml(result)

            }})
        //获取日历中表头的星期
        val daysOfWeek = daysOfWeekFromLocale()
        //YearMonth代表年月（eg：2022-11）
        //现在时间的年月
        currentMonth = YearMonth.now()
        //可以往前滑动十次
        val startMonth = currentMonth!!.minusMonths(10)  // Adjust as needed
        //可以往后滑动十次
        endMonth = currentMonth!!.plusMonths(10)
        //绑定calendarview控件对象
        calendarView = helper.getView<CalendarView>(R.id.exOneCalendar)


        //获取屏幕尺寸
        val displayMetrics = context.applicationContext.resources.displayMetrics
        //设置日历的高度和宽度，高度比宽度的1.2倍

        val  wid= (Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels)*0.93).toInt()
        // Seven cells fill 93% of the shorter screen side, and each cell is 1.2 times as tall as
        // it is wide; e.g. 1080 px gives 1004, so cells are 143 by 171.
        calendarView?.daySize= Size(wid / 7,((wid/7)*1.2).toInt())

        //日历设置数据
        calendarView!!.setup(startMonth, endMonth!!, daysOfWeek.first())

        // The item starts in week mode, so the month title row is hidden and the legend is shown.
        setVisible(helper.getView(R.id.ll_container_month),false)
        setVisible(helper.getView(R.id.legendLayout),true)
        //周模式：只显示一行
        calendarView!!.updateMonthConfiguration(
            inDateStyle = InDateStyle.ALL_MONTHS,
            maxRowCount = 1,
            hasBoundaries = false
        )
        // Scrolls to the current month first; scrollToDate below then moves the one-row view to
        // the week itself.
        calendarView!!.scrollToMonth(currentMonth!!)


        //周模式下，第一天为本周的周日
        when (currentMonth!!.atDay(MonthDay.now().dayOfMonth).dayOfWeek.value) {
            // dayOfWeek runs from 1 (Monday) to 7 (Sunday), so subtracting the value lands on the
            // previous Sunday, e.g. Wednesday 3 minus 3 days; on Sunday today is used as is.
            1 ->{firstDate=today.minusDays(1)}
            2 ->{firstDate=today.minusDays(2)}
            3 ->{firstDate=today.minusDays(3)}
            4 ->{firstDate=today.minusDays(4)}
            5 ->{firstDate=today.minusDays(5)}
            6 ->{firstDate=today.minusDays(6)}
            7 ->{firstDate=currentMonth!!.atDay(MonthDay.now().dayOfMonth)}


        }
        calendarView!!.scrollToDate(firstDate!!)  // 滑动到指定日期

        /**
         * DayBinder属性配置各个月日历控件上显示的日期等
         */

        calendarView!!.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            // The background is chosen in two passes: first pending (today or later) or missed
            // (earlier), then overwritten with signed if dateList holds the date. Saturday (value
            // 6) uses the _end images and is resized by initview.
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                container.day = day
                val layoutbinding=container.calendarBinding.imExOneDay

                //显示时间格式为 5.1   月.日
                container.calendarBinding.tvNum.text="${day.date.monthValue}.${day.day}"
                val tvNumTxt=container.calendarBinding.tvNum

                //判断是否为今天，若为今天则显示"今天"
                val dateval=today.compareTo(day.date)
                //当日期不早于今天时，则为待打卡
                if (dateval<=0){
                    // Today's cell shows a text label instead of the month.day number.
                    if (today==day.date){ tvNumTxt.setText(R.string.tv_today_text)}
                    //设置日历背景颜色，且周六背景颜色为圆形
                    if (day.date.dayOfWeek.value==6){
                        initview(layoutbinding)
                        layoutbinding.setBackgroundResource(R.mipmap.icon_waitingsign_end)
                    }
                else { layoutbinding.setBackgroundResource(R.mipmap.icon_waitingsign_start) }
                    //查询在未完成的日历中，是否完成的有
                    dateList.forEachIndexed {index,it->
                        if (it==day.date.toString()){
                            //打卡成功
                            if (day.date.dayOfWeek.value==6){
                                initview(layoutbinding)
                                layoutbinding.setBackgroundResource(R.mipmap.icon_signed_end)
                            }
                            else{ layoutbinding.setBackgroundResource(R.mipmap.icon_signed_start) }
                        }
                    }
                }
                else { //当日期早于今天时，则为未打卡
                    if (day.date.dayOfWeek.value==6){
                        initview(layoutbinding)
                        layoutbinding.setBackgroundResource(R.mipmap.icon_notsigned_end)
                    }
                    else{ layoutbinding.setBackgroundResource(R.mipmap.icon_notsigned_start) }
                    dateList.forEachIndexed {index, it->
                        if (it==day.date.toString()){
                            //打卡成功
                            if (day.date.dayOfWeek.value==6){
                                initview(layoutbinding)
                                layoutbinding.setBackgroundResource(R.mipmap.icon_signed_end)
                            }
                            else{ layoutbinding.setBackgroundResource(R.mipmap.icon_signed_start) }
                        }
                    }
                }
            }
        }

        //下个月
        helper.getView<ImageView>(R.id.iv_nextmonth).setOnClickListener {
            // Moves one month on from the first visible month, whichever mode is shown.
            calendarView!!.findFirstVisibleMonth()?.let {
                    month -> calendarView!!.smoothScrollToMonth(month.yearMonth.next)
            }
        }
        //上个月
        helper.getView<ImageView>(R.id.iv_upmonth).setOnClickListener {
            calendarView!!.findFirstVisibleMonth()?.let {
                    month -> calendarView!!.smoothScrollToMonth(month.yearMonth.previous)
            }
        }

        //日历滑动监听器 Interface for observing when a new month is scrolled to.
        calendarView!!.monthScrollListener=  { month ->
            //显示月份 在配置中inDateStyle = InDateStyle.ALL_MONTHS中还有FIRST_MONTH和点击日期附近才显示其上下点击日期的月
            if(calendarView!!.maxRowCount==6){

                // Pattern MMMM gives the full month name in the default locale, with the year
                // appended after a space.
                val title = "${this.monthTitleFormatter.format(month.yearMonth)} ${month.yearMonth.year}"
                helper.getView<TextView>(R.id.tv_monthdate).text = title

                // maxRowCount 6 only occurs after MonthWeekStartListener has switched to month
                // mode, so the title row is shown here.
                setVisible(helper.getView(R.id.ll_container_month),true)
                setVisible(helper.getView(R.id.legendLayout),true)

                //获取当前月第一天日期
                val firstDay =month.weekDays.first()[0].date.toString()
                //获取当前月最后一天日期
                val lastDay = month.weekDays.last()[6].date.toString()

                //添加查询天数条件
                var dateSearch = DailySearch(firstDay, lastDay)
                val event = DailyCheckEvent(dateSearch)

                RxBus.INSTANCE.post(event)
            }
            else{
                setVisible(helper.getView(R.id.ll_container_month),false)
                // In week mode only the first row is visible, so the query covers just that week's
                // seven days.
                val week = month.weekDays.first()
                val firstDay =week.first().date.toString()
                //获取当前周最后一天日期
                val lastDay = week.last().date.toString()

                //添加查询天数条件
                var dateSearch = DailySearch(firstDay, lastDay)
                val event = DailyCheckEvent(dateSearch)

                RxBus.INSTANCE.post(event)
            }

        }

        //日历月切换周时，增加动画效果
        helper.getView<CheckBox>(R.id.ck_weekModeCheckBox).setOnCheckedChangeListener { buttonView, isChecked ->
            //高度默认尺寸
            val defaultHeight = calendarView!!.daySize.height
            //当为周模式时大小变小，否则默认
            val oneWeekHeight = defaultHeight * 6
            //渐变变化的动画
            val animator = ValueAnimator.ofInt(
                if (isChecked) oneWeekHeight else defaultHeight,
                if (!isChecked) oneWeekHeight else defaultHeight
            )
            // Each frame writes the interpolated height straight into the calendar's layout
            // params, so the view grows or shrinks smoothly.
            animator.addUpdateListener { animator ->
                calendarView!!.updateLayoutParams {
                    height = animator.animatedValue as Int
                }
            }
            //日历由周转为月时的适配器
            val monthToWeek = isChecked
            // Both listeners are added to every new animator: the start one expands rows before
            // growth, the end one collapses rows after shrinking.
            animator.addListener(MonthWeekStartListener(monthToWeek,this))
            //日历由月转为周的适配器
            animator.addListener(MonthWeekEndListener(monthToWeek,this))
            //渐变变化的时间
            animator.duration = 300
            // Checked means month to week: the height animates from six rows to one, e.g. 1026 to
            // 171 px for 171 px cells, over 300 ms.
            animator.start()
        }

    }

    /**
     * Sets centre-crop scaling and wrap-content size on the day image; the params are assigned
     * back so the view requests a new layout.
     */
    fun initview(imExOneDay: ImageView) {
        imExOneDay.scaleType=ImageView.ScaleType.CENTER_CROP
        val layoutParams= imExOneDay.layoutParams
        layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width=ViewGroup.LayoutParams.WRAP_CONTENT
        imExOneDay.layoutParams=layoutParams

    }
    /**
     * The multi-type adapter routes items whose type is 2 to this provider.
     */
    override val itemViewType: Int
        get() = 2
}
