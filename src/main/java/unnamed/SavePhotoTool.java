/*
 * Saves bitmaps to image files and makes them visible to the Android media store. When no path is
 * given, savePhoto builds a file name ending in .png in the photo directory. It writes through
 * BitmapFileWriter, optionally runs the three media-scan steps in notifyMediaScanners, then
 * reports to a SaveCallback on the calling thread. saveBitmapsAsync writes on a new thread and
 * posts its callback to the main looper. getPhotoDirectory picks a public DCIM subfolder when
 * external storage is mounted and an app-private directory otherwise, creating it if absent.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

public class SavePhotoTool {
	/**
	 * bFinish carries the write result. newPath is the absolute file path from savePhoto and null
	 * from saveBitmapsAsync.
	 */
	public interface SaveCallback {
		void onSaveFinished(final boolean bFinish, final String newPath);
	}

    public static String getPhotoDirectory(Context context) {
        // Only the exact MEDIA_MOUNTED state counts, so read-only or removed storage falls back to
        // the private directory.
        boolean bHaveSdcard = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        Log.v("savePhotoTool", "savePhotoToolbHaveSdcard :" + bHaveSdcard);
        return getPhotoDirectory(context, bHaveSdcard);
    }

    /**
     * The external branch returns a path ending in File.separator and the private branch does not.
     * savePhoto and deleteFile join names with new File(dir, name), which handles both forms.
     */
    public static String getPhotoDirectory(Context context, boolean bHaveSdcard) {
        String  resultDir   = null;

        if(bHaveSdcard) {
            resultDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + "galdevio" + File.separator;
            File dir = new File(resultDir);
            // Create dir
            if (!dir.exists()) {
                // The result of mkdirs isn't checked; the path is returned whether or not creation
                // succeeded.
                dir.mkdirs();
            }
        } else {
            resultDir = context.getDir("swwwcam", Context.MODE_PRIVATE).getAbsolutePath();
            File dir = new File(resultDir);
            // Create dir
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        return resultDir;
    }
    /**
     * This method manually inserts a photo into android's Media provider.
     *
     * @param filePath Filename of photo to insert into media provider
     */
    public static void insertIntoMediaStore(String filePath, Context context) {
        try {
            Log.e("savePhotoTool","scanPhotos1");
            ContentValues values = new ContentValues();

            values.put(MediaStore.Images.ImageColumns.DATA, filePath);
            // Uses the file's last-modified time in milliseconds; File.lastModified gives 0 when
            // the file doesn't exist.
            values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, new File(filePath).lastModified());

            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            context.getContentResolver().notifyChange(Uri.parse("file://" + filePath), null);
        } catch (Exception e) {
            // The failure is printed and dropped, so notifyMediaScanners still goes on to the
            // broadcast step.
            e.printStackTrace();
        }
    }

    /**
     * This method tells the media provider that a filepath containing an image has been added.
     *
     * @param filePath Filepath of the new image
     */
    public static void broadcastMediaScan(String filePath, Context context) {
        try {
            Log.e("savePhotoTool","scanPhotos2");
            Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

            File savedFile = new File(filePath);
            Uri savedUri = Uri.fromFile(savedFile);

            mediaScanIntent.setData(savedUri);
            context.sendBroadcast(mediaScanIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs the third scan step.
     *
     * @param filePath Path to image to scan
     */
    public static void logMediaScan(String filePath, Context context) {
        try {
            Log.e("savePhotoTool","scanPhotos3");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the three steps in this order. Each catches its own exceptions, so a failure in one
     * doesn't stop the next.
     */
    public static void notifyMediaScanners(String filePath, Context context) {
		Log.e("savePhotoTool", "Filepath : " + filePath);
        insertIntoMediaStore(filePath, context);
        broadcastMediaScan(filePath, context);
        logMediaScan(filePath, context);
    }

    /**
     * 保存图片
     * @param bitmap
     * @param notifyMediaScanner
     * @param path
     */
	synchronized
    public static void savePhoto(Context context, Bitmap bitmap, boolean notifyMediaScanner, final String path, final SaveCallback callback) {
        // The method is synchronized on the class. It therefore waits on saveBitmapsAsync only
        // while that method starts its thread, not during that thread's writes.
        File file;
        // With no path, the name is "img" plus System.currentTimeMillis() plus ".png", so two
        // calls in the same millisecond produce the same name.
        if(path == null) {
            String filePath = getPhotoDirectory(context);
            String strPhotoNamePrex = "img";
            file = new File(filePath, strPhotoNamePrex + System.currentTimeMillis() + ".png");
        } else {
            file = new File(path);
        }
        
        // The media scan and the callback run whether or not the write succeeded; saved reaches
        // only the callback.
        boolean saved = BitmapFileWriter.write(bitmap, file);

        if (notifyMediaScanner) {
            notifyMediaScanners(file.getAbsolutePath(), context);
        }
        if(callback != null) {
            callback.onSaveFinished(saved, file.getAbsolutePath());
        }
    }
    public static File deleteFile(Context context, String path) {
        File file = null;
        if(path != null) {
            // path is a name resolved inside the photo directory, not a full path.
            file = new File(getPhotoDirectory(context), path);//设置要保存的文件目录和文件名
        }
        try {
            // With a null path, file is still null here. exists() then throws a
            // NullPointerException, the empty catch swallows it, and the method returns null.
            if (file.exists()) {
                file.delete(); // 删除文件
            }
        } catch (Exception e) {
        }
        return file;
    }

    /**
     * 复制单个文件
     * @param oldPath 原文件路径
     * @param newPath 复制后路径
     * @return boolean
     */
    public static boolean copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            // A missing source creates nothing, and the method reaches the final return false.
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ( (byteread = inStream.read(buffer)) != -1) {
                        // bytesum only feeds the printed running total; an int would wrap negative
                        // past Integer.MAX_VALUE bytes, affecting only that printout.
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                    // try-with-resources closes both streams before true is returned. An exception
                    // while closing lands in the outer catch and yields false.
                    return true;
                }
            }

        }
        catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Writes run on a new background thread, and bitmaps and names are paired by index, so names
     * needs at least as many entries as bitmaps. The synchronized lock covers only starting the
     * thread, not the writes. The callback hears whether every write succeeded.
     */
    public static synchronized void saveBitmapsAsync(final Context context, final ArrayList<Bitmap> bitmaps, final ArrayList<String> names, final SaveCallback callback){
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean saved = true;
                // &= lets the loop keep going after a failure, so later bitmaps are still written,
                // but a single false makes allSaved false. With an empty list, allSaved stays
                // true.
                for(int i=0; i<bitmaps.size(); i++){
                    // Each name is used as a complete file path; it is not placed in the photo
                    // directory the way savePhoto's default name is.
                    saved &= BitmapFileWriter.write(bitmaps.get(i), new File(names.get(i)));
                }
                // Copied to a final local so the posted Runnable can capture it.
                final boolean allSaved = saved;
                // Posting to the main looper runs the callback on the UI thread after all writes
                // finish, not on the worker thread.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(callback != null){
                            callback.onSaveFinished(allSaved, null);
                        }
                    }
                });
            }
        }).start();
    }
}
