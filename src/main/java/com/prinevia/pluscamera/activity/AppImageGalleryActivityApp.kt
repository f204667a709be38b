/*
 * Shows the app's saved images in a three-column grid, opens a full-screen viewer when one is
 * tapped, and offers delete, share, save and edit actions in a bottom bar. The shared
 * AppPrefs.session holds the image those actions work on. The grid's item click, the viewer's
 * page-scroll callback and its state-progress callback all overwrite it. selectMode records
 * whether the viewer's single-image mode is active: handlers act on session alone when it is set,
 * and on the adapter's picked paths otherwise. Other screens set the companion's needsRefresh flag
 * so that onResume reloads the items from ImageGalleryManager.
 */
package com.prinevia.pluscamera.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.prinevia.pluscamera.R
import com.github.ielse.imagewatcher.ImageWatcher
import com.googlee.facebook.config.MainConfig
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget
import java.io.File
import java.util.ArrayList
import unnamed.AppPrefs
import unnamed.BannerAdManager
import unnamed.ClickTracker
import unnamed.DimensionUtils
import unnamed.ErrorLogger
import unnamed.ExitAds
import unnamed.GlideImageLoader
import unnamed.GridSpacingDecoration
import unnamed.ImageAdapter
import unnamed.ImageItem
import unnamed.ImageLoaderFactory
import unnamed.ImageWatcherHelper
import unnamed.ImageWatcherTransformer
import unnamed.ListItem
import unnamed.ImageGalleryManager
import unnamed.PurchaseChecker
import unnamed.ResultCallback
import unnamed.SavePhotoTool
import unnamed.ViewAnimator
import galdevio.camera.com.adslib.locads.IconAdManager

class AppImageGalleryActivityApp : AppBaseActivity() {
    /**
     * Assigned at the end of setupImageWatcher; onBackPressed and the viewer callbacks dereference
     * it with !!, so it must exist before either runs.
     */
    var imageWatcherHelper: ImageWatcherHelper? = null
        private set
    var imageAdapter: ImageAdapter? = null
        private set
    /**
     * Set true by a grid tap that opens the viewer, and set false when the viewer reports state 4.
     */
    private var selectMode = false
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_imagegallery)
        // The listeners read imageAdapter and imageWatcherHelper only when triggered, so wiring
        // them before those two are built is harmless.
        setupClickListeners()
        setupRecyclerView()
        setupImageWatcher()
        MainConfig.showAdsInterstitial(this)
        // The banner container is shown and filled only when PurchaseChecker reports no purchase;
        // otherwise it is hidden.
        if (!PurchaseChecker.isPurchased(this)) {
            val adContainer = findViewById<View>(R.id.adcontainer) as FrameLayout
            adContainer.visibility = View.VISIBLE
            BannerAdManager.getInstance().load(this)
        } else {
            val adContainer = findViewById<View>(R.id.adcontainer) as FrameLayout
            adContainer.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        IconAdManager.instance().cancelTimer()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (Companion.needsRefresh) {
            // The flag is cleared before reloading, so a later resume skips this block unless
            // another screen sets it again. Clearing Glide's memory cache stops bitmaps cached for
            // an unchanged path from being reused.
            Companion.needsRefresh = false
            Glide.get(this).clearMemory()
            if (imageAdapter != null) {
                imageAdapter!!.setItems(ImageGalleryManager.instance().items)
                imageAdapter!!.notifyDataSetChanged()
            }
        }
        // This banner load runs on every resume, with the container passed in, whatever the
        // purchase check in onCreate decided.
        BannerAdManager.getInstance().load(this, findViewById<View>(R.id.adcontainer) as FrameLayout)
    }

    override fun onBackPressed() {
        // While the viewer is showing, this method does nothing: no exit ad is shown and the
        // activity stays open.
        if (!imageWatcherHelper!!.isShowing) {
            ExitAds.show(this)
            super.onBackPressed()
        }
    }

    private fun setupClickListeners() {
        findViewById<View>(R.id.camerabutton).setOnClickListener {
            ClickTracker.track(this)
            // The camera button reuses the back behaviour, so it is ignored while the viewer is
            // open.
            onBackPressed()
        }
        findViewById<View>(R.id.selectItemButton).setOnClickListener {
            ClickTracker.track(this)
            // The button's own isSelected state is the picking flag: selected means picking is on
            // and the label reads cancel. The flip below comes after the branch, so the branch
            // sees the old state.
            if (findViewById<View>(R.id.selectItemButton).isSelected) {
                imageAdapter?.setSelectable(false)
                (findViewById<View>(R.id.selectItemButton) as TextView).text =
                    resources.getString(R.string.select)
                toggleBottomBar(false)
            } else {
                (findViewById<View>(R.id.selectItemButton) as TextView).text =
                    resources.getString(R.string.my_cancel)
                toggleBottomBar(true)
                imageAdapter?.setSelectable(true)
            }
            findViewById<View>(R.id.selectItemButton).isSelected =
                !findViewById<View>(R.id.selectItemButton).isSelected
        }
        findViewById<View>(R.id.deleteSelctButton).setOnClickListener {
            ClickTracker.track(this)
            if (isSelectMode) {
                // In single-image mode the viewed item is dropped from the adapter and the viewer.
                // session is then nulled so that edit and share no longer target it.
                imageAdapter?.removeItem(AppPrefs.session)
                imageWatcherHelper?.removeCurrentImage()
                AppPrefs.session = null
            } else {
                // Outside single-image mode, the adapter's clearSelection runs, then the select
                // button's own click handler leaves picking mode.
                imageAdapter?.clearSelection()
                findViewById<View>(R.id.selectItemButton).performClick()
            }
        }
        findViewById<View>(R.id.btn_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    ClickTracker.track(this@AppImageGalleryActivityApp)
                    // Opens the editor with returnToGallery false, only when a session exists; any
                    // throw is logged.
                    AppImageHandleActivityApp.setReturnToGallery(false)
                    if (AppPrefs.session != null) startActivity(
                        Intent(
                            this@AppImageGalleryActivityApp,
                            AppImageHandleActivityApp::class.java
                        )
                    )
                } catch (th: Throwable) {
                    ErrorLogger.log(th)
                }
            }
        })
        findViewById<View>(R.id.btn_share).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    ClickTracker.track(this@AppImageGalleryActivityApp)
                    // If imageAdapter is null or selectedPaths is not an ArrayList, the cast
                    // throws and the catch below logs it. In single-image mode the list is cleared
                    // and given only the session's savedPath.
                    val selectedPaths = imageAdapter?.selectedPaths as ArrayList<String>
                    if (isSelectMode) {
                        selectedPaths.clear()
                        selectedPaths.add(AppPrefs.session!!.savedPath)
                    }
                    val intent = Intent()
                    val uris = ArrayList<Uri?>()
                    for (path in selectedPaths) {
                        uris.add(Uri.fromFile(File(path)))
                        // The result of exists() is discarded; a missing file still gets a Uri.
                        File(path).exists()
                    }
                    // One path sends a single EXTRA_STREAM with ACTION_SEND; any other count,
                    // including zero, uses ACTION_SEND_MULTIPLE with the whole Uri list. With
                    // three picked files, three Uris are sent.
                    if (selectedPaths.size == 1) {
                        intent.action = Intent.ACTION_SEND
                        intent.type = "image/*"
                        intent.putExtra(
                            Intent.EXTRA_STREAM,
                            Uri.fromFile(File(selectedPaths[0]))
                        )
                    } else {
                        intent.action = Intent.ACTION_SEND_MULTIPLE
                        intent.type = "image/*"
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    }
                    startActivity(Intent.createChooser(intent, "Film Camera"))
                } catch (th: Throwable) {
                    ErrorLogger.log(th)
                }
            }
        })
        findViewById<View>(R.id.btn_download).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                try {
                    ClickTracker.track(this@AppImageGalleryActivityApp)
                    val selectedPaths = imageAdapter?.selectedPaths as ArrayList<String>
                    if (isSelectMode) {
                        selectedPaths.clear()
                        selectedPaths.add(AppPrefs.session!!.savedPath)
                    }
                    // Each picked file is copied under a new name made from the current time in
                    // milliseconds plus "_<n>.jpg", n counting the picked files. The path of the File that deleteFile returns is
                    // the copy target, and the media scan makes the copy visible to other apps.
                    for (path in selectedPaths) {
                        val sb = StringBuilder()
                        sb.append(System.currentTimeMillis())
                        // indexOf returns the first match, so duplicate paths get the same number.
                        // The time is read on every pass, so with paths [a, b] the names are like
                        // T1_1.jpg and T2_2.jpg.
                        sb.append("_" + (selectedPaths.indexOf(path) + 1) + ".jpg")
                        val fileName = sb.toString()
                        val targetFile = SavePhotoTool.deleteFile(
                            this@AppImageGalleryActivityApp,
                            fileName
                        )
                        SavePhotoTool.copyFile(path, targetFile.path)
                        SavePhotoTool.notifyMediaScanners(targetFile.path, this@AppImageGalleryActivityApp)
                    }
                    // The toast appears only after every copy finishes; a throw from any copy
                    // skips it.
                    Toast.makeText(
                        this@AppImageGalleryActivityApp,
                        " Picture saved successfully. ",
                        Toast.LENGTH_SHORT
                    ).show()
                } catch (th: Throwable) {
                    ErrorLogger.log(th)
                }
            }
        })
        findViewById<View>(R.id.importButton).setOnClickListener {
            ClickTracker.track(this)
            openAlbum()
        }
        findViewById<View>(R.id.settingbutton).setOnClickListener {
            ClickTracker.track(this)
            launchIntent(Intent(this@AppImageGalleryActivityApp, AppConfigsActivityApp::class.java))
        }
    }

    private fun setupRecyclerView() {
        // The grid has three columns, and reverse layout places the first item at the far end of
        // the list.
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.setReverseLayout(true)
        findViewById<RecyclerView>(R.id.imageRecyleView).layoutManager = gridLayoutManager
        findViewById<RecyclerView>(R.id.imageRecyleView).setHasFixedSize(true)
        // Spacing of 2 dp, converted to pixels, is applied across the same three columns.
        findViewById<RecyclerView>(R.id.imageRecyleView).addItemDecoration(GridSpacingDecoration(3, DimensionUtils.dpToPx(this, 2.0f), true))
        imageAdapter = ImageAdapter(this)
        imageAdapter?.setItems(ImageGalleryManager.instance().items)
        imageAdapter?.setEditable(false)
        findViewById<RecyclerView>(R.id.imageRecyleView).adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(object: ImageAdapter.OnItemClickListener {
            override fun onItemClick(imageItem: ImageItem?, imageView: ImageView?, position: Int, uris: ArrayList<Uri?>?) {
                // The tapped item becomes the session. The viewer receives the full Uri list but
                // only the tapped position's view. The screen then enters single-image mode and
                // shows the bar with the actions active.
                AppPrefs.session = imageItem
                val sparseArray = SparseArray<ImageView?>()
                sparseArray.put(position, imageView)
                imageWatcherHelper?.show(imageView, sparseArray, uris)
                setSelectMode(true)
                toggleBottomBar(true)
                setActionButtonsSelected(true)
            }

            override fun onSelectionChanged(anySelected: Boolean) {
                // In picking mode the action buttons look active only while something is picked.
                setActionButtonsSelected(anySelected)
            }
        })
    }

    private fun setupImageWatcher() {
        val helper = ImageWatcherHelper.create(
            this,
            findViewById(R.id.constraintLayout) as ConstraintLayout,
            GlideImageLoader()
        )
        // The error image resource is set to 0, and the error picture is set to error_picture; the
        // load callback ignores all events.
        helper.setErrorImageRes(0)
        helper.setErrorPicture(R.drawable.error_picture)
        helper.setLoadCallback(
            ImageWatcher.LoadCallback { _, _, _ -> }
        )
        helper.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            // This keeps AppPrefs.session in step with the page being viewed. It matches the
            // page's Uri path against ImageItem paths and takes the first match. Entries that are
            // not ImageItem are skipped, and pages past the Uri list are ignored.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (position < imageWatcherHelper!!.imageUris.size) {
                    val uri = imageWatcherHelper!!.imageUris[position]
                    var index = 0
                    while (index < imageAdapter!!.items.size) {
                        val listItem: ListItem = imageAdapter!!.items.get(index)
                        if (listItem is ImageItem && listItem.savedPath == uri.path) {
                            AppPrefs.session = listItem
                            return
                        }
                        index++
                    }
                }
            }

            override fun onPageSelected(position: Int) {}
        })
        helper.setOnPictureListener(object : ImageWatcher.OnStateChangedListener {
            override fun onStateChanged(imageWatcher: ImageWatcher?, imageView: ImageView?, position: Int, uri: Uri?, state: Int) {
                // state 4 leaves the single-image mode and hides the bottom bar
                when (state) {
                    3 -> {}
                    4 -> {
                        setSelectMode(false)
                        toggleBottomBar(false)
                    }
                }
            }

            override fun onStateChangeProgress(imageWatcher: ImageWatcher, imageView: ImageView?, position: Int, uri: Uri?, fraction: Float, state: Int) {
                // This guard compares the page position with the adapter's item count, not the Uri
                // list. The scan visits every item and keeps the last match, where onPageScrolled
                // keeps the first. A null uri throws at the !! below.
                if (position < imageAdapter!!.items.size) {
                    for (index in 0 until imageAdapter!!.items.size) {
                        val listItem: ListItem = imageAdapter!!.items.get(index)
                        if (listItem is ImageItem && listItem.savedPath == uri!!.path) {
                            AppPrefs.session = listItem
                        }
                    }
                }
            }
        })
        helper.addTransformer(ImageWatcherTransformer())
        // The helper is stored only after it is fully configured; its page and state callbacks
        // fire once show is called from a grid tap.
        imageWatcherHelper = helper
    }

    fun openAlbum() {
        val resources = resources
        // bgcolor_gray_test colours the toolbar, navigation bar, status bar and the checked state
        // of bucket and media items; bgcolor is the other colour of each check selector.
        val color = resources.getColor(R.color.bgcolor_gray_test)
        // This getColor result is discarded.
        resources.getColor(R.color.bgcolor)
        val widgetBuilder = Widget.newDarkBuilder(this)
        widgetBuilder.title("ALBUM")
        widgetBuilder.toolBarColor(color)
        widgetBuilder.navigationBarColor(color)
        widgetBuilder.statusBarColor(color)
        widgetBuilder.bucketItemCheckSelector(color, resources.getColor(R.color.bgcolor))
        widgetBuilder.mediaItemCheckSelector(color, resources.getColor(R.color.bgcolor))
        val buttonStyleBuilder = Widget.ButtonStyle.newDarkBuilder(this)
        buttonStyleBuilder.setButtonSelector(-1, -1)
        widgetBuilder.buttonStyle(buttonStyleBuilder.build())
        val widget = widgetBuilder.build()
        val albumBuilder = ImageLoaderFactory.createAlbum(this).build()
        albumBuilder.setWidget(widget)
        // The picker is built with the camera entry off and four columns.
        albumBuilder.setCameraEnabled(false)
        albumBuilder.setColumnCount(4)
        albumBuilder.setOnResult(object : ResultCallback<ArrayList<AlbumFile>> {
            override fun onResult(result: ArrayList<AlbumFile>) {
                // An empty result does nothing. Otherwise only the last picked file is used: the
                // cache is cleared, and a new ImageItem with that sourcePath and a null savedPath
                // becomes the session. The editor then opens with returnToGallery true.
                if (result.size > 0) {
                    val albumFile = result.get(result.size - 1)
                    val filePath = albumFile.path
                    AppPrefs.clearCache(this@AppImageGalleryActivityApp)
                    val session = ImageItem.create()
                    session.sourcePath = filePath
                    session.savedPath = null
                    AppPrefs.session = session
                    AppImageHandleActivityApp.setReturnToGallery(true)
                    launchIntent(
                        Intent(
                            this@AppImageGalleryActivityApp,
                            AppImageHandleActivityApp::class.java
                        )
                    )
                }
            }
        })
        albumBuilder.setOnCancel(object : ResultCallback<String> {
            // Cancelling the picker does nothing.
            override fun onResult(result: String) {}
        })
        albumBuilder.start()
    }

    fun toggleBottomBar(show: Boolean) {
        // Every bar toggle first resets all four action buttons to the inactive state before the
        // bar is animated in or out.
        setActionButtonsSelected(false)
        if (show) ViewAnimator.show(findViewById<View>(R.id.bottomcontainer) as LinearLayout) else ViewAnimator.hide(
            findViewById<View>(R.id.bottomcontainer) as LinearLayout
        )
    }

    private fun setActionButtonsSelected(active: Boolean) {
        // isSelected is the inverse of active, so the grid tap's call with true leaves all four
        // buttons unselected.
        findViewById<View>(R.id.deleteSelctButton).isSelected = !active
        findViewById<View>(R.id.btn_share).isSelected = !active
        findViewById<View>(R.id.btn_download).isSelected = !active
        findViewById<View>(R.id.btn_edit).isSelected = !active
    }

    fun setSelectMode(enabled: Boolean) {
        selectMode = enabled
    }

    val isSelectMode: Boolean
        get() = selectMode

    companion object {
        /**
         * The flag is private and only writable through setNeedsRefresh; onResume reads it and
         * clears it.
         */
        private var needsRefresh = false

        fun setNeedsRefresh(value: Boolean) {
            needsRefresh = value
        }
    }

}
