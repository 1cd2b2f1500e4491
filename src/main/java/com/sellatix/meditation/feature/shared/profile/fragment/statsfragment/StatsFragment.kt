/*
 * Shows the user's meditation statistics, a monthly bar chart and a share button in a profile tab.
 * onViewCreated asks the presenter for user details and wires the share button. The StatsView
 * callbacks setStatView and setProfileGraph then write formatted text and chart data into the
 * views. The binding created in onCreateView is the one piece of state they all share. It is read
 * through safe calls, so a null binding turns every UI write into a no-op.
 */
package com.sellatix.meditation.feature.shared.profile.fragment.statsfragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.sellatix.meditation.R
import com.sellatix.meditation.databinding.FragmentStatsBinding
import com.sellatix.meditation.feature.shared.base.BaseFragment
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.SessionGraphModel
import com.sellatix.meditation.feature.shared.model.response.profile.statsfragment.StatsModel
import com.sellatix.meditation.utils.extensions.OnViewClickListener
import com.sellatix.meditation.utils.extensions.onClickListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

class StatsFragment : BaseFragment<StatsView, StatsPresenter>(), StatsView {


    /**
     * Rebuilt on every setProfileGraph call; being lateinit, reading any of these three before the
     * first call throws UninitializedPropertyAccessException.
     */
    private lateinit var barList: ArrayList<BarEntry>
    private lateinit var barDataset: BarDataSet
    private lateinit var barData: BarData

    /**
     * Set in onCreateView; every later view write goes through a safe call on it.
     */
    private var binding: FragmentStatsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStatsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only starts the request; the screen is filled by the setStatView and setProfileGraph
        // callbacks, not here.
        presenter.getUserDetails()
        setOnClickListener()
    }

    private fun setOnClickListener() {
        context.onClickListener(binding?.btnShareWithFriends, object : OnViewClickListener {
            override fun onClicked(context: Context) {
                shareInfo()
            }

        })
    }

    /**
     * Builds a plain-text ACTION_SEND intent and wraps it in a chooser, so the user picks the
     * receiving app each time.
     */
    internal fun shareInfo() {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.type = "text/plain"
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "I have a feeling you will like this. Unplug is my go-to-meditation app.\n" + "https://play.google.com/store/apps/details?id=com.sellatix.meditation"
        )
        startActivity(Intent.createChooser(sendIntent, "Send To"))
    }

    override fun createPresenter(): StatsPresenter {
        // Passes the host activity as the context, which is null if the fragment is not attached
        // when this runs.
        return StatsPresenter(this.activity as Context?)
    }

    /**
     * Each count picks its unit with "> 1", so 0 and 1 both get the singular form, e.g. 0 -> "0
     * Day". Every !! throws on a null field. The catch then ends the method, so only the fields
     * written before the null one are updated.
     */
    override fun setStatView(stat: StatsModel) {
        try {
            if (stat.consecutive_days!! > 1) {
                binding?.tvConsecutiveDays?.text = "${stat.consecutive_days} Days"
            } else {
                binding?.tvConsecutiveDays?.text = "${stat.consecutive_days} Day"
            }

            if (stat.consecutive_months!! > 1) {
                binding?.tvConsecutiveMonths?.text = "${stat.consecutive_months} Months"
            } else {
                binding?.tvConsecutiveMonths?.text = "${stat.consecutive_months} Month"

            }

            if (stat.consecutive_weeks!! > 1) {
                binding?.tvConsecutiveWeeks?.text = "${stat.consecutive_weeks} Weeks"
            } else {
                binding?.tvConsecutiveWeeks?.text = "${stat.consecutive_weeks} Week"

            }

            // daily_average is treated as seconds: minuteSecondFloat divides it by 60 for minutes
            // and keeps the remainder as seconds.
            if (stat.daily_average!! > 0) {
                binding?.tvTotalSession?.text = minuteSecondFloat(stat.daily_average!!)
            } else {
                binding?.tvTotalSession?.text = "0 min, 0 sec"
            }

            if (stat.sessions!! > 0) {
                binding?.tvTotalNumberSession?.text = stat.sessions!!.toString()
            } else {
                binding?.tvTotalNumberSession?.text = "0"
            }

            // total_time is an Int count of seconds, e.g. 90061 -> "1 day,1 hour,1 min".
            if (stat.total_time!! > 0) {
                binding?.tvTotalMediatingTime?.text =
                    secondToDaysHoursMinutes(stat.total_time!!)
            } else {
                binding?.tvTotalMediatingTime?.text = "0 day,0 hour,0 min"
            }

            // An empty last_listen shows the placeholder; any other value is parsed as a date
            // below.
            if (stat.last_listen!!.length != 0) {
                setDateInMeditate(stat)
            } else {
                binding?.tvLastMedidated?.text = "No meditation yet"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    /**
     * Keeps the text before "T" as a yyyy-MM-dd date and reformats it as "MMM dd, yyyy". It then
     * compares the result with today's and yesterday's dates in the same pattern and locale, so a
     * match shows "Today" or "Yesterday". If the date does not parse, a ParseException ends the
     * method and is caught in setStatView.
     */
    private fun setDateInMeditate(stat: StatsModel) {
        val lastMagicDate =
            stat.last_listen?.split("T")?.get(0)

        val todayDate =
            SimpleDateFormat(
                "MMM dd, yyyy",
                Locale.getDefault()
            ).format(Date())
        val inputPattern = "yyyy-MM-dd"

        val inputFormat =
            SimpleDateFormat(inputPattern, Locale.getDefault())
        val outputFormat =
            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())

        val storedDate = lastMagicDate?.let { inputFormat.parse(it) }
        val str = if (storedDate != null) {
            outputFormat.format(storedDate)
        } else {
            null
        }
        val previousDateString = getYesterdayDateString()
        // The match is on formatted strings, so it works by calendar day and ignores the time of
        // day.
        binding?.tvLastMedidated?.text = when (str) {
            todayDate -> "Today"
            previousDateString -> "Yesterday"
            else -> str
        }
    }

    private fun getYesterdayDateString(): String {
        val dateFormat =
            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
        return dateFormat.format(yesterday())
    }

    /**
     * Calendar.add handles month and year rollover, e.g. a January 1 call yields December 31 of
     * the prior year.
     */
    private fun yesterday(): Date {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, -1)
        return cal.time
    }


    /**
     * Each item becomes one bar, with month as its x value and value as its height. A null month
     * or value throws here, and nothing in this method catches it.
     */
    override fun setProfileGraph(graph: List<SessionGraphModel>) {
        // IndexAxisValueFormatter maps an x value to the label at that index. The leading "" fills
        // index 0, so month 1 shows "J" and month 12 shows "D".
        val xAxisValue1 = ArrayList(
            mutableListOf("", "J", "F", "M", "A", "M", "J", "J", "A", "S", "O", "N", "D")
        )
        barList = ArrayList()
        for (item in graph) {
            barList.add(BarEntry(item.month!!.toFloat(), item.value!!.toFloat()))
        }
        barDataset = BarDataSet(barList, "")
        barData = BarData(barDataset)
        binding?.chart?.data = barData
        binding?.chart?.axisLeft?.setDrawLabels(false)
        binding?.chart?.axisRight?.setDrawLabels(false)
        binding?.chart?.description?.isEnabled = false
        binding?.chart?.xAxis?.position = XAxis.XAxisPosition.BOTTOM

        binding?.chart?.xAxis?.setDrawGridLines(false)
        binding?.chart?.axisLeft?.setDrawGridLines(false)
        binding?.chart?.axisRight?.setDrawGridLines(false)
        binding?.chart?.axisLeft?.setDrawAxisLine(false)
        binding?.chart?.axisRight?.setDrawAxisLine(false)

        binding?.chart?.legend?.isEnabled = false
        // Dragging and all zoom modes are off, so the chart stays fixed on the full year.
        binding?.chart?.setDragEnabled(false)
        binding?.chart?.setScaleEnabled(false)
        binding?.chart?.setScaleXEnabled(false)
        binding?.chart?.setScaleYEnabled(false)
        binding?.chart?.setPinchZoom(false)
        // Forcing 12 labels on the fixed range 1..12 puts exactly one label on each month
        // position.
        binding?.chart?.xAxis?.setLabelCount(12, true)
        binding?.chart?.xAxis?.axisMinimum = 1.0.toFloat()
        binding?.chart?.xAxis?.axisMaximum = 12.0.toFloat()
        binding?.chart?.xAxis?.valueFormatter = IndexAxisValueFormatter(xAxisValue1)
        binding?.chart?.xAxis?.setAxisLineColor(resources.getColor(R.color.background_light_text))

        binding?.chart?.xAxis?.textColor = resources.getColor(R.color.background_light_text)
        barDataset.setDrawValues(false)
        binding?.chart?.data?.isHighlightEnabled = false
        barDataset.setColor(ContextCompat.getColor(context?:requireContext(), R.color.bar_color));
        barDataset.setValueTextColor(Color.BLACK);
        barDataset.setValueTextSize(20f);
        // Redraws the chart with the new data and styling.
        binding?.chart?.invalidate()

    }

    /**
     * Uses integer division. For example, 190000 s gives day=2, hours=17200/3600=4 and
     * min=2800/60=46, so the result is "2 days,4 hours,46 mins". Each unit is plural only when its
     * value is above 1.
     */
    private fun secondToDaysHoursMinutes(time: Int): String {
        val day = (time / (3600 * 24))
        val hours: Int = (time % (3600 * 24)) / 3600
        val min: Int = (time % (24 * 3600)) % 3600 / 60
        return if (day > 1) {
            if (hours > 1) {
                if (min > 1) {
                    String.format("%d days,%d hours,%d mins", day, hours, min)
                } else {
                    String.format("%d days,%d hours,%d min", day, hours, min)
                }
            } else {
                if (min > 1) {
                    String.format("%d days,%d hour,%d mins", day, hours, min)
                } else {
                    String.format("%d days,%d hour,%d min", day, hours, min)
                }
            }
        } else {
            if (hours > 1) {
                if (min > 1) {
                    String.format("%d day,%d hours,%d mins", day, hours, min)
                } else {
                    String.format("%d day,%d hours,%d min", day, hours, min)
                }
            } else {
                if (min > 1) {
                    String.format("%d day,%d hour,%d mins", day, hours, min)
                } else {
                    String.format("%d day,%d hour,%d min", day, hours, min)
                }
            }
        }
    }

    /**
     * Reads a "minutes:seconds" string as a total of seconds, e.g. "3:15" -> 3*60+15 = 195.
     */
    fun minToSecond(min: String?): Int {
        return try {
            val time = min?.split(":")
            val minute = time?.get(0) ?: "00:01"
            val minute2 = time?.get(1) ?: "00:01"
            (minute.toInt() * 60) + minute2.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
            val time = min?.split(":")
            val minute = time?.get(0) ?: "00:01"
            val minute2 = time?.get(1) ?: "00:01"
            (minute.toInt() * 60) + minute2.toInt()
        }
    }

    /**
     * Whole minutes come from truncating and seconds from rounding the remainder. For example,
     * 125.4 gives minute=2 and sec=5, so the result is "2 mins, 5 secs". The singular form is used
     * for 0 and 1.
     */
    private fun minuteSecondFloat(deliveryTimeInMinute: Float): String {
        val minute = (deliveryTimeInMinute / 60).toInt()
        val sec = (deliveryTimeInMinute % 60).roundToInt()
        return if (minute > 1) {
            if (sec > 1) {
                String.format("%d mins, %d secs", minute, sec)
            } else {
                String.format("%d mins, %d sec", minute, sec)
            }
        } else {
            if (sec > 1) {
                String.format("%d min, %d secs", minute, sec)
            } else {
                String.format("%d min, %d sec", minute, sec)
            }
        }
    }
}
