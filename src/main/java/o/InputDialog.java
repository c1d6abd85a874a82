/*
 * Shows a numeric or text-entry dialog, or a message dialog with up to three buttons, and keeps a
 * static count of open dialogs shared by all instances. show and showSingleButton both call
 * showDialog, which posts a ShowDialogTask to the Activity's UI thread. That task builds the
 * AlertDialog into the dialog field, binds inputField and receiver in input mode, and calls
 * acquire once the dialog is shown. Key presses go through handleKey. Closing goes through
 * dismissSafely, which lowers the count and unregisters the receiver when the last counted dialog
 * closes.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ExpandableListView;

public class InputDialog
{
	/**
	 * Offsets that decodeString adds to its arguments and table indexes; decodeString reads
	 * byteTable whenever it is non-null and falls back to shortTable otherwise.
	 */
	private static int decodeKey = 872247374;
	private static int decodeShift = 20;
	private static int decodeBase = 1058181024;
	private static short[] shortTable = null;
	private static byte[] byteTable = {};

	public interface TextCallback
	{
		void onText(String text);
	}

	public interface IntCallback
	{
		void onValue(int value);
	}

	/**
	 * Receives the field's text when Enter is handled by handleKey or
	 * ShowDialogTask.handleEditorAction, just before the dialog is dismissed.
	 */
	public TextCallback textCallback;
	public IntCallback digitCallback;

	public AlertDialog dialog;
	/**
	 * When true, ShowDialogTask shows and binds the input field and handleKey consumes keys; when
	 * false, handleKey returns false so the key falls through to other handlers.
	 */
	public Boolean inputMode;
	public String initialText;
	/**
	 * When true, the input field gets a signed decimal keyboard and accepts only digits and '.'.
	 */
	public Boolean decimalInput;
	/**
	 * Set by showDialog to the opposite of showSeekBar; applied to the positive button right after
	 * the dialog is shown.
	 */
	Boolean positiveEnabled;
	/**
	 * A value of -1 keeps the layout's own gravity for the message view.
	 */
	int messageGravity;
	Boolean showSeekBar;
	/**
	 * Read by ShowDialogTask after the dialog is shown; a value above zero schedules a TimeoutTask
	 * after that many milliseconds.
	 */
	public Long timeoutMs;

	/**
	 * Stays null until ShowDialogTask.run binds it in input mode, so handleKey needs inputMode to
	 * be set before the dialog is built.
	 */
	EditText inputField;
	DialogReceiver receiver;

	/**
	 * Counts shown dialogs: acquire adds one after each show, and release or dismissSafely
	 * subtract one but never go below 1. Only dismissSafely resets it to 0. It is volatile because
	 * it is also read outside the lock.
	 */
	private static volatile int activeCount = 0;
	private static int guardA = 1;
	private static int guardB = 0;
	

	/**
	 * Sets defaults for a plain message dialog: no input field, no seek bar, no timeout, no text
	 * callback and layout message gravity.
	 */
	public InputDialog(IntCallback digitCallback)
	{
		decodeString(-872247292-Process.getGidForName(""), (byte)(0x47-(Process.myTid()>>22)), (short)((ViewConfiguration.getKeyRepeatTimeout()>>16)-0x2e), (ViewConfiguration.getKeyRepeatDelay()>>16)-1058181024, -20-(AudioTrack.getMaxVolume()>0.0f?1:(AudioTrack.getMaxVolume()==0.0f?0:-1))).intern();

		this.textCallback = null;
		this.messageGravity = -1;
		this.showSeekBar = false;
		this.inputMode = false;
		this.initialText = "";
		this.dialog = null;
		this.receiver=null;
		this.timeoutMs = 0L;
		this.digitCallback = digitCallback;
		this.decimalInput = false;
	}

	/**
	 * Stores the timeout only. ShowDialogTask reads it after showing, so it must be set before
	 * showDialog's posted task runs.
	 */
	public final void setTimeout(Long timeoutMs)
	{
		try
		{
			guardA = (guardB+45)%128;
		}
		catch (Exception _e)
		{
			throw _e;
		}
		this.timeoutMs = timeoutMs;
		if ((guardB+45)%2==0)
		{
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * Two-button dialog: passes a null neutral label, so ShowDialogTask adds no neutral button,
	 * with -1 as its result and the seek bar off.
	 */
	public final void show(Context context,
						   String title,
						   String text,
						   String buttonPositive,
						   String buttonNegative,
						   int positiveResult,
						   int negativeResult
						   )
	{
		guardA = (guardB+109)%128;
		this.showDialog(context, title, text, buttonPositive, buttonNegative, null, positiveResult, negativeResult, -1, false);
		guardA = (guardB+41)%128;
		if ((guardB+41)%2==0)
		{
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * One-button dialog: with null negative and neutral labels, ShowDialogTask adds only the
	 * positive button.
	 */
	public final void showSingleButton(Context context,
									   String title,
									   String text,
									   String buttonPositive,
									   int positiveResult)
	{
		guardA = (guardB+27)%128;
		this.showDialog(context, title, text, buttonPositive, null, null, positiveResult, -1, -1, false);
		guardA = (guardB+29)%128;
	}

	/**
	 * Returns before the dialog exists, because building and showing happen later in the posted
	 * ShowDialogTask. The dialog field is therefore still unset right after this call.
	 */
	public final void showDialog(Context context,
								 String title,
								 String text,
								 String buttonPositive,
								 String buttonNegative,
								 String buttonNeutral,
								 int positiveResult,
								 int negativeResult,
								 int neutralResult, Boolean showSeekBar)
	{
		guardB = (guardA+5)%128;

		this.showSeekBar=showSeekBar;
		// With a seek bar the positive button starts disabled; without one it starts enabled.
		this.positiveEnabled=!showSeekBar;

		// A null context shows nothing and leaves the shared count unchanged.
		if (context == null)
		{
			guardB = (guardA+67)%128;
			if ((guardA+67)%2!=0)
			{
				((InputDialog) null).hashCode();
			}
			return;
		}

		// The context is cast to Activity to reach runOnUiThread; a context of any other type
		// throws, and that exception is logged here instead of being passed on.
		try
		{
			((Activity)context).runOnUiThread(
				new ShowDialogTask(this, context, title, text, buttonPositive, positiveResult, buttonNegative, negativeResult, buttonNeutral, neutralResult)
					);
		}
		catch (Exception _ex)
        {
            UiUtils.logError(true,
								  decodeString((Drawable.resolveOpacity(0, 0)-872247291), (byte)(0x47-(View.resolveSize(0, 0))), (short)((PointF.length(0, 0)>0.0f?1:(PointF.length(0, 0)==0.0f?0:-1))-0x2e), (-1058181025-TextUtils.lastIndexOf("", '0')), (-22-(ExpandableListView.getPackedPositionChild(0L)))).intern(),
								  "show message exception " + _ex.getMessage());
		}
	}

	/**
	 * Returns false until ShowDialogTask has created the dialog, and after that reflects
	 * AlertDialog.isShowing.
	 */
	public final boolean isDialogShowing()
	{
		guardA = (guardB+25)%128;

		if (dialog != null)
		{
			return dialog.isShowing();
		}
		guardB = (guardA+7)%128;
		return false;
	}

	/**
	 * When any dialog is counted, this also posts a check one second later on the main looper. If
	 * more than one is still counted then, release trims the count by one.
	 */
	public static boolean hasActiveDialog()
	{
		guardA = (guardB+21)%128;

        final Handler _handler;
		try
		{
			if (activeCount > 0 )
			{
				_handler = new Handler(Looper.getMainLooper());
				java.lang.Runnable runnable = new java.lang.Runnable()
				{
					@Override
					public void run()
                    {
                        if (activeCount > 1)
                        {
                            InputDialog.release();
                        }
                    }
                };
				_handler.postDelayed(runnable, 1000);
			}
		}
		catch (Exception _ex)
        {
            throw _ex;
        }
        boolean status = true;
        if (activeCount > 0)
        {
        	guardA = (guardB+103)%128;
        	if ((guardB+103)%2==0)
        	{
        		status = false;
        	}
        }
        else
        {
        	// With nothing counted the result is false.
        	status = false;
        }

        guardB = (guardA+81)%128;
        if ((guardA+81)%2!=0)
        {
        	int gd=33/0;
        }
		return status;
	}

    /**
     * Example: with a count of 2 this leaves 1 and keeps the receiver registered; with a count of
     * 1 it sets 0 and unregisters the receiver. The count is checked again inside the lock because
     * another thread may change it between the two reads.
     */
    public final void dismissSafely()
    {
        if (activeCount > 1)   synchronized (InputDialog.class)
        {
            if (activeCount > 1)
            {
                activeCount--;
            }
        }
        else
        {
            activeCount = 0;

            if (this.receiver != null)
            {
	           	BroadcastRegistry.getInstance(this.dialog.getContext()).unregisterReceiver(this.receiver);
            }
        }

        // The dialog is dismissed in both branches, so the counting above only decides whether the
        // receiver is kept.
        if (this.dialog != null)
        {
        	this.dialog.dismiss();
        }
    }

    // Applies a hardware key press to the input field; returns whether the key was handled.
    static boolean handleKey(InputDialog inputDialog, int keyCode)
    {
        UiUtils.logDebug(true,
        		decodeString(-872247291-(ViewConfiguration.getKeyRepeatDelay()>>16), (byte)((ViewConfiguration.getKeyRepeatDelay()>>16)+0x47), (short)(-0x2e-TextUtils.indexOf("", "", 0)), -1058181025-TextUtils.indexOf("", '0', 0), -21-Color.blue(0)).intern(),
        		"onKey" + keyCode);

        // Outside input mode the key is reported as not handled.
        if (!inputDialog.inputMode)
        {
        	guardA = (guardB+55)%128;
        	return false;
        }

        // Edits work on a copy of the current text, which is written back once at the end.
        // Branches that dismiss or return false never reach that write.
        String text = UiUtils.getText(inputDialog.inputField);
        // Android key codes: 56 is KEYCODE_PERIOD, which appends '.'; 111 is KEYCODE_ESCAPE, which
        // dismisses without calling the text callback.
        if (keyCode == 56)
        {
        	text = text + '.';
        	guardA = (guardB+115)%128;
        }
        else if (keyCode == 111)
        {
        	inputDialog.dismissSafely();
        	return true;
        }
        else
        {
        	guardA = (guardB+77)%128;
        	boolean isStar = (guardB+77)%2==0 ? keyCode == 27226 : keyCode == 155;
        	if (isStar)
        	{
        		text = text + '*';
        	}
        	else if (keyCode == 160 || keyCode == 66)
        	{
        		TextCallback callback = inputDialog.textCallback;
        		if (callback != null)
        		{
        			callback.onText(text);
        		}
        		inputDialog.dismissSafely();
        		return true;
        	}
        	else if (keyCode == 67)
        	{
        		if (!UiUtils.isEmpty(text))
        		{
        			guardA = (guardB+53)%128;
        			text = text.substring(0, (guardB+53)%2==0 ? text.length() : text.length() - 1);
        			guardA = (guardB+59)%128;
        		}
        	}
        	else
        	{
        		// KEYCODE_0 through KEYCODE_9 are 7 to 16, so the digit is keyCode minus 7: for
        		// example 12 gives '5'. Any other code returns false and leaves the field
        		// unchanged.
        		switch (keyCode)
        		{
        			case 7:
        				text = text + '0';
        				break;
        			case 8:
        				text = text + '1';
        				break;
        			case 9:
        				text = text + '2';
        				break;
        			case 10:
        				text = text + '3';
        				break;
        			case 11:
        				text = text + '4';
        				break;
        			case 12:
        				text = text + '5';
        				break;
        			case 13:
        				text = text + '6';
        				break;
        			case 14:
        				text = text + '7';
        				guardB = (guardA+95)%128;
        				break;
        			case 15:
        				text = text + '8';
        				break;
        			case 16:
        				text = text + '9';
        				break;
        			default:
        				return false;
        		}
        	}
        }
        inputDialog.inputField.setText(text);
        return true;
    }
    
    // Decodes an obfuscated string from the byte or short lookup table.
    static String decodeString(int part1,byte part2,short part3,int part4,int part5)
    {
        String result;
        // DecodeState holds static scratch fields, so concurrent calls must not interleave.
        synchronized (DecodeState.lock)
        {
            StringBuilder decodeBuffer = new StringBuilder();
            int length = part5 + decodeShift;
            boolean fromTable = length == -1;
            if (fromTable)
            {
                if (byteTable != null)
                {
                    length = (byte) (byteTable[decodeBase + part4] + decodeShift);
                }
                else
                {
                    length = (short) (shortTable[decodeBase + part4] + decodeShift);
                }
            }

            if (length > 0)
            {
	            DecodeState.index = part4 + length - 2 + decodeBase + (fromTable ? 1 : 0);
	            DecodeState.key = part2;
	            DecodeState.current = (char) (part1 + decodeKey);
	
	            decodeBuffer.append(DecodeState.current);
	
	            DecodeState.previous = DecodeState.current;
	
	            DecodeState.position = 1;
	            while (DecodeState.position < length)
	            {
	                if (byteTable != null)
	                {
	                    byte counterValue = byteTable[DecodeState.index--];
	                    DecodeState.current = (char) (DecodeState.previous + ((byte) (counterValue + part3) ^ DecodeState.key));
	                }
	                else
	                {
	                    short counterValue = shortTable[DecodeState.index--];
	                    DecodeState.current = (char) (DecodeState.previous + ((short) (counterValue + part3) ^ DecodeState.key));
	                }
	                decodeBuffer.append(DecodeState.current);
	                DecodeState.previous = DecodeState.current;
	                DecodeState.position++;
	            }
            }
            result = decodeBuffer.toString();
        }
        return result;
    }
    /**
     * Lowers the count by one but never below 1, so it never marks the last dialog as closed.
     */
    static void release()
    {
        synchronized (InputDialog.class)
        {
            if (activeCount>1)
            {
            	activeCount--;
            }
        }
    }
    /**
     * Called by ShowDialogTask only after the dialog is shown, so the count tracks dialogs
     * actually displayed.
     */
    static void acquire()
    {
        synchronized (InputDialog.class)
        {
            activeCount++;
        }
    }
}
