/*
 * Checks the gallery activity as reached from the camera: openFromCamera takes two real captures,
 * taps the library button and builds the gallery from the intent the camera started. Tests tap
 * grid tiles, viewer buttons and the back key, and read results from the adapter's items,
 * AppPrefs.session, started intents and files on disk. saveInEditor runs the editor round trip: it
 * pauses the gallery, builds the editor from the intent the gallery started, applies an optional
 * edit, saves, tears the editor down and resumes the gallery. setUp resets the static state,
 * mounts external storage and grants permissions, so captures succeed without Dexter's request
 * screen.
 */
package com.prinevia.pluscamera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinevia.pluscamera.R;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import unnamed.AppPrefs;
import unnamed.ImageGalleryManager;
import unnamed.ImageItem;
import unnamed.ListItem;
import unnamed.SavePhotoTool;

/** The gallery's jobs, reached from the camera's library button. */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreenTest {
    private ActivityController<AppImageGalleryActivityApp> controller;
    private AppImageGalleryActivityApp gallery;

    @Before
    public void setUp() {
        ImageGalleryManager.manager = null;
        AppPrefs.session = null;
        AppImageHandleActivityApp.Companion.setReturnToGallery(false);
        // Mounted storage is needed by the download test, which writes into the photo directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The camera takes two photos, then its library button opens the gallery. */
    private void openFromCamera() throws InterruptedException {
        // Built with permissions already granted in setUp, so captures work at once.
        ActivityController<AppCameraActivityApp> camera = Robolectric.buildActivity(AppCameraActivityApp.class).setup();
        for (int i = 1; i <= 2; i++) {
            camera.get().findViewById(R.id.capturebutton).performClick();
            // An effectively final copy of i, because the lambda cannot capture the loop variable.
            int taken = i;
            waitFor(() -> ImageGalleryManager.instance().items.size() == taken);
        }
        camera.get().findViewById(R.id.cameralibbutton).performClick();
        idle(100);
        camera.pause();
        // The intent the library button started; getNextStartedActivity removes it from the
        // camera's queue.
        controller = Robolectric.buildActivity(AppImageGalleryActivityApp.class, next(camera.get())).setup();
        gallery = controller.get();
        idle(100);
    }

    /** Waits for work on other threads (file saving, image loading) that ends on the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 200 rounds of a 20 ms sleep and 20 ms of looper time before the final assert.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private Drawable thumbnail(int position) {
        // The tile at that position must be bound; otherwise this throws.
        return ((ImageView) grid().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.galleryImage)).getDrawable();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private List<ListItem> items() {
        return gallery.getImageAdapter().getItems();
    }

    private RecyclerView grid() {
        return gallery.findViewById(R.id.imageRecyleView);
    }

    private void tap(int position) {
        grid().findViewHolderForAdapterPosition(position).itemView.performClick();
        idle(300);
    }

    private void click(int id) {
        gallery.findViewById(id).performClick();
        idle(300);
    }

    private void back() {
        // Both key events are sent because Activity handles the back key on key up.
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        gallery.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle(300);
    }

    /** Saves in the editor the gallery started, and comes back to the gallery. */
    private Activity saveInEditor() {
        return saveInEditor(editor -> { });
    }

    /** Edits in the editor the gallery started, saves, and comes back to the gallery. */
    private Activity saveInEditor(Consumer<ActivityController<AppImageHandleActivityApp>> edit) {
        // The gallery is paused first, as the editor covers it.
        controller.pause();
        ActivityController<AppImageHandleActivityApp> editor =
                Robolectric.buildActivity(AppImageHandleActivityApp.class, next(gallery)).setup();
        idle(100);
        edit.accept(editor);
        editor.get().findViewById(R.id.savebutton).performClick();
        idle(300);
        // Saving must finish the editor.
        assertTrue(editor.get().isFinishing());
        // The editor is fully torn down before the gallery resumes, so the gallery's resume runs
        // after the save.
        editor.pause().stop().destroy();
        controller.resume();
        idle(300);
        // Returned so callers can check which screen the editor started.
        return editor.get();
    }

    @Test
    public void g1_photosTakenShowInThreeColumnsWithBanner() throws Exception {
        openFromCamera();
        // One tile per capture.
        assertEquals(2, grid().getChildCount());
        // The grid uses three columns.
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.adcontainer).getVisibility());
    }

    @Test
    public void g2g3_tapOpensViewerOnThePhotoSharesItAndBackClosesItFirst() throws Exception {
        openFromCamera();
        tap(1);
        assertTrue(gallery.getImageWatcherHelper().isShowing());
        // Tapping a tile sets the session to that very item.
        assertSame(items().get(1), AppPrefs.session);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.bottomcontainer).getVisibility());
        click(R.id.btn_share);
        // Share starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent send = next(gallery).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is the file Uri of the viewed photo's saved path.
        assertEquals(Uri.fromFile(new File(AppPrefs.session.savedPath)), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The first back closes the viewer only; the second one finishes the gallery.
        back();
        assertFalse(gallery.getImageWatcherHelper().isShowing());
        assertFalse(gallery.isFinishing());
        back();
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void g2_deleteInTheViewerRemovesTheViewedPhoto() throws Exception {
        openFromCamera();
        // Item 1 is kept, so after item 0 is deleted it must move to index 0.
        ListItem kept = items().get(1);
        tap(0);
        click(R.id.deleteSelctButton);
        assertEquals(1, grid().getAdapter().getItemCount());
        assertSame(kept, items().get(0));
    }

    @Test
    public void g3_selectTwoThenShareDownloadAndDelete() throws Exception {
        openFromCamera();
        ArrayList<Uri> expected = new ArrayList<>();
        for (ListItem item : items()) {
            // Expected Uris, in adapter order, for the multiple-share assert.
            expected.add(Uri.fromFile(new File(((ImageItem) item).savedPath)));
        }
        // Selection mode, in which taps select tiles instead of opening the viewer.
        click(R.id.selectItemButton);
        tap(0);
        tap(1);
        click(R.id.btn_share);
        Intent send = next(gallery).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals(expected, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM));
        click(R.id.btn_download);
        // Download copies both photos into the photo directory; only .jpg names are counted.
        assertEquals(2, new File(SavePhotoTool.getPhotoDirectory(gallery)).list((d, n) -> n.endsWith(".jpg")).length);
        click(R.id.deleteSelctButton);
        assertEquals(0, grid().getChildCount());
        // A new manager reads from storage, so 0 entries shows the deletion was saved.
        assertEquals(0, new ImageGalleryManager(gallery).items.size());
    }

    /** The colour at the middle of the left edge of a tile's picture. */
    private int tileLeftEdge(int position) {
        Bitmap tile = ((BitmapDrawable) thumbnail(position)).getBitmap();
        // Reads pixel x = 0 at mid height.
        return tile.getPixel(0, tile.getHeight() / 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void g4g8_editOpensEditorOnViewedPhotoAndItsSaveShowsOnReturn() throws Exception {
        openFromCamera();
        // With the flag on, saving returns to this gallery instead of starting a new one, as the
        // null intent further down shows.
        AppImageHandleActivityApp.Companion.setReturnToGallery(true);
        ImageItem viewed = (ImageItem) items().get(1);
        // The photo (its source and saved file) gets a red strip at its left edge, the rest green.
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GREEN);
        new Canvas(picture).drawRect(0, 0, 60, 640, new Paint() {{ setColor(Color.RED); }});
        for (String path : List.of(viewed.sourcePath, viewed.savedPath)) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                // PNG at 100 keeps the red and green exact in both files.
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // The flag makes the next resume reload the thumbnails from the rewritten files.
        AppImageGalleryActivityApp.Companion.setNeedsRefresh(true);
        controller.pause().resume();
        idle(300);
        // Waits until tile 1 shows the red strip at its left edge.
        waitFor(() -> thumbnail(1) != null && Color.red(tileLeftEdge(1)) > 200);
        tap(1);
        click(R.id.btn_edit);
        assertSame(viewed, AppPrefs.session);
        // The editor crops it to 16:9 (480x270), which leaves the red strip out of the tile.
        Activity editor = saveInEditor(screen -> {
            screen.get().findViewById(R.id.cropButton2).performClick();
            screen.pause();
            ImageCropActivity cropper = Robolectric.buildActivity(ImageCropActivity.class, next(screen.get())).setup().get();
            ((ViewGroup) cropper.findViewById(R.id.ratiolistview)).getChildAt(7).performClick();
            cropper.findViewById(R.id.cropdonebutton).performClick();
            screen.resume();
            idle(100);
        });
        // The editor doesn't start a second gallery; this one reloads the saved picture.
        assertNull(next(editor));
        // A green left edge shows the tile was rebuilt from the cropped save.
        waitFor(() -> thumbnail(1) != null && Color.green(tileLeftEdge(1)) > 200);
        assertEquals(2, grid().getChildCount());
    }

    @Test
    public void g5_importOpensEditorOnPickedFileAndReturnsToGalleryAfterSave() throws Exception {
        openFromCamera();
        String picked = ((ImageItem) items().get(0)).sourcePath;
        click(R.id.importButton);
        Intent picker = next(gallery);
        assertEquals(AlbumActivity.class.getName(), picker.getComponent().getClassName());
        // The picker screen builds without finishing.
        assertFalse(Robolectric.buildActivity(AlbumActivity.class, picker).setup().get().isFinishing());
        AlbumFile file = new AlbumFile();
        file.setPath(picked);
        // Calls the picker's static result callback with one file, which opens the editor on it.
        AlbumActivity.sResult.onAction(new ArrayList<>(List.of(file)));
        assertEquals(picked, AppPrefs.session.sourcePath);
        // With the return-to-gallery flag off from setUp, the editor starts a gallery after
        // saving.
        Intent back = next(saveInEditor());
        assertEquals(AppImageGalleryActivityApp.class.getName(), back.getComponent().getClassName());
        // Two captures plus the imported save give three entries.
        assertEquals(3, new ImageGalleryManager(gallery).items.size());
    }

    @Test
    public void g6g7_settingsButtonAndCameraButtonLeaves() throws Exception {
        openFromCamera();
        click(R.id.settingbutton);
        assertEquals(AppConfigsActivityApp.class.getName(), next(gallery).getComponent().getClassName());
        // The camera button finishes the gallery instead of starting a screen.
        click(R.id.camerabutton);
        assertTrue(gallery.isFinishing());
    }
}
