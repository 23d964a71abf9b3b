/*
 * Shows a slider image-captcha dialog. Two Base64 images from an ImageCodeModel are decoded,
 * scaled to fit nine tenths of the screen width and loaded into a drag view. setCallbacks supplies
 * the model before display, because onCreateView draws from imageCode. refreshImage swaps in a new
 * model and redraws. onImageClick runs onConfirm, and onDragEnd reports a rescaled slide position
 * through onSlide and dismisses the dialog.
 */
package com.tallevia.etermclouds.login

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.tallevia.etermclouds.R
import com.tallevia.etermclouds.blackscreen.BlackCallbackDispatcher
import com.tallevia.etermclouds.login.model.ImageCodeModel
import app.databinding2.DialogSliderBinding
import app.passenger.FragmentClickListener
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class ImageCodeDialog : DialogFragment() {

    private var binding: DialogSliderBinding? = null

    /**
     * Nine tenths of the display width in pixels, set in onCreateView before the first showImages
     * call.
     */
    private var screenWidth = 0

    /**
     * Pixel ratio applied to both images. It is computed only while the big image is decoded and
     * reused for the small one.
     */
    private var scale: Float = 0.toFloat()

    private var bigBitmap: Bitmap? = null

    private var smallBitmap: Bitmap? = null

    private var imageCode: ImageCodeModel? = null

    private var onSlide: ((imagePosx: Int) -> Unit)? = null

    private var onConfirm: (() -> Unit)? = null

    companion object {

        /**
         * Converts a drag position back to image units: imagePosx is divided by scale, rounded to
         * two decimals, multiplied by offsetX and truncated. For example, 304 / 3.04 gives
         * "100.00", and with offsetX 1.0 the result is 100.
         */
        fun onDragEnd(dialog: ImageCodeDialog, offsetX: Float, imagePosx: Int) {
            // Locale.US keeps "." as the decimal separator, so the formatted text parses back with
            // toFloat under any device locale.
            val formater = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))
            val int = formater.format(imagePosx.toFloat() / dialog.scale.toDouble())
            val trackX = (int.toFloat() * offsetX).toInt()
            dialog.onSlide?.invoke(trackX)
            // Allowing state loss lets the dismiss go through even after the host has saved its
            // state.
            dialog.dismissAllowingStateLoss()
        }

        fun onImageClick(dialog: ImageCodeDialog, view: View?) {
            dialog.onConfirm?.invoke()
        }
    }

    fun setCallbacks(model: ImageCodeModel?, onConfirm: (() -> Unit)?, onSlide: ((imagePosx: Int) -> Unit)? ): ImageCodeDialog {
        this.imageCode = model
        this.onConfirm = onConfirm
        this.onSlide = onSlide
        return this
    }

    fun showImages() {
        val bigImageSrc = imageCode?.bigImage
        val smallImageSrc = imageCode?.smallImage
        // Both images are required; if either is empty the drag view is left as it was.
        if (!TextUtils.isEmpty(bigImageSrc) && !TextUtils.isEmpty(smallImageSrc)) {
            val smallImageWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f, resources.displayMetrics
            )

            // The big image is fitted to the dialog width minus 20dp. It must be decoded first
            // because this call sets scale.
            bigBitmap = stringToBitmap(bigImageSrc!!, (screenWidth - smallImageWidth).toInt(), true)
            // max is ignored when scaleButton is false; the small piece reuses the big image's
            // scale so the two stay aligned.
            smallBitmap = stringToBitmap(smallImageSrc!!, 0, false)

            // binding is null before onCreateView; in that case only the bitmaps are updated.
            binding?.apply {
                dragImageView.setUp(bigBitmap, smallBitmap,bigBitmap,0f)
                dragImageView.setDragListenner(BlackCallbackDispatcher(this@ImageCodeDialog))
            }
        }
    }

    /**
     * 刷新图片
     */
    fun refreshImage(model: ImageCodeModel?) {
        imageCode = model
        binding?.dragImageView?.reset()
        showImages()
    }

    fun showDialog(manager: FragmentManager?) {
        // Returns while the dialog is already showing, so repeated requests do not stack dialogs;
        // a null manager also shows nothing.
        if (dialog != null && dialog?.isShowing != false) return
        manager?.apply {
            show(this, "")
        }

    }

    /**
     * 解码
     */
    fun stringToBitmap(source: String?, max: Int, scaleButton: Boolean): Bitmap? {
        // Decodes Base64 text into a Bitmap. A decoding exception is logged and gives null, and a
        // non-null result is rescaled by scale.
        var bmp: Bitmap?
        try {
            val bytes = Base64.decode(source, Base64.DEFAULT)
            bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        } catch (e: Exception) {

            Log.w("stringToBitmap", e.message ?: "")
            bmp= null
        }

        if (bmp != null) {

            if (scaleButton) {
                val formater = DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US))
                // The ratio is max / width rounded to two decimals. For example, max 912 and width
                // 300 give 3.04.
                scale = formater.format(max.toFloat() / bmp.width.toDouble()).toFloat()
            }
            val matrix = Matrix()
            matrix.postScale(scale, scale)

            // With filtering on, the scaled copy replaces the decoded bitmap that is returned.
            bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
        }

        return bmp
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogSliderBinding.inflate(inflater, container, false)
        binding?.apply {
            val dm = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(dm)
            // Integer division happens first: 1080 px gives 108 × 9 = 972.
            screenWidth = dm.widthPixels / 10 * 9
            showImages()
            imageView.setOnClickListener(FragmentClickListener(this@ImageCodeDialog))
        }

        return binding?.root
    }

    override fun onStart() {
        dialog?.window?.apply {
            // The window is widened to the full display width with a transparent background before
            // super.onStart applies it.
            attributes.width = resources.displayMetrics.widthPixels
            setBackgroundDrawableResource(R.color.transparent)
        }
        super.onStart()
    }
}
