/*
 * Runs the live camera screen: a filtered preview, a strip of lookup filters, a random effect
 * generator, timed capture, saving the photo, and entry points to the album picker and the in-app
 * gallery. The shared state is `filterConfig`. Filter selection and `applyRandomFilter` change it,
 * and each change is pushed to the GL camera view as `getConfigString()`. A capture runs
 * `checkStoragePermission` → `startCountdown` → `takePhoto` → `saveFilteredPhoto`. The capture
 * clears the preview filter, takes the shot, rotates it and filters a snapshot of the config
 * natively. It then writes the raw and filtered bitmaps asynchronously and records a gallery
 * session. `onPause` stops the camera and releases the view, and `onResume` resumes it and applies
 * the config and orientation prefs again.
 */
package com.prinevia.pluscamera.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prinevia.pluscamera.R
import com.prinevia.pluscamera.view.adapter.GridLines
import com.googlee.facebook.config.MainConfig
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.karumi.dexter.listener.single.PermissionListener
import com.yanzhenjie.album.AlbumFile
import com.yanzhenjie.album.api.widget.Widget

import java.io.File
import java.util.ArrayList
import java.util.Random

import org.wysaid.camera.CameraInstance
import org.wysaid.nativePort.CGENativeLibrary
import org.wysaid.view.CameraGLSurfaceView
import org.wysaid.view.CameraGLSurfaceViewWithFrameRender

import unnamed.AdConsent
import unnamed.AdManager
import unnamed.AppDialog
import unnamed.AppPrefs
import unnamed.FilterInfo
import unnamed.ButtonGroup
import unnamed.ClickTracker
import unnamed.DimensionUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import unnamed.DustFilterInfo
import unnamed.ErrorLogger
import unnamed.FilterAdapter
import unnamed.FilterConfig
import unnamed.FilterRepository
import unnamed.FilterSelectListener
import unnamed.FilterType
import unnamed.GuideController
import unnamed.GuideFactory
import unnamed.GuideOverlay
import unnamed.GuideViewCallback
import unnamed.HighlightShape
import unnamed.ImageGalleryManager
import unnamed.ImageLoaderFactory
import unnamed.ImageOptions
import unnamed.ImageItem
import unnamed.InterstitialAdManager
import unnamed.IntCallback
import unnamed.LightLeakFilterInfo
import unnamed.LookupFilterInfo
import unnamed.NotificationSettings
import unnamed.PrefsHelper
import com.bumptech.glide.Priority
import unnamed.PurchaseChecker
import com.bumptech.glide.request.RequestOptions
import unnamed.ResultCallback
import unnamed.SavePhotoTool
import unnamed.StatusBarUtils
import unnamed.VignetteFilterInfo
import unnamed.ViewAnimator
import com.bumptech.glide.Glide

import galdevio.camera.com.adslib.locads.IconAdManager
import galdevio.camera.com.adslib.locads.LocalConfig
import galdevio.camera.com.commonlib.CenterLinearManager
import galdevio.camera.com.commonlib.view.AnimationImageView

class AppCameraActivityApp : AppBaseActivity() {

    /**
     * True for two seconds after a first back press; a second press inside that window lets the
     * activity close.
     */
    private var exitPending = false
    /**
     * Flash state toggled by the flash button; `applyFlashMode` maps true to "torch" and false to
     * "off", so it starts with the torch off.
     */
    private var flashOn = false
    /**
     * Dismissed in `onDestroy` when it is showing.
     */
    private var dialog: AppDialog? = null
    /**
     * Read again from `AppPrefs` at every countdown start; 0 means the shot is taken at once
     * without a timer.
     */
    private var delaySeconds = 0
    private var filterAdapter: FilterAdapter? = null
    /**
     * Number of hide callbacks still pending from `showFilterName`; the label is hidden only when
     * the last one runs, so a newer message keeps its full display time.
     */
    private var filterNameCount = 0
    private var randomFilterPending = false
    private var buttonGroup: ButtonGroup? = null
    /**
     * Extra degrees added to the camera orientation pref when the saved photo is rotated.
     * `startCountdown` and `setSelectedIndexFrom` set it.
     */
    private var selectedIndex = 0
    /**
     * Built only on the first launch by `showGuide`; the random filter buttons hide it before
     * randomizing.
     */
    private var guideController: GuideController? = null
    /**
     * The live filter state. Each `setFilterWithConfig` call here passes its config string, except
     * the empty string used while a shot is taken.
     */
    var filterConfig: FilterConfig = FilterConfig()

    /**
     * Two-press exit. The first press shows a toast and arms `exitPending`, and a delayed runnable
     * disarms it after 2000 ms.
     */
    override fun onBackPressed() {
        if (exitPending) {
            super.onBackPressed()
        } else {
            Toast.makeText(this, R.string.press_again_exit, Toast.LENGTH_SHORT).show()
            exitPending = true
            // A plain `Handler()` binds to the calling thread's looper, which here is the UI
            // thread that delivers back presses.
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    exitPending = false
                }
            }, 2000)
        }
    }

    /**
     * `setContentView` must run first because every setup helper finds its views by id in this
     * layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_polarr_camera)
        // SDK init and bar colouring are wrapped so that a failure there is printed and the rest
        // of the screen still gets built.
        try {
            MainConfig.initSDK(this)
            StatusBarUtils.setColor(this, Color.parseColor("#050505"))
            StatusBarUtils.setNavigationColor(this, Color.parseColor("#151515"))
            StatusBarUtils.setLightMode(this, false)
        } catch (th: Throwable) {
            th.printStackTrace()
        }

        // `setupCameraView` registers the create callback that applies the filter and sizes the
        // preview once the GL surface exists.
        setupCameraView()
        setupFilterList()
        setupButtonListeners()
        setupButtonGroup()
        loadGalleryThumbnail()

        // Glide options for the local ad image: decoded at 200×200, centre-cropped, with all disk
        // caching enabled.
        val requestOptions = RequestOptions().override(200, 200).priority(Priority.NORMAL).centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)

        // Purchasers get the ad container hidden. Otherwise `LocalConfig` fills it, and in that
        // branch the second argument is true.
        if (PurchaseChecker.isPurchased(this)) {
            findViewById<FrameLayout>(R.id.camlocaladContainer).visibility = View.GONE
        } else {
            LocalConfig.instance().handleConfigViewForCardView(
                this,
                !PurchaseChecker.isPurchased(this),
                findViewById(R.id.camlocaladContainer),
                findViewById(R.id.camlocaladImageview),
                null,
                requestOptions
            )
        }

        AdConsent.Config.apply(this, false)
        showGuide()
    }

    /**
     * Runs after returning from settings too. It applies the orientation prefs and the filter
     * again, because `onPause` released the camera view.
     */
    override fun onResume() {
        super.onResume()
        if (getCameraView() != null) {
            getCameraView()!!.setUserChangePictureOriention(
                AppPrefs.getFrontOrientation(this),
                AppPrefs.getBackOrientation(this)
            )
            getCameraView()!!.onResume()
            getCameraView()!!.setFilterWithConfig(filterConfig.getConfigString())
        }

        // Camera and storage permissions are checked on every resume. A missing grant or a null
        // report only shows the permission message in the filter-name label.
        Dexter.withContext(this)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    if (report != null) {
                        for (grantedPermissionResponse in report.grantedPermissionResponses) {
                            if (grantedPermissionResponse.permissionName == android.Manifest.permission.CAMERA) {
                            }
                        }
                        if (!report.areAllPermissionsGranted()) {
                            showFilterName(NotificationSettings.getPermissionMessage(this@AppCameraActivityApp))
                        }
                    } else {
                        showFilterName(NotificationSettings.getPermissionMessage(this@AppCameraActivityApp))
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Cancelling the request instead of showing a rationale lets Dexter finish
                    // this check without prompting.
                    token?.cancelPermissionRequest()
                }
            }).check()
    }

    /**
     * The preview limit is 1.5 times the screen width in both directions. For example, a 1080 px
     * wide screen gives 1620×1620, with a recording size of 1620×2160 (1620·4/3).
     */
    private fun setupCameraView() {
        val maxSize = (DimensionUtils.getDisplayMetrics(this).widthPixels * 1.5f).toInt()
        getCameraView()!!.setMaxPreviewSize(maxSize, maxSize)
        getCameraView()!!.presetRecordingSize(maxSize, (maxSize * 4 / 3.0f).toInt())
        getCameraView()!!.presetCameraForward(true)
        getCameraView()!!.setZOrderOnTop(true)
        getCameraView()!!.setZOrderMediaOverlay(true)
        // Passing false sets the initial flash mode without showing the "Flash on/off" label.
        applyFlashMode(false)
        getCameraView()!!.setFitFullView(false)
        getCameraView()!!.setIsSquarePicture(false, 0)
        // Once the GL view reports creation, the filter is applied and the layout adjusted on the
        // UI thread. `adjustPreviewLayout` changes layout params, and that must not happen from
        // another thread.
        getCameraView()!!.setOnCreateCallback(object : CameraGLSurfaceView.OnCreateCallback {
            override fun createOver() {
                runOnUiThread(object : Runnable {
                    override fun run() {
                        getCameraView()!!.setFilterWithConfig(filterConfig.getConfigString())
                        adjustPreviewLayout()
                    }
                })
            }
        })
    }

    private fun setupButtonListeners() {
        // Opens the purchase dialog; the button is hidden right after when the app is already
        // purchased.
        findViewById<ImageButton>(R.id.unlockallButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPurchaseDialog()
            }
        })
        if (PurchaseChecker.isPurchased(this)) {
            findViewById<ImageButton>(R.id.unlockallButton).visibility = View.GONE
        }

        findViewById<ImageButton>(R.id.settingbutton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickTracker.track(this@AppCameraActivityApp)
                launchIntent(Intent(this@AppCameraActivityApp, AppConfigsActivityApp::class.java))
            }
        })

        // Hides the guide if it is showing, changes `filterConfig` in place with random effects,
        // then pushes the new config string to the preview.
        findViewById<ImageButton>(R.id.randomfilterButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickTracker.track(this@AppCameraActivityApp)
                if (guideController != null) {
                    guideController?.hide()
                }
                applyRandomFilter(filterConfig)
                randomFilterPending = true
                getCameraView()!!.setFilterWithConfig(filterConfig.getConfigString())
            }
        })

        // Flips the flash flag, then applies it with the on/off label shown.
        findViewById<ImageButton>(R.id.cameraflashButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickTracker.track(this@AppCameraActivityApp)
                flashOn = !flashOn
                applyFlashMode(true)
            }
        })

        findViewById<ImageButton>(R.id.cameraswitchButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickTracker.track(this@AppCameraActivityApp)
                if (getCameraView() != null) {
                    getCameraView()!!.switchCamera()
                }
            }
        })

        // The album picker opens only after storage permission is granted. A denial or a rationale
        // request shows the permission message instead, and a rationale request also cancels the
        // check.
        findViewById<ImageButton>(R.id.gallerybutton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickTracker.track(this@AppCameraActivityApp)
                Dexter.withActivity(this@AppCameraActivityApp)
                    .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionDenied(response: com.karumi.dexter.listener.PermissionDeniedResponse?) {
                            showFilterName(NotificationSettings.getPermissionMessage(this@AppCameraActivityApp))
                        }

                        override fun onPermissionGranted(response: com.karumi.dexter.listener.PermissionGrantedResponse?) {
                            openGallery()
                        }

                        override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                            showFilterName(NotificationSettings.getPermissionMessage(this@AppCameraActivityApp))
                            token?.cancelPermissionRequest()
                        }
                    }).check()
            }
        })

        // Capture goes through the storage permission check first, then the countdown.
        findViewById<ImageButton>(R.id.capturebutton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickTracker.track(this@AppCameraActivityApp)
                checkStoragePermission()
            }
        })

        // On each touch-down, the tap is turned into fractions of the view size before focusing.
        // For example, a tap at (540, 720) on a 1080×1440 view focuses at (0.5, 0.5).
        getCameraView()!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event!!.actionMasked == MotionEvent.ACTION_DOWN) {
                    val x = event.x / getCameraView()!!.width
                    val y = event.y / getCameraView()!!.height
                    findViewById<AnimationImageView>(R.id.focusImageview).startFocus(event)
                    getCameraView()!!.focusAtPoint(x, y, object : Camera.AutoFocusCallback {
                        override fun onAutoFocus(success: Boolean, camera: Camera) {
                            // A failed autofocus falls back to continuous-video focus mode. The
                            // focus animation is finished whether focusing succeeded or not.
                            if (!success) {
                                getCameraView()!!.cameraInstance().setFocusMode("continuous-video")
                            }
                            findViewById<AnimationImageView>(R.id.focusImageview).finishFocus()
                        }
                    })
                }
                // Returning true consumes every touch event, including the moves and ups after a
                // down.
                return true
            }
        })

        // Opens the in-app image gallery activity, guarded by the same storage permission flow as
        // the gallery button.
        findViewById<FrameLayout>(R.id.cameralibbutton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                Dexter.withActivity(this@AppCameraActivityApp)
                    .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(object : PermissionListener {
                        override fun onPermissionDenied(response: com.karumi.dexter.listener.PermissionDeniedResponse?) {
                            showFilterName(NotificationSettings.getPermissionMessage(this@AppCameraActivityApp))
                        }

                        override fun onPermissionGranted(response: com.karumi.dexter.listener.PermissionGrantedResponse?) {
                            launchIntent(Intent(this@AppCameraActivityApp, AppImageGalleryActivityApp::class.java))
                        }

                        override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                            showFilterName(NotificationSettings.getPermissionMessage(this@AppCameraActivityApp))
                            token?.cancelPermissionRequest()
                        }
                    }).check()
            }
        })
    }

    /**
     * Fills the horizontal filter strip from `FilterRepository.lookupList()` using a centring
     * layout manager.
     */
    private fun setupFilterList() {
        val layoutManager = CenterLinearManager(this, LinearLayout.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.filterlistview).layoutManager = layoutManager

        filterAdapter = FilterAdapter(
            this,
            FilterRepository.lookupList(),
            findViewById<RecyclerView>(R.id.filterlistview)
        )

        filterAdapter?.setListener(object : FilterSelectListener {
            override fun onFilterSelected(filterInfo: FilterInfo, position: Int) {
                if (filterInfo is LookupFilterInfo) {
                    showFilterName(filterInfo.infoContent)
                    // The "ORI" entry replaces the whole config with a fresh `FilterConfig`, which
                    // also drops any random grain, leak, mask and vignette. Any other entry
                    // changes only the lookup key and keeps those effects.
                    if (filterInfo.key == "ORI") {
                        filterConfig = FilterConfig()
                    } else {
                        filterConfig.setLookupKey(filterInfo.key)
                    }
                    getCameraView()!!.setFilterWithConfig(filterConfig.getConfigString())
                }
            }

            override fun onFilterCleared() {
            }
        })

        findViewById<RecyclerView>(R.id.filterlistview).adapter = filterAdapter
    }

    /**
     * Shows the guide only while the "initGuideView" flag is still true. The flag is cleared
     * before the guide is built, so it appears at most once even if this launch is cut short.
     */
    private fun showGuide() {
        if (PrefsHelper.getBoolean(this, "initGuideView", true)) {
            PrefsHelper.putBoolean(this, "initGuideView", false)
            val guideFactory = GuideFactory.create(this)
            guideFactory.setGroupName("page")
            guideFactory.setOnPageChanged(object : IntCallback {
                override fun onValue(value: Int) {
                }
            })

            val overlay = GuideOverlay.create()
            // The overlay circles the real random filter button and shows `view_guide_dialog` over
            // it.
            overlay.setTarget(findViewById(R.id.randomfilterButton), HighlightShape.Shape.CIRCLE)
            overlay.setLayout(R.layout.view_guide_dialog, intArrayOf())
            overlay.setCallback(object : GuideViewCallback {
                // The guide layout has its own `randomfilterButton`, which is wired to do exactly
                // what the real button does: hide the guide, randomize `filterConfig` and apply
                // it.
                override fun onGuideShown(view: View, controller: GuideController?) {
                    val randomFilterButton = view.findViewById<ImageButton>(R.id.randomfilterButton)
                    randomFilterButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            ClickTracker.track(this@AppCameraActivityApp)
                            if (guideController != null) {
                                guideController?.hide()
                            }
                            applyRandomFilter(filterConfig)
                            randomFilterPending = true
                            getCameraView()!!.setFilterWithConfig(filterConfig.getConfigString())
                        }
                    })
                }
            })
            guideFactory.addOverlay(overlay)
            // The controller is stored before `show()` so that both random buttons can hide it.
            guideController = guideFactory.build()
            guideController?.show()
        }
    }

    /**
     * Hands the control buttons to `ButtonGroup` and receives index changes and the filter item
     * views from it through the listener.
     */
    private fun setupButtonGroup() {
        buttonGroup = ButtonGroup(this, getControlButtons())
        buttonGroup!!.setListener(object : ButtonGroup.Listener {
            override fun onButtonSelected(index: Int) {
                // While a capture is in progress (`cameralibbutton` is selected from
                // `startCountdown` until the photo callback), index changes are ignored. This
                // keeps the rotation for that shot fixed.
                if (!findViewById<FrameLayout>(R.id.cameralibbutton).isSelected) {
                    setSelectedIndexFrom(index)
                }
            }

            // Collects the filter strip items that are attached right now, which for a
            // RecyclerView means the visible and nearby children. Any error is printed, and the
            // items gathered so far are returned.
            override fun getViews(): ArrayList<View> {
                val views = ArrayList<View>()
                try {
                    var i = 0
                    val childCount = findViewById<RecyclerView>(R.id.filterlistview).childCount
                    while (i < childCount) {
                        val child: View = findViewById<RecyclerView>(R.id.filterlistview).getChildAt(i)
                        val holder = findViewById<RecyclerView>(R.id.filterlistview).getChildViewHolder(child)
                        views.add(holder.itemView)
                        i++
                    }
                } catch (th: Throwable) {
                    th.printStackTrace()
                }
                return views
            }
        })
    }

    /**
     * Does nothing when the camera view is missing. Otherwise the shot is taken 50 ms after the
     * empty filter string has been set.
     */
    private fun takePhoto() {
        if (getCameraView() != null) {
            val shutterCallback = if (PurchaseChecker.isPurchased(this)) Camera.ShutterCallback { } else null
            ClickTracker.track(this)
            // The preview filter is cleared for the raw shot and applied again afterwards.
            getCameraView()!!.setFilterWithConfig("")
            val handler = Handler()
            handler.postDelayed(object : Runnable {
                override fun run() {
                    getCameraView()!!.takeShot(object : CameraGLSurfaceView.TakePictureCallback {
                        // Results are handled on the UI thread. A null bitmap skips saving, but
                        // the filter is still restored and the capture state and countdown overlay
                        // are still cleared.
                        override fun takePictureOK(bitmap: Bitmap?) {
                            runOnUiThread(object : Runnable {
                                override fun run() {
                                    bitmap?.let { saveFilteredPhoto(it) }
                                    getCameraView()!!.setFilterWithConfig(filterConfig.getConfigString())
                                    findViewById<FrameLayout>(R.id.cameralibbutton).isSelected = false
                                    findViewById<FrameLayout>(R.id.delayTimeViewContainer).visibility = View.GONE
                                }
                            })
                        }
                    })
                }
            }, 50)
        }
    }

    /**
     * Public entry to capture: the countdown starts only when storage permission is granted, and a
     * denial or rationale request shows the permission message.
     */
    fun checkStoragePermission() {
        Dexter.withActivity(this)
            .withPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .withListener(object : PermissionListener {
                override fun onPermissionDenied(response: com.karumi.dexter.listener.PermissionDeniedResponse?) {
                    showFilterName(NotificationSettings.getPermissionMessage(this@AppCameraActivityApp))
                }

                override fun onPermissionGranted(response: com.karumi.dexter.listener.PermissionGrantedResponse?) {
                    startCountdown()
                }

                override fun onPermissionRationaleShouldBeShown(permission: PermissionRequest?, token: PermissionToken?) {
                    showFilterName(NotificationSettings.getPermissionMessage(this@AppCameraActivityApp))
                    token?.cancelPermissionRequest()
                }
            }).check()
    }

    /**
     * Records the button group's current index as `selectedIndex`, marks capture in progress and
     * shows the countdown overlay before any delay starts.
     */
    private fun startCountdown() {
        findViewById<TextView>(R.id.delayTimeTextView).text = ""
        selectedIndex = buttonGroup!!.getCurrentIndex()
        findViewById<FrameLayout>(R.id.cameralibbutton).isSelected = true
        findViewById<FrameLayout>(R.id.delayTimeViewContainer).visibility = View.VISIBLE
        delaySeconds = AppPrefs.getDelaySeconds(this)
        if (delaySeconds == 0) {
            findViewById<TextView>(R.id.delayTimeTextView).text = ""
            takePhoto()
        } else {
            // One-second ticks show whole seconds rounded up. For a 3 s delay the ticks show 3, 2
            // and 1 (about 2999/1000+1, then 1999 ms, then 999 ms), and `onFinish` clears the text
            // and shoots.
            object : CountDownTimer((delaySeconds * 1000).toLong(), 1000) {
                override fun onFinish() {
                    findViewById<TextView>(R.id.delayTimeTextView).text = ""
                    takePhoto()
                }

                override fun onTick(millisUntilFinished: Long) {
                    findViewById<TextView>(R.id.delayTimeTextView).text =
                        (millisUntilFinished / 1000 + 1).toString()
                }
            }.start()
        }
    }

    /**
     * Opens a dark-themed single-choice album picker, with the camera option off, coloured with
     * the gray theme colour.
     */
    fun openGallery() {
        ClickTracker.track(this)
        val themeColor = resources.getColor(R.color.bgcolor_gray_test)
        var statusBarColor = resources.getColor(R.color.bgcolor)

        val builder = Widget.newDarkBuilder(this)
        builder.title("ALBUM")
        builder.toolBarColor(themeColor)
        builder.navigationBarColor(themeColor)
        builder.statusBarColor(themeColor)
        builder.bucketItemCheckSelector(themeColor, resources.getColor(R.color.bgcolor))
        builder.mediaItemCheckSelector(themeColor, resources.getColor(R.color.bgcolor))

        val buttonBuilder = Widget.ButtonStyle.newDarkBuilder(this)
        buttonBuilder.setButtonSelector(-1, -1)
        builder.buttonStyle(buttonBuilder.build())

        val widget = builder.build()

        val albumBuilder = ImageLoaderFactory.createAlbum(this).build()
        albumBuilder.setWidget(widget)
        albumBuilder.setMultipleChoice(false)
        albumBuilder.setCameraEnabled(false)
        albumBuilder.setLimit(4)
        albumBuilder.setOnResult(object : ResultCallback<ArrayList<AlbumFile>> {
            override fun onResult(result: ArrayList<AlbumFile>) {
                // An empty result is ignored. Otherwise the last file's path becomes the source of
                // a new session, with no saved path yet, and the image handling activity is
                // started with return-to-gallery set.
                if (result.size > 0) {
                    val imagePath = result[result.size - 1].path
                    AppPrefs.getPictureSize(this@AppCameraActivityApp)
                    val session = ImageItem.create()
                    session.sourcePath = imagePath
                    session.savedPath = null
                    AppPrefs.session = session
                    AppImageHandleActivityApp.setReturnToGallery(true)
                    startActivity(Intent(this@AppCameraActivityApp, AppImageHandleActivityApp::class.java))
                }
            }
        })
        albumBuilder.setOnCancel(object : ResultCallback<String> {
            override fun onResult(result: String) {
            }
        })
        albumBuilder.start()
    }

    /**
     * Shows the last saved filtered photo on the gallery button, using the path stored after each
     * successful save. When that file does not exist, the bundled gallery drawable is shown
     * instead.
     */
    private fun loadGalleryThumbnail() {
        val path = PrefsHelper.getString(this, "GELLRYBUTTON_IMAGE", "")
        val file = File(path)
        if (file.exists()) {
            Glide.with(this).asBitmap().load(file).centerCrop()
                .apply(ImageOptions.getDefault())
                .into(findViewById<ImageView>(R.id.cameralibmaskview))
        } else {
            Glide.with(this).asBitmap().load(R.drawable.bg_btngallery).centerCrop()
                .apply(ImageOptions.getDefault())
                .into(findViewById<ImageView>(R.id.cameralibmaskview))
        }
    }

    /**
     * With `showToast` false, only the camera mode changes and no label is shown.
     */
    private fun applyFlashMode(showToast: Boolean) {
        if (flashOn) {
            getCameraView()!!.setFlashLightMode("torch")
            if (showToast) {
                showFilterName("Flash on")
            }
        } else {
            getCameraView()!!.setFlashLightMode("off")
            if (showToast) {
                showFilterName("Flash off")
            }
        }
    }

    /**
     * Looks the view up on every call; callers either null-check it or assert it with `!!`.
     */
    private fun getCameraView(): CameraGLSurfaceViewWithFrameRender? {
        return findViewById<CameraGLSurfaceViewWithFrameRender>(R.id.cameraView)
    }

    /**
     * The controls handed to `ButtonGroup`, in this order.
     */
    private fun getControlButtons(): ArrayList<View> {
        val views = ArrayList<View>()
        views.add(findViewById<ImageButton>(R.id.settingbutton))
        views.add(findViewById<ImageButton>(R.id.cameraswitchButton))
        views.add(findViewById<ImageButton>(R.id.cameraflashButton))
        views.add(findViewById<ImageButton>(R.id.gallerybutton))
        views.add(findViewById<FrameLayout>(R.id.cameralibbutton))
        views.add(findViewById<ImageButton>(R.id.randomfilterButton))
        views.add(findViewById<ImageButton>(R.id.capturebutton))
        views.add(findViewById<TextView>(R.id.delayTimeTextView))
        views.add(findViewById<FrameLayout>(R.id.camlocaladContainer))
        return views
    }

    /**
     * Changes `config` in place. Grain and light leak each need their pref on and a draw of 4–9
     * from 0–9, a 60% chance. On a miss, that effect's strength is set to 0 and its key is left as
     * it was.
     */
    fun applyRandomFilter(config: FilterConfig) {
        val lightLeakEnabled = AppPrefs.isLightLeakEnabled(this)
        val dustEnabled = AppPrefs.isDustEnabled(this)
        val maskEnabled = AppPrefs.isMaskEnabled(this)
        val vignetteEnabled = AppPrefs.isVignetteEnabled(this)
        val random = Random()

        if (random.nextInt(10) > 3 && dustEnabled) {
            val dustFilters = FilterRepository.dustList()
            val dustFilter = dustFilters[Random().nextInt(dustFilters.size)] as DustFilterInfo
            config.setDustKey(dustFilter.key)
            config.getParam(FilterType.Grain).value = 1.0f
        } else {
            config.getParam(FilterType.Grain).value = 0.0f
        }

        if (random.nextInt(10) > 3 && lightLeakEnabled) {
            val leakFilters = FilterRepository.leakList()
            val leakFilter = leakFilters[Random().nextInt(leakFilters.size)] as LightLeakFilterInfo
            config.setLeakKey(leakFilter.key)
            config.getParam(FilterType.LightLeak).value = 0.7f
        } else {
            config.getParam(FilterType.LightLeak).value = 0.0f
        }

        // When the mask pref is on, the draw picks the mask. A draw of 4 or 5 gives mask_1 at 0.8,
        // 6 gives mask_temp5 at 0.7, 7 gives mask_2 at 0.5, 8 or 9 gives mask_temp3 at 0.6, and
        // 0–3 sets strength 0. With the pref off the mask parameter is left untouched.
        val maskIndex = random.nextInt(10)
        if (maskEnabled) {
            if (4 > maskIndex || 5 < maskIndex) {
                if (maskIndex == 7) {
                    config.setMaskKey("mask/mask_2.jpg")
                    config.getParam(FilterType.MASKILTER).value = 0.5f
                } else if (8 > maskIndex || 9 < maskIndex) {
                    if (maskIndex == 6) {
                        config.setMaskKey("mask/mask_temp5.jpg")
                        config.getParam(FilterType.MASKILTER).value = 0.7f
                    } else {
                        config.getParam(FilterType.MASKILTER).value = 0.0f
                    }
                } else {
                    config.setMaskKey("mask/mask_temp3.jpg")
                    config.getParam(FilterType.MASKILTER).value = 0.6f
                }
            } else {
                config.setMaskKey("mask/mask_1.jpg")
                config.getParam(FilterType.MASKILTER).value = 0.8f
            }
        }

        // When the vignette pref is on, a draw of 6–9 (40%) sets strength 0.8. The key comes from
        // list entries 1, 5 or 10 for draws 6, 7 or 8, so that list needs at least 11 entries, and
        // 9 uses "vignette_1.png". A draw of 0–5 sets strength 0.
        val vignetteIndex = random.nextInt(10)
        if (vignetteEnabled) {
            if (vignetteIndex > 5) {
                config.getParam(FilterType.VIGNETTE).value = 0.8f
                val vignetteFilters = FilterRepository.vignetteList()
                when (vignetteIndex) {
                    6 -> {
                        val vignetteFilter = vignetteFilters[1] as VignetteFilterInfo
                        config.setVignetteKey(vignetteFilter.key)
                    }
                    7 -> {
                        val vignetteFilter = vignetteFilters[5] as VignetteFilterInfo
                        config.setVignetteKey(vignetteFilter.key)
                    }
                    8 -> {
                        val vignetteFilter = vignetteFilters[10] as VignetteFilterInfo
                        config.setVignetteKey(vignetteFilter.key)
                    }
                    else -> config.setVignetteKey("vignette_1.png")
                }
            } else {
                config.getParam(FilterType.VIGNETTE).value = 0.0f
            }
        }

        // Contrast is set whatever the prefs are: 1.4 for draws 6–9 (40%), otherwise 1.2.
        if (random.nextInt(10) > 5) {
            config.getParam(FilterType.CONTRAST).value = 1.4f
        } else {
            config.getParam(FilterType.CONTRAST).value = 1.2f
        }

        // Index 0 of the lookup list is skipped.
        val filterIndex = random.nextInt(FilterRepository.lookupList().size - 1) + 1
        // The draw is 1 to size−1, for example 1–29 for a 30-entry list. That needs at least two
        // entries, since `nextInt(0)` throws.
        val lookupFilters = FilterRepository.lookupList()
        val filterInfo = lookupFilters[filterIndex] as LookupFilterInfo
        showFilterName(filterInfo.infoContent)
        config.setLookupKey(filterInfo.key)
        config.getParam(FilterType.FILTER_LOOKUP).value = 0.7f

        // Only when the config passed in equals `filterConfig` is the drawn entry highlighted and
        // scrolled into view in the strip.
        if (config == filterConfig) {
            filterAdapter?.setSelected(filterIndex)
            findViewById<RecyclerView>(R.id.filterlistview).smoothScrollToPosition(filterIndex)
        }
    }

    /**
     * Public setter also fed by `ButtonGroup` selections when no capture is running.
     */
    fun setSelectedIndexFrom(index: Int) {
        selectedIndex = index
    }

    /**
     * The picture size pref is used as the height and 0.75 of it as the width. For example, 1600
     * gives 1200×1600.
     */
    private fun adjustPreviewLayout() {
        val previewWidth = findViewById<ConstraintLayout>(R.id.cameraPreviewContainer).width
        val selectedPictureSize = AppPrefs.getPictureSize(this)
        val width = (selectedPictureSize * 0.75f).toInt()
        getCameraView()!!.setPreferPictureSize(width, selectedPictureSize)
        getCameraView()!!.setFitFullView(true)
        // previewHeight is the 3:4 height for the container width, e.g. 1080 / 0.75 = 1440. It bounds
        // the grid lines drawn over the preview.
        val previewHeight = (previewWidth / 0.75f).toInt()
        // The margin scales with the container width by 54/688 using integer division. For
        // example, a width of 1080 gives 58320/688 = 84 px on every side.
        val margin = (previewWidth * 54) / 688
        // The cast requires the camera container's parent to be a `ConstraintLayout`. The 3:4
        // ratio and margins take effect after `requestLayout`.
        val params = findViewById<FrameLayout>(R.id.cameraviewcontainer).layoutParams as ViewGroup.MarginLayoutParams
        (params as ConstraintLayout.LayoutParams).dimensionRatio = "3:4"
        params.setMargins(margin, margin, margin, margin)
        findViewById<FrameLayout>(R.id.cameraviewcontainer).requestLayout()
        findViewById<GridLines>(R.id.gridlinesview).setDrawBounds(
            RectF(0.0f, 0.0f, previewWidth.toFloat(), previewHeight.toFloat())
        )
    }

    /**
     * Rotates the raw shot by the negated sum of the active camera's orientation pref and
     * `selectedIndex`. For example, a back orientation of 90 with index 0 gives `postRotate(-90)`.
     */
    private fun saveFilteredPhoto(originalBitmap: Bitmap) {
        try {
            val matrix = Matrix()
            val frontRotation = AppPrefs.getFrontOrientation(this)
            val rotation = if (getCameraView()!!.isCameraBackForward) {
                AppPrefs.getBackOrientation(this)
            } else {
                frontRotation
            }
            matrix.postRotate(-(rotation + selectedIndex).toFloat())
            val rotatedBitmap = Bitmap.createBitmap(
                originalBitmap,
                0,
                0,
                originalBitmap.width,
                originalBitmap.height,
                matrix,
                false
            )
            // From here a fresh `FilterConfig` filled by `copyFrom` is used for filtering and for
            // the session, not `filterConfig` itself.
            val filterConfigCopy = FilterConfig()
            filterConfigCopy.copyFrom(filterConfig)
            // The rotated bitmap is filtered natively with the snapshot's config string at full
            // intensity 1.0.
            val filteredBitmap = CGENativeLibrary.cgeFilterImage_MultipleEffects(
                rotatedBitmap,
                filterConfigCopy.getConfigString(),
                1.0f
            )
            AppPrefs.saveBitmap(this, filteredBitmap, 0)
            // Both paths sit in the gallery folder. The raw copy gets a "temp_" name without an
            // extension and the filtered one a "filter_…jpg" name, each with its own timestamp
            // call.
            val tempPath = ImageGalleryManager.instance().getFolder().getPath() + File.separator + "temp_" + System.currentTimeMillis()
            val filteredPath = ImageGalleryManager.instance().getFolder().getPath() + File.separator + "filter_" + System.currentTimeMillis() + ".jpg"
            val paths = ArrayList<String>()
            paths.add(tempPath)
            paths.add(filteredPath)
            val bitmaps = ArrayList<Bitmap>()
            bitmaps.add(rotatedBitmap)
            bitmaps.add(filteredBitmap)
            // The lists are paired by position: the rotated bitmap goes to `tempPath` and the
            // filtered one to `filteredPath`.
            SavePhotoTool.saveBitmapsAsync(this, bitmaps, paths, object : SavePhotoTool.SaveCallback {
                override fun onSaveFinished(success: Boolean, message: String?) {
                    // The thumbnail path and session are updated only when both files were written.
                    if (!success) {
                        return
                    }
                    PrefsHelper.putString(this@AppCameraActivityApp, "GELLRYBUTTON_IMAGE", filteredPath)
                    loadGalleryThumbnail()
                    // With save-copy on, the File that `SavePhotoTool.deleteFile` returns for a
                    // new "filter_" name gives the destination. The filtered file is copied there,
                    // and media scanners are told about it.
                    if (AppPrefs.isSaveCopy(this@AppCameraActivityApp)) {
                        val destinationFile = SavePhotoTool.deleteFile(this@AppCameraActivityApp, "filter_" + System.currentTimeMillis() + ".jpg")
                        val destinationPath = destinationFile.getAbsolutePath()
                        SavePhotoTool.copyFile(filteredPath, destinationPath)
                        SavePhotoTool.notifyMediaScanners(destinationPath, this@AppCameraActivityApp)
                    }
                    // The session keeps the config snapshot, its string and effect keys and the
                    // contrast value, with the raw file as source and the filtered file as saved
                    // path.
                    val session = ImageItem.create()
                    session.filterConfig = filterConfigCopy
                    session.configString = filterConfigCopy.getConfigString()
                    session.dustKey = filterConfigCopy.getDustKey()
                    session.leakKey = filterConfigCopy.getLeakKey()
                    session.maskKey = filterConfigCopy.getMaskKey()
                    session.contrast = filterConfigCopy.getParam(FilterType.CONTRAST).value
                    session.sourcePath = tempPath
                    session.savedPath = filteredPath
                    ImageGalleryManager.instance().saveSession(this@AppCameraActivityApp, session)
                }
            })
        } catch (th: Throwable) {
            // Any failure while rotating, filtering or starting the save is logged and swallowed.
            // `takePhoto`'s callback still restores the preview filter afterwards.
            ErrorLogger.log(th)
            th.printStackTrace()
        }
    }

    /**
     * Each call shows the text at once and queues one hide 1.5 s later. For example, calls at 0 s
     * and 1.0 s drop the count to 1 at 1.5 s (label stays) and to 0 at 2.5 s, when it fades out
     * over 400 ms.
     */
    private fun showFilterName(filterName: String) {
        filterNameCount++
        val filterNameTextView = findViewById<TextView>(R.id.filternametextview)
        filterNameTextView.text = filterName
        findViewById<TextView>(R.id.filternametextview).visibility = View.VISIBLE
        Handler().postDelayed(object : Runnable {
            override fun run() {
                filterNameCount--
                if (filterNameCount == 0) {
                    findViewById<TextView>(R.id.filternametextview).clearAnimation()
                    ViewAnimator.hideView(findViewById<TextView>(R.id.filternametextview), 400)
                }
            }
        }, 1500L)
    }

    /**
     * The dialog, button group and ad managers are released before the base class is destroyed.
     */
    override fun onDestroy() {
        dialog?.let { appDialog ->
            if (appDialog.isShowing) {
                appDialog.dismiss()
            }
        }
        buttonGroup?.release()
        AdManager.instance().release()
        IconAdManager.instance().onDestory()
        InterstitialAdManager.instance().release()
        super.onDestroy()
    }

    // Volume and media keys act as a shutter button.
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // These keys start the countdown directly. Returning false reports the key as not handled
        // by this activity.
        return if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_MEDIA_NEXT || keyCode == KeyEvent.KEYCODE_MEDIA_PREVIOUS || keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE) {
            startCountdown()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Stops the shared `CameraInstance` and releases and pauses the GL view. `onResume` resumes it
     * and applies the filter again.
     */
    override fun onPause() {
        super.onPause()
        CameraInstance.getInstance().stopCamera()
        if (getCameraView() != null) {
            getCameraView()!!.release(null)
            getCameraView()!!.onPause()
        }
    }
}
