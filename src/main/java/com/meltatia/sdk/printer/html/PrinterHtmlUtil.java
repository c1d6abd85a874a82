/*
 * Renders an HTML string in an invisible overlay dialog holding a WebView, captures the laid-out
 * page as a bitmap, and either prints it or hands it to a listener. Each public entry point builds
 * a fresh private instance whose constructor creates and shows the transparent dialog, or opens
 * the overlay-permission settings screen when that permission is missing. A picture listener waits
 * for the page to settle, then wvDraw renders it. When printing, three device models get the
 * bitmap as bytes written through the adapter service in slices; other models pass the bitmap to
 * PrinterBitmapUtil. Outcomes reach the listener as integer state codes.
 */
package com.meltatia.sdk.printer.html;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.meltatia.apiadapter.aidl.IApiAdapterService;
import com.meltatia.sdk.util.Debug;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class PrinterHtmlUtil implements PrintHtmlInterface {
	/**
	 * Largest byte count passed to apiAdapterService.write in one call; partPrint slices longer
	 * buffers to this size.
	 */
	private static final int PART_LENGTH = 5400;

	private static final String APP_VERSION = "PrinterHtmlUtil-V1.0.5";//版本信息
	private static final String TAG = "PrinterHtmlUtil";

	/**
	 * Both stay null until setDialog runs, so an instance built without overlay permission has
	 * nothing to render into.
	 */
	private WebView webView;
	private AlertDialog dialog;
	private PrinterHtmlListener listener;
	private Context context;
	private IApiAdapterService apiAdapterService;
	private long startTime;
	private  byte[] bytes;
	/**
	 * Written by the picture listener on its first callback.
	 */
	private long firstOnNewPictureTime;

	public PrinterHtmlUtil(){
		
	}

	/**
	 * Stores only the service, which printHTML(Context, String, listener) hands to the per-call
	 * instance.
	 */
	public PrinterHtmlUtil(IApiAdapterService apiAdapterService){
		this.apiAdapterService = apiAdapterService;
		
		Thread.currentThread().getId();
	}

	/**
	 * With no overlay permission on API 23+, it only opens the settings screen, which requires the
	 * context to be an Activity. Otherwise whole-document drawing is enabled before any WebView
	 * exists, then the dialog is created, shown and made transparent.
	 */
	private PrinterHtmlUtil(Context context, PrinterHtmlListener listener,
							IApiAdapterService apiAdapterService) {
		this.apiAdapterService = apiAdapterService;
		this.context = context;
		this.listener = listener;

		// 6.0以上版本需要检查悬浮窗权限
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(this.context)) {
				Intent i = new Intent(
						Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				((Activity) this.context).startActivityForResult(i, 1);
			} else {

				enableSlow();
				setDialog(this.context);
				dialogHide();// dialog设置为全透明
			}
		} else {

			enableSlow();
			setDialog(this.context);
			dialogHide();// dialog设置为全透明
		}
	}

	/**
	 * Same setup without a service, used for image conversion, which writes nothing to the
	 * printer.
	 */
	private PrinterHtmlUtil(Context context, PrinterHtmlListener listener) {
		this.context = context;
		this.listener = listener;

		// 6.0以上版本需要检查悬浮窗权限
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(this.context)) {
				Intent i = new Intent(
						Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				((Activity) this.context).startActivityForResult(i, 1);
			} else {

				enableSlow();
				setDialog(this.context);
				dialogHide();// dialog设置为全透明
			}
		} else {

			enableSlow();
			setDialog(this.context);
			dialogHide();// dialog设置为全透明
		}
	}

	@Override
	public void printHTML(Context context, String html,
						  PrinterHtmlListener listener) {
		// A new instance per call keeps the WebView, dialog, listener and timing state separate
		// between jobs.
		PrinterHtmlUtil p = new PrinterHtmlUtil(context, listener, apiAdapterService);
		p.printHTML(html);
	}

	@Override
	public void convert2Image(Context context, String html,
							  PrinterHtmlListener listener) {
		PrinterHtmlUtil p = new PrinterHtmlUtil(context, listener);
		p.convert2Image(html);
	}

	public void printHTML(Context context, String html,
						  PrinterHtmlListener listener,IApiAdapterService apiAdapterService) {
		PrinterHtmlUtil p = new PrinterHtmlUtil(context, listener,apiAdapterService);
		p.printHTML(html);
	}
	/*
	 * 启用整页绘制
	 */
	private void enableSlow() {
		// The switch exists only from Lollipop and must be set before a WebView is created, hence
		// its place ahead of setDialog.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			WebView.enableSlowWholeDocumentDraw();
		}
	}

	private void printHTML(String html) {
		startTime = System.currentTimeMillis();
		initWebView(html, true);
	}

	private void convert2Image(String html) {
		startTime = System.currentTimeMillis();
		initWebView(html, false);
	}

	/**
	 * printOrDraw true prints the bitmap; false only returns it to the listener.
	 */
	private void initWebView(final String html, final boolean printOrDraw) {
		try {
			ViewGroup.LayoutParams vp = webView.getLayoutParams();
			// Width is 384 px, or 576 on models D3, rk3288 (any case) and W22; wvDraw repeats this
			// model check to choose the byte path.
			vp.width = 384;
			if("D3".equals(Build.MODEL)||"rk3288".equalsIgnoreCase(Build.MODEL)||"W22".equals(Build.MODEL)){
				vp.width = 576;
			}
			webView.setLayoutParams(vp);
			webView.setInitialScale(100);
			webView.loadDataWithBaseURL(null, html,
					"text/html", "utf-8", null);
			// Drawing happens at the third onNewPicture or 500 ms after the second, whichever
			// comes first.
			webView.setPictureListener(new WebView.PictureListener() {
				private int actionCount = 0;//记录onNewPicture执行的次数
				Timer timer;
				private WebView realtimeWebView = null;

				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						// Setting the count to 999 means later callbacks match no branch, so the
						// page is never drawn twice. The timer is cancelled, so its thread ends. The
						// drawing is posted to the view's UI thread.
						actionCount = 999;
						timer.cancel();
						long mtime = firstOnNewPictureTime;
						realtimeWebView.post(new Runnable() {
							@Override
							public void run() {
								wvDraw(realtimeWebView, printOrDraw);
							}
						});
					}
				};
				@Override
				public void onNewPicture(WebView view, Picture picture) {
					int newWidth = view.getWidth();
					int newHeight = view.getContentHeight();
					// The first callback only records the time. The second starts the timer (and its
					// thread) with a draw in 500 ms. A third callback within that time cancels the
					// timer and draws at once.
					if (actionCount == 0) {
						//第一次执行onNewPicture
						firstOnNewPictureTime =System.currentTimeMillis();
					}
					if (actionCount == 1) {
						//第二次执行onNewPicture
						realtimeWebView = view;
						timer = new Timer();
						timer.schedule(task, 500);
					}
					if (actionCount == 2) {
						timer.cancel();
						long mt = startTime;
						wvDraw(view, printOrDraw);
					}
					// Counting up means each of the values 0, 1 and 2 matches exactly once.
					actionCount++;
				}
			});

		} catch (Exception e) {
		}

	}


	private void wvDraw(WebView view, final boolean printOrDraw) {
		int width = view.getWidth();
		// Measuring with unspecified specs yields the full content height, so a 384-wide page 1200
		// px tall gives a 384x1200 ARGB bitmap of about 1.8 MB.
		view.measure(0, 0);
		int measuredHeight = view.getMeasuredHeight();
		Bitmap bm = Bitmap.createBitmap(width,
				measuredHeight, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bm);
		view.draw(c);
		// Printing reports 1 on success and 0 on an exception; image mode reports 3, falling back
		// to 2 if the listener throws. The dialog is dismissed in every case.
		if (printOrDraw) {
			try {
				bm.getWidth();
				bm.getHeight();
				if("D3".equals(Build.MODEL)||"rk3288".equalsIgnoreCase(Build.MODEL)||"W22".equals(Build.MODEL)){
					byte[] imageBytes = PrinterBitmapUtil.getImageBytes(bm);
					this.bytes =  imageBytes;
					this.partPrint(imageBytes);
				}else {
					PrinterBitmapUtil.printBitmap(bm, 0, 0, true);
				}
				listenerState(1, bm);
			} catch (Exception e) {
				listenerState(0, bm);
			} finally {
				dialog.dismiss();
			}
		} else {
			try {
				listenerState(3, bm);
			} catch (Exception e) {
				listenerState(2, bm);
			} finally {
				dialog.dismiss();
			}
		}
	}

	/**
	 * 数据大于PART_LENGTH时分段传给底层
	 */
	private void partPrint(byte[] buf) throws RemoteException {
		int count = 0;
		// Worked example: 12000 bytes gives mo 1200 and count 3, so slices of 5400, 5400 and 1200
		// are written; 10800 bytes gives mo 0 and count 2.
		int mo = buf.length % PART_LENGTH;
		Debug.debug("<<<<<printer yushu : " + mo);
		if (mo == 0)
			count = buf.length / PART_LENGTH;
		else
			count = buf.length / PART_LENGTH + 1;
		Thread.currentThread().getId();
		// Buffers of up to 5400 bytes go out in a single write.
		if (buf.length > PART_LENGTH) {
			for (int i = 0; i < count; i++) {
				byte[] partByte = new byte[PART_LENGTH];
				// Only the final slice shrinks, to the remainder.
				if ((i + 1) == count && mo != 0) {
					partByte = new byte[mo];
				}
				System.arraycopy(buf, i * PART_LENGTH, partByte, 0,
						partByte.length);
				apiAdapterService.write(partByte, partByte.length);
			}
		} else {
			apiAdapterService.write(buf, buf.length);
		}
	}

	/**
	 * States 0, 1 and 4 go to onFinishPrinting, and 2 and 3 go to onGet with the bitmap; any other
	 * value, or a null listener, is dropped.
	 */
	private void listenerState(int state, Bitmap bm) {
		if (this.listener == null)
			return;
		switch (state) {
			case 0:
				this.listener.onFinishPrinting(0);
				break;
			case 1:
				this.listener.onFinishPrinting(1);
				break;
			case 2:
				this.listener.onGet(bm, 2);
				break;
			case 3:
				this.listener.onGet(bm, 3);
				break;
			case 4:
				this.listener.onFinishPrinting(4);
				break;
		}
	}

	private void setDialog(Context context) {
		webView = new WebView(context.getApplicationContext());
		webView.setHorizontalScrollBarEnabled(false);// 禁用水平滚动条
		webView.setVerticalScrollBarEnabled(false);// 禁用垂直滚动条
		// The application context has no activity window, so the TYPE_SYSTEM_ALERT window type is
		// what lets the dialog appear; that type needs the overlay permission checked in the
		// constructors.
		dialog = new AlertDialog.Builder(context.getApplicationContext()).create();
		dialog.setView(webView);
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		// Showing attaches the WebView to a window so it lays out and draws, which onNewPicture
		// depends on.
		dialog.show();
	}

	/**
	 * 设置dialog全透明
	 */
	private void dialogHide() {
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

		// 设置dialog全透明
		params.alpha = 0.0f; // 透明度
		// Zero dim keeps FLAG_DIM_BEHIND from darkening the screen, while zero alpha hides the
		// window even though it still renders.
		params.dimAmount = 0.0f; // 黑暗度
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

	}
}
