/*
 * Shows the signed-in user's invite code and a list of their friends, and lets the user copy the
 * code or share a download page through WeChat. initView sets up the status bar, the list, the
 * request token and the WeChat API. fillData loads the friend list and switches between the list,
 * an empty view and an error view. The share button opens a dialog whose item clicks come back
 * through OnCenterItemClick, which either sends a WeChat share request or opens the QR-code
 * screen, then dismisses the dialog. share sends through wxAPI, which only exists once initView
 * has run.
 */
package com.jalvebex.bbx.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalvebex.bbx.R;
import com.jalvebex.bbx.apis.GetFriendsListApi;
import com.jalvebex.bbx.baseadapter.FriendsAdapter;
import com.jalvebex.bbx.utils.Constant;
import com.jalvebex.bbx.utils.FxDialogUtils;
import com.jalvebex.bbx.utils.MyDialogUtils;
import com.jalvebex.bbx.utils.RouterUtils;
import com.jalvebex.bbx.widget.CopyButtonLibrary;
import com.jalvebex.mall.api.OnRequestListener;
import com.jalvebex.mall.base.BaseActivity;
import com.jalvebex.mall.utils.BarHeightUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.Subscribe;

/**
 * 分享给朋友
 */

public class ShareFriendsActivity extends BaseActivity implements FxDialogUtils.OnCenterItemClickListener, MyDialogUtils.OnCenterItemClickListener{
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_ljfx)
    TextView tv_ljfx;
    @BindView(R.id.tv_freends_yqm)
    TextView tv_freends_yqm;
    @BindView(R.id.tv_fz)
    TextView tv_fz;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.nodata)
   LinearLayout nodata;
    @BindView(R.id.error)
    LinearLayout error;
    private FriendsAdapter friendsAdapter;

    /**
     * A new dialog is built on every tap of the share button, and OnCenterItemClick dismisses
     * whichever one was built last.
     */
    private FxDialogUtils fxDialogUtils;
    private GetFriendsListApi getFriendsListApi= new GetFriendsListApi();
    /**
     * Created and registered in initView; share sends its request through it.
     */
    private IWXAPI wxAPI;

    /**
     * Byte limit for the thumbnail: 0x8000 is 32768 bytes, which is 32 KB.
     */
    public static final int IMAGE_SIZE=0x8000;
    @Override
    public int getLayoutId() {
        return R.layout.activity_shaerfriends;
    }

    @Override
    public void initPresenter() {

    }

    @Subscribe
    @Override
    public void initView() {
        BarHeightUtils.setStatusBarHeight(fakeStatusBar, getStatusBarHeight());
        setAndroidNativeLightStatusBar(false);

        // The copy button later copies this TextView's text, not the value held in mUser.
        tv_freends_yqm.setText(mUser.getInviteCode());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        // The adapter is built on getFriendsListApi.list, the same list onSuccess checks, and
        // notifyDataSetChanged refreshes it after each load.
        friendsAdapter = new FriendsAdapter(getFriendsListApi.list,this);
        recyclerView.setAdapter(friendsAdapter);
        // The token is set once here and reused by every later load in fillData.
        getFriendsListApi.token=mUser.getToken();

        wxAPI= WXAPIFactory.createWXAPI(this, Constant.WECHAT_APPID,true);
        // Registers the same app id the API object was created with, before share sends any
        // request.
        wxAPI.registerApp(Constant.WECHAT_APPID);


    }

    @Override
    public void fillData() {
        if (getFriendsListApi.isLoading()) { //假如api正在进行请求，直接返回
            return;
        }
        // Results land in getFriendsListApi.list, which the adapter already holds, so the
        // callbacks only switch views and refresh.
        getFriendsListApi.loadData(new OnRequestListener() {
            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess() {
                // The empty branch hides the list but leaves error as it is. The non-empty branch
                // hides both nodata and error.
                if (getFriendsListApi.list.size()<=0){
                    nodata.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    nodata.setVisibility(View.GONE);
                    error.setVisibility(View.GONE);

                }
                // Runs on both branches, so the list also redraws when it has become empty.
                friendsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Throwable e) {
                // Failure and network error are handled the same way: only the error view is
                // shown.
                nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);

            }

            @Override
            public void onNetWorkError() {
                nodata.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                error.setVisibility(View.VISIBLE);

            }
        });
    }

    @Override
    public void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_ljfx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id array names the views in item_shaer whose clicks are routed to
                // OnCenterItemClick.
                fxDialogUtils=new FxDialogUtils(ShareFriendsActivity.this, R.layout.item_shaer, new int[]{R.id.tv_qx,R.id.ll_wx,R.id.ll_ewm,R.id.ll_pyq});
                fxDialogUtils.setOnCenterItemClickListener(ShareFriendsActivity.this);
                fxDialogUtils.show();

            }
        });
        tv_fz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Copies the invite code currently shown in tv_freends_yqm.
                new CopyButtonLibrary(ShareFriendsActivity.this,tv_freends_yqm).copy();
            }
        });


    }

    @Override
    public void OnCenterItemClick(MyDialogUtils dialog, View v) {

    }

    @Override
    public void OnCenterItemClick(FxDialogUtils dialog, View v) {
        // tv_qx only closes the dialog. ll_wx shares to a chat with share(false), and ll_pyq
        // shares to the timeline with share(true). ll_ewm opens the QR-code screen. Any other id
        // leaves the dialog open.
        switch (v.getId()){
            case R.id.tv_qx:
                fxDialogUtils.dismiss();
                break;
            case R.id.ll_wx:
                share(false);
                fxDialogUtils.dismiss();
                break;
            case R.id.ll_pyq:
                share(true);
                fxDialogUtils.dismiss();
                break;
            case R.id.ll_ewm:
                RouterUtils.openEwmwindowActivity(ShareFriendsActivity.this);
                fxDialogUtils.dismiss();
                break;
          }




    }

    /**
     * 微信分享
     * @param wxSceneTimeline true朋友圈，false微信
     */
    public void share(boolean wxSceneTimeline){
    //初始化一个WXWebpageObject对象，填写url
        WXWebpageObject webpage=new WXWebpageObject();
    webpage.webpageUrl="http://app.example/download";

        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage message=new WXMediaMessage(webpage);
        // The title and description are the text that accompanies the link in WeChat.
        message.title="步步薪";
        message.description="步步薪，是一款提倡健康生活理念的APP，让大众在享受运动、获得健康的同时，让用户每一步都能产生价值。";


        //构造一个Req
        SendMessageToWX.Req req=new SendMessageToWX.Req();

        //transcriatuion用于唯一标识一个请求
        req.transaction=String.valueOf(System.currentTimeMillis());
        //上面的mMediaMessage对象
        req.message=message;
        //设置分享到好友/朋友圈
        req.scene=wxSceneTimeline? SendMessageToWX.Req.WXSceneTimeline:SendMessageToWX.Req.WXSceneSession;
        //调用api接口发送数据到微信
        wxAPI.sendReq(req);
    }


    /**
     * 设置缩略图
     */
    private byte[] getThumbData(){
        // An inSampleSize of 2 decodes the logo at half its width and height, a quarter of the
        // pixels, before any JPEG encoding.
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inSampleSize=2;
        Bitmap bitmap= BitmapFactory.decodeResource(getResources(),R.mipmap.ic_logo,options);
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        // The first encoding is at full quality; the loop below re-encodes only while the result
        // is over IMAGE_SIZE.
        bitmap.compress(Bitmap.CompressFormat.JPEG,100,byteArrayOutputStream);
        // The loop encodes again at 100, then 90, 80 ... 20, and stops once quality reaches 10,
        // so quality 10 is never tried and the result can still exceed 32 KB.
        int quality=100;
        //判断如果图片大于32KB，将进行压缩
        while (byteArrayOutputStream.toByteArray().length>IMAGE_SIZE){
            if (quality==10){
                break;
            }
            // reset drops the previous encoding, so the next size check sees only the newest one.
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG,quality,byteArrayOutputStream);
            quality-=10;
        }
        //回收bitmap
        bitmap.recycle();
        // The stream already holds the last encoding, so reading it after the bitmap is recycled
        // still returns those bytes.
        byte[] bytes=byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;

    }
}
