/*
 * Runs on the UI thread, posted by InputDialog.showDialog, to build and show the owner's dialog.
 * It inflates the layout and sets up the optional seek bar and input field, registering the
 * owner's receiver in input mode. It then fills the title and message and adds buttons only for
 * non-empty labels. Finally it stores the AlertDialog in owner.dialog, sizes and places its
 * window, shows it, counts it with acquire and can schedule a timeout. handleEditorAction
 * completes input when the keyboard's done action arrives, and decodeChars rebuilds strings from
 * charTable.
 */
package o;

import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cydeno.mcr.R;

public final class ShowDialogTask implements java.lang.Runnable
{
	/**
	 * All state shared with the dialog's listeners lives here: flags are read from it, and dialog,
	 * inputField and receiver are written back to it.
	 */
	final InputDialog owner;
	private String detailText;
	private int negativeValue;
	private String neutralLabel;
	private String positiveLabel;
	private int neutralValue;
	private Context context;
	private String messageText;
	private int positiveValue;
	private String negativeLabel;
	
	private static int guardA = 1;
	private static int guardB = 0;
	private static char[] charTable = {};

	/**
	 * InputDialog passes its title as messageText, which becomes the custom title, and its text as
	 * detailText, which becomes the body message.
	 */
	ShowDialogTask(InputDialog owner, Context context,
			String messageText, String detailText, String positiveLabel, int positiveValue, String negativeLabel, int negativeValue, String neutralLabel, int neutralValue)
	{
		this.owner = owner;
		this.context = context;
		this.messageText = messageText;
		this.detailText = detailText;
		this.positiveLabel = positiveLabel;
		this.positiveValue = positiveValue;
		this.negativeLabel = negativeLabel;
		this.negativeValue = negativeValue;
		this.neutralLabel = neutralLabel;
		this.neutralValue = neutralValue;
	}

	@Override
	public void run()
	{
		try
		{
			View customView = LayoutInflater.from(context).inflate(R.layout.three_line_dialog, null);
			if (customView == null)
			{
				return;
			}

			// Without a seek bar its view is removed from the layout.
			if (this.owner.showSeekBar == false)
			{
				guardA = (guardB+47)%128;
				if ((guardB+47)%2==0)
				{
					customView.findViewById(2131296588).setVisibility(91);
				}
				else
				{
					customView.findViewById(2131296588).setVisibility(View.GONE);
				}
			}

			if (this.owner.inputMode)
			{
				guardA = (guardB+45)%128;

				customView.findViewById(R.id.input_container).setVisibility(View.VISIBLE);

				this.owner.inputField = customView.findViewById(R.id.input_field);
				this.owner.inputField.setText(this.owner.initialText);

				// The numeric signed-decimal type brings up a number keyboard, and the key
				// listener limits typed characters to digits and '.'.
				if (this.owner.decimalInput)
				{
					this.owner.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
					this.owner.inputField.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
				}
				  final Context context1=context;
				  this.owner.inputField.setOnEditorActionListener(
					new terminal.DialogEditorActionListener(this,context1)
                );

				// The receiver registered here is unregistered by InputDialog.dismissSafely when
				// the last counted dialog closes.
				IntentFilter type = new IntentFilter(decodeChars(false, new int[]{}, new byte[]{}).intern());
				type.addCategory("android.intent.category.DEFAULT");
				this.owner.receiver = new DialogReceiver(new DialogReceiverCallback(this));
				BroadcastRegistry.getInstance(context).registerReceiver(this.owner.receiver, type);

				InputMethodManager imm= (InputMethodManager) context.getSystemService(Context. INPUT_METHOD_SERVICE );

			    // Flag 0x2 is InputMethodManager.SHOW_FORCED, which raises the soft keyboard for
			    // the new field.
			    if (imm!=null)
			    {
					imm.toggleSoftInput(0x2, 0);
			    }
			}

			TextView title = new TextView(context);
			title.setText(messageText);
			title.setGravity(Gravity.START);
			title.setPadding(10, 10, 10, 10);
			title.setTextColor(Color.BLACK);
			title.setTextSize(20f);

			TextView message = customView.findViewById(R.id.dialog_message);
			if (owner.messageGravity != -1)
			{
				message.setGravity(this.owner.messageGravity);
			}

			// An empty detail text hides the message view. Otherwise web addresses in it become
			// clickable links.
			if (UiUtils.isEmpty(this.detailText))
			{
				message.setVisibility(View.GONE);
			}
			else
			{
				message.setText(this.detailText);
				Linkify.addLinks(message, Linkify.WEB_URLS);
			}

			// Four shared mutable flags handed to SeekBarListener; run itself never reads them
			// again.
			final Boolean[] confirmed = new Boolean[]{false, false, false, false};

			if (this.owner.showSeekBar)
			{
				((SeekBar)customView.findViewById(R.id.myseek)).setOnSeekBarChangeListener(new SeekBarListener(this, confirmed));
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this.context)
				.setCustomTitle(title)
				.setView(customView)
				.setPositiveButton(positiveLabel, new PositiveButtonListener(this, this.positiveValue));
			if (!UiUtils.isEmpty(negativeLabel))
            {
                builder.setNegativeButton(negativeLabel, new FirstItemClickListener(this, this.negativeValue));
            }
			if (!UiUtils.isEmpty(neutralLabel))
            {
                builder.setNeutralButton(neutralLabel, new SecondItemClickListener(this, this.neutralValue));
                guardB = (guardA+77)%128;
            }

	         owner.dialog = builder.create();

	         // Without a window, the dialog is neither shown nor counted.
	         if (owner.dialog.getWindow() == null)
	         {
	        	 return;
	         }

	         WindowManager.LayoutParams lp = owner.dialog.getWindow().getAttributes();
	         if (lp != null)
	         {
	        	 lp.width = context.getResources().getDimensionPixelSize(R.dimen.dialog_width);
	        	 lp.height = context.getResources().getDimensionPixelSize(R.dimen.dialog_height);
	        	 // Message dialogs are centered and have FLAG_NOT_FOCUSABLE flipped by XOR. Input
	        	 // dialogs sit at the top, offset by the dialog_margin_top dimension.
	        	 if (!this.owner.inputMode)
	        	 {
	        		 lp.gravity = Gravity.CENTER;
	        		 lp.flags ^= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
	        	 }
	        	 else
	        	 {
	        		 lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
	        		 lp.y = context.getResources().getDimensionPixelSize(R.dimen.dialog_margin_top);
	        	 }
	        	 owner.dialog.getWindow().setAttributes(UiUtils.adjustLayoutParams(lp));
	        	 owner.dialog.show();

	        	 // Counting happens only after show succeeds, so an exception thrown earlier
	        	 // leaves the count unchanged.
	        	 InputDialog.acquire();

	        	 owner.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(owner.positiveEnabled);

	        	 if (this.owner.timeoutMs > 0)
	        	 {
	        		 final Handler handler = new Handler(Looper.getMainLooper());
	        		 handler.postDelayed(new TimeoutTask(this), this.owner.timeoutMs);
	        	 }
	        	 return;
	         }
		}
		catch (java.lang.Exception _e)
        {
            UiUtils.logError(true, decodeChars(false, new int[]{}, new byte[]{}).intern(), "showErrorMessage Exception: " + _e.getMessage());
            return;
		}

		guardA = (guardB+17)%128;
		if ((guardB+17)%2==0)
		{
			int length = ((Object[]) null).length;
		}
	}

	/**
	 * Done (6) or the null action 0, sent for a hardware Enter key, hides the keyboard, passes the
	 * field text to the callback and dismisses. It returns true so the editor treats the action as
	 * handled; every other action returns false.
	 */
	public boolean handleEditorAction(Context context, TextView v, int actionId)
	{
		guardA = (guardB+99)%128;

		if (actionId == EditorInfo.IME_ACTION_DONE || actionId == 0)
		{
			UiUtils.hideKeyboard(context, v);
			if (this.owner.textCallback != null)
			{
				owner.textCallback.onText(UiUtils.getText(owner.inputField));
			}
			owner.dismissSafely();

			guardB = (guardA+21)%128;
			if ((guardA+21)%2==0)
			{
				return true;
			}
			else
			{
				((ShowDialogTask) null).hashCode();
				return true;
			}
		}
		return false;
	}

	// Decodes an obfuscated string from the character table.
	static String decodeChars(boolean direction,int[] part1,byte[] part2)
	{
		java.lang.String fResult;
		// CounterState.index is shared static scratch, so calls are serialized on its lock.
		synchronized (CounterState.lock)
		{
			int positionStart =part1[0];
			int bufferLength  =part1[1];
			int colorSelect=part1[2];
			int distanceShift =part1[3];
			char[] charBuffer =new char[bufferLength];
			char[] charBufferAux;

			System.arraycopy(charTable,positionStart,charBuffer,0,bufferLength );

			if (part2!=null)
			{
				charBufferAux=new char[bufferLength ];
				char charData;
				CounterState.index = 0;
				charData = '\0';
				while (CounterState.index < bufferLength )
				{
					if (part2[CounterState.index] == 1)
					{
						charBufferAux[CounterState.index] = (char) ((charBuffer[CounterState.index] << 1) + 1 - charData);
					}
					else
					{
						charBufferAux[CounterState.index] = (char) ((charBuffer[CounterState.index] << 1) - charData);
					}
					charData = charBufferAux[CounterState.index];
					CounterState.index++;
				}
				charBuffer =charBufferAux;
			}

			// Rotation example: length 5 and shift 2 turn positions abcde into cdeab.
			if (distanceShift >0)
			{
				charBufferAux=new char[bufferLength ];
				System.arraycopy(charBuffer,0,charBufferAux,0,bufferLength );
				System.arraycopy(charBufferAux,0,charBuffer,bufferLength -distanceShift,distanceShift );
				System.arraycopy(charBufferAux,distanceShift ,charBuffer,0,bufferLength -distanceShift );
			}

			if (direction)
			{
				charBufferAux=new char[bufferLength ];
				CounterState.index = 0;
				while (CounterState.index < bufferLength )
				{
					charBufferAux[CounterState.index] = charBuffer[(bufferLength -CounterState.index)-1];
					CounterState.index++;
				}
				charBuffer =charBufferAux;
			}

			if (colorSelect>0)
			{
				CounterState.index = 0;
				while (CounterState.index < bufferLength )
				{
					charBuffer[CounterState.index] = (char)(charBuffer[CounterState.index]-part1[2]);
					CounterState.index++;
				}
			}

			fResult = new java.lang.String(charBuffer);
		}
		return(fResult);
	}
}
