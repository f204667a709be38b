/*
 * Gathers the picker options through setters and then launches Album's image picker with them in
 * start(). Options have to be set before start(), which reads them only once when it builds the
 * request. Each result or cancel is handed on to the stored callback, or dropped if none is set.
 */
package unnamed;

import android.content.Context;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.BasicChoiceWrapper;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

/**
 * One request to Album's image picker: the chosen files come back through setOnResult, a cancel
 * through setOnCancel.
 */
public class AlbumBuilderImpl {
    private final Context context;
    private Widget widget;
    private boolean multipleChoice;
    private boolean cameraEnabled;
    /**
     * Integer.MAX_VALUE leaves a multiple choice unbounded until setLimit is called; a single
     * choice never reads this value.
     */
    private int limit = Integer.MAX_VALUE;
    private int columnCount = 2;
    private ResultCallback<ArrayList<AlbumFile>> onResult;
    private ResultCallback<String> onCancel;

    public AlbumBuilderImpl(Context context) {
        this.context = context;
    }

    public void setWidget(Widget widget) {
        this.widget = widget;
    }

    public void setMultipleChoice(boolean multipleChoice) {
        this.multipleChoice = multipleChoice;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    /** Most files a multiple choice may pick. */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public void setOnResult(ResultCallback<ArrayList<AlbumFile>> onResult) {
        this.onResult = onResult;
    }

    public void setOnCancel(ResultCallback<String> onCancel) {
        this.onCancel = onCancel;
    }

    public void start() {
        // The choice mode picks the wrapper type, and the limit is applied only in the
        // multiple-choice branch.
        BasicChoiceWrapper<?, ArrayList<AlbumFile>, String, ?> wrapper = multipleChoice
                ? Album.image(context).multipleChoice().selectCount(limit)
                : Album.image(context).singleChoice();
        wrapper.columnCount(columnCount);
        wrapper.camera(cameraEnabled);
        // Without a widget the picker keeps Album's own default look.
        if (widget != null) {
            wrapper.widget(widget);
        }
        // The field is read when the picker reports, not when start() runs, so a callback set
        // after start() is still used.
        wrapper.onResult(new Action<ArrayList<AlbumFile>>() {
            @Override
            public void onAction(ArrayList<AlbumFile> result) {
                if (onResult != null) {
                    onResult.onResult(result);
                }
            }
        });
        wrapper.onCancel(new Action<String>() {
            @Override
            public void onAction(String result) {
                if (onCancel != null) {
                    onCancel.onResult(result);
                }
            }
        });
        // Launches the picker; option setters called after this point no longer change it.
        wrapper.start();
    }
}
