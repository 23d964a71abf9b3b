/*
 * Screen for adding a user to the current office. `setupView` shows the office number and draws a
 * QR code of a download link that carries the office number, the current minute, the phone number
 * and the user type. `share` opens a bottom popup whose two entries lead to `shareQrToWeChat` or
 * `showMailDialog`. Both of those dismiss `shareWindow`, so `share` must have run first. The mail
 * path ends in `sendMailShare`, which posts the same link, rebuilt with a fresh timestamp, to the
 * server.
 */
package com.tallevia.etermclouds.flow.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tallevia.etermclouds.R;
import com.tallevia.etermclouds.common.base.BaseDrawerFragment;
import com.tallevia.etermclouds.common.http.ApiService;
import com.tallevia.etermclouds.common.http.RxHttpUtils;
import com.tallevia.etermclouds.main.model.MailShareRqstVO;
import com.tallevia.etermclouds.main.model.UserVO;

import app.di.CommonUtils;
import app.di.StringUtils;
import app.idcard.AesEcbUtils;
import app.idcard.WeChatShareHelper;
import app.prefs.AppPrefs;
import app.ticket.adapter.ResetClickListener;
import app.util.DateUtils;
import app.util.KeyboardUtils;
import app.util.Logger;
import app.util.ValidatorUtils;

import java.util.Date;
import java.util.Hashtable;

public class AccountAddFragment extends BaseDrawerFragment {
	@BindView(R.id.add_user_code) ImageView mCodeIV;
	@BindView(R.id.add_user_office_tv) TextView mOfficeTV;

	/**
	 * Built on the first `share` and reused after that.
	 */
	private transient PopupWindow shareWindow;
	/**
	 * Snapshot of the code layout, taken on the first WeChat share and reused for every later
	 * share.
	 */
	private Bitmap qrBitmap;

	@Override protected int getLayoutRes() {
		return R.layout.fragment_flow_add_user;
	}

	@Override protected void setupView() {
		mTitleBar.setTitle(R.string.flow_my_count);
		Bitmap bitmap = null;
		UserVO userInfo = AppPrefs.getInstance().getUserInfo();
		if (userInfo != null && userInfo.getModel() != null && !StringUtils.isEmpty(userInfo.getModel().getOfficeno())) {
			mOfficeTV.setText(userInfo.getModel().getOfficeno());
			final Context context = getContext();
			int lengthCode = 0;
			if (context != null) {
				// The side length in pixels for 1000 dp. It stays 0 when there is no context.
				lengthCode = app.idcard.CommonUtils.dpToPx(context, 1f * 1000);
			}
			String phoneNum = userInfo.getModel().getPhoneNum();
			String time = DateUtils.formatDate(new Date(), "yyyy-MM-dd HH:mm");
			StringBuilder qr = new StringBuilder();
			// The four values are joined with "&&" after the `wfxAddUser` parameter. The time has
			// minute precision.
			qr.append("https://web.tallevia.com.cn/cloudsDownload/app.html?wfxAddUser=").append(userInfo.getModel().getOfficeno()).append("&&").append(time).append("&&").append(phoneNum).append("&&").append(userInfo.getModel().getUserType());
			if (!TextUtils.isEmpty(qr.toString())) {
				if (lengthCode >= 0 && lengthCode >= 0) {
					try {
						final int WHITE = 0xFFFFFFFF;
						final int BLACK = 0xFF000000;
						// The hints ask for UTF-8 text, error correction level H and no quiet-zone
						// margin.
						Hashtable hashtable = new Hashtable();
						if (!TextUtils.isEmpty("UTF-8")) {
							hashtable.put(EncodeHintType.CHARACTER_SET, "UTF-8");
						}
						if (!TextUtils.isEmpty("H")) {
							hashtable.put(EncodeHintType.ERROR_CORRECTION, "H");
						}
						if (!TextUtils.isEmpty("0")) {
							hashtable.put(EncodeHintType.MARGIN, "0");
						}
						QRCodeWriter qrCodeWriter = new QRCodeWriter();
						BitMatrix bitMatrix = qrCodeWriter.encode(qr.toString(), BarcodeFormat.QR_CODE, lengthCode, lengthCode, hashtable);
						// Pixels are stored row by row at `y * lengthCode + x`; for `lengthCode`
						// 3, the cell at x=1, y=2 lands at index 7.
						int[] pixels = new int[lengthCode * lengthCode];
						for (int y = 0; y < lengthCode; ++y) {
							for (int x = 0; x < lengthCode; ++x) {
								if (bitMatrix.get(x, y)) {
									pixels[y * lengthCode + x] = BLACK;
								}
								else {
									pixels[y * lengthCode + x] = WHITE;
								}
							}
						}
						bitmap = Bitmap.createBitmap(lengthCode, lengthCode, Bitmap.Config.ARGB_8888);
						bitmap.setPixels(pixels,0,lengthCode,0,0,lengthCode,lengthCode);
					}
					catch (WriterException e) {
						Logger.errorWithCaller(e.getMessage());
					}
				}
			}
			// If encoding failed or was skipped, `bitmap` is still null and the image view is
			// cleared.
			mCodeIV.setImageBitmap(bitmap);
		}
	}

	@Override protected boolean isShowTitleBar() {
		return true;
	}

	/**
	 * Creates the popup only once. Focusable plus outside-touchable lets a touch outside the popup
	 * dismiss it.
	 */
	@OnClick(R.id.add_user_share_tv) void share() {
		/* init share PopWindow */
		if (shareWindow == null) {
			LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
			View shareView = layoutInflater.inflate(R.layout.account_share_layout, null);
			// The two entries are tagged 0 and 1 for the same listener class.
			shareView.findViewById(R.id.account_wx_layout).setOnClickListener(
					new AccountAddClickListener(this, 0));
			shareView.findViewById(R.id.account_mail_layout).setOnClickListener(
					new AccountAddClickListener(this, 1));

			shareWindow = new PopupWindow(shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			final Context activity = getActivity();
			if(activity != null) {
				shareWindow.setBackgroundDrawable(activity.getDrawable(R.color.common_white));
			}
			shareWindow.setFocusable(true);
			shareWindow.setOutsideTouchable(true);
		}
		/* show PopWindow */
		shareWindow.showAtLocation(this.<View>findView(R.id.account_share_layout), Gravity.BOTTOM, 0, 0);
	}
	// 分享二维码
	public static void shareQrToWeChat(AccountAddFragment fragment, View v) {
		// `shareWindow` is created in `share`, so calling this first would fail.
		fragment.shareWindow.dismiss();
		// The snapshot copies the drawing cache with `createBitmap` before `destroyDrawingCache`
		// releases it. Because the result is cached, the timestamp in the shared image is the one
		// from the first capture.
		if(fragment.qrBitmap == null) {
			LinearLayout layout = (LinearLayout) fragment.findView(R.id.code_layout);
			//1.开启Cache 
			layout.setDrawingCacheEnabled(true);
            //启用DrawingCache并创建位图
			layout.buildDrawingCache();
			//创建一个DrawingCache的拷贝
			fragment.qrBitmap = Bitmap.createBitmap(layout.getDrawingCache(), 0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
			//禁用DrawingCache
			layout.setDrawingCacheEnabled(false);
			layout.destroyDrawingCache();
		}

		Bitmap bitmap = fragment.qrBitmap;
		WeChatShareHelper wctSharehelper = WeChatShareHelper.getInstance(fragment.getActivity());
		WeChatShareHelper.ShareContent info = wctSharehelper.createImageContent(bitmap);
		// Without WeChat installed, only a toast is shown.
		if (wctSharehelper.isWeChatInstalled(fragment.getActivity())) {
			wctSharehelper.share(info, 0);
		} else {
			fragment.showToast(R.string.hint_wx_error);
		}
	}

	/**
	 * Builds a mail-only input dialog by hiding the subject field. The right button hands the
	 * fragment, the field and the dialog to `ResetClickListener`.
	 */
	public static void showMailDialog(AccountAddFragment fragment, View v) {
		fragment.shareWindow.dismiss();
		LayoutInflater inflater = LayoutInflater.from(fragment.mBaseActivity);
		View view = inflater.inflate(R.layout.jounrney_dialog_input_mail, null);
		AlertDialog alertDialog = new android.app.AlertDialog.Builder(fragment.mBaseActivity).create();
		EditText theme = (EditText) view.findViewById(R.id.jounrney_dialog_input_theme);
		theme.setVisibility(View.GONE);
		EditText mail = (EditText) view.findViewById(R.id.jounrney_dialog_input_mail);
		TextView left = (TextView) view.findViewById(R.id.common_normal_dialog_fragment_left_button);
		TextView right = (TextView) view.findViewById(R.id.common_normal_dialog_fragment_right_button);
		left.setOnClickListener(v1 -> alertDialog.dismiss());
		right.setOnClickListener(new ResetClickListener(fragment, mail, alertDialog));

		alertDialog.setView(view);
		alertDialog.show();
	}

	/**
	 * Checks the trimmed input and, if every address passes, sends a mail request through the API.
	 */
	public static void sendMailShare(AccountAddFragment fragment, EditText mail, AlertDialog dialog, View view) {
		KeyboardUtils.hideKeyboardForView(mail);
		String address = mail.getText().toString().trim();
		if(!StringUtils.isEmpty(address)) {
			String[] ss = address.split(";");
			for(String str : ss) {
				// The first invalid address shows a toast and keeps the dialog open for
				// correction.
				if(!ValidatorUtils.isValid(str,1)) {
					fragment.showToast(R.string.flow_account_email_error);
					return;
				}
			}
			// The dialog closes before the request is built. Without stored user info, it closes
			// and nothing is sent.
			dialog.dismiss();
			MailShareRqstVO mailShareRqstVO = CommonUtils.newRequest(MailShareRqstVO.class);
			mailShareRqstVO.setMailTo(address);
			UserVO userVO = AppPrefs.getInstance().getUserInfo();
			if (userVO != null && userVO.getModel() != null) {
				String phoneNum = userVO.getModel().getPhoneNum();
				StringBuilder qr = new StringBuilder();
				qr.append("https://web.tallevia.com.cn/cloudsDownload/app.html?wfxAddUser=").append(userVO.getModel().getOfficeno()).append("&&").append(DateUtils.formatDate(new Date(),"yyyy-MM-dd HH:mm")).append("&&").append(phoneNum).append("&&").append(userVO.getModel().getUserType());
				mailShareRqstVO.setQrCode(qr.toString());
				mailShareRqstVO.setOfficeNo(userVO.getModel().getOfficeno());
				// The full address string, including ";", is sent as one `mailTo` value.
				// `AccountAddResponseSubscriber` receives the result.
				ApiService.api()
						.sendQRByEmail(AesEcbUtils.objectToMap(mailShareRqstVO))
						.compose(RxHttpUtils.handleResult())
						.subscribe(new AccountAddResponseSubscriber(fragment));
			}
		} else {
			// Blank input gets a different message than an invalid address.
			fragment.showToast(R.string.journey_trip_detail_hint_mail_error);
		}
	}

}
