/*
 * Ties one time-interval option to a click: a tap passes the adapter's this$0 and the option to
 * the dialog's static notifyIntervalSelected.
 */
package app.fentanix.screen;

import android.view.View;

import com.ralvalor.android.apps.wallpaper.auto_changer.FentaNixTimeIntervalChooserDialog;

public final class IntervalOptionClickListener implements View.OnClickListener {

    public final FentaNixTimeIntervalChooserDialog.TimeIntervalAdapter parent;
    public final FentaNixTimeIntervalChooserDialog.TimeInterval option;

 public IntervalOptionClickListener(FentaNixTimeIntervalChooserDialog.TimeIntervalAdapter interval, FentaNixTimeIntervalChooserDialog.TimeInterval option) {
      super();
      this.parent = interval;
      this.option = option;
 }

 @Override
 public final void onClick(View view) {
     // No state is kept, so every tap reports the same option again.
     FentaNixTimeIntervalChooserDialog.notifyIntervalSelected(this.parent.this$0, option);
 }
}
