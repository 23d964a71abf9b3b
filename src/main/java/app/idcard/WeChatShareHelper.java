/*
 * Shares text, images, web pages or videos to WeChat through its open SDK. A single lazily created
 * instance holds the application context and a registered IWXAPI. Callers build a ShareContent and
 * pass it to share, which switches on the content's type code, builds the matching media message
 * and sends it with a time-stamped transaction id. The factory methods here build only image (type
 * 2) and web-page (type 3) content.
 */
package app.idcard;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatShareHelper {
    /**
     * Only getInstance calls the constructor, and it passes the application context, so the static
     * instance holds no Activity.
     */
    private transient Context context;
    private transient IWXAPI api;
    private static WeChatShareHelper instance;

    private WeChatShareHelper(Context context) {
        this.context = context;
        // api is always null in a new instance, so this branch always creates it; the same app id
        // is then registered with WeChat.
        if (api == null) {
            api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        }
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    private String buildTransaction(final String type) {
        // The type prefix plus the current milliseconds; two requests of the same type in the same
        // millisecond get the same id.
        return type + System.currentTimeMillis();
    }

    /**
     * Creation is not synchronized. Once an instance exists, later calls ignore their context
     * argument and return that first instance.
     */
    public static WeChatShareHelper getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatShareHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The content classes are inner, non-static classes that need an enclosing helper, so they are
     * built through these methods.
     */
    public ShareContent createImageContent(Bitmap bitmap) {
        return new ImageShareContent(bitmap);
    }

    public ShareContent createWebpageContent(String title, String desc, String url, int thumb) {
        return new WebpageShareContent(title, desc, url, thumb);
    }

    public boolean isWeChatInstalled(Context context) {
        // If the SDK says WeChat is not installed, the method falls back to a PackageManager
        // lookup of the WeChat package; NameNotFoundException there means absent.
        if (api.isWXAppInstalled()) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo("com.tencent.mm", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void share(ShareContent content, int scene) {
        // 类型: 1 文本, 2 图片, 3 网页, 4 视频
        switch (content.getType()) {
            case 1:
                // The description serves as both the message text and the message description.
                String text = content.getDescription();

                WXTextObject textObj = new WXTextObject();
                textObj.text = text;

                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = textObj;
                msg.description = text;

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("textshare");
                req.message = msg;
                req.scene = scene;
                api.sendReq(req);
                break;

            case 2:
                Bitmap bitmap;
                // Prefers the content's own bitmap and otherwise decodes the thumbnail resource.
                // ImageShareContent always supplies its bitmap and reports resource id 0.
                if (content.getBitmap() != null) {
                    bitmap = content.getBitmap();
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), content.getThumbResId());
                }
                WXImageObject imagObj = new WXImageObject(bitmap);

                WXMediaMessage msg_image = new WXMediaMessage();
                msg_image.mediaObject = imagObj;

                // The thumbnail is forced to 150×150 regardless of aspect ratio. It is recycled
                // after PNG conversion, because only its bytes are sent.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                msg_image.thumbData = CommonUtils.bitmapToPngBytes(thumbBmp, true);

                SendMessageToWX.Req req_image = new SendMessageToWX.Req();
                req_image.transaction = buildTransaction("imgshareappdata");
                req_image.message = msg_image;
                req_image.scene = scene;
                api.sendReq(req_image);
                break;

            case 3:
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = content.getUrl();

                WXMediaMessage msg_webpage = new WXMediaMessage(webpage);
                msg_webpage.title = content.getTitle();
                msg_webpage.description = content.getDescription();


                // Web pages always take their thumbnail from the resource id. If decoding gives
                // null, a toast appears and the request is still sent, without thumbData.
                Bitmap bmp = BitmapFactory.decodeResource(context.getResources(), content.getThumbResId());
                if (bmp == null) {
                    Toast.makeText(context, "图片不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    byte[] thumbData_webpage = CommonUtils.bitmapToPngBytes(bmp, true);
                    msg_webpage.thumbData = thumbData_webpage;
                }

                SendMessageToWX.Req req_webpage = new SendMessageToWX.Req();
                req_webpage.transaction = buildTransaction("webpage");
                req_webpage.message = msg_webpage;
                req_webpage.scene = scene;
                api.sendReq(req_webpage);
                break;

            case 4:

                // Video requests carry only the URL, title and description, with no thumbnail.
                WXVideoObject video = new WXVideoObject();
                video.videoUrl = content.getUrl();

                WXMediaMessage msg_video = new WXMediaMessage(video);
                msg_video.title = content.getTitle();
                msg_video.description = content.getDescription();

                SendMessageToWX.Req req_video = new SendMessageToWX.Req();
                req_video.transaction = buildTransaction("video");
                req_video.message = msg_video;
                req_video.scene = scene;
                api.sendReq(req_video);

                break;
        }
    }


    /**
     * getType picks the branch in share: 1 text, 2 image, 3 web page, 4 video. Any other value
     * matches no case, so nothing is sent.
     */
    public abstract class ShareContent {
        protected abstract String getDescription();

        protected abstract int getThumbResId();

        protected abstract String getTitle();

        protected abstract String getUrl();

        protected abstract Bitmap getBitmap();

        protected abstract int getType();
    }

    /**
     * Carries only a bitmap; every other getter returns null or 0, and the type is 2.
     */
    public class ImageShareContent extends ShareContent {
        private transient Bitmap bitmap;

        public ImageShareContent(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        protected String getDescription() {
            return null;
        }

        @Override
        protected int getThumbResId() {
            return 0;
        }

        @Override
        protected String getTitle() {
            return null;
        }

        @Override
        protected String getUrl() {
            return null;
        }

        @Override
        protected Bitmap getBitmap() {
            return this.bitmap;
        }

        @Override
        protected int getType() {
            return 2;
        }

    }

    /**
     * Type 3 with no bitmap, so share always decodes thumbResId for the preview.
     */
    public class WebpageShareContent extends ShareContent {
        private transient String title;
        private transient String description;
        private transient String url;
        private transient int thumbResId;

        public WebpageShareContent(String title, String description, String url, int thumbResId) {
            this.title = title;
            this.description = description;
            this.url = url;
            this.thumbResId = thumbResId;
        }

        @Override
        protected String getDescription() {
            return description;
        }

        @Override
        protected int getThumbResId() {
            return thumbResId;
        }

        @Override
        protected String getTitle() {
            return title;
        }

        @Override
        protected String getUrl() {
            return url;
        }

        @Override
        protected Bitmap getBitmap() {
            return null;

        }

        @Override
        protected int getType() {
            return 3;
        }
    }
}
