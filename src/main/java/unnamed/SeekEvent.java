package unnamed;

import com.warkiz.widget.IndicatorSeekBar;

/**
 * The state of a seek bar when it changed.
 */
public class SeekEvent {
    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final boolean fromUser;

    public SeekEvent(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
