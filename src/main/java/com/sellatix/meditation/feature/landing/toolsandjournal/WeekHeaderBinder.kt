/*
 * Writes localized short weekday names into the week calendar's header. The library creates one
 * Container per header view through create, and then calls bind for each week. Each TextView in
 * the legend is matched by position to daysOfWeek, so the list must have at least as many days as
 * there are TextViews.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.view.ViewContainer
import com.kizitonwose.calendar.view.WeekHeaderFooterBinder
import com.sellatix.meditation.databinding.Example3WeekCalendarHeaderBinding
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The week calendar's header: one short weekday name per column, in the calendar's own order.
 */
class WeekHeaderBinder(private val daysOfWeek: List<DayOfWeek>) :
    WeekHeaderFooterBinder<WeekHeaderBinder.Container> {

    class Container(view: View) : ViewContainer(view) {
        /**
         * Binding happens once, when the container is made, and the legend group is kept for every
         * later bind.
         */
        val legend = Example3WeekCalendarHeaderBinding.bind(view).legendLayout.root
    }

    override fun create(view: View) = Container(view)

    override fun bind(container: Container, data: Week) {
        // Indexing counts only TextView children. With a list starting at SUNDAY, the first label
        // shows "Sun" in an English locale. The week passed in has no effect on the labels, so
        // they are identical for every week.
        container.legend.children.filterIsInstance<TextView>().forEachIndexed { index, textView ->
            textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
    }
}
