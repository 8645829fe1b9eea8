/*
 * Bridges a Cocos2d-x game to two payment SDKs, a redeem-code service and an exit prompt. onCreate
 * sets up Purchase with mListener, then EvletixSDK, ZMPayUserHelper and mHandler, keeping the
 * results in static fields that the static entry points read. buyWithTag and keyBackPressed post
 * messages to mHandler, which starts a purchase or opens the exit dialog on the UI thread;
 * paywithZM and checkCode call their services directly. Outcomes return to native code through the
 * native static callbacks, which the cocos2dcpp library loaded in the static block implements.
 */
package com.belmerel.jellycyxinchun1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.zm.cccharge.ccuser.ZMPayChannel;
import com.zm.cccharge.ccuser.ZMPayUserHelper;
import com.zm.exchange.ZExChange;
import com.evletix.sdk.CallbackListenerNullException;
import com.evletix.sdk.OrderInfo;
import com.evletix.sdk.PaymentInfo;
import com.evletix.sdk.SDKCallbackListener;
import com.evletix.sdk.SDKParam;
import com.evletix.sdk.EvletixSDK;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class jellymania extends Cocos2dxActivity{
	private static final String APPID = "YOUR_MM_APP_ID";
    private static final String APPKEY = "YOUR_MM_APP_KEY";
	/**
	 * Created in onCreate around an IAPHandler and passed both to Purchase.init and to every
	 * order, so Purchase results arrive through it.
	 */
	private static IAPListener mListener;
	public static Purchase purchase;
	public static Handler mHandler;
	public static String mzappid;
	public static String channel;
	/**
	 * Last requested purchase tag; buyWithTag, buyWithMM and paywithZM all overwrite it, and the
	 * callbacks read it when they run.
	 */
	public static int mTag;
	/**
	 * Coin count reported on a successful code check; checkCode sets it to 20 on every call.
	 */
	public static int coin;
	/**
	 * Static handle to the activity so the static methods can show toasts and pass a Context to
	 * the SDKs.
	 */
	public static jellymania mContext;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext=this;
		IAPHandler iapHandler = new IAPHandler(this);
        mListener = new IAPListener(this, iapHandler);
        purchase = Purchase.getInstance();
        try {
            purchase.setAppInfo(APPID, APPKEY);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            // If init throws, the method returns here, so the Evletix SDK, the ZM helper and
            // mHandler are not set up.
            purchase.init(this, mListener);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
		
		String AppKey = "YOUR_ZM_APP_KEY";
		// This channel goes to the Evletix init, the ZM helper, every Purchase order and each code
		// check.
		channel = ZMPayChannel.ccUtils.getMMSubChannel(jellymania.this);
		SDKParam param = new SDKParam();
		param.setAppKey(AppKey);//参数
		param.setChannelId(channel);//参数 （渠道码）
		//一以上参数必填！
		EvletixSDK sdk = EvletixSDK.defaultSDK();
		try {
			// The init callback ignores its code and message, so a failed init is not reported
			// anywhere.
			sdk.initSDK(jellymania.this, true, param, new SDKCallbackListener<String>() {
				    @Override
				    public void callback( int code, String msg) {

				    }
				}, false);
		} catch (CallbackListenerNullException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		mzappid ="YOUR_ZM_APP_ID";
		ZMPayUserHelper.getInstance(jellymania.this).init(mzappid, channel);
		// Built on the thread running onCreate, which is the UI thread, so handleMessage runs
		// there: what 2 opens the exit dialog and what 3 starts a purchase.
		mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg){
            	if(msg.what == 2){
            		keyBackPressedInternal();
            	}
            	else if(msg.what == 3){
            		// Already on the UI thread here, runOnUiThread runs the task at once instead
            		// of queueing it.
            		runOnUiThread(new Runnable(){
						@Override
						public void run() {
							// Reads mTag when the message is handled, not when it was posted, so
							// two quick buyWithTag calls both buy the later tag.
							buyWithTagInternal(mTag);
						}
					});
            	}
            }
         };
	}
	
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);

		// jellymania should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}
	
	//zhongmu sdk
	public native static void buyCallBack(int tag, boolean result);
	public native static void checkCodeCallBack(int coin, boolean result);
	public native static void keyBackPressedCallBack(boolean exit);
	
	/**
	 * Starts an Evletix payment for the amount mapped from nTag; e.g. tag 10 sends "10". A tag
	 * with no case leaves amount empty and still sends it.
	 */
	static void paywithZM(int nTag)
	{
		mTag = nTag;
		String amount = "";
		switch (nTag) {
		case 0:
			amount = "1";
			break;
		case 1:
			amount = "1";
			break;
		case 6:
			amount = "6";
			break;
		case 10:
			amount = "10";
			break;
		case 15:
			amount = "15";
			break;
		case 20:
			amount = "20";
			break;
		case 30:
			amount = "30";
			break;
		case 50:
			amount = "15";
			break;
		case 60:
			amount = "12";
			break;
		case 70:
			amount = "19";
			break;
		case 80:
			amount = "12";
			break;
		default:
			break;
		}
		
		try {
			PaymentInfo payInfo = new PaymentInfo();
			payInfo.setAmount(amount);
			EvletixSDK.defaultSDK().payFaster(mContext, payInfo, new SDKCallbackListener<OrderInfo>() {
			    @Override
			    public void callback( int code, OrderInfo info) {
			    	// CODE_SUCCESS is success and any other code is failure. The tag reported is mTag at
			    	// callback time, which a later purchase may have changed.
			    	boolean ret = true;
			        if(code==EvletixSDK.CODE_SUCCESS){//支付成功
			        	String tip = "支付成功(流水号:"+info.getOrderId()+",支付方式:"+info.getPayWay()+",金额:"+info.getOrderAmount()+")";
			              Toast.makeText(mContext, tip, Toast.LENGTH_LONG).show();
			        }else{//支付出错
			        	 ret = false;
			              Toast.makeText(mContext, "支付失败！！！", Toast.LENGTH_LONG).show();
			        }
			        buyCallBack(mTag, ret);
			    }
			});
		} catch (CallbackListenerNullException e) {
			// A thrown exception is only logged; buyCallBack is not called for this purchase.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Stores the tag and posts message 3, so buyWithMM runs on the UI thread whichever thread
	 * calls this.
	 */
	static void buyWithTag(int nTag)
	{
		mTag = nTag;
		Message msg = new Message();
        msg.what = 3;
        mHandler.sendMessage(msg);
	}
	
	static void buyWithTagInternal(int nTag)
	{
		buyWithMM(nTag);
	}
	
	/**
	 * Maps nTag to a paycode and calls purchase.order; the result comes back through mListener,
	 * not as a return value. Tags with no case, such as 30, keep the initial paycode.
	 */
	static void buyWithMM(int nTag)
	{
		mTag = nTag;
		String paycode = "00000000000";
		Log.d("jellymania", "buyWithMM111111111");
		switch (nTag) {
		case 0:
			paycode = "30000886396108";
			break;
		case 1:
			paycode = "30000886396101";
			break;
		case 6:
			paycode = "30000886396102";
			break;
		case 10:
			paycode = "30000886396103";
			break;
		case 15:
			paycode = "30000886396104";
			break;
		case 20:
			paycode = "30000886396105";
			break;
		case 50:
			paycode = "30000886396107";
			break;
		case 60:
			paycode = "30000886396106";
			break;
		case 70:
			paycode = "30000886396106";
			break;
		case 80:
			paycode = "30000886396106";
			break;
		default:
			break;
		}
		
		try {
			purchase.order(mContext, paycode, 1, channel, false, mListener);
        } catch (Exception e1) {
        	// As with init, a failure here is only logged and no native callback follows.
        	Log.d("jellymania", "buyWithMM222222");
            e1.printStackTrace();
        }
	}
	
	/**
	 * Checks a redeem code with ZExChange: result 1 reports coin (20) and true, any other result
	 * reports 0 and false. An empty code reports failure at once without calling ZExChange.
	 */
	static void checkCode(String code)
	{
		coin = 20;
		if(code.isEmpty()){
			checkCodeCallBack(0, false);
			return;
		}
		ZExChange.getInstance().doCheck(mContext, mzappid, channel, code, new ZExChange.ZExChangeListener() {
			@Override
			public void onResult(int result, String msg) {
				if(result == 1){
					Toast.makeText(mContext, "祝贺你，兑换成功！", Toast.LENGTH_LONG).show();
					checkCodeCallBack(coin, true);
				}
				else
				{
					Toast.makeText(mContext, "兑换码不存在或已经使用！", Toast.LENGTH_LONG).show();
					checkCodeCallBack(0, false);
				}
			}
		});
	}
	
	@Override
    public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	}
	
	/**
	 * Only the two buttons report through keyBackPressedCallBack; closing the dialog any other way
	 * reports nothing.
	 */
	public void keyBackPressedInternal()
    {
    	AlertDialog.Builder builder = new AlertDialog.Builder(this);
    	builder.setMessage("确定要退出吗？");
    	builder.setPositiveButton("是",new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialoginterface, int i)
    		{
    			jellymania.keyBackPressedCallBack(true);
    		}
    		});
    	builder.setNegativeButton("否",new DialogInterface.OnClickListener(){
    		public void onClick(DialogInterface dialoginterface, int i)
    		{
    			jellymania.keyBackPressedCallBack(false);
    		}
    		});
    	builder.show();
    }
	
	/**
	 * Posts message 2 so the dialog is built on the UI thread whichever thread calls this.
	 */
	public static void keyBackPressed()
	{
		Message msg = new Message();
        msg.what = 2;
        mHandler.sendMessage(msg);
	}
	
	static {
		// Runs when the class initializes, before any native method declared here can be called.
		System.loadLibrary("cocos2dcpp");
	}
}
