/*
 * Drives an image editing screen that applies layered GPU filters to the photo of the current
 * editing session and saves the result. All choices go into one FilterConfig. Each change rebuilds
 * that config's string and pushes it to the ImageGLSurfaceView. Seven edit buttons switch which
 * horizontal list or panel is visible. Every list reports picks back through onFilterSelected,
 * which marks lock state and calls applyFilterInfo. The screen depends on shared static state in
 * AppPrefs, the session and a cached preview bitmap. onCreate must find a session, and the image
 * loads only once the GL surface reports creation.
 */
package com.prinevia.pluscamera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.prinevia.pluscamera.R
import galdevio.camera.com.commonlib.CenterLinearManager
import com.prinevia.pluscamera.view.BlendFilterExtraFunctionView
import com.prinevia.pluscamera.view.NormalTwoLineSeekBar
import com.prinevia.pluscamera.view.watermark.WaterMarkDateContainerView
import org.wysaid.view.ImageGLSurfaceView
import unnamed.AdjustAdapter
import unnamed.AdjustFilterInfo
import unnamed.AppPrefs
import unnamed.BitmapFileWriter
import unnamed.BitmapLoader
import unnamed.DustFilterInfo
import unnamed.ErrorLogger
import unnamed.FilterConfig
import unnamed.FilterInfo
import unnamed.FilterAdapter
import unnamed.FilterLoader
import unnamed.FilterRepository
import unnamed.FilterSelectListener
import unnamed.FilterType
import unnamed.InfoAdapter
import unnamed.LightLeakFilterInfo
import unnamed.LookupFilterInfo
import unnamed.MaskFilterInfo
import unnamed.ImageGalleryManager
import unnamed.OnItemSelectListener
import unnamed.PopupPosition
import unnamed.ListPopup
import unnamed.RemoteAdConfig
import unnamed.SavePhotoTool
import unnamed.UnlockChecker
import unnamed.UnlockType
import unnamed.VignetteFilterInfo
import unnamed.WatermarkDelegate
import unnamed.ViewAnimator
import unnamed.AdTracker
import unnamed.BannerAdManager
import unnamed.PurchaseChecker
import unnamed.RewardAdHelper
import galdevio.camera.com.adslib.purchase.AppPurchaseView
import galdevio.camera.com.commonlib.TwoLineSeekBar
import java.io.File
import java.text.DecimalFormat
import java.util.HashMap
import java.util.Random

/**
 * Implements FilterSelectListener so that every adapter built in the setup methods can report a
 * tapped item to onFilterSelected with its list position.
 */
open class AppImageHandleActivityApp : AppBaseActivity(), FilterSelectListener {

    companion object {
        /**
         * A process-wide flag in the companion, so every instance sees the same value. It is read
         * only after a successful save, to choose between opening the gallery and flagging it for
         * refresh.
         */
        private var returnToGallery = false

        fun isReturnToGallery(): Boolean {
            return returnToGallery
        }

        fun setReturnToGallery(value: Boolean) {
            returnToGallery = value
        }
    }

    /**
     * Holds every layer key and intensity that makes up the current edit. The random button
     * replaces this whole object, so code that needs the live config reads this field on each call
     * rather than keeping a reference.
     */
    private var filterConfig = FilterConfig()
    private var filterAdapter: FilterAdapter? = null
    private var adjustAdapter: AdjustAdapter? = null
    private var leakAdapter: InfoAdapter? = null
    private var dustAdapter: InfoAdapter? = null
    private var maskAdapter: InfoAdapter? = null
    private var vignetteAdapter: FilterAdapter? = null
    /**
     * The last item reported by any list. applyFilterInfo uses its runtime type to decide which
     * key to set.
     */
    private var currentFilterInfo: FilterInfo? = null
    /**
     * The most recent adjust type picked from the adjust list. It stays FILTER_NONE until an
     * AdjustFilterInfo is applied, and the adjust button restores it into currentEditType.
     */
    private var lastFilterType = FilterType.FILTER_NONE
    /**
     * The filter type that the seek bar, the blend extra view and updateBottomPanel act on. Each
     * edit button sets it before calling selectEditButton.
     */
    private var currentEditType = FilterType.FILTER_LOOKUP
    /**
     * Cleared after the first successful image load, so list thumbnails are built once per
     * activity even if the surface is created again.
     */
    private var isFirstLoad = true
    /**
     * Counts showProgressText calls whose hide timer is still pending. This lets overlapping
     * messages share one text view without an early hide.
     */
    private var progressCount = 0
    /**
     * The last seek bar value. It seeds the seek bar for POLARFILTER, which has no param in the
     * config.
     */
    private var lastIntensity = 1.0f
    /**
     * Null until setupDateWatermark fills it. Every date callback dereferences it with !!, so that
     * setup must run before the user can reach them.
     */
    private var dateStrings: Array<String>? = null
    /**
     * Lazily created map from view id to view, used by findCachedView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Shows the purchase prompt after a 200 ms delay. When AppPrefs.mSampleProNew() is true it
     * shows text, and an empty argument is replaced by AppPrefs.InosPro(). Otherwise it calls the
     * plain showPurchase.
     */
    private fun showAppPurchase(text: String) {
        var str = text
        if (AppPrefs.mSampleProNew()) {
            if (str.isEmpty()) {
                str = AppPrefs.InosPro()
            }
            Handler().postDelayed({
                (findCachedView(R.id.apppurchaseview) as AppPurchaseView).showPurchaseText(str)
            }, 200)
            return
        }
        Handler().postDelayed({
            (findCachedView(R.id.apppurchaseview) as AppPurchaseView).showPurchase()
        }, 200)
    }

    /**
     * Shows a message that hides 1.5 s after the latest call. Example: calls at 0 ms and 1000 ms
     * raise the count to 2. At 1500 ms it drops to 1, so nothing hides. At 2500 ms it reaches 0
     * and the view fades over 400 ms.
     */
    private fun showProgressText(text: String) {
        progressCount++
        (findCachedView(R.id.showProgressTextView) as TextView).text = text
        (findCachedView(R.id.showProgressTextView) as TextView).visibility = View.VISIBLE
        (findCachedView(R.id.showProgressTextView) as TextView).bringToFront()
        Handler().postDelayed({
            progressCount--
            if (progressCount == 0) {
                (findCachedView(R.id.showProgressTextView) as TextView).clearAnimation()
                ViewAnimator.hide(findCachedView(R.id.showProgressTextView) as TextView, 400)
            }
        }, 1500)
    }

    /**
     * Makes the given button the only selected one of the seven edit buttons, then shows the panel
     * that belongs to it and hides every other panel. Each panel has its own show-or-hide branch,
     * so a new button needs both a deselect line and a branch here.
     */
    private fun selectEditButton(view: ImageView) {
        (findCachedView(R.id.dustbutton2) as ImageView).isSelected = false
        (findCachedView(R.id.adjustButton2) as ImageView).isSelected = false
        (findCachedView(R.id.filterButton2) as ImageView).isSelected = false
        (findCachedView(R.id.leakButton2) as ImageView).isSelected = false
        (findCachedView(R.id.maskbutton2) as ImageView).isSelected = false
        (findCachedView(R.id.vignettebutton2) as ImageView).isSelected = false
        (findCachedView(R.id.dateButton2) as ImageView).isSelected = false
        view.isSelected = true
        if (view == findCachedView(R.id.dateButton2)) {
            ViewAnimator.show(findCachedView(R.id.watermarkcontainerview) as WaterMarkDateContainerView)
        } else {
            ViewAnimator.hide(findCachedView(R.id.watermarkcontainerview) as WaterMarkDateContainerView)
        }
        if (view == findCachedView(R.id.vignettebutton2)) {
            ViewAnimator.show(findCachedView(R.id.vignettelistview2) as RecyclerView)
        } else {
            ViewAnimator.hide(findCachedView(R.id.vignettelistview2) as RecyclerView)
        }
        if (view == findCachedView(R.id.dustbutton2)) {
            ViewAnimator.show(findCachedView(R.id.imagedustlistview2) as RecyclerView)
        } else {
            ViewAnimator.hide(findCachedView(R.id.imagedustlistview2) as RecyclerView)
        }
        if (view == findCachedView(R.id.adjustButton2)) {
            // The seek bar opens with the adjust list only if an adjust item was applied earlier.
            // The adjust click handler copies lastFilterType into currentEditType before this
            // call, so the equality holds exactly when lastFilterType is not FILTER_NONE.
            if (lastFilterType == currentEditType && lastFilterType != FilterType.FILTER_NONE) {
                updateFilterSeekBar()
                ViewAnimator.show(findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar)
            }
            ViewAnimator.show(findCachedView(R.id.adjustlistview2) as RecyclerView)
        } else {
            ViewAnimator.hide(findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar)
            ViewAnimator.hide(findCachedView(R.id.adjustlistview2) as RecyclerView)
        }
        if (view == findCachedView(R.id.filterButton2)) {
            ViewAnimator.show(findCachedView(R.id.filterlistview2) as RecyclerView)
        } else {
            ViewAnimator.hide(findCachedView(R.id.filterlistview2) as RecyclerView)
        }
        if (view == findCachedView(R.id.leakButton2)) {
            ViewAnimator.show(findCachedView(R.id.leaklistview2) as RecyclerView)
        } else {
            ViewAnimator.hide(findCachedView(R.id.leaklistview2) as RecyclerView)
        }
        if (view == findCachedView(R.id.maskbutton2)) {
            ViewAnimator.show(findCachedView(R.id.masklistview2) as RecyclerView)
        } else {
            ViewAnimator.hide(findCachedView(R.id.masklistview2) as RecyclerView)
        }
    }

    /**
     * Reports the finish to AdTracker after the default back handling, matching the call made
     * after a successful save.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AdTracker.onActivityFinish(this)
    }

    /**
     * Builds all lists and listeners, then restores selections from a saved config. The restore
     * must come after the setup calls, because it marks items through the adapters they create.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_polarr_image)
        // Without a session there is no image or config to edit, so the screen closes before
        // touching any view.
        if (AppPrefs.session == null) {
            finish()
            return
        }
        // Loads filter data before the setup calls, which read lists from FilterRepository to
        // build their adapters.
        FilterLoader.get().load()
        setupClickListeners()
        setupFilterList()
        setupLeakList()
        setupAdjustList()
        setupDustList()
        setupMaskList()
        setupVignetteList()
        // Starts on the lookup filter tab. currentEditType already defaults to FILTER_LOOKUP, so
        // button and state agree.
        selectFilterButton()
        setupRandomButton()
        setupSurfaceCallback()
        setupDateWatermark()
        setupBlendFilterView()
        (findCachedView(R.id.apppurchaseview) as AppPurchaseView).setAppPurchaseBg(Color.parseColor("#0a0a0a"))
        // Reopening a saved edit copies its config into this screen's own instance, so later edits
        // here do not write into the session object until a save.
        val savedConfig = AppPrefs.session.filterConfig
        if (savedConfig != null) {
            filterConfig.copyFrom(savedConfig)
            val lookupSize = FilterRepository.lookupList().size
            var lookupIndex = 0
            // A linear search that stops at the first entry whose key matches. If no key matches,
            // the adapter keeps its default selection. The same pattern repeats for the leak, dust
            // and mask lists. Vignette selection is not restored here.
            while (lookupIndex < lookupSize) {
                val lookupInfo = FilterRepository.lookupList()[lookupIndex] as LookupFilterInfo
                if (lookupInfo.key.equals(filterConfig.getLookupKey())) {
                    filterAdapter?.setSelected(lookupIndex)
                    break
                }
                lookupIndex++
            }
            val leakSize = FilterRepository.leakList().size
            var leakIndex = 0
            while (leakIndex < leakSize) {
                val leakInfo = FilterRepository.leakList()[leakIndex] as LightLeakFilterInfo
                if (leakInfo.key == filterConfig.getLeakKey()) {
                    leakAdapter?.setSelected(leakIndex)
                    break
                }
                leakIndex++
            }
            val dustSize = FilterRepository.dustList().size
            var dustIndex = 0
            while (dustIndex < dustSize) {
                val dustInfo = FilterRepository.dustList()[dustIndex] as DustFilterInfo
                if (dustInfo.key == filterConfig.getDustKey()) {
                    dustAdapter?.setSelected(dustIndex)
                    break
                }
                dustIndex++
            }
            val maskSize = FilterRepository.maskList().size
            var maskIndex = 0
            while (maskIndex < maskSize) {
                val maskInfo = FilterRepository.maskList()[maskIndex] as MaskFilterInfo
                if (maskInfo.key == filterConfig.getMaskKey()) {
                    maskAdapter?.setSelected(maskIndex)
                    break
                }
                maskIndex++
            }
        }
        // Users who have not purchased see the banner container and get a banner load. Purchasers
        // have the container removed from layout with GONE.
        if (!PurchaseChecker.isPurchased(this)) {
            (findCachedView(R.id.adcontainer) as FrameLayout).visibility = View.VISIBLE
            BannerAdManager.getInstance().load(this)
            BannerAdManager.getInstance().load(this, findCachedView(R.id.adcontainer) as FrameLayout)
            return
        }
        (findCachedView(R.id.adcontainer) as FrameLayout).visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).onPause()
    }

    override fun onResume() {
        super.onResume()
        // With no session the onCreate setup did not run, so the GL view is left alone.
        if (AppPrefs.session == null) {
            return
        }
        (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).onResume()
    }

    /**
     * Scrolls the list that owns the item so the pick is visible, records its lock state, then
     * applies it and shows the purchase prompt and the item's info text.
     */
    override fun onFilterSelected(filterInfo: FilterInfo, position: Int) {
        currentFilterInfo = filterInfo
        (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).visibility = View.VISIBLE
        val info = currentFilterInfo
        if (info is LightLeakFilterInfo) {
            (findCachedView(R.id.leaklistview2) as RecyclerView).smoothScrollToPosition(position)
        } else if (info is AdjustFilterInfo) {
            (findCachedView(R.id.adjustlistview2) as RecyclerView).smoothScrollToPosition(position)
        } else if (info is DustFilterInfo) {
            (findCachedView(R.id.imagedustlistview2) as RecyclerView).smoothScrollToPosition(position)
        } else if (info is LookupFilterInfo) {
            (findCachedView(R.id.filterlistview2) as RecyclerView).smoothScrollToPosition(position)
        } else if (info is MaskFilterInfo) {
            (findCachedView(R.id.masklistview2) as RecyclerView).smoothScrollToPosition(position)
        } else if (info is VignetteFilterInfo) {
            (findCachedView(R.id.vignettelistview2) as RecyclerView).smoothScrollToPosition(position)
        }
        // Only items locked behind an ad video that UnlockChecker has not unlocked get the true
        // mark first. Every other item is marked false.
        if (filterInfo.unlockType == UnlockType.LOCK_WATCHADVIDEO && !UnlockChecker.isUnlocked(this, filterInfo.name, filterInfo.filterType.curString)) {
            AppPrefs.markFilter(filterInfo, true)
            try {
                if (filterInfo is VignetteFilterInfo) {
                    // Only vignette items can have the mark cleared here. Past the watch limit a
                    // reward ad is shown and the mark set to false. If a reward is ready, the mark
                    // is cleared without showing one. Otherwise the true mark stays.
                    if (RemoteAdConfig.get().rewardLimitEnabled && RewardAdHelper.watchCount(this) > RemoteAdConfig.get().rewardLimitCount) {
                        RewardAdHelper.showRewardAd(this)
                        AppPrefs.markFilter(filterInfo, false)
                    } else if (RewardAdHelper.isRewardReady(this)) {
                        AppPrefs.markFilter(filterInfo, false)
                    }
                }
            } catch (e: Throwable) {
                // A failure in the ad checks is logged, and the item is still applied below.
                ErrorLogger.log(e)
            }
        } else {
            AppPrefs.markFilter(filterInfo, false)
        }
        // Applies the item even when locked. Lock handling is limited to the mark and the purchase
        // prompt that follows.
        applyFilterInfo()
        showAppPurchase("")
        showProgressText(filterInfo.infoContent)
    }

    // Scales the shorter side of the image to 150 px for the list thumbnails.
    private fun updateThumbnails(bitmap: Bitmap) {
        // Any failure, including division by a zero height, is caught below, and the lists keep
        // their previous bitmaps.
        try {
            var targetWidth = 150
            // Integer math. For 3000x2000 this gives 3000*150/2000 = 225, so the thumbnail is 225
            // wide and 150 high. For 2000x3000 the portrait branch gives 150 wide and
            // 3000*150/2000 = 225 high.
            val scaledWidth = bitmap.width * 150 / bitmap.height
            val targetHeight: Int
            if (bitmap.width < bitmap.height) {
                targetHeight = bitmap.height * 150 / bitmap.width
            } else {
                targetWidth = scaledWidth
                targetHeight = 150
            }
            // Only the lookup and vignette lists show image thumbnails. Note the height-then-width
            // argument order.
            val thumbnail = BitmapFileWriter.resize(bitmap, false, targetHeight, targetWidth)
            filterAdapter?.setBitmap(thumbnail)
            filterAdapter?.notifyDataSetChanged()
            vignetteAdapter?.setBitmap(thumbnail)
            vignetteAdapter?.notifyDataSetChanged()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the shared preview bitmap and session, so the next screen that opens this one must
     * set a fresh session or onCreate will finish at once.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppPrefs.previewBitmap = null
        AppPrefs.session = null
    }

    // Toggles the intensity seek bar, or shows the blend options for blend-type edits.
    override fun updateBottomPanel() {
        // For these blend-style types a second call while the extra view is showing does nothing.
        // The view is shown but never hidden from here.
        if (currentEditType == FilterType.ColorBlend || currentEditType == FilterType.LightLeak || currentEditType == FilterType.Gradient || currentEditType == FilterType.Grain || currentEditType == FilterType.VIGNETTE || currentEditType == FilterType.MASKILTER) {
            if ((findCachedView(R.id.blendfilterextrafuncview) as BlendFilterExtraFunctionView).visibility != View.VISIBLE) {
                (findCachedView(R.id.blendfilterextrafuncview) as BlendFilterExtraFunctionView).show()
                return
            }
            return
        }
        // Every other type toggles the seek bar, refreshing its values before showing it.
        if ((findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar).visibility == View.VISIBLE) {
            ViewAnimator.hide(findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar)
            return
        }
        updateFilterSeekBar()
        ViewAnimator.show(findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar)
    }

    fun selectFilterButton() {
        selectEditButton(findCachedView(R.id.filterButton2) as ImageView)
    }

    /**
     * Runs from the GL surface-created callback and posts its work to the UI thread, because it
     * changes views and layout params. The bitmap source is tried in order: cached preview, source
     * file, saved file, then the bundled drawable.
     */
    private fun loadImageBitmap() {
        runOnUiThread {
            var bitmap = AppPrefs.previewBitmap
            if (bitmap == null) {
                val sourceFile = if (AppPrefs.session.sourcePath != null) File(AppPrefs.session.sourcePath!!) else null
                val savedFile = if (AppPrefs.session.savedPath != null) File(AppPrefs.session.savedPath!!) else null
                val imageSize = AppPrefs.getImageSize(this@AppImageHandleActivityApp)
                // The source path wins over the saved path, so the edit is rebuilt from the
                // unfiltered original when it still exists. This keeps filters from stacking on a
                // saved result.
                bitmap = if (sourceFile != null && sourceFile.exists()) {
                    BitmapLoader.load(AppPrefs.session.sourcePath, imageSize, imageSize)
                } else if (savedFile != null && savedFile.exists()) {
                    BitmapLoader.load(AppPrefs.session.savedPath, imageSize, imageSize)
                } else {
                    BitmapFactory.decodeResource(resources, R.drawable.bitmap)
                }
                AppPrefs.previewBitmap = bitmap
            }
            // Covers a loader that returns null for an existing but unreadable file, so the GL
            // view always receives a bitmap.
            if (bitmap == null) {
                AppPrefs.previewBitmap = BitmapFactory.decodeResource(resources, R.drawable.bitmap)
                bitmap = AppPrefs.previewBitmap
            }
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setImageBitmap(bitmap)
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT)
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
            val layoutParams = (findCachedView(R.id.imageFilterGlView) as GLSurfaceView).layoutParams as ConstraintLayout.LayoutParams
            // Sizes the GL view to the image aspect. A 4000x3000 bitmap gives the ratio string
            // "4000:3000", which ConstraintLayout reduces to 4:3.
            layoutParams.dimensionRatio = bitmap!!.width.toString() + ":" + bitmap.height
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).requestLayout()
            // The surface callback can run again when the surface is recreated. The flag keeps
            // thumbnail scaling to the first load.
            if (isFirstLoad) {
                isFirstLoad = false
                updateThumbnails(bitmap)
            }
            (findCachedView(R.id.originImageView) as ImageView).setImageBitmap(bitmap)
            (findCachedView(R.id.originImageView) as ImageView).scaleType = ImageView.ScaleType.FIT_CENTER
        }
    }

    /**
     * Loads the seek bar with the range, default, step and current value of the param for
     * currentEditType. reset comes first, so values from the previous type do not carry over.
     */
    fun updateFilterSeekBar() {
        val param = filterConfig.getParam(currentEditType)
        if (param != null) {
            (findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar).reset()
            (findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar).setRange(param.min, param.max, param.defaultValue, param.step)
            (findCachedView(R.id.filterSeekBar) as TwoLineSeekBar).setValue(param.value)
            return
        }
        // POLARFILTER has no config param, so it uses a fixed 0 to 1 range with 0.01 steps, seeded
        // from lastIntensity. Any other type without a param leaves the seek bar as it was.
        if (currentEditType == FilterType.POLARFILTER) {
            (findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar).reset()
            (findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar).setRange(0.0f, 1.0f, 0.0f, 0.01f)
            (findCachedView(R.id.filterSeekBar) as TwoLineSeekBar).setValue(lastIntensity)
        }
    }

    /**
     * Read by the watermark delegate and popup, which live in anonymous objects and reach the
     * array through this getter.
     */
    fun getDateStrings(): Array<String>? {
        return dateStrings
    }

    /**
     * Like the other setup*List methods, it pairs a horizontal CenterLinearManager with an adapter
     * over one repository list and registers this activity as the listener.
     */
    fun setupAdjustList() {
        (findCachedView(R.id.adjustlistview2) as RecyclerView).layoutManager = CenterLinearManager(this, RecyclerView.HORIZONTAL, false)
        adjustAdapter = AdjustAdapter(FilterRepository.adjustList())
        (findCachedView(R.id.adjustlistview2) as RecyclerView).adapter = adjustAdapter
        adjustAdapter?.setListener(this)
    }

    /**
     * The delegate reads currentEditType and filterConfig at call time, so it sees the new config
     * after the random button replaces it.
     */
    fun setupBlendFilterView() {
        (findCachedView(R.id.blendfilterextrafuncview) as BlendFilterExtraFunctionView).setDelegate(object : BlendFilterExtraFunctionView.Delegate {
            override fun getSurfaceView(): GLSurfaceView {
                return findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView
            }

            override fun getFilterType(): FilterType {
                return this@AppImageHandleActivityApp.currentEditType
            }

            override fun getFilterConfig(): FilterConfig {
                return this@AppImageHandleActivityApp.filterConfig
            }
        })
    }

    /**
     * Each edit button sets currentEditType before calling selectEditButton, because the adjust
     * branch there compares against it.
     */
    fun setupClickListeners() {
        (findCachedView(R.id.closebutton) as ImageButton).setOnClickListener { finish() }
        (findCachedView(R.id.savebutton) as TextView).setOnClickListener { saveFilteredImage() }
        (findCachedView(R.id.cropButton2) as ImageView).setOnClickListener { startActivity(Intent(this@AppImageHandleActivityApp, ImageCropActivity::class.java)) }
        (findCachedView(R.id.dateButton2) as ImageView).setOnClickListener {
            currentEditType = FilterType.WATERMARK
            selectEditButton(findCachedView(R.id.dateButton2) as ImageView)
        }
        (findCachedView(R.id.filterButton2) as ImageView).setOnClickListener {
            currentEditType = FilterType.FILTER_LOOKUP
            selectEditButton(findCachedView(R.id.filterButton2) as ImageView)
        }
        (findCachedView(R.id.leakButton2) as ImageView).setOnClickListener {
            currentEditType = FilterType.LightLeak
            selectEditButton(findCachedView(R.id.leakButton2) as ImageView)
        }
        (findCachedView(R.id.adjustButton2) as ImageView).setOnClickListener {
            // Returning to the adjust tab resumes the last adjust type, or FILTER_NONE if none was
            // picked yet.
            currentEditType = lastFilterType
            selectEditButton(findCachedView(R.id.adjustButton2) as ImageView)
        }
        (findCachedView(R.id.dustbutton2) as ImageView).setOnClickListener {
            currentEditType = FilterType.Grain
            selectEditButton(findCachedView(R.id.dustbutton2) as ImageView)
        }
        (findCachedView(R.id.maskbutton2) as ImageView).setOnClickListener {
            currentEditType = FilterType.MASKILTER
            selectEditButton(findCachedView(R.id.maskbutton2) as ImageView)
        }
        (findCachedView(R.id.vignettebutton2) as ImageView).setOnClickListener {
            currentEditType = FilterType.VIGNETTE
            selectEditButton(findCachedView(R.id.vignettebutton2) as ImageView)
        }
        (findCachedView(R.id.filterSeekBar) as TwoLineSeekBar).setOnSeekChangeListener(object : TwoLineSeekBar.OnSeekChangeListener {
            // Hides any pending info message while dragging, so the value readout below can reuse
            // the same text view.
            override fun onStartTracking(value: Float, secondValue: Float) {
                ViewAnimator.hide(findCachedView(R.id.showProgressTextView) as TextView)
            }

            override fun onProgressChanged(value: Float, secondValue: Float) {
                // Every drag step updates the live intensity for the active type directly on the
                // GL view, and shows the value to two decimals. For example, 0.5 is shown as
                // "0.50".
                lastIntensity = value
                filterConfig.updateIntensity(value, currentEditType, findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView)
                (findCachedView(R.id.showProgressTextView) as TextView).text = DecimalFormat("##0.00").format(value.toDouble())
                ViewAnimator.show(findCachedView(R.id.showProgressTextView) as TextView)
            }

            override fun onStopTracking() {}
        })
        (findCachedView(R.id.originImageView) as ImageView).setOnTouchListener(object : View.OnTouchListener {
            // A press-and-hold comparison. The down action raises the unfiltered original above
            // the GL view. Any later action other than a move, such as up or cancel, raises the GL
            // view again. The seek bar and purchase view are then raised so they stay on top.
            override fun onTouch(view: View, motionEvent: MotionEvent?): Boolean {
                if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_DOWN) {
                    (findCachedView(R.id.originImageView) as ImageView).visibility = View.VISIBLE
                    (findCachedView(R.id.originImageView) as ImageView).bringToFront()
                } else if (motionEvent == null || motionEvent.action != MotionEvent.ACTION_MOVE) {
                    (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).visibility = View.VISIBLE
                    (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).bringToFront()
                }
                (findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar).bringToFront()
                (findCachedView(R.id.apppurchaseview) as AppPurchaseView).bringToFront()
                // Consuming the event keeps the following moves and the final up coming to this
                // listener, which the restore step needs.
                return true
            }
        })
    }

    /**
     * Dust items are listed with InfoAdapter, as are leaks and masks, and they do not receive
     * thumbnails.
     */
    fun setupDustList() {
        (findCachedView(R.id.imagedustlistview2) as RecyclerView).layoutManager = CenterLinearManager(this, RecyclerView.HORIZONTAL, false)
        dustAdapter = InfoAdapter(FilterRepository.dustList())
        (findCachedView(R.id.imagedustlistview2) as RecyclerView).adapter = dustAdapter
        dustAdapter?.setListener(this)
    }

    fun setupFilterList() {
        (findCachedView(R.id.filterlistview2) as RecyclerView).layoutManager = CenterLinearManager(this, RecyclerView.HORIZONTAL, false)
        filterAdapter = FilterAdapter(FilterRepository.lookupList())
        (findCachedView(R.id.filterlistview2) as RecyclerView).adapter = filterAdapter
        filterAdapter?.setListener(this)
    }

    fun setupLeakList() {
        (findCachedView(R.id.leaklistview2) as RecyclerView).layoutManager = CenterLinearManager(this, RecyclerView.HORIZONTAL, false)
        leakAdapter = InfoAdapter(FilterRepository.leakList())
        (findCachedView(R.id.leaklistview2) as RecyclerView).adapter = leakAdapter
        leakAdapter?.setListener(this)
    }

    fun setupMaskList() {
        (findCachedView(R.id.masklistview2) as RecyclerView).layoutManager = CenterLinearManager(this, RecyclerView.HORIZONTAL, false)
        maskAdapter = InfoAdapter(FilterRepository.maskList())
        (findCachedView(R.id.masklistview2) as RecyclerView).adapter = maskAdapter
        maskAdapter?.setListener(this)
    }

    /**
     * Image loading waits for this callback, because the GL view cannot take a bitmap before its
     * surface exists.
     */
    fun setupSurfaceCallback() {
        (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setSurfaceCreatedCallback(object : ImageGLSurfaceView.OnSurfaceCreatedCallback {
            override fun surfaceCreated() {
                loadImageBitmap()
            }
        })
    }

    // Builds a random combination of light leak, mask, vignette, contrast, lookup filter and date stamp.
    fun setupRandomButton() {
        (findCachedView(R.id.randombutton) as ImageButton).setOnClickListener {
            // Starts from a fresh config, so the result never mixes with the user's earlier
            // choices. List selections and the seek bar are not updated here.
            filterConfig = FilterConfig()
            val random = Random()
            // Rolls 4 to 9 pick a leak, six in ten. Any other roll sets the leak intensity to 0.
            if (random.nextInt(10) > 3) {
                val leakList = FilterRepository.leakList()
                // nextInt(size - 1) picks an index from 0 to size - 2.
                val leakInfo = leakList[Random().nextInt(leakList.size - 1)] as LightLeakFilterInfo
                filterConfig.setLeakKey(leakInfo.key)
                filterConfig.getParam(FilterType.LightLeak).value = 0.7f
            } else {
                filterConfig.getParam(FilterType.LightLeak).value = 0.0f
            }
            val maskRoll = random.nextInt(10)
            // Roll 4 or 5 picks mask_1 at full strength. Roll 6 picks mask_temp5 at 0.7, roll 7
            // mask_2 at 0.5, and roll 8 or 9 mask_temp3 at 0.6. Rolls 0 to 3 set the mask to 0.
            if (4 > maskRoll || 5 < maskRoll) {
                if (maskRoll == 7) {
                    filterConfig.setMaskKey("mask/mask_2.jpg")
                    filterConfig.getParam(FilterType.MASKILTER).value = 0.5f
                } else if (8 <= maskRoll && 9 >= maskRoll) {
                    filterConfig.setMaskKey("mask/mask_temp3.jpg")
                    filterConfig.getParam(FilterType.MASKILTER).value = 0.6f
                } else if (maskRoll == 6) {
                    filterConfig.setMaskKey("mask/mask_temp5.jpg")
                    filterConfig.getParam(FilterType.MASKILTER).value = 0.7f
                } else {
                    filterConfig.getParam(FilterType.MASKILTER).value = 0.0f
                }
            } else {
                filterConfig.setMaskKey("mask/mask_1.jpg")
                filterConfig.getParam(FilterType.MASKILTER).value = 1.0f
            }
            // Rolls 6 to 9 give a vignette at 0.8, and rolls 0 to 5 turn it off. This is a
            // separate draw from the mask roll.
            val vignetteRoll = random.nextInt(10)
            if (vignetteRoll > 5) {
                filterConfig.getParam(FilterType.VIGNETTE).value = 0.8f
                val vignetteList = FilterRepository.vignetteList()
                // Rolls 6, 7 and 8 take fixed list positions 1, 5 and 10, so the vignette list
                // needs at least 11 entries. Roll 9 uses a fixed key.
                if (vignetteRoll == 6) {
                    filterConfig.setVignetteKey((vignetteList[1] as VignetteFilterInfo).key)
                } else if (vignetteRoll == 7) {
                    filterConfig.setVignetteKey((vignetteList[5] as VignetteFilterInfo).key)
                } else if (vignetteRoll == 8) {
                    filterConfig.setVignetteKey((vignetteList[10] as VignetteFilterInfo).key)
                } else {
                    filterConfig.setVignetteKey("vignette_1.png")
                }
            } else {
                filterConfig.getParam(FilterType.VIGNETTE).value = 0.0f
            }
            // Contrast is always set: 1.4 on rolls 6 to 9, otherwise 1.2.
            if (random.nextInt(10) > 5) {
                filterConfig.getParam(FilterType.CONTRAST).value = 1.4f
            } else {
                filterConfig.getParam(FilterType.CONTRAST).value = 1.2f
            }
            // The index is random.nextInt(size - 1) + 1, which spans 1 to size - 1. It never picks
            // entry 0.
            val lookupInfo = FilterRepository.lookupList()[random.nextInt(FilterRepository.lookupList().size - 1) + 1] as LookupFilterInfo
            showProgressText(lookupInfo.infoContent)
            filterConfig.setLookupKey(lookupInfo.key)
            filterConfig.getParam(FilterType.FILTER_LOOKUP).value = 1.0f
            // Four in ten runs stamp today's date with a fixed color and font, sized to the GL
            // image. The rest clear the watermark text.
            if (random.nextInt(10) > 5) {
                val watermark = filterConfig.dateWatermark
                watermark.setImageSize((findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageWidth.toFloat(), (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageheight.toFloat())
                watermark.setColor(Color.parseColor("#ff8c00"))
                watermark.setFont("Digital.otf")
                watermark.setText(AppPrefs.getTodayDateTime("mm dd 'yyyy"))
                watermark.update(this@AppImageHandleActivityApp)
            } else {
                val watermark = filterConfig.dateWatermark
                watermark.setText("")
                watermark.update(this@AppImageHandleActivityApp)
            }
            // A single push applies all the random choices at once.
            val config = filterConfig.getConfigString()
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView?)?.setFilterWithConfig(config)
        }
    }

    fun setupVignetteList() {
        (findCachedView(R.id.vignettelistview2) as RecyclerView).layoutManager = CenterLinearManager(this, RecyclerView.HORIZONTAL, false)
        vignetteAdapter = FilterAdapter(FilterRepository.vignetteList())
        (findCachedView(R.id.vignettelistview2) as RecyclerView).adapter = vignetteAdapter
        vignetteAdapter?.setListener(this)
    }

    /**
     * Connects the watermark panel's style callbacks and the date picker popup to
     * filterConfig.dateWatermark. Each change updates the watermark and pushes the full config
     * string.
     */
    fun setupDateWatermark() {
        (findCachedView(R.id.watermarkcontainerview) as WaterMarkDateContainerView).setCurrentDelegate(object : WatermarkDelegate {
            override fun onTextScaleChanged(scale: Float) {
                // Index 0 is the "None(Date)" label. Styling the watermark while it shows switches
                // to index 1, the photo date in mm/dd/yyyy, so there is text to style. The same
                // rule repeats in onColorChanged and onFontSelected.
                if ((findCachedView(R.id.datetimetextview) as TextView).text == getDateStrings()!![0]) {
                    (findCachedView(R.id.datetimetextview) as TextView).text = getDateStrings()!![1]
                    filterConfig.dateWatermark.setText(getDateStrings()!![1])
                }
                val watermark = filterConfig.dateWatermark
                watermark.setTextScale(scale)
                watermark.update(this@AppImageHandleActivityApp)
                (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
            }

            // Follows the same label-to-date rule as onTextScaleChanged, then applies the color.
            // It also refreshes the image size before the update.
            override fun onColorChanged(color: Int) {
                if ((findCachedView(R.id.datetimetextview) as TextView).text == getDateStrings()!![0]) {
                    (findCachedView(R.id.datetimetextview) as TextView).text = getDateStrings()!![1]
                    filterConfig.dateWatermark.setText(getDateStrings()!![1])
                }
                val watermark = filterConfig.dateWatermark
                watermark.setColor(color)
                watermark.setImageSize((findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageWidth.toFloat(), (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageheight.toFloat())
                watermark.update(this@AppImageHandleActivityApp)
                (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
            }

            // Any font other than "None" also switches the label to the photo date and applies
            // that font.
            override fun onFontSelected(font: String) {
                // "None" clears the text, updates the watermark and pushes the config, then
                // returns. It skips the font change that the rest of this method performs.
                if (font == "None") {
                    (findCachedView(R.id.datetimetextview) as TextView).text = getDateStrings()!![0]
                    val watermark = filterConfig.dateWatermark
                    watermark.setText("")
                    watermark.setImageSize((findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageWidth.toFloat(), (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageheight.toFloat())
                    watermark.update(this@AppImageHandleActivityApp)
                    (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
                    return
                }
                if (getDateStrings()!![0] == (findCachedView(R.id.datetimetextview) as TextView).text) {
                    (findCachedView(R.id.datetimetextview) as TextView).text = getDateStrings()!![1]
                    filterConfig.dateWatermark.setText(getDateStrings()!![1])
                }
                val watermark = filterConfig.dateWatermark
                watermark.setFont(font)
                watermark.setImageSize((findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageWidth.toFloat(), (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageheight.toFloat())
                watermark.update(this@AppImageHandleActivityApp)
                (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
            }
        })
        // Thirteen entries: index 0 is the label, then a pair for each of six formats. Odd indices
        // hold the photo date and even indices hold today's date.
        dateStrings = arrayOf("None(Date)", AppPrefs.getCurrentPhotoDateStr(this, "mm/dd/yyyy"), AppPrefs.getTodayDateTime("mm/dd/yyyy"),
                AppPrefs.getCurrentPhotoDateStr(this, "dd/mm/yyyy"), AppPrefs.getTodayDateTime("dd/mm/yyyy"),
                AppPrefs.getCurrentPhotoDateStr(this, "yyyy/mm/dd"), AppPrefs.getTodayDateTime("yyyy/mm/dd"),
                AppPrefs.getCurrentPhotoDateStr(this, "mm dd 'yyyy"), AppPrefs.getTodayDateTime("mm dd 'yyyy"),
                AppPrefs.getCurrentPhotoDateStr(this, "dd mm 'yyyy"), AppPrefs.getTodayDateTime("dd mm 'yyyy"),
                AppPrefs.getCurrentPhotoDateStr(this, "yyyy mm dd"), AppPrefs.getTodayDateTime("yyyy mm dd"))
        // Starts with an empty watermark and the label shown, so a new edit has no date stamp
        // until one is picked.
        val watermark = filterConfig.dateWatermark
        watermark.setText("")
        watermark.update(this)
        (findCachedView(R.id.datetimetextview) as TextView).text = dateStrings!![0]
        (findCachedView(R.id.datetimetextview) as TextView).setOnClickListener {
            // The popup lists the same strings, so a position maps straight into dateStrings.
            val builder = ListPopup.Builder(this@AppImageHandleActivityApp)
            builder.setCancelable(false)
            builder.setPosition(PopupPosition.Bottom)
            builder.attachTo(findCachedView(R.id.datetimetextview) as TextView)
            builder.setItems(getDateStrings(), intArrayOf(), object : OnItemSelectListener {
                    override fun onItemSelected(position: Int, item: String) {
                        (findCachedView(R.id.datetimetextview) as TextView).text = getDateStrings()!![position]
                        // Position 0 is the label, so it clears the stamp instead of drawing the
                        // label text.
                        if (position == 0) {
                            val dateWatermark = filterConfig.dateWatermark
                            dateWatermark.setText("")
                            dateWatermark.setImageSize((findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageWidth.toFloat(), (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageheight.toFloat())
                            dateWatermark.update(this@AppImageHandleActivityApp)
                        } else {
                            val dateWatermark = filterConfig.dateWatermark
                            dateWatermark.setText(getDateStrings()!![position])
                            dateWatermark.setImageSize((findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageWidth.toFloat(), (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).imageheight.toFloat())
                            dateWatermark.update(this@AppImageHandleActivityApp)
                        }
                        (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
                    }
                }).show()
        }
    }

    /**
     * Reads the rendered bitmap from the GL view, writes it, then stores a snapshot of the config
     * in the session. The screen closes only when the write succeeds.
     */
    fun saveFilteredImage() {
        (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).getResultBitmap(object : ImageGLSurfaceView.QueryResultBitmapCallback {
            override fun get(bitmap: Bitmap) {
                // The callback's thread is not assumed, so the session and views are handled on
                // the UI thread.
                runOnUiThread(object : Runnable {
                    override fun run() {
                        try {
                            // A first save names the file filter_ plus epoch milliseconds. Later
                            // saves reuse the stored path, so the same file is overwritten.
                            if (AppPrefs.session.savedPath == null) {
                                AppPrefs.session.savedPath = SavePhotoTool.deleteFile(this@AppImageHandleActivityApp, "filter_" + System.currentTimeMillis() + ".jpg").absolutePath
                            }
                            SavePhotoTool.savePhoto(this@AppImageHandleActivityApp, bitmap, false, AppPrefs.session.savedPath, object : SavePhotoTool.SaveCallback {
                                override fun onSaveFinished(success: Boolean, result: String) {
                                    runOnUiThread(object : Runnable {
                                        override fun run() {
                                            // A failed write stores nothing and keeps the editor open.
                                            if (!success) {
                                                return
                                            }
                                            SavePhotoTool.notifyMediaScanners(AppPrefs.session.savedPath, this@AppImageHandleActivityApp)
                                            // Stores a separate FilterConfig instance so the
                                            // session entry does not share the live object this
                                            // screen keeps editing.
                                            val savedConfig = FilterConfig()
                                            savedConfig.copyFrom(filterConfig)
                                            AppPrefs.session.filterConfig = savedConfig
                                            AppPrefs.session.configString = savedConfig.getConfigString()
                                            AppPrefs.session.lookupKey = savedConfig.getLookupKey()
                                            AppPrefs.session.leakKey = savedConfig.getLeakKey()
                                            AppPrefs.session.dustKey = savedConfig.getDustKey()
                                            AppPrefs.session.contrast = savedConfig.getParam(FilterType.CONTRAST).value
                                            // Persists the updated session through
                                            // ImageGalleryManager before leaving. The gallery
                                            // opened or refreshed next then sees the new entry.
                                            ImageGalleryManager.instance().saveSession(this@AppImageHandleActivityApp, AppPrefs.session)
                                            if (isReturnToGallery()) {
                                                startActivity(Intent(this@AppImageHandleActivityApp, AppImageGalleryActivityApp::class.java))
                                            } else {
                                                AppImageGalleryActivityApp.setNeedsRefresh(true)
                                            }
                                            finish()
                                            AdTracker.onActivityFinish(this@AppImageHandleActivityApp)
                                        }
                                    })
                                }
                            })
                        } catch (e: Throwable) {
                            ErrorLogger.log(e)
                        }
                    }
                })
            }
        })
    }

    /**
     * Sets the picked item's key and pushes the config. If its intensity is still at the param's
     * default, it bumps it to a preset: 0.7 for leak, mask and lookup, 1.0 for dust, 0.5 for
     * vignette. Example: a default of 0 becomes 0.7, while a value of 0.4 set by the user stays
     * 0.4.
     */
    open fun applyFilterInfo() {
        // The param is looked up from the item's own filter type, not currentEditType, so a pick
        // in any list adjusts that layer.
        val param = filterConfig.getParam(currentFilterInfo?.filterType)
        val info = currentFilterInfo
        if (info is LightLeakFilterInfo) {
            filterConfig.setLeakKey(info.key)
            if (param.value == param.defaultValue) {
                param.value = 0.7f
            }
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
        } else if (info is MaskFilterInfo) {
            filterConfig.setMaskKey(info.key)
            if (param.value == param.defaultValue) {
                param.value = 0.7f
            }
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
        } else if (info is AdjustFilterInfo) {
            // Adjust items only switch the seek bar to their type. The config changes later
            // through the seek bar listener, so nothing is pushed here.
            lastFilterType = info.filterType
            currentEditType = lastFilterType
            updateFilterSeekBar()
            ViewAnimator.show(findCachedView(R.id.filterSeekBar) as NormalTwoLineSeekBar)
        } else if (info is DustFilterInfo) {
            filterConfig.setDustKey(info.key)
            if (param.value == param.defaultValue) {
                param.value = 1.0f
            }
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
        } else if (info is LookupFilterInfo) {
            filterConfig.setLookupKey(info.key)
            if (param.value == param.defaultValue) {
                param.value = 0.7f
            }
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
        } else if (info is VignetteFilterInfo) {
            filterConfig.setVignetteKey(info.key)
            if (param.value == param.defaultValue) {
                param.value = 0.5f
            }
            (findCachedView(R.id.imageFilterGlView) as ImageGLSurfaceView).setFilterWithConfig(filterConfig.getConfigString())
        }
    }

    /**
     * Memoizes findViewById by id. The cache stays valid while the content view set in onCreate
     * remains in place.
     */
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A null result is stored and then looked up again on the next call, because a stored null
        // also reads as a miss.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
