/*
 * Callback for progress changes and stop events on an indicator seek bar, plus a separate seek
 * state change event.
 */
package unnamed;

import com.warkiz.widget.IndicatorSeekBar;

public interface SeekBarListener {

    void onSeekProgressChanged(final IndicatorSeekBar seekBar);

    void onSeekStopped(final IndicatorSeekBar seekBar);

    void onSeekStateChanged(SeekEvent seekEvent);
}
