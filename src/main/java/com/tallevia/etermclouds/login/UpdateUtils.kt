/*
 * Checks the server for a newer app version, shows an update dialog, obtains storage and install
 * permissions, then downloads the APK through the system DownloadManager and opens the installer.
 * checkForUpdate must run first, because it sets downloadManager and prefs, and every later step
 * reaches them only through null checks. Server results come back through sendUpdateMessage and
 * sendErrorMessage to a Handler, which calls handleUpdateResponse. A right-button click runs
 * requestStoragePermission, then checkInstallPermission, then startDownload. startDownload
 * enqueues the request, keeps its id under "WFX_DOWNLOAD" in the default shared preferences and
 * registers a completion receiver that calls checkDownloadStatus. The flags downloading,
 * updateShowing and receiverRegistered are shared by all of these steps.
 */
package com.tallevia.etermclouds.login

import android.Manifest
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast

import androidx.core.content.FileProvider

import androidx.core.content.ContextCompat
import app.di.AndroidUtils
import event.EventMessage
import app.idcard.CommonUtils
import app.util.Logger

import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.common.base.BaseActivity
import com.tallevia.etermclouds.common.http.ApiService
import com.tallevia.etermclouds.common.widget.CommonNormalDialogFragment
import com.tallevia.etermclouds.login.model.UpdateAppModel

import org.greenrobot.eventbus.EventBus

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

class UpdateUtils(
    @Transient private val mContext: Context,
    @Transient private val mActivity: BaseActivity
) {

    /**
     * Filled from the response's updateUrl. If it is empty, startDownload shows a toast and gives
     * up.
     */
    @Transient
    private var downloadUrl: String? = ""
    /**
     * Null until checkForUpdate assigns it; before that, every use goes through a safe call.
     */
    @Transient
    private var downloadManager: DownloadManager? = null
    /**
     * Holds the "WFX_DOWNLOAD" download id between startDownload and checkDownloadStatus.
     */
    @Transient
    private var prefs: SharedPreferences? = null
    /**
     * Generated by startDownload and read back by checkDownloadStatus to locate the finished APK,
     * so both must run on the same instance.
     */
    @Transient
    private var apkFileName: String = ""
    /**
     * Set true by startDownload and false only in the successful-status branch. It controls
     * unregistering the receiver and keeps the polling loop running.
     */
    @Transient
    private var downloading: Boolean = false
    /**
     * While true, checkForUpdate returns at once. It is set when a dialog is shown and cleared by
     * the cancel click or by setUpdateShowing.
     */
    @Transient
    private var updateShowing: Boolean = false
    /**
     * Prevents registering the completion receiver twice or unregistering it when it is not
     * registered.
     */
    @Transient
    private var receiverRegistered: Boolean = false

    /**
     * Handler() binds to the looper of the thread that constructs this object. ERROR shows a
     * network toast and posts event 21. UPDATE casts obj to UpdateAppModel, so such a message must
     * come from sendUpdateMessage.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                ERROR -> {
                    Toast.makeText(
                        mContext,
                        mContext.getString(R.string.download_toast_message_error_net_work),
                        Toast.LENGTH_SHORT
                    ).show()
                    AndroidUtils.postEvent(21)
                }
                UPDATE -> {
                    handleUpdateResponse(this@UpdateUtils, msg.obj as UpdateAppModel)
                }
            }
        }
    }

    /**
     * ACTION_DOWNLOAD_COMPLETE is not filtered by id here, so checkDownloadStatus looks up the
     * stored id itself.
     */
    private val downloadReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onDownloadComplete()
        }
    }

    init {
        // the polling thread is created here but not started
        Thread { pollDownloadStatus(this) }
    }

    private fun onDownloadComplete() {
        checkDownloadStatus()
        // The receiver is released only once downloading is false, which happens only after the
        // installer has been opened; any other status leaves it registered.
        if (!downloading && receiverRegistered) {
            mContext.unregisterReceiver(downloadReceiver)
            receiverRegistered = false
        }
    }

    /**
     * Only the what code is set; the handler ignores any obj on an error message.
     */
    fun sendErrorMessage(msg: Message) {
        msg.what = ERROR
        handler.sendMessage(msg)
    }

    /**
     * obj carries the model that the UPDATE branch casts back.
     */
    fun sendUpdateMessage(msg: Message, resultBean: UpdateAppModel) {
        msg.what = UPDATE
        msg.obj = resultBean
        handler.sendMessage(msg)
    }

    /**
     * Reads the status of the stored download and acts on the first row only. A success opens the
     * installer, a failure forgets the id, and any other status is just logged.
     */
    private fun checkDownloadStatus() {
        // Query the download manager for download information
        var query = DownloadManager.Query()
        //筛选下载任务，传入任务ID，可变参数
        if (prefs != null) query.setFilterById(prefs!!.getLong("WFX_DOWNLOAD", 0))

        var cursor = downloadManager?.query(query)
        if (cursor != null && cursor.moveToFirst()) {
            //下载状态
            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_PAUSED -> Logger.verbose("down", "STATUS_PAUSED")

                DownloadManager.STATUS_PENDING -> Logger.verbose("down", "STATUS_PENDING")

                DownloadManager.STATUS_RUNNING -> {
                    Logger.debug("down", "STATUS_RUNNING")
                }

                // The path is rebuilt from the public Downloads directory plus apkFileName, which
                // matches where startDownload told DownloadManager to save it.
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val context = mContext
                    //安装应用
                    val file = File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                        apkFileName
                    )
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    var uri: Uri? = null
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(
                            context,
                            context.packageName + ".fileprovider",
                            file
                        )
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    } else {
                        uri = Uri.fromFile(file)
                    }
                    Logger.errorWithCaller(uri.toString() + "uri")
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    context.startActivity(intent)
                    // Clearing the flag lets onDownloadComplete unregister the receiver and ends
                    // the pollDownloadStatus loop.
                    downloading = false

                }

                DownloadManager.STATUS_FAILED -> {
                    // Removing both the download and its stored id makes the next startDownload
                    // enqueue a new request instead of rechecking the failed one.
                    if (prefs != null) {
                        downloadManager?.remove(prefs!!.getLong("WFX_DOWNLOAD", 0))
                        prefs?.edit()?.remove("WFX_DOWNLOAD")?.commit()
                    }
                }
            }

        }
        // The cursor is closed on every path, including when the query returns no rows.
        cursor?.close()

    }


    /**
     * Splits on API level. On R and later, a missing all-files access permission shows a dialog
     * pointing to settings, and clickBlock is not run in that case. On 26 to 29, clickBlock runs
     * only if canRequestPackageInstalls is true. In all other cases, clickBlock runs directly.
     */
    fun checkInstallPermission(clickBlock: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
            val mCommonDialogFragment = CommonNormalDialogFragment()
            mCommonDialogFragment.setTitle("温馨提示")
            mCommonDialogFragment.setMessage("腾云更新需要权限，请授予腾云全部文件读写权限")
            mCommonDialogFragment.setIsBottomButtonShow(false)
            mCommonDialogFragment.setIsLeftRightButtonShow(true)
            mCommonDialogFragment.setCancelable(false)
            mCommonDialogFragment.setLeftButtonText(
                mContext.getString(R.string.download_dialog_btn_cancle)
            )
            mCommonDialogFragment.setRightButtonText("去授权")
            mCommonDialogFragment.setIOnDialogButtonClick { v ->
                //去授权
                if (v.id == R.id.common_normal_dialog_fragment_right_button) {
                    // Tries the settings page for this package first. If no activity handles that
                    // intent, startActivity throws, and the general all-files access page is
                    // opened instead.
                    try {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.fromParts(
                            "package",
                            mCommonDialogFragment.requireContext().packageName,
                            null
                        )
                        mCommonDialogFragment.startActivity(intent)
                    } catch (e: Exception) {
                        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        mCommonDialogFragment.startActivity(intent)
                    }
                }

            }
            // Because the dialog is not cancelable, only its buttons can close it.
            mCommonDialogFragment.show(mActivity.supportFragmentManager, "installPermission")
        } else if (Build.VERSION.SDK_INT in 26..29) {
            if (mActivity.packageManager.canRequestPackageInstalls()) {
                clickBlock()
            } else {
                val mCommonDialogFragment = CommonNormalDialogFragment()
                mCommonDialogFragment.setTitle("温馨提示")
                mCommonDialogFragment.setMessage("腾云更新需要权限，请打开应用安装权限")
                mCommonDialogFragment.setIsBottomButtonShow(false)
                mCommonDialogFragment.setIsLeftRightButtonShow(true)
                mCommonDialogFragment.setCancelable(false)
                mCommonDialogFragment.setLeftButtonText(
                    mContext.getString(R.string.download_dialog_btn_cancle)
                )
                mCommonDialogFragment.setRightButtonText("去授权")
                mCommonDialogFragment.setIOnDialogButtonClick { v ->
                    //去授权
                    if (v.id == R.id.common_normal_dialog_fragment_right_button) {
                        // Same fallback pattern as above: first the per-app unknown-sources page,
                        // then the general security settings.
                        try {
                            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                            intent.data = Uri.fromParts(
                                "package",
                                mCommonDialogFragment.requireContext().packageName,
                                null
                            )
                            mCommonDialogFragment.startActivity(intent)
                        } catch (e: Exception) {
                            val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                            mCommonDialogFragment.startActivity(intent)
                        }
                    }

                }
                mCommonDialogFragment.show(mActivity.supportFragmentManager, "installPermission")
            }
        } else {
            clickBlock()
        }
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE through the BaseActivity helper. If granted, the chain
     * continues to checkInstallPermission; if denied, it ends with a toast.
     */
    fun requestStoragePermission(clickBlock: () -> Unit) {
        if (ContextCompat.checkSelfPermission(
                mActivity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val permission = Manifest.permission.WRITE_EXTERNAL_STORAGE
            mActivity.requestPermissions(
                object : BaseActivity.PermissionCallback {
                    override fun onPermissionGranted() {
                        checkInstallPermission(clickBlock)
                    }
                    override fun onPermissionDenied(deniedList: List<String>) {
                        Toast.makeText(mActivity, "应用需要文件存储权限才能完成更新", Toast.LENGTH_SHORT).show()
                    }
                },
                permission
            )
        } else {
            checkInstallPermission(clickBlock)
        }
    }

    fun checkForUpdate() {
        // The early return stops a second dialog from stacking while one is already shown.
        if (updateShowing) return
        downloadManager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext)
        // Forgets any previous download so each check starts clean. An exception from remove is
        // swallowed so that the version request still goes out.
        try {
            downloadManager?.remove(prefs!!.getLong("WFX_DOWNLOAD", 0))
        } catch (e: Exception) {
            e.message
        }
        prefs?.edit()?.remove("WFX_DOWNLOAD")?.commit()
        try {
            // The installed versionName is sent as "appVersion". If the package lookup fails, no
            // request is sent at all.
            val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            val appVersion = packageInfo.versionName
            val msg = Message()
            val params = HashMap<String, String>()
            params["appVersion"] = appVersion
            ApiService.api().checkLatestVersion(params)
                .subscribe(UpdateAppCallback(this, msg))
        } catch (e: PackageManager.NameNotFoundException) {
            e.message
        }

    }

    companion object {

        /**
         * Message what codes shared by sendErrorMessage, sendUpdateMessage and the handler.
         */
        private val ERROR = -1
        private val UPDATE = 1

        /**
         * The response counts as an error only when both errorCode and errorMessage are non-null.
         * For example, a response with errorCode set but errorMessage null falls into the else
         * branch and is handled like a normal answer. An error shows the message and posts
         * EventMessage 21 on the default EventBus.
         */
        private fun handleUpdateResponse(
            updateUtils: UpdateUtils,
            resultBean: UpdateAppModel
        ) {
            updateUtils.apply {
                when {
                    resultBean.errorCode != null && resultBean.errorMessage != null -> {
                        if (resultBean.errorMessage != null) {
                            val error = resultBean.errorMessage
                            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show()
                        }
                        EventBus.getDefault().post(EventMessage<Any>(21))
                    }
                    else -> {
                        // Stored before any dialog appears, so startDownload can read it after the
                        // permission chain finishes.
                        downloadUrl = resultBean.updateUrl
                        // A forced update wins over needUpdate. needUpdate is compared with true,
                        // so null counts as no update, which posts event 21.
                        if (resultBean.needForceUpdate) {
                            val updateDescribe = resultBean.updateDesc
                            // Set before show(), so a checkForUpdate that arrives meanwhile
                            // returns early.
                            updateShowing = true
                            var mCommonDialogFragment = CommonNormalDialogFragment()
                            mCommonDialogFragment!!.setTitle(
                                mContext.getString(R.string.download_toast_message_forced_to_update)
                            )
                            mCommonDialogFragment!!.setMessage(updateDescribe)
                            mCommonDialogFragment!!.setIsBottomButtonShow(false)
                            mCommonDialogFragment!!.setIsLeftRightButtonShow(true)
                            mCommonDialogFragment!!.setCancelable(false)
                            mCommonDialogFragment!!.setLeftButtonText(
                                mContext.getString(R.string.download_dialog_btn_cancle)
                            )
                            mCommonDialogFragment!!.setRightButtonText(
                                mContext.getString(R.string.download_dialog_btn_update_label)
                            )
                            // The forced dialog passes 0 and the normal dialog passes 1 to
                            // UpdateDialogListener.
                            mCommonDialogFragment!!.setIOnDialogButtonClick(
                                UpdateDialogListener(
                                    updateUtils,
                                    mCommonDialogFragment,
                                    updateDescribe,
                                    0
                                )
                            )
                            mCommonDialogFragment!!.show(
                                mActivity.getSupportFragmentManager(),
                                CommonNormalDialogFragment::class.java.name
                            )
                        } else if (resultBean.needUpdate == true) {
                            // 获取到最新版APP
                            val updateDescribe = resultBean.updateDesc
                            updateShowing = true
                            var mCommonDialogFragment = CommonNormalDialogFragment()
                            mCommonDialogFragment!!.setTitle(
                                mContext.getString(R.string.download_dialog_title_tip_update_label)
                            )
                            mCommonDialogFragment!!.setMessage(updateDescribe)
                            mCommonDialogFragment!!.setIsBottomButtonShow(false)
                            mCommonDialogFragment!!.setIsLeftRightButtonShow(true)
                            mCommonDialogFragment!!.setCancelable(false)
                            mCommonDialogFragment!!.setLeftButtonText(
                                mContext.getString(R.string.download_dialog_btn_cancle)
                            )
                            mCommonDialogFragment!!.setRightButtonText(
                                mContext.getString(R.string.download_dialog_btn_update_label)
                            )
                            mCommonDialogFragment!!.setIOnDialogButtonClick(
                                UpdateDialogListener(
                                    updateUtils,
                                    mCommonDialogFragment,
                                    updateDescribe,
                                    1
                                )
                            )
                            mCommonDialogFragment!!.show(
                                mActivity.getSupportFragmentManager(),
                                CommonNormalDialogFragment::class.java.name
                            )
                        } else {
                            AndroidUtils.postEvent(21)
                        }
                    }
                }
            }

        }

        /**
         * The right button starts the permission chain and then startDownload, and leaves the
         * dialog open. Any other view clears updateShowing, posts event 21 and dismisses the
         * dialog.
         */
        @JvmStatic
        fun onUpdateDialogClick(
            updateDownloadUtils: UpdateUtils,
            mCommonDialogFragment: CommonNormalDialogFragment,
            updateDescribe: String?,
            v: View
        ) {
            if (v.id == R.id.common_normal_dialog_fragment_right_button) {
                updateDownloadUtils.requestStoragePermission {
                    startDownload(updateDownloadUtils, updateDescribe)
                }

            } else {
                updateDownloadUtils.updateShowing = false
                EventBus.getDefault().post(EventMessage<Any>(21))
                mCommonDialogFragment.dismiss()
            }
        }

        /**
         * A request is enqueued only when prefs exists and holds no "WFX_DOWNLOAD" id. Otherwise,
         * including when prefs is null, it only rechecks the current status. downloading is set
         * true before either path.
         */
        @JvmStatic
        fun startDownload(updateDownloadUtils: UpdateUtils, updateDescribe: String?) {
            // 后台下载
            val msg = updateDownloadUtils.mContext
                .getString(R.string.download_toast_message_backstage_download_label)
            Toast.makeText(updateDownloadUtils.mContext, msg, Toast.LENGTH_SHORT).show()
            updateDownloadUtils.downloading = true
            Logger.debug("Download", "" + updateDownloadUtils.prefs?.getLong("WFX_DOWNLOAD", 0))
            var refernece: Long? = null
            if (updateDownloadUtils.prefs != null && !updateDownloadUtils.prefs!!.contains("WFX_DOWNLOAD")) {
                // With no URL, the user gets a toast, event 21 is posted and no receiver is
                // registered.
                if (TextUtils.isEmpty(updateDownloadUtils.downloadUrl)) {
                    CommonUtils.showToast(
                        updateDownloadUtils.mContext,
                        "获取下载地址失败"
                    )
                    EventBus.getDefault().post(EventMessage<Any>(21))
                   return
                }
                val uri = Uri.parse(updateDownloadUtils.downloadUrl)
                val request = DownloadManager.Request(uri)
                // Allows mobile and Wi-Fi networks but not roaming.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                request.setAllowedOverRoaming(false)
                // The MIME type comes from the URL's file extension; for a URL ending in .apk this
                // gives the package-archive type. An unknown extension yields null.
                val mimeString = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(
                        updateDownloadUtils.downloadUrl
                    )
                )
                request.setMimeType(mimeString)

                request.setTitle(updateDownloadUtils.mContext.getString(R.string.download_toast_message_backstage_download))
                val dateFormat = SimpleDateFormat("yyyyMMddHHmmss")
                // The name is "wfx" plus a 14-digit yyyyMMddHHmmss timestamp plus ".apk", so two
                // downloads in different seconds never share a file name.
                updateDownloadUtils.apkFileName = "wfx" + dateFormat.format(Date()) + ".apk"
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, updateDownloadUtils.apkFileName)
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
                request.setVisibleInDownloadsUi(true)
                refernece = updateDownloadUtils.downloadManager?.enqueue(request)
            } else {
                updateDownloadUtils.checkDownloadStatus()
            }

            // The id is stored only when enqueue returned one. checkDownloadStatus filters by it,
            // and its presence makes the next startDownload skip enqueueing.
            if (refernece != null){
                updateDownloadUtils.prefs
                    ?.edit()
                    ?.putLong("WFX_DOWNLOAD", refernece)
                    ?.commit()
            }
            // Registered at most once until onDownloadComplete clears the flag. The same receiver
            // object is used for both register and unregister.
            if (!updateDownloadUtils.receiverRegistered) {
                updateDownloadUtils.mContext?.registerReceiver(
                    updateDownloadUtils.downloadReceiver,
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                )
                updateDownloadUtils.receiverRegistered = true
            }
        }

        /**
         * Checks the status once per second until downloading turns false. An interrupt resets the
         * thread's interrupt flag and the loop goes on.
         */
        private fun pollDownloadStatus(updateDownloadUtils: UpdateUtils) {
            while (updateDownloadUtils.downloading) {
                try {
                    Thread.sleep(1000)
                    updateDownloadUtils.checkDownloadStatus()
                } catch (e: InterruptedException) {
                    e.message
                    Thread.currentThread().interrupt()
                }

            }
        }

        /**
         * Lets other classes reset the dialog guard from outside this class.
         */
        @JvmStatic
        fun setUpdateShowing(updateDownloadUtils: UpdateUtils, isUpdateShowing: Boolean) {
            updateDownloadUtils.updateShowing = isUpdateShowing
        }
    }
}
