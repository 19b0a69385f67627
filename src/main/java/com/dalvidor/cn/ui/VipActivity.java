/*
 * Sells memberships by fetching a product list into two adapters and letting the user pick a
 * product and a payment method. It then creates a pre-order on the server and pays it through the
 * WeChat SDK or Alipay's PayTask. WeChat results come back as a WXPayEvent over EventBus, and
 * Alipay results come back as a message to mHandler. Both success paths refresh the user info,
 * clear needShowVipDialog, set RESULT_OK and finish. The loading dialog is shown in confirmPay and
 * dismissed by whichever network callback answers.
 */
package com.dalvidor.cn.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.dalvidor.cn.R;
import com.dalvidor.cn.bean.WXPayEvent;
import com.dalvidor.cn.databinding.ActivityVipBinding;
import com.dalvidor.cn.ui.adapter.ProductAdapter;
import com.dalvidor.cn.ui.adapter.VipQYAdapter;
import com.dalvidor.cn.ui.web.WebViewActivity;
import com.dalvidor.cn.utils.ToastUtils;
import com.dalvidor.cn.view.LoadingDialog;
import com.dalvidor.cn.viewModel.LoginNetRepository;
import com.dalvidor.cn.viewModel.OrderNetRepository;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends AppCompatActivity {
    private ActivityVipBinding vipBinding;
    private ProductAdapter productAdapter;
    private OrderNetRepository orderNetRepository;
    private LoadingDialog loadingDialog;
    private LoginNetRepository loginNetRepository;
    private IWXAPI wechatApi;
    /**
     * This flag is static, so its value outlives this instance; it is set true on every create and
     * false only after a successful payment.
     */
    public static boolean needShowVipDialog;
    private VipQYAdapter vipQYAdapter;
    /**
     * The list starts as three empty objects so the benefits list has rows before the product list
     * arrives; getOrderList then hands that adapter the server data.
     */
    private List<JSONObject> homeMenus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needShowVipDialog = true;

        // EventBus throws if the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        vipBinding = DataBindingUtil.setContentView(this, R.layout.activity_vip);
        wechatApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        loginNetRepository = new LoginNetRepository();

        findViewById(R.id.finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VipActivity.this.finish();
            }
        });
        orderNetRepository = new OrderNetRepository();
        // The callback uses vipQYAdapter, which is only assigned further down in this method, so
        // it needs to run after onCreate has finished.
        getOrderList();
        setRecycleView();

        vipBinding.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this, WebViewActivity.class).putExtra("title", "会员协议")
                        .putExtra("url", "http://www.appvendor.example/doc/shiguangjihyxy.html "));
            }
        });

        vipBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list means nothing has loaded, so the tap is ignored. The id is read as
                // a Long and turned into text by concatenation: 12 becomes "12", and a missing id
                // becomes "null".
                if (productAdapter.getmTList().size() > 0) {
                    String productId = "" + ((JSONObject) productAdapter.getmTList().get(productAdapter.getSelectPosition())).getLong("productId");
                    confirmPay(productId);
                }
            }
        });

        vipQYAdapter= new VipQYAdapter(this);
        homeMenus = new ArrayList<>();
        homeMenus.add(new JSONObject());
        homeMenus.add(new JSONObject());
        homeMenus.add(new JSONObject());
        vipQYAdapter.setListAll(homeMenus);
        vipBinding.vipQuanyi.setAdapter(vipQYAdapter);
        vipBinding.vipQuanyi.setHasFixedSize(true);
        vipBinding.vipQuanyi.setNestedScrollingEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXPayEvent event) {
        // A code of 0 is success; any other code keeps needShowVipDialog true and leaves the
        // screen open for another try.
        if (event.getCode() == 0) {
            ToastUtils.showToast("支付成功");
            loginNetRepository.getUserInfo();
            needShowVipDialog = false;
            // Lets a caller that started this screen for a result know the purchase went through.
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast("支付失败");
            needShowVipDialog = true;
        }
    }


    public void getOrderList() {
        orderNetRepository.getAppProductListV3(1, 3, new OrderNetRepository.NetCallbackInterface() {
            @Override
            public void onSuccess(JSONObject object) {
                List<JSONObject> data = object.getJSONArray("data").toJavaList(JSONObject.class);
                // A missing adapter is created by setRecycleView, and an existing one is emptied
                // before the new data is set.
                if (productAdapter == null) {
                    setRecycleView();
                } else {
                    productAdapter.clearAll();
                }
                productAdapter.setListAll(data);
                // The benefits list is given the same product objects that fill the product list.
                vipQYAdapter.setListAll(data);
                vipQYAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    private void setRecycleView() {
        productAdapter = new ProductAdapter(this);
        vipBinding.vipList.setAdapter(productAdapter);
        // Selecting a product moves vipQYAdapter's selected position to the same index, keeping
        // both lists in step.
        this.productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {
            @Override
            public void vipCycle(int position, int vip) {
                if (vipQYAdapter != null) {
                    vipQYAdapter.setSelectPosition(position);
                    vipQYAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The loading dialog is created once and reused across taps. It stays up through the pre-order
     * and the payment-order request, and is dismissed when either request fails or the payment
     * order answers.
     */
    private void confirmPay(String productId) {
        try {
            if (null == loadingDialog) {
                loadingDialog = new LoadingDialog(VipActivity.this);
            }
            loadingDialog.show();
            orderNetRepository.createPreOrder(productId, new OrderNetRepository.NetCallbackInterface() {
                @Override
                public void onSuccess(JSONObject object) {
                    String orderNo = object.getJSONObject("data").getString("orderNo");
                    // Only rb_wx selects WeChat; any other checked button, or none (id -1), goes
                    // to Alipay.
                    if (vipBinding.radioGroup.getCheckedRadioButtonId() == R.id.rb_wx) {
                        payByWX(orderNo);
                    } else {
                        payAli(orderNo);
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    loadingDialog.dismiss();
                }
            });
        } catch (Exception e) {

        }
    }

    public void payByWX(String orderNo) {
        orderNetRepository.wechatPayOrder(orderNo, new OrderNetRepository.NetCallbackInterface() {
            @Override
            public void onSuccess(JSONObject object) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
                // On code 0, the server's signed fields are copied into a PayReq and sent to
                // WeChat on a new thread with its own Looper; otherwise the server's msg is shown.
                if (object.getLong("code") == 0) {
                    new Thread() {
                        public void run() {
                            Looper.prepare(); // 使线程运行在自己的looper下
                            JSONObject data = object.getJSONObject("data");
                            PayReq request = new PayReq();
                            request.appId = data.getString("appId");
                            request.nonceStr = data.getString("nonceStr");
                            request.packageValue = data.getString("packageValue");
                            request.prepayId = data.getString("prepayId");
                            request.timeStamp = data.getString("timeStamp");
                            request.partnerId = data.getString("partnerId");
                            request.sign = data.getString("sign");
                            wechatApi.sendReq(request);
                            // The loop ends once what sendReq queued has run, and the thread with it.
                            Looper.myLooper().quitSafely();
                            Looper.loop();
                        }
                    }.start();
                } else {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    ToastUtils.showToast(object.getString("msg"));
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }


    //支付宝支付
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_PAY_RESULT = 8000;

    /**
     * The Handler is created with no Looper argument while the activity is constructed, so it is
     * bound to the main thread's Looper and handleMessage may touch the UI and finish the screen.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    try {
                        // The Alipay result string is matched by substring on its resultStatus;
                        // for instance, a result holding resultStatus={6001} shows the cancel
                        // toast, and only 9000 counts as paid.
                        if (msg.obj.toString().contains("resultStatus={9000}")) {
                            ToastUtils.showToast("支付完成");
                            loginNetRepository.getUserInfo();
                            needShowVipDialog = false;
                            setResult(RESULT_OK);
                            finish();
                            break;
                        } else if (msg.obj.toString().contains("resultStatus={8000}")) {
                            ToastUtils.showToast("支付等待中");
                            // Status 8000 means the payment is still pending, so the screen closes
                            // without RESULT_OK and without refreshing user info.
                            onBackPressed();
                            break;
                        } else if (msg.obj.toString().contains("resultStatus={4000}")) {
                            ToastUtils.showToast("系统异常");
                            break;
                        } else if (msg.obj.toString().contains("resultStatus={6001}")) {
                            ToastUtils.showToast("用户中途取消");
                            break;
                        } else if (msg.obj.toString().contains("resultStatus={6002}")) {
                            ToastUtils.showToast("网络连接出错");
                            break;
                        } else {
                            ToastUtils.showToast("支付异常，请联系客服");
                            break;
                        }
                    } catch (Exception e) {
                        // This is reached when msg.obj is null and toString throws; every branch
                        // ends with break, so this case never falls into SDK_PAY_RESULT.
                        ToastUtils.showToast("支付异常，请联系客服");
                        break;
                    }
                case SDK_PAY_RESULT:
                    loginNetRepository.getUserInfo();
                    break;
                default:
                    break;
            }
        }
    };



    public void payAli(String orderNo) {
        orderNetRepository.alipayPayOrder(orderNo, new OrderNetRepository.NetCallbackInterface() {
            @Override
            public void onSuccess(JSONObject object) {
                try {
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                    if (object.getLong("code") == 0) {
                        JSONObject data = object.getJSONObject("data");
                        // PayTask.pay blocks until the Alipay flow returns, so it runs on its own
                        // thread and posts the result string to mHandler as an SDK_PAY_FLAG
                        // message.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(VipActivity.this);
                                String orderInfo = data.getString("body");
                                String result = alipay.pay(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    } else {
                        // A nonzero code shows the server's msg and starts no payment.
                        ToastUtils.showToast(object.getString("msg"));
                    }
                } catch (Exception e) {
                    // Any failure while reading the response, such as a missing data object, only
                    // closes the loading dialog.
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }

            }

            @Override
            public void onFail(int code, String msg) {
                // This relies on confirmPay having created loadingDialog, since this call has no
                // null check.
                loadingDialog.dismiss();
            }
        });
    }


}
