/*
 * Builds the content of a payment prompt as a RelativeLayout laid out in code, in one of two
 * styles chosen at construction. Each child gets an id from the fields below, and later children
 * are placed by RelativeLayout rules that name those ids, so the order of addView calls and the
 * ids must stay in step. The caller supplies the AlertDialog and both listeners; this class only
 * attaches the listeners to its buttons and never dismisses the dialog itself.
 */
package com.evletix.sdk;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 用于支付的自定义的AlertDialog对话框布局
 *
 */
public class PayDialog extends RelativeLayout{
	public static final String GRAY_COLOR = "#b4b4b4";
	public static final String MM_BTN_TEXT_COLOR = "#ffffff";
	public static final String LIGHT_COLOR = "#0967b1";
	public static final String DIALOG_BG_COLOR = "#e0e0e0";

	/**
	 * Only the MM style sets these on its confirm and cancel buttons; the default style's buttons
	 * carry neither id.
	 */
	public static final int LEFT_BUTTON_ID = 10000;
	public static final int RIGHT_BUTTON_ID = 10001;

	/**
	 * 默认风格的支付对话框
	 */
	public static final int DIALOG_STYLE_DEFAULT = 0;
	/**
	 * 移动风格的支付对话框
	 */
	public static final int DIALOG_STYLE_MM = 1;
	/**
	 * Child view ids used only inside this layout; they must stay distinct among its children for
	 * the BELOW and ALIGN rules to resolve.
	 */
	private  int TV_ID=1;
    private  int RL_ID=2;
    private  int TV_ID2=3;
    private  int BT_ID1=4;
	private  int BT_ID2=5;
	private Context context;
	/**
	 * Only its window attributes are read in this class.
	 */
	private AlertDialog mDlg;
	/**
	 * Any dialogStyle other than DIALOG_STYLE_DEFAULT gets the MM layout. mDlg is assigned before
	 * the style is built because initMMStyle reads its window width.
	 */
	public PayDialog(Context context, AlertDialog dlg,String tipText, final OnClickListener payOnClickListener,
			final OnClickListener cancelOnClickListener, int dialogStyle) {
		super(context);
		this.context = context;
		mDlg = dlg;
		this.setBackgroundColor(Color.parseColor(DIALOG_BG_COLOR));

		if(dialogStyle == DIALOG_STYLE_DEFAULT)
			initDefaultStyle(context,dlg,tipText,payOnClickListener,cancelOnClickListener);
		else
			initMMStyle(context,dlg,tipText,payOnClickListener,cancelOnClickListener);
	}

	/**
	 * Close icon at top right, a title across the top, a 2 px divider, the tip text centred below
	 * it and a full-width confirm button at the bottom. The title and close icon share the top
	 * row.
	 */
	private void initDefaultStyle(Context context, AlertDialog dlg,String tipText,
			final OnClickListener payOnClickListener, final OnClickListener cancelOnClickListener) {
		Button cancel=new Button(context);
		cancel.setBackgroundResource(android.R.drawable.ic_delete);
		cancel.setGravity(Gravity.CENTER);
		cancel.setPadding(4, 4, 4, 4);
		cancel.setId(BT_ID1);
		LayoutParams lp1 =new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(cancel,lp1);
		cancel.setOnClickListener(cancelOnClickListener);

		TextView tv =new TextView(context);  
		tv.setText("提示");  
		tv.setTextColor(Color.parseColor("#000000")); 
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
		tv.setTypeface(Typeface.DEFAULT_BOLD);
		tv.setId(TV_ID);
		LayoutParams lp2 =new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(tv, lp2);

		ImageView img= new ImageView(context);
		img.setBackgroundColor(Color.parseColor("#2ba3ff"));
		img.setId(RL_ID);
		LayoutParams lp3 =new LayoutParams(LayoutParams.FILL_PARENT,2);
		// The divider is placed from the close button's height, not the title's.
		lp3.addRule(RelativeLayout.BELOW,BT_ID1);
		addView(img, lp3);

		TextView tv2 =new TextView(context);  
		tv2.setText(tipText);  
		tv2.setTextColor(Color.parseColor("#333333"));
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		tv2.setPadding(10, 10, 10, 10);
		tv2.setId(TV_ID2);
		LayoutParams lp4 =new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp4.addRule(RelativeLayout.BELOW,RL_ID);
		lp4.addRule(RelativeLayout.CENTER_HORIZONTAL); 
		addView(tv2, lp4);

		Button button1 = new Button(context);
		button1.setText("确认");
		button1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		button1.setGravity(Gravity.CENTER);
		button1.setTextColor(Color.parseColor("#252037"));
		button1.setBackgroundColor(Color.parseColor("#c9ee5f"));
		LayoutParams lp5 =new LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT);   
		lp5.addRule(RelativeLayout.BELOW,TV_ID2);
		lp5.addRule(RelativeLayout.CENTER_HORIZONTAL); 
		addView(button1,lp5);
		// Only this button gets the pay listener; in this style the close icon carries the cancel
		// listener.
		button1.setOnClickListener(payOnClickListener);


	}

	/**
	 * Same top row, divider and tip as the default style, but the title is blank with zero text
	 * size and the top button has no listener; confirm and cancel become two side-by-side buttons
	 * under the tip.
	 */
	private void initMMStyle(Context context, AlertDialog dlg,String tipText,
			final OnClickListener payOnClickListener, final OnClickListener cancelOnClickListener){
		Button cancel=new Button(context);
		cancel.setBackgroundColor(Color.parseColor("#ffffff"));
		cancel.setGravity(Gravity.CENTER);
		cancel.setPadding(0, 0, 0, 0);
		cancel.setId(BT_ID1);
		LayoutParams lp1 =new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp1.setMargins(0, 10, 0, 0);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(cancel,lp1);

		TextView tv =new TextView(context);  
		tv.setText("");
		tv.setTextColor(Color.parseColor("#000000")); 
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,0);
		tv.setTypeface(Typeface.DEFAULT_BOLD);
		tv.setId(TV_ID);
		LayoutParams lp2 =new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		addView(tv, lp2);

		ImageView img= new ImageView(context);
		img.setBackgroundColor(Color.parseColor("#2ba3ff"));
		img.setId(RL_ID);
		LayoutParams lp3 =new LayoutParams(LayoutParams.FILL_PARENT,2);
		lp3.addRule(RelativeLayout.BELOW,BT_ID1);
		addView(img, lp3);

		TextView tv2 =new TextView(context);  
		tv2.setText(tipText);  
		tv2.setTextColor(Color.parseColor("#333333"));
		tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		tv2.setPadding(10, 10, 10, 10);
		tv2.setId(TV_ID2);
		LayoutParams lp4 =new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp4.addRule(RelativeLayout.BELOW,RL_ID);
		lp4.addRule(RelativeLayout.CENTER_HORIZONTAL); 
		addView(tv2, lp4);

		Button button1 = new Button(context);
		button1.setText("确认");
		button1.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		button1.setGravity(Gravity.CENTER);
		button1.setTextColor(Color.parseColor(MM_BTN_TEXT_COLOR));
		button1.setBackgroundColor(Color.parseColor(LIGHT_COLOR));
		button1.setId(LEFT_BUTTON_ID);

		// The window width must already hold a pixel count when the dialog is built; MATCH_PARENT
		// (-1) would give -1/2-4 = -4.
		WindowManager.LayoutParams parentlp = mDlg.getWindow().getAttributes();
		// Each button is half the window width less 4 px; e.g. width 600 gives 296, and with the 2
		// px outer margins the left spans 2 to 298 and the right 302 to 598, leaving a 4 px gap.
		LayoutParams lp5 =new LayoutParams(parentlp.width/2-4,LayoutParams.WRAP_CONTENT);   
		lp5.setMargins(2, 0, 0, 0);
		lp5.addRule(RelativeLayout.BELOW,TV_ID2);
		lp5.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addView(button1,lp5);
		button1.setOnClickListener(payOnClickListener);

		Button butCancel=new Button(context);
		butCancel.setId(RIGHT_BUTTON_ID);
		butCancel.setText("取消");
		butCancel.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
		butCancel.setGravity(Gravity.CENTER);
		butCancel.setTextColor(Color.parseColor(MM_BTN_TEXT_COLOR));
		butCancel.setBackgroundColor(Color.parseColor(GRAY_COLOR));  
		LayoutParams lp6 =new LayoutParams(parentlp.width/2-4,LayoutParams.WRAP_CONTENT);
		lp6.addRule(RelativeLayout.BELOW,TV_ID2);
		lp6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp6.setMargins(0, 0, 2, 0);
		addView(butCancel,lp6);
		butCancel.setOnClickListener(cancelOnClickListener);
		
		// A 2 px strip in the dialog background colour, bottom-aligned with the cancel button and
		// added last so it is drawn over the bottom edge of the button row.
		ImageView padding = new ImageView(context);
		padding.setBackgroundColor(Color.parseColor(DIALOG_BG_COLOR));
		LayoutParams lppadding =new LayoutParams(LayoutParams.FILL_PARENT,2);
		lppadding.addRule(RelativeLayout.ALIGN_BOTTOM, RIGHT_BUTTON_ID);
		addView(padding, lppadding);
	}

}
