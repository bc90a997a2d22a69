/*
 * Shows a bottom sheet listing wallpaper auto-change intervals and passes the tapped choice to the
 * parent fragment. onCreate binds the parent as the Callback, onViewCreated builds the interval
 * rows and hands them to TimeIntervalAdapter, and a tap on a row goes through
 * notifyIntervalSelected, which closes the sheet and reports minutes plus the change-on-touch
 * flag. Rows are 15 and 30 minutes and 1 to 4 hours, with a leading change-on-touch row added only
 * for developers.
 */
package com.ralvalor.android.apps.wallpaper.auto_changer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ServiceLocator
import com.approver.wallpaper.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.concurrent.TimeUnit

class FentaNixTimeIntervalChooserDialog : BottomSheetDialogFragment() {

    /**
     * Read only while the rows are built; it decides whether the change-on-touch row is shown.
     */
    private val developerManager by lazy { ServiceLocator.Companion.developerManager2 }

    /**
     * One selectable row: its label, the minutes reported to the callback, and whether it stands
     * for change-on-touch rather than a timed change.
     */
    class TimeInterval(
        val text: String,
        val timeInMinutes: Long,
        val changeOnTouch: Boolean = false
    )

    interface Callback {
        fun onIntervalSelected(timeInMinutes: Long, changeOnTouch: Boolean)
    }

    /**
     * Set in onCreate and read only when a row is tapped, so the parent must already be bound
     * before any selection.
     */
    private lateinit var callback: Callback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The sheet must be shown as a child of a fragment that implements Callback; otherwise
            // creation fails with the explicit ClassCastException below.
            callback = parentFragment as Callback
        } catch (ex: ClassCastException) {
            throw ClassCastException("Parent dialog fragment must implement \"FentaNixTimeIntervalChooserDialog.Callback\" interface")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.auto_changer_screen_time_interval_chooser, container /* root */)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val wallpaperList = view.findViewById<RecyclerView>(R.id.auto_changer_screen_frequency_list)!!
        context.let { context ->
            // Layout manager
            wallpaperList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL /* orientation */, false /* reverseLayout */)
            wallpaperList.setHasFixedSize(true /* has fixed size */)

            val dataSource = ArrayList<TimeInterval>()
            // The developer-only row carries 15 minutes together with changeOnTouch = true, so the
            // parent receives both values.
            if (developerManager.isDeveloper()) {
                dataSource.add(TimeInterval("Change on touch", 15, true))
            }
            // Rows are added in ascending order, and that is the order they are shown in.
            dataSource.add(createTimeInterval(15L))
            dataSource.add(createTimeInterval(30L))
            dataSource.add(createTimeInterval(TimeUnit.HOURS.toMinutes(1L)))
            dataSource.add(createTimeInterval(TimeUnit.HOURS.toMinutes(2L)))
            dataSource.add(createTimeInterval(TimeUnit.HOURS.toMinutes(3L)))
            dataSource.add(createTimeInterval(TimeUnit.HOURS.toMinutes(4L)))
            wallpaperList.adapter = TimeIntervalAdapter(dataSource = dataSource)
        }
    }

    /**
     * Values above 60 must be whole hours: 90 fails the check with IllegalStateException, 45 gives
     * the minutes label, 60 gives the single-hour label and 120 gives the hours label with 2.
     */
    fun createTimeInterval(timeInMinutes: Long): TimeInterval {
        val minutesInHour = 60L
        if (timeInMinutes > minutesInHour) {
            check(timeInMinutes % minutesInHour == 0L) { "timeInMinute should be < 60 or a multiple of 60" }
        }
        return with(context!!) {
            // Exactly 60 is not below 60, so it takes the hour branch and yields hours == 1.
            val text = if (timeInMinutes < minutesInHour) {
                getString(R.string.auto_changer_screen_time_interval_minutes, timeInMinutes)
            } else {
                val hours = timeInMinutes / minutesInHour
                if (hours == 1L) {
                    getString(R.string.auto_changer_screen_time_interval_hour)
                } else {
                    getString(R.string.auto_changer_screen_time_interval_hours, hours)
                }
            }
            TimeInterval(text, timeInMinutes)
        }
    }

    /**
     * Inner class so the click handler can pass the enclosing dialog to notifyIntervalSelected.
     */
    inner class TimeIntervalAdapter(private val dataSource: List<TimeInterval>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as ViewHolder
            val timeInterval = dataSource[position]
            // The listener is replaced on every bind, so a recycled view always reports the
            // interval at its current position.
            viewHolder.itemView.setOnClickListener { notifyIntervalSelected(this@FentaNixTimeIntervalChooserDialog, timeInterval) }
            viewHolder.textView.text = timeInterval.text
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val timeIntervalView = inflater.inflate(R.layout.auto_changer_screen_time_interval_item, parent /* root */, false /* attachToRoot */)
            return ViewHolder(timeIntervalView)
        }

        override fun getItemCount(): Int = dataSource.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView: TextView = itemView.findViewById<TextView>(R.id.auto_changer_screen_time_interval_item)!!
        }
    }

    companion object {
        /**
         * Dismisses first and then reports, so the parent gets the choice after the sheet has been
         * asked to close.
         */
        fun notifyIntervalSelected(fragment: FentaNixTimeIntervalChooserDialog, timeInterval: TimeInterval) {
            fragment.dismiss()
            fragment.callback.onIntervalSelected(timeInterval.timeInMinutes, timeInterval.changeOnTouch)
        }
    }
}
