/*
 * Fills the month calendar's header row with localized short weekday names. The calendar library
 * calls create once to wrap each header view in a Container, then calls bind for each month shown.
 * bind labels the legend's TextView children in order, so there must be no more TextViews than
 * entries in daysOfWeek.
 */
package com.sellatix.meditation.feature.landing.toolsandjournal

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import com.kizitonwose.calendar.view.ViewContainer
import com.sellatix.meditation.databinding.Example3CalendarHeaderBinding
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The month calendar's header: one short weekday name per column, in the calendar's own order.
 */
class MonthHeaderBinder(private val daysOfWeek: List<DayOfWeek>) :
    MonthHeaderFooterBinder<MonthHeaderBinder.Container> {

    class Container(view: View) : ViewContainer(view) {
        /**
         * The header layout is bound once per container, and the legend's root group is kept so
         * later binds skip the lookup.
         */
        val legend = Example3CalendarHeaderBinding.bind(view).legendLayout.root
    }

    override fun create(view: View) = Container(view)

    override fun bind(container: Container, data: CalendarMonth) {
        // Children that are not TextViews are filtered out before indexing, so the nth TextView
        // gets daysOfWeek[n]. With a list starting at MONDAY, the first label reads "Mon" in an
        // English locale. The labels depend only on daysOfWeek, so every month shows the same row.
        container.legend.children.filterIsInstance<TextView>().forEachIndexed { index, textView ->
            textView.text = daysOfWeek[index].getDisplayName(TextStyle.SHORT, Locale.getDefault())
        }
    }
}
