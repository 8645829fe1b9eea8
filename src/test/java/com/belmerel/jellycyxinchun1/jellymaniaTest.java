/*
 * Drives the jellymania activity under Robolectric through its purchase, exit and code-redemption
 * calls and checks what reaches the engine callbacks. Each test calls a static jellymania method,
 * then idles the main looper before reading results, because IAPHandler delivers its outcome as a
 * queued message. Results come back as cocos2dcpp.* system properties holding strings such as
 * "6,false".
 */
package com.belmerel.jellycyxinchun1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evletix.sdk.CallbackListenerNullException;
import com.evletix.sdk.EvletixSDK;
import com.evletix.sdk.PayDialog;
import com.evletix.sdk.PayService;
import com.evletix.sdk.PaymentInfo;
import com.evletix.sdk.SDKCallbackListener;
import com.evletix.sdk.SDKParam;
import com.zm.cccharge.ccuser.ZMPayChannel;
import com.zm.cccharge.ccuser.ZMPayUserHelper;
import com.zm.exchange.ZExChange;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class jellymaniaTest {
	private ActivityController<jellymania> controller;

	@Before
	public void start() {
		// Purchase, PayService and these properties are static, so a result left by an earlier
		// test would otherwise satisfy the next test's assertions.
		for (String name : new String[] {"buyCallBack", "checkCodeCallBack", "keyBackPressedCallBack"})
			System.clearProperty("cocos2dcpp." + name);
		Purchase.getInstance().setPaid(false);
		PayService.setPaid(false);
		controller = Robolectric.buildActivity(jellymania.class).setup();
	}

	private static String engine(String name) {
		// Without idling, IAPHandler's queued message has not yet run buyCallBack, and the
		// property would still be unset.
		shadowOf(Looper.getMainLooper()).idle();
		return System.getProperty("cocos2dcpp." + name);
	}

	private static PayDialog payDialog() {
		shadowOf(Looper.getMainLooper()).idle();
		// payFaster sets the PayDialog as the window's content view, so it is the first child of
		// the android.R.id.content frame.
		ViewGroup content = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.content);
		return (PayDialog) content.getChildAt(0);
	}

	@Test
	public void startsTheGame() {
		jellymania activity = controller.pause().resume().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertEquals(ZMPayChannel.MM_SUB_CHANNEL, jellymania.channel);
		assertEquals(jellymania.channel, ZMPayUserHelper.getInstance(activity).getChannel());
		assertNotNull(jellymania.mHandler);
	}

	@Test
	public void backKeyAsksBeforeExit() {
		int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
		String[] answers = {"true", "false"};
		// Each pass shows a fresh exit dialog; the positive button reports true to the engine and
		// the negative one false.
		for (int i = 0; i < 2; i++) {
			jellymania.keyBackPressed();
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
			dialog.getButton(buttons[i]).performClick();
			assertEquals(answers[i], engine("keyBackPressedCallBack"));
		}
	}

	@Test
	public void buysThroughMM() {
		// Purchase answers ORDER_FAILED until setPaid(true), so IAPListener posts NOT_PAID and tag
		// 6 is reported unpaid with the failure toast.
		jellymania.buyWithTag(6);
		assertEquals("6,false", engine("buyCallBack"));
		assertEquals("30000886396102", Purchase.getInstance().getLastPaycode());
		assertEquals("支付失败！！！", ShadowToast.getTextOfLatestToast());
		jellymania.buyWithTag(99);
		assertEquals("99,false", engine("buyCallBack"));
		assertEquals("00000000000", Purchase.getInstance().getLastPaycode());

		Purchase.getInstance().setPaid(true);
		jellymania.buyWithTag(6);
		assertEquals("6,true", engine("buyCallBack"));

	}

	@Test
	public void buysThroughThePaySdk() {
		jellymania.paywithZM(50);
		PayDialog dialog = payDialog();
		// Child 3 is the amount text: asking for 50 shows 15. Its height above its padding shows
		// the text was really laid out.
		TextView tip = (TextView) dialog.getChildAt(3);
		assertTrue(tip.getText().toString().contains("15"));
		assertTrue(tip.getHeight() > tip.getPaddingTop() + tip.getPaddingBottom());
		// While PayService is unpaid, pay returns null, EvletixSDK answers CODE_FAILED, and the
		// engine gets 50,false.
		dialog.getChildAt(4).performClick();
		assertEquals("50,false", engine("buyCallBack"));
		assertEquals("支付失败！！！", ShadowToast.getTextOfLatestToast());

		PayService.setPaid(true);
		jellymania.paywithZM(50);
		payDialog().getChildAt(4).performClick();
		assertEquals("50,true", engine("buyCallBack"));
		// A paid order's toast carries PayService's order number, the pay way and the amount 15.
		assertTrue(ShadowToast.getTextOfLatestToast().matches("支付成功\\(流水号:\\w+,支付方式:.+,金额:15\\)"));

		jellymania.paywithZM(50);
		payDialog().getChildAt(0).performClick();
		assertEquals("50,false", engine("buyCallBack"));
	}

	@Test
	public void laysOutTheMMStylePayDialog() throws Exception {
		SDKParam param = new SDKParam();
		param.setAppKey("key");
		param.setChannelId(jellymania.channel);
		EvletixSDK.defaultSDK().initSDK(jellymania.mContext, false, param, (code, msg) -> {}, true);
		PayService.setPaid(true);
		jellymania.paywithZM(50);
		PayDialog dialog = payDialog();
		// initSDK with mmStyle set widens the window to four fifths of the screen, and each button
		// is expected to take half of that less 4; a 400-pixel window gives 196.
		int half = ShadowAlertDialog.getLatestAlertDialog().getWindow().getAttributes().width / 2 - 4;
		assertTrue(half > 0);
		assertEquals(half, dialog.getChildAt(4).getWidth());
		assertEquals(half, dialog.getChildAt(5).getWidth());
		assertTrue(dialog.getChildAt(3).getTop() >= dialog.getChildAt(2).getBottom());
		// Child 5 answers unpaid although PayService is set to pay, so in the MM layout it is the
		// cancel button.
		dialog.getChildAt(5).performClick();
		assertEquals("50,false", engine("buyCallBack"));
	}

	@Test
	public void redeemsEachIssuedCodeOnce() {
		// The empty code is issued and still gets 0,false, so the refusal does not come only from
		// the code being unknown.
		ZExChange.getInstance().issue("");
		jellymania.checkCode("");
		assertEquals("0,false", engine("checkCodeCallBack"));

		ZExChange.getInstance().issue("JELLY-2026");
		// ZExChange marks a code used on its first successful check, so the repeat gets 0 and the
		// used-code toast.
		jellymania.checkCode("JELLY-2026");
		assertEquals("20,true", engine("checkCodeCallBack"));
		jellymania.checkCode("JELLY-2026");
		assertEquals("0,false", engine("checkCodeCallBack"));
		assertEquals("兑换码不存在或已经使用！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sdkRefusesNullListenersAndMissingAppKey() throws Exception {
		EvletixSDK sdk = EvletixSDK.defaultSDK();
		try {
			sdk.payFaster(jellymania.mContext, new PaymentInfo(), null);
			fail();
		} catch (CallbackListenerNullException expected) {
		}
		SDKParam param = new SDKParam();
		param.setChannelId(jellymania.channel);
		try {
			sdk.initSDK(jellymania.mContext, false, param, null, false);
			fail();
		} catch (CallbackListenerNullException expected) {
		}
		int[] answer = {0};
		// The lambda writes into an array because captured locals must be effectively final. 0 is
		// CODE_SUCCESS, so a nonzero value shows the missing app key was refused.
		sdk.initSDK(jellymania.mContext, true, param, (code, msg) -> answer[0] = code, false);
		assertTrue(answer[0] != 0);
	}
}
