/*
 * Lets the signed-in user change sex, open the nickname dialog and the signature page, and replace
 * a QR image. A sex choice goes through editApi in postData. On success, mUser, the tv_sex label
 * and the stored "user" preference are updated together. A new image returns from PictureSelector
 * under request code 188 in onActivityResult, which passes its path to PathManager. The subscriber
 * registered in initView receives that path, records it in imageUrl, split and imageSource for the
 * photo viewer, and uploads it as a multipart post with the user's token.
 */
package com.jalvebex.bbx.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.EditApi;
import com.jalvebex.bbx.manager.PathManager;
import com.jalvebex.bbx.utils.MyDialogUtils;
import com.jalvebex.bbx.utils.PhotoUtils;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.belrofen.step.lib.SPUtils;
import com.belrofen.step.lib.SerialUtils;
import com.jalvebex.mall.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Profile edit screen. It handles the sex and nickname dialogs, the signature page, and a QR image
 * that is picked, uploaded and shown in imgQrCode. The activity also handles the popup's buttons
 * and its dismissal.
 */
public class EditActivity extends BaseActivity implements MyDialogUtils.OnCenterItemClickListener, View.OnClickListener, PopupWindow.OnDismissListener {
    /**
     * Anchor for the picture-source popup, which openPopupWindow shows at the bottom of this view.
     */
    @BindView(R.id.rl_rootview)
    View mRootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_niackname)
    LinearLayout mLlname;
    @BindView(R.id.ll_sex)
    LinearLayout mLlsex;
    @BindView(R.id.ll_signa)
    LinearLayout mLlsigna;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_weixinshoukm)
    LinearLayout tv_weixinshoukm;
    @BindView(R.id.img_wx)
    ImageView imgQrCode;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    /**
     * One request object is reused for every sex change. Its sex and token fields are overwritten
     * before each loadData call, and isLoading blocks a second post while one is in flight.
     */
    private EditApi editApi = new EditApi();
    /**
     * Holds whichever dialog, nickname or sex, was opened last, because each row click replaces
     * it. OnCenterItemClick and postData dismiss this field rather than the dialog argument.
     */
    private MyDialogUtils myDialogUtils;
    /**
     * A new PopupWindow is built on each open. openPopupWindow returns early while the previous
     * one is still showing.
     */
    private PopupWindow popupWindow;
    /**
     * Image addresses passed to the photo viewer, built from imageUrl. A single address gives a
     * one-element array. Null until a stored QR address or a picked file sets it.
     */
    private String[] split;
    private String imageUrl;
    /**
     * 0 until initView finds a stored QR address (set to 1) or a picked local file arrives through
     * PathManager (set to 2). It is passed to the viewer together with split.
     */
    private int imageSource;
    /**
     * Images from the last pick, handed to PictureSelector as its preselection and replaced by the
     * result in onActivityResult. The QR row click clears it before opening the popup.
     */
    private List<LocalMedia> picList = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    public void initView() {

        //调整layout的高度去避开状态栏，实现状态栏沉浸效果
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(true); //light style
        title.setText("编辑资料");
        // Sex is stored as a string: "1" shows 女 and anything else shows 男. postData sends the
        // same codes, "0" and "1".
        if (mUser.getSex().equals("1")) {
            tv_sex.setText("女");
        } else {
            tv_sex.setText("男");
        }
        if (mUser.getQrCode() != null) {
            split = null;
            // 1 marks that the image shown is the stored remote address loaded through PhotoUtils
            // rather than a local file.
            imageSource = 1;


            if (mUser.getQrCode() != null) {


                PhotoUtils.getPhoto(imgQrCode, mUser.getQrCode(), this);
                imageUrl = mUser.getQrCode();


            }


            //按长空格分隔为图片地址数组
            split = imageUrl.split("                                             ");

        }

        // Each path that onActivityResult hands to PathManager arrives here on the main thread.
        // split and imageSource switch to the local file before the upload starts. So tapping the
        // image opens the local file even if the upload later fails, while imgQrCode changes only
        // on success.
        registerSubscriber(PathManager.getInstance().asManagerStatusObservable().observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {

                    split = null;
                    imageUrl = s;
                    imageSource = 2;

                    split = imageUrl.split("                                             ");
                    // The multipart body has two parts: the user's token and the image file sent
                    // under its own file name.
                    RequestParams requestParams = new RequestParams("https://upload.example/app/uploadQrCode");
                    File file = new File(s);
                    Log.e("ss==", s);
                    requestParams.setMultipart(true);
                    requestParams.addBodyParameter("token", mUser.getToken());
                    requestParams.addBodyParameter("file", file, "multipart/form-data", file.getName());
                    Log.e("requestParams=", requestParams.toString());
                    // onCache returns false, so a cached response is not taken as the result and
                    // only onSuccess or onError decides the outcome.
                    x.http().post(requestParams, new Callback.CacheCallback<JSONObject>() {

                        @Override
                        public boolean onCache(JSONObject result) {
                            return false;
                        }

                        @Override
                        public void onSuccess(JSONObject result) {
                            try {
                                // The upload counts as successful only when code is "0"; only then
                                // is imgQrCode loaded from the local file. If the reply lacks code
                                // or data, getString throws JSONException, which is printed, and
                                // no toast appears.
                                String code = result.getString("code");
                                String data = result.getString("data");
                                if (code.equals("0")) {

                                    Glide.with(EditActivity.this).load(new File(s)).into(imgQrCode);
                                    ToastUtils.showShort("上传二维码成功");
                                } else {
                                    ToastUtils.showShort("上传二维码失败");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();

                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            // Network or server errors show the same failure toast as a nonzero
                            // code.
                            Log.e("onError", "失败");
                            Log.e("222", "fail", ex);
                            ToastUtils.showShort("上传二维码失败");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {
                        }

                        @Override
                        public void onFinished() {
                            Log.e("onFinished", "onFinished");
                        }
                    });
                }));

    }

    @Override
    public void fillData() {


    }

    @Override
    public void setListener() {

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /**编辑昵称弹框**/
        mLlname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The id array names the views this dialog works with. The sex dialog below passes
                // tv_nan and tv_nv instead, and OnCenterItemClick tells all of them apart by id.
                myDialogUtils = new MyDialogUtils(EditActivity.this, R.layout.item_name_dialog, new int[]{R.id.et_name, R.id.tv_cancel, R.id.tv_sure});
                //点击逻辑处理
                myDialogUtils.setOnCenterItemClickListener(EditActivity.this::OnCenterItemClick);
                //显示
                myDialogUtils.show();


            }
        });
        /**编辑性别弹框**/
        mLlsex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myDialogUtils = new MyDialogUtils(EditActivity.this, R.layout.item_sex_dialog, new int[]{R.id.tv_nan, R.id.tv_nv});
                //点击逻辑处理
                myDialogUtils.setOnCenterItemClickListener(EditActivity.this::OnCenterItemClick);
                //显示
                myDialogUtils.show();
            }
        });
        /**编辑签名跳转**/
        mLlsigna.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                RouterUtils.openSignaActivity(EditActivity.this);
            }
        });
        /**弹框**/
        tv_weixinshoukm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //需要先清除图片集合
                picList.clear();
                openPopupWindow(mRootView);
            }
        });
        // Opens the viewer at index 0 of split with the imageSource value (1 or 2) set by initView
        // or the upload subscriber.
        imgQrCode.setOnClickListener((v) -> {
                    RouterUtils.openPhotoViewActivity(mContext, split, 0, imageSource);
                }
        );

    }

    /**
     * Shows the camera, album and cancel sheet at the bottom of rootview and dims the activity
     * window to half opacity. onDismiss restores full opacity.
     */
    private void openPopupWindow(View rootview) {

        // A second tap while the sheet is open does nothing, so two sheets never stack.
        if (null != popupWindow && popupWindow.isShowing()) {
            return;
        }
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_popupwindow, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置popwindow出现和消失动画 //设置点击popwindow外屏幕其他地方消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupWindow);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        // This activity is the dismiss listener, so a button, an outside touch or the back key all
        // end in onDismiss, which resets the dim.
        popupWindow.setOnDismissListener(this);
        //添加按键事件监听
        setOnPopupViewClick(view);
        //各种作用范围内容不同的背景变暗使用
        setBackgroundAlpha(0.5f);

    }

    /**
     * Sets the alpha of the whole activity window: 0.5 while the sheet is open and 1 after it
     * closes. The attributes must be written back with setAttributes for the change to show.
     */
    public void setBackgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }

    private void setOnPopupViewClick(View view) {
        TextView photographView = view.findViewById(R.id.tv_photograph);
        TextView photoAlbumsView = view.findViewById(R.id.tv_photo_albums);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        photographView.setOnClickListener(this);
        photoAlbumsView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }

    /**
     * 编辑昵称 编辑性别 弹框
     **/
    @Override
    public void OnCenterItemClick(MyDialogUtils dialog, View view) {
        // tv_sure and tv_cancel only close the dialog. tv_nan and tv_nv write "0" or "1" to editApi
        // and post it; mUser takes the new value only once the request succeeds. The dialog stays
        // open until then.
        switch (view.getId()) {
            case R.id.tv_sure:
                //点击确定按钮事件

                myDialogUtils.dismiss();
                break;
            case R.id.tv_cancel:
                //点击取消按钮事件

                myDialogUtils.dismiss();
                break;
            case R.id.tv_nan:
                // 男

                editApi.sex = "0";
                postData();
                break;

            case R.id.tv_nv:
                // 女
                editApi.sex = "1";
                postData();
                break;
        }
    }

    /**
     * 编辑性别 数据请求
     **/
    private void postData() {
        // The token is re-read from mUser on each call because editApi is reused. If a request is
        // already loading, this call returns without sending.
        editApi.token = mUser.getToken();
        if (editApi.isLoading())
            return;

        editApi.loadData(new OnRequestListener() {
            @Override
            public void onSuccess() {

                // Only on success does mUser take editApi.sex. The label is then redrawn with the
                // same "1" → 女 rule as initView, and the whole user object is serialized under the
                // key "user" so the change outlives this screen.
                ToastUtils.showShort("性别修改成功");
                //更新全局变量
                mUser.setSex(editApi.sex);

                if (mUser.getSex().equals("1")) {
                    tv_sex.setText("女");
                } else {
                    tv_sex.setText("男");
                }
                SerialUtils serialUtils = new SerialUtils();
                // If serialization throws IOException, the error is only printed. The in-memory
                // user and the label keep the new value.
                try {
                    //根据key存储到Preferences中
                    SPUtils.setSharedStringData(EditActivity.this, "user", serialUtils.serialize(mUser));
                } catch (IOException e) {
                    e.printStackTrace();
                }

                myDialogUtils.dismiss();


            }

            // Failure and network-error callbacks do nothing, so mUser, tv_sex and the open dialog
            // stay as they were and no message is shown.
            @Override
            public void onFailure(Throwable t) {

            }

            @Override
            public void onNetWorkError() {

            }

            @Override
            public void onBefore() {

            }
        });

    }


    /**
     * PopupWindow添加按键事件
     */
    @Override
    public void onClick(View v) {

        // Both picker branches use request code 188, which onActivityResult handles. The sheet is
        // dismissed right after launch, and that dismissal also restores the window alpha through
        // onDismiss.
        switch (v.getId()) {
            case R.id.tv_photograph:
                takePhoto();
                popupWindow.dismiss();
                break;
            case R.id.tv_photo_albums:
                // Min and max of 1 make this multiple-mode picker return exactly one image, which
                // onActivityResult reads as picList.get(0). The image is cropped and compressed
                // into the folder from getPath.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径,可不填
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .compressSavePath(getPath())//压缩图片保存地址
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(false)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .selectionMedia(picList)// 是否传入已选图片
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .scaleEnabled(true)//裁剪是否可放大缩小图片
                        .forResult(188);//结果回调onActivityResult code


                popupWindow.dismiss();
                break;
            case R.id.tv_cancel:
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Runs for every dismissal of the sheet and undoes the 0.5 dim set in openPopupWindow.
     */
    @Override
    public void onDismiss() {
        setBackgroundAlpha(1f);
    }


    //打开相机拍照
    public void takePhoto() {
        //压缩和裁剪 自行选择
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .selectionMedia(picList)// 是否传入已选图片
                .previewEggs(false)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量 int
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .scaleEnabled(true)//裁剪是否可放大缩小图片
                .forResult(188);
    }

    //设置压缩后的图片存放位置
    private String getPath() {
        // Compressed images go under Luban/image/ on external storage. mkdirs creates the folder
        // if it is missing, and the same path is returned whether or not mkdirs created it.
        String path = Environment.getExternalStorageDirectory() + "/Luban/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }


    //图片选择的回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with code 188 is handled, so a cancelled pick leaves picList and the
        // shown image unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    picList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : picList) {
                        Log.i("图片-----》", media.getPath());
                    }

                    LocalMedia localMedia = picList.get(0);
                    Log.e("media", localMedia + "");
                    String path = localMedia.getPath();

                    // The path is not uploaded here. PathManager's observable delivers it to the
                    // subscriber registered in initView, which handles both the upload and the
                    // display.
                    PathManager.getInstance().onStatusChange(path);


                    break;
            }
        }
    }
}
